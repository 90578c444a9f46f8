/*
 * Pairs a grade level name with the numeric lower bound of its range; the class only stores and
 * returns the two values.
 */
package com.cytetec.app.domain.model;

public class OverallGradeViewModel {
    double LowerBound;
    String GradeLevelName;

    public double getLowerBound() {
        return LowerBound;
    }

    public void setLowerBound(double lowerBound) {
        LowerBound = lowerBound;
    }

    public String getGradeLevelName() {
        return GradeLevelName;
    }

    public void setGradeLevelName(String gradeLevelName) {
        GradeLevelName = gradeLevelName;
    }
}
