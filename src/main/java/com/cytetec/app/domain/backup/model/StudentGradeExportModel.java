/*
 * Holds one student's grade on one gradable item as a plain bean, filled through its setters after
 * the no-argument constructor. Several instances can share one studentId and name, one for each
 * item that student is graded on. It holds no logic apart from toString, which lists all five
 * fields.
 */
package com.cytetec.app.domain.backup.model;

/**
 * One grade of one student, as read for the grades export (GradeDao.getExportedData). The item id
 * is the gradable item's tk id.
 */
public class StudentGradeExportModel {

    private long studentId;
    private String studentFirstName;
    private String studentLastName;
    /**
     * Kept as a float, so a grade with more significant digits than a float can hold is rounded
     * when it is set.
     */
    private float gradeValue;
    private String gradeItemId;

    public StudentGradeExportModel() {
    }

    public long getStudentId() {
        return studentId;
    }

    public void setStudentId(long studentId) {
        this.studentId = studentId;
    }

    public String getStudentFirstName() {
        return studentFirstName;
    }

    public void setStudentFirstName(String studentFirstName) {
        this.studentFirstName = studentFirstName;
    }

    public String getStudentLastName() {
        return studentLastName;
    }

    public void setStudentLastName(String studentLastName) {
        this.studentLastName = studentLastName;
    }

    public float getGradeValue() {
        return gradeValue;
    }

    public void setGradeValue(float gradeValue) {
        this.gradeValue = gradeValue;
    }

    public String getGradeItemId() {
        return gradeItemId;
    }

    public void setGradeItemId(String gradeItemId) {
        this.gradeItemId = gradeItemId;
    }

    @Override
    public String toString() {
        return "StudentGradeExportModel{" +
                "studentId=" + studentId +
                ", studentFirstName='" + studentFirstName + '\'' +
                ", studentLastName='" + studentLastName + '\'' +
                ", gradeValue=" + gradeValue +
                ", gradeItemId='" + gradeItemId + '\'' +
                '}';
    }
}
