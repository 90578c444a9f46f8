/*
 * Holds the views of one class row: an image, a class code label, a name label, a second centered
 * code label and a float menu image. Setters store references and getters return them, and nothing
 * else happens here.
 */
package com.cytetec.app.ui.cell;

import android.widget.ImageView;
import android.widget.TextView;

public class ClassCell {

    private ImageView ivClassImage;
    private TextView tvClassCode;
    private TextView tvClassName;
    private TextView tvClassCodeCentered;
    private ImageView ivClassFloatMenu;

    /**
     * This getter is named getIbClassFloatMenu but returns ivClassFloatMenu, the same field that
     * setIVClassOverFlowMenu writes, so the two together are the accessor pair for the float menu
     * image.
     */
    public ImageView getIbClassFloatMenu() {
        return ivClassFloatMenu;
    }

    public void setIVClassOverFlowMenu(ImageView IvInfoIcon) {
        this.ivClassFloatMenu = IvInfoIcon;
    }

    public ImageView getIvClassImage() {
        return ivClassImage;
    }

    public void setIvClassImage(ImageView ivClassImage) {
        this.ivClassImage = ivClassImage;
    }

    public TextView getTvClassCode() {
        return tvClassCode;
    }

    public void setTvClassCode(TextView tvClassCode) {
        this.tvClassCode = tvClassCode;
    }

    public TextView getTvClassName() {
        return tvClassName;
    }

    public void setTvClassName(TextView tvClassName) {
        this.tvClassName = tvClassName;
    }

    public TextView getTvClassCodeCentered() {
        return tvClassCodeCentered;
    }

    public void setTvClassCodeCentered(TextView tvClassCodeCentered) {
        this.tvClassCodeCentered = tvClassCodeCentered;
    }

}
