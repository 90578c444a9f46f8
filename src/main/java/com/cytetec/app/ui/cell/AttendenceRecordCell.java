/*
 * Bundles three text views for one attendance record row, named line, info and type. Each is
 * stored by its setter and handed back by its getter, and until a setter runs its getter returns
 * null.
 */
package com.cytetec.app.ui.cell;

import android.widget.TextView;

public class AttendenceRecordCell {

    private TextView tvAttendenceLine;
    private TextView tvAttendenceInfo;
    private TextView tvAttendenceType;

    public TextView getTvAttendenceLine() {
        return tvAttendenceLine;
    }

    public void setTvAttendenceLine(TextView tvAttendenceLine) {
        this.tvAttendenceLine = tvAttendenceLine;
    }

    public TextView getTvAttendenceInfo() {
        return tvAttendenceInfo;
    }

    public void setTvAttendenceInfo(TextView tvAttendenceInfo) {
        this.tvAttendenceInfo = tvAttendenceInfo;
    }

    public TextView getTvAttendenceType() {
        return tvAttendenceType;
    }

    public void setTvAttendenceType(TextView tvAttendenceType) {
        this.tvAttendenceType = tvAttendenceType;
    }

}
