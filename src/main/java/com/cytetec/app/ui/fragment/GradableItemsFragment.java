/*
 * Lists the gradable items of one grade category for one classroom, lets the user add, edit,
 * delete and reorder them, and can spread the weights evenly across them. newInstance packs the
 * classroom and the category into the fragment arguments, and onCreateView reads them back, builds
 * a GradeBookPresenter from the injected DAOs and asks it for the category's items. The presenter
 * answers through the IGradeBookView callbacks: showItemsForCategory fills the adapter, and
 * returnSuccessResult fetches the items again. The add, edit and delete paths open
 * GradableItemFragment or a confirmation dialog, and the auto-distribution switch writes the
 * category's flag back through the same presenter.
 */
package com.cytetec.app.ui.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.clans.fab.FloatingActionButton;
import com.cytetec.app.R;
import com.cytetec.app.CyteTecApplication;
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
import com.cytetec.app.domain.model.dto.ClassroomDTO;
import com.cytetec.app.domain.popuphandlers.IGradeBookPopUpHandler;
import com.cytetec.app.domain.presenter.database.GradeBookPresenter;
import com.cytetec.app.domain.utill.Calculation;
import com.cytetec.app.domain.utill.UIUtilities;
import com.cytetec.app.domain.utill.Utils;
import com.cytetec.app.ui.adapter.GradableItemsAdapter;
import com.cytetec.app.ui.listener.IGradeBookView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

public class GradableItemsFragment extends BaseFragment implements IGradeBookView,
		OnItemAdapterGradableItemClicked<GradableItem>, IGradeBookPopUpHandler, OnListChangedListener<GradableItem> {

	@BindView(R.id.configration_gradebook_fab_add_gradableitem)
	FloatingActionButton addGradableItemFAB;

	@BindView(R.id.configration_gradebook_switch)
	Switch switchAutoDistribution;
	@BindView(R.id.configration_gradebook_textview_gradableitem)
	TextView textViewGgradableItem;
	@BindView(R.id.configration_gradebook_recyclerView_gradableitems)
	RecyclerView recyclerViewItems;
	@BindView(R.id.tv_no_thing_to_show)
	TextView tvNothingToShow;

	@Inject
	GradeDao gradeDao;
	@Inject
	GradeCategoryDao gradeCategoryDao;
	@Inject
	GradeTypeDao gradeTypeDao;
	@Inject
	GradableItemDao gradableItemDao;

	/**
	 * Holds the items from the latest load; openGradableItemFragment sums weights over it and the
	 * switch dialog redistributes it, so it is replaced on every load.
	 */
	List<GradableItem> gradableItems;
	GradableItemsAdapter gradableItemsAdapter;
	GradeCategory gradeCategorySelected;
	ClassroomDTO classroom;
	private ItemTouchHelper touchHelper;

	/**
	 * Copied from the selected category when the view is created and passed on to the adapter; it
	 * has no other use here.
	 */
	int calculationMode;

	/**
	 * Stores the classroom and the category as Parcelables under the keys that onCreateView reads
	 * back, so the two key strings must stay in step with those reads.
	 */
	public static GradableItemsFragment newInstance(ClassroomDTO classroom, GradeCategory gradeCategory) {
		GradableItemsFragment gradableItemsFragment = new GradableItemsFragment();
		Bundle args = new Bundle();
		args.putParcelable("KEY_CLASSROOM_DTO", classroom);
		args.putParcelable("gradecategory", gradeCategory);
		gradableItemsFragment.setArguments(args);
		return gradableItemsFragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.fragment_gradableitem_gradabook, container, false);
		ButterKnife.bind(this, v);

		((CyteTecApplication) activity.getApplication()).getAppComponent().inject(this);

		// The classroom is optional and without it no colour is set, but the category argument
		// read below is used without a check for its calculation mode and id.
		if (getArguments() != null && getArguments().getParcelable("KEY_CLASSROOM_DTO") != null) {
			this.classroom = getArguments().getParcelable("KEY_CLASSROOM_DTO");
			if (classroom != null)
				setCurrentColor(classroom.getColorIndex());
		}
		gradeCategorySelected = getArguments().getParcelable("gradecategory");
		calculationMode = gradeCategorySelected.getCalculationMode();
		// gradeBookPresenter is inherited; it is built here with this fragment as its view, so its
		// results come back to the callbacks below.
		gradeBookPresenter = new GradeBookPresenter(this, gradeDao, gradeCategoryDao, gradeTypeDao, gradableItemDao);
		gradeBookPresenter.getGradableItems(gradeCategorySelected.getTkId());
		setFabImage(addGradableItemFAB, R.drawable.fab_add);

		recyclerViewItems.setHasFixedSize(true);
		LinearLayoutManager recyclerViewlayoutManager = new LinearLayoutManager(activity);
		recyclerViewItems.setLayoutManager(recyclerViewlayoutManager);

		// Starts empty so the adapter and the dialog have a list before the first load arrives;
		// showItemsForCategory then replaces this field.
		gradableItems = new ArrayList<>();
		gradableItemsAdapter = new GradableItemsAdapter((ArrayList<GradableItem>) gradableItems, gradeCategorySelected, this,
				this, getContext(), this, calculationMode);

		recyclerViewItems.setAdapter(gradableItemsAdapter);

		// Attaches a touch helper built around the adapter, so gestures on the rows are handled by
		// the adapter.
		ItemTouchHelper.Callback callback =
				new ItemTouchHelperCallback(gradableItemsAdapter);
		touchHelper = new ItemTouchHelper(callback);
		touchHelper.attachToRecyclerView(recyclerViewItems);

		switchAutoDistribution.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
				// The flag checks make programmatic setChecked calls harmless: setChecked(true)
				// while the category is already auto-distributed, or setChecked(false) while it is
				// not, matches neither branch. Turning the switch on asks first through the
				// dialog; turning it off clears the flag and saves the category at once, leaving
				// the weights unchanged.
				if (isChecked && !gradeCategorySelected.isAutoDistributedWeights())
					showAutoDistriputionDialog();
				else if (!isChecked && gradeCategorySelected.isAutoDistributedWeights()) {
					gradeCategorySelected.setAutoDistributedWeights(false);
					gradeBookPresenter.update(gradeCategorySelected, UIUtilities.getObjectId());
				}
			}
		});
		return v;
	}

	protected void showAutoDistriputionDialog() {

		final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		builder.setTitle(R.string.str_autodistribution_gradableitem_title);
		builder.setMessage(getResources().getString(R.string.str_autodistribution_gradableitem_msg));
		// Only the positive button applies the distribution; cancel and an outside tap both set
		// the switch back off, which the listener ignores because the category flag is still
		// false.
		builder.setPositiveButton(R.string.str_enableandapply, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int id) {
				autodistripution(gradableItems);
			}
		});
		builder.setNegativeButton(R.string.str_cancel, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int id) {
				// User cancelled the dialog
				switchAutoDistribution.setChecked(false);
			}
		});
		builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface dialog) {
				switchAutoDistribution.setChecked(false);
			}
		});
		builder.setCancelable(true);
		builder.create().show();
	}


	/**
	 * Passes the sum of all other items' weights to the form. Example: with items weighted 30, 20
	 * and 50, editing the 20 item gives 80. For a new item the argument is null, equals(null) is
	 * false for every item, and the total is 100.
	 */
	private void openGradableItemFragment(GradeCategory gradeCategory, GradableItem gradableItem) {
		// sum of the weights of all other items in the category
		float totalWeights = 0;
		for(GradableItem it: gradableItems){
			if(!it.equals(gradableItem))
				totalWeights+=it.getWeight();
		}
		GradableItemFragment gradableItemFragmnet = GradableItemFragment.newInstance(classroom, gradeCategory, gradableItem, totalWeights);
		// Replaces the shared container and adds to the back stack, so Back returns to this list,
		// whose view is created again and reloads.
		getFragmentManager().beginTransaction()
				.replace(R.id.container, gradableItemFragmnet)
				.addToBackStack(null)
				.commit();
	}

	@OnClick(R.id.configration_gradebook_fab_add_gradableitem)
	protected void onClickAddNewItem() {
		openGradableItemFragment(this.gradeCategorySelected, null);
	}

	/**
	 * Gives every item the same weight, Calculation.format(100f / n); with 4 items each gets
	 * format(25.0), and an empty list changes nothing. The adapter is refreshed only if updateAll
	 * reports that every row was updated, but the category's flag is set and saved in either case.
	 */
	private void autodistripution(List<GradableItem> gradableItems) {
		for(GradableItem gradableItem: gradableItems){
			gradableItem.setWeight(Calculation.format(100f/gradableItems.size()));
		}
		if(gradeBookPresenter.updateAll(gradableItems)==gradableItems.size()) {
			gradableItemsAdapter.getItems().addAll(gradableItems);
			gradableItemsAdapter.setGradeCategory(gradeCategorySelected);
			gradableItemsAdapter.notifyDataSetChanged();
		}
		gradeCategorySelected.setAutoDistributedWeights(true);
		gradeBookPresenter.update(gradeCategorySelected, UIUtilities.getObjectId());
	}

	@Override
	public void showCategoriesForClass(List<GradeCategory> categories) {

	}

	@Override
	public void showItemsForCategory(List<GradableItem> gradableItems) {
		// Unsubscribes first, as each presenter callback in this fragment does, before changing
		// any views.
		gradeBookPresenter.unsubscribe();
		// A null or empty result hides the list and the switch and shows the empty-state text.
		if (gradableItems == null || gradableItems.size() == 0) {
			// No item is left to count in the weights the add form leaves.
			this.gradableItems = new ArrayList<>();
			recyclerViewItems.setVisibility(View.GONE);
			tvNothingToShow.setVisibility(View.VISIBLE);
			switchAutoDistribution.setVisibility(View.GONE);
		} else {
			this.gradableItems = gradableItems;
			recyclerViewItems.setVisibility(View.VISIBLE);
			tvNothingToShow.setVisibility(View.GONE);
			switchAutoDistribution.setVisibility(View.VISIBLE);
			// Brings the switch in line with the stored auto-distribution flag; because that flag
			// is already true, the listener does nothing.
			if(gradeCategorySelected.isAutoDistributedWeights() && !switchAutoDistribution.isChecked())
				switchAutoDistribution.setChecked(true);
			// While distribution is on, only the last item's weight is checked against the even
			// share. Example: four items at 25 plus a new fifth at 10 gives 10, which is not
			// format(20), so all five are reset to format(20). The exact float comparison can
			// match because both sides come from the same format call.
			if(switchAutoDistribution.isChecked())
				if(gradableItems.get(gradableItems.size()-1).getWeight()!=Calculation.format(100f/gradableItems.size()))
					autodistripution(gradableItems);
		}
		// Sorts this.gradableItems in place; in the non-empty case that is the same list the
		// presenter passed in.
		sort();
		// getItems() empties the adapter's list before handing it back, so it is refilled with the
		// loaded items.
		gradableItemsAdapter.getItems().addAll(this.gradableItems);
		gradableItemsAdapter.setGradeCategory(gradeCategorySelected);
		gradableItemsAdapter.notifyDataSetChanged();
	}

	/**
	 * Orders by ascending sort key; equal keys return 0, and Collections.sort is stable, so ties
	 * keep their loaded order.
	 */
	private void sort() {
		Collections.sort(gradableItems, new Comparator<GradableItem>() {
			@Override
			public int compare(final GradableItem object1, final GradableItem object2) {
				if(object1.getSortKey() > object2.getSortKey()) {
					return 1;
				} else if (object1.getSortKey() < object2.getSortKey()) {
					return -1;
				} else {
					return 0;
				}
			}
		});
	}

	@Override
	public void showGradesForGradableItem(List<Grade> grades, String gradableItemId) {

	}

	@Override
	public void showGradesForClass(HashMap<Student, HashMap<GradableItem, Grade>> studentGradesMap, List<Grade> grades) {

	}

	@Override
	public void showGradesForStudent(List<Grade> grades, String studentId) {

	}

	@Override
	public void showGradesForStudent(List<Grade> grades) {

	}

	@Override
	public void showItemsForCategoriesForClass(List<GradeCategory> categories, HashMap<GradeCategory, List<GradableItem>> gradableItemMap) {

	}

	@Override
	public void showGradeType(GradeType gradeType) {

	}

	@Override
	public void showGradePointBase(GradeType gradeType) {

	}

	@Override
	public void returnSuccessResult(int Code) {
		// The code is ignored: the category's items are fetched again so the list shows what is
		// stored.
		gradeBookPresenter.unsubscribe();
		gradeBookPresenter.getGradableItems(gradeCategorySelected.getTkId());
	}

	@Override
	public void showFailureResult(Exception e, int code) {
		gradeBookPresenter.unsubscribe();
		// Shows a short toast with the message Utils gives for the failure code; the exception
		// itself is not used.
		Toast.makeText(getContext(), Utils.getErrorMSGForCode(code, activity), Toast.LENGTH_SHORT).show();
	}

	@Override
	public void showLoadingIndicator() {

	}

	@Override
	public void onItemAdapterClicked(GradableItem item, Object gradeCategorySelected, int position) {
		// The adapter hands the category over as Object; anything other than a GradeCategory here
		// throws ClassCastException.
		openGradableItemFragment(((GradeCategory)gradeCategorySelected), item);
	}

	@Override
	public void showError(Throwable error) {

	}

	@Override
	public void hideLoadingIndicator() {

	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void handleMenuItemClick(MenuItem rowItem, GradeCategory gradeCategory) {

	}

	@Override
	public void handleMenuItemClick(MenuItem rowItem, GradeCategory gradeCategory, GradableItem gradableItem) {
		// Edit opens the same form as a tap on the row, and delete asks for confirmation first;
		// any other menu id is ignored.
		int itemId = rowItem.getItemId();
		switch (itemId){
			case R.id.action_edit_behavior:
				openGradableItemFragment(gradeCategory, gradableItem);
				break;
			case R.id.action_delete_behavior:
				showDeleteGradableItemDialog(gradableItem);
				break;
		}
	}
	protected void showDeleteGradableItemDialog(GradableItem gradableItem){

		final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		builder.setTitle(R.string.str_delete_gradableitem_title);
		builder.setMessage(getResources().getString(R.string.str_delete_gradableitem_msg));
		builder.setPositiveButton(R.string.str_confirm, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int id) {
				// Deletes by the item's id; the row is not removed here, so the list only changes
				// through the presenter's result callbacks.
				gradeBookPresenter.deleteGradableItem(gradableItem.getTkId());
			}
		});
		// A null listener on the negative button just dismisses the dialog.
		builder.setNegativeButton(R.string.str_cancel, null);
		builder.setCancelable(true);
		builder.create().show();
	}

	@Override
	public void onNoteListChanged(List<GradableItem> items) {
		// Saves, through the presenter, the order of the items handed over by the list-change
		// callback.
		gradeBookPresenter.saveSorterGradableItem(items);
	}
}
