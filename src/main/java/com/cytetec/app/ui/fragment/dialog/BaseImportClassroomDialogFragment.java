/*
 * Drives an import picker dialog in three stages: onCreateDialog builds the AlertDialog, asks the
 * subclass for its adapter and calls load, which picks the local or Dropbox listing from
 * importType. The presenter then answers through showLoading, update or showError, which refill
 * the shared lists, refresh the adapter and set the line under the list. onPause and onResume
 * together notice a return from the Dropbox sign-in and start the listing once more, and onDestroy
 * tells both presenters the screen is gone.
 */
package com.cytetec.app.ui.fragment.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dropbox.core.v2.files.Metadata;
import com.cytetec.app.R;
import com.cytetec.app.domain.presenter.network.base.Presenter;
import com.cytetec.app.domain.utill.Constants;
import com.cytetec.app.domain.utill.GalleryUtils;
import com.cytetec.app.domain.utill.Toaster;
import com.cytetec.app.ui.adapter.ListFilesAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Lists the files that can be imported, from the app's data folder on the device (LOCAL) or from
 * the app's Dropbox folder (DROPBOX), as importType says. A subclass starts the listing in
 * importFromLocal / importFromDropBox, whose presenter reports back to this fragment (the
 * Presenter.Callback), and builds the adapter over {@link #list} or {@link #metadataList}; a tap
 * on a file goes to the listener the subclass gives its adapter.
 */
public abstract class BaseImportClassroomDialogFragment extends BaseDialogFragment implements Presenter.Callback {

    /**
     * Read by load inside onCreateDialog, so a subclass must set it before the dialog is created;
     * it also picks which list update fills.
     */
    protected Constants.IMPORT_EXPORT_TYPE importType = Constants.IMPORT_EXPORT_TYPE.LOCAL;

    /**
     * The local files found, newest first. The adapters keep this very list, so it is refilled,
     * never replaced.
     */
    protected final List<File> list = new ArrayList<>();

    /**
     * The Dropbox entries found; refilled like {@link #list}.
     */
    protected final List<Metadata> metadataList = new ArrayList<>();

    /**
     * The labels of file sizes, from bytes upwards.
     */
    protected String[] units;

    /**
     * The listing of local files, set by importFromLocal.
     */
    protected Presenter presenter;

    /**
     * The listing of the Dropbox folder, set by importFromDropBox.
     */
    protected Presenter dropBoxFilesPresenter;

    /**
     * Set once the Dropbox sign-in has been started, so that coming back without a token closes
     * the dialog instead of starting the sign-in again.
     */
    protected boolean dropBoxAuthReuquestSent;

    /**
     * The dialog went to the background after the Dropbox sign-in was started.
     */
    private boolean leftForDropBoxAuth;

    protected TextView title;
    protected RecyclerView recyclerview;
    protected ProgressBar progressBar;
    protected TextView textViewFilePath;

    /**
     * The adapter over list (LOCAL) or metadataList (DROPBOX), built once.
     */
    protected abstract ListFilesAdapter getAdapter();

    /**
     * Starts listing the local files; the result comes to update.
     */
    protected abstract void importFromLocal();

    /**
     * Starts listing the Dropbox folder, or the Dropbox sign-in; the result comes to update.
     */
    protected abstract void importFromDropBox();

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Loaded before getAdapter is first called below, so an adapter built there can already
        // read them.
        units = getResources().getStringArray(R.array.file_size_units);

        AlertDialog.Builder alert = new AlertDialog.Builder(getActivity());
        // Inflated without a parent because the AlertDialog adds the view itself through setView.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_classroom_export_import, null);
        alert.setView(view);
        alert.setNegativeButton(R.string.str_cancel, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        title = view.findViewById(R.id.title);
        recyclerview = view.findViewById(R.id.recyclerview);
        progressBar = view.findViewById(R.id.progress_bar);
        textViewFilePath = view.findViewById(R.id.export_import_dialog_text_view_file_path);

        title.setText(R.string.import_classroom_dialog_title);
        // Stays hidden until showFiles learns how many files there are.
        textViewFilePath.setVisibility(View.GONE);
        recyclerview.setHasFixedSize(true);
        recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerview.setAdapter(getAdapter());

        // The listing starts before the dialog exists; its answer may come at once or later, and
        // both paths use the views found above.
        load();
        return alert.create();
    }

    @Override
    public void onResume() {
        super.onResume();
        // DialogFragment has shown the dialog in onStart, so the window and the AlertDialog's
        // button exist here; getButton returns null before the dialog is shown.
        Window window = getDialog().getWindow();
        if (window != null) {
            // Fixed width from a dimension resource, height following the content.
            window.setLayout(getResources().getDimensionPixelSize(R.dimen.dimens_export_dialog_width), ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.CENTER);
            window.setBackgroundDrawableResource(R.drawable.shape_white_rectangle_rounded);
        }
        ((AlertDialog) getDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(ResourcesCompat.getColor(getResources(), R.color.colorPrimary, null));

        // Back from the Dropbox sign-in: list the folder now, or give up when no token came.
        if (leftForDropBoxAuth) {
            leftForDropBoxAuth = false;
            // A listing that already arrived while the sign-in screen was up is kept and not
            // loaded again.
            if (metadataList.isEmpty()) {
                importFromDropBox();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only a pause in Dropbox mode after the sign-in was started marks the return; in LOCAL
        // mode resuming never reloads.
        if (importType == Constants.IMPORT_EXPORT_TYPE.DROPBOX && dropBoxAuthReuquestSent) {
            leftForDropBoxAuth = true;
        }
    }

    @Override
    public void onDestroyView() {
        Dialog dialog = getDialog();
        // For a retained fragment this stops the dialog, torn down with the view on a
        // configuration change, from sending the dismiss that would remove the fragment.
        if (dialog != null && getRetainInstance()) {
            dialog.setDismissMessage(null);
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Either presenter is null when that source was never listed.
        if (presenter != null) {
            presenter.destroyed();
        }
        if (dropBoxFilesPresenter != null) {
            dropBoxFilesPresenter.destroyed();
        }
        super.onDestroy();
    }

    private void load() {
        if (importType == Constants.IMPORT_EXPORT_TYPE.DROPBOX) {
            importFromDropBox();
        } else {
            // Only the local listing turns the progress on here; the Dropbox path may start the
            // sign-in instead, so showing progress is left to importFromDropBox.
            showLoading(true);
            importFromLocal();
        }
    }

    /**
     * While loading, the progress shows in place of the list.
     */
    @Override
    public void showLoading(boolean showOrNot) {
        // Guards a callback that comes before onCreateDialog has found the views.
        if (progressBar == null || recyclerview == null) {
            return;
        }
        progressBar.setVisibility(showOrNot ? View.VISIBLE : View.GONE);
        recyclerview.setVisibility(showOrNot ? View.GONE : View.VISIBLE);
    }

    @Override
    public void showError(Throwable throwable) {
        showLoading(false);
        if (isAdded()) {
            // Falls back to the dialog's own error text when the exception carries no message.
            Toaster.longToast(throwable.getMessage() != null ? throwable.getMessage() : getString(R.string.import_classroom_dialog_error));
            // A count of 0 shows the "no files" line, so a failed listing reads like an empty one.
            showFiles(0);
        }
    }

    /**
     * Takes the listing: a List of File for LOCAL, a List of Metadata for DROPBOX.
     */
    @Override
    @SuppressWarnings("unchecked")
    public void update(Object object) {
        showLoading(false);
        int count = 0;
        // Anything other than a List leaves both lists as they were and count at 0.
        if (object instanceof List) {
            // The element type is taken from importType alone, and the cast is not checked at
            // runtime.
            if (importType == Constants.IMPORT_EXPORT_TYPE.DROPBOX) {
                metadataList.clear();
                metadataList.addAll((List<Metadata>) object);
                count = metadataList.size();
            } else {
                list.clear();
                list.addAll((List<File>) object);
                count = list.size();
            }
        }
        // A result after the fragment is detached still refills the list but touches no views or
        // resources.
        if (isAdded()) {
            getAdapter().notifyDataSetChanged();
            showFiles(count);
        }
    }

    /**
     * Under the list: where the local files come from, or that there is nothing to import.
     */
    private void showFiles(int count) {
        if (textViewFilePath == null) {
            return;
        }
        if (count == 0) {
            textViewFilePath.setText(R.string.import_classroom_dialog_no_files);
            textViewFilePath.setVisibility(View.VISIBLE);
        } else if (importType != Constants.IMPORT_EXPORT_TYPE.DROPBOX) {
            // Text is the import_classroom_dialog_path string, then GalleryUtils.SDPath(), then
            // the name of the output data directory, then a closing quote.
            textViewFilePath.setText(getString(R.string.import_classroom_dialog_path) + GalleryUtils.SDPath() + GalleryUtils.getOutputDataDirectory().getName() + "\"");
            textViewFilePath.setVisibility(View.VISIBLE);
        } else {
            // The Dropbox listing has no device path to show.
            textViewFilePath.setVisibility(View.GONE);
        }
    }
}
