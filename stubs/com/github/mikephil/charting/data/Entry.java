// Stand-in for MPAndroidChart's Entry (com.github.mikephil.charting.data), not served here: one
// value of a chart.
package com.github.mikephil.charting.data;

public class Entry {

    private float y;

    public Entry(float y) {
        this.y = y;
    }

    public float getY() {
        return y;
    }
}
