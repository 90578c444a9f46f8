/*
 * Holder for a single grade type id string.
 */
package com.cytetec.app.domain.model.configuration;

public class GradeTypeModel {
    String GradeTypeID;

    public String getGradeTypeID() {
        return GradeTypeID;
    }

    public void setGradeTypeID(String gradeTypeID) {
        GradeTypeID = gradeTypeID;
    }
}
