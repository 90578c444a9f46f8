// Stand-in for MPAndroidChart's PieData (com.github.mikephil.charting.data), not served here: a
// pie's data set and how its value labels are written (formatter, size, colour).
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.formatter.IValueFormatter;

public class PieData {

    private final PieDataSet dataSet;
    private IValueFormatter valueFormatter;
    private float valueTextSize = 13f;
    private int valueTextColor = 0xFF000000;

    public PieData(PieDataSet dataSet) {
        this.dataSet = dataSet;
    }

    public PieDataSet getDataSet() {
        return dataSet;
    }

    public void setValueFormatter(IValueFormatter formatter) {
        this.valueFormatter = formatter;
    }

    /** Size of the value labels, in dp. */
    public void setValueTextSize(float dp) {
        // Stored here in dp and not passed to the data set, unlike MPAndroidChart, which sets it
        // on each data set in pixels.
        this.valueTextSize = dp;
    }

    public void setValueTextColor(int color) {
        this.valueTextColor = color;
    }

    public IValueFormatter getValueFormatter() {
        return valueFormatter;
    }

    public float getValueTextSize() {
        return valueTextSize;
    }

    public int getValueTextColor() {
        return valueTextColor;
    }
}
