/*
 * Stores one text view for a file row's title and returns it unchanged.
 */
package com.cytetec.app.ui.cell;

import android.widget.TextView;

public class FileCell {


    private TextView tvFileTitle;


    public TextView getTvFileTitle() {
        return tvFileTitle;
    }

    public void setTvFileTitle(TextView tvFileTitle) {
        this.tvFileTitle = tvFileTitle;
    }

}
