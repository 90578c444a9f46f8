/*
 * Lets a user pick a behavior type for one student in one classroom, set its date and note, and
 * save it as a new behavior or as an update of an existing one. onCreate reads the intent extras,
 * colors the screen green or red for positive or negative behaviors, and asks the presenter for
 * the matching types. The presenter answers through showBehaviorsTypes, which builds the
 * horizontal list. A tap on the list must pass the purchase model's canAssign check before its
 * type becomes selectedBehaviorType, and assignBehavior turns that selection, calendar and the
 * note into a Behavior. A local purchase broadcast swaps userTypeModel and reloads the list.
 */
package com.cytetec.app.ui.activity;

import android.app.DatePickerDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.res.ResourcesCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputLayout;
import com.cytetec.app.R;
import com.cytetec.app.CyteTecApplication;
import com.cytetec.app.domain.controllers.communicator.OnItemAdapterClicked;
import com.cytetec.app.domain.database.orm.dao.BehaviorDao;
import com.cytetec.app.domain.database.orm.dao.BehaviorTypeDao;
import com.cytetec.app.domain.database.orm.model.behavior.Behavior;
import com.cytetec.app.domain.database.orm.model.behavior.BehaviorType;
import com.cytetec.app.domain.model.UserTypeModel;
import com.cytetec.app.domain.model.dto.ClassroomDTO;
import com.cytetec.app.domain.presenter.database.BehaviorPresenter;
import com.cytetec.app.domain.purches.BehaviorTypeAvailableItems;
import com.cytetec.app.domain.utill.DateUtil;
import com.cytetec.app.domain.utill.IntercomUtils;
import com.cytetec.app.domain.utill.Toaster;
import com.cytetec.app.domain.utill.UIUtilities;
import com.cytetec.app.domain.utill.Utils;
import com.cytetec.app.ui.adapter.AddBehaviorAdapter;
import com.cytetec.app.ui.fragment.dialog.PurchaseDialog;
import com.cytetec.app.ui.listener.IBehaviorView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.inject.Inject;

public class AssignBehaviorTypeActivity extends BaseActivity implements IBehaviorView, AdapterView.OnItemClickListener, OnItemAdapterClicked<BehaviorType> {

    @Inject
    BehaviorDao behaviorDao;
    @Inject
    BehaviorTypeDao behaviorTypeDao;

    @BindView(R.id.bar_title)
    TextView barTitle;
    @BindView(R.id.tv_footer)
    TextView footer;
    @BindView(R.id.behaviors)
    RecyclerView recyclerView;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.behaviorDateTitle)
    TextView behaviorDateTitle;
    @BindView(R.id.behaviorDate)
    Button behaviorDate;

    @BindView(R.id.tlDescriptionGreen)
    TextInputLayout tlDescriptionGreen;
    @BindView(R.id.tlDescriptionRed)
    TextInputLayout tlDescriptionRed;
    /**
     * Points at whichever of the green or red note layouts onCreate leaves visible; notes are read
     * from and written to this one only.
     */
    TextInputLayout description;

    /**
     * Date of the behavior being saved; every initViews call resets it to now, or to the edited
     * behavior's date in mode 2, and the date picker replaces it.
     */
    private Calendar calendar;

    private List<BehaviorType> behaviors;
    private AddBehaviorAdapter adapter;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.save_item)
    TextView saveAction;
    private boolean showPositiveBehaviors;
    private long studentId;
    /**
     * Only set when mode is 2; initViews and assignBehavior read it only in that mode.
     */
    private Behavior behavior;

    /**
     * Built from userTypeModel and the loaded types in fillBehaviorsGrid; both click handlers call
     * canAssign on it, so they depend on types having been shown first.
     */
    private BehaviorTypeAvailableItems behaviorTypeAvailableItems;
    private int textColor = 0;
    /**
     * Type that assignBehavior saves; null until a permitted type is tapped, or prefilled from the
     * edited behavior in mode 2.
     */
    private BehaviorType selectedBehaviorType;
    private ClassroomDTO classroom;

    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // After a purchase, the model sent with the broadcast replaces userTypeModel, so the
            // footer and the allowed types are recomputed; initViews also resets calendar, so a
            // date picked earlier is replaced.
            userTypeModel = intent.getParcelableExtra("KEY_PURCHASE_MODEL");
            refresh();
            initViews();
        }
    };
    private int mode;
    private DatePickerDialog.OnDateSetListener behaviorDateListener = new DatePickerDialog.OnDateSetListener() {
        public void onDateSet(DatePicker view, int year, int monthofyear, int dayofmonth) {
            // Starts from the current instant and overwrites only the date fields, so the saved
            // time keeps the current time of day; monthofyear is zero-based, as Calendar.MONTH
            // expects.
            Calendar beginDate = Calendar.getInstance();
            beginDate.set(Calendar.YEAR, year);
            beginDate.set(Calendar.MONTH, monthofyear);
            beginDate.set(Calendar.DAY_OF_MONTH, dayofmonth);
            long time = beginDate.getTimeInMillis();
            // A date outside the lesson period only triggers a warning; it is still accepted
            if (time > classroom.getLessonsEndDate() || time < classroom.getLessonsStartDate()) {
                Toaster.warning(getContext(), getString(R.string.error_invalid_timetable_selected_date));
            }
            calendar = beginDate;
            DateUtil.getStringMonth(getContext(), calendar);
            behaviorDate.setText(new SimpleDateFormat("MMM dd, yyyy").format(beginDate.getTime()));
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_assign_behavior_type);


        ((CyteTecApplication) getApplication()).getAppComponent().inject(this);
        ButterKnife.bind(this);
        // Built after injection so it receives both DAOs; it reports back through this activity's
        // IBehaviorView methods.
        behaviorPresenter = new BehaviorPresenter(this, behaviorDao, behaviorTypeDao, userTypeModel);

        // getExtras() must be non-null; a missing student_id or mode reads as 0, and the classroom
        // extra must be supplied because the date listener and assignBehavior read from it.
        this.studentId = getIntent().getExtras().getLong("student_id");
        classroom = getIntent().getExtras().getParcelable("KEY_CLASSROOM_DTO");
        showPositiveBehaviors = getIntent().getExtras().getBoolean("KEY_SHOW_POSITIVE_BEHAVIORS", false);
        mode = getIntent().getExtras().getInt("mode");

        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        refresh();
        getSupportActionBar().setTitle("");
        // The positive and negative screens differ only in accent color, titles, close icon and
        // which note field stays visible.
        if (showPositiveBehaviors) {
            textColor = ResourcesCompat.getColor(getResources(), R.color.color_brand_color, null);
            barTitle.setText(getResources().getString(R.string.str_add_positive_behavior));
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_close_green);
            tlDescriptionRed.setVisibility(View.GONE);
            description = tlDescriptionGreen;
        } else {
            textColor = Color.RED;
            barTitle.setText(getResources().getString(R.string.str_add_negative_behavior));
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_close_red);
            tlDescriptionGreen.setVisibility(View.GONE);
            description = tlDescriptionRed;
        }
        title.setTextColor(textColor);
        title.setText(R.string.str_behaviors_types);
        saveAction.setTextColor(textColor);
        behaviorDateTitle.setTextColor(textColor);

        // Edit mode: preselect the type of the behavior being edited
        if (mode == 2) {
            behavior = getIntent().getExtras().getParcelable("behavior");

            selectedBehaviorType = new BehaviorType();
            // The type's tkId is looked up from its local id, then the behavior's fields are
            // copied into selectedBehaviorType, so the list can mark it and a save without a new
            // tap keeps the type.
            behavior.setBehaviorTypeTKId(behaviorTypeDao.getTkId(behavior.getBehaviorTypeId()));
            selectedBehaviorType.setTitle(Utils.getType(this, behavior, userTypeModel));
            selectedBehaviorType.setType(behavior.getBehaviorType());
            selectedBehaviorType.setId(behavior.getBehaviorTypeId());
            selectedBehaviorType.setTkID(behavior.getTkID());
            selectedBehaviorType.setObjectId(behavior.getObjectId());

            if (showPositiveBehaviors) {
                barTitle.setText(getResources().getString(R.string.str_edit_positive_behavior));
            } else {
                barTitle.setText(getResources().getString(R.string.str_edit_negative_behavior));
            }
            description.getEditText().setText(Utils.getEmptyStringInsteadOfNull(behavior.getNotes()));
        }

        recyclerView.setHasFixedSize(true);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(mLayoutManager);

        // Runs after behavior is read, because in mode 2 initViews takes the date from it.
        initViews();

        // Unregistered in onDestroy; until then each purchase-success broadcast reloads this
        // screen.
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(receiver, new IntentFilter("KEY_PURCHASE_SUCCESS"));

    }

    @Override
    public void onDestroy() {
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(receiver);
        super.onDestroy();
    }

    /**
     * Resets the date and asks the presenter for the positive or negative types; the results
     * arrive through showBehaviorsTypes, which rebuilds the list.
     */
    private void initViews() {

        behaviors = new ArrayList<>();

        calendar = Calendar.getInstance();
        if(mode == 2){
            calendar.setTimeInMillis(behavior.getBehaviorDate());
        }
        behaviorDate.setText(new SimpleDateFormat("MMM dd, yyyy").format(calendar.getTime()));
        if (showPositiveBehaviors) {
            behaviorPresenter.fillPositiveBehaviors();
        } else {
            behaviorPresenter.fillNegativeBehaviors();
        }
    }

    private void refresh() {
        // The expired check wins: an expired, non-old account gets the expired text even if it is
        // also not premium. When neither branch matches, the footer's visibility is left as it
        // was.
        if (userTypeModel.isExpired() && !userTypeModel.isOld()) {
            footer.setVisibility(View.VISIBLE);
            footer.setText(getString(R.string.footer_expired_behavior_types_settings));

        } else if (!userTypeModel.isPremium() && !userTypeModel.isOld()) {
            footer.setVisibility(View.VISIBLE);
            footer.setText(getString(R.string.footer_free_behavior_types_settings));
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every menu item is reported as handled, but only the home button closes the screen.
        if (item.getItemId() == android.R.id.home) {
            hideKeyBoard();
            finish();
        }
        return true;
    }

    @OnClick(R.id.save_item)
    public void assignBehavior() {

        if (selectedBehaviorType == null) {
            Toast.makeText(this, R.string.str_select_behavior_first, Toast.LENGTH_SHORT).show();
        } else {

            final Behavior eventBehavior = new Behavior();
            eventBehavior.setBehaviorDate(calendar.getTimeInMillis());
            // The note is trimmed before Utils.getStringOrNull, so a note of only spaces is
            // handled the same as an empty one.
            eventBehavior.setNotes(Utils.getStringOrNull(description.getEditText().getText().toString().trim()));
            eventBehavior.setTitle(selectedBehaviorType.getTitle());
            eventBehavior.setBehaviorType(selectedBehaviorType.getType());
            eventBehavior.setClassroomId(classroom.getId());
            eventBehavior.setClassName(classroom.getTitle());
            eventBehavior.setBehaviorTypeId(selectedBehaviorType.getId());
            eventBehavior.setStudentId(studentId);
            eventBehavior.setBehaviorIconName(selectedBehaviorType.getIconPath());

            // Mode 2 keeps the edited behavior's id, tkID and objectId so the presenter updates
            // that record; any other mode adds a new one and logs an Intercom event. The outcome
            // comes back through returnSuccessResult or showFailureResult.
            if (mode == 2) {
                eventBehavior.setId(behavior.getId());
                eventBehavior.setTkID(behavior.getTkID());
                eventBehavior.setObjectId(behavior.getObjectId());
                eventBehavior.setLastModifiedDate(DateUtil.now());
                behaviorPresenter.update(eventBehavior, UIUtilities.getObjectId());

            } else {
                IntercomUtils.eventBehavior_Add();
                behaviorPresenter.add(eventBehavior, UIUtilities.getObjectId());
            }
        }
    }

    @OnClick(R.id.behaviorDate)
    public void selectBehaviorDate(View view) {
        // The dialog opens on the currently chosen date; mcurrentTime is the same object as
        // calendar, but it is only read here.
        Calendar mcurrentTime = calendar;
        int year = mcurrentTime.get(Calendar.YEAR);
        int month = mcurrentTime.get(Calendar.MONTH);
        int day = mcurrentTime.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog datePickerDialog = new DatePickerDialog(this, behaviorDateListener, year, month, day);
        datePickerDialog.show();
    }

    @Override
    public void showBehaviors(List<Behavior> behaviors) {

    }

    @Override
    public void showBehaviorsTypes(List<BehaviorType> behaviors) {
        // Replaces the list created in initViews; onItemClick indexes into this list.
        this.behaviors = behaviors;
        fillBehaviorsGrid();
    }

    @Override
    public void showError(Throwable error) {

    }

    @Override
    public void showPositiveCount(int positiveCount) {

    }

    @Override
    public void showNegativeCount(int count) {

    }

    @Override
    public void showPositiveByClassroomCount(int positiveCount) {

    }

    @Override
    public void showNegativeByClassroomCount(int count) {

    }

    @Override
    public void returnSuccessResult(int errorCode) {
        // Shows the message for the code, then closes the screen.
        Toast.makeText(getContext(), Utils.getSuccessMSGForCode(errorCode, getContext()), Toast.LENGTH_SHORT).show();
        hideKeyBoard();
        finish();
    }

    @Override
    public void showFailureResult(Exception ex, int errorCode) {
        // The screen stays open on failure, so the user can save again.
        Toast.makeText(getContext(), Utils.getErrorMSGForCode(errorCode, getContext()), Toast.LENGTH_SHORT).show();
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void showLoadingIndicator() {

    }

    @Override
    public void hideLoadingIndicator() {

    }


    /**
     * Wraps the types in BehaviorTypeAvailableItems and builds a fresh adapter marked with the
     * selected type, then scrolls to that type.
     */
    private void fillBehaviorsGrid() {
        behaviorTypeAvailableItems = new BehaviorTypeAvailableItems(userTypeModel, behaviors);

        adapter = new AddBehaviorAdapter(getContext(), behaviorTypeAvailableItems, AssignBehaviorTypeActivity.this, userTypeModel);
        if (selectedBehaviorType != null) {
            adapter.setSelectedBehaviorId(selectedBehaviorType.getId());
        }
        recyclerView.setAdapter(adapter);

        // Index of the first entry whose id equals the selected type's id. Null entries are
        // skipped, and the index stays 0 when nothing is selected or matched. For example, if the
        // selected id is 7 and it sits at index 3, the list scrolls to 3.
        int scrollPosition = 0;
        for (int i = 0; i < behaviorTypeAvailableItems.getTypes().size(); i++) {
            if (behaviorTypeAvailableItems.getTypes().get(i) != null && selectedBehaviorType != null) {
                if (behaviorTypeAvailableItems.getTypes().get(i).getId() == selectedBehaviorType.getId()) {
                    scrollPosition = i;
                    break;
                }
            }
        }
        recyclerView.getLayoutManager().scrollToPosition(scrollPosition);
    }

    /**
     * Re-marks the selection on the existing adapter and redraws all items without rebuilding the
     * adapter.
     */
    private void updateUi() {
        if (selectedBehaviorType != null) {
            adapter.setSelectedBehaviorId(selectedBehaviorType.getId());
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Reads from behaviors, the list given to showBehaviorsTypes, and checks the type id
        // against the purchase model; a refused tap opens the purchase dialog but keeps any
        // earlier selection.
        BehaviorType type = behaviors.get(i);
        if(type != null && behaviorTypeAvailableItems.canAssign((int) type.getId())){
            selectedBehaviorType = type;
            updateUi();
        }else {
            openPurchaseDialog();
        }
    }

    private void openPurchaseDialog(){
        PurchaseDialog.newInstance(userTypeModel).show(getSupportFragmentManager(), "");
    }

    @Override
    public void onItemAdapterClicked(BehaviorType item, int position) {
        // Unlike onItemClick, a refused or null item clears selectedBehaviorType, so
        // assignBehavior asks for a type again; the adapter is not redrawn in that branch.
        if (item != null && behaviorTypeAvailableItems.canAssign((int) item.getId())) {
            selectedBehaviorType = item;
            updateUi();
        }else {
            selectedBehaviorType = null;
            openPurchaseDialog();
        }
    }
}
