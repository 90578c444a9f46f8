/*
 * Carries one student's entry in a class list: identity, names, class title, access code, emails,
 * sync and modification stamps, and a photo. StudentClassListMapper reads and writes these same
 * fields through the column-name constants. The photo is held as bytes, and a decoded Bitmap is
 * cached beside it on demand. Parcelable lets the object pass between Android components; only the
 * ten strings and the photo bytes travel, in one fixed order.
 */
package com.cytetec.app.domain.model;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import com.cytetec.app.domain.utill.Utils;

public class StudentClassList implements Parcelable {


    /**
     * Column names for the local table. The mapper's cursor reader looks up all eleven, and its
     * builder writes to the same names.
     */
    public static final String
        COLUMN_CLASS_STUDENT_S_ID = "class_student_id",
        COLUMN_CLASS_STUDENT_S_F_NAME = "class_student_s_f_name",
        COLUMN_CLASS_STUDENT_S_L_NAME = "class_student_s_l_name",
        COLUMN_CLASS_STUDENT_C_NAME = "class_student_c_name",
        COLUMN_CLASS_STUDENT_ACCESS_CODE = "class_student_s_access_code",
        COLUMN_CLASS_STUDENT_EMAIL = "class_student_email",
        COLUMN_CLASS_STUDENT_PARENT_EMAIL = "class_student_parent_email",
        COLUMN_CLASS_STUDENT_S_TKID = "class_student_tkid",
        COLUMN_CLASS_STUDENT_LAST_SYNC = "class_student_last_sync",
        COLUMN_CLASS_STUDENT_LAST_MODIFIED = "class_student_last_modified",
        COLUMN_CLASS_STUDENT_PHOTO = "class_student_s_photo";

    private String classStudentStudentID;
    private String classStudentStudentFirstName;
    private String classStudentStudentLastName;
    private String classStudentClassTitle;
    private String classStudentAccessCode;
    private String classStudentEmail;
    private String classStudentParentEmail;
    private String classStudentTKID;
    private String classStudentLastSync;
    private String classStudentLastModified;
    /**
     * Raw image bytes; this is the form stored in the table and written to a Parcel.
     */
    private byte[] photo;
    /**
     * Decoded form of photo, filled lazily by getImage. It is not parceled, so it is null again
     * after the object is rebuilt from a Parcel.
     */
    private Bitmap image;

    /**
     * In-memory selection flag only. Neither the mapper nor the Parcel stores it, so a rebuilt
     * copy starts unchecked.
     */
    private boolean isChecked;

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    /**
     * Decodes photo on the first call and caches the result; later calls return the cached Bitmap.
     * Decoding is tried again only while image is still null.
     */
    public Bitmap getImage() {
        if (image == null)
            image = Utils.getBitmapFromByteArray(photo);

        return image;
    }

    /**
     * Updates both forms together. The Bitmap is converted to bytes for photo, so storage and
     * parceling see the new image, and the Bitmap itself is cached so getImage skips decoding.
     */
    public void setImage(Bitmap image) {
        photo = Utils.convertBitmapToByteArray(image);
        this.image = image;
    }

    public byte[] getPhoto() {
        return photo;
    }

    /**
     * Replaces only the bytes; a Bitmap already cached by getImage or setImage is left as it is.
     */
    public void setPhoto(byte[] photo) {
        this.photo = photo;
    }

    public String getClassStudentStudentFirstName() {
        return classStudentStudentFirstName;
    }

    public void setClassStudentStudentFirstName(String classStudentStudentFirstName) {
        this.classStudentStudentFirstName = classStudentStudentFirstName;
    }

    public String getClassStudentStudentLastName() {
        return classStudentStudentLastName;
    }

    public void setClassStudentStudentLastName(String classStudentStudentLastName) {
        this.classStudentStudentLastName = classStudentStudentLastName;
    }

    public String getClassStudentClassTitle() {
        return classStudentClassTitle;
    }

    public void setClassStudentClassTitle(String classStudentClassTitle) {
        this.classStudentClassTitle = classStudentClassTitle;
    }

    public String getClassStudentStudentID() {
        return classStudentStudentID;
    }

    public void setClassStudentStudentID(String classStudentStudentID) {
        this.classStudentStudentID = classStudentStudentID;
    }

    public String getClassStudentAccessCode() {
        return classStudentAccessCode;
    }

    public void setClassStudentAccessCode(String classStudentAccessCode) {
        this.classStudentAccessCode = classStudentAccessCode;
    }

    public String getClassStudentEmail() {
        return classStudentEmail;
    }

    public void setClassStudentEmail(String classStudentEmail) {
        this.classStudentEmail = classStudentEmail;
    }

    public String getClassStudentParentEmail() {
        return classStudentParentEmail;
    }

    public void setClassStudentParentEmail(String classStudentParentEmail) {
        this.classStudentParentEmail = classStudentParentEmail;
    }

    public String getClassStudentTKID() {
        return classStudentTKID;
    }

    public void setClassStudentTKID(String classStudentTKID) {
        this.classStudentTKID = classStudentTKID;
    }

    public String getClassStudentLastModified() {
        return classStudentLastModified;
    }

    public void setClassStudentLastModified(String classStudentLastModified) {
        this.classStudentLastModified = classStudentLastModified;
    }

    public String getClassStudentLastSync() {
        return classStudentLastSync;
    }

    public void setClassStudentLastSync(String classStudentLastSync) {
        this.classStudentLastSync = classStudentLastSync;
    }

    public StudentClassList() {
    }

    @Override
    public String toString() {
        // Joins last name, first name and id with " : " and ends with a trailing separator. For
        // example, last name L, first name F and id 7 give "L : F : 7 : ", and a null field prints
        // as "null".
        return classStudentStudentLastName + " : " + classStudentStudentFirstName + " : " + classStudentStudentID + " : ";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the ten strings, then the photo bytes. The Parcel constructor must read them back in
     * exactly this order, so a new field has to go at the same position in both.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.classStudentStudentID);
        dest.writeString(this.classStudentStudentFirstName);
        dest.writeString(this.classStudentStudentLastName);
        dest.writeString(this.classStudentClassTitle);
        dest.writeString(this.classStudentAccessCode);
        dest.writeString(this.classStudentEmail);
        dest.writeString(this.classStudentParentEmail);
        dest.writeString(this.classStudentTKID);
        dest.writeString(this.classStudentLastSync);
        dest.writeString(this.classStudentLastModified);
        dest.writeByteArray(this.photo);
    }

    /**
     * Reads fields in the order writeToParcel wrote them; image and isChecked are not restored.
     */
    protected StudentClassList(Parcel in) {
        this.classStudentStudentID = in.readString();
        this.classStudentStudentFirstName = in.readString();
        this.classStudentStudentLastName = in.readString();
        this.classStudentClassTitle = in.readString();
        this.classStudentAccessCode = in.readString();
        this.classStudentEmail = in.readString();
        this.classStudentParentEmail = in.readString();
        this.classStudentTKID = in.readString();
        this.classStudentLastSync = in.readString();
        this.classStudentLastModified = in.readString();
        this.photo = in.createByteArray();
    }

    public static final Creator<StudentClassList> CREATOR = new Creator<StudentClassList>() {
        @Override
        public StudentClassList createFromParcel(Parcel source) {
            return new StudentClassList(source);
        }

        @Override
        public StudentClassList[] newArray(int size) {
            return new StudentClassList[size];
        }
    };

}
