/*
 * Carries per-cell state for the grade book, so a handler can learn from the view's tag alone
 * which student and item a cell stands for. One constructor builds an editable grade cell and the
 * other a text cell. Each leaves some fields at their defaults: an editable tag has a null value,
 * and a text tag has a null grade and a maxGrade of 0. editMode starts false under both and
 * changes only through setEditMode.
 */
package com.cytetec.app.domain.model;

/**
 * The state a grade book cell keeps in its view's tag: which student and which gradable item (or
 * category, by gradableItemTopicType) it belongs to, the grade (null when none is given), the
 * item's maximum grade, the text shown in a read-only cell, and whether the cell is being edited.
 */
public class GradeEdittextTag {

    /**
     * A boxed Float so that "no grade" can be told apart from a grade of 0.
     */
    private Float grade;
    private int maxGrade;
    private String studentId;
    private String gradableItemTopicId;
    private int gradableItemTopicType;
    private String value;
    private boolean editMode;

    /**
     * A grade cell that can be edited.
     */
    public GradeEdittextTag(Float grade, int maxGrade, String studentId, String gradableItemTopicId,
                            int gradableItemTopicType) {
        this.grade = grade;
        this.maxGrade = maxGrade;
        this.studentId = studentId;
        this.gradableItemTopicId = gradableItemTopicId;
        this.gradableItemTopicType = gradableItemTopicType;
    }

    /**
     * A cell that shows value as text.
     */
    public GradeEdittextTag(String value, String gradableItemTopicId, String studentId, int gradableItemTopicType) {
        this.value = value;
        this.gradableItemTopicId = gradableItemTopicId;
        this.studentId = studentId;
        this.gradableItemTopicType = gradableItemTopicType;
    }

    public Float getGrade() {
        return grade;
    }

    public void setGrade(Float grade) {
        this.grade = grade;
    }

    public int getMaxGrade() {
        return maxGrade;
    }

    public void setMaxGrade(int maxGrade) {
        this.maxGrade = maxGrade;
    }

    public String getStudentId() {
        return studentId;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    public String getGradableItemTopicId() {
        return gradableItemTopicId;
    }

    public void setGradableItemTopicId(String gradableItemTopicId) {
        this.gradableItemTopicId = gradableItemTopicId;
    }

    public int getGradableItemTopicType() {
        return gradableItemTopicType;
    }

    public void setGradableItemTopicType(int gradableItemTopicType) {
        this.gradableItemTopicType = gradableItemTopicType;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public boolean isEditMode() {
        return editMode;
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }

    @Override
    public String toString() {
        return "GradeEdittextTag{" +
                "grade=" + grade +
                ", maxGrade=" + maxGrade +
                ", studentId='" + studentId + '\'' +
                ", gradableItemTopicId='" + gradableItemTopicId + '\'' +
                ", gradableItemTopicType=" + gradableItemTopicType +
                ", value='" + value + '\'' +
                ", editMode=" + editMode +
                '}';
    }
}
