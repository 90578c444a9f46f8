/*
 * Holds a face picture together with the names entered for it; all three fields start null and are
 * set through the setters.
 */
package com.cytetec.app.domain.model;

import android.graphics.Bitmap;

/**
 * A face found on a class photo, shown for naming: its picture and the first and last name the
 * teacher gives the new student.
 */
public class DetectedStudentFacesModel {

    /**
     * The model is neither Parcelable nor Serializable, so the bitmap travels only as an object
     * reference.
     */
    private Bitmap studentBitmap;
    private String studentFirstName;
    private String studentLastName;

    public DetectedStudentFacesModel() {
    }

    public Bitmap getStudentBitmap() {
        return studentBitmap;
    }

    public void setStudentBitmap(Bitmap studentBitmap) {
        this.studentBitmap = studentBitmap;
    }

    public String getStudentFirstName() {
        return studentFirstName;
    }

    public void setStudentFirstName(String studentFirstName) {
        this.studentFirstName = studentFirstName;
    }

    public String getStudentLastName() {
        return studentLastName;
    }

    public void setStudentLastName(String studentLastName) {
        this.studentLastName = studentLastName;
    }

    @Override
    public String toString() {
        // Leaves the bitmap out and prints only the two names.
        return "DetectedStudentFacesModel{" +
                "studentFirstName='" + studentFirstName + '\'' +
                ", studentLastName='" + studentLastName + '\'' +
                '}';
    }
}
