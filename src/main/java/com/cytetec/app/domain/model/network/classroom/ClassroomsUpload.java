/*
 * Collects what is sent up for classrooms: the current teacher id, the classroom models to store
 * and the deletion records. Both constructors start the deleted list empty. The getters hand back
 * the held lists themselves, so adding to a returned list changes this object.
 */
package com.cytetec.app.domain.model.network.classroom;

import com.cytetec.app.domain.model.network.DeletedModel;

import java.util.ArrayList;
import java.util.List;

public class ClassroomsUpload {

    private String CurrentTeacherId;
    private List<ClassroomModel> Classrooms;
    private List<DeletedModel> DeletedClassrooms;

    /**
     * Delegates with no teacher id and a new empty, mutable classroom list.
     */
    public ClassroomsUpload() {
        this(null, new ArrayList<>());
    }

    /**
     * Keeps the given list reference as is, null included; only DeletedClassrooms is created here.
     */
    public ClassroomsUpload(String CurrentTeacherId, List<ClassroomModel> Classrooms) {
        this.CurrentTeacherId = CurrentTeacherId;
        this.Classrooms = Classrooms;
        this.DeletedClassrooms = new ArrayList<>();
    }

    public List<DeletedModel> getDeletedClassrooms() {
        return DeletedClassrooms;
    }

    public void setDeletedClassrooms(List<DeletedModel> deletedClassrooms) {
        DeletedClassrooms = deletedClassrooms;
    }

    public String getCurrentTeacherId() {
        return CurrentTeacherId;
    }

    public void setCurrentTeacherId(String CurrentTeacherId) {
        this.CurrentTeacherId = CurrentTeacherId;
    }

    public List<ClassroomModel> getClassrooms() {
        return Classrooms;
    }

    public void setClassrooms(List<ClassroomModel> Classrooms) {
        this.Classrooms = Classrooms;
    }

    @Override
    public String toString() {
        return "ClassPojo [DeletedClassrooms = " + DeletedClassrooms + ", CurrentTeacherId = " + CurrentTeacherId + ", Classrooms = " + Classrooms + "]";
    }
}
