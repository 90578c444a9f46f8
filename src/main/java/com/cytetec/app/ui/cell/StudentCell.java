/*
 * Holds the views of one student tile together with a flag that says whether behavior counters
 * should show. Besides the round image and the first and last name labels, it keeps positive and
 * negative behavior count labels and their icons, an all-behaviors label, and two alert images for
 * behavior and attendance. No method here touches the views: setters store references and getters
 * return them. The counter flag is the only field with a default other than null.
 */
package com.cytetec.app.ui.cell;

import android.widget.ImageView;
import android.widget.TextView;

import com.mikhaellopez.circularimageview.CircularImageView;

public class StudentCell {

    private CircularImageView ivStudentImage;
    private TextView tvFirstName;
    private TextView tvLastName;
    /**
     * This starts as true, so a cell reports counters as shown until setShowCounters(false) is
     * called. The class itself never hides or shows any view based on it.
     */
    private boolean showCounters = true;

    /**
     * Positive and negative counts live in two separate labels, and each has its own icon field
     * below.
     */
    private TextView tvPositiveBehaviorsCount;
    private TextView tvNegativeBehaviorsCount;

    private ImageView ivPositiveBehaviorIcon;
    private ImageView ivNegativeBehaviorIcon;

    /**
     * This field is typed as a TextView even though its name ends in Icon, so it holds a text
     * view, not an image.
     */
    private TextView tvAllBehaviorsIcon;
    private ImageView ivBehaviorAlert;
    private ImageView ivAttendanceAlert;



    public boolean isShowCounters() {
        return showCounters;
    }

    public void setShowCounters(boolean showCounters) {
        this.showCounters = showCounters;
    }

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

    public TextView getTvPositiveBehaviorsCount() {
        return tvPositiveBehaviorsCount;
    }

    public void setTvPositiveBehaviorsCount(TextView tvPositiveBehaviorsCount) {
        this.tvPositiveBehaviorsCount = tvPositiveBehaviorsCount;
    }

    public TextView getTvNegativeBehaviorsCount() {
        return tvNegativeBehaviorsCount;
    }

    public void setTvNegativeBehaviorsCount(TextView tvNegativeBehaviorsCount) {
        this.tvNegativeBehaviorsCount = tvNegativeBehaviorsCount;
    }

    public ImageView getIvPositiveBehaviorIcon() {
        return ivPositiveBehaviorIcon;
    }

    public void setIvPositiveBehaviorIcon(ImageView ivPositiveBehaviorIcon) {
        this.ivPositiveBehaviorIcon = ivPositiveBehaviorIcon;
    }

    public ImageView getIvNegativeBehaviorIcon() {
        return ivNegativeBehaviorIcon;
    }

    public void setIvNegativeBehaviorIcon(ImageView ivNegativeBehaviorIcon) {
        this.ivNegativeBehaviorIcon = ivNegativeBehaviorIcon;
    }

    public TextView getTvAllBehaviorsIcon() {
        return tvAllBehaviorsIcon;
    }

    public void setTvAllBehaviorsIcon(TextView tvAllBehaviorsIcon) {
        this.tvAllBehaviorsIcon = tvAllBehaviorsIcon;
    }

    public ImageView getIvBehaviorAlert() {
        return ivBehaviorAlert;
    }

    public void setIvBehaviorAlert(ImageView ivBehaviorAlert) {
        this.ivBehaviorAlert = ivBehaviorAlert;
    }

    public ImageView getIvAttendanceAlert() {
        return ivAttendanceAlert;
    }

    public void setIvAttendanceAlert(ImageView ivAttendanceAlert) {
        this.ivAttendanceAlert = ivAttendanceAlert;
    }
}
