/*
 * Classes flow from ClassroomPresenter into showClasses, which copies them into allClassrooms.
 * filterClasses then rebuilds shownClassrooms from the search text, and the grid adapter reads
 * that same list object, so the list is cleared and refilled in place and never replaced.
 * loadClasses reloads the list in the stored sortMode in onResume, after an add or edit returns,
 * after any presenter success and after an import. A Dropbox import takes two replies to update:
 * first the download, then the import of the local file, with pendingImportFile telling the two
 * apart.
 */
package com.cytetec.app.ui.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dropbox.core.v2.files.Metadata;
import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.cytetec.app.R;
import com.cytetec.app.CyteTecApplication;
import com.cytetec.app.domain.controllers.communicator.ImportExportTypesCallback;
import com.cytetec.app.domain.controllers.communicator.OnClassroomImportClicked;
import com.cytetec.app.domain.database.orm.dao.ClassStudentDao;
import com.cytetec.app.domain.database.orm.dao.ClassroomDao;
import com.cytetec.app.domain.database.orm.dao.ConfigurationItemDao;
import com.cytetec.app.domain.database.orm.dao.GradableItemDao;
import com.cytetec.app.domain.database.orm.dao.GradeCategoryDao;
import com.cytetec.app.domain.database.orm.dao.LessonDao;
import com.cytetec.app.domain.database.orm.dao.SeatDao;
import com.cytetec.app.domain.database.orm.dao.StudentDao;
import com.cytetec.app.domain.database.orm.model.classroom.Classroom;
import com.cytetec.app.domain.model.dto.ClassroomDTO;
import com.cytetec.app.domain.popuphandlers.IClassroomPopUpHandler;
import com.cytetec.app.domain.presenter.database.ClassroomPresenter;
import com.cytetec.app.domain.presenter.importer.files.ImportClassroomPresenterImpl;
import com.cytetec.app.domain.presenter.importer.files.ImportedStatus;
import com.cytetec.app.domain.presenter.network.base.Presenter;
import com.cytetec.app.domain.presenter.network.dropbox.DownloadFileDropBoxPresenterImpl;
import com.cytetec.app.domain.utill.Constants;
import com.cytetec.app.domain.utill.GalleryUtils;
import com.cytetec.app.domain.utill.Preferences;
import com.cytetec.app.domain.utill.UIUtilities;
import com.cytetec.app.domain.utill.Utils;
import com.cytetec.app.ui.activity.AddClassActivity;
import com.cytetec.app.ui.activity.tablet.ClassRoomDetailsActivity;
import com.cytetec.app.ui.adapter.ClassGridAdapter;
import com.cytetec.app.ui.fragment.dialog.ImportClassroomDialogFragment;
import com.cytetec.app.ui.fragment.dialog.ImportExportTypesDialog;
import com.cytetec.app.ui.listener.IClassroomView;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import kotlin.jvm.internal.Ref;
import retrofit2.Retrofit;

/**
 * The teacher's classes as a grid. A tap opens the class (ClassRoomDetailsActivity), a long tap
 * opens the class pop up menu (edit, copy, delete), the add button opens AddClassActivity and the
 * import button imports a class from a roster file on the device or in Dropbox. The list can be
 * filtered by the search view and sorted by start date, code or title; the sort mode is kept per
 * teacher in Preferences.
 */
public class ClassFragment extends BaseFragment implements IClassroomView, IClassroomPopUpHandler,
        OnClassroomImportClicked, Presenter.Callback {

    /**
     * Also handed to ClassroomPresenter when it is built.
     */
    public static final String TAG = ClassFragment.class.getSimpleName();

    /**
     * Request code of AddClassActivity, for both adding and editing a class.
     */
    public static final int REQUEST_ADD_EDIT_CLASS = 1001;

    /**
     * Request code of ClassRoomDetailsActivity; the class may have been changed there.
     */
    public static final int REQUEST_OPEN_CLASS = 1002;

    @Nullable
    @BindView(R.id.myList)
    GridView gridView;
    @Nullable
    @BindView(R.id.tvNoClasses)
    TextView tvNoClasses;
    @Nullable
    @BindView(R.id.image_search)
    ImageView imageViewSearch;
    @BindView(R.id.image_cancel)
    ImageView imageViewCancel;
    @Nullable
    @BindView(R.id.search_view)
    SearchView searchView;
    @BindView(R.id.search_close_btn)
    ImageView closeButton;
    @Nullable
    @BindView(R.id.classes_fab_menu_import)
    FloatingActionMenu fabClassImport;
    @Nullable
    @BindView(R.id.classes_fab_menu)
    FloatingActionMenu floatingActionMenu;
    @BindView(R.id.classes_fab_add)
    FloatingActionButton classesAddFab;
    @BindView(R.id.classes_fab_import)
    FloatingActionButton classesImportFab;

    /**
     * Dagger sets this field and the one of BaseFragment with the same Retrofit instance.
     */
    @Inject
    Retrofit retrofit;
    @Inject
    ClassroomDao classroomDao;
    @Inject
    StudentDao studentDao;
    @Inject
    LessonDao lessonDao;
    @Inject
    SeatDao seatDao;
    @Inject
    ClassStudentDao classStudentDao;
    @Inject
    GradeCategoryDao gradeCategoryDao;
    @Inject
    GradableItemDao gradableItemDao;
    @Inject
    ConfigurationItemDao configurationItemDao;

    /**
     * Built over shownClassrooms; the grid's positions index into that list.
     */
    private ClassGridAdapter adapter;

    /**
     * Every class of the teacher, as the presenter delivered them; the adapter shows the ones
     * matching the search text.
     */
    private final List<Classroom> allClassrooms = new ArrayList<>();
    /**
     * The list the adapter reads; only filterClasses changes it, always in place.
     */
    private final List<Classroom> shownClassrooms = new ArrayList<>();

    /**
     * Read once in onCreateView; it selects the stored sort mode and is passed along when a class
     * is copied.
     */
    private String currentUserObjectId;

    /**
     * A column of tbl_classes ("start_date", "code" or "title"), used as the ORDER BY of the list.
     */
    private String sortMode;

    /**
     * Never null: the query listener turns a null text into "".
     */
    private String searchText = "";

    /**
     * Only the latest import presenter is kept; starting another import replaces it, and
     * onDestroyView tells only that one.
     */
    private Presenter importPresenter;

    /**
     * The local file a Dropbox roster is downloaded to before it is imported.
     */
    private File pendingImportFile;

    public ClassFragment() {
    }

    public static ClassFragment newInstance() {
        return new ClassFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this onCreateOptionsMenu is not called and the sort action does not appear.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_class, container, false);
        ButterKnife.bind(this, view);
        ((CyteTecApplication) activity.getApplication()).getAppComponent().inject(this);

        // The sort mode stored for this user is read once here and kept until setSortMode changes
        // it.
        currentUserObjectId = UIUtilities.getObjectId();
        sortMode = Preferences.getClassroomsSortPrefForUser(getContext(), currentUserObjectId);

        // The fragment is the presenter's view, so its results come back through showClasses,
        // returnSuccessResult and showFailureResult.
        classroomPresenter = new ClassroomPresenter(this, classroomDao, classStudentDao, TAG);

        // Given shownClassrooms itself; filterClasses changes that list and then calls
        // notifyDataSetChanged.
        adapter = new ClassGridAdapter(activity, shownClassrooms);
        adapter.setClassroomPopUpHandler(this);
        // On a layout without the grid no taps are wired, and the list is only kept in memory.
        if (gridView != null) {
            gridView.setAdapter(adapter);
            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    openClassroom(adapter.getItem(position));
                }
            });
            gridView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
                @Override
                public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                    showClassPopupMenu(view, adapter.getItem(position));
                    // Returning true consumes the long tap, so it does not also open the class as
                    // a tap.
                    return true;
                }
            });
        }

        if (searchView != null) {
            searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextSubmit(String query) {
                    // Filtering already happens on every change, so a submit only hides the
                    // keyboard.
                    hideKeyBoard();
                    return true;
                }

                @Override
                public boolean onQueryTextChange(String newText) {
                    // Each change refilters allClassrooms in memory; nothing is reloaded from the
                    // presenter.
                    searchText = newText == null ? "" : newText;
                    filterClasses();
                    return true;
                }
            });
        }
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads every time the fragment comes back, so changes made in ClassRoomDetailsActivity
        // show without a result branch for REQUEST_OPEN_CLASS.
        loadClasses();
    }

    /**
     * Reloads the classes in the current sort mode. SortPopupMenuItemClickListener calls it after
     * a new sort mode is saved.
     */
    public void loadClasses() {
        // classroomPresenter is made in onCreateView; before that the call does nothing.
        if (classroomPresenter != null) {
            classroomPresenter.fillClasses(sortMode);
        }
    }

    public String getCurrentUserObjectId() {
        return currentUserObjectId;
    }

    public String getSortMode() {
        return sortMode;
    }

    public void setSortMode(String sortMode) {
        this.sortMode = sortMode;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_classes, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_sort_classrooms) {
            // The action's toolbar view is the anchor when the activity has one with that id;
            // otherwise the pop up hangs on the grid.
            View anchor = activity.findViewById(R.id.action_sort_classrooms);
            showSortPopupMenu(anchor != null ? anchor : gridView);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The pop up of menu_sort_popup; its listener stores the chosen mode and reloads the list.
     */
    public void showSortPopupMenu(View anchor) {
        PopupMenu popupMenu = new PopupMenu(activity, anchor);
        popupMenu.getMenuInflater().inflate(R.menu.menu_sort_popup, popupMenu.getMenu());
        // The listener receives a holder started at the current mode, together with this fragment.
        Ref.ObjectRef<String> sortModeRef = new Ref.ObjectRef<>();
        sortModeRef.element = sortMode;
        popupMenu.setOnMenuItemClickListener(new SortPopupMenuItemClickListener(sortModeRef, this));
        popupMenu.show();
    }

    /**
     * The class pop up menu (menu_class_popup); the chosen item goes to handleMenuItemClick.
     */
    public void showClassPopupMenu(View anchor, final Classroom classroom) {
        PopupMenu popupMenu = new PopupMenu(activity, anchor);
        popupMenu.getMenuInflater().inflate(R.menu.menu_class_popup, popupMenu.getMenu());
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                handleMenuItemClick(item, classroom);
                return true;
            }
        });
        popupMenu.show();
    }

    @Override
    public void handleMenuItemClick(MenuItem item, final Classroom classroom) {
        // Item ids other than edit, copy and delete are ignored.
        switch (item.getItemId()) {
            case R.id.action_edit_class:
                openClassroomForEdit(classroom);
                break;
            case R.id.action_copy_class:
                // The copy takes the students of the class with it; operation 17 reports the end.
                classroomPresenter.fillStudentsToCopy(Collections.singletonList(classroom), currentUserObjectId);
                break;
            case R.id.action_delete_class:
                showDeleteClassDialog(classroom);
                break;
            default:
                break;
        }
    }

    private void showDeleteClassDialog(final Classroom classroom) {
        // Cancelling the dialog or pressing cancel deletes nothing.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(R.string.str_delete_class_title);
        builder.setMessage(getString(R.string.str_delete_class_msg, classroom.getTitle()));
        builder.setPositiveButton(R.string.str_confirm, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The list form also marks the class's students links, lessons, attendance,
                // behaviors and gradebook as deleted.
                List<Classroom> classrooms = new ArrayList<>();
                classrooms.add(classroom);
                // returnSuccessResult reloads the list when the presenter reports the deletion as
                // done.
                classroomPresenter.delete(classrooms);
                dialog.dismiss();
            }
        });
        builder.setNegativeButton(R.string.str_cancel, null);
        builder.setCancelable(true);
        builder.create().show();
    }

    private void openClassroom(Classroom classroom) {
        Intent intent = new Intent(activity, ClassRoomDetailsActivity.class);
        // The class travels as a ClassroomDTO under "KEY_CLASSROOM_DTO", so the key must match
        // what ClassRoomDetailsActivity reads.
        intent.putExtra("KEY_CLASSROOM_DTO", new ClassroomDTO(classroom));
        startActivityForResult(intent, REQUEST_OPEN_CLASS);
    }

    private void openClassroomForEdit(Classroom classroom) {
        Intent intent = new Intent(activity, AddClassActivity.class);
        // AddClassActivity serves both add and edit; the mode extra tells them apart, and only an
        // edit also carries the Classroom under "classroom".
        intent.putExtra("mode", Utils.CODE_UPDATE);
        intent.putExtra("classroom", classroom);
        startActivityForResult(intent, REQUEST_ADD_EDIT_CLASS);
    }

    @OnClick(R.id.classes_fab_add)
    public void onAddClassesClicked() {
        // Closes the floating menu first so it is not left open when the fragment is shown again.
        closeFabMenu();
        Intent intent = new Intent(activity, AddClassActivity.class);
        intent.putExtra("mode", Utils.CODE_ADD);
        startActivityForResult(intent, REQUEST_ADD_EDIT_CLASS);
    }

    /**
     * Asks where the roster file is (the device or Dropbox), then lists the roster files there.
     * Picking one calls back onClassroomImport.
     */
    @OnClick(R.id.classes_fab_import)
    public void onImportClassesClicked() {
        closeFabMenu();
        // The first dialog returns the chosen source type. The second, made with this fragment as
        // its OnClassroomImportClicked, then calls one of the onClassroomImport methods.
        ImportExportTypesDialog.newInstance(true, getString(R.string.str_import_classes),
                new ImportExportTypesCallback() {
                    @Override
                    public void onExportTypeSelected(Constants.IMPORT_EXPORT_TYPE type) {
                        ImportClassroomDialogFragment.newInstance(ClassFragment.this, type)
                                .show(getFragmentManager(), "");
                    }
                }).show(getFragmentManager(), "");
    }

    @OnClick(R.id.image_cancel)
    public void onClickCancel() {
        clearSearch();
        hideKeyBoard();
    }

    /**
     * The binding replaces the search view's own close listener, so the query is cleared here.
     */
    @OnClick(R.id.search_close_btn)
    public void onClickClose() {
        clearSearch();
    }

    /**
     * setQuery with submit false only changes the text; the explicit filterClasses keeps the list
     * right even when the layout has no search view.
     */
    private void clearSearch() {
        searchText = "";
        if (searchView != null) {
            searchView.setQuery("", false);
            searchView.clearFocus();
        }
        filterClasses();
    }

    private void closeFabMenu() {
        if (floatingActionMenu != null) {
            floatingActionMenu.close(true);
        }
    }

    /**
     * Shows the classes whose title or code contains the search text, ignoring case.
     */
    private void filterClasses() {
        shownClassrooms.clear();
        // Example: a search text of " Math " becomes "math"; a class titled "Algebra" with code
        // "MATH101" matches through its code, and an empty query shows every class. Null titles
        // and codes count as empty strings, so they never match a non-empty query.
        String query = searchText.trim().toLowerCase(Locale.getDefault());
        for (Classroom classroom : allClassrooms) {
            String title = Utils.getEmptyStringInsteadOfNull(classroom.getTitle()).toLowerCase(Locale.getDefault());
            String code = Utils.getEmptyStringInsteadOfNull(classroom.getCode()).toLowerCase(Locale.getDefault());
            if (query.isEmpty() || title.contains(query) || code.contains(query)) {
                shownClassrooms.add(classroom);
            }
        }
        if (adapter != null) {
            // Selections are cleared because positions shift when the list is refiltered.
            adapter.removeSelections();
            adapter.notifyDataSetChanged();
        }
        if (tvNoClasses != null) {
            if (shownClassrooms.isEmpty()) {
                tvNoClasses.setVisibility(View.VISIBLE);
                // Tells having no classes at all apart from a search that matched none.
                tvNoClasses.setText(allClassrooms.isEmpty() ? R.string.str_no_classes
                        : R.string.no_data_matched_your_search_criteria);
            } else {
                tvNoClasses.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Returns the live list the adapter shows; a caller that changes it changes what the grid
     * holds.
     */
    public List<Classroom> getShownClassrooms() {
        return shownClassrooms;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful add or edit reloads here; other results are left to onResume.
        if (requestCode == REQUEST_ADD_EDIT_CLASS && resultCode == Activity.RESULT_OK) {
            loadClasses();
        }
    }

    @Override
    public void showClasses(List<Classroom> classrooms) {
        // A null list counts as no classes, and the current search text is applied again at once.
        allClassrooms.clear();
        if (classrooms != null) {
            allClassrooms.addAll(classrooms);
        }
        filterClasses();
    }

    @Override
    public void setClassroom(Classroom classroom) {

    }

    @Override
    public void setClassroomsCount(int count) {

    }

    /**
     * Returns the activity field from BaseFragment, so presenters, dialogs and toasts use the
     * activity as their context.
     */
    @Override
    public Context getContext() {
        return activity;
    }

    @Override
    public void showLoadingIndicator() {

    }

    @Override
    public void hideLoadingIndicator() {

    }

    /**
     * 3 and 4 are deletions, 17 the copy of classes with their students, 2 an update.
     */
    @Override
    public void returnSuccessResult(int code) {
        // Presenter replies can arrive after the fragment is detached; then neither the toast nor
        // the reload runs.
        if (!isAdded()) {
            return;
        }
        if (code == Utils.CODE_ASSIGN_STUDENTS_TO_CLASSES) {
            Toast.makeText(activity, R.string.str_class_copied, Toast.LENGTH_SHORT).show();
        }
        // Every success code reloads the list in the current sort mode.
        loadClasses();
    }

    @Override
    public void showFailureResult(Exception e, int code) {
        if (isAdded()) {
            // Utils picks the message from the operation code.
            Toast.makeText(activity, Utils.getErrorMSGForCode(code, activity), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showError(Throwable throwable) {
        if (isAdded()) {
            Toast.makeText(activity, R.string.str_error_general, Toast.LENGTH_SHORT).show();
        }
    }

    /*
     * Import of a class from a roster file (OnClassroomImportClicked and Presenter.Callback).
     */

    @Override
    public void onClassroomImport() {
        // Called after a roster on the device has been imported; only the list is reloaded.
        loadClasses();
    }

    /**
     * A roster file in Dropbox is first downloaded into the app's output folder.
     */
    @Override
    public void onClassroomImport(Metadata selectedFile) {
        // The local copy takes the Dropbox file's name inside the output folder. Setting
        // pendingImportFile marks the next update as the result of the download.
        pendingImportFile = new File(GalleryUtils.getOutputDataDirectory(), selectedFile.getName());
        importPresenter = new DownloadFileDropBoxPresenterImpl(selectedFile, pendingImportFile, this);
    }

    /**
     * The new class takes the file name, without its extension, as its title.
     */
    @Override
    public void onClassroomImport(File file) {
        // Cleared here so the next update is read as the import's result and not as another
        // download.
        pendingImportFile = null;
        String classroomName = file.getName();
        // Example: "Period 3.csv" gives the title "Period 3", while "roster" and ".csv" keep their
        // whole name because the dot is missing or comes first.
        int extensionIndex = classroomName.lastIndexOf('.');
        if (extensionIndex > 0) {
            classroomName = classroomName.substring(0, extensionIndex);
        }
        importPresenter = new ImportClassroomPresenterImpl(file, this, classroomName,
                classroomDao, studentDao, classStudentDao, configurationItemDao);
    }

    @Override
    public void showLoading(boolean showOrNot) {

    }

    /**
     * Called with the result of the Dropbox download (then the file is imported) or with the
     * ImportedStatus of the import, which is null when the file was not a valid roster.
     */
    @Override
    public void update(Object object) {
        // While a download is pending, any reply that is not an ImportedStatus is taken as the end
        // of the download. This check runs before isAdded, so the downloaded file is imported even
        // when the fragment is detached.
        if (pendingImportFile != null && !(object instanceof ImportedStatus)) {
            File downloaded = pendingImportFile;
            onClassroomImport(downloaded);
            return;
        }
        if (!isAdded()) {
            return;
        }
        if (object instanceof ImportedStatus) {
            ImportedStatus status = (ImportedStatus) object;
            // The toast shows the status's total.
            Toast.makeText(activity, getString(R.string.str_class_imported, status.getTotal()), Toast.LENGTH_SHORT).show();
        } else {
            // A null or any other object means the file could not be read as a roster; the list is
            // reloaded either way.
            Toast.makeText(activity, R.string.str_file_cannot_read, Toast.LENGTH_SHORT).show();
        }
        loadClasses();
    }

    @Override
    public void onDestroyView() {
        if (importPresenter != null) {
            // Tells the last import presenter the view is going away before the fragment's views
            // are released.
            importPresenter.destroyed();
        }
        super.onDestroyView();
    }
}
