/*
 * Builds an AlertDialog around one text field filled with the current note, and hands the trimmed
 * text to the view on save. Unsaved text survives recreation: it is written under STATE_NOTE and
 * preferred over the setValue value when the dialog is rebuilt.
 */
package com.cytetec.app.ui.fragment.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;

import com.cytetec.app.R;

/**
 * Edits the note of a student. setValue gives the current note and setView the screen that
 * receives the new one through INoteView.setNote when the teacher saves; an empty text clears the
 * note.
 */
public class AddStudentNoteDialog extends DialogFragment {

    /**
     * Bundle key for the text typed but not yet saved.
     */
    private static final String STATE_NOTE = "STATE_NOTE";

    private INoteView view;
    private String value;

    EditText etNote;

    public AddStudentNoteDialog() {
    }

    public void setView(INoteView view) {
        this.view = view;
    }

    /**
     * The note shown when the dialog opens; null shows an empty field.
     */
    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View content = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_add_student_note, null);
        etNote = content.findViewById(R.id.etStudentNote);
        // A restored bundle wins over setValue. After a rotation the field shows what the teacher
        // had typed, not the note the dialog opened with.
        if (savedInstanceState != null && savedInstanceState.containsKey(STATE_NOTE)) {
            value = savedInstanceState.getString(STATE_NOTE);
        }
        if (value != null) {
            etNote.setText(value);
            // Puts the cursor after the last character so typing continues the note.
            etNote.setSelection(value.length());
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(R.string.str_student_note);
        builder.setView(content);
        builder.setPositiveButton(R.string.str_save, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The view is only a field, so after the system recreates the dialog nothing
                // receives the note.
                if (view != null) {
                    // Trimming turns whitespace-only input into "", which clears the note. For
                    // example, "  late  " is stored as "late".
                    view.setNote(etNote.getText().toString().trim());
                }
                dialog.dismiss();
            }
        });
        // A null listener still closes the dialog, but nothing is reported to the view.
        builder.setNegativeButton(R.string.str_cancel, null);
        return builder.create();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // etNote is null if the state is saved before onCreateDialog has run; the key is then left
        // out, and the next onCreateDialog falls back to value.
        if (etNote != null) {
            outState.putString(STATE_NOTE, etNote.getText().toString());
        }
    }
}
