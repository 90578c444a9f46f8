/*
 * Gathers the views of one student row in an attendance list: a round student image, first and
 * last name labels, and an attendance badge label. It holds references only, and each getter
 * returns what its setter stored, or null before that.
 */
package com.cytetec.app.ui.cell;

import android.widget.TextView;

import com.mikhaellopez.circularimageview.CircularImageView;

public class StudentAttendanceCell {

    private CircularImageView ivStudentImage;
    private TextView tvFirstName;
    private TextView tvLastName;
    /**
     * This is the badge label for attendance, and its getter and setter keep the same Padge
     * spelling.
     */
    private TextView tvAttendancePadge;


    public TextView getTvFirstName() {
        return tvFirstName;
    }

    public void setTvFirstName(TextView tvFirstName) {
        this.tvFirstName = tvFirstName;
    }

    public TextView getTvLastName() {
        return tvLastName;
    }

    public void setTvLastName(TextView tvLastName) {
        this.tvLastName = tvLastName;
    }

    public CircularImageView getIvStudentImage() {
        return ivStudentImage;
    }

    public void setIvStudentImage(CircularImageView ivStudentImage) {
        this.ivStudentImage = ivStudentImage;
    }

    public TextView getTvAttendancePadge() {
        return tvAttendancePadge;
    }

    public void setTvAttendancePadge(TextView tvAttendancePadge) {
        this.tvAttendancePadge = tvAttendancePadge;
    }
}
