/*
 * Parcelable snapshot of a classroom's id, lesson start and end dates, title, tkId, code, color
 * index and zoom scale. The Classroom constructor copies these once, with no later link back to
 * the row. Several getters are duplicates with the Classroom getter names the constructor reads,
 * such as getId, getTitle, getTkID and getLessonsStartDate, returning the same copied fields.
 */
package com.cytetec.app.domain.model.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.cytetec.app.domain.database.orm.model.classroom.Classroom;

public class ClassroomDTO implements Parcelable {

    /**
     * Package-visible apart from zoomScale, so classes in this package can read and write these
     * fields directly.
     */
    long classRoomId;
    long lessonStartDate;
    long lessonEndDate;
    String classTitle;
    String tkId;
    String code;
    int colorIndex;
    private float zoomScale;

    public static final Creator<ClassroomDTO> CREATOR = new Creator<ClassroomDTO>() {
        @Override
        public ClassroomDTO createFromParcel(Parcel parcel) {
            return new ClassroomDTO(parcel);
        }

        @Override
        public ClassroomDTO[] newArray(int size) {
            return new ClassroomDTO[size];
        }
    };

    public ClassroomDTO(Classroom classroom) {
        this.classRoomId = classroom.getId();
        this.lessonStartDate = classroom.getLessonsStartDate();
        this.lessonEndDate = classroom.getLessonsEndDate();
        this.classTitle = classroom.getTitle();
        this.tkId = classroom.getTkID();
        this.colorIndex = classroom.getColorIndex();
        this.code = classroom.getCode();
        this.zoomScale = classroom.getZoomScale();
    }

    /**
     * Leaves every field at zero or null until the setters are called.
     */
    public ClassroomDTO() {
        super();
    }

    public long getClassRoomId() {
        return classRoomId;
    }

    public float getZoomScale() {
        return zoomScale;
    }

    public void setZoomScale(float zoomScale) {
        this.zoomScale = zoomScale;
    }

    public long getLessonStartDate() {
        return lessonStartDate;
    }

    public long getLessonEndDate() {
        return lessonEndDate;
    }

    public String getClassTitle() {
        return classTitle;
    }

    /**
     * Returns the same value as getClassRoomId.
     */
    public long getId() {
        return classRoomId;
    }

    public void setClassRoomId(long classRoomId) {
        this.classRoomId = classRoomId;
    }

    /**
     * Same value as getLessonStartDate, under the Classroom getter's name.
     */
    public long getLessonsStartDate() {
        return lessonStartDate;
    }

    public void setLessonStartDate(long lessonStartDate) {
        this.lessonStartDate = lessonStartDate;
    }

    public long getLessonsEndDate() {
        return lessonEndDate;
    }

    public void setLessonEndDate(long lessonEndDate) {
        this.lessonEndDate = lessonEndDate;
    }

    public String getTitle() {
        return classTitle;
    }

    public void setClassTitle(String classTitle) {
        this.classTitle = classTitle;
    }

    public String getTkID() {
        return tkId;
    }

    public void setTkId(String tkId) {
        this.tkId = tkId;
    }


    public int getColorIndex() {
        return colorIndex;
    }

    public void setColorIndex(int colorIndex) {
        this.colorIndex = colorIndex;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeLong(classRoomId);
        parcel.writeLong(lessonStartDate);
        parcel.writeLong(lessonEndDate);
        parcel.writeString(classTitle);
        parcel.writeString(tkId);
        parcel.writeString(code);
        parcel.writeInt(colorIndex);
        parcel.writeFloat(zoomScale);
    }

    protected ClassroomDTO(Parcel parcel) {
        classRoomId = parcel.readLong();
        lessonStartDate = parcel.readLong();
        lessonEndDate = parcel.readLong();
        classTitle = parcel.readString();
        tkId = parcel.readString();
        code = parcel.readString();
        colorIndex = parcel.readInt();
        zoomScale = parcel.readFloat();
    }
}
