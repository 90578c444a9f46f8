/*
 * Converts one grade, a float value recorded for a student against a gradable item, between the
 * database entity Grade and the network form. The Grade constructor copies the entity in, with the
 * id, deleted flag and timestamps going to BaseModel. getGrade builds a new entity back, turning
 * the string timestamps through parseDate. Student and item are held only as id strings.
 */
package com.cytetec.app.domain.model.network.grade;

import com.cytetec.app.domain.database.orm.model.gradebook.Grade;
import com.cytetec.app.domain.model.network.BaseModel;

public class GradeModel extends BaseModel {

    private String studentId, gradableItemId;
    private float gradeValue;

    /**
     * Leaves both ids null and the value at 0, and the base with no id, not deleted and zero
     * timestamps.
     */
    public GradeModel() {
        super(null, false, 0L, 0L);
    }

    public GradeModel(Grade grade) {
        super(grade.getTkId(), grade.isDeleted(), grade.getLastModifiedDate(), grade.getCreatedDate());
        this.studentId = grade.getStudentId();
        this.gradableItemId = grade.getGradableItemId();
        this.gradeValue = grade.getGradeValue();
    }

    /**
     * Creates a new entity on every call, so later changes to that entity do not reach this model.
     */
    public Grade getGrade() {
        Grade grade = new Grade();
        grade.setTkId(this.tkID);
        grade.setLastModifiedDate(parseDate(this.lastModifiedDate));
        grade.setCreatedDate(parseDate(this.createdDate));
        grade.setDeleted(this.isDeleted);
        grade.setStudentId(this.studentId);
        grade.setGradableItemId(this.gradableItemId);
        grade.setGradeValue(this.gradeValue);
        return grade;
    }

    public String getStudentId() {
        return studentId;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    public String getGradableItemId() {
        return gradableItemId;
    }

    public void setGradableItemId(String gradableItemId) {
        this.gradableItemId = gradableItemId;
    }

    public float getGradeValue() {
        return gradeValue;
    }

    public void setGradeValue(float gradeValue) {
        this.gradeValue = gradeValue;
    }

    @Override
    public String toString() {
        return "GradeModel{" +
                "studentId='" + studentId + '\'' +
                ", gradableItemId='" + gradableItemId + '\'' +
                ", gradeValue=" + gradeValue +
                '}';
    }
}
