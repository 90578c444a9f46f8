/*
 * Holds one download reply for grade categories: the Response from DownloadModel plus the list of
 * GradeCategoryModel entries, read and replaced through plain accessors.
 */
package com.cytetec.app.domain.model.network.grade;

import com.cytetec.app.domain.model.network.DownloadModel;

import java.util.List;

public class GradeCategoriesDownload extends DownloadModel {
    private List<GradeCategoryModel> GradeCategories;

    public List<GradeCategoryModel> getGradeCategories() {
        return GradeCategories;
    }

    public void setGradeCategories(List<GradeCategoryModel> GradeCategories) {
        this.GradeCategories = GradeCategories;
    }

    @Override
    public String toString() {
        return "ClassPojo [Response = " + Response + ", GradeCategories = " + GradeCategories + "]";
    }
}
