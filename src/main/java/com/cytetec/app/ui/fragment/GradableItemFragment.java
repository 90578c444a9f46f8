/*
 * Fills a form from its arguments, checks the typed values against the category's mode and the
 * other items' weights, and hands the item to GradeBookPresenter to add or update. In onCreateView
 * the DAOs are injected and the arguments read before the presenter is built and before
 * prepareWeightViews, which needs gradeCategory. The date is held in a field and only written to
 * the item on save. The screen stays open until the presenter reports success through
 * returnSuccessResult; a failure only shows a message, so the user can correct the input and save
 * again.
 */
package com.cytetec.app.ui.fragment;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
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
import com.cytetec.app.domain.model.dto.ClassroomDTO;
import com.cytetec.app.domain.presenter.database.GradeBookPresenter;
import com.cytetec.app.domain.utill.Calculation;
import com.cytetec.app.domain.utill.DateUtil;
import com.cytetec.app.domain.utill.UIUtilities;
import com.cytetec.app.domain.utill.Utils;
import com.cytetec.app.ui.listener.IGradeBookView;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

/**
 * Adds a gradable item to a grade category or edits one: title, description, maximum grade,
 * weight and date. What the weight means follows the category's calculation mode: in mode 0 it is
 * the item's percent of the category, so together with the other items it may not pass 100; in
 * mode 2 it is a free weight on a scale; in mode 1 the category counts points, so the weight is
 * the item's maximum grade. A category whose weights are spread evenly (GradableItemsFragment's
 * switch) sets the weights itself. Opened from GradableItemsFragment in ConfigureGradebookActivity's
 * container; it goes back there once the item is saved.
 */
public class GradableItemFragment extends BaseFragment implements IGradeBookView {

    /*
      Local variable
     */
    ClassroomDTO classroom;
    /**
     * Must be present in the arguments: prepareWeightViews and onClickSave read it without a null
     * check.
     */
    GradeCategory gradeCategory;
    /**
     * The item being edited, or null when a new one is added.
     */
    GradableItem gradableItem;
    /**
     * Sum of the weights of the category's other items.
     */
    float totalWeights;
    /**
     * The item's date, in milliseconds; today for a new item.
     */
    long date;

    /*
      UI variable
     */
    EditText editTextTitle;
    EditText editTextDescription;
    EditText editTextMaxGrade;
    EditText editTextWeight;
    TextView textViewWeightInfo;
    TextView textViewDate;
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
     * A null gradableItem opens the screen for a new item of gradeCategory.
     */
    public static GradableItemFragment newInstance(ClassroomDTO classroom, GradeCategory gradeCategory,
                                                   GradableItem gradableItem, float totalWeights) {
        // The keys written here are the ones onCreateView reads back. A null gradableItem is
        // stored as a null parcelable and comes back as null.
        GradableItemFragment fragment = new GradableItemFragment();
        Bundle args = new Bundle();
        args.putParcelable("KEY_CLASSROOM_DTO", classroom);
        args.putParcelable("gradecategory", gradeCategory);
        args.putParcelable("gradableitem", gradableItem);
        args.putFloat("totalWeights", totalWeights);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_gradableitem, container, false);

        editTextTitle = view.findViewById(R.id.gradableitem_edittext_title);
        editTextDescription = view.findViewById(R.id.gradableitem_edittext_description);
        editTextMaxGrade = view.findViewById(R.id.gradableitem_edittext_max_grade);
        editTextWeight = view.findViewById(R.id.gradableitem_edittext_weight);
        textViewWeightInfo = view.findViewById(R.id.gradableitem_textview_weight_info);
        textViewDate = view.findViewById(R.id.gradableitem_textview_date);
        buttonSave = view.findViewById(R.id.gradableitem_button_save);
        buttonCancel = view.findViewById(R.id.gradableitem_button_cancel);

        ((CyteTecApplication) activity.getApplication()).getAppComponent().inject(this);

        if (getArguments() != null) {
            classroom = getArguments().getParcelable("KEY_CLASSROOM_DTO");
            gradeCategory = getArguments().getParcelable("gradecategory");
            gradableItem = getArguments().getParcelable("gradableitem");
            totalWeights = getArguments().getFloat("totalWeights");
        }
        // Without a classroom the screen keeps its default color.
        if (classroom != null) {
            setCurrentColor(classroom.getColorIndex());
        }

        // Built after the injection above, since it takes the four injected DAOs; it reports back
        // to this fragment as IGradeBookView.
        gradeBookPresenter = new GradeBookPresenter(this, gradeDao, gradeCategoryDao, gradeTypeDao, gradableItemDao);

        prepareWeightViews();

        // Editing starts the form from the stored values. The weight goes through formatNumber so
        // it shows as Calculation formats it.
        if (gradableItem != null) {
            editTextTitle.setText(gradableItem.getTitle());
            editTextDescription.setText(gradableItem.getItemDescription());
            editTextMaxGrade.setText(String.valueOf(gradableItem.getMaximumGrade()));
            editTextWeight.setText(formatNumber(gradableItem.getWeight()));
            date = gradableItem.getDate();
        }
        // A new item, or a stored item whose date is 0, starts at the current time.
        if (date == 0) {
            date = DateUtil.now();
        }
        showDate();

        textViewDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDatePicker();
            }
        });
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
     * The weight field and its note follow the category: hidden when the category counts points
     * or spreads its weights evenly, a percent (with what is left of 100) in mode 0, a scale in
     * mode 2.
     */
    private void prepareWeightViews() {
        // Evenly spread weights take priority over the calculation mode, so the field is hidden
        // whatever the mode is.
        if (gradeCategory.isAutoDistributedWeights()) {
            editTextWeight.setVisibility(View.GONE);
            textViewWeightInfo.setVisibility(View.VISIBLE);
            textViewWeightInfo.setText(R.string.gradebook_item_weight_auto);
            return;
        }
        // Any mode other than 1 or 2 is handled as mode 0, the percent mode.
        switch (gradeCategory.getCalculationMode()) {
            case 1:
                editTextWeight.setVisibility(View.GONE);
                textViewWeightInfo.setVisibility(View.GONE);
                break;
            case 2:
                editTextWeight.setVisibility(View.VISIBLE);
                editTextWeight.setHint(R.string.gradebook_item_weight_scale);
                textViewWeightInfo.setVisibility(View.GONE);
                break;
            case 0:
            default:
                editTextWeight.setVisibility(View.VISIBLE);
                editTextWeight.setHint(R.string.gradebook_item_weight_percent);
                textViewWeightInfo.setVisibility(View.VISIBLE);
                // Example: with totalWeights 70, the note shows 30 as what is left.
                textViewWeightInfo.setText(getString(R.string.gradebook_item_remaining, formatNumber(getRemainingWeight())));
                break;
        }
    }

    /**
     * Checks the input, then adds or updates the item. The result comes back through
     * returnSuccessResult (0 added, 2 updated) or showFailureResult.
     */
    protected void onClickSave() {
        // The checks run in order and stop at the first error, which is shown on its own field.
        String title = editTextTitle.getText().toString().trim();
        if (title.isEmpty()) {
            editTextTitle.setError(getString(R.string.error_required_field));
            return;
        }

        int maximumGrade;
        try {
            // Empty text or text that is not a whole number, such as "12.5", becomes 0. That is
            // refused below, as is any value of 0 or less.
            maximumGrade = Integer.parseInt(editTextMaxGrade.getText().toString().trim());
        } catch (NumberFormatException e) {
            maximumGrade = 0;
        }
        if (maximumGrade <= 0) {
            editTextMaxGrade.setError(getString(R.string.error_item_max_grade));
            return;
        }

        float weight;
        // On a new item the weight starts at 0; an edited item keeps its stored weight.
        if (gradeCategory.isAutoDistributedWeights()) {
            // The items list spreads 100 evenly over all items again when it shows them.
            weight = gradableItem == null ? 0f : gradableItem.getWeight();
        } else if (gradeCategory.getCalculationMode() == 1) {
            // Total points: an item counts as much as its maximum grade.
            weight = maximumGrade;
        } else {
            // Modes 0 and 2 read the typed weight. Text that does not parse becomes -1, so it
            // fails the checks below.
            try {
                weight = Float.parseFloat(editTextWeight.getText().toString().trim());
            } catch (NumberFormatException e) {
                weight = -1f;
            }
            if (gradeCategory.getCalculationMode() == 2) {
                // Mode 2 accepts any weight of 0 or more, with no upper limit.
                if (weight < 0) {
                    editTextWeight.setError(getString(R.string.error_item_weight_scale));
                    return;
                }
            } else {
                // Mode 0 needs a weight between 0 and what the other items leave. Example: the
                // other items total 70, so remaining is 30; 30 passes, 35 is refused and the error
                // names 30. Both sides go through Calculation.format before the comparison.
                float remaining = getRemainingWeight();
                if (weight < 0 || Calculation.format(weight) > Calculation.format(remaining)) {
                    editTextWeight.setError(getString(R.string.error_item_weight_range, formatNumber(remaining)));
                    return;
                }
            }
        }

        // Titles are unique among the live items of a category; the item's own title does not
        // count. The check runs on a copy, so a refused edit leaves the listed item as it was.
        GradableItem titleCheck = new GradableItem(gradableItem == null ? null : gradableItem.getTkId(),
                maximumGrade, weight, gradeCategory.getTkId(), gradeCategory);
        titleCheck.setTitle(title);
        if (gradeBookPresenter.isExistDirectlyGradableItemTitle(titleCheck, gradeCategory)) {
            editTextTitle.setError(getString(R.string.error_item_title_exists));
            return;
        }

        // The form is copied onto the item only now, after every check has passed. When editing,
        // the object read from the arguments is changed in place.
        GradableItem item = gradableItem == null ? new GradableItem() : gradableItem;
        item.setTitle(title);
        item.setItemDescription(editTextDescription.getText().toString().trim());
        item.setMaximumGrade(maximumGrade);
        // The stored weight is the formatted value, the same one the range check compared.
        item.setWeight(Calculation.format(weight));
        item.setDate(date);
        item.setGradeCategoryId(gradeCategory.getTkId());

        // A new item gets its object id here, and add and update are each given one more id from
        // UIUtilities.getObjectId.
        if (gradableItem == null) {
            item.setObjectId(UIUtilities.getObjectId());
            gradeBookPresenter.add(item, UIUtilities.getObjectId());
        } else {
            gradeBookPresenter.update(item, UIUtilities.getObjectId());
        }
    }

    /**
     * What is left of 100 percent after the category's other items, never below 0.
     */
    private float getRemainingWeight() {
        // Example: totalWeights 70 gives 30. totalWeights 105 gives -5, which is raised to 0, so
        // no weight above 0 passes in mode 0.
        return Math.max(0f, Calculation.format(100f - totalWeights));
    }

    private void showDate() {
        textViewDate.setText(DateUtil.getDateStringfromDateMMM_D_YYYY_(date));
    }

    private void showDatePicker() {
        // The picker opens on the current date. Only year, month and day are replaced, so the old
        // time of day is kept. DatePicker and Calendar both count months from 0, so the month
        // passes across unchanged.
        final Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(date);
        new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                calendar.set(year, month, dayOfMonth);
                date = calendar.getTimeInMillis();
                showDate();
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    private String formatNumber(float value) {
        // Rounds with Calculation.format, then turns the result into text with
        // Calculation.getString; the weight field and the remaining-weight note both use this
        // form.
        return Calculation.getString(Calculation.format(value));
    }

    /**
     * Back to the items list, which reloads the items when its view is created again.
     */
    private void goBack() {
        // The keyboard is hidden first so it does not stay over the list. Without a fragment
        // manager nothing happens and the screen stays open.
        hideKeyBoard();
        if (getFragmentManager() != null) {
            getFragmentManager().popBackStack();
        }
    }

    @Override
    public void returnSuccessResult(int resultCode) {
        // Unsubscribed first for every code; any code other than 0 or 2 then leaves the screen
        // open with no message.
        gradeBookPresenter.unsubscribe();
        // 0 is an added item and 2 an updated one.
        if (resultCode == 0 || resultCode == 2) {
            Toast.makeText(getContext(), getString(R.string.str_saved_successfully), Toast.LENGTH_SHORT).show();
            goBack();
        }
    }

    @Override
    public void showFailureResult(Exception e, int code) {
        gradeBookPresenter.unsubscribe();
        // Utils maps the code to a message. The form keeps its input so the user can try again.
        Toast.makeText(getContext(), Utils.getErrorMSGForCode(code, activity), Toast.LENGTH_SHORT).show();
    }

    /**
     * The remaining IGradeBookView callbacks are not used by this screen and do nothing.
     */
    @Override
    public void showCategoriesForClass(List<GradeCategory> categories) {

    }

    @Override
    public void showItemsForCategory(List<GradableItem> gradableItems) {

    }

    @Override
    public void showItemsForCategoriesForClass(List<GradeCategory> categories, HashMap<GradeCategory, List<GradableItem>> gradableItemMap) {

    }

    @Override
    public void showGradesForStudent(List<Grade> grades) {

    }

    @Override
    public void showGradesForStudent(List<Grade> grades, String studentId) {

    }

    @Override
    public void showGradesForGradableItem(List<Grade> grades, String gradableItemId) {

    }

    @Override
    public void showGradesForClass(HashMap<Student, HashMap<GradableItem, Grade>> studentGradesMap, List<Grade> grades) {

    }

    @Override
    public void showGradeType(GradeType gradeType) {

    }

    @Override
    public void showGradePointBase(GradeType gradeType) {

    }

    @Override
    public void showLoadingIndicator() {

    }

    @Override
    public void hideLoadingIndicator() {

    }

    @Override
    public void showError(Throwable error) {

    }
}
