/*
 * Lets the user record a behavior for one student in one classroom, or edit an existing one when
 * the intent's mode extra is 2. onCreate reads the intent extras and builds a BehaviorPresenter
 * over the injected DAOs. initViews then asks that presenter for behavior types, and
 * showBehaviorsTypes splits them into positive and negative lists, one of which fills the
 * RecyclerView. A tap on a type either selects it or, when BehaviorTypeAvailableItems refuses it
 * for the current userTypeModel, opens a purchase dialog; a purchase success broadcast rebuilds
 * the screen. The toolbar action turns the selection, date and notes into a Behavior for the
 * presenter, and the presenter's success callback closes the activity.
 */
package com.cytetec.app.ui.activity;

import android.app.DatePickerDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cytetec.app.R;
import com.cytetec.app.CyteTecApplication;
import com.cytetec.app.domain.controllers.communicator.OnItemAdapterClicked;
import com.cytetec.app.domain.database.orm.dao.BehaviorDao;
import com.cytetec.app.domain.database.orm.dao.BehaviorTypeDao;
import com.cytetec.app.domain.database.orm.model.behavior.Behavior;
import com.cytetec.app.domain.database.orm.model.behavior.BehaviorType;
import com.cytetec.app.domain.model.dto.ClassroomDTO;
import com.cytetec.app.domain.presenter.database.BehaviorPresenter;
import com.cytetec.app.domain.purches.BehaviorTypeAvailableItems;
import com.cytetec.app.domain.utill.DateUtil;
import com.cytetec.app.domain.utill.IntercomUtils;
import com.cytetec.app.domain.utill.Toaster;
import com.cytetec.app.domain.utill.UIUtilities;
import com.cytetec.app.domain.utill.Utils;
import com.cytetec.app.ui.adapter.BehaviorAdapter;
import com.cytetec.app.ui.fragment.dialog.PurchaseDialog;
import com.cytetec.app.ui.listener.IBehaviorView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.inject.Inject;

public class AssignBehaviorActivity extends BaseActivity implements IBehaviorView, View.OnClickListener,
		AdapterView.OnItemClickListener, OnItemAdapterClicked<BehaviorType> {

	/**
	 * Id of the student the behavior is for, read from the student_id extra and copied onto the
	 * Behavior built by assignBehavior.
	 */
	private long studentId;
	/**
	 * Date the behavior is recorded for. initViews sets it to now, or to the edited behavior's
	 * date in mode 2, and the date picker replaces it.
	 */
	private Calendar behaviorCal;
	private EditText etBehaviorDescription;
	private Button bBehaviorDate;
	private Button bPositiveBehavior;
	private Button bNegativeBehavior;
	/**
	 * Null until the user picks a type for a new behavior, and assignBehavior refuses to save
	 * while it is null. In mode 2 it starts as a partial copy built from the edited behavior.
	 */
	private BehaviorType selectedBehaviorType;
	private ClassroomDTO classroom;
	private RecyclerView lvBehaviors;
	private Toolbar toolbar;
	/**
	 * The behavior being edited in mode 2; assignBehavior copies its id onto the Behavior it sends
	 * for update.
	 */
	private Behavior behavior;
	/**
	 * Read from the mode extra. Bundle.getInt yields 0 when the extra is missing, which takes the
	 * add path everywhere.
	 */
	private int opMode;

	private TextView tvSelectedType;
	/**
	 * Picks the tab a new behavior opens on; edit mode uses the edited behavior's type instead.
	 */
	private boolean showPositiveBehaviors = true;

	@Inject
	BehaviorDao behaviorDao;

	@Inject
	BehaviorTypeDao behaviorTypeDao;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_assign_behavior);
		((CyteTecApplication) getApplication()).getAppComponent().inject(this);
		ButterKnife.bind(this);
		behaviorPresenter = new BehaviorPresenter(this, behaviorDao, behaviorTypeDao, userTypeModel);
		etBehaviorDescription = (EditText) findViewById(R.id.etBehaviorDescription);
		// getExtras() is dereferenced without a check, so the launching intent must carry extras.
		studentId = getIntent().getExtras().getLong("student_id");
		classroom = getIntent().getExtras().getParcelable("KEY_CLASSROOM_DTO");
		showPositiveBehaviors = getIntent().getExtras().getBoolean("KEY_SHOW_POSITIVE_BEHAVIORS");

		toolbar = (Toolbar) findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		getSupportActionBar().setHomeButtonEnabled(true);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		// refresh reads footer, which ButterKnife.bind assigned above, and the userTypeModel
		// inherited from BaseActivity.
		refresh();

		// mode 2: editing an existing behavior
		opMode = getIntent().getExtras().getInt("mode");
		if (opMode == 2) {
			getSupportActionBar().setTitle(getResources().getString(R.string.str_assign_behavior));
			behavior = (Behavior) getIntent().getExtras().getParcelable("behavior");
			selectedBehaviorType = new BehaviorType();
			// The TK id is looked up and stored first, so the behavior handed to Utils.getType on
			// the next line already carries it.
			behavior.setBehaviorTypeTKId(behaviorTypeDao.getTkId(behavior.getBehaviorTypeId()));
			selectedBehaviorType.setTitle(Utils.getType(this, behavior, userTypeModel));
			selectedBehaviorType.setType(behavior.getBehaviorType());
			selectedBehaviorType.setId(behavior.getBehaviorTypeId());
			etBehaviorDescription.setText(Utils.getEmptyStringInsteadOfNull(behavior.getNotes()));
		} else {
			getSupportActionBar().setTitle(getResources().getString(R.string.str_assign_behavior));
		}
		bBehaviorDate = (Button) findViewById(R.id.bBehaviorDate);
		lvBehaviors = (RecyclerView) findViewById(R.id.gvBehaviors);
		bPositiveBehavior = (Button) findViewById(R.id.bPositiveBehavior);
		tvSelectedType = (TextView) findViewById(R.id.tvSelectedBehaviorType);

		bPositiveBehavior.setOnClickListener(this);
		bNegativeBehavior = (Button) findViewById(R.id.bNegativeBehavior);
		bNegativeBehavior.setOnClickListener(this);

		lvBehaviors.setHasFixedSize(true);
		LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
		lvBehaviors.setLayoutManager(mLayoutManager);

		// initViews needs opMode, behavior and bBehaviorDate, so it runs only after they are set.
		initViews();

		// Listens for a completed purchase; pairs with the unregister in onDestroy.
		LocalBroadcastManager.getInstance(getContext())
				.registerReceiver(mMessageReceiver, new IntentFilter("KEY_PURCHASE_SUCCESS"));

	}

	@Override
	public void onDestroy() {
		LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(mMessageReceiver);
		super.onDestroy();
	}

	/**
	 * On a purchase, swaps in the user model from the broadcast, updates the footer and calls
	 * initViews, so the type lists and grid are rebuilt against the new model.
	 */
	private BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			userTypeModel = intent.getParcelableExtra("KEY_PURCHASE_MODEL");
			refresh();
			initViews();

		}
	};

	/**
	 * Resets behaviorCal and shows it on the date button. It then recreates the three type lists
	 * empty before asking the presenter to fill them, so filterBehaviors never appends onto lists
	 * from an earlier run such as a purchase refresh. Last, it shows the tab matching the edited
	 * behavior's type, or the one set by showPositiveBehaviors for a new behavior.
	 */
	private void initViews() {

		behaviorCal = Calendar.getInstance();
		if (opMode == 2) {
			behaviorCal.setTimeInMillis(behavior.getBehaviorDate());
		}

		Integer mDay = behaviorCal.get(Calendar.DAY_OF_MONTH);
		Integer mMonth = behaviorCal.get(Calendar.MONTH);
		Integer mYear = behaviorCal.get(Calendar.YEAR);
		String displayMonthAndOrTime = DateUtil.getStringMonth(getContext(), behaviorCal);

		// Button text is the month string, a space, the day, a comma and then the year with no
		// space after the comma; day 7 gives "<month> 7,<year>".
		bBehaviorDate.setText(new StringBuilder().append(displayMonthAndOrTime).append(" ").append(mDay).append(",")
				.append(mYear));
		positiveBehaviors = new ArrayList<BehaviorType>();
		negativeBehaviors = new ArrayList<BehaviorType>();
		behaviors = new ArrayList<BehaviorType>();
		behaviorPresenter.fillBehaviorTypes();
		isPositiveBehaviorDispoed = true;
		if (opMode == 2) {
			if (selectedBehaviorType.getType() == BehaviorType.BEHAVIOR_POSITIVE) {
				switchToPositive();
				isPositiveBehaviorDispoed = true;
			} else {
				switchToNegative();
				isPositiveBehaviorDispoed = false;
			}
		} else {
			if (showPositiveBehaviors) {
				switchToPositive();
				isPositiveBehaviorDispoed = true;
			} else {
				switchToNegative();
				isPositiveBehaviorDispoed = false;
			}
		}
	}

	/**
	 * Shows the footer only for users that are not old. Expired users get the expired message,
	 * which wins over the free message; otherwise non-premium users get the free one. Neither
	 * branch hides the footer, so once it is shown a later refresh leaves it visible.
	 */
	private void refresh() {
		if (userTypeModel.isExpired() && !userTypeModel.isOld()) {
			footer.setVisibility(View.VISIBLE);
			footer.setText(getString(R.string.footer_expired_behavior_types_settings));
		} else if (!userTypeModel.isPremium() && !userTypeModel.isOld()) {
			footer.setVisibility(View.VISIBLE);
			footer.setText(getString(R.string.footer_free_behavior_types_settings));
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

		getMenuInflater().inflate(R.menu.add_behavior, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		int id = item.getItemId();

		switch (id) {
		case R.id.action_add_behavior:
			assignBehavior();
			break;

		case android.R.id.home:
			finish();
			break;

		}

		// Returns true for every item, handled or not.
		return true;
	}

	/**
	 * Builds a fresh Behavior from the selected type, behaviorCal, the trimmed notes, the
	 * classroom and the student. The outcome arrives later through returnSuccessResult or
	 * showFailureResult.
	 */
	private void assignBehavior() {

		if (selectedBehaviorType == null) {
			Toast.makeText(this, R.string.str_select_behavior_first, Toast.LENGTH_SHORT).show();
			return;
		}

		Behavior behavior = new Behavior();
		behavior.setBehaviorDate(behaviorCal.getTimeInMillis());
		behavior.setNotes(Utils.getStringOrNull(etBehaviorDescription.getText().toString().trim()));
		behavior.setTitle(selectedBehaviorType.getTitle());
		behavior.setBehaviorType(selectedBehaviorType.getType());
		behavior.setClassroomId(classroom.getId());
		behavior.setClassName(classroom.getTitle());
		behavior.setBehaviorTypeId(selectedBehaviorType.getId());

		behavior.setStudentId(studentId);

		behavior.setBehaviorIconName(selectedBehaviorType.getIconPath());

		if (opMode == 2) {

			// The edited record's id is copied so that update receives the existing behavior's id,
			// not an unset one.
			behavior.setId(this.behavior.getId());
			behaviorPresenter.update(behavior, UIUtilities.getObjectId());

		} else {

			// Only the add path calls IntercomUtils.eventBehavior_Add; edits skip it.
			IntercomUtils.eventBehavior_Add();
			behaviorPresenter.add(behavior, UIUtilities.getObjectId());
		}

	}

	/**
	 * Opens a date picker seeded with behaviorCal. Calendar.MONTH and DatePickerDialog both count
	 * months from 0, so mMonth is passed unchanged; 0 is January.
	 */
	public void selectBehaviorDate(View v) {
		int mYear = behaviorCal.get(Calendar.YEAR);
		int mMonth = behaviorCal.get(Calendar.MONTH);
		int mDay = behaviorCal.get(Calendar.DAY_OF_MONTH);
		DatePickerDialog dpDialog = new DatePickerDialog(this, dpBehaviorListener, mYear, mMonth, mDay);
		dpDialog.show();
	}

	/**
	 * Starts from the current time and replaces only the year, month and day, so the stored millis
	 * keep the time of day at which the date was picked. A date outside the classroom's lesson
	 * start and end dates only triggers a warning; the date is still stored and shown.
	 */
	private DatePickerDialog.OnDateSetListener dpBehaviorListener = new DatePickerDialog.OnDateSetListener() {

		@Override
		public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
			Calendar cal = Calendar.getInstance();
			cal.set(Calendar.YEAR, year);
			cal.set(Calendar.MONTH, monthOfYear);
			cal.set(Calendar.DATE, dayOfMonth);
			long curTimeMillis = cal.getTimeInMillis();

			if (curTimeMillis > classroom.getLessonsEndDate() || curTimeMillis < classroom.getLessonsStartDate()) {
				Toaster.warning(getContext(), getString(R.string.error_invalid_timetable_selected_date));
			}
			behaviorCal = cal;
			String displayMonthAndOrTime = DateUtil.getStringMonth(getContext(), behaviorCal);

			bBehaviorDate.setText(new StringBuilder().append(displayMonthAndOrTime).append(" ").append(dayOfMonth)
					.append(",").append(year));
		}
	};

	/**
	 * On success the message for the code is shown and the activity closes. On failure it stays
	 * open with the entered values.
	 */
	@Override
	public void returnSuccessResult(int successCode) {
		Toast.makeText(getContext(), Utils.getSuccessMSGForCode(successCode, getContext()), Toast.LENGTH_SHORT).show();
		finish();
	}

	@Override
	public void showFailureResult(Exception e, int error) {
		Toast.makeText(getContext(), Utils.getErrorMSGForCode(error, getContext()), Toast.LENGTH_SHORT).show();
	}

	/**
	 * Bound by ButterKnife in onCreate; refresh writes the expired or free message into it.
	 */
	@BindView(R.id.tv_footer)
	TextView footer;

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
	public void showPositiveCount(int count) {

	}

	@Override
	public void showNegativeCount(int count) {

	}

	/**
	 * Filled by filterBehaviors from behaviors; any type that is not BEHAVIOR_NEGATIVE goes to
	 * positiveBehaviors.
	 */
	private List<BehaviorType> positiveBehaviors;
	private List<BehaviorType> negativeBehaviors;
	private List<BehaviorType> behaviors;

	@Override
	public void showPositiveByClassroomCount(int count) {

	}

	@Override
	public void showNegativeByClassroomCount(int count) {

	}

	private BehaviorAdapter adapter;
	/**
	 * True while the grid shows positiveBehaviors; the click handlers use it to map an adapter
	 * position back to the right list.
	 */
	private boolean isPositiveBehaviorDispoed;
	/**
	 * Rebuilt on each grid fill from userTypeModel and the shown list; its canAssign decides which
	 * type ids may be selected.
	 */
	private BehaviorTypeAvailableItems behaviorTypeAvailableItems;

	/**
	 * Creates a new adapter on every call, so a tab switch or purchase refresh uses the current
	 * userTypeModel and keeps the current selection highlighted by id.
	 */
	private void fillBehaviorsGrid(List<BehaviorType> behaviors) {

		behaviorTypeAvailableItems = new BehaviorTypeAvailableItems(userTypeModel, behaviors);
		adapter = new BehaviorAdapter(behaviorTypeAvailableItems, this, getContext(), 1,userTypeModel);
		if (selectedBehaviorType != null) {
			adapter.setSelectedBehaviorId(selectedBehaviorType.getId());
		}
		lvBehaviors.setAdapter(adapter);
		lvBehaviors.setOnClickListener(this);
	}

	/**
	 * Reuses the adapter built by fillBehaviorsGrid, which must have run first, and only moves the
	 * highlight to the new selection.
	 */
	private void updateBehaviorsGrid() {
		if (selectedBehaviorType != null) {
			adapter.setSelectedBehaviorId(selectedBehaviorType.getId());
		}
		adapter.notifyDataSetChanged();
	}

	private void filterBehaviors() {
		for (BehaviorType bType : behaviors) {
			if (bType.getType() == BehaviorType.BEHAVIOR_NEGATIVE) {
				negativeBehaviors.add(bType);

			} else {
				positiveBehaviors.add(bType);
			}

		}

	}

	/**
	 * The position indexes whichever list is on screen. A null entry, or an id that canAssign
	 * refuses, opens the purchase dialog instead of changing the selection.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		BehaviorType selectedBehaviorType;
		if (isPositiveBehaviorDispoed) {
			selectedBehaviorType = positiveBehaviors.get(position);
		} else {
			selectedBehaviorType = negativeBehaviors.get(position);
		}

		if (selectedBehaviorType != null) {
			if (behaviorTypeAvailableItems.canAssign((int) (selectedBehaviorType.getId()))) {
				this.selectedBehaviorType = selectedBehaviorType;
				updateBehaviorsGrid();
			} else {
				openPurchaseDialog();
			}
		} else {
			openPurchaseDialog();
		}
	}

	/**
	 * The gate checks the clicked item's id, but the stored selection is taken from the shown list
	 * at the same position.
	 */
	@Override
	public void onItemAdapterClicked(BehaviorType behaviorType, int position) {

		if (behaviorType != null) {
			// Type ids are long but canAssign takes an int, so the cast narrows the id.
			if (behaviorTypeAvailableItems.canAssign((int) (behaviorType.getId()))) {

				if (isPositiveBehaviorDispoed) {
					selectedBehaviorType = positiveBehaviors.get(position);
				} else {
					selectedBehaviorType = negativeBehaviors.get(position);
				}
				updateBehaviorsGrid();
			} else {
				openPurchaseDialog();
			}
		} else {
			openPurchaseDialog();
		}

	}

	/**
	 * Each tab button rebuilds the grid from its list and sets the heading. It colors the active
	 * button green or red and the other one light gray. The RecyclerView is also given this
	 * listener, but its id matches no case, so its clicks do nothing here.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.bPositiveBehavior:
			fillBehaviorsGrid(positiveBehaviors);
			tvSelectedType.setText(R.string.title_behavior_positive);
			isPositiveBehaviorDispoed = true;
			bPositiveBehavior.setBackgroundColor(Color.GREEN);
			bNegativeBehavior.setBackgroundColor(Color.LTGRAY);
			break;

		case R.id.bNegativeBehavior:
			fillBehaviorsGrid(negativeBehaviors);
			tvSelectedType.setText(R.string.title_behavior_negative);
			isPositiveBehaviorDispoed = false;
			bPositiveBehavior.setBackgroundColor(Color.LTGRAY);
			bNegativeBehavior.setBackgroundColor(Color.RED);
			break;
		}
	}

	/**
	 * Same steps as the positive branch of onClick, for choosing the tab from code.
	 */
	void switchToPositive() {
		fillBehaviorsGrid(positiveBehaviors);
		tvSelectedType.setText(R.string.title_behavior_positive);
		isPositiveBehaviorDispoed = true;
		bPositiveBehavior.setBackgroundColor(Color.GREEN);
		bNegativeBehavior.setBackgroundColor(Color.LTGRAY);
	}

	void switchToNegative() {
		fillBehaviorsGrid(negativeBehaviors);
		tvSelectedType.setText(R.string.title_behavior_negative);
		isPositiveBehaviorDispoed = false;
		bPositiveBehavior.setBackgroundColor(Color.LTGRAY);
		bNegativeBehavior.setBackgroundColor(Color.RED);
	}

	/**
	 * Stores the delivered types and splits them. It then shows the tab for the edited behavior's
	 * type in mode 2, or the one set by showPositiveBehaviors otherwise. filterBehaviors appends,
	 * so this relies on initViews having recreated the lists before the request.
	 */
	@Override
	public void showBehaviorsTypes(List<BehaviorType> behaviorTypes) {
		this.behaviors = behaviorTypes;
		filterBehaviors();
		if (opMode == 2) {
			if (BehaviorType.BEHAVIOR_POSITIVE == this.behavior.getBehaviorType()) {
				switchToPositive();
			} else {
				switchToNegative();
			}
		} else {
			if (showPositiveBehaviors) {
				switchToPositive();
			} else {
				switchToNegative();
			}
		}
	}

	@Override
	public void showBehaviors(List<Behavior> behaviors) {

	}

	/**
	 * The activity itself serves as the Context for toasts, the date picker and the broadcast
	 * manager.
	 */
	@Override
	public Context getContext() {
		return this;
	}

	/**
	 * Passes the current userTypeModel to the dialog, so it reflects the user's present state.
	 */
	private void openPurchaseDialog() {
		PurchaseDialog dialog = PurchaseDialog.newInstance(userTypeModel);
		dialog.show(getSupportFragmentManager(), "");
	}

}
