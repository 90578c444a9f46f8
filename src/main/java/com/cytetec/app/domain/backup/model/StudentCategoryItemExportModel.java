/*
 * Carries one row of a grade category joined with one gradable item, filled through its setters.
 * GradesModelList builds GradeCategory and GradableItem objects from a list of such rows; the
 * category fields repeat on every row of the same category, while the item fields describe only
 * this row's item and may be absent.
 */
package com.cytetec.app.domain.backup.model;

/**
 * A grade category of a classroom together with one of its gradable items, as read for the
 * grades export (GradableItemDao.getCategoriesWithItems). Ids are tk ids.
 */
public class StudentCategoryItemExportModel {

    /**
     * Category tk id; GradesModelList groups rows by it and reads the other category fields only
     * from the first row with a given id.
     */
    private String gradeCategoryId;
    private String gradeCategoryTitle;
    /**
     * The category's weight, passed to the GradeCategory constructor and shown in the grades
     * header with a percent sign.
     */
    private float gradeCategoryPercent;
    /**
     * Copied onto the rebuilt GradeCategory through setAutoDistributedWeights.
     */
    private boolean gradeCategoryAutoDistributedWeights;
    private int gradeCategoryCalculationMode;
    /**
     * May be null, in which case GradesModelList adds the category without an item; repeated ids
     * after the first are ignored.
     */
    private String gradableItemId;
    private String gradableItemTitle;
    /**
     * Shown in parentheses after the item's column title, for example (10).
     */
    private int gradableItemMaximumGrade;
    private float gradableItemWeight;

    /**
     * Every field starts as null, 0 or false until its setter runs.
     */
    public StudentCategoryItemExportModel() {
    }

    public String getGradeCategoryId() {
        return gradeCategoryId;
    }

    public void setGradeCategoryId(String gradeCategoryId) {
        this.gradeCategoryId = gradeCategoryId;
    }

    public String getGradeCategoryTitle() {
        return gradeCategoryTitle;
    }

    public void setGradeCategoryTitle(String gradeCategoryTitle) {
        this.gradeCategoryTitle = gradeCategoryTitle;
    }

    public float getGradeCategoryPercent() {
        return gradeCategoryPercent;
    }

    public void setGradeCategoryPercent(float gradeCategoryPercent) {
        this.gradeCategoryPercent = gradeCategoryPercent;
    }

    public boolean isGradeCategoryAutoDistributedWeights() {
        return gradeCategoryAutoDistributedWeights;
    }

    public void setGradeCategoryAutoDistributedWeights(boolean gradeCategoryAutoDistributedWeights) {
        this.gradeCategoryAutoDistributedWeights = gradeCategoryAutoDistributedWeights;
    }

    public int getGradeCategoryCalculationMode() {
        return gradeCategoryCalculationMode;
    }

    public void setGradeCategoryCalculationMode(int gradeCategoryCalculationMode) {
        this.gradeCategoryCalculationMode = gradeCategoryCalculationMode;
    }

    public String getGradableItemId() {
        return gradableItemId;
    }

    public void setGradableItemId(String gradableItemId) {
        this.gradableItemId = gradableItemId;
    }

    public String getGradableItemTitle() {
        return gradableItemTitle;
    }

    public void setGradableItemTitle(String gradableItemTitle) {
        this.gradableItemTitle = gradableItemTitle;
    }

    public int getGradableItemMaximumGrade() {
        return gradableItemMaximumGrade;
    }

    public void setGradableItemMaximumGrade(int gradableItemMaximumGrade) {
        this.gradableItemMaximumGrade = gradableItemMaximumGrade;
    }

    public float getGradableItemWeight() {
        return gradableItemWeight;
    }

    public void setGradableItemWeight(float gradableItemWeight) {
        this.gradableItemWeight = gradableItemWeight;
    }

    /**
     * For logging; null text fields show as null.
     */
    @Override
    public String toString() {
        return "StudentCategoryItemExportModel{" +
                "gradeCategoryId='" + gradeCategoryId + '\'' +
                ", gradeCategoryTitle='" + gradeCategoryTitle + '\'' +
                ", gradeCategoryPercent=" + gradeCategoryPercent +
                ", gradeCategoryAutoDistributedWeights=" + gradeCategoryAutoDistributedWeights +
                ", gradeCategoryCalculationMode=" + gradeCategoryCalculationMode +
                ", gradableItemId='" + gradableItemId + '\'' +
                ", gradableItemTitle='" + gradableItemTitle + '\'' +
                ", gradableItemMaximumGrade=" + gradableItemMaximumGrade +
                ", gradableItemWeight=" + gradableItemWeight +
                '}';
    }
}
