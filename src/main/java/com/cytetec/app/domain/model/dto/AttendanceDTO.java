/*
 * Attendance record that can be passed between Android components as a Parcelable and built from
 * Attendance rows. getList copies each row into a new DTO with getItem. getColoredList then groups
 * those DTOs by attendance type into one summary object per type, carrying the type's color, title
 * and count. Equality and hashing use only id.
 */
package com.cytetec.app.domain.model.dto;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.collection.ArrayMap;

import com.cytetec.app.domain.database.orm.model.attendance.Attendance;
import com.cytetec.app.domain.database.orm.model.attendance.AttendanceType;

import java.util.ArrayList;
import java.util.List;

/**
 * Instances are mutable; typeName, typeCount and typeColor are filled in only by getColoredList.
 */
public class AttendanceDTO implements Parcelable {

    private boolean isDeleted;
    private String tkID;
    private String objectId;
    private long id;
    private long lessonId;
    private long studentId;
    private long createdDate;
    private long lastModifiedDate;
    private long attendanceTypeId;
    private long classroomId;
    private String lessonName;
    private long lessonStartTime;
    private String classroomName;
    private long lastSyncDate;
    private String type;
    private String typeName;
    private int typeCount;
    private int typeColor;

    public static final Creator<AttendanceDTO> CREATOR = new Creator<AttendanceDTO>() {
        @Override
        public AttendanceDTO createFromParcel(Parcel parcel) {
            return new AttendanceDTO(parcel);
        }

        @Override
        public AttendanceDTO[] newArray(int size) {
            return new AttendanceDTO[size];
        }
    };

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

    public String getTkID()  {
        return tkID;
    }

    public void setTkID(String tkID)  {
        this.tkID = tkID;
    }

    public long getLessonId() {
        return lessonId;
    }

    public void setLessonId(long lessonId) {
        this.lessonId = lessonId;
    }

    public long getStudentId() {
        return studentId;
    }

    public void setStudentId(long studentId) {
        this.studentId = studentId;
    }

    public long getLastModifiedDate() {
        return lastModifiedDate;
    }

    public void setLastModifiedDate(long lastModifiedDate) {
        this.lastModifiedDate = lastModifiedDate;
    }

    public long getAttendanceTypeId() {
        return attendanceTypeId;
    }

    public void setAttendanceTypeId(long attendanceTypeId) {
        this.attendanceTypeId = attendanceTypeId;
    }


    public boolean isDeleted() {
        return isDeleted;
    }

    public void setDeleted(boolean deleted) {
        isDeleted = deleted;
    }

    public long getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(long createdDate) {
        this.createdDate = createdDate;
    }

    public long getClassroomId() {
        return classroomId;
    }

    public void setClassroomId(long classroomId) {
        this.classroomId = classroomId;
    }

    public String getLessonName() {
        return lessonName;
    }

    public void setLessonName(String lessonName) {
        this.lessonName = lessonName;
    }

    public long getLessonStartTime() {
        return lessonStartTime;
    }

    public void setLessonStartTime(long lessonStartTime) {
        this.lessonStartTime = lessonStartTime;
    }

    public String getClassroomName() {
        return classroomName;
    }

    public void setClassroomName(String classroomName) {
        this.classroomName = classroomName;
    }

    public long getLastSyncDate() {
        return lastSyncDate;
    }

    public void setLastSyncDate(long lastSyncDate) {
        this.lastSyncDate = lastSyncDate;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Casting to int keeps the low 32 bits, so an id of 4294967297 hashes to 1. This stays
     * consistent with equals because equal ids always give equal hashes.
     */
    @Override
    public int hashCode() {
        return (int)id;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    @Override
    public boolean equals(Object obj) {
        // Compares only ids, so two DTOs with different field values are equal when their ids
        // match.
        if (obj != null && obj instanceof AttendanceDTO) {
            return ((AttendanceDTO) obj).getId() == id;
        }
        return false;
    }

    @Override
    public String toString() {
        return "ClassPojo [tkID = "+tkID+", lessonId = "+lessonId+", studentId = "+studentId+", lastModifiedDate = "+lastModifiedDate+", attendanceTypeId = "+attendanceTypeId+", isDeleted = "+isDeleted+", createdDate = "+createdDate+", classroomId = "+classroomId+"]";
    }

    public AttendanceDTO() {
        super();
    }

    public int getTypeCount() {
        return typeCount;
    }

    public void setTypeCount(int typeCount) {
        this.typeCount = typeCount;
    }

    public int getTypeColor() {
        return typeColor;
    }

    public void setTypeColor(int typeColor) {
        this.typeColor = typeColor;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The read order in the parcel constructor must match this write order exactly, because Parcel
     * values carry no names; adding a field means adding it at the same position in both.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeLong(id);
        parcel.writeString(objectId);
        parcel.writeString(tkID);
        parcel.writeLong(lessonId);
        parcel.writeLong(studentId);
        parcel.writeLong(classroomId);
        parcel.writeLong(lastModifiedDate);
        parcel.writeLong(attendanceTypeId);
        parcel.writeLong(createdDate);
        parcel.writeString(lessonName);
        parcel.writeLong(lessonStartTime);
        parcel.writeString(classroomName);
        parcel.writeString(type);
        parcel.writeLong(lastSyncDate);
        // Parcel has no direct boolean write here, so the flag is stored as 1 or 0 and read back
        // as nonzero.
        parcel.writeByte(isDeleted ? (byte) 1 : (byte) 0);
        parcel.writeInt(typeCount);
        parcel.writeInt(typeColor);
        parcel.writeString(typeName);
    }

    protected AttendanceDTO(Parcel parcel) {
        id = parcel.readLong();
        objectId = parcel.readString();
        tkID = parcel.readString();
        lessonId = parcel.readLong();
        studentId = parcel.readLong();
        classroomId = parcel.readLong();
        lastModifiedDate = parcel.readLong();
        attendanceTypeId = parcel.readLong();
        createdDate = parcel.readLong();
        lessonName = parcel.readString();
        lessonStartTime = parcel.readLong();
        classroomName = parcel.readString();
        type = parcel.readString();
        lastSyncDate = parcel.readLong();
        isDeleted = parcel.readByte() != 0;
        typeCount = parcel.readInt();
        typeColor = parcel.readInt();
        typeName = parcel.readString();
    }

    /**
     * Ignores the receiver's own fields. studentId, lessonName, typeName, typeCount and typeColor
     * are left at their defaults, because only the fields set below are copied from the row.
     */
    public AttendanceDTO getItem(Attendance att) {
        AttendanceDTO attendanceDTO = new AttendanceDTO();
        attendanceDTO.setId(att.getId());
        attendanceDTO.setAttendanceTypeId(att.getAttendanceTypeId());
        attendanceDTO.setClassroomId(att.getClassroomId());
        attendanceDTO.setClassroomName(att.getClassroomName());
        attendanceDTO.setCreatedDate(att.getCreatedDate());
        attendanceDTO.setObjectId(att.getObjectId());
        attendanceDTO.setDeleted(att.isDeleted());
        attendanceDTO.setLastModifiedDate(att.getLastModifiedDate());
        attendanceDTO.setLastSyncDate(att.getLastSyncDate());
        attendanceDTO.setLessonId(att.getLessonId());
        attendanceDTO.setType(att.getType());
        attendanceDTO.setTkID(att.getTkID());
        attendanceDTO.setLessonStartTime(att.getLessonStartTime());

        return attendanceDTO;
    }

    /**
     * Converts in input order; an empty list gives an empty result.
     */
    public List<AttendanceDTO> getList(List<Attendance> attList) {
        List<AttendanceDTO> list = new ArrayList<>();
        for (Attendance att: attList) {
            list.add(getItem(att));
        }
        return list;
    }

    /**
     * Produces one DTO per attendance type that appears. Records whose type matches no entry in
     * colorCodeList, or matches only the entry with the excluded tkID, are dropped. Example: types
     * [5, 5, 7] with types 5 and 7 listed give two DTOs with counts 2 and 1.
     */
    public List<AttendanceDTO> getColoredList(List<Attendance> attList, List<AttendanceType> colorCodeList) {
        // Keyed by attendanceTypeId. Results come out in the order the ArrayMap keeps its keys,
        // not in order of first appearance.
        ArrayMap<Long, AttendanceDTO> groupedList = new ArrayMap<>();
        List<AttendanceDTO> attList2 = getList(attList);
        List<AttendanceDTO> resultList = new ArrayList<>();
        AttendanceDTO temp;

        for (AttendanceDTO attendanceDTO : attList2) {
            for (AttendanceType ct: colorCodeList) {
                // Every entry whose id matches is applied, so an id listed twice in colorCodeList
                // counts each record twice.
                if (!ct.getTkID().equals("CC6CC590-1B29-42B5-935A-630E70F5F840") && ct.getId() == attendanceDTO.getAttendanceTypeId()) {
                    // The first record seen for a type becomes that type's summary, keeping its
                    // own id, lesson and dates, and gets the type's color and title.
                    if (groupedList.get(attendanceDTO.getAttendanceTypeId()) == null) {
                        attendanceDTO.setTypeColor(ct.getColor());
                        attendanceDTO.setTypeName(ct.getTitle());
                        attendanceDTO.setTypeCount(1);
                        groupedList.put(attendanceDTO.getAttendanceTypeId(), attendanceDTO);

                    } else {
                        // temp is the same object already stored in the map, so incrementing its
                        // count updates the map entry; the put below writes the same entry back.
                        temp = groupedList.get(attendanceDTO.getAttendanceTypeId());
                        temp.setTypeCount(groupedList.get(attendanceDTO.getAttendanceTypeId()).getTypeCount() + 1);
                        groupedList.put(temp.getAttendanceTypeId(), temp);
                    }
                }
            }
        }

        resultList.addAll(groupedList.values());

        return resultList;
    }
}
