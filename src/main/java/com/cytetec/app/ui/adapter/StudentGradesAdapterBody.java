/*
 * Backs an ExpandableListView with one group per grade category and one child per gradable item in
 * that category. getGroupView shows the category title, percent and calculation-mode label. Its
 * total comes from Calculation.GetStudentDetailedGrade, fed with the first grade of each item.
 * getChildView shows an item's title, first grade, maximum grade and weight; in point-based
 * categories the weight becomes a share of the summed maximum grades. A category with no items
 * still reports one child, a null item that shows the empty-state text. The point-based flag and
 * maximum grade, set through their setters before the list draws, switch group totals from
 * percents to points.
 */
package com.cytetec.app.ui.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cytetec.app.R;
import com.cytetec.app.domain.database.orm.model.gradebook.GradableItem;
import com.cytetec.app.domain.database.orm.model.gradebook.Grade;
import com.cytetec.app.domain.database.orm.model.gradebook.GradeCategory;
import com.cytetec.app.domain.model.GradeTypeRunTime;
import com.cytetec.app.domain.model.StudentGradeDetailsViewModel;
import com.cytetec.app.domain.utill.Calculation;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class StudentGradesAdapterBody extends BaseExpandableListAdapter {

    static String TAG = StudentGradesAdapterBody.class.getName();
    private List<GradeCategory> gradeCategories;
    private List<GradeTypeRunTime> typesRunTime;
    private Context context;
    /**
     * When true, getGroupView shows the category total in points out of maximumGrade instead of as
     * a percent. It defaults to false.
     */
    private boolean isPointBase;
    /**
     * Scale used for point totals. It stays 0 unless setMaximumGrade is called.
     */
    private float maximumGrade;

    public StudentGradesAdapterBody(Context context, List<GradeCategory> gradeCategories, List<GradeTypeRunTime> typesRunTime) {
        this.context = context;
        this.typesRunTime = typesRunTime;
        this.gradeCategories = gradeCategories;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

        ViewHolderItem viewHolderItem;

        // Inflates and binds a holder only when no recycled view is given. A recycled view carries
        // its holder in its tag, set just below.
        if (convertView == null) {
            LayoutInflater infalInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = infalInflater.inflate(R.layout.cell_gradableitem_studentcard, null);
            viewHolderItem = new ViewHolderItem(convertView);
            convertView.setTag(viewHolderItem);
        } else {
            viewHolderItem = (ViewHolderItem) convertView.getTag();
        }

        GradableItem gradableItem = getChild(groupPosition, childPosition);

        // getChild returns null only for the placeholder child of a category without items. In
        // that case the content layout is hidden and just the empty-state text is shown.
        if (gradableItem == null) {
            viewHolderItem.tvNothing.setVisibility(View.VISIBLE);
            viewHolderItem.relativeLayout.setVisibility(View.GONE);
        } else {
            viewHolderItem.tvNothing.setVisibility(View.GONE);
            viewHolderItem.relativeLayout.setVisibility(View.VISIBLE);

            viewHolderItem.title.setText(gradableItem.getTitle());

            //noinspection unchecked
            if (gradableItem.getGrades().size() > 0) {
                // Only the first grade in the item's list is displayed; an item with no grades
                // shows "-".
                viewHolderItem.grade.setText(getString(gradableItem.getGrades().get(0).getGradeValue()));
            } else
                viewHolderItem.grade.setText("-");

            viewHolderItem.maxGrade.setText(gradableItem.getMaximumGrade() + "");

            GradeCategory gradeCategory = getGroup(groupPosition);


            int calcMode = gradeCategory.getCalculationMode();
            // The raw item weight is set first for every mode. Point-based categories then
            // overwrite it with a share of the category's summed maximum grades, while scale and
            // point modes also hide the percent view.
            viewHolderItem.weight.setText(getString(gradableItem.getWeight()));

            switch (calcMode) {

                case 1:       // points based

                    viewHolderItem.percent.setVisibility(View.INVISIBLE);
                    viewHolderItem.weight.setText(getWeight(groupPosition, childPosition));

                    break;
                case 2:             // scale

                    viewHolderItem.percent.setVisibility(View.INVISIBLE);

                    break;

                case 0:        // percent

                default:
                    break;
            }
        }

        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Reports one child for an empty category so the group can still show its empty-state row:
        // 0 items gives 1 child, 3 items gives 3.
        return gradeCategories.get(groupPosition).getGradableItems().size() == 0 ? 1 : gradeCategories.get(groupPosition).getGradableItems().size();
    }

    @Override
    public GradableItem getChild(int groupPosition, int childPosition) {
        // Returns null for the single placeholder child of an empty category, which getChildView
        // tests for.
        return gradeCategories.get(groupPosition).getGradableItems().size() == 0 ? null : gradeCategories.get(groupPosition).getGradableItems().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public int getGroupCount() {
        return gradeCategories.size();
    }

    @Override
    public GradeCategory getGroup(int groupPosition) {
        return gradeCategories.get(groupPosition);
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GradeCategory gradeCategory = getGroup(groupPosition);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        ViewHolderCategory viewHolderCategory;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.cell_gradecategory_studentcard, null);

            viewHolderCategory = new ViewHolderCategory(convertView);
            convertView.setTag(viewHolderCategory);
        } else {

            // A recycled view without a holder tag gets a fresh holder bound to it.
            viewHolderCategory = (ViewHolderCategory) convertView.getTag();
            if (viewHolderCategory == null)
                viewHolderCategory = new ViewHolderCategory(convertView);

            if (isExpanded)
                viewHolderCategory.arrow.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_arrow_down));
        }

        viewHolderCategory.title.setText(gradeCategory.getTitle());
        viewHolderCategory.weight.setText(getString(gradeCategory.getPercent()));

        // Calculation works on a list of categories, so this category is wrapped in a one-element
        // list to get its total alone.
        List<GradeCategory> gradeCategories = new ArrayList<>();
        gradeCategories.add(gradeCategory);

        StudentGradeDetailsViewModel gradeDetailsViewModel;

        // The total shows "-" when no item in the category has a grade, or when the calculation
        // returns no total.
        if (getGrades(gradeCategory).size() > 0) {

            gradeDetailsViewModel = Calculation.GetStudentDetailedGrade(getGrades(gradeCategory), gradeCategories, typesRunTime);

            float totalGradeAsPercent;

            // In point mode the stored total is divided by 100 and multiplied by maximumGrade.
            // Locale.US keeps a dot as the decimal separator, with two places, whatever the device
            // locale.
            if (isPointBase) {
                totalGradeAsPercent = (gradeDetailsViewModel.getStudentTotalGrade() == null) ? 0f :
                        gradeDetailsViewModel.getStudentTotalGrade() / 100 * maximumGrade;
                viewHolderCategory.total.setText((gradeDetailsViewModel.getStudentTotalGrade() == null) ? "-" :
                        String.format(Locale.US, "%.2f", totalGradeAsPercent));
            } else
                viewHolderCategory.total.setText((gradeDetailsViewModel.getStudentTotalGrade() == null) ? "-" : gradeDetailsViewModel.getStudentTotalGrade() + "%");

        } else
            viewHolderCategory.total.setText("-");


        // Mode codes are 1 for point-based, 2 for scale and 0 for percent. Any other code sets no
        // type label.
        switch (gradeCategory.getCalculationMode()) {
            case 1:       // points based
                viewHolderCategory.type.setText(viewHolderCategory.type.getResources().getString(R.string.pointbased));
                break;
            case 2:             // scale
                viewHolderCategory.type.setText(viewHolderCategory.type.getResources().getString(R.string.scale));
                break;

            case 0:        // percent
                viewHolderCategory.type.setText(viewHolderCategory.type.getResources().getString(R.string.percent));
                break;
            default:
                break;
        }

        if (viewHolderCategory != null && viewHolderCategory.title != null)
            viewHolderCategory.title.setTypeface(null, Typeface.BOLD);

        return convertView;
    }

    /**
     * Returns the item's weight as a percent of the sum of all maximum grades in its category. For
     * example, weight 5 with maximum grades 10 and 15 (sum 25) gives 5 / 25 * 100 = 20.
     */
    String getWeight(int groupPosition, int childPosition) {
        float childMaximumGrade = getChild(groupPosition, childPosition).getWeight();
        float groupMaximumGrade = sumMaximumGrade(getGroup(groupPosition).getGradableItems());

        return getString(childMaximumGrade / groupMaximumGrade * 100);
    }

    /**
     * Adds up getMaximumGrade over the list into an int, returning 0 for an empty list.
     */
    private static int sumMaximumGrade(List<GradableItem> gradableItems) {
        int gradeJSum = 0;
        for (GradableItem gradableItemJ : gradableItems) {
            gradeJSum += gradableItemJ.getMaximumGrade();
        }
        return gradeJSum;
    }

    /**
     * Collects the first grade of each item that has one and skips items without grades. The
     * result can be shorter than the item list, and it is empty when nothing is graded.
     */
    List<Grade> getGrades(GradeCategory gradeCategory) {
        List<Grade> grades = new ArrayList<>();
        for (GradableItem gradableItem : gradeCategory.getGradableItems()) {
            if (gradableItem.getGrades().size() > 0)
                grades.add(gradableItem.getGrades().get(0));
        }
        return grades;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    public boolean isPointBase() {
        return isPointBase;
    }

    public void setPointBase(boolean pointBase) {
        this.isPointBase = pointBase;
    }

    public float getMaximumGrade() {
        return maximumGrade;
    }

    public void setMaximumGrade(float maximumGrade) {
        this.maximumGrade = maximumGrade;
    }

    /**
     * Every grade, weight and percent text in both row types passes through Calculation.format and
     * then Calculation.getString here.
     */
    String getString(float value) {
        return Calculation.getString(Calculation.format(value));
    }

    /**
     * These holders serve only as view tags for list recycling. They extend
     * RecyclerView.ViewHolder, whose constructor rejects a null item view.
     */
    public static class ViewHolderItem extends RecyclerView.ViewHolder {
        @BindView(R.id.cell_gradableitem_textview_title)
        TextView title;
        @BindView(R.id.cell_gradableitem_textview_max_grade)
        TextView maxGrade;
        @BindView(R.id.cell_gradableitem_textview_grade)
        TextView grade;
        @BindView(R.id.cell_gradableitem_textview_weight_percent)
        TextView percent;
        @BindView(R.id.cell_gradableitem_textview_weight)
        TextView weight;
        @BindView(R.id.relativeLayout_cell_all)
        RelativeLayout relativeLayout;
        @BindView(R.id.tv_no_thing_to_show)
        TextView tvNothing;

        public ViewHolderItem(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);

        }
    }

    public static class ViewHolderCategory extends RecyclerView.ViewHolder {
        @BindView(R.id.cell_gradecategory_textview_title)
        TextView title;
        @BindView(R.id.cell_gradecategory_textview_weight)
        TextView weight;
        @BindView(R.id.cell_gradecategory_textview_total)
        TextView total;
        @BindView(R.id.cell_gradecategory_textview_type)
        TextView type;
        @BindView(R.id.ic_arrow)
        ImageView arrow;
        @BindView(R.id.relativeLayout_cell_all)
        RelativeLayout layout;

        public ViewHolderCategory(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);

        }
    }
}
