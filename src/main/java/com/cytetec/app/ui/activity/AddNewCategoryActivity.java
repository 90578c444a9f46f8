/*
 * Lets the user enter a title and an optional weight for a new grade category of one classroom and
 * hands the category to a GradeBookPresenter to store. onCreate binds the views, injects the four
 * grade DAOs, reads the classroom from the intent and builds the presenter from those DAOs.
 * onClickSave checks the input and calls the presenter's add. The activity also serves as the
 * presenter's view: returnSuccessResult closes the screen for task type 0, showFailureResult shows
 * a toast, and the other view callbacks do nothing here.
 */
package com.cytetec.app.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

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
import com.cytetec.app.domain.utill.UIUtilities;
import com.cytetec.app.domain.utill.Utils;
import com.cytetec.app.ui.listener.IGradeBookView;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

public class AddNewCategoryActivity extends BaseActivity implements IGradeBookView {

    /**
     * These fields are set by field injection in onCreate and stay null until then; injection
     * writes them directly, so they cannot be private.
     */
    @Inject
    GradeDao gradeDao;
    @Inject
    GradeCategoryDao gradeCategoryDao;
    @Inject
    GradeTypeDao gradeTypeDao;
    @Inject
    GradableItemDao gradableItemDao;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.newcategory_edittext_title)
    EditText title;
    @BindView(R.id.newcategory_edittext_weight)
    EditText weight;

    /**
     * Read from the "KEY_CLASSROOM_DTO" extra in onCreate; onClickSave uses its getTkID as the new
     * category's class id.
     */
    ClassroomDTO classroom;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before binding so the views exist, and the toolbar must be bound
        // before setSupportActionBar receives it.
        setContentView(R.layout.fragment_new_category);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        ((CyteTecApplication) getApplication()).getAppComponent().inject(this);

        classroom = getIntent().getExtras().getParcelable("KEY_CLASSROOM_DTO");

        // Built after injection so the presenter receives the injected DAOs; built before
        // injection it would get four nulls.
        gradeBookPresenter = new GradeBookPresenter(this, gradeDao, gradeCategoryDao, gradeTypeDao, gradableItemDao);
    }

    protected void onClickSave() {
        // Only the title is required: a blank title shows a toast and stores nothing. For example,
        // title "Quizzes" with weight "20" gives a category with percent 20.0, and the same title
        // with no weight gives percent 0.
        if (!title.getText().toString().isEmpty()) {
            GradeCategory category = new GradeCategory();
            category.setTitle(title.getText().toString());
            // An empty weight is stored as 0. Other text goes to Float.parseFloat; text it cannot
            // parse, such as "abc", shows a toast and saves nothing.
            if (!weight.getText().toString().isEmpty()) {
                try {
                    category.setPercent(Float.parseFloat(weight.getText().toString()));
                } catch (NumberFormatException e) {
                    Toast.makeText(this, getString(R.string.error_required_field), Toast.LENGTH_SHORT).show();
                    return;
                }
            } else {
                category.setPercent(0);
            }
            category.setClassid(classroom.getTkID());
            category.setObjectId(UIUtilities.getObjectId());
            // Saving does not close the screen by itself; it closes when the presenter reports
            // success with task type 0 through returnSuccessResult.
            gradeBookPresenter.add(category, UIUtilities.getObjectId());
        } else {
            Toast.makeText(this, getString(R.string.error_required_field), Toast.LENGTH_SHORT).show();
        }
    }

    protected void onClickCancel() {
        this.finish();
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public Context getContext() {
        // Returns the activity itself as the Context, which showFailureResult also uses for its
        // toast.
        return this;
    }

    @Override
    public void showLoadingIndicator() {

    }

    @Override
    public void hideLoadingIndicator() {

    }

    @Override
    public void showError(Throwable throwable) {

    }

    @Override
    public void returnSuccessResult(int tasktype) {
        // Only task type 0 finishes the activity; a success with any other task type leaves the
        // screen open.
        if (tasktype == 0) {
            this.finish();
        }
    }

    @Override
    public void showFailureResult(Exception e, int tasktype) {
        // The message text is chosen from the task type through Utils.getErrorMSGForCode, whatever
        // the exception holds.
        Toast.makeText(getContext(), Utils.getErrorMSGForCode(tasktype, this), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showCategoriesForClass(List<GradeCategory> gradeCategories) {

    }

    @Override
    public void showItemsForCategory(List<GradableItem> gradableItems) {

    }

    @Override
    public void showItemsForCategoriesForClass(List<GradeCategory> gradeCategories, HashMap<GradeCategory, List<GradableItem>> itemsByCategory) {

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
    public void showGradesForClass(HashMap<Student, HashMap<GradableItem, Grade>> gradesByStudent, List<Grade> ungraded) {

    }

    @Override
    public void showGradeType(GradeType gradeType) {

    }

    @Override
    public void showGradePointBase(GradeType gradeType) {

    }
}
