/*
 * Upload body for attendance records, made of the current teacher's id, the changed
 * AttendanceModel entries and a list of DeletedModel entries for removals. Both constructors
 * create an empty deleted list. The no-argument constructor also starts with an empty records list
 * and a null teacher id, so add calls work at once.
 */
package com.cytetec.app.domain.model.network.attendance;

import com.cytetec.app.domain.model.network.DeletedModel;

import java.util.ArrayList;
import java.util.List;

public class AttendancesUpload {
    private String CurrentTeacherId;
    private List<DeletedModel> DeletedAttendances;
    private List<AttendanceModel> Attendances;

    public AttendancesUpload() {
        this(null, new ArrayList<AttendanceModel>());
    }

    /**
     * Stores the given records list without copying it. The deleted list is new here and can be
     * replaced later through its setter.
     */
    public AttendancesUpload(String currentTeacherId, List<AttendanceModel> Attendances) {
        this.CurrentTeacherId = currentTeacherId;
        this.Attendances = Attendances;

        this.DeletedAttendances = new ArrayList<>();
    }

    public String getCurrentTeacherId() {
        return CurrentTeacherId;
    }

    public void setCurrentTeacherId(String currentTeacherId) {
        this.CurrentTeacherId = currentTeacherId;
    }

    public List<AttendanceModel> getAttendances() {
        return Attendances;
    }

    public List<DeletedModel> getDeletedAttendances() {
        return DeletedAttendances;
    }

    public void setAttendances(List<AttendanceModel> Attendances) {
        this.Attendances = Attendances;
    }

    public void setDeletedAttendances(List<DeletedModel> DeletedAttendances) {
        this.DeletedAttendances = DeletedAttendances;
    }


    @Override
    public String toString() {
        return "ClassPojo [CurrentTeacherId = " + CurrentTeacherId + ", DeletedAttendances = "
                + DeletedAttendances + ", Attendances = " + Attendances + "]";
    }
}
