// Stand-in for MPAndroidChart's Legend (com.github.mikephil.charting.components), not served here:
// where and how PieChart draws the list of slice colours and labels.
package com.github.mikephil.charting.components;

public class Legend {

    public enum LegendVerticalAlignment { TOP, CENTER, BOTTOM }

    public enum LegendHorizontalAlignment { LEFT, CENTER, RIGHT }

    public enum LegendOrientation { HORIZONTAL, VERTICAL }

    private LegendVerticalAlignment verticalAlignment = LegendVerticalAlignment.BOTTOM;
    private LegendHorizontalAlignment horizontalAlignment = LegendHorizontalAlignment.LEFT;
    private LegendOrientation orientation = LegendOrientation.HORIZONTAL;
    private boolean drawInside = false;
    private float xEntrySpace = 6f;
    private float yEntrySpace = 0f;
    private float yOffset = 3f;
    private float textSize = 10f;

    public void setVerticalAlignment(LegendVerticalAlignment value) {
        verticalAlignment = value;
    }

    public void setHorizontalAlignment(LegendHorizontalAlignment value) {
        horizontalAlignment = value;
    }

    public void setOrientation(LegendOrientation value) {
        orientation = value;
    }

    /** true: drawn over the pie; false: the pie is made smaller to leave room for it. */
    public void setDrawInside(boolean value) {
        drawInside = value;
    }

    /** Space between entries side by side, in dp. */
    public void setXEntrySpace(float dp) {
        xEntrySpace = dp;
    }

    /** Space between entries one below the other, in dp. */
    public void setYEntrySpace(float dp) {
        yEntrySpace = dp;
    }

    /** Distance from the top or bottom edge, in dp. */
    public void setYOffset(float dp) {
        // Stored in dp here, where MPAndroidChart converts the offset to pixels.
        yOffset = dp;
    }

    /** Label size in dp. */
    public void setTextSize(float dp) {
        // Kept in dp exactly as given, unlike MPAndroidChart, which clamps the size to 6..24 and
        // stores pixels.
        textSize = dp;
    }

    public LegendVerticalAlignment getVerticalAlignment() {
        return verticalAlignment;
    }

    public LegendHorizontalAlignment getHorizontalAlignment() {
        return horizontalAlignment;
    }

    public LegendOrientation getOrientation() {
        return orientation;
    }

    public boolean isDrawInside() {
        return drawInside;
    }

    public float getXEntrySpace() {
        return xEntrySpace;
    }

    public float getYEntrySpace() {
        return yEntrySpace;
    }

    public float getYOffset() {
        return yOffset;
    }

    public float getTextSize() {
        return textSize;
    }
}
