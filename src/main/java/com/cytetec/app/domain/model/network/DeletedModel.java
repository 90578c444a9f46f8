/*
 * Marks a record as deleted. The constructor always sets the deleted flag, passes 0 as the created
 * timestamp, and copies the formatted last-modified date into deletionDate.
 */
package com.cytetec.app.domain.model.network;

public class DeletedModel extends BaseModel {

    private String deletionDate;

    public DeletedModel(String tkID, long lastModifiedDate) {
        super(tkID, true, lastModifiedDate, 0);
        // Reads the string built by the superclass constructor. Later calls to setLastModifiedDate
        // do not change deletionDate.
        this.deletionDate = this.lastModifiedDate;
    }


    @Override
    public String getTkID() {
        return this.tkID;
    }

    @Override
    public void setTkID(String tkID) {
        this.tkID = tkID;
    }

    public String getDeletionDate() {
        return deletionDate;
    }

    public void setDeletionDate(String deletionDate) {
        this.deletionDate = deletionDate;
    }

    @Override
    public String toString() {
        return "ClassPojo [tkID = " + tkID + ", deletionDate = " + deletionDate + "]";
    }
}
