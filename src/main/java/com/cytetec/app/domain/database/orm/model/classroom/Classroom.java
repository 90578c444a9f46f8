/*
 * Holds one classroom row of the table named by TABLE_NAME, with a column-name constant for each
 * persisted field, getters and setters, and Parcelable support for passing instances between
 * Android components. ClassroomMapper uses these constants both to fill a Classroom from a Cursor
 * and to build ContentValues, so one constant drives both the read and the write of its column.
 * The photo bytes and a lazily decoded Bitmap share state through setImage and getImage. Identity
 * is the id alone, since equals and hashCode both use only it. The parcel carries the scalar and
 * string fields but not the photo, the check flag or the attached lists.
 */
package com.cytetec.app.domain.database.orm.model.classroom;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import com.cytetec.app.domain.database.orm.model.gradebook.GradeCategory;
import com.cytetec.app.domain.database.orm.model.student.Student;
import com.cytetec.app.domain.utill.Utils;

import java.util.ArrayList;
import java.util.List;

public class Classroom implements Parcelable {

    /**
     * Changing any of these strings means the table's schema must change with it, because the
     * mapper looks each name up with getColumnIndexOrThrow.
     */
    public static final String TABLE_NAME = "tbl_classes";

    public static final String COLUMN_ID = "id";
    public static final String COLUMN_TKID = "tk_id";
    public static final String COLUMN_OBJECT_ID = "owner_id";
    public static final String COLUMN_IMAGE_URL = "image_url";
    public static final String COLUMN_IMAGE_LAST_MODIFIED_DATE = "image_last_modified_date";
    public static final String COLUMN_DESCRIPTION = "description";
    public static final String COLUMN_ZOOM_SCALE = "zoom_scale";
    public static final String COLUMN_CODE = "code";
    public static final String COLUMN_COLOR_INDEX = "color_index";
    public static final String COLUMN_IS_DELETED = "is_deleted";
    public static final String COLUMN_TITLE = "title";
    public static final String COLUMN_CATEGORY = "category";
    public static final String COLUMN_NOTE = "note";
    public static final String COLUMN_ICON_PATH = "icon_path";
    public static final String COLUMN_LESSON_START_DATE = "start_date";
    public static final String COLUMN_LESSON_END_DATE = "end_date";
    public static final String COLUMN_PHOTO = "photo";
    public static final String COLUMN_VIEW_MODE = "view_mode";
    public static final String COLUMN_CREATED_DATE = "created_date";
    public static final String COLUMN_LAST_MODIFIED_DATE = "last_modified_date";
    public static final String COLUMN_LESSON_TYPE = "lesson_type";
    public static final String COLUMN_LAST_SYNC_DATE = "last_sync_date";
    public static final String COLUMN_IMAGE_LAST_SYNC_DATE = "image_last_sync_date";
    /**
     * GROUP and FILTER lack the COLUMN_ prefix but are used exactly like the other column names,
     * both in MAPPER and in the builder.
     */
    public static final String GROUP = "group_name";
    public static final String FILTER = "filter";


    /**
     * Selection state kept only in memory. The mapper does not read it, no builder method writes
     * it and writeToParcel skips it, so it is false after a load or an unparcel.
     */
    boolean isChecked;

    /**
     * Encoded image bytes from the photo column. They are set directly by setPhoto or derived from
     * a Bitmap by setImage, and they are not carried in the parcel.
     */
    private byte[] photo;

    /**
     * Cache of the Bitmap for photo, filled by setImage or on the first getImage. It has no column
     * of its own.
     */
    private Bitmap image;

    private long id;

    private String tkID;

    private String objectId;

    private long imageLastModifiedDate;

    private String imageUrl;

    private String classroomDescription;

    private float zoomScale;

    private String code;

    private int colorIndex;

    private boolean isDeleted;

    private String title;

    private String category;

    private String iconPath;

    private long lessonsStartDate;

    private long lessonsEndDate;

    private long lastModifiedDate;

    private long createdDate;

    /**
     * This list and the two below have no column and are not parcelled. They hold only what their
     * setters, or the lists created by the first two getters, are given.
     */
    private List<GradeCategory> gradeCategories;

    private List<ClassStudent> classStudents;

    private String note;

    private int viewMode;

    private int lessonType;

    private long lastSyncDate;

    private long imageLastSyncDate;

    private int filter;

    private String group;

    private List<Student> students;

    /**
     * Creates and keeps an empty list on first access, so callers can add to the result directly.
     * After setGradeCategories(null), the next call creates a fresh list.
     */
    public List<GradeCategory> getGradeCategories() {
        if (gradeCategories == null) gradeCategories = new ArrayList<>();
        return gradeCategories;
    }

    public void setGradeCategories(List<GradeCategory> gradeCategories) {
        this.gradeCategories = gradeCategories;
    }

    /**
     * Uses the same lazy creation as getGradeCategories, so this getter never returns null.
     */
    public List<ClassStudent> getClassStudents() {
        if (classStudents == null) classStudents = new ArrayList<>();
        return classStudents;
    }

    public void setClassStudents(List<ClassStudent> classStudents) {
        this.classStudents = classStudents;
    }

    public String getClassroomDescription() {
        return classroomDescription;
    }

    public void setClassroomDescription(String classroomDescription) {
        this.classroomDescription = classroomDescription;
    }

    public float getZoomScale() {
        return zoomScale;
    }

    public void setZoomScale(float zoomScale) {
        this.zoomScale = zoomScale;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public int getColorIndex() {
        return colorIndex;
    }

    public void setColorIndex(int colorIndex) {
        this.colorIndex = colorIndex;
    }

    public boolean isDeleted() {
        return isDeleted;
    }

    public String getTkID() {
        return tkID;
    }

    public void setTkID(String tkID) {
        this.tkID = tkID;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getIconPath() {
        return iconPath;
    }

    public void setIconPath(String iconPath) {
        this.iconPath = iconPath;
    }

    public long getLessonsStartDate() {
        return lessonsStartDate;
    }

    public void setLessonsStartDate(long lessonsStartDate) {
        this.lessonsStartDate = lessonsStartDate;
    }

    public long getLastModifiedDate() {
        return lastModifiedDate;
    }

    public void setLastModifiedDate(long lastModifiedDate) {
        this.lastModifiedDate = lastModifiedDate;
    }

    public int getViewMode() {
        return viewMode;
    }

    public void setViewMode(int viewMode) {
        this.viewMode = viewMode;
    }

    public long getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(long createdDate) {
        this.createdDate = createdDate;
    }

    public long getLessonsEndDate() {
        return lessonsEndDate;
    }

    public void setLessonsEndDate(long lessonsEndDate) {
        this.lessonsEndDate = lessonsEndDate;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public long getImageLastModifiedDate() {
        return imageLastModifiedDate;
    }

    public void setImageLastModifiedDate(long imageLastModifiedDate) {
        this.imageLastModifiedDate = imageLastModifiedDate;
    }

    public void setDeleted(boolean deleted) {
        isDeleted = deleted;
    }

    public long getId() {
        return id;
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

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public byte[] getPhoto() {
        return photo;
    }

    public void setPhoto(byte[] photo) {
        this.photo = photo;
    }

    /**
     * Keeps photo and image in step. The bytes come from Utils.convertBitmapToByteArray on the
     * given bitmap, so getPhoto afterwards returns the encoded form of this bitmap.
     */
    public void setImage(Bitmap image) {
        photo = Utils.convertBitmapToByteArray(image);
        this.image = image;
    }

    /**
     * Decodes photo with Utils.getBitmapFromByteArray only while no bitmap is cached, and reuses
     * the result after that. A bitmap cached before a later setPhoto call is still the one
     * returned.
     */
    public Bitmap getImage() {
        if (image == null) {
            image = Utils.getBitmapFromByteArray(photo);
        }
        return image;
    }

    public int getLessonType() {
        return lessonType;
    }

    public void setLessonType(int lessonType) {
        this.lessonType = lessonType;
    }

    public long getLastSyncDate() {
        return lastSyncDate;
    }

    public void setLastSyncDate(long lastSyncDate) {
        this.lastSyncDate = lastSyncDate;
    }

    public long getImageLastSyncDate() {
        return imageLastSyncDate;
    }

    public void setImageLastSyncDate(long imageLastSyncDate) {
        this.imageLastSyncDate = imageLastSyncDate;
    }

    /**
     * Unlike the two list getters above, this one creates no list and returns null until
     * setStudents is called.
     */
    public List<Student> getStudents() {
        return students;
    }

    public void setStudents(List<Student> students) {
        this.students = students;
    }

    @Override
    public int hashCode() {
        // Casts the long id to int, which keeps its low 32 bits; for example, id 4294967297 hashes
        // to 1. Equal ids always give equal hashes, which matches equals.
        return (int) id;
    }

    @Override
    public boolean equals(Object o) {
        // Two classrooms are equal when their ids match, whatever their other fields hold. Two
        // instances whose id is still 0 compare equal.
        if (o == null) return false;
        if (!(o instanceof Classroom)) return false;
        Classroom temp = (Classroom) o;
        return temp.getId() == this.id;
    }

    @Override
    public String toString() {
        // Leaves out id, objectId, note, the image and sync fields, lessonType, filter and group.
        return "ClassPojo [classroomDescription = " + classroomDescription + ", zoomScale = " + zoomScale + ", code = " + code
                + ", colorIndex = " + colorIndex + ", isDeleted = " + isDeleted + ", tkID = " + tkID + ", title = " + title
                + ", category = " + category + ", iconPath = " + iconPath + ", lessonsStartDate = " + lessonsStartDate
                + ", lastModifiedDate = " + lastModifiedDate + ", viewMode = " + viewMode + ", createdDate = " + createdDate + ", lessonsEndDate = " + lessonsEndDate + "]";
    }

    /**
     * Rebuilds a Classroom through the protected Parcel constructor, which must read the fields in
     * the order writeToParcel wrote them.
     */
    public static final Creator<Classroom> CREATOR = new Creator<Classroom>() {
        @Override
        public Classroom createFromParcel(Parcel in) {
            return new Classroom(in);
        }

        @Override
        public Classroom[] newArray(int size) {
            return new Classroom[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because no value written to the parcel is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here is the read order in Classroom(Parcel). Adding, removing or
        // reordering a field on only one side shifts every later read. isDeleted goes as one byte:
        // 1 for true and 0 for false.
        dest.writeLong(id);
        dest.writeString(tkID);
        dest.writeString(objectId);
        dest.writeString(imageUrl);
        dest.writeLong(imageLastModifiedDate);
        dest.writeString(classroomDescription);
        dest.writeFloat(zoomScale);
        dest.writeString(code);
        dest.writeInt(colorIndex);
        dest.writeByte((byte) (isDeleted ? 1 : 0));
        dest.writeString(title);
        dest.writeString(note);
        dest.writeString(category);
        dest.writeString(iconPath);
        dest.writeLong(lessonsStartDate);
        dest.writeLong(lastModifiedDate);
        dest.writeInt(viewMode);
        dest.writeLong(createdDate);
        dest.writeLong(lessonsEndDate);
        dest.writeInt(lessonType);
        dest.writeLong(lastSyncDate);
        dest.writeLong(imageLastSyncDate);
        dest.writeInt(filter);
        dest.writeString(group);
    }

    /**
     * The mapper uses this constructor and then fills fields through the setters. Every field
     * starts at its Java default until then.
     */
    public Classroom() {
    }

    protected Classroom(Parcel in) {
        id = in.readLong();
        tkID = in.readString();
        objectId = in.readString();
        imageUrl = in.readString();
        imageLastModifiedDate = in.readLong();
        classroomDescription = in.readString();
        zoomScale = in.readFloat();
        code = in.readString();
        colorIndex = in.readInt();
        // Any non-zero byte reads as true, which matches the 1 or 0 written by writeToParcel.
        isDeleted = in.readByte() != 0;
        title = in.readString();
        note = in.readString();
        category = in.readString();
        iconPath = in.readString();
        lessonsStartDate = in.readLong();
        lastModifiedDate = in.readLong();
        viewMode = in.readInt();
        createdDate = in.readLong();
        lessonsEndDate = in.readLong();
        this.lessonType = in.readInt();
        lastSyncDate = in.readLong();
        imageLastSyncDate = in.readLong();
        filter = in.readInt();
        group = in.readString();
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public int getFilter() {
        return filter;
    }

    public void setFilter(int filter) {
        this.filter = filter;
    }

    public String getGroup() {
        return group;
    }

    public void setGroup(String group) {
        this.group = group;
    }
}
