/*
 * Holds one roster student for the quiz screens. It carries two fields that the screens fill in
 * after building the object: the answered count and the grade.
 */
package com.cytetec.app.questions.models

import android.graphics.Bitmap
import com.cytetec.app.domain.database.orm.model.student.Student

/**
 * A student as the quiz screens show it: name and photo from the roster, plus the live count of
 * answered questions and, once graded, the student's GradeItem.
 */
class StudentDTO(
    val id: Long,
    val tkID: String?,
    val firstName: String?,
    val lastName: String?,
    val photo: ByteArray?,
    val image: Bitmap?,
    /**
     * Null until the first answer arrives for this student.
     */
    var sizeOfAnsweredQuestions: Int? = null,
    /**
     * Null while the student has no correct answer, since calculate leaves such students out.
     */
    var gradeItem: GradeItem? = null
) {
    /**
     * Copies only the roster fields, so a new object starts with no answered count and no grade
     * until a screen such as the leaderboard sets them.
     */
    constructor(student: Student) : this(
        student.id,
        student.tkID,
        student.firstName,
        student.lastName,
        student.photo,
        student.image
    )
}
