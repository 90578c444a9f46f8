/*
 * Wraps a single image view for a preset item, which is stored and returned as given.
 */
package com.cytetec.app.ui.cell;

import android.widget.ImageView;

public class PresetCell {

    private ImageView ivImageView;

    public ImageView getIvImageView() {
        return ivImageView;
    }

    public void setIvImageView(ImageView ivImageView) {
        this.ivImageView = ivImageView;
    }

}
