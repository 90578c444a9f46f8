/*
 * Download result for attendance records: DownloadModel supplies Response, and this class holds
 * the list of AttendanceModel entries by reference.
 */
package com.cytetec.app.domain.model.network.attendance;

import com.cytetec.app.domain.model.network.DownloadModel;

import java.util.List;

public class AttendancesDownload extends DownloadModel {
    /**
     * Null until setAttendances is called.
     */
    private List<AttendanceModel> Attendances;

    public AttendancesDownload() {
    }

    public void setAttendances(List<AttendanceModel> Attendances) {
        this.Attendances = Attendances;
    }

    public List<AttendanceModel> getAttendances() {
        return Attendances;
    }

    @Override
    public String toString() {
        return "ClassPojo [Response = " + Response + ", Attendances = " + Attendances + "]";
    }
}
