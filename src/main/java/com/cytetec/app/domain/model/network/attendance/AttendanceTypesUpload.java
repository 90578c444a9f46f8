/*
 * Upload body for attendance types. It pairs the current teacher's id with the changed types and a
 * separate list of deleted entries. Both constructors start the deleted list empty. The
 * no-argument constructor also starts the types list empty with a null teacher id, so callers can
 * add to either list without a null check.
 */
package com.cytetec.app.domain.model.network.attendance;

import com.cytetec.app.domain.model.network.DeletedModel;

import java.util.ArrayList;
import java.util.List;

public class AttendanceTypesUpload {
    private String CurrentTeacherId;
    private List<DeletedModel> DeletedAttendanceTypes;
    private List<AttendanceTypeModel> AttendanceTypes;

    public AttendanceTypesUpload() {
        this(null, new ArrayList<AttendanceTypeModel>());
    }

    /**
     * The passed list is stored as is, so later changes the caller makes to it appear in the
     * upload, and a null list stays null.
     */
    public AttendanceTypesUpload(String currentTeacherId, List<AttendanceTypeModel> AttendanceTypes) {
        this.CurrentTeacherId = currentTeacherId;
        this.AttendanceTypes = AttendanceTypes;

        this.DeletedAttendanceTypes = new ArrayList<>();
    }

    public String getCurrentTeacherId() {
        return CurrentTeacherId;
    }

    public void setCurrentTeacherId(String currentTeacherId) {
        this.CurrentTeacherId = currentTeacherId;
    }

    public List<AttendanceTypeModel> getAttendanceTypes() {
        return AttendanceTypes;
    }

    public List<DeletedModel> getDeletedAttendanceTypes() {
        return DeletedAttendanceTypes;
    }

    public void setAttendanceTypes(List<AttendanceTypeModel> AttendanceTypes) {
        this.AttendanceTypes = AttendanceTypes;
    }

    public void setDeletedAttendanceTypes(List<DeletedModel> DeletedAttendanceTypes) {
        this.DeletedAttendanceTypes = DeletedAttendanceTypes;
    }


    @Override
    public String toString() {
        return "ClassPojo [CurrentTeacherId = " + CurrentTeacherId + ", DeletedAttendanceTypes = "
                + DeletedAttendanceTypes + ", AttendanceTypes = " + AttendanceTypes + "]";
    }
}
