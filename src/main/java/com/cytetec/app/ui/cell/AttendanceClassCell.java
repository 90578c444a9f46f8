/*
 * Keeps a single text view reference for a class row, which is set and read back unchanged.
 */
package com.cytetec.app.ui.cell;

import android.widget.TextView;

public class AttendanceClassCell {

    private TextView tvClassName;

    public TextView getTvClassName() {
        return tvClassName;
    }

    public void setTvClassName(TextView tvClassName) {
        this.tvClassName = tvClassName;
    }

}
