/*
 * Shows one classroom's grade categories in a drag-reorderable list and lets the user add, edit,
 * open or delete them. Data goes through GradeBookPresenter, which reports back through the
 * IGradeBookView callbacks. Here only category delivery, failure and success results act; the
 * other callbacks are empty. Arguments from newInstance supply the classroom and purchase model.
 * The presenter needs the injected DAOs, so it is built after injection. The categories list
 * serves as the working set for percent totals and for the delete check. Edits and item views
 * replace this fragment in R.id.container and go on the back stack.
 */
package com.cytetec.app.ui.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.clans.fab.FloatingActionButton;
import com.cytetec.app.R;
import com.cytetec.app.CyteTecApplication;
import com.cytetec.app.domain.controllers.communicator.OnItemAdapterClicked;
import com.cytetec.app.domain.controllers.communicator.OnItemAdapterGradableItemClicked;
import com.cytetec.app.domain.controllers.communicator.recyclerview.ItemTouchHelperCallback;
import com.cytetec.app.domain.controllers.communicator.recyclerview.OnListChangedListener;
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
import com.cytetec.app.domain.popuphandlers.IGradeBookPopUpHandler;
import com.cytetec.app.domain.presenter.database.GradeBookPresenter;
import com.cytetec.app.domain.utill.Utils;
import com.cytetec.app.ui.adapter.GradeCategoriesAdapter;
import com.cytetec.app.ui.fragment.dialog.PurchaseDialog;
import com.cytetec.app.ui.listener.IGradeBookView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

public class GradeCategoriesFragment extends BaseFragment implements IGradeBookView, OnItemAdapterGradableItemClicked<GradableItem>, IGradeBookPopUpHandler, OnItemAdapterClicked<GradeCategory>, OnListChangedListener<GradeCategory> {

    /*
      Loacl variable
     */
    ClassroomDTO classroom;
    /**
     * Starts as the empty list handed to the adapter. Each non-empty presenter delivery then
     * replaces it with the sorted result list.
     */
    List<GradeCategory> gradeCategories;
    /**
     * Decides in onClickFab whether adding a category is allowed or the purchase dialog appears.
     */
    UserTypeModel purchaseModel;

    /*
      UI variable
     */

    @BindView(R.id.configration_gradebook_recyclerview_categories)
    RecyclerView recyclerViewCategories;

    @BindView(R.id.configration_gradebook_textview_gradecategory)
    TextView textViewGradeCategoryTitle;


    @BindView(R.id.configration_gradebook_fab_add_category)
    FloatingActionButton fabAdd;

    /**
     * The bundle keys written here must match the ones read back in onCreateView.
     */
    public static GradeCategoriesFragment newInstance(ClassroomDTO classroom, UserTypeModel model) {
        GradeCategoriesFragment fragment = new GradeCategoriesFragment();

        Bundle bundle = new Bundle();
        bundle.putParcelable("KEY_CLASSROOM_DTO", classroom);
        bundle.putParcelable("purchaseModel", model);
        fragment.setArguments(bundle);
        return fragment;
    }

    GradeCategoriesAdapter categoriesAdapter;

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

    private ItemTouchHelper touchHelper;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_gradecategory_gradabook, container, false);

        // Must run before any bound view (fabAdd, recyclerViewCategories) is touched below.
        ButterKnife.bind(this, view);

        ((CyteTecApplication) activity.getApplication()).getAppComponent().inject(this);

        // The header color follows the classroom's color index, set only when the classroom
        // argument is present.
        if (getArguments() != null && getArguments().getParcelable("KEY_CLASSROOM_DTO") != null) {
            classroom = getArguments().getParcelable("KEY_CLASSROOM_DTO");
            if (classroom != null) {
                setCurrentColor(classroom.getColorIndex());
            }
        }
        purchaseModel = getArguments().getParcelable("purchaseModel");
        // Built after the inject call so the presenter receives the injected DAOs rather than
        // nulls.
        gradeBookPresenter = new GradeBookPresenter(this, gradeDao, gradeCategoryDao,
                gradeTypeDao, gradableItemDao);
        // Categories for this classroom come back through showCategoriesForClass.
        gradeBookPresenter.getCategoriesByClassId(classroom.getTkID());

        fabAdd.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.fab_add));

        recyclerViewCategories.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        recyclerViewCategories.setLayoutManager(linearLayoutManager);

        gradeCategories = new ArrayList<>();
        // The fragment is passed in three listener positions; it implements the item-click,
        // popup-menu and list-changed interfaces the adapter can call.
        categoriesAdapter = new GradeCategoriesAdapter((ArrayList<GradeCategory>) gradeCategories, this, this, activity, this);
        recyclerViewCategories.setAdapter(categoriesAdapter);

        // Config the Drag and Drop for gradeCategory
        ItemTouchHelper.Callback callback = new ItemTouchHelperCallback(categoriesAdapter);
        // The callback wraps the adapter so drags move its rows; the reordered list is saved in
        // onNoteListChanged.
        touchHelper = new ItemTouchHelper(callback);
        touchHelper.attachToRecyclerView(recyclerViewCategories);

        return view;
    }

    @OnClick(R.id.configration_gradebook_fab_add_category)
    protected void onClickFab() {
        // A user who is neither premium nor on the school offer gets the purchase dialog; any
        // other user opens an empty category editor.
        if (!purchaseModel.isPremium() && !purchaseModel.isSchoolOffer()) {
            PurchaseDialog.newInstance(purchaseModel)
                    .show(getFragmentManager(), "");
        } else {
            openGradeCategoryFragment(null);
        }
    }

    /**
     * A null category means a new one is being created.
     */
    private void openGradeCategoryFragment(GradeCategory gradeCategory) {
        // Adds up the percents of all categories other than the one being edited. Example:
        // categories at 30, 50 and 20, editing the 50 gives 50; for a new category equals never
        // matches, so the total is 100.
        float totalPercentage = 0.0f;
        for (GradeCategory category : gradeCategories) {
            if (!category.equals(gradeCategory)) {
                totalPercentage += category.getPercent();
            }
        }
        GradeCategoryFragment fragmentGradeCategory = GradeCategoryFragment.newInstance(classroom, gradeCategory, totalPercentage, purchaseModel);
        // Replacing the container and adding to the back stack lets Back return to this list.
        getFragmentManager().beginTransaction().replace(R.id.container, fragmentGradeCategory).addToBackStack(null).commit();
    }

    private void openGradableItemsFragment(GradeCategory gradeCategory) {
        GradableItemsFragment fragmentGradableItems = GradableItemsFragment.newInstance(classroom, gradeCategory);
        getFragmentManager().beginTransaction().replace(R.id.container, fragmentGradableItems).addToBackStack(null).commit();
    }

    /**
     * Callback that receives all categories
     */
    @Override
    public void showCategoriesForClass(List<GradeCategory> result) {
        // The presenter is unsubscribed on every delivery, before the empty check.
        gradeBookPresenter.unsubscribe();

        // A null or empty result leaves the adapter untouched, so any categories already shown
        // stay on screen.
        if (result == null || result.size() == 0) {
            return;
        }
        // From here on, percent totals and the delete check use this result list.
        this.gradeCategories = result;
        // Sorting happens in place before the copy into the adapter, so the rows appear in sortkey
        // order.
        sort();
        // getItems() empties the adapter's list before handing it back, so each reload shows the
        // categories once.
        categoriesAdapter.getItems().addAll(result);
        categoriesAdapter.notifyDataSetChanged();
    }

    /*
      SORT THE ARRAY FOR THE KEY VALUE FOR CATEGORY
     */

    private void sort() {
        // Ascending by sortkey. Example: keys 3, 1, 2 become 1, 2, 3. Comparing with greater and
        // less than avoids subtraction overflow. Equal keys keep their order because
        // Collections.sort is stable.
        Collections.sort(gradeCategories, new Comparator<GradeCategory>() {
            @Override
            public int compare(GradeCategory gradeCategory1, GradeCategory gradeCategory2) {
                if (gradeCategory1.getSortkey() > gradeCategory2.getSortkey()) {
                    return 1;
                } else if (gradeCategory1.getSortkey() < gradeCategory2.getSortkey()) {
                    return -1;
                } else {
                    return 0;
                }
            }
        });
    }

    @Override
    public void showItemsForCategoriesForClass(List<GradeCategory> categories, HashMap<GradeCategory, List<GradableItem>> categoryListHashMap) {
        // Nothing to do
    }

    @Override
    public void showItemsForCategory(List<GradableItem> gradableItems) {
        // Nothing to do
    }

    @Override
    public void showGradesForGradableItem(List<Grade> gradesForGradableItem,String string) {
        // Nothing to do
    }

    @Override
    public void showGradesForStudent(List<Grade> gradesForStudent) {
        // Nothing to do
    }

    @Override
    public void showGradesForStudent(List<Grade> gradesForStudent,String string) {
        // Nothing to do
    }

    @Override
    public void showGradesForClass(HashMap<Student, HashMap<GradableItem, Grade>> gradesForClass, List<Grade> missingGradableItems) {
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

    @Override
    public void showLoadingIndicator() {
        // Nothing to do
    }

    @Override
    public void hideLoadingIndicator() {
        // Nothing to do
    }

    @Override
    public void showError(Throwable error) {
        // Nothing to do
    }

    @Override
    public void showFailureResult(Exception ex, int resultCode) {
        // The message text is looked up from the result code.
        Toast.makeText(getContext(), Utils.getErrorMSGForCode(resultCode, activity), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void returnSuccessResult(int resultCode) {
        // Only result codes 0 and 3 trigger a reload; any other success code changes nothing on
        // screen.
        if (resultCode != 0 && resultCode != 3) {
            return;
        }
        // Reloads the list, which arrives again through showCategoriesForClass.
        gradeBookPresenter.getCategoriesByClassId(classroom.getTkID());
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Destroying this fragment always finishes its host activity as well.
        activity.finish();
    }

    /**
     * Clicks on gradable items are ignored in this list.
     */
    @Override
    public void onItemAdapterClicked(GradableItem gradableItem, Object object, int position) {

    }

    @Override
    public void handleMenuItemClick(MenuItem item, GradeCategory gradeCategory) {
        switch (item.getItemId()) {
            case R.id.action_edit_behavior:
                // Passing the category excludes its own percent from the total given to the
                // editor.
                openGradeCategoryFragment(gradeCategory);

                break;
            case R.id.action_delete_behavior:
                // Only deletes when at least two categories exist; for the last one, an
                // explanation dialog is shown instead.
                if (gradeCategories.size() > 1) {
                    showDeleteCategoryDialog(gradeCategory);
                } else {
                    showErrorDeleteCategoryDialog();
                }
                break;

            default:
                break;
        }
    }

    @Override
    public void onItemAdapterClicked(GradeCategory gradeCategory, int position) {
        // A tap on a category row opens that category's gradable items.
        openGradableItemsFragment(gradeCategory);
    }

    @Override
    public void handleMenuItemClick(MenuItem item, GradeCategory gradeCategory, GradableItem gradableItem) {
        // Nothing to do
    }

    @Override
    public void onNoteListChanged(List<GradeCategory> list) {
        // Saves the order produced by a drag through the presenter.
        gradeBookPresenter.saveSorterGradeCategory(list);
    }


    /**
     * Nothing is deleted unless the user confirms. Cancel, Back or an outside tap just dismisses
     * the dialog.
     */
    protected void showDeleteCategoryDialog(final GradeCategory gradeCategory) {
        AlertDialog.Builder alert = new AlertDialog.Builder(getActivity());
        alert.setTitle(R.string.str_delete_gradecategory_title);
        alert.setMessage(getResources().getString(R.string.str_delete_gradecategory_msg));

        alert.setPositiveButton(R.string.str_confirm, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // Deletion is keyed by the category's tkId.
                gradeBookPresenter.deleteGradeCategory(gradeCategory.getTkId());
            }
        });
        alert.setNegativeButton(R.string.str_cancel, null);

        alert.setCancelable(true);
        alert.create().show();
    }

    /**
     * Purely informational; its single button only closes the dialog.
     */
    protected void showErrorDeleteCategoryDialog() {
        AlertDialog.Builder alert = new AlertDialog.Builder(getActivity());
        alert.setTitle(R.string.str_delete_gradecategory_title);
        alert.setMessage(getResources().getString(R.string.error_delete_category));

        alert.setPositiveButton(R.string.str_confirm, null);

        alert.setCancelable(true);
        alert.create().show();
    }
}
