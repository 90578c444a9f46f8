/*
 * Converts between one grade-template CSV row and the grade book objects it describes. On export
 * the setters take typed values of a category and one of its items, and getValues turns them into
 * text: weights through number, the calculation mode into a word, the date through parseDate. On
 * import the fields are filled from the cells, and getCategory and getItem build fresh
 * GradeCategory and GradableItem objects from them, leaving ids and the item's category link to
 * the caller.
 */
package com.cytetec.app.domain.backup.model;

import com.cytetec.app.domain.database.orm.model.gradebook.GradableItem;
import com.cytetec.app.domain.database.orm.model.gradebook.GradeCategory;

/**
 * One row of a grade book template CSV: a grade category and one of its gradable items. On import
 * each row gives back the category and the item (getCategory, getItem), still without ids.
 */
public class GradeTemplateExportModel extends BaseExportModel {

    /**
     * Calculation mode 0 is written as this word; GradeTemplateImporterExporter reads any other
     * text as mode 1.
     */
    public static final String CALCULATION_MODE_PERCENT = "Percent";
    /**
     * Written for every calculation mode other than 0, not only for 1.
     */
    public static final String CALCULATION_MODE_POINTS = "Points";

    /**
     * Header row; getValues and GradeTemplateImporterExporter.read use this order.
     */
    public static final String[] COLUMNS = {
            "Category",
            "Category Weight",
            "Calculation Mode",
            "Item",
            "Item Weight",
            "Max Grade",
            "Date",
            "Description"
    };

    private String categoryTitle;
    /**
     * Written through number, so a weight of 40.0 becomes "40".
     */
    private float categoryWeight;
    private int calculationMode;
    private String gradeTitle;
    private float gradeWeight;
    private int maxGrade;
    /**
     * Epoch millis; 0 means no date and is written as an empty cell.
     */
    private long gradeDate;
    private String gradeDescription;

    public GradeTemplateExportModel() {
    }

    @Override
    public String[] getValues() {
        return new String[]{
                text(categoryTitle),
                number(categoryWeight),
                calculationMode == 0 ? CALCULATION_MODE_PERCENT : CALCULATION_MODE_POINTS,
                text(gradeTitle),
                number(gradeWeight),
                String.valueOf(maxGrade),
                parseDate(gradeDate),
                text(gradeDescription)
        };
    }

    /**
     * A new category with this row's title, weight (as percent) and calculation mode.
     */
    public GradeCategory getCategory() {
        // Each call returns a new object, so several rows with the same category title give
        // separate categories unless the caller matches them by title.
        GradeCategory category = new GradeCategory();
        category.setTitle(categoryTitle);
        category.setPercent(categoryWeight);
        category.setCalculationMode(calculationMode);
        return category;
    }

    /**
     * A new gradable item with this row's title, weight, maximum grade, date and description. Its
     * category id is left for the caller to set.
     */
    public GradableItem getItem() {
        // A new object on each call, sharing no state with this model afterwards.
        GradableItem item = new GradableItem();
        item.setTitle(gradeTitle);
        item.setWeight(gradeWeight);
        item.setMaximumGrade(maxGrade);
        // The date goes in unchanged as epoch millis.
        item.setDate(gradeDate);
        item.setItemDescription(gradeDescription);
        return item;
    }

    public String getCategoryTitle() {
        return categoryTitle;
    }

    public void setCategoryTitle(String categoryTitle) {
        this.categoryTitle = categoryTitle;
    }

    public float getCategoryWeight() {
        return categoryWeight;
    }

    public void setCategoryWeight(float categoryWeight) {
        this.categoryWeight = categoryWeight;
    }

    public int getCalculationMode() {
        return calculationMode;
    }

    public void setCalculationMode(int calculationMode) {
        this.calculationMode = calculationMode;
    }

    public String getGradeTitle() {
        return gradeTitle;
    }

    public void setGradeTitle(String gradeTitle) {
        this.gradeTitle = gradeTitle;
    }

    public float getGradeWeight() {
        return gradeWeight;
    }

    public void setGradeWeight(float gradeWeight) {
        this.gradeWeight = gradeWeight;
    }

    public int getMaxGrade() {
        return maxGrade;
    }

    public void setMaxGrade(int maxGrade) {
        this.maxGrade = maxGrade;
    }

    public long getGradeDate() {
        return gradeDate;
    }

    public void setGradeDate(long gradeDate) {
        this.gradeDate = gradeDate;
    }

    public String getGradeDescription() {
        return gradeDescription;
    }

    public void setGradeDescription(String gradeDescription) {
        this.gradeDescription = gradeDescription;
    }

    @Override
    public String toString() {
        return "GradeTemplateExportModel{" +
                "categoryTitle='" + categoryTitle + '\'' +
                ", categoryWeight=" + categoryWeight +
                ", calculationMode=" + calculationMode +
                ", gradeTitle='" + gradeTitle + '\'' +
                ", gradeWeight=" + gradeWeight +
                ", maxGrade=" + maxGrade +
                ", gradeDate=" + gradeDate +
                ", gradeDescription='" + gradeDescription + '\'' +
                '}';
    }
}
