// Stand-in for MPAndroidChart's Highlight (com.github.mikephil.charting.highlight), not served here:
// names a highlighted slice by its index in the data set.
package com.github.mikephil.charting.highlight;

public class Highlight {

    private final int entryIndex;

    public Highlight(int entryIndex) {
        this.entryIndex = entryIndex;
    }

    public int getEntryIndex() {
        return entryIndex;
    }
}
