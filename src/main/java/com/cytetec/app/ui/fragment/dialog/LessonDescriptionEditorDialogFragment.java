/*
 * Shows an alert dialog with the lesson's title and an editable copy of its notes. The caller must
 * call setLesson and setView before show(), because both live only in fields and are not kept in
 * the saved state. On Save, the trimmed text goes with the lesson to the view. Cancel has no
 * listener, so it only closes the dialog. If either field is missing when the dialog starts, it
 * closes itself at once.
 */
package com.cytetec.app.ui.fragment.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.cytetec.app.R;
import com.cytetec.app.domain.database.orm.model.lesson.Lesson;
import com.cytetec.app.domain.utill.Utils;
import com.cytetec.app.ui.listener.ILessonDescriptionEditorView;

/**
 * Edits the notes (description) of one lesson. The lesson and the view that stores the text are
 * set before show(); Save hands the trimmed text to the view, which writes it through its lesson
 * presenter. Cancel leaves the lesson as it was.
 */
public class LessonDescriptionEditorDialogFragment extends DialogFragment {

    private Lesson lesson;
    private ILessonDescriptionEditorView view;
    private EditText etDescription;

    public void setLesson(Lesson lesson) {
        this.lesson = lesson;
    }

    public void setView(ILessonDescriptionEditorView view) {
        this.view = view;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View content = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_lesson_description_editor, null);
        TextView tvLessonTitle = content.findViewById(R.id.dialog_lesson_description_tv_title);
        etDescription = content.findViewById(R.id.dialog_lesson_description_et_description);

        if (lesson != null) {
            tvLessonTitle.setText(Utils.getLessonTitle(lesson.getLessonTitle(), getActivity()));
            // The field is filled only when there is no saved state. A restored dialog keeps the
            // text its views carry back instead of having it replaced by the stored notes.
            if (savedInstanceState == null && lesson.getLessonDescription() != null) {
                etDescription.setText(lesson.getLessonDescription());
                // Puts the cursor after the last character, so for notes "abc" the selection index
                // is 3.
                etDescription.setSelection(etDescription.getText().length());
            }
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(R.string.str_lesson_notes_title);
        builder.setView(content);
        builder.setPositiveButton(R.string.str_save, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                onSaveClicked();
            }
        });
        builder.setNegativeButton(R.string.str_cancel, null);
        return builder.create();
    }

    @Override
    public void onStart() {
        super.onStart();
        // After a recreation the lesson and the view are gone, so there is nothing to save into.
        if (lesson == null || view == null) {
            dismissAllowingStateLoss();
        }
    }

    private void onSaveClicked() {
        // Ignores a click that arrives when the lesson or view was never set.
        if (lesson == null || view == null) {
            return;
        }
        // Whitespace-only input becomes an empty string, so blank notes are stored as "" rather
        // than as spaces.
        String description = etDescription.getText().toString().trim();
        view.setLessonDescription(lesson, description);
    }
}
