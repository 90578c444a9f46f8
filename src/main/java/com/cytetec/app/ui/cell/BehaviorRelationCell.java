/*
 * Holds the six views of one behavior entry row: title, date and description labels, an icon
 * image, an image named for the behavior type, and an overflow menu image. Each setter only stores
 * its reference and each getter returns it unchanged, so one instance can be kept per row instead
 * of looking the views up again.
 */
package com.cytetec.app.ui.cell;

import android.widget.ImageView;
import android.widget.TextView;

public class BehaviorRelationCell {

    private TextView tvBehaviorTitle;
    /**
     * The date is held as a plain TextView, and this class does no formatting of it.
     */
    private TextView tvBehaviorDate;
    private ImageView ivBehaviorIcon;
    private ImageView ivBehaviorType;
    private TextView tvBehaviorDescription;
    private ImageView ivOverflowmenu;


    public void setIvOverflowmenu(ImageView ivOverflowmenu) {
        this.ivOverflowmenu = ivOverflowmenu;
    }

    public ImageView getIvOverflowmenu() {
        return ivOverflowmenu;
    }

    public TextView getTvBehaviorTitle() {
        return tvBehaviorTitle;
    }

    public void setTvBehaviorTitle(TextView tvBehaviorTitle) {
        this.tvBehaviorTitle = tvBehaviorTitle;
    }

    public TextView getTvBehaviorDate() {
        return tvBehaviorDate;
    }

    public void setTvBehaviorDate(TextView tvBehaviorDate) {
        this.tvBehaviorDate = tvBehaviorDate;
    }

    public ImageView getIvBehaviorIcon() {
        return ivBehaviorIcon;
    }

    public void setIvBehaviorIcon(ImageView ivBehaviorIcon) {
        this.ivBehaviorIcon = ivBehaviorIcon;
    }

    public ImageView getIvBehaviorType() {
        return ivBehaviorType;
    }

    public void setIvBehaviorType(ImageView ivBehaviorType) {
        this.ivBehaviorType = ivBehaviorType;
    }

    public TextView getTvBehaviorDescription() {
        return tvBehaviorDescription;
    }

    public void setTvBehaviorDescription(TextView tvBehaviorDescription) {
        this.tvBehaviorDescription = tvBehaviorDescription;
    }

}
