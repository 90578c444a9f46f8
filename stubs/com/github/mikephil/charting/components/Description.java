// Stand-in for MPAndroidChart's Description (com.github.mikephil.charting.components), not served
// here: whether the chart shows a description (the app only turns it off; no text is ever set).
package com.github.mikephil.charting.components;

public class Description {

    private boolean enabled = true;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
