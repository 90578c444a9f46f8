/*
 * Describes an image removal as a BaseModel flagged as deleted. The deletion time goes into the
 * last-modified slot and the created date is 0. The two-argument constructor then copies the base
 * fields tkID and lastModifiedDate into EntityId and deletionDate. The static factories build one
 * for a classroom or a student, using that entity's id and last-modified date and tagging it with
 * the matching EntityType.
 */
package com.cytetec.app.domain.model.network.image;

import com.cytetec.app.domain.database.orm.model.classroom.Classroom;
import com.cytetec.app.domain.database.orm.model.student.Student;
import com.cytetec.app.domain.model.network.BaseModel;

public class DeletedImage extends BaseModel {
    private String EntityId ;

    private String deletionDate;

    private String EntityType;

    public DeletedImage(String imageId, long deletionDate, String  EntityType) {
        // The type is set after the delegated constructor, so the id and date copies are already
        // in place.
        this(imageId, deletionDate);
        this.EntityType = EntityType;
    }

    public DeletedImage(String imageId, long deletionDate) {
        super(imageId, true, deletionDate, 0);

        // These reads must come after super, because they copy the base-class fields as they stand
        // then. Later setEntityId or setDeletionDate calls change only these copies, not tkID or
        // lastModifiedDate.
        this.EntityId = tkID;
        this.deletionDate = lastModifiedDate;
    }

    public static DeletedImage getDeletedImage(Classroom classroom) {
        return new DeletedImage(classroom.getTkID(), classroom.getLastModifiedDate(), "Classroom");
    }

    public static DeletedImage getDeletedImage(Student student) {
        return new DeletedImage(student.getTkID(), student.getLastModifiedDate(), "Student");
    }

    public String getDeletionDate() {
        return deletionDate;
    }

    public void setDeletionDate(String deletionDate) {
        this.deletionDate = deletionDate;
    }

    public String getEntityType() {
        return EntityType;
    }

    public void setEntityType(String EntityType) {
        this.EntityType = EntityType;
    }

    public String getEntityId() {
        return EntityId;
    }

    public void setEntityId(String EntityId) {
        this.EntityId = EntityId;
    }

    @Override
    public String toString() {
        return "ClassPojo [deletionDate = " + deletionDate + ", EntityType = " + EntityType + ", EntityId = " + EntityId + "]";
    }
}
