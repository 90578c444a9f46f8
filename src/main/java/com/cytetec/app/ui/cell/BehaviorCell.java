/*
 * Carries the view references for one behavior row: a title label, an icon and an overflow menu
 * image. It does no lookup or drawing, and each field stays null until its setter is called.
 */
package com.cytetec.app.ui.cell;

import android.widget.ImageView;
import android.widget.TextView;

public class BehaviorCell {

    private TextView tvBehaviorTitle;
    private ImageView ivIcon;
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

    public ImageView getIvIcon() {
        return ivIcon;
    }

    public void setIvIcon(ImageView ivIcon) {
        this.ivIcon = ivIcon;
    }

}
