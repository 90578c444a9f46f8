/*
 * Holds one download reply for classrooms. On top of the Response carried by DownloadModel, it
 * keeps the full classroom list, a second list of classrooms whose images changed, and a date
 * string for image sync. Each is a plain reference set and read through its accessors.
 */
package com.cytetec.app.domain.model.network.classroom;

import com.cytetec.app.domain.model.network.DownloadModel;

import java.util.List;

public class ClassroomsDownload extends DownloadModel {
    private List<ClassroomModel> Classrooms;
    private List<ClassroomModel> ClassroomsWithUpdatedImages;
    private String ImagesLastSyncDate;

    public List<ClassroomModel> getClassrooms() {
        return Classrooms;
    }

    public void setClassrooms(List<ClassroomModel> Classrooms) {
        this.Classrooms = Classrooms;
    }

    public void setClassroomsWithUpdatedImages(List<ClassroomModel> classroomsWithUpdatedImages) {
        ClassroomsWithUpdatedImages = classroomsWithUpdatedImages;
    }

    public List<ClassroomModel> getClassroomsWithUpdatedImages() {
        return ClassroomsWithUpdatedImages;
    }

    public void setImagesLastSyncDate(String imagesLastSyncDate) {
        ImagesLastSyncDate = imagesLastSyncDate;
    }

    public String getImagesLastSyncDate() {
        return ImagesLastSyncDate;
    }

    /**
     * Prints only Response and the main classroom list; the updated-image list and the sync date
     * are left out.
     */
    @Override
    public String toString() {
        return "ClassPojo [Response = " + Response + ", Classrooms = " + Classrooms + "]";
    }
}
