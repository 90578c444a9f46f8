/*
 * Lists backup files the user can import into an existing classroom, either from local storage or
 * from Dropbox, depending on the import type passed to newInstance. The classroom id, its TK id
 * and the click listener are kept on the fragment and passed into the ImportAdapter that
 * getAdapter builds. importFromLocal and importFromDropBox each start a presenter that does the
 * listing and reports back to this fragment.
 */
package com.cytetec.app.ui.fragment.dialog;

import com.cytetec.app.domain.backup.csv.GradeTemplateImporterExporter;
import com.cytetec.app.domain.backup.csv.StudentRosterImporterExporter;
import com.cytetec.app.domain.controllers.communicator.OnPartClassroomImportClicked;
import com.cytetec.app.domain.dropbox.DropboxClientUtility;
import com.cytetec.app.domain.presenter.importer.files.ListFilesPresenterImpl;
import com.cytetec.app.domain.presenter.network.dropbox.ListDropBoxFilesPresenterImpl;
import com.cytetec.app.domain.utill.Constants;
import com.cytetec.app.domain.utill.GalleryUtils;
import com.cytetec.app.domain.utill.Toaster;
import com.cytetec.app.domain.utill.Utils;
import com.cytetec.app.ui.adapter.ImportAdapter;
import com.cytetec.app.ui.adapter.ListFilesAdapter;

import java.io.File;
import java.io.FileFilter;
import java.util.Arrays;

public class ImportPartClassroomDialogFragment extends BaseImportClassroomDialogFragment {

    long classroomId;
    String classroomName;
    String classroomTkId;
    OnPartClassroomImportClicked clicked;

    public static ImportPartClassroomDialogFragment newInstance(long classroomId, String classroomTkId, String classroomName,
                                                                OnPartClassroomImportClicked clicked, Constants.IMPORT_EXPORT_TYPE importType) {
        ImportPartClassroomDialogFragment fragment = new ImportPartClassroomDialogFragment();
        fragment.classroomId = classroomId;
        fragment.classroomTkId = classroomTkId;
        fragment.classroomName = classroomName;
        fragment.clicked = clicked;
        fragment.importType = importType;
        return fragment;
    }

    /**
     * Cached after the first getAdapter call, so later calls return the same adapter even if
     * importType changes.
     */
    ImportAdapter adapter;

    @Override
    protected ListFilesAdapter getAdapter() {
        if (null != adapter) return adapter;
        // DROPBOX builds the adapter from metadataList. Every other type, LOCAL and EMAIL
        // included, builds it from list plus units, which Arrays.asList wraps as a fixed-size view
        // backed by the array.
        switch (importType) {
            case DROPBOX:
                this.adapter = new ImportAdapter(metadataList, classroomId, classroomTkId, clicked);
                break;
            default:
                this.adapter = new ImportAdapter(list, Arrays.asList(units), classroomId, classroomTkId, clicked);
        }
        return adapter;
    }

    @Override
    protected void importFromLocal() {
        // The presenter lists the app's output data directory through this filter and reports the
        // result to this fragment.
        presenter = new ListFilesPresenterImpl(GalleryUtils.getOutputDataDirectory(), this, new FileFilter() {
            @Override
            public boolean accept(File file) {
                // Only the file name is lowercased, so a name in capitals still matches when the
                // importer's extension is lower case. A file passes if it ends with either the
                // student roster extension or the grade template extension.
                return file.getName().toLowerCase().
                        endsWith(StudentRosterImporterExporter.getCurrentInstance().getExtension()) ||
                        file.getName().toLowerCase().
                                endsWith(GradeTemplateImporterExporter.getCurrentInstance().getExtension());
            }
        });
    }

    @Override
    protected void importFromDropBox() {
        // There are three outcomes: if authenticated, listing starts with a loading indicator; on
        // the first unauthenticated attempt, sign-in starts; on any later unauthenticated attempt,
        // the dialog closes.
        if (DropboxClientUtility.isAuthenticated(getContext())) {
            showLoading(true);
            // Lists .zip and .csv entries in the Cytetec Dropbox folder; the result arrives on
            // this fragment as the listener.
            dropBoxFilesPresenter = new ListDropBoxFilesPresenterImpl("Cytetec", Utils.getStringList(".zip", ".csv"), this);
        } else {
            // The flag stops the OAuth2 flow from being started twice. A second unauthenticated
            // call closes the dialog and shows a long toast instead.
            if (!dropBoxAuthReuquestSent) {
                DropboxClientUtility.startOAuth2Authentication(getContext());
                dropBoxAuthReuquestSent = true;
            } else {
                dismiss();
                Toaster.longToast("Not Authenticated");
            }
        }
    }
}
