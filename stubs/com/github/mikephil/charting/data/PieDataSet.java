// Stand-in for MPAndroidChart's PieDataSet (com.github.mikephil.charting.data), not served here:
// the slices of a pie with their colours (used in turn), the gap between slices and how far a
// highlighted slice moves out.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PieDataSet {

    private static final int DEFAULT_COLOR = 0xFF8CEAFF;

    private final List<PieEntry> entries;
    private final String label;
    private final List<Integer> colors = new ArrayList<>();
    private float sliceSpace = 0f;
    private float selectionShift = 18f;

    public PieDataSet(List<PieEntry> entries, String label) {
        this.entries = entries == null ? new ArrayList<PieEntry>() : new ArrayList<>(entries);
        this.label = label;
        colors.add(DEFAULT_COLOR);
    }

    /** Space between slices, in dp. */
    public void setSliceSpace(float dp) {
        // The 0..20 clamp matches MPAndroidChart, but the value stays in dp here, where the
        // library stores pixels.
        sliceSpace = Math.max(0f, Math.min(20f, dp));
    }

    /** How far a highlighted slice moves out, in dp. */
    public void setSelectionShift(float dp) {
        selectionShift = dp;
    }

    public void setColors(List<Integer> colors) {
        this.colors.clear();
        // A null or empty list falls back to the default colour here, while MPAndroidChart keeps
        // the list as given.
        if (colors != null) this.colors.addAll(colors);
        if (this.colors.isEmpty()) this.colors.add(DEFAULT_COLOR);
    }

    public String getLabel() {
        return label;
    }

    public List<PieEntry> getEntries() {
        return Collections.unmodifiableList(entries);
    }

    public int getEntryCount() {
        return entries.size();
    }

    /** The colour of slice index; colours repeat when there are fewer colours than slices. */
    public int getColor(int index) {
        return colors.get(index % colors.size());
    }

    public float getSliceSpace() {
        return sliceSpace;
    }

    public float getSelectionShift() {
        return selectionShift;
    }

    public float getValueSum() {
        float sum = 0f;
        for (PieEntry e : entries) sum += Math.abs(e.getValue());
        return sum;
    }
}
