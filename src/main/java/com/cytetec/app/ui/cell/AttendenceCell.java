/*
 * Groups the views of one attendance list row: a title label, a second text view named for color,
 * and an overflow menu image. The setters store the references as given and the getters return
 * them, and no view is created or modified here.
 */
package com.cytetec.app.ui.cell;

import android.widget.ImageView;
import android.widget.TextView;

public class AttendenceCell {

    private TextView tvAttendenceTitle;
    private TextView tvAttendenceColor;
    private ImageView ivOverFlowMenu;

    public TextView getTvAttendenceTitle() {
        return tvAttendenceTitle;
    }

    public void setTvAttendenceTitle(TextView tvAttendenceTitle) {
        this.tvAttendenceTitle = tvAttendenceTitle;
    }

    public TextView getTvAttendenceColor() {
        return tvAttendenceColor;
    }

    public void setTvAttendenceColor(TextView tvAttendenceColor) {
        this.tvAttendenceColor = tvAttendenceColor;
    }

    public ImageView getIvOverFlowMenu() {
        return ivOverFlowMenu;
    }

    public void setIvOverFlowMenu(ImageView ivOverFlowMenu) {
        this.ivOverFlowMenu = ivOverFlowMenu;
    }

}
