/*
 * Converts seat placements between the local ORM entity Seat and the network form used in sync.
 * The Seat constructor copies the id, deleted flag and both dates into BaseModel, and the student
 * id, classroom id and x/y position into this class. getSeat goes the other way: it builds a fresh
 * Seat from the same values, converting the stored dates through parseDate.
 */
package com.cytetec.app.domain.model.network.seat;

import com.cytetec.app.domain.database.orm.model.seat.Seat;
import com.cytetec.app.domain.model.network.BaseModel;

public class SeatModel extends BaseModel {

    private String studentId;
    private String classroomId;
    private float xPosition;
    private float yPosition;

	/**
	 * Passes a null id, a false deleted flag and 0 for both dates to BaseModel, leaving the seat
	 * fields unset until the setters fill them.
	 */
	public SeatModel() {
		super(null, false, 0L, 0L);
	}

    public SeatModel(Seat seat) {
        super(seat.getTkID(), seat.isDeleted(), seat.getLastModifiedDate(),
                seat.getCreatedDate());
        setStudentId(seat.getStudentId());
        setClassroomId(seat.getClassroomId());
        setxPosition(seat.getXPosition());
        setyPosition(seat.getYPosition());
    }

    public Seat getSeat() {
        Seat seat = new Seat();
        seat.setTkID(tkID);
        // Dates held by BaseModel go through parseDate before reaching the entity, while the id
        // and deleted flag are copied unchanged.
        seat.setLastModifiedDate(parseDate(lastModifiedDate));
        seat.setCreatedDate(parseDate(createdDate));
        seat.setDeleted(isDeleted);

        seat.setClassroomId(getClassroomId());
        seat.setStudentId(getStudentId());
        seat.setXPosition(getxPosition());
        seat.setYPosition(getyPosition());
        return seat;
    }

    public String getStudentId() {
        return studentId;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    public String getClassroomId() {
        return classroomId;
    }

    public void setClassroomId(String classroomId) {
        this.classroomId = classroomId;
    }

    public float getxPosition() {
        return xPosition;
    }

    public void setxPosition(float xPosition) {
        this.xPosition = xPosition;
    }

    public float getyPosition() {
        return yPosition;
    }

    public void setyPosition(float yPosition) {
        this.yPosition = yPosition;
    }

    @Override
    public String toString() {
        // The x and y positions are left out of this string.
        return
                "ClassPojo [StudentId = " + studentId + ", lastModifiedDate = " + lastModifiedDate + ", isDeleted = " + isDeleted + ", createdDate = " + createdDate + ", classroomId = " + classroomId + "]";
    }
}
