/*
 * Upload payload that pairs the current teacher's id with the grade type models to send. The
 * no-arg constructor starts with a null id and an empty ArrayList, so callers can add to
 * getGradeTypes() straight away.
 */
package com.cytetec.app.domain.model.network.grade;

import java.util.ArrayList;
import java.util.List;

public class GradeTypesUpload {
    private String CurrentTeacherId;

    private List<GradeTypeModel> GradeTypes;

    public GradeTypesUpload() {
        this(null, new ArrayList<GradeTypeModel>());
    }

    /**
     * The given list is stored by reference, not copied, so later changes to it show up in this
     * payload.
     */
    public GradeTypesUpload(String CurrentTeacherId, List<GradeTypeModel> GradeTypes) {
        this.CurrentTeacherId = CurrentTeacherId;
        this.GradeTypes = GradeTypes;
    }


    public String getCurrentTeacherId() {
        return CurrentTeacherId;
    }

    public void setCurrentTeacherId(String CurrentTeacherId) {
        this.CurrentTeacherId = CurrentTeacherId;
    }

    public List<GradeTypeModel> getGradeTypes() {
        return GradeTypes;
    }

    public void setGradeTypes(List<GradeTypeModel> GradeTypes) {
        this.GradeTypes = GradeTypes;
    }

    @Override
    public String toString() {
        return "ClassPojo [CurrentTeacherId = " + CurrentTeacherId + ", GradeTypes = " + GradeTypes + "]";
    }
}
