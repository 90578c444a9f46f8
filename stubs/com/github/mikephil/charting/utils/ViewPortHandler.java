// Stand-in for MPAndroidChart's ViewPortHandler (com.github.mikephil.charting.utils), not served
// here: the area of the chart view the data is drawn in, handed to value formatters.
package com.github.mikephil.charting.utils;

import android.graphics.RectF;

public class ViewPortHandler {

    private final RectF contentRect = new RectF();

    public void setContentRect(float left, float top, float right, float bottom) {
        contentRect.set(left, top, right, bottom);
    }

    public RectF getContentRect() {
        // Returns a copy, while MPAndroidChart hands out its own rectangle.
        return new RectF(contentRect);
    }
}
