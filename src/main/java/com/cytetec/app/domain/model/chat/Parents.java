/*
 * Mutable holder for one parent's email, name, image URL, id and linked students, with
 * getQbStudentList never returning null.
 */
package com.cytetec.app.domain.model.chat;

import java.util.ArrayList;
import java.util.List;

public class Parents {

    private String Email;
    private String FullName;
    private String ImageUrl;
    private String Id;
    private List<QBStudent> qbStudentList;

    public String getEmail() {
        return Email;
    }

    public void setEmail(String email) {
        Email = email;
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

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public List<QBStudent> getQbStudentList() {
        // When no list has been set, a new empty list is returned and not stored, so items added
        // to it are lost. After setQbStudentList, callers share the list that was passed in.
        if (qbStudentList == null) {
            return new ArrayList<QBStudent>();
        } else {
            return qbStudentList;
        }
    }

    public void setQbStudentList(List<QBStudent> qbStudentList) {
        this.qbStudentList = qbStudentList;
    }

    @Override
    public String toString() {
        // The student list is left out, which keeps QBStudent.toString from recursing when it
        // prints its parents.
        return "ClassPojo [Email = " + Email + ", FullName = " + FullName + ", ImageUrl = " + ImageUrl + ", Id = " + Id + "]";
    }
}
