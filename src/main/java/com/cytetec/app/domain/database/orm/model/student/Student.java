/*
 * Holds one student record as plain fields with getters and setters, names the table and column
 * strings for it, and lets it travel between Android components as a Parcelable. Photo data is
 * kept twice: as raw bytes in photo, which is what goes into the parcel, and as a Bitmap in image
 * that is decoded from those bytes on demand or when read back from a parcel. writeToParcel and
 * the Parcel constructor must write and read fields in the same order, and CREATOR is how Android
 * rebuilds instances. Identity in equals and hashCode rests on id alone.
 */
package com.cytetec.app.domain.database.orm.model.student;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import com.cytetec.app.domain.utill.Utils;

public class Student implements Parcelable {

    public static final String COLUMN_ID = "id";

    public static final String TABLE_NAME = "tbl_students";

    /**
     * Column names do not always match field names: for example, objectId is stored under owner_id
     * and tkID under tk_id.
     */
    public static final String COLUMN_TKID = "tk_id";
    public static final String COLUMN_OBJECT_ID = "owner_id";
    public static final String COLUMN_CODE = "code";
    public static final String COLUMN_FIRST_NAME = "first_name";
    public static final String COLUMN_LASTN_NAME = "last_name";
    public static final String COLUMN_EMAIL = "email";
    public static final String COLUMN_PHONE = "phone";
    public static final String COLUMN_SKYPE = "skype";
    public static final String COLUMN_PARENT_NAME = "parent_name";
    public static final String COLUMN_PARENT_PHONE = "parent_phone";
    public static final String COLUMN_PARENT_EMAIL = "parent_email";
    public static final String COLUMN_PARENT_SKYPE = "parent_skype";
    public static final String COLUMN_NOTE = "note";
    public static final String COLUMN_PHOTO = "photo";
    public static final String COLUMN_ADDITIONAL_DATA = "additional_data";
    public static final String COLUMN_LAST_MODIFIED_DATE = "last_modified_date";
    public static final String COLUMN_CREATED_DATE = "created_date";
    public static final String COLUMN_IS_DELETED = "is_deleted";
    public static final String COLUMN_ACCESS_CODE = "access_code";
    public static final String COLUMN_LAST_SYNC_DATE = "last_sync_date";
    public static final String COLUMN_IMAGE_LAST_MODIFIED_DATE = "image_last_modified_date";
    public static final String COLUMN_IMAGE_LAST_SYNC_DATE = "image_last_sync_date";
    public static final String COLUMN_ICON_PATH = "icon_path";
    public static final String COLUMN_IMAGE_URL = "image_url";
    public static final String COLUMN_STUDENT_FIELDS = "student_fields";

    private static int STUDENT_PHOTO_WIDTH = 100;
    private static int STUDENT_PHOTO_HEIGHT = 100;

    private long id;
    private String tkID;
    private String objectId;
    private String code;
    private String firstName;
    private String lastName;
    private String email;
    private String phone;
    private String skype;
    private String parentName;
    private String parentPhone;
    private String parentEmail;
    private String parentSkype;
    private String note;
    /**
     * Raw image bytes; this is the form written to the parcel, while image below is only a decoded
     * copy of it.
     */
    private byte[] photo;
    private String additionalData;
    private long lastModifiedDate;
    private long createdDate;
    private boolean isDeleted;
    private String accessCode;
    private long lastSyncDate;
    private long imageLastModifiedDate;
    private long imageLastSyncDate;
    private String iconPath;
    private String imageUrl;
    private String studentFields;

    /**
     * Decoded bitmap cache for photo. It is not parceled and is filled by getImage, setImage or
     * the Parcel constructor.
     */
    private Bitmap image;

    /**
     * These two alert counts and the isSelected flag further down are not written to the parcel,
     * so an unparceled copy always has 0 and false here.
     */
    private int alertBehaviorCount=0;
    private int alertAttendanceCount=0;

    /**
     * Boxed so they can hold null. They start at 0, and writeValue/readValue carry a null through
     * a parcel unchanged.
     */
    private Integer absentCount = 0;
    private Integer presentCount = 0;
    private Integer positiveBehaviorsCount = 0;
    private Integer negativeBehaviorsCount = 0;


    public int getAlertBehaviorCount() {
        return alertBehaviorCount;
    }

    public void setAlertBehaviorCount(int alertBehaviorCount) {
        this.alertBehaviorCount = alertBehaviorCount;
    }

    public int getAlertAttendanceCount() {
        return alertAttendanceCount;
    }

    public void setAlertAttendanceCount(int alertAttendanceCount) {
        this.alertAttendanceCount = alertAttendanceCount;
    }

    private boolean isSelected;

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public String getLastName() {
        return this.lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getPhone() {
        return this.phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getParentSkype() {
        return this.parentSkype;
    }

    public void setParentSkype(String parentSkype) {
        this.parentSkype = parentSkype;
    }

    public String getCode() {
        return this.code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getStudentFields() {
        return this.studentFields;
    }

    public void setStudentFields(String studentFields) {
        this.studentFields = studentFields;
    }

    public boolean isDeleted() {
        return this.isDeleted;
    }

    public String getParentPhone() {
        return this.parentPhone;
    }

    public void setParentPhone(String parentPhone) {
        this.parentPhone = parentPhone;
    }

    public String getIconPath() {
        return this.iconPath;
    }

    public void setIconPath(String iconPath) {
        this.iconPath = iconPath;
    }

    public String getTkID() {
        return this.tkID;
    }

    public void setTkID(String tkID) {
        this.tkID = tkID;
    }

    public byte[] getPhoto() {
        return this.photo;
    }

    public void setPhoto(byte[] photo) {
        this.photo = photo;
    }

    public String getEmail() {
        return this.email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getParentEmail() {
        return this.parentEmail;
    }

    public void setParentEmail(String parentEmail) {
        this.parentEmail = parentEmail;
    }

    public long getLastModifiedDate() {
        return this.lastModifiedDate;
    }

    public void setLastModifiedDate(long lastModifiedDate) {
        this.lastModifiedDate = lastModifiedDate;
    }

    public String getFirstName() {
        return this.firstName;
    }

    /**
     * Joins with one space. A null part prints as the text null, so first "Ann" and last null
     * gives "Ann null".
     */
    public String getFullName() {
        return getFirstName() + " " + getLastName();
    }


    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getNote() {
        return this.note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public long getCreatedDate() {
        return this.createdDate;
    }

    public void setCreatedDate(long createdDate) {
        this.createdDate = createdDate;
    }

    public String getSkype() {
        return this.skype;
    }

    public void setSkype(String skype) {
        this.skype = skype;
    }

    public String getParentName() {
        return this.parentName;
    }

    public void setParentName(String parentName) {
        this.parentName = parentName;
    }

    /**
     * id is the only field equals and hashCode use, so changing it on an instance held in a
     * HashSet or used as a HashMap key leaves that entry unreachable.
     */
    public long getId() {
        return this.id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getObjectId() {
        return objectId;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    public Integer getAbsentCount() {
        return absentCount;
    }

    public void setAbsentCount(Integer absentCount) {
        this.absentCount = absentCount;
    }

    public Integer getPresentCount() {
        return presentCount;
    }

    public void setPresentCount(Integer presentCount) {
        this.presentCount = presentCount;
    }

    public Integer getPositiveBehaviorsCount() {
        return positiveBehaviorsCount;
    }

    public void setPositiveBehaviorsCount(Integer positiveBehaviorsCount) {
        this.positiveBehaviorsCount = positiveBehaviorsCount;
    }

    public Integer getNegativeBehaviorsCount() {
        return negativeBehaviorsCount;
    }

    public void setNegativeBehaviorsCount(Integer negativeBehaviorsCount) {
        this.negativeBehaviorsCount = negativeBehaviorsCount;
    }

    /**
     * Decodes lazily on the first call and caches the result. Once image is non-null, later
     * setPhoto calls do not replace it; only setImage does. If decoding leaves image null, each
     * call decodes again.
     */
    public Bitmap getImage() {
        if (image == null) {
            image = Utils.getBitmapFromByteArray(photo);
        }
        return image;
    }

    /**
     * Keeps photo and image in step: the bytes come from converting the given bitmap, and the
     * bitmap itself is cached so that getImage returns it without decoding.
     */
    public void setImage(Bitmap image) {
        this.photo = Utils.convertBitmapToByteArray(image);
        this.image = image;
    }

    public String getAdditionalData() {
        return this.additionalData;
    }

    public void setAdditionalData(String additionalData) {
        this.additionalData = additionalData;
    }

    public void setDeleted(boolean deleted) {
        isDeleted = deleted;
    }

    public String getAccessCode() {
        return accessCode;
    }

    public void setAccessCode(String accessCode) {
        this.accessCode = accessCode;
    }

    public long getLastSyncDate() {
        return lastSyncDate;
    }

    public void setLastSyncDate(long lastSyncDate) {
        this.lastSyncDate = lastSyncDate;
    }

    public long getImageLastModifiedDate() {
        return imageLastModifiedDate;
    }

    public void setImageLastModifiedDate(long imageLastModifiedDate) {
        this.imageLastModifiedDate = imageLastModifiedDate;
    }

    public long getImageLastSyncDate() {
        return imageLastSyncDate;
    }

    public void setImageLastSyncDate(long imageLastSyncDate) {
        this.imageLastSyncDate = imageLastSyncDate;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    /**
     * Uses only the low 32 bits of id, so id 4294967297 hashes to 1. Students that are equal by id
     * always share a hash, as equals requires.
     */
    @Override
    public int hashCode() {
        return (int) id;
    }

    /**
     * Two students are equal when their ids match, whatever their other fields hold. Two instances
     * both left at the default id 0 compare equal.
     */
    @Override
    public boolean equals(Object other) {
        return other != null && other instanceof Student && ((Student) other).getId() == id;
    }

    @Override
    public String toString() {
        // Lists the id, names, contact, parent, note, date and field data. Photo, image and the
        // counts are not included.
        return "ClassPojo [id = " + getId() + ", getLastName() + " + getLastName() + ", phone = " + getPhone() + ", parentSkype = " + getParentSkype() + ", code = " + getCode() + ", studentFields = " + getStudentFields() + ", isDeleted = " + isDeleted() + ", parentPhone = " + getParentPhone() + ", iconPath = " + getIconPath() + ", tkID = " + getTkID() + ", email = " + getEmail() + ", parentEmail = " + getParentEmail() + ", lastModifiedDate = " + getLastModifiedDate() + ", firstName = " + getFirstName() + ", notes = " + getNote() + ", createdDate = " + getCreatedDate() + ", skype = " + getSkype() + ", parentName = " + getParentName() + "]";
    }

    public Student() {
    }

    /**
     * Sets only the id and names. Every other field keeps its default, such as null strings, 0
     * dates and 0 counts.
     */
    public Student(long id, String firstName, String lastName) {
        this.id = id;
        this.firstName = firstName;
        this.lastName = lastName;
    }

    /**
     * Returns 0 because no field written to the parcel is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order of writes is the wire format. The Parcel constructor reads the same fields in the
     * same sequence, so adding or moving a field here needs the matching change there; otherwise
     * every later field is read into the wrong slot.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {

        dest.writeLong(this.id);
        dest.writeString(this.tkID);
        dest.writeString(this.objectId);
        dest.writeString(this.code);
        dest.writeString(this.firstName);
        dest.writeString(this.lastName);
        dest.writeString(this.email);
        dest.writeString(this.phone);
        dest.writeString(this.skype);
        dest.writeString(this.parentName);
        dest.writeString(this.parentPhone);
        dest.writeString(this.parentEmail);
        dest.writeString(this.parentSkype);
        dest.writeString(this.note);
        dest.writeByteArray(this.photo);
        dest.writeString(this.additionalData);
        dest.writeLong(this.lastModifiedDate);
        dest.writeLong(this.createdDate);
        // The boolean goes out as one byte, 1 for true and 0 for false. The reader treats any
        // non-zero byte as true.
        dest.writeByte(this.isDeleted ? (byte) 1 : (byte) 0);
        dest.writeString(this.accessCode);
        dest.writeLong(this.lastSyncDate);
        dest.writeLong(this.imageLastModifiedDate);
        dest.writeLong(this.imageLastSyncDate);
        dest.writeString(this.iconPath);
        dest.writeString(this.imageUrl);
        dest.writeString(this.studentFields);

        // writeValue tags each Integer with its type, so a null count survives the trip, which
        // writeInt could not carry.
        dest.writeValue(this.absentCount);
        dest.writeValue(this.presentCount);
        dest.writeValue(this.positiveBehaviorsCount);
        dest.writeValue(this.negativeBehaviorsCount);

    }

    /**
     * Rebuilds a student from a parcel produced by writeToParcel and is called from CREATOR.
     */
    protected Student(Parcel in) {

        this.id = in.readLong();
        this.tkID = in.readString();
        this.objectId = in.readString();
        this.code = in.readString();
        this.firstName = in.readString();
        this.lastName = in.readString();
        this.email = in.readString();
        this.phone = in.readString();
        this.skype = in.readString();
        this.parentName = in.readString();
        this.parentPhone = in.readString();
        this.parentEmail = in.readString();
        this.parentSkype = in.readString();
        this.note = in.readString();
        // createByteArray returns null when a null array was written, so a missing photo stays
        // null.
        this.photo = in.createByteArray();
        this.additionalData = in.readString();
        this.lastModifiedDate = in.readLong();
        this.createdDate = in.readLong();
        this.isDeleted = in.readByte() != 0;
        this.accessCode = in.readString();
        this.lastSyncDate = in.readLong();
        this.imageLastModifiedDate = in.readLong();
        this.imageLastSyncDate = in.readLong();
        this.iconPath = in.readString();
        this.imageUrl = in.readString();
        this.studentFields = in.readString();

        // The cast matches the Integer that writeValue wrote. A count written as null comes back
        // as null.
        this.absentCount = (Integer) in.readValue(Integer.class.getClassLoader());
        this.presentCount = (Integer) in.readValue(Integer.class.getClassLoader());
        this.positiveBehaviorsCount = (Integer) in.readValue(Integer.class.getClassLoader());
        this.negativeBehaviorsCount = (Integer) in.readValue(Integer.class.getClassLoader());

        // The bitmap is decoded up front when bytes exist, so getImage has it cached already.
        // Fields that were never parceled keep their defaults.
        if (photo != null) {
            image = Utils.getBitmapFromByteArray(photo);
        }

    }

    /**
     * Parcelable requires this. Android uses it to rebuild single students and arrays of them.
     */
    public static final Creator<Student> CREATOR = new Creator<Student>() {
        @Override
        public Student createFromParcel(Parcel source) {
            return new Student(source);
        }

        @Override
        public Student[] newArray(int size) {
            return new Student[size];
        }
    };

}
