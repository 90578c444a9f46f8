/*
 * Carries image metadata for a synced classroom or student. The three-argument constructor sets
 * only the url, the date and the deleted flag. entityId and entityType stay null until their
 * setters run, so code that reads them must cope with null on objects built that way.
 */
package com.cytetec.app.domain.model.network.image;

/**
 * Image part of a synced classroom or student: where the picture can be downloaded, when it was
 * last changed (in DateUtil.FORMATTER_DATE text form, read back with BaseModel.parseDate) and
 * whether it was removed.
 */
public class ImageData {

    private String imageUrl;
    /**
     * Kept as text rather than a Date, so a value that does not match the format fails only when
     * it is parsed, not when it is read.
     */
    private String imageLastModifiedDate;
    /**
     * Gson reads and writes this under the key "isDeleted", the field's own name, while the
     * accessors are isDeleted and setDeleted.
     */
    private boolean isDeleted;
    private String entityId;
    private String entityType;

    public ImageData() {
    }

    public ImageData(String imageUrl, String imageLastModifiedDate, boolean isDeleted) {
        this.imageUrl = imageUrl;
        this.imageLastModifiedDate = imageLastModifiedDate;
        this.isDeleted = isDeleted;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getImageLastModifiedDate() {
        return imageLastModifiedDate;
    }

    public void setImageLastModifiedDate(String imageLastModifiedDate) {
        this.imageLastModifiedDate = imageLastModifiedDate;
    }

    public boolean isDeleted() {
        return isDeleted;
    }

    public void setDeleted(boolean deleted) {
        isDeleted = deleted;
    }

    /**
     * tk id of the classroom or student the image belongs to.
     */
    public String getEntityId() {
        return entityId;
    }

    public void setEntityId(String entityId) {
        this.entityId = entityId;
    }

    /**
     * BaseModel.ENTITY_TYPE_CLASSROOM or BaseModel.ENTITY_TYPE_STUDENT.
     */
    public String getEntityType() {
        return entityType;
    }

    public void setEntityType(String entityType) {
        this.entityType = entityType;
    }

    @Override
    public String toString() {
        return "ImageData [imageUrl = " + imageUrl + ", imageLastModifiedDate = " + imageLastModifiedDate + ", isDeleted = " + isDeleted + ", entityId = " + entityId + ", entityType = " + entityType + "]";
    }
}
