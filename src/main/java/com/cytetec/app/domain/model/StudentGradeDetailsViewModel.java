/*
 * Top of the grade view model tree: a student's total grade, grade level name and a list of
 * categories, each holding its own items. The total is a boxed Float that stays null until set.
 * The setters store the list reference as given.
 */
package com.cytetec.app.domain.model;

import java.util.List;

public class StudentGradeDetailsViewModel {
    Float StudentTotalGrade;
    String StudentGradeLevel;
    List<StudentGradeCategoryViewModel> StudentGradeCategories;

    public String getStudentGradeLevel() {
        return StudentGradeLevel;
    }

    public void setStudentGradeLevel(String studentGradeLevel) {
        StudentGradeLevel = studentGradeLevel;
    }

    public Float getStudentTotalGrade() {
        return StudentTotalGrade;
    }

    public void setStudentTotalGrade(Float studentTotalGrade) {
        StudentTotalGrade = studentTotalGrade;
    }

    public List<StudentGradeCategoryViewModel> getStudentGradeCategories() {
        return StudentGradeCategories;
    }

    public void setStudentGradeCategories(List<StudentGradeCategoryViewModel> studentGradeCategories) {
        StudentGradeCategories = studentGradeCategories;
    }
}
