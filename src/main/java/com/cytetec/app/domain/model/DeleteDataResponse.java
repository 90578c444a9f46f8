/*
 * Carries two flags from the delete step to its caller. status stays boxed so a missing answer can
 * be stored, and isStatus turns it into a plain boolean.
 */
package com.cytetec.app.domain.model;

/**
 * The result of deleting the teacher's data on the server before a sync: status tells whether it
 * succeeded, prepareData whether the local database must then be built again.
 */
public class DeleteDataResponse {

    private Boolean status;
    private boolean prepareData;

    public DeleteDataResponse(Boolean status, boolean prepareData) {
        this.status = status;
        this.prepareData = prepareData;
    }

    /**
     * A missing server answer (null) counts as a failure.
     */
    public boolean isStatus() {
        return status != null && status;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }

    public boolean isPrepareData() {
        return prepareData;
    }

    public void setPrepareData(boolean prepareData) {
        this.prepareData = prepareData;
    }

    @Override
    public String toString() {
        // Prints the boxed status as is, so a missing answer shows status=null even though
        // isStatus reports false.
        return "DeleteDataResponse{" +
                "status=" + status +
                ", prepareData=" + prepareData +
                '}';
    }
}
