/*
 * Lets the user pick which classroom data to export from a fixed list and hands the choice to the
 * OnClassroomExportClicked callback. fill puts five ExportModel entries into ExportAdapter, which
 * reports selection changes through buttonChangeStatus to enable or disable the export button.
 * Pressing export slides the list out, shows the progress bar, hides both buttons and then calls
 * onExport with the selected models. The classroom values and callback come from fields set in
 * newInstance. Nothing in this class dismisses the dialog after export, and showError reports
 * failures as an error toast.
 */
package com.cytetec.app.ui.fragment.dialog;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cytetec.app.R;
import com.cytetec.app.domain.backup.IView;
import com.cytetec.app.domain.controllers.communicator.ButtonChangeStatus;
import com.cytetec.app.domain.controllers.communicator.OnClassroomExportClicked;
import com.cytetec.app.domain.model.ExportModel;
import com.cytetec.app.domain.utill.GalleryUtils;
import com.cytetec.app.domain.utill.Toaster;
import com.cytetec.app.ui.adapter.ExportAdapter;

import java.util.ArrayList;
import java.util.List;

public class ExportClassroomDialogFragment extends DialogFragment implements ButtonChangeStatus, IView {

    @BindView(R.id.export_import_dialog_text_view_file_path)
    TextView textViewFilePath;

    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    @BindView(R.id.progress_bar)
    ProgressBar progressBar;

    ExportAdapter adapter;

    /**
     * Entries are displayed in insertion order: roster, attendance, behavior, gradebook template,
     * grades.
     */
    List<ExportModel> models = new ArrayList<>();

    long classroomId;
    String classroomName;
    String classroomTkId;

    OnClassroomExportClicked clicked;

    private final String TAG = ExportClassroomDialogFragment.class.getSimpleName();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Recreated by the system, the dialog has no class and no callback to export with.
        if (clicked == null) {
            dismissAllowingStateLoss();
        }
    }

    /**
     * Values are stored in fields, not in arguments. After the fragment is recreated they are
     * reset, classroomId becomes 0 and the callback is null, so the dialog closes (see onCreate).
     */
    public static ExportClassroomDialogFragment newInstance(long classID, String classTKID, String classroomName, OnClassroomExportClicked clicked) {
        ExportClassroomDialogFragment fragment = new ExportClassroomDialogFragment();

        fragment.classroomId = classID;
        fragment.classroomName = classroomName;
        fragment.classroomTkId = classTKID;
        fragment.clicked = clicked;
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder alert = new AlertDialog.Builder(getActivity());

        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_classroom_export_import, null);
        alert.setView(view);

        // AlertDialog dismisses after running this listener. It only applies until
        // buttonChangeStatus installs a listener on the button itself, which keeps the dialog open
        // to show progress.
        alert.setPositiveButton(R.string.export_classroom_dialog_action, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                changeView();
            }
        });

        alert.setNegativeButton(R.string.str_cancel, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        ButterKnife.bind(this, view);
        // The path text is filled in but kept hidden.
        textViewFilePath.setVisibility(View.GONE);
        textViewFilePath.setText(getString(R.string.exported_path) + GalleryUtils.SDPath() + GalleryUtils.getOutputDataDirectory().getName() + "\"");
        title.setText(R.string.export_classroom_dialog_title);

        recyclerview.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerview.setLayoutManager(layoutManager);

        // Back presses and outside touches do not close the dialog, so only the cancel button
        // closes it before export.
        setCancelable(false);

        fill();
        return alert.create();
    }

    /**
     * onExport waits for the 300 ms slide-and-fade to end, so it runs only after the list is gone
     * and both buttons are hidden.
     */
    private void changeView() {
        // Translating by the list's own width moves it fully off to the right.
        recyclerview.animate()
                .translationX(recyclerview.getWidth())
                .alpha(0.0f)
                .setDuration(300)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        recyclerview.setVisibility(View.GONE);
                        progressBar.setVisibility(View.VISIBLE);
                        ((AlertDialog) getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).setVisibility(View.GONE);
                        ((AlertDialog) getDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).setVisibility(View.GONE);
                        clicked.onExport(classroomId, classroomTkId, classroomName, adapter.getSelectedModels());
                    }
                });
    }

    @Override
    public void onDestroyView() {
        Dialog dialog = getDialog();

        // Acts only when the instance is retained. The dismiss message is then cleared so
        // destroying the view on a configuration change does not dismiss the dialog.
        if (dialog != null && getRetainInstance()) {
            dialog.setDismissMessage(null);
        }
        super.onDestroyView();
    }

    /**
     * Type codes are 1 roster, 2 attendance, 3 behavior, 5 gradebook template and 4 grades, so the
     * template is listed before grades despite its higher code. Each title and description use the
     * same string.
     */
    private void fill() {
        ExportModel studentRosterModel = new ExportModel();
        studentRosterModel.setTitle(getResources().getString(R.string.export_classroom_student_roster));
        studentRosterModel.setDescription(getResources().getString(R.string.export_classroom_student_roster));
        studentRosterModel.setType(1);
        models.add(studentRosterModel);

        ExportModel attendanceModel = new ExportModel();
        attendanceModel.setTitle(getResources().getString(R.string.export_classroom_attendance));
        attendanceModel.setDescription(getResources().getString(R.string.export_classroom_attendance));
        attendanceModel.setType(2);
        models.add(attendanceModel);

        ExportModel behaviorModel = new ExportModel();
        behaviorModel.setTitle(getResources().getString(R.string.export_classroom_behavior));
        behaviorModel.setDescription(getResources().getString(R.string.export_classroom_behavior));
        behaviorModel.setType(3);
        models.add(behaviorModel);

        ExportModel gradeTemplete = new ExportModel();
        gradeTemplete.setTitle(getResources().getString(R.string.export_classroom_gradebook_templete));
        gradeTemplete.setDescription(getResources().getString(R.string.export_classroom_gradebook_templete));
        gradeTemplete.setType(5);
        models.add(gradeTemplete);

        ExportModel gradeModel = new ExportModel();
        gradeModel.setTitle(getResources().getString(R.string.export_classroom_grades));
        gradeModel.setDescription(getResources().getString(R.string.export_classroom_grades));
        gradeModel.setType(4);
        models.add(gradeModel);

        adapter = new ExportAdapter(models, this);
        recyclerview.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        Window window = getDialog().getWindow();
        if (window != null) {
            // The width comes from a dimension resource and the height wraps the content.
            final int radius = getResources().getDimensionPixelSize(R.dimen.dimens_export_dialog_width);
            window.setLayout(radius, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.CENTER);
            window.setBackgroundDrawableResource(R.drawable.shape_white_rectangle_rounded);
        }

        // AlertDialog buttons exist only once the dialog is shown, so the export button is synced
        // with the adapter's current selection here on each resume.
        buttonChangeStatus(!(adapter.getSelectedModels().isEmpty()));
        ((AlertDialog) getDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(ResourcesCompat.getColor(getResources(), R.color.colorPrimary, null));

    }

    /**
     * Called from onResume and by the adapter as selections change. Enabling also sets a click
     * listener on the button itself, replacing the dismissing listener so progress can be shown.
     * Disabling only greys the button and leaves any listener in place.
     */
    @Override
    public void buttonChangeStatus(boolean change) {
        if (change) {
            ((AlertDialog) getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).setEnabled(true);
            ((AlertDialog) getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    changeView();
                }
            });

            ((AlertDialog) getDialog()).getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(ResourcesCompat.getColor(getResources(), R.color.colorPrimary, null));
        } else {
            ((AlertDialog) getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).setEnabled(false);
            ((AlertDialog) getDialog()).getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.GRAY);
        }
    }

    @Override
    public void showError(Throwable ex) {
        // The exception's message is shown in an error toast; the dialog itself stays as it is.
        Toaster.error(getContext(), ex.getMessage());

    }


}
