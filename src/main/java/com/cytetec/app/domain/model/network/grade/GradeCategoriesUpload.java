/*
 * Collects what is sent up for grade categories: the current teacher id, the category models to
 * store and a list of deletion records. Neither constructor creates the deleted list, and it stays
 * null until setDeletedGradeCategories gives it one.
 */
package com.cytetec.app.domain.model.network.grade;

import com.cytetec.app.domain.model.network.DeletedModel;

import java.util.ArrayList;
import java.util.List;

public class GradeCategoriesUpload {

    private String CurrentTeacherId;
    private List<GradeCategoryModel> GradeCategories;
    private List<DeletedModel> DeletedGradeCategories;

    /**
     * Delegates with no teacher id and a new empty, mutable category list.
     */
    public GradeCategoriesUpload() {
        this(null, new ArrayList<>());
    }

    public GradeCategoriesUpload(String CurrentTeacherId, List<GradeCategoryModel> GradeCategories) {
        this.CurrentTeacherId = CurrentTeacherId;
        this.GradeCategories = GradeCategories;
    }

    public String getCurrentTeacherId() {
        return CurrentTeacherId;
    }

    public void setCurrentTeacherId(String CurrentTeacherId) {
        this.CurrentTeacherId = CurrentTeacherId;
    }

    public List<GradeCategoryModel> getGradeCategories() {
        return GradeCategories;
    }

    public void setGradeCategories(List<GradeCategoryModel> GradeCategories) {
        this.GradeCategories = GradeCategories;
    }

    public List<DeletedModel> getDeletedGradeCategories() {
        return DeletedGradeCategories;
    }

    public void setDeletedGradeCategories(List<DeletedModel> DeletedGradeCategories) {
        this.DeletedGradeCategories = DeletedGradeCategories;
    }

    /**
     * Prints the teacher id and both lists; a deleted list that was never set shows as null.
     */
    @Override
    public String toString() {
        return "GradeCategoriesUpload{" +
                "CurrentTeacherId='" + CurrentTeacherId + '\'' +
                ", GradeCategories=" + GradeCategories +
                ", DeletedGradeCategories=" + DeletedGradeCategories +
                '}';
    }
}
