/*
 * Shows a teacher's sync history, recomputed every time the screen comes to the front. onCreate
 * binds five text views and the toolbar, and onResume calls showSyncDates. That method resolves
 * the current teacher from stored preferences, falling back to the inherited teacher field. It
 * prefers this device's stored success and error dates, fills gaps from the teacher record, and
 * shows the error text only when the last failure is the latest event.
 */
package com.cytetec.app.ui.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.parse.ParseUser;
import com.cytetec.app.R;
import com.cytetec.app.domain.database.orm.model.TeacherManager;
import com.cytetec.app.domain.model.LastSyncedDatesLocal;
import com.cytetec.app.domain.model.network.Teacher;
import com.cytetec.app.domain.utill.Preferences;
import com.cytetec.app.domain.utill.TimeMeasurement;
import com.cytetec.app.domain.utill.UIUtilities;

import java.text.DateFormat;
import java.util.Date;

/**
 * Sync information (settings row "Sync", and "I need help" after an interrupted sync): when the
 * last sync started, when a sync last completed and last failed on this device, the error of the
 * last failure, and what to do when a sync does not complete.
 */
public class SyncInfoActivity extends BaseActivity {

    /**
     * Bound once in onCreate and written on every onResume, so they must be found before the first
     * showSyncDates call.
     */
    private TextView lastSyncText;
    private TextView lastSyncDateText;
    private TextView lastSuccessText;
    private TextView lastErrorText;
    private TextView lastErrorMessageText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must precede the findViewById calls below, which return null before a layout is set.
        setContentView(R.layout.activity_sync_info);

        Toolbar toolbar = findViewById(R.id.toolbar);
        lastSyncText = findViewById(R.id.sync_info_txt_view_last_sync);
        lastSyncDateText = findViewById(R.id.sync_info_txt_view_last_sync_date);
        lastSuccessText = findViewById(R.id.sync_info_txt_view_last_success);
        lastErrorText = findViewById(R.id.sync_info_txt_view_last_error);
        lastErrorMessageText = findViewById(R.id.sync_info_txt_view_last_error_message);

        // getSupportActionBar returns null until the toolbar is installed here, so these two lines
        // keep their order.
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(R.string.setting_sync_info_title);
        showToolbarBack();
    }

    @Override
    protected void onResume() {
        // Runs after onCreate and again on every return to the screen, which keeps the shown dates
        // current.
        super.onResume();
        showSyncDates();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's back arrow arrives as android.R.id.home and simply closes the screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Reads the dates again each time the screen shows, since a sync may have run meanwhile. The
     * completed and failed dates of this device are preferred; the teacher's own dates (which may
     * come from another device) stand in when this device has none.
     */
    private void showSyncDates() {
        // No signed-in user means no objectId, which skips both the preferences lookup and the
        // per-device dates.
        ParseUser user = UIUtilities.getCurrentUser();
        String objectId = user != null ? user.getObjectId() : null;
        Teacher current = objectId != null ? TeacherManager.getTeacher(preferences, objectId) : null;
        // The stored teacher is preferred; the inherited teacher field is used only when that
        // lookup yields nothing.
        if (current == null) {
            current = teacher;
        }

        Date lastSync = current != null ? current.getLastSyncDate() : null;
        String[] units = getResources().getStringArray(R.array.last_sync_date_units);
        // TimeMeasurement receives whole seconds. For example, 90,500 ms becomes 90 s because
        // integer division drops the remainder, and a missing date is passed as 0.
        lastSyncText.setText(new TimeMeasurement(this, lastSync != null ? lastSync.getTime() / 1000 : 0, units)
                .getFullDateFormatted());
        lastSyncDateText.setText(format(lastSync));

        // Without an objectId an empty LastSyncedDatesLocal is used, so both local dates are null
        // and the teacher's dates fill in below.
        LastSyncedDatesLocal local = objectId != null ? Preferences.getLastSyncedDatesLocal(objectId) : new LastSyncedDatesLocal();
        Date lastSuccess = local.getLastSyncSuccessDate();
        Date lastError = local.getLastSyncErrorDate();
        if (lastSuccess == null && current != null) {
            lastSuccess = current.getLastSyncSuccessDate();
        }
        if (lastError == null && current != null) {
            lastError = current.getLastSyncErrorDate();
        }
        lastSuccessText.setText(format(lastSuccess));
        lastErrorText.setText(format(lastError));

        // The error is shown only while the last failure is newer than the last completed sync.
        String error = current != null ? current.getLastSyncError() : null;
        // A failure counts as last only if it is strictly after the success. Equal timestamps make
        // after() false, so the message is hidden. No success at all with an error present counts
        // as failed.
        boolean failedLast = lastError != null && (lastSuccess == null || lastError.after(lastSuccess));
        // A message of only whitespace is treated like none and keeps the view hidden.
        if (failedLast && error != null && !error.trim().isEmpty()) {
            lastErrorMessageText.setText(error);
            lastErrorMessageText.setVisibility(View.VISIBLE);
        } else {
            lastErrorMessageText.setVisibility(View.GONE);
        }
    }

    /**
     * Uses the device's default date-time style and locale. Null dates show the "never" string
     * instead.
     */
    private String format(Date date) {
        return date != null ? DateFormat.getDateTimeInstance().format(date) : getString(R.string.sync_info_never);
    }
}
