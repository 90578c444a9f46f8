/*
 * Wraps the platform TimePickerDialog in a DialogFragment so the picker survives re-creation. The
 * setters must be called before show(). onSaveInstanceState stores the hour, minute and request
 * code, and onCreateDialog reads them back before building the picker. The clock follows the
 * device's 12- or 24-hour setting, and onTimeSet forwards the chosen time to the activity.
 */
package com.cytetec.app.ui.fragment.dialog;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.cytetec.app.ui.listener.ITimePickerView;

/**
 * Time picker opened on the hour and minute set before show(); the picked time goes back to the
 * hosting activity, which must implement ITimePickerView, together with the request code that
 * tells which field (from or to) asked for it.
 */
public class TimePickerDialogFragment extends DialogFragment implements TimePickerDialog.OnTimeSetListener {

    private static final String KEY_HOURS = "KEY_HOURS";
    private static final String KEY_MINUTES = "KEY_MINUTES";
    private static final String KEY_REQUEST_CODE = "KEY_REQUEST_CODE";

    private int currentHours;
    private int currentMinutes;
    private int requestCode;

    public void setCurrentHours(int currentHours) {
        this.currentHours = currentHours;
    }

    public void setCurrentMinutes(int currentMinutes) {
        this.currentMinutes = currentMinutes;
    }

    public void setRequestCode(int requestCode) {
        this.requestCode = requestCode;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Values from the setters are lost when the fragment is re-created, so the saved ones take
        // over. Each default is the current field value, so a missing key leaves that field
        // unchanged.
        if (savedInstanceState != null) {
            currentHours = savedInstanceState.getInt(KEY_HOURS, currentHours);
            currentMinutes = savedInstanceState.getInt(KEY_MINUTES, currentMinutes);
            requestCode = savedInstanceState.getInt(KEY_REQUEST_CODE, requestCode);
        }
        return new TimePickerDialog(getActivity(), this, currentHours, currentMinutes,
                DateFormat.is24HourFormat(getActivity()));
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the values the picker was opened with, not the time being picked, so a restored
        // picker starts again from those.
        outState.putInt(KEY_HOURS, currentHours);
        outState.putInt(KEY_MINUTES, currentMinutes);
        outState.putInt(KEY_REQUEST_CODE, requestCode);
    }

    @Override
    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        // If the host activity does not implement ITimePickerView, the picked time is dropped
        // without notice.
        if (getActivity() instanceof ITimePickerView) {
            ((ITimePickerView) getActivity()).setSelectedTime(hourOfDay, minute, requestCode);
        }
    }
}
