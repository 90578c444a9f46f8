/*
 * A single IView callback delivers every classroom of the student card at once, together with one
 * grade type shared by all of them.
 */
package com.cytetec.app.ui.listener;

import com.cytetec.app.domain.database.orm.model.classroom.Classroom;
import com.cytetec.app.domain.database.orm.model.gradebook.GradeType;

import java.util.List;

/**
 * Student card grade book: the student's classrooms, filled with their categories, items and
 * grades, together with the grade type.
 */
public interface IGradeBookViewStudentCard extends IView {

    void showGradesForClasses(List<Classroom> classrooms, GradeType gradeType);
}
