/*
 * Lets the user pick a classroom file to import from the local output directory or from Dropbox,
 * depending on importType. The class fills in hooks of BaseImportClassroomDialogFragment. The
 * local hook lists files by extension, the Dropbox hook lists files through a presenter, and
 * getAdapter builds the matching adapter. Clicks are reported to the OnClassroomImportClicked
 * passed to newInstance, so a system-recreated instance has no callback or type.
 */
package com.cytetec.app.ui.fragment.dialog;

import com.cytetec.app.domain.backup.csv.StudentRosterImporterExporter;
import com.cytetec.app.domain.controllers.communicator.OnClassroomImportClicked;
import com.cytetec.app.domain.dropbox.DropboxClientUtility;
import com.cytetec.app.domain.presenter.importer.files.ListFilesPresenterImpl;
import com.cytetec.app.domain.presenter.network.dropbox.ListDropBoxFilesPresenterImpl;
import com.cytetec.app.domain.utill.Constants;
import com.cytetec.app.domain.utill.GalleryUtils;
import com.cytetec.app.domain.utill.Toaster;
import com.cytetec.app.domain.utill.Utils;
import com.cytetec.app.ui.adapter.ImportClassroomAdapter;
import com.cytetec.app.ui.adapter.ListFilesAdapter;

import java.io.File;
import java.io.FileFilter;
import java.util.Arrays;

public class ImportClassroomDialogFragment extends BaseImportClassroomDialogFragment {

    ImportClassroomAdapter adapter;
    OnClassroomImportClicked clicked;

    /**
     * Sets fields directly instead of using arguments, so clicked and importType exist only on
     * this instance.
     */
    public static ImportClassroomDialogFragment newInstance(OnClassroomImportClicked clicked, Constants.IMPORT_EXPORT_TYPE importType) {
        ImportClassroomDialogFragment dialogFragment = new ImportClassroomDialogFragment();
        dialogFragment.clicked = clicked;
        dialogFragment.importType = importType;
        return dialogFragment;
    }

    @Override
    protected ListFilesAdapter getAdapter() {
        // The adapter is cached; the first call fixes its data source, and later changes to
        // importType have no effect.
        if (adapter != null) {
            return adapter;
        }
        switch (importType) {
            case DROPBOX:
                // Dropbox imports show metadataList; every other type shows list with units as a
                // second list.
                adapter = new ImportClassroomAdapter(metadataList, clicked);
                break;
            default:
                adapter = new ImportClassroomAdapter(list, Arrays.asList(units), clicked);
                break;
        }
        return adapter;
    }

    @Override
    protected void importFromLocal() {
        presenter = new ListFilesPresenterImpl(
                GalleryUtils.getOutputDataDirectory(),
                this, new FileFilter() {
            @Override
            public boolean accept(File file) {
                // Lowercases only the file name, so a name in upper case still matches when the
                // importer's extension is lower case.
                return file.getName().toLowerCase().endsWith(StudentRosterImporterExporter.getCurrentInstance().getExtension());
            }
        });
    }

    @Override
    protected void importFromDropBox() {
        // The first unauthenticated call starts the Dropbox sign-in and sets the flag; a call
        // while still unauthenticated after that closes the dialog and shows "Not Authenticated".
        if (DropboxClientUtility.isAuthenticated(getActivity())) {
            // The loading state is shown before the listing starts and is left to the presenter's
            // callbacks to clear.
            showLoading(true);
            // Lists only .zip files under the "Cytetec" folder.
            dropBoxFilesPresenter = new ListDropBoxFilesPresenterImpl("Cytetec", Utils.getStringList(".zip"), this);
        } else {
            if (!dropBoxAuthReuquestSent) {
                DropboxClientUtility.startOAuth2Authentication(getActivity());
                dropBoxAuthReuquestSent = true;
            } else {
                dismiss();
                Toaster.longToast("Not Authenticated");
            }
        }
    }
}
