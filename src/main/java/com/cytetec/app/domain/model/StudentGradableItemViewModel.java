/*
 * Holds one graded item's title, grade, weight and total grade; the category view model keeps a
 * list of these. The grade is a double, while weight and total are floats that default to zero
 * when unset.
 */
package com.cytetec.app.domain.model;

public class StudentGradableItemViewModel {
    double Grade;
    String Title;
    float Weight;
    float TotalGrade;

    public double getGrade() {
        return Grade;
    }

    public void setGrade(double grade) {
        Grade = grade;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public float getWeight() {
        return Weight;
    }

    public void setWeight(float weight) {
        Weight = weight;
    }

    public float getTotalGrade() {
        return TotalGrade;
    }

    public void setTotalGrade(float totalGrade) {
        TotalGrade = totalGrade;
    }
}
