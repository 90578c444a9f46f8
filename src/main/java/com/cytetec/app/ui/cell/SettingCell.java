/*
 * Keeps the icon, title and description views of one settings row. The setters store each
 * reference and the getters return it. No view is inflated, looked up or styled here, so a field
 * stays null until its setter is called.
 */
package com.cytetec.app.ui.cell;

import android.widget.ImageView;
import android.widget.TextView;

public class SettingCell {


    private ImageView ivSettingIcon;
    private TextView tvSettingTitle;
    private TextView tvSettingDescription;


    public void setIvSettingIcon(ImageView ivSettingIcon) {
        this.ivSettingIcon = ivSettingIcon;
    }

    public ImageView getIvSettingIcon() {
        return ivSettingIcon;
    }

    public TextView getTvSettingTitle() {
        return tvSettingTitle;
    }

    public void setTvSettingTitle(TextView tvSettingTitle) {
        this.tvSettingTitle = tvSettingTitle;
    }

    public TextView getTvSettingDescription() {
        return tvSettingDescription;
    }

    public void setTvSettingDescription(TextView tvSettingDescription) {
        this.tvSettingDescription = tvSettingDescription;
    }

}
