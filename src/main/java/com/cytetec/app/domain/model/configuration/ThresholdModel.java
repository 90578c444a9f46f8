package com.cytetec.app.domain.model.configuration;

/**
 * Holder for one threshold, an int value with its id string, with no range checks.
 */
public class ThresholdModel {
    private int ThresholdValue;
    private String ThresholdID;

    public int getThresholdValue() {
        return ThresholdValue;
    }

    public void setThresholdValue(int thresholdValue) {
        ThresholdValue = thresholdValue;
    }

    public String getThresholdID() {
        return ThresholdID;
    }

    public void setThresholdID(String thresholdID) {
        ThresholdID = thresholdID;
    }
}
