/*
 * Holds one seat row, made up of owner, classroom and student ids, an x/y position, timestamps
 * used with the sync columns, and a deleted flag. The COLUMN_ constants name the tbl_seat columns,
 * and SeatMapper fills and writes these fields using matching literal strings. Identity rests on
 * the tkID string alone, through equals and hashCode. A Seat can pass through a Parcel, though the
 * attached Student does not travel with it.
 */
package com.cytetec.app.domain.database.orm.model.seat;

import android.os.Parcel;
import android.os.Parcelable;

import com.cytetec.app.domain.database.orm.model.student.Student;

public class Seat implements Parcelable {

    /**
     * These column strings repeat SeatMapper's literals, so a rename must change both places.
     * COLUMN_ID is the id column that SeatMapper maps to tkID, not to objectId.
     */
    public static final String TABLE_NAME = "tbl_seat";

    public static final String COLUMN_ID = "id";

    public static final String COLUMN_OBJECT_ID = "owner_id";

    public static final String COLUMN_CLASSROOM_ID = "classroom_id";

    public static final String COLUMN_STUDENT_ID = "student_id";

    public static final String COLUMN_X_POSITION = "x_position";

    public static final String COLUMN_Y_POSITION = "y_position";

    public static final String COLUMN_LAST_MODIFIED_DATE = "last_modified_date";

    public static final String COLUMN_CREATED_DATE = "created_date";

    public static final String COLUMN_LAST_SYNC_DATE = "last_sync_date";

    public static final String COLUMN_IS_DELETED = "is_deleted";

    private String tkID;

    private String objectId;

    private String studentId;

    private float xPosition;

    private float yPosition;

    private long lastModifiedDate;

    private long createdDate;

    private boolean isDeleted;

    private String classroomId;

    private long lastSyncDate;

    /**
     * Attached by callers through setStudent. It is not a column and is not written to a Parcel,
     * so a Seat rebuilt from a Parcel has a null student.
     */
    private Student student;

    public String getTkID() {
        return tkID;
    }

    public void setTkID(String tkID) {
        this.tkID = tkID;
    }

    public String getObjectId() {
        return objectId;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    public String getStudentId() {
        return studentId;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    public float getXPosition() {
        return xPosition;
    }

    /**
     * Positions are kept unscaled, and this returns them multiplied for display; for example,
     * 120.0 at scale 1.5 gives 180.0.
     */
    public float getXPosition(float scale) {
        return xPosition * scale;
    }

    public void setXPosition(float xPosition) {
        this.xPosition = xPosition;
    }

    /**
     * Inverse of getXPosition(scale), except that the quotient is truncated to a whole number: 251
     * at scale 2.0 gives 125.5, stored as 125.0. A zero scale makes the division infinite or NaN,
     * which the int cast turns into Integer.MAX_VALUE or 0.
     */
    public void setXPosition(int xPosition, float scale) {
        this.xPosition = (int) (xPosition / scale);
    }

    public void setYPosition(float yPosition) {
        this.yPosition = yPosition;
    }

    /**
     * Same truncating division as setXPosition(int, float), applied to the vertical axis.
     */
    public void setYPosition(int yPosition, float scale) {
        this.yPosition = (int) (yPosition / scale);
    }

    public float getYPosition() {
        return yPosition;
    }

    public float getYPosition(float scale) {
        return yPosition * scale;
    }

    public long getLastModifiedDate() {
        return lastModifiedDate;
    }

    public void setLastModifiedDate(long lastModifiedDate) {
        this.lastModifiedDate = lastModifiedDate;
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

    public String getClassroomId() {
        return classroomId;
    }

    public void setClassroomId(String classroomId) {
        this.classroomId = classroomId;
    }

    public long getLastSyncDate() {
        return lastSyncDate;
    }

    public void setLastSyncDate(long lastSyncDate) {
        this.lastSyncDate = lastSyncDate;
    }

    public void setStudent(Student student) {
        this.student = student;
    }

    public Student getStudent () {
        return student;
    }

    /**
     * Hashes only tkID, so tkID must be non-null before a Seat is used as a HashSet element or
     * HashMap key, or this throws NullPointerException. Changing tkID while the Seat is stored
     * breaks lookups.
     */
    @Override
    public int hashCode() {
        return tkID.hashCode();
    }

    /**
     * Two seats are equal when their tkIDs match, whatever their positions or dates differ by. The
     * other seat's tkID must be non-null, or this throws.
     */
    @Override
    public boolean equals(Object seat) {
        if (seat != null && seat instanceof Seat) {
            return ((Seat) seat).getTkID().equals(tkID);
        } else {
            return false;
        }
    }

    @Override
    public String toString() {
        return "ClassPojo [StudentId = " + studentId + ", lastModifiedDate = " + lastModifiedDate + ", isDeleted = " + isDeleted + ", createdDate = " + createdDate + ", classroomId = " + classroomId + "]";
    }

    public Seat() {}

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Write order must match the Parcel constructor exactly, because Parcel fields are read back
     * by position; isDeleted is packed into one byte.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.tkID);
        dest.writeString(this.objectId);
        dest.writeString(this.studentId);
        dest.writeString(this.classroomId);
        dest.writeFloat(this.xPosition);
        dest.writeFloat(this.yPosition);
        dest.writeLong(this.lastModifiedDate);
        dest.writeLong(this.createdDate);
        dest.writeLong(this.lastSyncDate);
        dest.writeByte(this.isDeleted ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads in the same order as writeToParcel, and any byte other than 0 sets isDeleted to true.
     */
    protected Seat(Parcel in) {
        this.tkID = in.readString();
        this.objectId = in.readString();
        this.studentId = in.readString();
        this.classroomId = in.readString();
        this.xPosition = in.readFloat();
        this.yPosition = in.readFloat();
        this.lastModifiedDate = in.readLong();
        this.createdDate = in.readLong();
        this.lastSyncDate = in.readLong();
        this.isDeleted = in.readByte() != 0;
    }

    public static final Creator<Seat> CREATOR = new Creator<Seat>() {
        @Override
        public Seat createFromParcel(Parcel source) {return new Seat(source);}

        @Override
        public Seat[] newArray(int size) {return new Seat[size];}
    };

}
