/*
 * Turns a student's grades into per-category scores, an overall total on a 0–100 scale, a grade
 * level and a per-category display string. Grades are grouped by the category id of their item.
 * Each category scores either by weighted item ratios (modes 0 and 2) or by summed points (mode
 * 1), and that score is scaled by the category percent and added to the total. The total is
 * normalised against the percents of the graded categories and then matched to a grade type by
 * lower bound. Set isPointBase and maxGrade before either GetStudent method runs, because they
 * steer that match.
 */
package com.cytetec.app.domain.utill;

import com.cytetec.app.domain.database.orm.model.gradebook.GradableItem;
import com.cytetec.app.domain.database.orm.model.gradebook.Grade;
import com.cytetec.app.domain.database.orm.model.gradebook.GradeCategory;
import com.cytetec.app.domain.model.GradeTypeRunTime;
import com.cytetec.app.domain.model.OverallGradeViewModel;
import com.cytetec.app.domain.model.StudentGradableItemViewModel;
import com.cytetec.app.domain.model.StudentGradeCategoryViewModel;
import com.cytetec.app.domain.model.StudentGradeDetailsViewModel;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;

public class Calculation {
    /**
     * Shared by every caller. When true, grade levels are matched against a point value derived
     * from maxGrade rather than against the percent total.
     */
    private static boolean isPointBase;
    /**
     * Top of the point scale, read only when isPointBase is true. For example, 4 turns a total of
     * 75 into 3.0 points.
     */
    private static float maxGrade;

    public static boolean isIsPointBase() {
        return isPointBase;
    }

    public static void setIsPointBase(boolean isPointBase) {
        Calculation.isPointBase = isPointBase;
    }

    public static float getMaxGrade() {
        return maxGrade;
    }

    public static void setMaxGrade(float maxGrade) {
        Calculation.maxGrade = maxGrade;
    }

    /**
     * Mean of the raw grade values, rounded to two decimals. For example, 7, 8 and 10 give 8.33.
     * An empty list returns 0 instead of dividing by zero.
     */
    public static float getAverage(List<Grade> grades) {
        float sum = 0;
        if (grades.size() > 0) {

            for (int i = 0; i < grades.size(); i++) {
                sum += grades.get(i).getGradeValue();
            }
            return format(sum / grades.size());
        } else {
            return 0;
        }
    }

    /**
     * Builds the full breakdown from a flat grade list: one view per category in the given order,
     * each with its score and item rows, then the normalised total and the grade level. A category
     * with no counted grades gets a null grade and adds nothing to the total.
     */
    public static StudentGradeDetailsViewModel GetStudentDetailedGrade(List<Grade> selectedGrades, List<GradeCategory> selectedCategories, List<GradeTypeRunTime> gradeTypes) {
        StudentGradeDetailsViewModel viewModel = new StudentGradeDetailsViewModel();
        viewModel.setStudentGradeLevel("");
        viewModel.setStudentTotalGrade(null);
        // Summed percent of the distinct categories that appear in the grades. It is deduplicated
        // through a HashSet, so it relies on GradeCategory equality, and categories without grades
        // do not count.
        float sumPercent = Sum(get(selectedGrades));
        List<StudentGradeCategoryViewModel> studentGradeCategories = new ArrayList<>();
        Float studentTotalGrade = 0f;
        for (GradeCategory selectedCategory : selectedCategories) {

            StudentGradeCategoryViewModel view = new StudentGradeCategoryViewModel();
            view.setTitle(selectedCategory.getTitle());
            view.setWeight(selectedCategory.getPercent());
            view.setCalculationMode(selectedCategory.getCalculationMode());
            view.setGradableItems(new ArrayList<StudentGradableItemViewModel>());
            // Counted grades for this category; in modes 0 and 2, zero-weight items are left out.
            List<Grade> categoryGrades = getGrades(selectedGrades, selectedCategory.getTkId(), selectedCategory.getCalculationMode());

            if (categoryGrades.size() > 0) {

                float weight = 0;
                List<GradableItem> gradableItems = getGradableItems(selectedGrades, selectedCategory.getTkId());

                // Based on weight
                if (selectedCategory.getCalculationMode() == 0) {

                    // Sum of the weights of every graded item in the category. Example: items with
                    // max 10, weight 2, graded 8 and max 20, weight 3, graded 10 give weight 5.
                    // Percent is then 0.8*0.4 + 0.5*0.6 = 0.62, so with a category percent of 50
                    // the category adds 31.
                    weight = getTotalWeights(selectedGrades, selectedCategory.getTkId());
                    float percent = 0;

                    for (Grade categoryGrade : categoryGrades) {
                        percent += (categoryGrade.getGradeValue() / categoryGrade.getGradableItem().getMaximumGrade()) * (categoryGrade.getGradableItem().getWeight() / weight);

                    }

                    view.setGrade(format(percent * selectedCategory.getPercent()));
                    studentTotalGrade += percent * selectedCategory.getPercent();
                }

                // Total based on total points
                else if (selectedCategory.getCalculationMode() == 1) {
                    // Points earned over points possible for the graded items. For example, 8 + 15
                    // out of 10 + 20 gives 23 / 30 = 0.767, so a 40 percent category adds 30.67.
                    int sumGradableItems = SumMaximumGrade(gradableItems);
                    float percent = SumGradeValue(categoryGrades) / sumGradableItems;
                    float value = percent * selectedCategory.getPercent();
                    view.setGrade(format(value));
                    studentTotalGrade += (percent * selectedCategory.getPercent());
                }

                // Based on total percent
                else if (selectedCategory.getCalculationMode() == 2) {

                    float sumWeights = SumWeight(gradableItems);
                    // Reciprocal of the summed item weights. Each item then contributes its ratio
                    // times its share of the category weight, the same proportion as in mode 0.
                    weight = 1f / sumWeights;
                    float percent = 0;

                    for (Grade categoryGrade : categoryGrades) {
                        percent += (categoryGrade.getGradeValue() / categoryGrade.getGradableItem().getMaximumGrade()) * categoryGrade.getGradableItem().getWeight() * weight;
                    }

                    view.setGrade(format(percent * selectedCategory.getPercent()));
                    studentTotalGrade += (percent * selectedCategory.getPercent());
                }
            } else {
                view.setGrade(null);
            }


            // Item rows come from every grade in the category, including zero-weight items left
            // out of categoryGrades. Such rows find no match below and show 0.
            List<GradableItem> viewGradableItems = GetGradableItems(selectedGrades, selectedCategory.getTkId());
            for (GradableItem viewGradableItem : viewGradableItems) {

                StudentGradableItemViewModel item = new StudentGradableItemViewModel();
                item.setTitle(viewGradableItem.getTitle());
                item.setTotalGrade(viewGradableItem.getMaximumGrade());
                item.setWeight(viewGradableItem.getWeight());
                Grade itemGrade = getGrade(categoryGrades, viewGradableItem.getTkId());
                item.setGrade(itemGrade != null ? itemGrade.getGradeValue() : 0);
                view.getGradableItems().add(item);
            }
            if (view.getGrade() != null)
                view.setGrade(format(view.getGrade()));
            studentGradeCategories.add(view);
        }
        if (studentTotalGrade != null) {
            // The whole condition reduces to sumPercent != 100. When no category has grades,
            // sumPercent is 0, which gives 0/0 = NaN; callers read NaN as no total.
            if (sumPercent < 100 || (sumPercent > 100 && sumPercent != 0)) {
                // Rescales the total to the categories that have grades. For example, percents 30
                // and 40 that earn 24 and 20 give 100 * 44 / 70 = 62.86.
                studentTotalGrade = 100 * studentTotalGrade / sumPercent;
            }
            viewModel.setStudentTotalGrade(format(studentTotalGrade));
        }
        if (isPointBase) {
            // Converts the 0–100 total to the point scale; for example, 75 with maxGrade 4 gives
            // 3.0.
            float gradePoint = studentTotalGrade / 100 * maxGrade;
            // Assumes gradeTypes ascend by lower bound. The first type whose bound exceeds the
            // value selects the type before it, and reaching the last index selects the last type.
            // With bounds 0, 60 and 80, a value of 72 stops at index 2 and picks index 1, while 85
            // never breaks and picks index 2. An empty list leaves the level empty.
            for (int i = 0; i < gradeTypes.size(); i++) {
                if (gradeTypes.get(i).getLowerBound() > gradePoint && i > 0) {
                    viewModel.setStudentGradeLevel(gradeTypes.get(i - 1).getGradeLevel());
                    break;
                }

                if (i == gradeTypes.size() - 1) {
                    viewModel.setStudentGradeLevel(gradeTypes.get(i).getGradeLevel());
                }
            }
        } else {
            // Same lookup as the point-based branch, but applied to the percent total directly.
            for (int i = 0; i < gradeTypes.size(); i++) {
                // The i > 0 guard keeps a total below the first bound from reading get(-1).
                if (gradeTypes.get(i).getLowerBound() > studentTotalGrade && i > 0) {
                    viewModel.setStudentGradeLevel(gradeTypes.get(i - 1).getGradeLevel());
                    break;
                }

                if (i == gradeTypes.size() - 1) {
                    viewModel.setStudentGradeLevel(gradeTypes.get(i).getGradeLevel());
                }
            }
        }
        viewModel.setStudentGradeCategories(studentGradeCategories);
        return viewModel;
    }

    /**
     * Same computation as GetStudentDetailedGrade, fed from the values of an item-to-grade map;
     * the keys are never read. Here the total is a primitive float, so the total is always
     * formatted and set.
     */
    public static StudentGradeDetailsViewModel GetStudentGrade(HashMap<GradableItem, Grade> selectedGrades, List<GradeCategory> selectedCategories, List<GradeTypeRunTime> gradeTypes) {
        StudentGradeDetailsViewModel viewModel = new StudentGradeDetailsViewModel();
        viewModel.setStudentGradeLevel("");
        viewModel.setStudentTotalGrade(null);
        List<Grade> grades = new ArrayList<>();
        for (Grade grade : selectedGrades.values()) {
            grades.add(grade);
        }
        float sumPercent = Sum(get(grades));
        List<StudentGradeCategoryViewModel> studentGradeCategories = new ArrayList<>();
        float studentTotalGrade = 0f;
        for (GradeCategory selectedCategory : selectedCategories) {

            StudentGradeCategoryViewModel view = new StudentGradeCategoryViewModel();
            view.setTitle(selectedCategory.getTitle());
            view.setWeight(selectedCategory.getPercent());
            view.setCalculationMode(selectedCategory.getCalculationMode());
            view.setGradableItems(new ArrayList<StudentGradableItemViewModel>());
            List<Grade> categoryGrades = getGrades(grades, selectedCategory.getTkId(), selectedCategory.getCalculationMode());

            if (categoryGrades.size() > 0) {

                float weight = 0;
                List<GradableItem> gradableItems = getGradableItems(grades, selectedCategory.getTkId());

                // Based on weight
                if (selectedCategory.getCalculationMode() == 0) {

                    weight = getTotalWeights(grades, selectedCategory.getTkId());
                    float percent = 0;

                    for (Grade categoryGrade : categoryGrades) {
                        percent += (categoryGrade.getGradeValue() / categoryGrade.getGradableItem().getMaximumGrade()) * (categoryGrade.getGradableItem().getWeight() / weight);

                    }

                    view.setGrade(format(percent * selectedCategory.getPercent()));
                    studentTotalGrade += percent * selectedCategory.getPercent();
                }

                // Total based on total points
                else if (selectedCategory.getCalculationMode() == 1) {
                    int sumGradableItems = SumMaximumGrade(gradableItems);
                    float percent = SumGradeValue(categoryGrades) / sumGradableItems;
                    float value = percent * selectedCategory.getPercent();
                    view.setGrade(format(value));
                    studentTotalGrade += (percent * selectedCategory.getPercent());
                }

                // Based on total percent
                else if (selectedCategory.getCalculationMode() == 2) {
                    float sumWeights = SumWeight(gradableItems);
                    weight = 1f / sumWeights;
                    float percent = 0;

                    for (Grade categoryGrade : categoryGrades) {
                        percent += (categoryGrade.getGradeValue() / categoryGrade.getGradableItem().getMaximumGrade()) * categoryGrade.getGradableItem().getWeight() * weight;
                    }

                    view.setGrade(format(percent * selectedCategory.getPercent()));
                    studentTotalGrade += (percent * selectedCategory.getPercent());
                }
            } else {
                view.setGrade(null);
            }


            List<GradableItem> viewGradableItems = GetGradableItems(grades, selectedCategory.getTkId());
            for (GradableItem viewGradableItem : viewGradableItems) {

                StudentGradableItemViewModel item = new StudentGradableItemViewModel();
                item.setTitle(viewGradableItem.getTitle());
                item.setTotalGrade(viewGradableItem.getMaximumGrade());
                item.setWeight(viewGradableItem.getWeight());
                Grade itemGrade = getGrade(categoryGrades, viewGradableItem.getTkId());
                item.setGrade(itemGrade != null ? itemGrade.getGradeValue() : 0);
                view.getGradableItems().add(item);
            }
            if (view.getGrade() != null)
                view.setGrade(format(view.getGrade()));
            studentGradeCategories.add(view);
        }

        if (sumPercent < 100 || (sumPercent > 100 && sumPercent != 0)) {
            studentTotalGrade = 100 * studentTotalGrade / sumPercent;
        }
        viewModel.setStudentTotalGrade(format(studentTotalGrade));
        // Uses the point or percent scale according to the shared isPointBase flag, which must
        // already hold the caller's setting.
        if (isPointBase) {
            float gradePoint = studentTotalGrade / 100 * maxGrade;
            for (int i = 0; i < gradeTypes.size(); i++) {
                // The i > 0 guard keeps a grade point below the first bound from reading get(-1).
                if (gradeTypes.get(i).getLowerBound() > gradePoint && i > 0) {
                    viewModel.setStudentGradeLevel(gradeTypes.get(i - 1).getGradeLevel());
                    break;
                }

                if (i == gradeTypes.size() - 1) {
                    viewModel.setStudentGradeLevel(gradeTypes.get(i).getGradeLevel());
                }
            }
        } else {
            for (int i = 0; i < gradeTypes.size(); i++) {
                if (gradeTypes.get(i).getLowerBound() > studentTotalGrade && i > 0) {
                    viewModel.setStudentGradeLevel(gradeTypes.get(i - 1).getGradeLevel());
                    break;
                }

                if (i == gradeTypes.size() - 1) {
                    viewModel.setStudentGradeLevel(gradeTypes.get(i).getGradeLevel());
                }
            }
        }
        viewModel.setStudentGradeCategories(studentGradeCategories);
        return viewModel;
    }
    /**
     * Renders the value with at most two fraction digits and parses it back, so 62.857 becomes
     * 62.86.
     */
    private static float format(double grade) {
        String s = "##.##";
        DecimalFormat decimalFormat = new DecimalFormat(s);
        String format = decimalFormat.format(grade);
        return Float.parseFloat(format);
    }

    /**
     * Rounds to two decimals through round, staying in float arithmetic.
     */
    public static float format(float grade) {
        return round(grade, 2);
    }

    public static float round(float value, int precision) {
        // Scale is 10^precision. With precision 2, 62.857 becomes 6285.7, Math.round gives 6286,
        // and dividing gives 62.86. Math.round on a float returns an int, so the scaled value has
        // to fit in int range.
        float scale = (long) Math.pow(10, precision);
        value *= scale;
        return Math.round(value) / scale;
    }

    /**
     * Drops the fraction when the value is whole, so 3.0 prints as 3 while 3.5 stays 3.5.
     */
    public static String getString(float grade) {
        if (grade == (int)grade) {
            return String.valueOf((int)grade);
        } else {
            return String.valueOf(grade);
        }
    }

    /**
     * Adds up category percents; fed the distinct categories from get, it forms the normalising
     * divisor.
     */
    private static float Sum(List<GradeCategory> categories) {
        float percent = 0;
        for (GradeCategory category : categories) {
            percent += category.getPercent();
        }
        return percent;
    }

    private static float SumGradeValue(List<Grade> grades) {
        float value = 0;
        for (Grade grade : grades) {
            value += grade.getGradeValue();
        }
        return value;
    }

    /**
     * Accumulates into an int, so the maxima are summed as whole numbers; this is the mode 1
     * denominator.
     */
    private static int SumMaximumGrade(List<GradableItem> gradableItems) {
        int value = 0;
        for (GradableItem gradableItem : gradableItems) {
            value += gradableItem.getMaximumGrade();
        }
        return value;
    }

    /**
     * Summed item weights, used as the mode 2 divisor; zero-weight items add nothing.
     */
    private static float SumWeight(List<GradableItem> gradableItems) {
        float weight = 0;
        for (GradableItem gradableItem : gradableItems) {
            weight += gradableItem.getWeight();
        }
        return weight;
    }

    /**
     * Returns the items of the grades in the category, one per grade in list order, so an item
     * graded twice appears twice. Drives the item rows of each category view.
     */
    private static List<GradableItem> GetGradableItems(List<Grade> grades, String categoryId) {
        List<GradableItem> gradableItems = new ArrayList<>();
        boolean flag = false;

        for (Grade grade : grades) {
            flag = grade.getGradableItem().getGradeCategory().getTkId().equals(categoryId);
            if (flag) {
                gradableItems.add(grade.getGradableItem());
            }
        }

        return gradableItems;
    }

    private static Float GetPercent(Float grade, float weight) {
        float formattedGrade = format((grade * weight) / 100);
        return formattedGrade;
    }

    private static List<OverallGradeViewModel> GetGradeLevels(long courseId) {
        List<OverallGradeViewModel> gradeLevels = new ArrayList<>();
        return gradeLevels;
    }

    /**
     * Collects each grade's category and removes duplicates with a HashSet, so the result does not
     * follow grade order.
     */
    private static List<GradeCategory> get(List<Grade> grades) {
        ArrayList<GradeCategory> gc = new ArrayList<>();
        for (Grade grade : grades) {
            gc.add(grade.getGradableItem().getGradeCategory());
        }
        return new ArrayList<>(new HashSet<>(gc));
    }

    /**
     * Mode 1 keeps every grade in the category because points count whatever the weight. The other
     * modes drop zero-weight items, which would add nothing to a weighted sum.
     */
    private static List<Grade> getGrades(List<Grade> grades, String categoryId, int calculationMode) {
        List<Grade> result = new ArrayList<>();
        // Items with zero weight are only counted in total-points mode
        if (calculationMode != 1) {
            for (Grade grade : grades) {
                if (grade.getGradableItem().getGradeCategory().getTkId().equals(categoryId) && grade.getGradableItem().getWeight() != 0) {
                    result.add(grade);
                }
            }
        } else {
            for (Grade grade : grades) {
                if (grade.getGradableItem().getGradeCategory().getTkId().equals(categoryId)) {
                    result.add(grade);
                }
            }
        }
        return result;
    }

    /**
     * Returns the first grade whose item id matches, or null; the item rows turn null into a grade
     * of 0.
     */
    private static Grade getGrade(List<Grade> grades, String gradableItemID) {
        for (Grade grade : grades) {
            if (grade.getGradableItem().getTkId().equals(gradableItemID)) {
                return grade;
            }
        }
        return null;
    }

    /**
     * Same selection as GetGradableItems. It feeds the mode 1 and mode 2 denominators, so
     * zero-weight items are included there.
     */
    private static List<GradableItem> getGradableItems(List<Grade> grades, String categoryId) {
        List<GradableItem> result = new ArrayList<>();
        for (Grade grade : grades) {
            if (grade.getGradableItem().getGradeCategory().getTkId().equals(categoryId)) {
                result.add(grade.getGradableItem());
            }
        }
        return result;
    }

    /**
     * Mode 0 denominator: the weights of every graded item in the category, zero weights included.
     */
    private static float getTotalWeights(List<Grade> grades, String categoryId) {
        float weights = 0;
        for (Grade grade : grades) {
            if (grade.getGradableItem().getGradeCategory().getTkId().equals(categoryId)) {
                weights += grade.getGradableItem().getWeight();
            }
        }
        return weights;
    }

    /**
     * Builds one category's score as display text for a single student. Mode 0 gives a percent
     * with a % sign, mode 1 gives earned / possible points, mode 2 gives a bare percent, and any
     * mode gives - when no grades are counted.
     */
    public static String getTotalGradForStudentPerCategory(GradeCategory category, List<Grade> allStudentGrades) {

        String totalGrade = "";
        List<Grade> studentGradesPerCategory = getGrades(allStudentGrades, category.getTkId(), category.getCalculationMode());
        List<GradableItem> gradableItemsPerCategory = getGradableItems(allStudentGrades, category.getTkId());

        // Based on weight
        if (category.getCalculationMode() == 0) {
            float weight = 0;
            weight = getTotalWeights(allStudentGrades, category.getTkId());
            float percent = 0;

            for (Grade categoryGrade : studentGradesPerCategory) {
                percent += (categoryGrade.getGradeValue() / categoryGrade.getGradableItem().getMaximumGrade()) * (categoryGrade.getGradableItem().getWeight() / weight);
            }

            // Locale.US fixes the decimal separator as a dot, which the stripping below depends
            // on. For example, 0.625 gives 62.50 and then 62.5%, while 0.5 gives 50.00 and then
            // 50%.
            totalGrade = String.format(Locale.US, "%.2f", (percent + 0) * 100);
            if (!totalGrade.contains(".")) {
                totalGrade += "%";

            } else {
                totalGrade = totalGrade.replaceAll("0*$", "").replaceAll("\\.$", "");
                totalGrade += "%";
            }

        }
        // Total based on total points
        else if (category.getCalculationMode() == 1) {
            int sumGradableItems = SumMaximumGrade(gradableItemsPerCategory);
            float numerator = SumGradeValue(studentGradesPerCategory);
            String gradeValue = String.valueOf(numerator);
            // Stripping zeros is only applied after a dot, since on 100 it would leave 1. For
            // example, String.valueOf(23.0f) gives 23.0, which becomes 23.
            if (!gradeValue.contains(".")) {
                totalGrade += gradeValue;
            } else {
                totalGrade += gradeValue.replaceAll("0*$", "").replaceAll("\\.$", "");
            }

            // Appends the possible points, giving for example 23 / 30.
            totalGrade += " / " + sumGradableItems;
        }

        // Based on total percent
        else if (category.getCalculationMode() == 2) {
            float sumWeights = SumWeight(gradableItemsPerCategory);
            float weight = 1f / sumWeights;
            float percent = 0;

            for (Grade categoryGrade : studentGradesPerCategory) {
                percent += (categoryGrade.getGradeValue() / categoryGrade.getGradableItem().getMaximumGrade()) * categoryGrade.getGradableItem().getWeight() * weight;
            }
            float totalGradePercent = (percent + 0) * 100;
            totalGrade = String.format(Locale.US, "%.2f", totalGradePercent);
            // Same trimming as mode 0 but without the % sign; for example, 62.50 becomes 62.5.
            if (totalGrade.contains(".")) {
                totalGrade = totalGrade.replaceAll("0*$", "").replaceAll("\\.$", "");
            }
        }

        // Runs last, so it overrides whatever a mode produced; for example, a mode 0 category
        // whose only items weigh zero shows -.
        if (studentGradesPerCategory.size() == 0) {
            totalGrade = "-";
        }

        return totalGrade;
    }

}
