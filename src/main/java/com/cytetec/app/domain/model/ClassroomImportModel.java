/*
 * Bundles a downloaded file with its target classroom's local id and tk id so later import steps
 * get all three together; the fields stay changeable through setters.
 */
package com.cytetec.app.domain.model;

import java.io.File;

/**
 * A file downloaded for an import, with the classroom it goes into: both ids are null when the
 * file is imported as a new classroom rather than into an existing one.
 */
public class ClassroomImportModel {

    private File file;
    /**
     * Boxed so that it can be null for a new classroom.
     */
    private Long classroomId;
    private String classroomTkId;

    public ClassroomImportModel(File file, Long classroomId, String classroomTkId) {
        this.file = file;
        this.classroomId = classroomId;
        this.classroomTkId = classroomTkId;
    }

    public File getFile() {
        return file;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public Long getClassroomId() {
        return classroomId;
    }

    public void setClassroomId(Long classroomId) {
        this.classroomId = classroomId;
    }

    public String getClassroomTkId() {
        return classroomTkId;
    }

    public void setClassroomTkId(String classroomTkId) {
        this.classroomTkId = classroomTkId;
    }

    @Override
    public String toString() {
        // The file prints through File.toString, that is, its path.
        return "ClassroomImportModel{" +
                "file=" + file +
                ", classroomId=" + classroomId +
                ", classroomTkId='" + classroomTkId + '\'' +
                '}';
    }
}
