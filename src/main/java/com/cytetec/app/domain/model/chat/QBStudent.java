/*
 * Mutable holder for one student's id, name, image URL and parent list. The parent list can be
 * null because the getter returns the field as stored.
 */
package com.cytetec.app.domain.model.chat;

import java.util.List;

public class QBStudent {
    private String StudentId;
    private String FullName;
    private String ImageUrl;
    private List<Parents> Parents;

    public String getStudentId() {
        return StudentId;
    }

    public void setStudentId(String studentId) {
        StudentId = studentId;
    }

    public String getFullName() {
        return FullName;
    }

    public void setFullName(String fullName) {
        FullName = fullName;
    }

    public String getImageUrl() {
        return ImageUrl;
    }

    public void setImageUrl(String imageUrl) {
        ImageUrl = imageUrl;
    }

    public java.util.List<Parents> getParents() {
        return Parents;
    }

    public void setParents(java.util.List<Parents> parents) {
        Parents = parents;
    }

    @Override
    public String toString() {
        return "ClassPojo [StudentId = " + StudentId + ", FullName = " + FullName + ", ImageUrl = " + ImageUrl + ", Parents = " + Parents + "]";
    }
}
