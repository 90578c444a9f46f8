/*
 * Holds a field title label and an overflow menu image for one configuration row. setTvFieldTitle
 * stores its argument, named IvInfoIcon, as the title view.
 */
package com.cytetec.app.ui.cell;

import android.widget.ImageView;
import android.widget.TextView;

public class ConfigurationCell {

    private TextView tvFieldTitle;
    private ImageView ivOverflowmenu;


    public void setIvOverflowmenu(ImageView ivOverflowmenu) {
        this.ivOverflowmenu = ivOverflowmenu;
    }

    public ImageView getIvOverflowmenu() {
        return ivOverflowmenu;
    }



    public TextView getTvFieldTitle() {
        return tvFieldTitle;
    }

    public void setTvFieldTitle(TextView IvInfoIcon) {
        this.tvFieldTitle = IvInfoIcon;
    }

}
