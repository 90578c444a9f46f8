/*
 * Upload payload for grades: the current teacher's id, the grade models to send, and a separate
 * list of DeletedModel entries for removed grades. Both constructors store the grades list by
 * reference.
 */
package com.cytetec.app.domain.model.network.grade;

import com.cytetec.app.domain.model.network.DeletedModel;

import java.util.ArrayList;
import java.util.List;

public class GradesUpload {
    private String CurrentTeacherId;

    private List<GradeModel> Grades;

    /**
     * Neither constructor sets this list, so it stays null until setDeletedGrades is called,
     * unlike Grades, which the no-arg constructor starts as an empty list.
     */
    private List<DeletedModel> DeletedGrades;

    public GradesUpload() {
        this(null, new ArrayList<GradeModel>());
    }

    public GradesUpload(String CurrentTeacherId, List<GradeModel> Grades) {
        this.CurrentTeacherId = CurrentTeacherId;
        this.Grades = Grades;
    }


    public String getCurrentTeacherId() {
        return CurrentTeacherId;
    }

    public void setCurrentTeacherId(String CurrentTeacherId) {
        this.CurrentTeacherId = CurrentTeacherId;
    }

    public List<GradeModel> getGrades() {
        return Grades;
    }

    public void setGrades(List<GradeModel> Grades) {
        this.Grades = Grades;
    }

    public void setDeletedGrades(List<DeletedModel> DeletedGrades) {
        this.DeletedGrades = DeletedGrades;
    }

    public List<DeletedModel> getDeletedGrades() {
        return DeletedGrades;
    }

    @Override
    public String toString() {
        return "GradesUpload{" +
                "CurrentTeacherId='" + CurrentTeacherId + '\'' +
                ", Grades=" + Grades +
                ", DeletedGrades=" + DeletedGrades +
                '}';
    }
}
