/*
 * Collects a grade category's title, weight and calculation mode, checks them, and hands the
 * result to GradeBookPresenter to add or update. onCreateView must run first: it injects the DAOs,
 * reads the arguments, builds the presenter and fills the form when a category is being edited.
 * The presenter answers through the IGradeBookView callbacks. Only returnSuccessResult and
 * showFailureResult act on those answers; both unsubscribe the presenter, and a success pops the
 * back stack. The checked radio button is the only place the calculation mode is held, and two
 * small methods map it to and from 0, 1 and 2.
 */
package com.cytetec.app.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.cytetec.app.R;
import com.cytetec.app.CyteTecApplication;
import com.cytetec.app.domain.database.orm.dao.GradableItemDao;
import com.cytetec.app.domain.database.orm.dao.GradeCategoryDao;
import com.cytetec.app.domain.database.orm.dao.GradeDao;
import com.cytetec.app.domain.database.orm.dao.GradeTypeDao;
import com.cytetec.app.domain.database.orm.model.gradebook.GradableItem;
import com.cytetec.app.domain.database.orm.model.gradebook.Grade;
import com.cytetec.app.domain.database.orm.model.gradebook.GradeCategory;
import com.cytetec.app.domain.database.orm.model.gradebook.GradeType;
import com.cytetec.app.domain.database.orm.model.student.Student;
import com.cytetec.app.domain.model.UserTypeModel;
import com.cytetec.app.domain.model.dto.ClassroomDTO;
import com.cytetec.app.domain.presenter.database.GradeBookPresenter;
import com.cytetec.app.domain.utill.Calculation;
import com.cytetec.app.domain.utill.UIUtilities;
import com.cytetec.app.domain.utill.Utils;
import com.cytetec.app.ui.fragment.dialog.PurchaseDialog;
import com.cytetec.app.ui.listener.IGradeBookView;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

/**
 * Adds a grade category to a classroom or edits one: its title, its weight (percent) in the
 * final grade and how its grade is calculated (0 by item weights in percent, 1 by total points, 2
 * by a weight scale). Opened from GradeCategoriesFragment in ConfigureGradebookActivity's
 * container; it goes back there once the category is saved.
 */
public class GradeCategoryFragment extends BaseFragment implements IGradeBookView {

    /*
      Local variable
     */
    ClassroomDTO classroom;
    /**
     * The category being edited, or null when a new one is added.
     */
    GradeCategory gradeCategory;
    /**
     * Sum of the percents of the class's other categories; what is left of 100 is the most this
     * category may take.
     */
    float totalPercentage;
    /**
     * Decides whether adding a category needs a purchase first; when it is null the premium gate
     * in onClickSave is skipped and the add goes ahead.
     */
    UserTypeModel purchaseModel;

    /*
      UI variable
     */
    EditText editTextTitle;
    EditText editTextPercent;
    TextView textViewRemaining;
    RadioGroup radioGroupMode;
    Button buttonSave;
    Button buttonCancel;

    /*
      Communication to DataBase
     */
    @Inject
    GradeDao gradeDao;

    @Inject
    GradeCategoryDao gradeCategoryDao;

    @Inject
    GradeTypeDao gradeTypeDao;

    @Inject
    GradableItemDao gradableItemDao;

    /**
     * A null gradeCategory opens the screen for a new category.
     */
    public static GradeCategoryFragment newInstance(ClassroomDTO classroom, GradeCategory gradeCategory,
                                                    float totalPercentage, UserTypeModel purchaseModel) {
        GradeCategoryFragment fragment = new GradeCategoryFragment();
        // These keys must match the ones read in onCreateView; a mismatched key silently leaves
        // the field null, or 0 for the float.
        Bundle bundle = new Bundle();
        bundle.putParcelable("KEY_CLASSROOM_DTO", classroom);
        bundle.putParcelable("gradecategory", gradeCategory);
        bundle.putFloat("totalPercentage", totalPercentage);
        bundle.putParcelable("purchaseModel", purchaseModel);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_gradecategory, container, false);

        editTextTitle = view.findViewById(R.id.gradecategory_edittext_title);
        editTextPercent = view.findViewById(R.id.gradecategory_edittext_percent);
        textViewRemaining = view.findViewById(R.id.gradecategory_textview_remaining);
        radioGroupMode = view.findViewById(R.id.gradecategory_radiogroup_mode);
        buttonSave = view.findViewById(R.id.gradecategory_button_save);
        buttonCancel = view.findViewById(R.id.gradecategory_button_cancel);

        ((CyteTecApplication) activity.getApplication()).getAppComponent().inject(this);

        // The arguments are read only after injection. Without them classroom stays null, and
        // onClickSave later calls classroom.getTkID(), so the screen has to be created through
        // newInstance.
        if (getArguments() != null) {
            classroom = getArguments().getParcelable("KEY_CLASSROOM_DTO");
            gradeCategory = getArguments().getParcelable("gradecategory");
            totalPercentage = getArguments().getFloat("totalPercentage");
            purchaseModel = getArguments().getParcelable("purchaseModel");
        }
        // The screen takes the class's colour only when a classroom was passed.
        if (classroom != null) {
            setCurrentColor(classroom.getColorIndex());
        }

        // The presenter needs the injected DAOs, so it is created only after inject().
        gradeBookPresenter = new GradeBookPresenter(this, gradeDao, gradeCategoryDao, gradeTypeDao, gradableItemDao);

        // With the other categories at 70 percent, this label shows the remaining 30.
        textViewRemaining.setText(getString(R.string.gradebook_category_remaining, formatNumber(getRemainingPercentage())));

        if (gradeCategory != null) {
            editTextTitle.setText(gradeCategory.getTitle());
            editTextPercent.setText(formatNumber(gradeCategory.getPercent()));
            // A stored mode other than 1 or 2 checks the percent button, so it is shown as 0 and
            // saved back as 0.
            radioGroupMode.check(getRadioButtonId(gradeCategory.getCalculationMode()));
        } else {
            // A new category is calculated by item weights unless another mode is chosen.
            radioGroupMode.check(R.id.gradecategory_radiobutton_percent);
        }

        buttonSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickSave();
            }
        });
        buttonCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBack();
            }
        });

        return view;
    }

    /**
     * Checks the input, then adds or updates the category. The result comes back through
     * returnSuccessResult (0 added, 2 updated) or showFailureResult.
     */
    protected void onClickSave() {
        // A title made only of spaces trims to empty and is refused here.
        String title = editTextTitle.getText().toString().trim();
        if (title.isEmpty()) {
            editTextTitle.setError(getString(R.string.error_required_field));
            return;
        }

        // The weight must leave the class's categories at 100 percent or less together.
        float remaining = getRemainingPercentage();
        float percent;
        // Empty or non-numeric text fails to parse and gets the same range message as a weight
        // that is out of range.
        try {
            percent = Float.parseFloat(editTextPercent.getText().toString().trim());
        } catch (NumberFormatException e) {
            editTextPercent.setError(getString(R.string.error_category_percent_range, formatNumber(remaining)));
            return;
        }
        // Zero and negative weights are refused. Both sides pass through Calculation.format before
        // the upper bound is compared, so with 30 remaining, 30 passes and 31 fails. With 0
        // remaining, every weight is refused.
        if (percent <= 0 || Calculation.format(percent) > Calculation.format(remaining)) {
            editTextPercent.setError(getString(R.string.error_category_percent_range, formatNumber(remaining)));
            return;
        }

        // The same premium gate as the add button of the categories list: only a premium teacher
        // or a school offer adds categories.
        if (gradeCategory == null && purchaseModel != null
                && !purchaseModel.isPremium() && !purchaseModel.isSchoolOffer()) {
            // Showing the dialog ends the save; nothing is stored and the form keeps its input.
            PurchaseDialog.newInstance(purchaseModel).show(getFragmentManager(), "");
            return;
        }

        // Titles are unique among the live categories of a class; the category's own title does
        // not count. The check runs on a copy, so a refused edit leaves the listed category as it
        // was.
        GradeCategory titleCheck = new GradeCategory(gradeCategory == null ? null : gradeCategory.getTkId(),
                title, percent, getCalculationMode());
        if (gradeBookPresenter.isExistDirectlyCategoryTitle(titleCheck, classroom.getTkID())) {
            editTextTitle.setError(getString(R.string.error_category_title_exists));
            return;
        }

        // An edit changes the category read from the arguments and keeps its ids; only a new
        // category gets a fresh object id.
        GradeCategory category = gradeCategory == null ? new GradeCategory() : gradeCategory;
        category.setTitle(title);
        category.setPercent(percent);
        category.setCalculationMode(getCalculationMode());
        // The class id is set on both paths, so an edited category stays in the class it is shown
        // for.
        category.setClassid(classroom.getTkID());

        if (gradeCategory == null) {
            // The category's object id and the id passed to add come from two separate getObjectId
            // calls.
            category.setObjectId(UIUtilities.getObjectId());
            gradeBookPresenter.add(category, UIUtilities.getObjectId());
        } else {
            gradeBookPresenter.update(category, UIUtilities.getObjectId());
        }
    }

    /**
     * What is left of 100 percent after the class's other categories, never below 0.
     */
    private float getRemainingPercentage() {
        // With the other categories at 85.5, the result is 14.5. A total of 120 gives -20, which
        // is raised to 0.
        return Math.max(0f, Calculation.format(100f - totalPercentage));
    }

    /**
     * Point based maps to 1, scale to 2, and anything else to 0. That includes -1, which
     * RadioGroup returns when no button is checked.
     */
    private int getCalculationMode() {
        int checked = radioGroupMode.getCheckedRadioButtonId();
        if (checked == R.id.gradecategory_radiobutton_pointbased) {
            return 1;
        } else if (checked == R.id.gradecategory_radiobutton_scale) {
            return 2;
        }
        return 0;
    }

    /**
     * The inverse of getCalculationMode, used only to show a stored category's mode.
     */
    private int getRadioButtonId(int calculationMode) {
        switch (calculationMode) {
            case 1:
                return R.id.gradecategory_radiobutton_pointbased;
            case 2:
                return R.id.gradecategory_radiobutton_scale;
            case 0:
            default:
                return R.id.gradecategory_radiobutton_percent;
        }
    }

    /**
     * Rounds with Calculation.format before turning the value into text. The label and the error
     * message therefore show the same rounded number that the save check compares.
     */
    private String formatNumber(float value) {
        return Calculation.getString(Calculation.format(value));
    }

    /**
     * Back to the categories list, which reloads the categories when its view is created again.
     */
    private void goBack() {
        // The keyboard is hidden before the pop, while this fragment's views still exist.
        hideKeyBoard();
        // A fragment that is no longer attached has no manager, and then the screen stays as it
        // is.
        if (getFragmentManager() != null) {
            getFragmentManager().popBackStack();
        }
    }

    @Override
    public void returnSuccessResult(int resultCode) {
        // Every result first ends the presenter's subscription. A code other than 0 or 2 does
        // nothing more, and the screen stays open.
        gradeBookPresenter.unsubscribe();
        // 0 is an added category and 2 an updated one.
        if (resultCode == 0 || resultCode == 2) {
            Toast.makeText(getContext(), getString(R.string.str_saved_successfully), Toast.LENGTH_SHORT).show();
            goBack();
        }
    }

    @Override
    public void showFailureResult(Exception ex, int resultCode) {
        gradeBookPresenter.unsubscribe();
        // A failure keeps the screen and its input so the teacher can try again; the message text
        // is chosen from the result code.
        Toast.makeText(getContext(), Utils.getErrorMSGForCode(resultCode, activity), Toast.LENGTH_SHORT).show();
    }

    /**
     * This screen only adds or updates a category, so the list, grade and grade-type callbacks
     * have nothing to show.
     */
    @Override
    public void showCategoriesForClass(List<GradeCategory> gradeCategories) {
        // Nothing to do
    }

    @Override
    public void showItemsForCategory(List<GradableItem> gradableItems) {
        // Nothing to do
    }

    @Override
    public void showItemsForCategoriesForClass(List<GradeCategory> gradeCategories, HashMap<GradeCategory, List<GradableItem>> categoryItems) {
        // Nothing to do
    }

    @Override
    public void showGradesForStudent(List<Grade> grades) {
        // Nothing to do
    }

    @Override
    public void showGradesForStudent(List<Grade> grades, String studentId) {
        // Nothing to do
    }

    @Override
    public void showGradesForGradableItem(List<Grade> grades, String gradableItemId) {
        // Nothing to do
    }

    @Override
    public void showGradesForClass(HashMap<Student, HashMap<GradableItem, Grade>> studentItemsGrades, List<Grade> grades) {
        // Nothing to do
    }

    @Override
    public void showGradeType(GradeType gradeType) {
        // Nothing to do
    }

    @Override
    public void showGradePointBase(GradeType gradeType) {
        // Nothing to do
    }

    /**
     * No progress indicator is shown while saving, and the buttons stay enabled.
     */
    @Override
    public void showLoadingIndicator() {
        // Nothing to do
    }

    @Override
    public void hideLoadingIndicator() {
        // Nothing to do
    }

    /**
     * Errors arriving here are dropped; only showFailureResult puts a message in front of the
     * teacher.
     */
    @Override
    public void showError(Throwable throwable) {
        // Nothing to do
    }
}
