/*
 * Edits or creates one attendance type and saves it through AttendancePresenter. onCreate settles
 * the mode from the extras, fills the title and the swatch row, and marks the current color.
 * onSaveClicked checks the title against existingNames, takes the color at the adapter's selected
 * index, and calls updateType or addType. The screen stays open until the presenter calls
 * returnSuccessResult, which shows a message and finishes. On failure it shows an error and stays
 * open for another try. The other show methods belong to the shared attendance view and do nothing
 * here.
 */
package com.cytetec.app.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cytetec.app.R;
import com.cytetec.app.CyteTecApplication;
import com.cytetec.app.domain.database.orm.dao.AttendanceDao;
import com.cytetec.app.domain.database.orm.dao.AttendanceTypeDao;
import com.cytetec.app.domain.database.orm.model.attendance.Attendance;
import com.cytetec.app.domain.database.orm.model.attendance.AttendanceType;
import com.cytetec.app.domain.model.AttendanceList;
import com.cytetec.app.domain.presenter.database.AttendancePresenter;
import com.cytetec.app.domain.utill.UIUtilities;
import com.cytetec.app.domain.utill.Utils;
import com.cytetec.app.ui.adapter.ColorAdapter;
import com.cytetec.app.ui.listener.IAttendanceView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Adds (mode 0) or edits (mode 2) one attendance type: its title and its color, picked from a
 * row of swatches. AttendanceListActivity opens it with the titles of the existing types under
 * "KEY_ATTENDANCE_TYPE_NAME", so a second type with the same title is refused; in edit mode the
 * type comes under "attendance_type", and "predefined" marks a built-in type, whose title is shown
 * in the current language and cannot be changed (its color can).
 */
public class AddAttendanceActivity extends BaseActivity implements IAttendanceView {

    /**
     * Values of the "mode" extra; any other value ends in add mode, since only MODE_EDIT loads a
     * type.
     */
    public static final int MODE_ADD = 0;
    public static final int MODE_EDIT = 2;

    /**
     * Not private, so the member injector in this package can assign them directly.
     */
    @Inject
    AttendanceDao attendanceDao;
    @Inject
    AttendanceTypeDao attendanceTypeDao;

    Toolbar toolbar;
    EditText etTitle;
    RecyclerView rvColors;
    TextView tvPredefinedNote;

    private int mode;
    private boolean isPredefined;
    private AttendanceType attendanceType;
    /**
     * Never null after onCreate; its size also sets the sort key of a new type.
     */
    private ArrayList<String> existingNames;
    /**
     * Swatch colors in display order. The adapter's selected index points into this same list, so
     * the list must not be reordered after the adapter is built.
     */
    private List<Integer> colors;
    private ColorAdapter colorAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_attendance);
        ((CyteTecApplication) getApplication()).getAppComponent().inject(this);

        toolbar = findViewById(R.id.toolbar);
        etTitle = findViewById(R.id.add_attendance_et_title);
        rvColors = findViewById(R.id.add_attendance_rv_colors);
        tvPredefinedNote = findViewById(R.id.add_attendance_tv_predefined);

        attendancePresenter = new AttendancePresenter(this, attendanceDao, attendanceTypeDao);

        Intent intent = getIntent();
        mode = intent.getIntExtra("mode", MODE_ADD);
        // A missing list is replaced by an empty one, so every title passes the duplicate check.
        existingNames = intent.getStringArrayListExtra("KEY_ATTENDANCE_TYPE_NAME");
        if (existingNames == null) {
            existingNames = new ArrayList<>();
        }
        if (mode == MODE_EDIT) {
            attendanceType = intent.getParcelableExtra("attendance_type");
            isPredefined = intent.getBooleanExtra("predefined", false);
        }
        // Without a type to edit the screen adds a new one.
        if (attendanceType == null) {
            mode = MODE_ADD;
            isPredefined = false;
        }

        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(mode == MODE_EDIT ? R.string.str_edit_attendance_type : R.string.str_add_attendance_type);

        colors = getAttendanceColors();
        int selected = 0;
        if (mode == MODE_EDIT) {
            // The title is shown as Utils.getType gives it, with the cursor placed at its end.
            etTitle.setText(Utils.getType(this, attendanceType));
            etTitle.setSelection(etTitle.getText().length());
            // A color that is not in the palette (set elsewhere) is kept as the first swatch.
            selected = colors.indexOf(attendanceType.getColor());
            // Example: with a palette of 12 colors and a stored color outside it, the list grows
            // to 13 and swatch 0 is selected; a stored color found at index 5 selects 5.
            if (selected < 0) {
                colors.add(0, attendanceType.getColor());
                selected = 0;
            }
        }
        if (isPredefined) {
            // A built-in type's title cannot be edited here, and saving leaves that title
            // untouched.
            etTitle.setEnabled(false);
            tvPredefinedNote.setVisibility(View.VISIBLE);
        } else {
            tvPredefinedNote.setVisibility(View.GONE);
        }

        colorAdapter = new ColorAdapter(this, colors);
        // Selects the swatch found above; in add mode this is 0, so a new type starts with the
        // first color.
        colorAdapter.setSelected(selected);
        rvColors.setHasFixedSize(true);
        rvColors.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rvColors.setAdapter(colorAdapter);
    }

    /**
     * The swatches are the classroom palette, so attendance colors match the rest of the app.
     */
    private List<Integer> getAttendanceColors() {
        // Asks for indices 0 to 24 and keeps each color only the first time it appears, so a
        // repeated color gives one swatch. The result is a fresh ArrayList, so onCreate can insert
        // into it.
        List<Integer> palette = new ArrayList<>();
        for (int i = 0; i < 25; i++) {
            Integer color = UIUtilities.getClassroomColor(this, i);
            if (!palette.contains(color)) {
                palette.add(color);
            }
        }
        return palette;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.add_attendance, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        } else if (item.getItemId() == R.id.action_save_attendance_type) {
            onSaveClicked();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Checks the title (required, and not the title of another type, ignoring case), then adds the
     * type after the existing ones or updates the edited one. The screen closes when the presenter
     * reports success.
     */
    public void onSaveClicked() {
        String title = etTitle.getText().toString().trim();
        // A blank trimmed title is refused with both a field error and a toast.
        if (title.isEmpty()) {
            etTitle.setError(getString(R.string.error_required_field));
            Toast.makeText(this, getString(R.string.error_required_field), Toast.LENGTH_SHORT).show();
            return;
        }
        // Null entries are skipped. Example: when editing a type titled "Late", the title "late"
        // passes because it equals the original ignoring case, while "Absent" is refused if
        // another type has it. In add mode there is no original, so any match is refused.
        String originalTitle = mode == MODE_EDIT ? Utils.getType(this, attendanceType) : null;
        for (String name : existingNames) {
            if (name != null && name.trim().equalsIgnoreCase(title)
                    && !(originalTitle != null && originalTitle.trim().equalsIgnoreCase(title))) {
                etTitle.setError(getString(R.string.error_attendance_type_exists));
                Toast.makeText(this, getString(R.string.error_attendance_type_exists), Toast.LENGTH_SHORT).show();
                return;
            }
        }
        int selected = colorAdapter.getSelected();
        // An index outside the list, such as -1, falls back to the first swatch.
        int color = colors.get(selected >= 0 && selected < colors.size() ? selected : 0);

        if (mode == MODE_EDIT) {
            if (!isPredefined) {
                attendanceType.setTitle(title);
            }
            attendanceType.setColor(color);
            // In edit mode, the object read from the extra is changed in place and handed to
            // updateType; UIUtilities.getObjectId supplies the second argument for both calls.
            attendancePresenter.updateType(attendanceType, UIUtilities.getObjectId());
        } else {
            AttendanceType type = new AttendanceType();
            type.setTitle(title);
            type.setColor(color);
            // New types go to the end of the list; the list activity reorders by drag.
            type.setSortKey(existingNames.size() + 1);
            attendancePresenter.addType(type, UIUtilities.getObjectId());
        }
    }

    @Override
    public void returnSuccessResult(int code) {
        Toast.makeText(this, Utils.getSuccessMSGForCode(code, this), Toast.LENGTH_SHORT).show();
        // The screen closes only here, after the presenter reports success, so a failed save
        // leaves the input in place.
        finish();
    }

    @Override
    public void showFailureResult(Exception e, int code) {
        // Shows a longer toast and keeps the screen open for another try.
        Toast.makeText(this, Utils.getErrorMSGForCode(code, this), Toast.LENGTH_LONG).show();
    }

    @Override
    public void showError(Throwable throwable) {
    }

    @Override
    public Context getContext() {
        return this;
    }

    /**
     * These callbacks carry lists and counts this screen does not display, so they do nothing.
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

    @Override
    public void showAttendancesTypes(List<AttendanceType> attendanceTypes) {
    }
}
