/*
 * Holds the three views of one row used to assign a student: a name label, a round image and a
 * check box. It only stores and returns the references it is given, and nothing here reads or
 * changes the views.
 */
package com.cytetec.app.ui.cell;

import android.widget.CheckBox;
import android.widget.TextView;

import com.mikhaellopez.circularimageview.CircularImageView;

public class AssignStudentCell {

    private TextView tvStudentName;
    private CircularImageView ivStudentImage;
    private CheckBox checkBoxAssign;

    public TextView getTvStudentName() {
        return tvStudentName;
    }

    public void setTvStudentName(TextView tvStudentName) {
        this.tvStudentName = tvStudentName;
    }

    public CircularImageView getIvStudentImage() {
        return ivStudentImage;
    }

    public void setIvStudentImage(CircularImageView ivStudentImage) {
        this.ivStudentImage = ivStudentImage;
    }

    public CheckBox getCheckBoxAssign() {
        return checkBoxAssign;
    }

    public void setCheckBoxAssign(CheckBox checkBoxAssign) {
        this.checkBoxAssign = checkBoxAssign;
    }

}
