package com.cytetec.app.domain.model.network.image;

/**
 * Payload for sending one image: its Base64 content and extension, the type and id of the entity
 * it belongs to, the current teacher's id and a last-modified date held as a string. Every field
 * starts null and is filled only through the setters.
 */
public class ImageUpload {
    private String CurrentTeacherId;

    private String Base64Representation;

    private String lastModifiedDate;

    private String EntityType;

    private String ImageExtension;

    private String EntityId;


    public ImageUpload(ImageData ImageData) {
    }

    public ImageUpload() {
    }

    public String getCurrentTeacherId() {
        return CurrentTeacherId;
    }

    public void setCurrentTeacherId(String CurrentTeacherId) {
        this.CurrentTeacherId = CurrentTeacherId;
    }

    public String getBase64Representation() {
        return Base64Representation;
    }

    public void setBase64Representation(String Base64Representation) {
        this.Base64Representation = Base64Representation;
    }

    public String getLastModifiedDate() {
        return lastModifiedDate;
    }

    public void setLastModifiedDate(String lastModifiedDate) {
        this.lastModifiedDate = lastModifiedDate;
    }

    public String getEntityType() {
        return EntityType;
    }

    public void setEntityType(String EntityType) {
        this.EntityType = EntityType;
    }

    public String getImageExtension() {
        return ImageExtension;
    }

    public void setImageExtension(String ImageExtension) {
        this.ImageExtension = ImageExtension;
    }

    public String getEntityId() {
        return EntityId;
    }

    public void setEntityId(String EntityId) {
        this.EntityId = EntityId;
    }

    @Override
    public String toString() {
        // Includes the whole Base64 text, so the output grows with the image size.
        return "ClassPojo [CurrentTeacherId = " + CurrentTeacherId + ", Base64Representation = " + Base64Representation + ", lastModifiedDate = " + lastModifiedDate + ", EntityType = " + EntityType + ", ImageExtension = " + ImageExtension + ", EntityId = " + EntityId + "]";
    }

	public ImageData getImageUpload() {
		return null;
	}
}
