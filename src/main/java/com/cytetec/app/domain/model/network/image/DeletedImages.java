package com.cytetec.app.domain.model.network.image;

import java.util.List;

/**
 * Batch payload that pairs the current teacher's id with a list of DeletedImage entries. The
 * no-arg constructor leaves both fields null, and the list passed to the other constructor is
 * stored by reference.
 */
public class DeletedImages {
    private List<DeletedImage> deletedImages;

    private String CurrentTeacherId;

    public DeletedImages() {
    }

    public DeletedImages(String CurrentTeacherId, List<DeletedImage> deletedImages) {
        this.CurrentTeacherId = CurrentTeacherId;
        this.deletedImages = deletedImages;
    }

    public List<DeletedImage> getDeletedImages() {
        return deletedImages;
    }

    public void setDeletedImages(List<DeletedImage> deletedImages) {
        this.deletedImages = deletedImages;
    }

    public String getCurrentTeacherId() {
        return CurrentTeacherId;
    }

    public void setCurrentTeacherId(String CurrentTeacherId) {
        this.CurrentTeacherId = CurrentTeacherId;
    }

    @Override
    public String toString() {
        return "ClassPojo [deletedImages = " + deletedImages + ", CurrentTeacherId = " + CurrentTeacherId + "]";
    }
}
