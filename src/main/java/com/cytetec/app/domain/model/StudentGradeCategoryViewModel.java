/*
 * Describes one grade category: its title, weight, calculation mode and grade, and the list of
 * items graded within it. The grade is a boxed Float, so it can be left null, unlike the weight
 * and mode, which default to zero. The item list is stored as given, not copied.
 */
package com.cytetec.app.domain.model;

import java.util.List;

public class StudentGradeCategoryViewModel {
    Float Grade;
    String Title;
    float Weight;
    int CalculationMode;
    List<StudentGradableItemViewModel> GradableItems;

    public Float getGrade() {
        return Grade;
    }

    public void setGrade(Float grade) {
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

    public int getCalculationMode() {
        return CalculationMode;
    }

    public void setCalculationMode(int calculationMode) {
        CalculationMode = calculationMode;
    }

    public List<StudentGradableItemViewModel> getGradableItems() {
        return GradableItems;
    }

    public void setGradableItems(List<StudentGradableItemViewModel> gradableItems) {
        GradableItems = gradableItems;
    }
}
