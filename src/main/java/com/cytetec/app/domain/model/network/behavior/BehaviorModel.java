/*
 * Network-side copy of a behaviour record that converts to and from the database Behavior entity.
 * The Behavior constructor hands the id, deleted flag and dates to BaseModel. It also copies the
 * notes and turns the behaviour date into text with parseDate. getBehavior reverses this: it
 * builds a new entity and parses the stored date strings back. The student, behaviour-type and
 * classroom ids are read and written only through the accessors.
 */
package com.cytetec.app.domain.model.network.behavior;

import com.cytetec.app.domain.database.orm.model.behavior.Behavior;
import com.cytetec.app.domain.model.network.BaseModel;

public class BehaviorModel extends BaseModel {
    private String behaviorDate;
    private String studentId;
    private String behaviorTypeId;
    private String notes;
    private String classroomId;


    public BehaviorModel() {
        super(null, false, 0, 0);
    }

    public BehaviorModel(Behavior behavior) {
        super(behavior.getTkID(), behavior.isDeleted(),
                behavior.getLastModifiedDate(), behavior.getCreatedDate());

        this.notes = behavior.getNotes();
        // parseDate turns the entity's date into the String this field holds, the same form that
        // getBehavior parses back.
        this.behaviorDate = parseDate(behavior.getBehaviorDate());
    }

    public Behavior getBehavior() {
        Behavior behavior = new Behavior();
        // The id is upper-cased before it reaches the entity, so ab12-cd becomes AB12-CD. A null
        // tkID, as the no-argument constructor leaves it, throws NullPointerException here.
        behavior.setTkID(tkID.toUpperCase());
        behavior.setLastModifiedDate(parseDate(lastModifiedDate));
        behavior.setCreatedDate(parseDate(createdDate));
        behavior.setDeleted(isDeleted);

        behavior.setBehaviorDate(parseDate(behaviorDate));
        behavior.setNotes(notes);

        return behavior;
    }

    public String getBehaviorDate() {
        return behaviorDate;
    }

    public void setBehaviorDate(String BehaviorDate) {
        this.behaviorDate = BehaviorDate;
    }

    public String getStudentId() {
        return studentId;
    }

    public void setStudentId(String StudentId) {
        this.studentId = StudentId;
    }

    public String getBehaviorTypeId() {
        return behaviorTypeId;
    }

    public void setBehaviorTypeId(String BehaviorTypeId) {
        this.behaviorTypeId = BehaviorTypeId;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String Notes) {
        this.notes = Notes;
    }

    public String getClassroomId() {
        return classroomId;
    }

    public void setClassroomId(String classroomId) {
        this.classroomId = classroomId;
    }

    @Override
    public String toString() {
        return "ClassPojo [tkID = " + tkID + ", behaviorDate = " + behaviorDate
                + ", studentId = " + studentId + ", lastModifiedDate = "
                + lastModifiedDate + ", behaviorTypeId = " + behaviorTypeId
                + ", isDeleted = " + isDeleted + ", notes = " + notes
                + ", createdDate = " + createdDate + ", classroomId = "
                + classroomId + "]";
    }
}
