/*
 * Dialog that adds or edits one grade level, made of a name and a numeric lower bound. Before the
 * dialog is created, the host sets the mode, the existing list, the edited item, the maximum
 * grade, the next id base and the callback view through the setters. onCreateDialog builds the
 * views and pre-fills them in edit mode. onClick validates the input and rejects a name or bound
 * already used by another entry. It then hands a new or updated GradeTypeRunTime to the
 * IGradeTypeAdderView and dismisses.
 */
package com.cytetec.app.ui.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.cytetec.app.R;
import com.cytetec.app.domain.model.GradeTypeRunTime;
import com.cytetec.app.domain.utill.Utils;
import com.cytetec.app.ui.fragment.dialog.BaseDialogFragment;
import com.cytetec.app.ui.listener.IGradeTypeAdderView;

import java.util.List;

public class AddGradeTypeDialogFragment extends BaseDialogFragment implements View.OnClickListener {
    EditText etLevel;
    EditText etGrade;
    Button bConfirm;
    TextView title;
    Dialog configurationDialog;
    Button bCancel;
    IGradeTypeAdderView view;
    List<GradeTypeRunTime> typesRunTime;
    GradeTypeRunTime typeRunTime;
    /**
     * Only 0 and 2 are tested. Any value other than 2 gets the add-mode duplicate check, and any
     * value other than 0 takes the update branch when saving.
     */
    private Integer mode; // 0 - add, 2 - edit


    /**
     * Upper limit for point-based bounds, parsed by setMaxGrade. Until that setter runs it stays
     * 0, so every positive point bound is rejected.
     */
    float maxGrade;
    /**
     * Highest id already in use. A newly added level gets max + 1; for example, 7 gives id 8.
     */
    private long max;
    private boolean isPointBase;

    public AddGradeTypeDialogFragment() {

    }

    public void setMode(Integer mode) {
        this.mode = mode;
    }

    public void setMax(long max) {
        this.max = max;
    }

    public void setPointBase(boolean isPointBase) {
        this.isPointBase = isPointBase;
    }

    public void setView(IGradeTypeAdderView view) {
        this.view = view;
    }

    public void setGradeTypeRunTime(GradeTypeRunTime grade) {
        this.typeRunTime = grade;
    }

    public void setGradeTypesRunTime(List<GradeTypeRunTime> list) {
        typesRunTime = list;
    }

    /**
     * Float.parseFloat throws NumberFormatException for non-numeric text, so the caller must pass
     * a numeric string such as "100".
     */
    public void setMaxGrade(String maxGrade) {
        this.maxGrade = Float.parseFloat(maxGrade);
    }

    /**
     * Any text Float.parseFloat accepts counts as a number, such as "2.5" or "1e2". parseFloat
     * also ignores leading and trailing whitespace.
     */
    private boolean isNumber(String text) {
        try {
            Float.parseFloat(text);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The title feature is removed before setContentView, because Android rejects
        // requestFeature once content has been set.
        configurationDialog = new Dialog(getActivity());
        configurationDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        configurationDialog.setContentView(R.layout.dialog_add_grade_type);
        // Tablets get a fixed width from the dimension resource and phones span the screen width.
        // On both, the height wraps the content.
        if (Utils.isTablet(getContext())) {
            configurationDialog.getWindow().setLayout(
                    getResources().getDimensionPixelSize(R.dimen.dimens_normal_dialog_width),
                    WindowManager.LayoutParams.WRAP_CONTENT);
        } else {
            configurationDialog.getWindow().setLayout(
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.WRAP_CONTENT);
        }
        title = (TextView) configurationDialog.findViewById(R.id.tvGradeLevel);
        etLevel = (EditText) configurationDialog.findViewById(R.id.et_field_gradelevel);
        // Forces the soft keyboard visible whenever this field gains focus. Because etLevel
        // requests focus below, the keyboard shows as soon as the dialog opens.
        etLevel.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    configurationDialog.getWindow().setSoftInputMode(
                            WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                }
            }
        });
        etLevel.setFocusable(true);
        etLevel.requestFocus();
        etGrade = (EditText) configurationDialog.findViewById(R.id.et_field_lowerbound);
        etGrade.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    configurationDialog.getWindow().setSoftInputMode(
                            WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                }
            }
        });
        // Point-based grading allows decimal bounds such as 12.5. Otherwise the layout's own input
        // type is kept.
        if (isPointBase) {
            etGrade.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);

        }
        bConfirm = (Button) configurationDialog.findViewById(R.id.newlevel_button_save);
        bConfirm.setOnClickListener(this);

        bCancel = (Button) configurationDialog.findViewById(R.id.newlevel_button_cancel);
        bCancel.setOnClickListener(this);
        // Edit mode needs setGradeTypeRunTime to have been called, because the entry's name and
        // bound pre-fill the fields.
        if (mode == 2) {
            title.setText(getString(R.string.str_edit_grade_level_dialog_title));
            etLevel.setText(typeRunTime.getGradeLevel());
            etGrade.setText(String.valueOf(typeRunTime.getLowerBound()));
            // The bound field is locked for the entry with id 1 under non-point grading, and for a
            // zero bound under point grading. Such entries can only be renamed.
            if (typeRunTime.getId() == 1 && !isPointBase) {
                etGrade.setEnabled(false);
            }
            if (isPointBase && (typeRunTime.getLowerBound() == 0)) {
                etGrade.setEnabled(false);
            }
            // Places the cursor after the pre-filled name.
            etLevel.setSelection(etLevel.getText().length());

        }
        configurationDialog.show();

        return configurationDialog;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.newlevel_button_cancel:
                if (configurationDialog != null) {
                    dismiss();
                }
                break;
            case R.id.newlevel_button_save:
                // Checks run in order and stop at the first failure: empty name, empty bound,
                // non-numeric bound, then a point bound above maxGrade. For example, 105 against a
                // maximum of 100 is rejected.
                if (etLevel.getText().toString().trim().length() <= 0) {  // check if the gradetype name was entered
                    etLevel.setError(getString(R.string.error_add_gradelevel_field_empty));
                    return;
                } else {
                    if (etGrade.getText().toString().trim().length() <= 0) { // check if the gradetype lower band was entered
                        etGrade.setError(getString(R.string.error_add_lowerband_field_empty));
                        return;
                    } else if (!isNumber(etGrade.getText().toString())) {
                        etGrade.setError(getString(R.string.error_add_lowerband_field_empty));
                        return;
                    } else if (isPointBase && Float.parseFloat(etGrade.getText().toString()) > maxGrade) {
                        etGrade.setError(getString(R.string.max_grade_level_error));
                        return;
                    }
                }
                // In edit mode a clash counts only when it comes from another entry. A name that
                // matches case-insensitively is rejected unless it equals the edited entry's
                // current name exactly. An equal bound is rejected unless the edited entry already
                // has that bound.
                if (mode == 2) {
                    for (GradeTypeRunTime gradeTypeRunTime : typesRunTime) {
                        if (etLevel.getText().toString().equalsIgnoreCase(gradeTypeRunTime.getGradeLevel()) && typeRunTime != null) {//check on same level name existing
                            if (!gradeTypeRunTime.getGradeLevel().equals(typeRunTime.getGradeLevel())) {
                                etLevel.setError(getString(R.string.error_add_exist_gradelevel_field_empty));
                                return;
                            }
                        }
                        if (Float.parseFloat(etGrade.getText().toString()) == gradeTypeRunTime.getLowerBound() && typeRunTime != null) {
                            if (gradeTypeRunTime.getLowerBound() != typeRunTime.getLowerBound()) {
                                etGrade.setError(getString(R.string.error_add_exist_lowerband_field_empty));
                                return;
                            }
                        }

                    }
                } else {
                    // Add mode rejects any case-insensitive name match and any numerically equal
                    // bound. For example, "Pass" is rejected when "pass" exists, and "50" is
                    // rejected when 50.0 exists.
                    for (GradeTypeRunTime gradeTypeRunTime : typesRunTime) {
                        if (etLevel.getText().toString().equalsIgnoreCase(gradeTypeRunTime.getGradeLevel())) {
                            etLevel.setError(getString(R.string.error_add_exist_gradelevel_field_empty));
                            return;
                        }
                        if (Float.parseFloat(etGrade.getText().toString()) == gradeTypeRunTime.getLowerBound()) {
                            etGrade.setError(getString(R.string.error_add_exist_lowerband_field_empty));
                            return;
                        }

                    }
                }
                if (mode == 0) {
                    // The new entry takes id max + 1 and the parsed float bound.
                    GradeTypeRunTime newGrade = new GradeTypeRunTime(max + 1, etLevel.getText().toString(), Float.parseFloat(etGrade.getText().toString()));
                    this.view.setAddedGradeType(newGrade);
                } else {
                    // Edit mode changes typeRunTime in place and passes that same object back to
                    // the view.
                    typeRunTime.setGradeLevel(etLevel.getText().toString());
                    typeRunTime.setLowerBound(Float.parseFloat(etGrade.getText().toString()));
                    this.view.setUpdatedGradeType(typeRunTime);
                }
                if (configurationDialog != null) {
                    dismiss();
                }
                break;

        }
    }
}
