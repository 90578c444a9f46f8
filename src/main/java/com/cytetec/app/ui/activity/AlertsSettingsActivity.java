/*
 * Loads the attendance types and the threshold configuration items, shows each threshold as a
 * spinner plus a count field, and writes both back as JSON when the user saves. onCreate builds
 * the fixed behavior spinner, creates the two presenters and asks for types and items. The answers
 * come back through showAttendancesTypes and showConfigurationItems in either order, and both call
 * showAttendanceThreshold, so the type selection is applied once both lists are present. Saving
 * checks both fields, rebuilds the two ThresholdModel values and queues the two items. The writes
 * are chained through returnSuccessResult, and a failure reported to showFailureResult empties the
 * queue.
 */
package com.cytetec.app.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.google.gson.Gson;
import com.cytetec.app.R;
import com.cytetec.app.CyteTecApplication;
import com.cytetec.app.domain.database.orm.dao.AttendanceDao;
import com.cytetec.app.domain.database.orm.dao.AttendanceTypeDao;
import com.cytetec.app.domain.database.orm.dao.BehaviorDao;
import com.cytetec.app.domain.database.orm.dao.BehaviorTypeDao;
import com.cytetec.app.domain.database.orm.dao.ConfigurationItemDao;
import com.cytetec.app.domain.database.orm.model.attendance.Attendance;
import com.cytetec.app.domain.database.orm.model.attendance.AttendanceType;
import com.cytetec.app.domain.database.orm.model.configuration.item.ConfigurationItem;
import com.cytetec.app.domain.model.AttendanceList;
import com.cytetec.app.domain.model.configuration.ThresholdModel;
import com.cytetec.app.domain.presenter.database.AttendancePresenter;
import com.cytetec.app.domain.presenter.database.ConfigurationItemPresenter;
import com.cytetec.app.domain.utill.UIUtilities;
import com.cytetec.app.domain.utill.Utils;
import com.cytetec.app.ui.listener.IAttendanceView;
import com.cytetec.app.ui.listener.IConfigurationItemView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Student alert thresholds. The two configuration items "AttendanceThreshold" and
 * "BehaviorThreshold" hold a ThresholdModel as JSON: the attendance one names an attendance type
 * by its tk id, the behavior one the side "Positive" or "Negative", each with the count from which
 * a student shows the alert (the student card and the student grid compare against them).
 * ConfigurationItemDao seeds both items, so this screen only updates them.
 */
public class AlertsSettingsActivity extends BaseActivity implements IConfigurationItemView, IAttendanceView {

    /**
     * Stored as the behavior threshold id. Spinner position 0 maps to BEHAVIOR_POSITIVE and 1 to
     * BEHAVIOR_NEGATIVE, which depends on the add order in onCreate.
     */
    public static final String BEHAVIOR_POSITIVE = "Positive";
    public static final String BEHAVIOR_NEGATIVE = "Negative";

    /**
     * Filled by the generated members injector when onCreate calls inject(this). The attendance
     * DAOs go to AttendancePresenter and configurationItemDao goes to ConfigurationItemPresenter.
     */
    @Inject
    BehaviorDao behaviorDao;
    @Inject
    BehaviorTypeDao behaviorTypeDao;
    @Inject
    AttendanceDao attendanceDao;
    @Inject
    AttendanceTypeDao attendanceTypeDao;
    @Inject
    ConfigurationItemDao configurationItemDao;

    /**
     * Bound with findViewById in onCreate and null before that.
     */
    Toolbar toolbar;
    Spinner spinnerAttendanceType;
    EditText etAttendanceValue;
    Spinner spinnerBehaviorType;
    EditText etBehaviorValue;

    /**
     * Starts empty so showAttendanceThreshold and onSaveClicked can index it before the types
     * arrive. Index i always matches spinner position i because showAttendancesTypes builds the
     * titles in the same order.
     */
    private List<AttendanceType> attendanceTypes = new ArrayList<>();
    /**
     * The loaded items are kept so that saving updates those same rows; onSaveClicked overwrites
     * their values in place.
     */
    private ConfigurationItem attendanceThresholdItem;
    private ConfigurationItem behaviorThresholdItem;
    /**
     * Both stay null until the configuration items arrive, and the show methods return early while
     * they are null.
     */
    private ThresholdModel attendanceThreshold;
    private ThresholdModel behaviorThreshold;
    /**
     * Items still to write, in order. The presenter keeps one live subscriber per kind, so the
     * second update is started only after the first one has reported success.
     */
    private List<ConfigurationItem> pendingUpdates = new ArrayList<>();
    /**
     * True only while a save chain runs, so returnSuccessResult ignores successes that don't
     * belong to a save.
     */
    private boolean isSaving;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below can find the views.
        setContentView(R.layout.activity_alerts_settings);
        ((CyteTecApplication) getApplication()).getAppComponent().inject(this);

        toolbar = findViewById(R.id.toolbar);
        spinnerAttendanceType = findViewById(R.id.alerts_spinner_attendance_type);
        etAttendanceValue = findViewById(R.id.alerts_et_attendance_value);
        spinnerBehaviorType = findViewById(R.id.alerts_spinner_behavior_type);
        etBehaviorValue = findViewById(R.id.alerts_et_behavior_value);

        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null here because the toolbar was set as the action bar on
        // the line above.
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.setting_student_alerts);

        // The order Positive then Negative is what the position 0/1 mapping in
        // showBehaviorThreshold and onSaveClicked relies on.
        List<String> behaviorSides = new ArrayList<>();
        behaviorSides.add(getString(R.string.title_behavior_positive));
        behaviorSides.add(getString(R.string.title_behavior_negative));
        ArrayAdapter<String> behaviorAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, behaviorSides);
        behaviorAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerBehaviorType.setAdapter(behaviorAdapter);

        attendancePresenter = new AttendancePresenter(this, attendanceDao, attendanceTypeDao);
        configurationItemPresenter = new ConfigurationItemPresenter(this, configurationItemDao);

        // Types first: the attendance threshold is shown once both have arrived.
        attendancePresenter.fillTypes();
        // The gradebook configuration key is requested as well, but showConfigurationItems keeps
        // only the two threshold keys.
        configurationItemPresenter.fillConfigurationList(ConfigurationItem.KEY_BEHAVIOR_THRESHOLD,
                ConfigurationItem.KEY_ATTENDANCE_THRESHOLD, ConfigurationItem.KEY_GRADEBOOK_CONFIGURATION);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The inflated menu holds action_save_alerts, which is handled in onOptionsItemSelected.
        getMenuInflater().inflate(R.menu.alerts_settings, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up/home closes the screen without saving anything.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        } else if (item.getItemId() == R.id.action_save_alerts) {
            onSaveClicked();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void showAttendancesTypes(List<AttendanceType> types) {
        // A null list is treated as empty, so the spinner gets no entries and saving falls back to
        // the loaded threshold id.
        attendanceTypes = types != null ? types : new ArrayList<AttendanceType>();
        List<String> titles = new ArrayList<>();
        for (AttendanceType type : attendanceTypes) {
            // Titles are added in list order, so spinner position i stands for
            // attendanceTypes.get(i).
            titles.add(Utils.getType(this, type));
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, titles);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerAttendanceType.setAdapter(adapter);
        // Applies the stored selection again for the new adapter. If the configuration items
        // arrived first, this call is the one that selects the type.
        showAttendanceThreshold();
    }

    @Override
    public void showConfigurationItems(List<ConfigurationItem> configurationItems) {
        // Items with any other key are skipped. If a key appears twice, the later item wins.
        for (ConfigurationItem item : configurationItems) {
            if (ConfigurationItem.KEY_ATTENDANCE_THRESHOLD.equals(item.getKey())) {
                attendanceThresholdItem = item;
                attendanceThreshold = Utils.toClass(item.getValue());
            } else if (ConfigurationItem.KEY_BEHAVIOR_THRESHOLD.equals(item.getKey())) {
                behaviorThresholdItem = item;
                behaviorThreshold = Utils.toClass(item.getValue());
            }
        }
        // The attendance selection only takes effect if the types are already loaded; otherwise
        // showAttendancesTypes applies it later.
        showAttendanceThreshold();
        showBehaviorThreshold();
    }

    /**
     * Left empty because this screen only ever requests the item list.
     */
    @Override
    public void showConfigurationItem(ConfigurationItem configurationItem) {
    }

    private void showAttendanceThreshold() {
        if (attendanceThreshold == null) {
            return;
        }
        // The count is shown even when no type matches. A type matches on tk id ignoring case,
        // types with a null tk id are skipped, and with no match the spinner stays where it is.
        etAttendanceValue.setText(String.valueOf(attendanceThreshold.getThresholdValue()));
        for (int i = 0; i < attendanceTypes.size(); i++) {
            if (attendanceTypes.get(i).getTkID() != null
                    && attendanceTypes.get(i).getTkID().equalsIgnoreCase(attendanceThreshold.getThresholdID())) {
                spinnerAttendanceType.setSelection(i);
                break;
            }
        }
    }

    private void showBehaviorThreshold() {
        if (behaviorThreshold == null) {
            return;
        }
        etBehaviorValue.setText(String.valueOf(behaviorThreshold.getThresholdValue()));
        // Anything other than exactly "Positive" selects Negative. For example, a stored
        // "positive" lands on position 1.
        spinnerBehaviorType.setSelection(BEHAVIOR_POSITIVE.equals(behaviorThreshold.getThresholdID()) ? 0 : 1);
    }

    /**
     * Reads a count of at least 1; anything else is refused with an error on the field.
     */
    private Integer readValue(EditText editText) {
        // Examples: " 3 " gives 3; "0", "-2", "" and "abc" give null, and so does "99999999999",
        // because parseInt throws on int overflow.
        String text = editText.getText().toString().trim();
        try {
            int value = Integer.parseInt(text);
            if (value > 0) {
                return value;
            }
        } catch (NumberFormatException e) {
            // handled below
        }
        // The error marker stays on the field, while the caller shows a toast as well.
        editText.setError(getString(R.string.error_alert_value));
        return null;
    }

    /**
     * Writes both thresholds, one after the other; the screen closes once both have succeeded.
     */
    public void onSaveClicked() {
        // Both fields are read before the check so that each invalid field gets its own error
        // marker.
        Integer attendanceValue = readValue(etAttendanceValue);
        Integer behaviorValue = readValue(etBehaviorValue);
        // The save is also refused while either item has not loaded yet, with the same message.
        if (attendanceValue == null || behaviorValue == null
                || attendanceThresholdItem == null || behaviorThresholdItem == null) {
            Toast.makeText(this, getString(R.string.error_alert_value), Toast.LENGTH_SHORT).show();
            return;
        }
        Gson gson = new Gson();

        ThresholdModel attendanceModel = new ThresholdModel();
        // getSelectedItemPosition returns -1 when nothing is selected, for example with an empty
        // type list, and then the previously stored id is kept.
        int attendancePosition = spinnerAttendanceType.getSelectedItemPosition();
        if (attendancePosition >= 0 && attendancePosition < attendanceTypes.size()) {
            attendanceModel.setThresholdID(attendanceTypes.get(attendancePosition).getTkID());
        } else {
            attendanceModel.setThresholdID(attendanceThreshold.getThresholdID());
        }
        attendanceModel.setThresholdValue(attendanceValue);
        // The loaded item is changed in memory before the write starts, so after a failed update
        // it still holds the new JSON.
        attendanceThresholdItem.setValue(gson.toJson(attendanceModel));

        ThresholdModel behaviorModel = new ThresholdModel();
        behaviorModel.setThresholdID(spinnerBehaviorType.getSelectedItemPosition() == 0 ? BEHAVIOR_POSITIVE : BEHAVIOR_NEGATIVE);
        behaviorModel.setThresholdValue(behaviorValue);
        behaviorThresholdItem.setValue(gson.toJson(behaviorModel));

        // Clearing first drops anything left over from an earlier save that failed. The attendance
        // item is queued first, so it is written first.
        isSaving = true;
        pendingUpdates.clear();
        pendingUpdates.add(attendanceThresholdItem);
        pendingUpdates.add(behaviorThresholdItem);
        updateNext();
    }

    private void updateNext() {
        // remove(0) needs a non-empty queue. Both callers guarantee this, one by queuing two items
        // just before and the other by checking isEmpty.
        ConfigurationItem item = pendingUpdates.remove(0);
        // Tagged with CODE_UPDATE, which is the code returnSuccessResult waits for.
        configurationItemPresenter.update(item, UIUtilities.getObjectId(), Utils.CODE_UPDATE);
    }

    @Override
    public void returnSuccessResult(int code) {
        if (code != Utils.CODE_UPDATE || !isSaving) {
            return;
        }
        // Trace: after the first success the queue still holds the behavior item, so it is written
        // next; after the second success the queue is empty, so the toast shows and the screen
        // closes.
        if (!pendingUpdates.isEmpty()) {
            updateNext();
        } else {
            isSaving = false;
            Toast.makeText(this, Utils.getSuccessMSGForCode(code, this), Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    @Override
    public void showFailureResult(Exception e, int code) {
        // A failure at either step stops the chain and leaves the screen open so the user can try
        // again. If the first item was already written, it stays written.
        isSaving = false;
        pendingUpdates.clear();
        Toast.makeText(this, Utils.getErrorMSGForCode(code, this), Toast.LENGTH_LONG).show();
    }

    @Override
    public void showError(Throwable throwable) {
    }

    /**
     * The activity itself serves as the Context for the presenters.
     */
    @Override
    public Context getContext() {
        return this;
    }

    /**
     * The attendance callbacks from here on are left empty because this screen only requests
     * types.
     */
    @Override
    public void showAttendances(List<Attendance> attendances) {
    }

    @Override
    public void showAbsentCount(int count) {
    }

    @Override
    public void showPresentCount(int count) {
    }

    @Override
    public void showAbsentByClassroomCount(int count) {
    }

    @Override
    public void showPresentByClassroomCount(int count) {
    }

    @Override
    public void showAttendanceCount(List<AttendanceList> attendanceList) {
    }

    @Override
    public void showAttendancesTypesCount(int count) {
    }
}
