/*
 * Download payload that holds a list of grade type models next to the Response field inherited
 * from DownloadModel. The list stays null until setGradeTypes is called.
 */
package com.cytetec.app.domain.model.network.grade;

import com.cytetec.app.domain.model.network.DownloadModel;

import java.util.List;

public class GradeTypesDownload extends DownloadModel {
    private List<GradeTypeModel> GradeTypes;


    public List<GradeTypeModel> getGradeTypes() {
        return GradeTypes;
    }

    public void setGradeTypes(List<GradeTypeModel> GradeTypes) {
        this.GradeTypes = GradeTypes;
    }

    @Override
    public String toString() {
        return "ClassPojo [Response = " + Response + ", GradeTypes = " + GradeTypes + "]";
    }
}
