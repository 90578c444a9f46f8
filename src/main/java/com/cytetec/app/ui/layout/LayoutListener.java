package com.cytetec.app.ui.layout;

/**
 * The sizes a student cell takes from the seating chart it sits in, at the chart's zoom
 * (StudentViewHolder.scale).
 */
public interface LayoutListener {

    /**
     * The width of a cell at the current zoom, in pixels.
     */
    int getChildWidth();

    /**
     * The height of a cell at the current zoom, in pixels.
     */
    int getChildHeight();

    /**
     * 1 is the cell's normal size; 1.5 draws it at 150%.
     */
    float getZoomScale();

    /**
     * How far the positive behaviour counter moves down so the zoomed views above it do not cover
     * it, in pixels; 0 at zoom 1.
     */
    float getTopMarginPositiveBehavior();

    /**
     * The same for the negative behaviour counter.
     */
    float getTopMarginNegativeBehavior();
}
