/*
 * Shows the user's attendance types in a reorderable list and lets them add, edit, delete and drag
 * types, with each action gated by the user's plan. onCreate wires injection, the presenter, an
 * AttendanceTypeAvailableItems that decides which types are usable, the adapter and an
 * ItemTouchHelper. onResume and every success result call fillTypes, and loaded lists arrive
 * through showAttendancesTypes into setAttendanceTypeList. The attendanceTypes field is shared
 * state: deletes check its size and row clicks index into it, so it is replaced from
 * availableItems after each load.
 */
package com.cytetec.app.ui.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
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
import com.cytetec.app.domain.controllers.communicator.recyclerview.ItemTouchHelperCallback;
import com.cytetec.app.domain.controllers.communicator.recyclerview.OnListChangedListener;
import com.cytetec.app.domain.controllers.communicator.recyclerview.OnStartDragListener;
import com.cytetec.app.domain.database.orm.dao.AttendanceDao;
import com.cytetec.app.domain.database.orm.dao.AttendanceTypeDao;
import com.cytetec.app.domain.database.orm.model.attendance.Attendance;
import com.cytetec.app.domain.database.orm.model.attendance.AttendanceType;
import com.cytetec.app.domain.model.AttendanceList;
import com.cytetec.app.domain.popuphandlers.IAttendanceTypePopUpHandler;
import com.cytetec.app.domain.presenter.database.AttendancePresenter;
import com.cytetec.app.domain.purches.AttendanceTypeAvailableItems;
import com.cytetec.app.domain.utill.Utils;
import com.cytetec.app.ui.adapter.AttendanceAdapter;
import com.cytetec.app.ui.fragment.dialog.PurchaseDialog;
import com.cytetec.app.ui.listener.IAttendanceView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * One object serves as the presenter's view, the adapter's popup-menu and row-click handler, and
 * the reorder and drag listener, so the adapter and the touch callback both call back into this
 * activity.
 */
public class AttendanceListActivity extends BaseActivity
		implements
		IAttendanceView,
        IAttendanceTypePopUpHandler, OnItemAdapterClicked<AttendanceType>,
        OnListChangedListener<AttendanceType>, OnStartDragListener  {
	@BindView(R.id.toolbar)
	Toolbar toolbar;
	@BindView(R.id.attendance_recycler_view)
	RecyclerView recyclerView;
	@BindView(R.id.attendance_fab_add)
	FloatingActionButton fab;
	@BindView(R.id.tv_footer)
	TextView footer;

	@Inject
    AttendanceDao attendanceDao;
	@Inject
    AttendanceTypeDao attendanceTypeDao;

    /**
     * Kept as a field because onStartDrag has to start drags on particular rows; it is built in
     * onCreate around a callback that wraps the adapter.
     */
    private ItemTouchHelper touchHelper;
    private AttendanceAdapter adapter;
    /**
     * Decides what the current plan allows: canAdd gates the add button, isAvailableType gates
     * editing and dragging, and isPredefineType feeds the edit screen's flag.
     */
    private AttendanceTypeAvailableItems availableItems;

    /**
     * Starts empty and is handed to availableItems at construction; after each load it is replaced
     * by availableItems.getAvailableItems(), so delete checks and position lookups use that list.
     */
    private List<AttendanceType> attendanceTypes = new ArrayList<>(0);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_attendence_list);
		ButterKnife.bind(this);

		((CyteTecApplication) getApplication()).getAppComponent().inject(this);
        setFabImage(fab, R.drawable.fab_add);

		recyclerView.setHasFixedSize(true);
		RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this);
		recyclerView.setLayoutManager(mLayoutManager);

        // The two DAOs are only set by the inject call above, so the presenter has to be
        // constructed after it.
        attendancePresenter = new AttendancePresenter(this, attendanceDao, attendanceTypeDao);

        // availableItems must exist before the adapter, which is built on it and gets this
        // activity for each of its callback parameters.
        availableItems = new AttendanceTypeAvailableItems(userTypeModel, attendanceTypes);
        adapter = new AttendanceAdapter(this.availableItems, AttendanceListActivity.this, AttendanceListActivity.this, this);
        adapter.setAttendanceTypePopUpHandler(this);
        recyclerView.setAdapter(adapter);

        // The callback wraps the adapter so that drag moves reach it; drags are started by hand in
        // onStartDrag rather than by any touch on a row.
        ItemTouchHelper.Callback callback =
                new ItemTouchHelperCallback(adapter);
        touchHelper = new ItemTouchHelper(callback);
        touchHelper.attachToRecyclerView(recyclerView);

        // The branches are checked in order, so a user who is both expired and not premium, and
        // not old, gets the expired text and never the free-plan text.
        if (userTypeModel.isSchoolOffer()) {
            footer.setVisibility(View.INVISIBLE);
        } else if (userTypeModel.isExpired() && !userTypeModel.isOld()) {
            footer.setVisibility(View.VISIBLE);
            footer.setText(getString(R.string.footer_expired_attendance_types_settings));
        } else if (!userTypeModel.isPremium() && !userTypeModel.isOld()) {
            footer.setVisibility(View.VISIBLE);
            footer.setText(getString(R.string.footer_free_attendance_types_settings));
        } else {
            // In the remaining case the footer's visibility is left as the layout sets it, and the
            // fab is anchored to the parent's bottom edge.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) fab.getLayoutParams();
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            fab.setLayoutParams(params);
        }

		setSupportActionBar(toolbar);
		getSupportActionBar().setHomeButtonEnabled(true);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		setActionBarTitle();
		
		Map<String, String> colors = new HashMap<String, String>();
		colors.put("Color1", "Red");
		colors.put("Color2", "Blue");
		colors.put("Color3", "Green");
		colors.put("Color4", "White");


	}

	@OnClick(R.id.attendance_fab_add)
	public void onAddAttendanceClicked() {
		// When the plan allows another type, the add screen opens with mode 0 and the titles of
		// the available types; otherwise the purchase dialog is shown.
		if (availableItems.canAdd()) {
			Intent intent = new Intent(AttendanceListActivity.this, AddAttendanceActivity.class);
			intent.putExtra("mode",0);
            List<String> existingNAmes = new ArrayList<>();
            for (AttendanceType type: availableItems.getAvailableItems()){
                existingNAmes.add(type.getTitle());
            }
			// The cast holds because existingNAmes was created as an ArrayList.
			intent.putStringArrayListExtra("KEY_ATTENDANCE_TYPE_NAME",(ArrayList<String>) existingNAmes);
			startActivity(intent);
		} else {
			PurchaseDialog purchaseDialog = PurchaseDialog.newInstance(userTypeModel);
			purchaseDialog.show(getSupportFragmentManager(),"");
		}
	}

	private void setActionBarTitle() {
		getSupportActionBar().setTitle(R.string.setting_attendence_title);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu_bar_attendence, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Home finishes the activity, and the item is still passed on to the superclass.
		if (item.getItemId() == android.R.id.home) {
			AttendanceListActivity.this.finish();
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void returnSuccessResult(int successReason) {
		Toast.makeText(AttendanceListActivity.this, Utils.getSuccessMSGForCode(successReason, this), Toast.LENGTH_SHORT)
		.show();
		// Each success reloads the types, which are delivered back through showAttendancesTypes.
		attendancePresenter.fillTypes();
	}

	@Override
	public void showFailureResult(Exception e, int errorReason) {
		Toast.makeText(AttendanceListActivity.this, Utils.getErrorMSGForCode(errorReason, this),
				Toast.LENGTH_LONG).show();
	}
    @Override
    public void showAttendances(List<Attendance> attendances){

    }
    @Override
    public void showAbsentCount (int count){

    }
    @Override
    public void showPresentCount (int count){

    }
    @Override
    public void showAbsentByClassroomCount (int count){

    }
    @Override
    public void showPresentByClassroomCount (int count){

    }
    @Override
    public void showAttendanceCount (List < AttendanceList > attendanceList){

    }
    @Override
    public void showAttendancesTypesCount ( int count){

    }

	/**
	 * Hands the new list to the adapter, then reads attendanceTypes back from availableItems
	 * rather than keeping the raw list.
	 */
	public void setAttendanceTypeList(List<AttendanceType> Types) {
        adapter.update(Types);
        this.attendanceTypes = availableItems.getAvailableItems();
        // Ends the presenter's current subscription once a list is shown; the next fillTypes call
        // starts a fresh load.
        attendancePresenter.unsubscribe();
	}

	@Override
	protected void onResume() {
        // Reloads each time the screen comes back, for example after returning from
        // AddAttendanceActivity.
        attendancePresenter.fillTypes();
		super.onResume();
	}

    @Override
    public void showAttendancesTypes (List< AttendanceType > data){
        setAttendanceTypeList(data);
    }

    @Override
    public void showError (Throwable e){
    }

    @Override
    public void showLoadingIndicator () {

    }

    @Override
    public void hideLoadingIndicator () {
    }

    @Override
    public void handleMenuItemClick(final MenuItem menuItem, final AttendanceType attendanceType) {
        // Pushes the current userTypeModel into availableItems and redraws the rows so that
        // availability checks and lock states reflect the plan before the menu action runs.
        availableItems.setUserTypeModel(userTypeModel);
        adapter.notifyDataSetChanged();
        switch (menuItem.getItemId()) {

            case R.id.action_edit_attendance_type: {
                if (availableItems.isAvailableType(attendanceType.getId())) {
                    openAttendanceTypeForEdit(attendanceType);
                } else {
                    openPurchaseDialog();
                }
                break;
            }
            case R.id.action_delete_attendance_type: {
                // At least one type has to remain: with exactly one type, 1 > 1 is false and the
                // error dialog is shown instead of the delete prompt.
                if (attendanceTypes.size() > 1) {
                    showDeleteAttendanceDialog(attendanceType);
                } else {
                    showErrorDeleteCategoryDialog();
                }
                break;
            }
        }
    }

    protected void showErrorDeleteCategoryDialog() {
        AlertDialog.Builder d = new AlertDialog.Builder(this);
        d.setTitle(R.string.str_delete_attendance_type_title);

        String s = this.getResources().getString(R.string.error_delete_attendance_type);
        d.setMessage(s);
        d.setPositiveButton(R.string.str_confirm, null);
        d.setCancelable(true);
        d.create().show();
    }

    public void openAttendanceTypeForEdit(AttendanceType attendanceType) {
        Intent intent = new Intent(getContext(), AddAttendanceActivity.class);
        intent.putExtra("attendance_type", attendanceType);
        intent.putExtra("mode", AddAttendanceActivity.MODE_EDIT);
        // Tells the edit screen whether availableItems reports the type as predefined, along with
        // all available titles.
        intent.putExtra("predefined", availableItems.isPredefineType(attendanceType.getId()));
        List<String> existingNAmes = new ArrayList<>();
        for (AttendanceType type: availableItems.getAvailableItems()){
            existingNAmes.add(type.getTitle());
        }
        intent.putStringArrayListExtra("KEY_ATTENDANCE_TYPE_NAME",(ArrayList<String>) existingNAmes);
        startActivity(intent);
    }

    private void showDeleteAttendanceDialog(final AttendanceType attendanceType) {
        AlertDialog.Builder d = new AlertDialog.Builder(getContext());
        d.setTitle(getResources().getString(R.string.str_delete_attendance_type_title));

        d.setMessage(getResources().getString(R.string.str_delete_attendance_type_msg));
        d.setPositiveButton(getResources().getString(R.string.str_confirm), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // Deletion goes through the presenter; the list on screen is not changed here.
                attendancePresenter.deleteType(attendanceType);
                dialogInterface.dismiss();
            }
        });
        d.setNegativeButton(getResources().getString(R.string.str_cancel), null);
        d.setCancelable(true);
        d.create().show();
    }

    @Override
    public void onItemAdapterClicked (AttendanceType object, int position){
        // Looks up the type by position in attendanceTypes, not the passed object, so the row
        // order has to match that list.
        openAttendanceTypeForEdit(attendanceTypes.get(position));
    }

    @Override
    public void onNoteListChanged(List<AttendanceType> attendanceTypes) {
        // Hands the reordered list to the presenter to save the new sort order.
        attendancePresenter.saveSorterType(attendanceTypes);
    }

    @Override
    public void onStartDrag(RecyclerView.ViewHolder viewHolder) {
        // Relies on the adapter having stored the row's AttendanceType as the item view's tag;
        // only types the plan allows can be dragged.
        AttendanceType type = (AttendanceType) ((View)viewHolder.itemView).getTag();
        if (availableItems.isAvailableType(type.getId())) {
            touchHelper.startDrag(viewHolder);
        }
    }

    private void openPurchaseDialog() {
        PurchaseDialog purchaseDialog = PurchaseDialog.newInstance(userTypeModel);
        purchaseDialog.show(getSupportFragmentManager(), "");
    }

    @Override
    public Context getContext () {
        return this;
    }
}
