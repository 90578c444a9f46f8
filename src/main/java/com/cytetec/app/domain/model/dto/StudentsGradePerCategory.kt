/*
 * Pairs a student with a grade kept as text; both start null.
 */
package com.cytetec.app.domain.model.dto

import com.cytetec.app.domain.database.orm.model.student.Student

data class StudentsGradePerCategory(
    var student: Student? = null,
    var grade: String? = null,
)
