/*
 * Download result for attendance types: DownloadModel supplies the Response field, and this class
 * adds the list of AttendanceTypeModel entries.
 */
package com.cytetec.app.domain.model.network.attendance;

import com.cytetec.app.domain.model.network.DownloadModel;

import java.util.List;

public class AttendanceTypesDownload extends DownloadModel {
    /**
     * Held by reference and null until setAttendanceTypes is called.
     */
    private List<AttendanceTypeModel> AttendanceTypes;

    public AttendanceTypesDownload() {
    }

    public List<AttendanceTypeModel> getAttendanceTypes() {
        return AttendanceTypes;
    }

    public void setAttendanceTypes(List<AttendanceTypeModel> AttendanceTypes) {
        this.AttendanceTypes = AttendanceTypes;
    }


    @Override
    public String toString() {
        return "ClassPojo [Response = " + Response + ", AttendanceTypes = " + AttendanceTypes + "]";
    }
}
