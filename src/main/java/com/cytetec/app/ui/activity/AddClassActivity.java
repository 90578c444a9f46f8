package com.cytetec.app.ui.activity;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cytetec.app.R;
import com.cytetec.app.CyteTecApplication;
import com.cytetec.app.domain.database.orm.dao.ClassroomDao;
import com.cytetec.app.domain.database.orm.model.classroom.Classroom;
import com.cytetec.app.domain.presenter.database.ClassroomPresenter;
import com.cytetec.app.domain.utill.DateUtil;
import com.cytetec.app.domain.utill.UIUtilities;
import com.cytetec.app.domain.utill.Utils;
import com.cytetec.app.ui.adapter.ColorAdapter;
import com.cytetec.app.ui.fragment.dialog.ImagesPresetsDialogFragment;
import com.cytetec.app.ui.listener.IClassroomView;
import com.cytetec.app.ui.listener.IPresetsPickerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import javax.inject.Inject;

/**
 * Adds a class or edits one ("mode" CODE_ADD or CODE_UPDATE, the class to edit in "classroom"):
 * its title, which is required, its code, description, color, picture preset and the dates its
 * lessons run between. On success the saved class is returned in "classroom" with RESULT_OK.
 */
public class AddClassActivity extends BaseActivity implements IClassroomView, IPresetsPickerView {

    /**
     * Number of classroom colors of UIUtilities.getClassroomColor (indexes 0 to 24).
     */
    private static final int CLASSROOM_COLORS_COUNT = 25;

    /**
     * The preset pictures, in the order of their icon paths "image0" to "image4".
     */
    private static final List<Integer> PRESETS = Arrays.asList(R.drawable.classroom_preset_0,
            R.drawable.classroom_preset_1, R.drawable.classroom_preset_2,
            R.drawable.classroom_preset_3, R.drawable.classroom_preset_4);

    @Inject
    ClassroomDao classroomDao;

    Toolbar toolbar;
    EditText etTitle;
    EditText etCode;
    EditText etDescription;
    ImageView ivClassImage;
    TextView tvStartDate;
    TextView tvEndDate;
    RecyclerView rvColors;

    private ColorAdapter colorAdapter;
    private Classroom classroom;
    private int mode;
    private boolean isSaving;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_class);
        ((CyteTecApplication) getApplication()).getAppComponent().inject(this);

        toolbar = findViewById(R.id.toolbar);
        etTitle = findViewById(R.id.etClassTitle);
        etCode = findViewById(R.id.etClassCode);
        etDescription = findViewById(R.id.etClassDescription);
        ivClassImage = findViewById(R.id.ivClassImage);
        tvStartDate = findViewById(R.id.tvClassStartDate);
        tvEndDate = findViewById(R.id.tvClassEndDate);
        rvColors = findViewById(R.id.rvClassColors);

        setSupportActionBar(toolbar);
        showToolbarBack();

        classroomPresenter = new ClassroomPresenter(this, classroomDao, AddClassActivity.class.getSimpleName());

        mode = getIntent().getIntExtra("mode", Utils.CODE_ADD);
        if (mode == Utils.CODE_UPDATE && getIntent().getParcelableExtra("classroom") != null) {
            classroom = getIntent().getParcelableExtra("classroom");
            getSupportActionBar().setTitle(R.string.str_edit_class);
        } else {
            mode = Utils.CODE_ADD;
            classroom = new Classroom();
            // Lessons run three months from today unless the teacher picks other dates.
            Calendar calendar = Calendar.getInstance();
            classroom.setLessonsStartDate(calendar.getTimeInMillis());
            calendar.add(Calendar.MONTH, 3);
            classroom.setLessonsEndDate(calendar.getTimeInMillis());
            classroom.setZoomScale(1);
            getSupportActionBar().setTitle(R.string.str_add_class);
        }

        List<Integer> colors = new ArrayList<>();
        for (int i = 0; i < CLASSROOM_COLORS_COUNT; i++) {
            colors.add(UIUtilities.getClassroomColor(this, i));
        }
        colorAdapter = new ColorAdapter(this, colors);
        colorAdapter.setSelected(classroom.getColorIndex());
        rvColors.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rvColors.setAdapter(colorAdapter);

        fillViews();

        ivClassImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPresets();
            }
        });
        tvStartDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickDate(true);
            }
        });
        tvEndDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickDate(false);
            }
        });
    }

    private void fillViews() {
        etTitle.setText(Utils.getEmptyStringInsteadOfNull(classroom.getTitle()));
        etCode.setText(Utils.getEmptyStringInsteadOfNull(classroom.getCode()));
        etDescription.setText(Utils.getEmptyStringInsteadOfNull(classroom.getClassroomDescription()));
        showPreset();
        showDates();
    }

    private void showPreset() {
        int presetId = Utils.getClassroomImagePresetId(classroom.getIconPath());
        if (presetId != -1) {
            ivClassImage.setImageResource(presetId);
        } else {
            ivClassImage.setImageResource(R.drawable.ic_classroom_default);
        }
    }

    private void showDates() {
        tvStartDate.setText(DateUtil.getDateStringfromDateMMM_D_YYYY_(classroom.getLessonsStartDate()));
        tvEndDate.setText(DateUtil.getDateStringfromDateMMM_D_YYYY_(classroom.getLessonsEndDate()));
    }

    private void showPresets() {
        ImagesPresetsDialogFragment dialogFragment = new ImagesPresetsDialogFragment();
        dialogFragment.setPresetsIds(PRESETS);
        dialogFragment.setView(this);
        dialogFragment.show(getSupportFragmentManager(), "");
    }

    @Override
    public void setSelectedPreset(Integer presetId) {
        int index = PRESETS.indexOf(presetId);
        if (index >= 0) {
            classroom.setIconPath("image" + index);
            classroom.setImageLastModifiedDate(DateUtil.now());
            showPreset();
        }
    }

    private void pickDate(final boolean isStartDate) {
        final Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(isStartDate ? classroom.getLessonsStartDate() : classroom.getLessonsEndDate());
        new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                calendar.set(year, month, dayOfMonth);
                if (isStartDate) {
                    classroom.setLessonsStartDate(calendar.getTimeInMillis());
                } else {
                    classroom.setLessonsEndDate(calendar.getTimeInMillis());
                }
                showDates();
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_add_class, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            case R.id.action_save_class:
                onSaveClicked();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * A class needs a title: an empty or blank one is refused with an error on the field. The end
     * date may not come before the start date.
     */
    public void onSaveClicked() {
        if (isSaving) {
            return;
        }
        String title = etTitle.getText().toString().trim();
        if (title.isEmpty()) {
            etTitle.setError(getString(R.string.error_required_field));
            etTitle.requestFocus();
            return;
        }
        if (classroom.getLessonsEndDate() < classroom.getLessonsStartDate()) {
            Toast.makeText(this, R.string.str_invalid_class_dates, Toast.LENGTH_SHORT).show();
            return;
        }
        classroom.setTitle(title);
        classroom.setCode(Utils.getStringOrNull(etCode.getText().toString().trim()));
        classroom.setClassroomDescription(Utils.getStringOrNull(etDescription.getText().toString().trim()));
        if (colorAdapter.getSelected() >= 0) {
            classroom.setColorIndex(colorAdapter.getSelected());
        }
        isSaving = true;
        hideKeyBoard();
        if (mode == Utils.CODE_UPDATE) {
            classroomPresenter.update(classroom, Utils.CODE_UPDATE, UIUtilities.getObjectId());
        } else {
            classroomPresenter.create(classroom, UIUtilities.getObjectId());
        }
    }

    @Override
    public void returnSuccessResult(int code) {
        isSaving = false;
        Toast.makeText(this, Utils.getSuccessMSGForCode(code, this), Toast.LENGTH_SHORT).show();
        Intent result = new Intent();
        result.putExtra("classroom", classroom);
        setResult(Activity.RESULT_OK, result);
        finish();
    }

    @Override
    public void showFailureResult(Exception e, int code) {
        isSaving = false;
        Toast.makeText(this, Utils.getErrorMSGForCode(code, this), Toast.LENGTH_LONG).show();
    }

    @Override
    public void showError(Throwable throwable) {
        isSaving = false;
        Toast.makeText(this, R.string.str_error_general, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showClasses(List<Classroom> classrooms) {

    }

    @Override
    public void setClassroom(Classroom classroom) {

    }

    @Override
    public void setClassroomsCount(int count) {

    }

    @Override
    public Context getContext() {
        return this;
    }
}
