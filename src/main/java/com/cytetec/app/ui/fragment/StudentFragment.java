/*
 * Keeps two lists of students: allStudents holds what the StudentPresenter last returned, in SQL
 * order or re-sorted by attendance counts, and shownStudents holds the part of it that matches the
 * search text, which is what the grid adapter draws. A refresh asks the ConfigurationItemPresenter
 * for the thresholds and the StudentPresenter for the students at the same time; when the
 * thresholds arrive for the first time, the students are read again with alert counts. Success
 * codes reported through returnSuccessResult, the assign dialogs and OK results from other screens
 * all end in refresh. Import and export keep their presenter or subscription in fields so that
 * onDestroyView can stop them, and a Dropbox export that needs sign-in waits in
 * pendingDropBoxFiles until onResume.
 */
package com.cytetec.app.ui.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dropbox.core.v2.files.FileMetadata;
import com.dropbox.core.v2.files.Metadata;
import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.cytetec.app.R;
import com.cytetec.app.CyteTecApplication;
import com.cytetec.app.domain.backup.Exporter;
import com.cytetec.app.domain.controllers.communicator.DropBoxCallback;
import com.cytetec.app.domain.controllers.communicator.ImportExportTypesCallback;
import com.cytetec.app.domain.controllers.communicator.OnClassroomExportClicked;
import com.cytetec.app.domain.controllers.communicator.OnPartClassroomImportClicked;
import com.cytetec.app.domain.database.orm.dao.AttendanceDao;
import com.cytetec.app.domain.database.orm.dao.BehaviorDao;
import com.cytetec.app.domain.database.orm.dao.ClassStudentDao;
import com.cytetec.app.domain.database.orm.dao.ClassroomDao;
import com.cytetec.app.domain.database.orm.dao.ConfigurationItemDao;
import com.cytetec.app.domain.database.orm.dao.GradableItemDao;
import com.cytetec.app.domain.database.orm.dao.GradeCategoryDao;
import com.cytetec.app.domain.database.orm.dao.GradeDao;
import com.cytetec.app.domain.database.orm.dao.GradeTypeDao;
import com.cytetec.app.domain.database.orm.dao.LessonDao;
import com.cytetec.app.domain.database.orm.dao.SeatDao;
import com.cytetec.app.domain.database.orm.dao.StudentDao;
import com.cytetec.app.domain.database.orm.model.classroom.Classroom;
import com.cytetec.app.domain.database.orm.model.configuration.item.ConfigurationItem;
import com.cytetec.app.domain.database.orm.model.lesson.Lesson;
import com.cytetec.app.domain.database.orm.model.student.Student;
import com.cytetec.app.domain.dropbox.DropboxClientUtility;
import com.cytetec.app.domain.model.Contact;
import com.cytetec.app.domain.model.ExportModel;
import com.cytetec.app.domain.model.configuration.ThresholdModel;
import com.cytetec.app.domain.model.dto.ClassroomDTO;
import com.cytetec.app.domain.popuphandlers.IStudentPopUpHandler;
import com.cytetec.app.domain.presenter.database.ClassroomStudentPresenter;
import com.cytetec.app.domain.presenter.database.ConfigurationItemPresenter;
import com.cytetec.app.domain.presenter.database.LessonPresenter;
import com.cytetec.app.domain.presenter.database.StudentPresenter;
import com.cytetec.app.domain.presenter.database.base.SchedulerProvider;
import com.cytetec.app.domain.presenter.importer.files.ImportFilePresenterImpl;
import com.cytetec.app.domain.presenter.importer.files.ImportedStatus;
import com.cytetec.app.domain.presenter.network.base.Presenter;
import com.cytetec.app.domain.presenter.network.dropbox.DownloadFileDropBoxPresenterImpl;
import com.cytetec.app.domain.presenter.network.dropbox.UploadFilesDropBoxPresenterImpl;
import com.cytetec.app.domain.utill.Constants;
import com.cytetec.app.domain.utill.ContactUtil;
import com.cytetec.app.domain.utill.DateUtil;
import com.cytetec.app.domain.utill.GalleryUtils;
import com.cytetec.app.domain.utill.Preferences;
import com.cytetec.app.domain.utill.UIUtilities;
import com.cytetec.app.domain.utill.Utils;
import com.cytetec.app.ui.activity.AddStudentActivity;
import com.cytetec.app.ui.activity.AssignBehaviorTypeActivity;
import com.cytetec.app.ui.activity.FaceDetectorActivity;
import com.cytetec.app.ui.activity.ShowBehaviorsInClassActivity;
import com.cytetec.app.ui.activity.StudentCardActivity;
import com.cytetec.app.ui.adapter.StudentGridAdapter;
import com.cytetec.app.ui.fragment.dialog.AssignStudentsDialog;
import com.cytetec.app.ui.fragment.dialog.ClassesDialogFragment;
import com.cytetec.app.ui.fragment.dialog.ExportClassroomDialogFragment;
import com.cytetec.app.ui.fragment.dialog.ImportExportTypesDialog;
import com.cytetec.app.ui.fragment.dialog.ImportPartClassroomDialogFragment;
import com.cytetec.app.ui.listener.IClassroomStudentView;
import com.cytetec.app.ui.listener.IConfigurationItemView;
import com.cytetec.app.ui.listener.ILessonView;
import com.cytetec.app.ui.listener.IStudentView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action1;

/**
 * A grid of students: every student of the teacher (KEY_DISPLAY_ALL_STUDENTS), the roster of one
 * class (KEY_DISPLAY_STUDENTS_IN_CLASS) or the roster with behavior buttons
 * (KEY_DISPLAY_BEHAVIORS_IN_CLASS). In a class the header shows the class code, the next lesson
 * and the number of students. A tap opens the student card; a long tap opens the student pop up
 * menu (assign to classes, unassign from this class, delete). Students are added by hand
 * (AddStudentActivity), from the phone's contacts, from a class photo (FaceDetectorActivity) or,
 * in a class, by assigning existing students (AssignStudentsDialog). Alert icons mark students
 * over the attendance and behavior thresholds of the configuration. In a class the menu also
 * imports a roster or a gradebook template into the class and exports the class's files, to the
 * device, to Dropbox or by e-mail.
 */
public class StudentFragment extends BaseFragment implements IStudentView, IClassroomStudentView,
        IStudentPopUpHandler, IConfigurationItemView, ILessonView,
        AssignStudentsDialog.OnStudentsAssigned, ClassesDialogFragment.OnClassesAssigned,
        OnPartClassroomImportClicked, OnClassroomExportClicked, Presenter.Callback {

    public static final String TAG = StudentFragment.class.getSimpleName();

    /**
     * Distinct request codes let onActivityResult and onRequestPermissionsResult tell the screens
     * apart; only add-student and pick-contact have their own result branches, and every other OK
     * result just refreshes.
     */
    public static final int REQUEST_ADD_STUDENT = 2001;
    public static final int REQUEST_STUDENT_CARD = 2002;
    public static final int REQUEST_FACE_DETECTOR = 2003;
    public static final int REQUEST_PICK_CONTACT = 2004;
    public static final int REQUEST_READ_CONTACTS_PERMISSION = 2005;

    /**
     * Class id of StudentPresenter's queries that means "all students".
     */
    private static final long ALL_STUDENTS_ID = -111L;

    /**
     * These are set by ButterKnife.bind in onCreateView, so nothing may touch them before that
     * call.
     */
    @BindView(R.id.students_fab_add)
    FloatingActionButton addStudentsFAB;
    @BindView(R.id.students_fab_add_from_photo)
    FloatingActionButton addFromPhotoFAB;
    @BindView(R.id.students_fab_add_from_contact)
    FloatingActionButton addFromContactFAB;
    @BindView(R.id.student_fab_menu_fake)
    FloatingActionMenu floatingActionMenuFake;
    @BindView(R.id.myList)
    GridView gridView;
    @BindView(R.id.tvNoStudents)
    TextView tvNoStudents;
    @BindView(R.id.tv_next_lesson_title)
    TextView textViewNextLessonTitle;
    @BindView(R.id.tv_next_lesson)
    TextView textViewNextLesson;
    @BindView(R.id.tv_student_count)
    TextView textViewStudentCount;
    @BindView(R.id.tv_class_code)
    TextView textViewClassCode;
    @BindView(R.id.tv_class_code_title)
    TextView textViewClassCodeTitle;
    @BindView(R.id.rl_classcode)
    RelativeLayout relativeLayoutClasCode;
    @BindView(R.id.rl_nextlesson)
    RelativeLayout relativeLayoutNextLesson;
    @BindView(R.id.rl_studentcount)
    RelativeLayout relativeLayoutStudentCount;
    @BindView(R.id.llGallery)
    LinearLayout llGallery;
    @BindView(R.id.image_search)
    ImageView imageViewSearch;
    @BindView(R.id.image_cancel)
    ImageView imageViewCancel;
    @BindView(R.id.search_view)
    SearchView searchView;
    @BindView(R.id.search_close_btn)
    ImageView closeButton;
    @BindView(R.id.students_fab_menu)
    FloatingActionMenu floatingActionMenu;

    /**
     * These are set by the app component's inject call in onCreateView; the presenters built right
     * after it take these DAOs, so the inject must come first.
     */
    @Inject
    GradeDao gradeDao;
    @Inject
    GradeCategoryDao gradeCategoryDao;
    @Inject
    GradeTypeDao gradeTypeDao;
    @Inject
    GradableItemDao gradableItemDao;
    @Inject
    StudentDao studentDao;
    @Inject
    ClassroomDao classroomDao;
    @Inject
    ClassStudentDao classStudentDao;
    @Inject
    BehaviorDao behaviorDao;
    @Inject
    AttendanceDao attendanceDao;
    @Inject
    SeatDao seatDao;
    @Inject
    LessonDao lessonDao;
    @Inject
    ConfigurationItemDao configurationItemDao;

    /**
     * Null when the fragment shows every student; isInClass also requires a display mode other
     * than all students.
     */
    private ClassroomDTO classroom;
    private String displayMode = Constants.KEY_DISPLAY_ALL_STUDENTS;
    private StudentGridAdapter adapter;

    /**
     * Both lists are final and refilled in place, never reassigned: the adapter is given
     * shownStudents once in onCreateView and only sees later changes through that same list.
     */
    private final List<Student> allStudents = new ArrayList<>();
    private final List<Student> shownStudents = new ArrayList<>();

    /**
     * The sort mode is stored in Preferences per class id, with ALL_STUDENTS_ID as the key of the
     * all-students list; searchText starts empty, so every student shows.
     */
    private String sortMode;
    private String searchText = "";

    /**
     * Attendance type tk id and count, behavior side and count of the alert thresholds; the keys
     * stay null until the configuration is loaded.
     */
    private String attendanceKey;
    /**
     * thresholdsLoaded turns true on the first configuration result and stays true; from then on
     * loadStudents reads the students with their counts whenever attendanceKey is known.
     */
    private int attendanceValue;
    private boolean isPositiveBehaviorThreshold;
    private boolean thresholdsLoaded;

    /**
     * The running import presenter, either a Dropbox download or a file import, kept so
     * onDestroyView can call destroyed on it.
     */
    private Presenter importPresenter;
    /**
     * The local file a Dropbox file is downloaded to before it is imported.
     */
    private File pendingImportFile;
    /**
     * Set when the teacher picks a destination in the export dialog and read when onExport starts;
     * it starts as the device folder.
     */
    private Constants.IMPORT_EXPORT_TYPE exportType = Constants.IMPORT_EXPORT_TYPE.LOCAL;
    /**
     * The background export; onDestroyView unsubscribes it if it is still running, so its result
     * never reaches a destroyed view.
     */
    private Subscription exportSubscription;
    private UploadFilesDropBoxPresenterImpl uploadPresenter;
    /**
     * The exported files waiting for the Dropbox sign-in; they go up when the screen comes back.
     */
    private List<File> pendingDropBoxFiles;

    /**
     * A public no-argument constructor lets the system recreate the fragment; all its settings
     * travel in the arguments built by newInstance.
     */
    public StudentFragment() {
    }

    /**
     * A null classroom shows every student of the teacher whatever the mode says.
     */
    public static StudentFragment newInstance(ClassroomDTO classroom, String displayMode) {
        StudentFragment fragment = new StudentFragment();
        Bundle args = new Bundle();
        // The classroom goes into the bundle only when there is one, so onCreateView finds no
        // KEY_CLASSROOM_DTO for the all-students list.
        if (classroom != null) {
            args.putParcelable("KEY_CLASSROOM_DTO", classroom);
        }
        args.putString(Constants.KEY_DISPLAY_MODE, classroom != null ? displayMode : Constants.KEY_DISPLAY_ALL_STUDENTS);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * All the students of the teacher.
     */
    public static StudentFragment newInstance() {
        return newInstance(null, Constants.KEY_DISPLAY_ALL_STUDENTS);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, onCreateOptionsMenu and onPrepareOptionsMenu are never called for this
        // fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_student, container, false);
        // Views are bound first, because everything below reads them; the DAOs are injected next
        // because the presenters take them.
        ButterKnife.bind(this, view);
        ((CyteTecApplication) activity.getApplication()).getAppComponent().inject(this);

        if (getArguments() != null) {
            if (getArguments().getParcelable("KEY_CLASSROOM_DTO") != null) {
                classroom = getArguments().getParcelable("KEY_CLASSROOM_DTO");
            }
            // getString falls back to the all-students mode when the bundle has no mode key.
            displayMode = getArguments().getString(Constants.KEY_DISPLAY_MODE, Constants.KEY_DISPLAY_ALL_STUDENTS);
        }
        // A missing classroom forces the all-students mode, even when restored arguments say
        // otherwise; with a classroom the screen takes its color index, which the adapter below is
        // built with.
        if (classroom == null) {
            displayMode = Constants.KEY_DISPLAY_ALL_STUDENTS;
        } else {
            setCurrentColor(classroom.getColorIndex());
        }

        // Each presenter gets this fragment as its view, so results come back through
        // showStudents, showStudentsCounter, showConfigurationItems, showLessons,
        // returnSuccessResult and the failure callbacks.
        studentPresenter = new StudentPresenter(this, studentDao, behaviorDao, attendanceDao);
        classroomStudentPresenter = new ClassroomStudentPresenter(this, classroomDao, studentDao, classStudentDao, seatDao);
        configurationItemPresenter = new ConfigurationItemPresenter(this, configurationItemDao);
        lessonPresenter = new LessonPresenter(this, lessonDao);

        // The saved sort is read under the class id, or ALL_STUDENTS_ID without a class, which is
        // the same key showSortPopupMenu saves under.
        sortMode = Preferences.getStudentsSortPrefForClassId(activity, getSortKey());

        adapter = new StudentGridAdapter(activity, shownStudents, currentColor, classroom);
        adapter.setDisplayMode(displayMode);
        adapter.setSortMode(sortMode);
        adapter.setStudentPopUpHandler(this);
        // Until the thresholds are known no student is marked.
        adapter.setAlertsValues(Integer.MAX_VALUE, Integer.MAX_VALUE);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions index the adapter, so a filtered grid still opens the student that was
                // tapped.
                openStudentCard(adapter.getItem(position));
            }
        });
        gridView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                showStudentPopupMenu(view, adapter.getItem(position));
                // Returning true consumes the long press, so the item click listener does not also
                // open the card.
                return true;
            }
        });

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Submitting only hides the keyboard, because the grid is already filtered on
                // every keystroke.
                hideKeyBoard();
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // A null query counts as empty, which shows every student.
                searchText = newText == null ? "" : newText;
                filterStudents();
                return true;
            }
        });

        // INVISIBLE hides the fake menu but keeps its layout space, which GONE would give up.
        floatingActionMenuFake.setVisibility(View.INVISIBLE);
        setFabImage(addStudentsFAB, R.drawable.fab_add);
        // The header starts with placeholder texts; refresh later fills in the real student count
        // and next lesson.
        fillHeader();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs every time the screen comes back, which also covers the returns from the add, card
        // and photo screens.
        refresh();
        if (pendingDropBoxFiles != null) {
            // The field is cleared before the sign-in check, so a cancelled sign-in drops the
            // files instead of sending the teacher to sign-in again on every resume.
            List<File> files = pendingDropBoxFiles;
            pendingDropBoxFiles = null;
            if (DropboxClientUtility.isAuthenticated(activity)) {
                onExported(files, Constants.IMPORT_EXPORT_TYPE.DROPBOX);
            }
        }
    }

    /**
     * Reloads the thresholds, then the students, and in a class the header counts.
     */
    public void refresh() {
        // Skips calls that come before onCreateView has built the presenters.
        if (studentPresenter == null) {
            return;
        }
        // Both loads start together, so loadStudents here still uses the thresholds from the last
        // result; on the very first refresh it reads the students without counts, and
        // showConfigurationItems then reads them again.
        configurationItemPresenter.fillConfigurationList("BehaviorThreshold", "AttendanceThreshold", "GradebookConfiguration");
        loadStudents();
        if (isInClass()) {
            // The student count and the next lesson exist only in the class header.
            classroomStudentPresenter.showStudentsCount(classroom.getId());
            lessonPresenter.fillLessons(classroom.getId());
        }
    }

    private boolean isInClass() {
        // A classroom shown in the all-students mode is not treated as a class: no header, no
        // import or export, and no unassign.
        return classroom != null && !displayMode.equalsIgnoreCase(Constants.KEY_DISPLAY_ALL_STUDENTS);
    }

    private Long getSortKey() {
        return classroom != null ? classroom.getId() : ALL_STUDENTS_ID;
    }

    /**
     * Once the thresholds are known the students come with their alert counts; before that, or
     * when the thresholds are missing, only the students are read.
     */
    private void loadStudents() {
        // The order is computed once and passed to every branch.
        String orderBy = getOrderBy();
        // Both conditions are needed: a configuration without an attendance threshold leaves
        // attendanceKey null even after it has loaded.
        if (thresholdsLoaded && attendanceKey != null) {
            // The boolean chooses the behavior type that is counted: positive ("0") or negative.
            if (!isInClass() && isSchoolOffer) {
                // Only the all-students list of a school offer uses its own query; a school
                // offer's class is read like any other class.
                studentPresenter.fillStudentsWithAttendanceSchoolOffer(ALL_STUDENTS_ID, attendanceKey,
                        isPositiveBehaviorThreshold, orderBy);
            } else {
                studentPresenter.fillStudentsWithAttendance(isInClass() ? classroom.getId() : ALL_STUDENTS_ID,
                        attendanceKey, isPositiveBehaviorThreshold, orderBy);
            }
        } else if (isInClass()) {
            studentPresenter.fillStudents(classroom.getId(), orderBy);
        } else {
            studentPresenter.fillStudents(orderBy);
        }
    }

    /**
     * The column the students are read in; the names are qualified because the class rosters are
     * read through a join with tbl_classes_students, which has name columns too.
     */
    private String getOrderBy() {
        // The most present and most absent modes fall back to the first-name order here;
        // showStudents then re-sorts by counts, and because the sort is stable, students with
        // equal counts keep this name order.
        if (Preferences.MODE_SORT_LAST_NAME.equalsIgnoreCase(sortMode)) {
            return "tbl_students.last_name COLLATE NOCASE, tbl_students.first_name COLLATE NOCASE";
        }
        return "tbl_students.first_name COLLATE NOCASE, tbl_students.last_name COLLATE NOCASE";
    }

    private void fillHeader() {
        // Outside a class the whole header is hidden and none of its texts are set.
        if (!isInClass()) {
            llGallery.setVisibility(View.GONE);
            return;
        }
        llGallery.setVisibility(View.VISIBLE);
        textViewClassCodeTitle.setText(R.string.str_class_code);
        // A null or blank code shows the no-data text; a code of two spaces, for example, trims to
        // empty.
        String code = Utils.getEmptyStringInsteadOfNull(classroom.getCode());
        textViewClassCode.setText(code.trim().isEmpty() ? getString(R.string.str_no_data) : code);
        textViewNextLessonTitle.setText(R.string.str_next_lesson);
        textViewNextLesson.setText(R.string.str_no_next_lesson);
        // The count reads 0 until showStudentsCounter reports the real one.
        textViewStudentCount.setText(getString(R.string.str_students_count, 0));
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_students, menu);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        MenuItem importItem = menu.findItem(R.id.action_import_classroom);
        MenuItem exportItem = menu.findItem(R.id.action_export_classroom);
        // findItem returns null when the inflated menu lacks the item, hence the checks.
        if (importItem != null) {
            // Import needs a class and is hidden for a school offer; export only needs a class.
            importItem.setVisible(isInClass() && !isSchoolOffer);
        }
        if (exportItem != null) {
            exportItem.setVisible(isInClass());
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_sort_students: {
                // The sort button's own view anchors the menu when findViewById finds it; when it
                // finds none, for example because the item sits in the overflow, the grid anchors
                // it.
                View anchor = activity.findViewById(R.id.action_sort_students);
                showSortPopupMenu(anchor != null ? anchor : gridView);
                return true;
            }
            case R.id.action_import_classroom:
                showImportDialog();
                return true;
            case R.id.action_export_classroom:
                showExportDialog();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * First or last name first; the most present and most absent orders need the attendance
     * counts of a class and are offered in a class only.
     */
    public void showSortPopupMenu(View anchor) {
        PopupMenu popupMenu = new PopupMenu(activity, anchor);
        popupMenu.getMenuInflater().inflate(R.menu.menu_students_sort_popup, popupMenu.getMenu());
        popupMenu.getMenu().findItem(R.id.action_sort_most_present).setVisible(isInClass());
        popupMenu.getMenu().findItem(R.id.action_sort_most_absent).setVisible(isInClass());
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.action_sort_first_name:
                        sortMode = Preferences.MODE_SORT_FIRST_NAME;
                        break;
                    case R.id.action_sort_last_name:
                        sortMode = Preferences.MODE_SORT_LAST_NAME;
                        break;
                    case R.id.action_sort_most_present:
                        sortMode = Preferences.MODE_SORT_MOST_PRESENT;
                        break;
                    case R.id.action_sort_most_absent:
                        sortMode = Preferences.MODE_SORT_MOST_ABSENT;
                        break;
                    default:
                        break;
                }
                // The choice is saved under this class's key, passed to the adapter, and the
                // students are read again in the new order; an unknown item keeps the current mode
                // but still saves it and reloads.
                Preferences.saveStudentSortPrefForClassId(activity, getSortKey(), sortMode);
                adapter.setSortMode(sortMode);
                loadStudents();
                return true;
            }
        });
        popupMenu.show();
    }

    /**
     * The student pop up menu; which items show depends on the display mode, as in
     * StudentGridAdapter.
     */
    public void showStudentPopupMenu(View anchor, final Student student) {
        PopupMenu popupMenu = new PopupMenu(activity, anchor);
        // The behavior mode uses a separate menu, whose items are handled by the behavior branches
        // of handleMenuItemClick.
        if (displayMode.equalsIgnoreCase(Constants.KEY_DISPLAY_BEHAVIORS_IN_CLASS)) {
            popupMenu.getMenuInflater().inflate(R.menu.menu_behavior_popup, popupMenu.getMenu());
        } else {
            popupMenu.getMenuInflater().inflate(R.menu.menu_student_popup, popupMenu.getMenu());
            // For all students there is no class to unassign from; in a class only unassign
            // remains, so delete and assign-to-classes are hidden.
            if (displayMode.equalsIgnoreCase(Constants.KEY_DISPLAY_ALL_STUDENTS)) {
                popupMenu.getMenu().findItem(R.id.action_un_assign_student_to_class).setVisible(false);
            } else {
                popupMenu.getMenu().findItem(R.id.action_un_assign_student_to_class).setVisible(true);
                popupMenu.getMenu().findItem(R.id.action_delete_student).setVisible(false);
                popupMenu.getMenu().findItem(R.id.action_assign_student_to_class).setVisible(false);
            }
            // A school's rosters are managed by the school.
            if (isSchoolOffer) {
                popupMenu.getMenu().findItem(R.id.action_delete_student).setVisible(false);
                popupMenu.getMenu().findItem(R.id.action_un_assign_student_to_class).setVisible(false);
                popupMenu.getMenu().findItem(R.id.action_assign_student_to_class).setVisible(false);
            }
        }
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                handleMenuItemClick(item, student);
                return true;
            }
        });
        popupMenu.show();
    }

    @Override
    public void handleMenuItemClick(MenuItem item, final Student student) {
        switch (item.getItemId()) {
            case R.id.action_assign_student_to_class: {
                // The dialog calls onClassesAssigned on this fragment, which refreshes the grid.
                ClassesDialogFragment dialog = ClassesDialogFragment.newInstance(student);
                dialog.setOnClassesAssigned(this);
                dialog.show(getFragmentManager(), ClassesDialogFragment.TAG);
                break;
            }
            case R.id.action_un_assign_student_to_class:
                // classroom is read here without a null check; this item is visible only inside a
                // class.
                showConfirmDialog(R.string.str_unassign_student_title,
                        getString(R.string.str_unassign_student_msg, student.getFullName(), classroom.getTitle()),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // unAssignStudents takes a list, so the single student is wrapped
                                // in one.
                                List<Student> students = new ArrayList<>();
                                students.add(student);
                                classroomStudentPresenter.unAssignStudents(classroom, students);
                            }
                        });
                break;
            case R.id.action_delete_student:
                showConfirmDialog(R.string.str_delete_student_title,
                        getString(R.string.str_delete_student_msg, student.getFullName()),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // No list is changed here; the student leaves the grid only when a
                                // later refresh reads the students again.
                                studentPresenter.delete(student);
                            }
                        });
                break;
            case R.id.action_assign_behavior: {
                Intent intent = new Intent(activity, AssignBehaviorTypeActivity.class);
                intent.putExtra("KEY_CLASSROOM_DTO", classroom);
                intent.putExtra("student_id", student.getId());
                // The behavior screen opens on the positive behaviors.
                intent.putExtra("KEY_SHOW_POSITIVE_BEHAVIORS", true);
                startActivity(intent);
                break;
            }
            case R.id.action_show_all_behaviors: {
                Intent intent = new Intent(activity, ShowBehaviorsInClassActivity.class);
                intent.putExtra("KEY_CLASSROOM_DTO", classroom);
                intent.putExtra("student_id", student.getId());
                startActivity(intent);
                break;
            }
            default:
                break;
        }
    }

    private void showConfirmDialog(int title, String message, DialogInterface.OnClickListener onConfirm) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setPositiveButton(R.string.str_confirm, onConfirm);
        // A null listener makes Cancel just close the dialog, so the action runs only on Confirm.
        builder.setNegativeButton(R.string.str_cancel, null);
        builder.setCancelable(true);
        builder.create().show();
    }

    private void openStudentCard(Student student) {
        Intent intent = new Intent(activity, StudentCardActivity.class);
        intent.putExtra("student", student);
        // The card gets the in-class mode only when isInClass holds; a classroom shown in the
        // all-students mode opens the plain card, although the classroom is still passed along.
        intent.putExtra(Constants.KEY_DISPLAY_MODE, isInClass() ? Constants.KEY_DISPLAY_STUDENTS_IN_CLASS
                : Constants.KEY_DISPLAY_ALL_STUDENTS);
        if (classroom != null) {
            intent.putExtra("KEY_CLASSROOM_DTO", classroom);
        }
        // Started for a result, so an OK result reaches the default branch of onActivityResult and
        // refreshes.
        startActivityForResult(intent, REQUEST_STUDENT_CARD);
    }

    /**
     * In a class the teacher chooses between a new student and students that already exist.
     */
    @OnClick(R.id.students_fab_add)
    public void onAddStudentClicked() {
        closeFabMenu();
        // Outside a class there are no existing students to assign, so only a new student can be
        // added.
        if (!isInClass()) {
            openAddStudent(null);
            return;
        }
        String[] choices = new String[]{getString(R.string.str_new_student), getString(R.string.str_existing_students)};
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(R.string.str_add_students);
        builder.setItems(choices, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Index 0 is the new-student choice; index 1 opens the dialog of existing
                // students, which calls onStudentsAssigned on this fragment.
                if (which == 0) {
                    openAddStudent(null);
                } else {
                    AssignStudentsDialog assignStudentsDialog = AssignStudentsDialog.newInstance(classroom);
                    assignStudentsDialog.setOnStudentsAssigned(StudentFragment.this);
                    assignStudentsDialog.show(getFragmentManager(), AssignStudentsDialog.TAG);
                }
            }
        });
        builder.show();
    }

    /**
     * The faces found on a class photo become students, in this class when there is one (-1
     * otherwise).
     */
    @OnClick(R.id.students_fab_add_from_photo)
    public void onAddStudentFromPhotoClicked() {
        closeFabMenu();
        Intent intent = new Intent(activity, FaceDetectorActivity.class);
        intent.putExtra("KEY_CLASSROOM_ID", isInClass() ? classroom.getId() : -1L);
        startActivityForResult(intent, REQUEST_FACE_DETECTOR);
    }

    /**
     * Picks a contact of the phone; its names, e-mail, phone and picture fill a new student.
     */
    @OnClick(R.id.students_fab_add_from_contact)
    public void onAddStudentFromContactClicked() {
        closeFabMenu();
        // Without READ_CONTACTS the permission is requested first, and onRequestPermissionsResult
        // goes on to pickContact once it is granted.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_CONTACTS)
                != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.READ_CONTACTS}, REQUEST_READ_CONTACTS_PERMISSION);
        } else {
            pickContact();
        }
    }

    private void pickContact() {
        Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
        try {
            // startActivityForResult throws when no app on the device can pick a contact; the
            // toast is shown instead.
            startActivityForResult(intent, REQUEST_PICK_CONTACT);
        } catch (Exception e) {
            Toast.makeText(activity, R.string.str_error_general, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_READ_CONTACTS_PERMISSION) {
            // An empty result array, as when the request is interrupted, counts as a denial.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                pickContact();
            } else {
                Toast.makeText(activity, R.string.str_permission_denied, Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void openAddStudent(Student prefilledStudent) {
        Intent intent = new Intent(activity, AddStudentActivity.class);
        // The screen always opens in add mode; a prefilled student only comes from a contact.
        intent.putExtra("mode", Utils.CODE_ADD);
        if (prefilledStudent != null) {
            intent.putExtra("student", prefilledStudent);
        }
        if (classroom != null) {
            // The classroom's color index is passed whenever there is a classroom, even in the
            // all-students mode.
            intent.putExtra("color_index", classroom.getColorIndex());
        }
        startActivityForResult(intent, REQUEST_ADD_STUDENT);
    }

    /**
     * A new student, unsaved, filled from the contact the teacher picked.
     */
    private Student getStudentFromContact(Contact contact) {
        Student student = new Student();
        // Null names become empty strings, so the isEmpty checks below never meet a null.
        String givenName = Utils.getEmptyStringInsteadOfNull(contact.getGivenName());
        String familyName = Utils.getEmptyStringInsteadOfNull(contact.getFamilyName());
        if (givenName.isEmpty() && familyName.isEmpty()) {
            // Only a display name: its first word is the first name, the rest the last name.
            String displayName = Utils.getEmptyStringInsteadOfNull(contact.getDisplayName()).trim();
            int space = displayName.indexOf(' ');
            // For "Ana Maria Lopez" the space is at 3, giving "Ana" and "Maria Lopez"; for "Ana"
            // there is no space, giving "Ana" and ""; after the trim above the space is never at
            // 0.
            givenName = space > 0 ? displayName.substring(0, space) : displayName;
            familyName = space > 0 ? displayName.substring(space + 1).trim() : "";
        }
        student.setFirstName(givenName);
        student.setLastName(familyName);
        // Only the first e-mail address and the first phone number are kept.
        if (contact.getEmailAddresses() != null && !contact.getEmailAddresses().isEmpty()) {
            student.setEmail(contact.getEmailAddresses().get(0));
        }
        if (contact.getPhones() != null && !contact.getPhones().isEmpty()) {
            student.setPhone(contact.getPhones().get(0));
        }
        if (contact.getBitmap() != null) {
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            // The picture is stored as PNG bytes at full quality, and its modified time is set to
            // now.
            contact.getBitmap().compress(android.graphics.Bitmap.CompressFormat.PNG, 100, stream);
            student.setPhoto(stream.toByteArray());
            student.setImageLastModifiedDate(DateUtil.now());
        }
        return student;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored; onResume still refreshes when the screen
        // returns.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case REQUEST_ADD_STUDENT:
                // A student added in a class joins the class.
                Student student = data != null ? (Student) data.getParcelableExtra("student") : null;
                // An id above 0 shows the student was saved; in a class the student is then
                // assigned to it with its names, and otherwise the list is just reloaded.
                if (student != null && student.getId() > 0 && isInClass()) {
                    classroomStudentPresenter.assignToStudent(classroom.getId(), student.getId(),
                            student.getFirstName(), student.getLastName(), UIUtilities.getObjectId());
                } else {
                    refresh();
                }
                break;
            case REQUEST_PICK_CONTACT:
                // The picked contact only opens a prefilled add screen, so nothing is saved unless
                // the teacher saves it there; if reading the contact fails, only a toast shows.
                Uri contactUri = data != null ? data.getData() : null;
                if (contactUri != null) {
                    try {
                        Contact contact = ContactUtil.getContact(activity, contactUri);
                        openAddStudent(getStudentFromContact(contact));
                    } catch (Exception e) {
                        Toast.makeText(activity, R.string.str_error_load, Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            default:
                // Results from the student card and the face detector land here.
                refresh();
                break;
        }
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

    private void clearSearch() {
        // searchText is cleared and filterStudents is called directly, so the grid resets whether
        // or not the query listener fires for the empty query.
        searchText = "";
        searchView.setQuery("", false);
        searchView.clearFocus();
        filterStudents();
    }

    private void closeFabMenu() {
        if (floatingActionMenu != null) {
            // true animates the close; the null check covers a menu that was never bound.
            floatingActionMenu.close(true);
        }
    }

    /**
     * Shows the students whose first or last name or code contains the search text, ignoring case.
     */
    private void filterStudents() {
        List<Student> students = new ArrayList<>();
        // The query is trimmed and lower-cased with the default locale, like the names below; " LO
        // ", for example, becomes "lo", and an empty or all-space query keeps every student.
        String query = searchText.trim().toLowerCase(Locale.getDefault());
        for (Student student : allStudents) {
            // Names and code are joined with spaces, so "ana lo" matches Ana Lopez across first
            // and last name; missing values become empty strings.
            String name = (Utils.getEmptyStringInsteadOfNull(student.getFirstName()) + " "
                    + Utils.getEmptyStringInsteadOfNull(student.getLastName()) + " "
                    + Utils.getEmptyStringInsteadOfNull(student.getCode())).toLowerCase(Locale.getDefault());
            if (query.isEmpty() || name.contains(query)) {
                students.add(student);
            }
        }
        shownStudents.clear();
        shownStudents.addAll(students);
        // Selection is cleared because the filtered positions may now hold other students.
        adapter.clearSelection();
        adapter.notifyDataSetChanged();
        if (shownStudents.isEmpty()) {
            tvNoStudents.setVisibility(View.VISIBLE);
            // The empty text tells a class with no students apart from a search that matched none.
            tvNoStudents.setText(allStudents.isEmpty() ? getString(R.string.str_no_students_assigned)
                    : getString(R.string.no_data_matched_your_search_criteria));
        } else {
            tvNoStudents.setVisibility(View.GONE);
        }
    }

    public List<Student> getShownStudents() {
        return shownStudents;
    }

    /*
     * IStudentView
     */

    @Override
    public void showStudents(List<Student> students) {
        // Results come back after the query, possibly once the fragment has left its activity, and
        // are then dropped.
        if (!isAdded()) {
            return;
        }
        allStudents.clear();
        if (students != null) {
            allStudents.addAll(students);
        }
        // With present counts 3, null and 5 the order becomes 5, 3, then the null read as 0; the
        // comparison puts right before left, so the larger count comes first.
        if (Preferences.MODE_SORT_MOST_PRESENT.equalsIgnoreCase(sortMode)
                || Preferences.MODE_SORT_MOST_ABSENT.equalsIgnoreCase(sortMode)) {
            final boolean byPresent = Preferences.MODE_SORT_MOST_PRESENT.equalsIgnoreCase(sortMode);
            Collections.sort(allStudents, new Comparator<Student>() {
                @Override
                public int compare(Student left, Student right) {
                    Integer leftCount = byPresent ? left.getPresentCount() : left.getAbsentCount();
                    Integer rightCount = byPresent ? right.getPresentCount() : right.getAbsentCount();
                    return Integer.compare(rightCount == null ? 0 : rightCount, leftCount == null ? 0 : leftCount);
                }
            });
        }
        filterStudents();
    }

    @Override
    public void setStudentsCount(int count) {

    }

    /*
     * IClassroomStudentView
     */

    @Override
    public void assignStudentToClass(boolean isAssigned) {

    }

    @Override
    public void showAssignedClasses(List<Classroom> classrooms) {

    }

    @Override
    public void showAssignedStudents(List<Student> students) {

    }

    @Override
    public void showStudentsCounter(int counter) {
        // The count arrives asynchronously, so it is only written while the fragment is added.
        if (isAdded()) {
            textViewStudentCount.setText(getString(R.string.str_students_count, counter));
        }
    }

    /*
     * IConfigurationItemView: the alert thresholds.
     */

    @Override
    public void showConfigurationItem(ConfigurationItem configurationItem) {

    }

    @Override
    public void showConfigurationItems(List<ConfigurationItem> configurationItems) {
        // A null list changes nothing and does not mark the thresholds as loaded.
        if (!isAdded() || configurationItems == null) {
            return;
        }
        // Both limits start at Integer.MAX_VALUE, so a missing or unreadable threshold gives no
        // alert in the adapter, while attendanceKey and the behavior side keep whatever they held
        // before.
        int behaviorValue = Integer.MAX_VALUE;
        int attendanceThreshold = Integer.MAX_VALUE;
        for (ConfigurationItem config : configurationItems) {
            if ("AttendanceThreshold".equals(config.getKey())) {
                ThresholdModel threshold = Utils.toClass(config.getValue());
                if (threshold != null) {
                    // The threshold id becomes the attendance type key of the count queries in
                    // loadStudents.
                    attendanceKey = threshold.getThresholdID();
                    attendanceValue = threshold.getThresholdValue();
                    attendanceThreshold = attendanceValue;
                }
            } else if ("BehaviorThreshold".equals(config.getKey())) {
                ThresholdModel threshold = Utils.toClass(config.getValue());
                if (threshold != null) {
                    behaviorValue = threshold.getThresholdValue();
                    // Any id other than "Positive" counts the negative side.
                    isPositiveBehaviorThreshold = "Positive".equals(threshold.getThresholdID());
                }
            }
        }
        // A threshold of 0 would mark every student.
        adapter.setAlertsValues(behaviorValue > 0 ? behaviorValue : Integer.MAX_VALUE,
                attendanceThreshold > 0 ? attendanceThreshold : Integer.MAX_VALUE);
        // Only the first result reloads the students; later refreshes already call loadStudents
        // with the known thresholds, and reloading on every result would double each query.
        boolean wasLoaded = thresholdsLoaded;
        thresholdsLoaded = true;
        if (!wasLoaded && attendanceKey != null) {
            loadStudents();
        }
    }

    /*
     * ILessonView: the next lesson of the class in the header.
     */

    @Override
    public void showLessons(List<Lesson> lessons) {
        if (!isAdded()) {
            return;
        }
        Lesson nextLesson = null;
        // With now at 100 and lessons starting at 50, 300 and 200, the 50 is past and 200 beats
        // 300, so 200 is shown.
        long now = DateUtil.now();
        if (lessons != null) {
            for (Lesson lesson : lessons) {
                // A lesson starting exactly now counts as the next one; on equal start times the
                // first in the list wins.
                if (lesson.getLessonsStartTime() >= now
                        && (nextLesson == null || lesson.getLessonsStartTime() < nextLesson.getLessonsStartTime())) {
                    nextLesson = lesson;
                }
            }
        }
        if (nextLesson == null) {
            textViewNextLesson.setText(R.string.str_no_next_lesson);
        } else {
            // The date and the time come from two DateUtil formatters joined by a space.
            textViewNextLesson.setText(DateUtil.getDateStringfromDateMMM_D_YYYY_(nextLesson.getLessonsStartTime())
                    + " " + DateUtil.getTimeAMPMStringfromDate(nextLesson.getLessonsStartTime()));
        }
    }

    @Override
    public void showLesson(Lesson lesson) {

    }

    @Override
    public void showMaximumDate(long maxDate) {

    }

    @Override
    public void setMaximumRecurrenceId(long recurrenceId) {

    }

    @Override
    public void showInstantLesson(Integer resultCode) {

    }

    @Override
    public void isLessonExistDate(boolean isExist) {

    }

    /*
     * IView
     */

    @Override
    public Context getContext() {
        // The fragment's activity is the context the presenters get.
        return activity;
    }

    @Override
    public void showLoadingIndicator() {

    }

    @Override
    public void hideLoadingIndicator() {

    }

    /**
     * 3 a student deleted, 5 assigned to this class, 8 unassigned from it.
     */
    @Override
    public void returnSuccessResult(int code) {
        if (!isAdded()) {
            return;
        }
        // Other success codes refresh without a toast.
        if (code == Utils.CODE_DELETE || code == Utils.CODE_UN_ASSIGN_FROM_CLASS || code == Utils.CODE_ASSIGN_TO_CLASS) {
            Toast.makeText(activity, Utils.getSuccessMSGForCode(code, activity), Toast.LENGTH_SHORT).show();
        }
        refresh();
    }

    @Override
    public void showFailureResult(Exception e, int code) {
        // Code 0 fails without a message; any other code shows the message for that code.
        if (isAdded() && code != 0) {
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
     * The assign dialogs
     */

    @Override
    public void onStudentsAssigned() {
        refresh();
    }

    @Override
    public void onClassesAssigned() {
        refresh();
    }

    /*
     * Import into this class (OnPartClassroomImportClicked and Presenter.Callback)
     */

    /**
     * Asks where the file is (the device or Dropbox), then lists the roster and gradebook
     * template files there; picking one calls back onImport.
     */
    public void showImportDialog() {
        ImportExportTypesDialog.newInstance(true, getString(R.string.str_import_into_class),
                new ImportExportTypesCallback() {
                    @Override
                    public void onExportTypeSelected(Constants.IMPORT_EXPORT_TYPE type) {
                        // The chosen place goes to the file-list dialog, which calls back onImport
                        // with a Dropbox Metadata or a local File.
                        ImportPartClassroomDialogFragment.newInstance(classroom.getId(), classroom.getTkID(),
                                classroom.getTitle(), StudentFragment.this, type).show(getFragmentManager(), "");
                    }
                }).show(getFragmentManager(), "");
    }

    @Override
    public void onImport() {
        refresh();
    }

    /**
     * A file in Dropbox is first downloaded into the app's output folder.
     */
    @Override
    public void onImport(long classroomId, String title, Metadata selectedFile) {
        // The download target is named after the Dropbox file inside the output folder and is kept
        // so that update can import it once the download reports back.
        pendingImportFile = new File(GalleryUtils.getOutputDataDirectory(), selectedFile.getName());
        importPresenter = new DownloadFileDropBoxPresenterImpl(selectedFile, pendingImportFile, classroomId,
                classroom.getTkID(), this);
    }

    @Override
    public void onImport(long classroomId, String title, File file) {
        // Clearing the pending file makes the next update be read as this import's result, not as
        // a download's.
        pendingImportFile = null;
        importPresenter = new ImportFilePresenterImpl(classroomId, classroom.getTkID(), file, this,
                studentDao, classStudentDao, gradeCategoryDao, gradableItemDao, configurationItemDao);
    }

    @Override
    public void showLoading(boolean showOrNot) {

    }

    /**
     * Called with the result of a Dropbox download (then the file is imported) or with the
     * ImportedStatus of the import, which is null when the file was not a valid one.
     */
    @Override
    public void update(Object object) {
        // While a download target is pending, any result that is not an ImportedStatus comes from
        // the download, so the file is imported next; this happens before the isAdded check.
        if (pendingImportFile != null && !(object instanceof ImportedStatus)) {
            onImport(classroom.getId(), classroom.getTitle(), pendingImportFile);
            return;
        }
        if (!isAdded()) {
            return;
        }
        if (object instanceof ImportedStatus) {
            // A template import shows one message; a roster import shows the number of students
            // imported.
            Toast.makeText(activity, ((ImportedStatus) object).isTemplate() ? getString(R.string.str_template_imported)
                    : getString(R.string.str_students_imported, ((ImportedStatus) object).getTotal()),
                    Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(activity, R.string.str_file_cannot_read, Toast.LENGTH_SHORT).show();
        }
        refresh();
    }

    /*
     * Export of this class (OnClassroomExportClicked)
     */

    /**
     * Asks where the files go (the device, Dropbox or an e-mail), then which files to make.
     */
    public void showExportDialog() {
        ImportExportTypesDialog.newInstance(false, getString(R.string.export_classroom_dialog_title),
                new ImportExportTypesCallback() {
                    @Override
                    public void onExportTypeSelected(Constants.IMPORT_EXPORT_TYPE type) {
                        // The destination is kept until the file dialog calls onExport.
                        exportType = type;
                        ExportClassroomDialogFragment.newInstance(classroom.getId(), classroom.getTkID(),
                                classroom.getTitle(), StudentFragment.this)
                                .show(getFragmentManager(), ExportClassroomDialogFragment.class.getSimpleName());
                    }
                }).show(getFragmentManager(), "");
    }

    @Override
    public void onExport() {

    }

    /**
     * Writes the chosen files of the class into the app's output folder off the main thread, then
     * sends them where the teacher chose.
     */
    @Override
    public void onExport(final long classroomId, final String classroomTkId, final String classroomName,
                         final List<ExportModel> exportModels) {
        // The destination is copied now, so a later choice in the dialog cannot change where this
        // export goes.
        final Constants.IMPORT_EXPORT_TYPE type = exportType;
        // Files are written on the io scheduler and handled on the ui scheduler, because
        // onExported touches views and starts activities.
        exportSubscription = Observable.fromCallable(new Callable<List<File>>() {
            @Override
            public List<File> call() throws Exception {
                Exporter exporter = new Exporter(exportModels, classroomId, classroomTkId, classroomName,
                        new com.cytetec.app.domain.backup.IView() {
                            @Override
                            public void showError(Throwable throwable) {
                            }
                        });
                // An exception thrown by export goes to the error action below, which closes the
                // dialog and shows a toast.
                return exporter.export(GalleryUtils.getOutputDataDirectory());
            }
        }).subscribeOn(SchedulerProvider.getInstance().io())
                .observeOn(SchedulerProvider.getInstance().ui())
                .subscribe(new Action1<List<File>>() {
                    @Override
                    public void call(List<File> files) {
                        onExported(files, type);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        dismissExportDialog();
                        showError(throwable);
                    }
                });
    }

    private void dismissExportDialog() {
        // Without a fragment manager, as after detach, there is no dialog to dismiss.
        if (getFragmentManager() == null) {
            return;
        }
        Fragment dialog = getFragmentManager().findFragmentByTag(ExportClassroomDialogFragment.class.getSimpleName());
        // dismissAllowingStateLoss is used because the export result can arrive after the state
        // was saved, when a plain dismiss would throw.
        if (dialog instanceof DialogFragment) {
            ((DialogFragment) dialog).dismissAllowingStateLoss();
        }
    }

    private void onExported(List<File> files, Constants.IMPORT_EXPORT_TYPE type) {
        // The export dialog closes first, even when the fragment is no longer added.
        dismissExportDialog();
        if (!isAdded()) {
            return;
        }
        // With no file written there is nothing to send, so only a toast shows.
        if (files == null || files.isEmpty()) {
            Toast.makeText(activity, R.string.str_no_data, Toast.LENGTH_SHORT).show();
            return;
        }
        switch (type) {
            case DROPBOX:
                // Without a Dropbox sign-in the files wait in pendingDropBoxFiles, and onResume
                // sends them once the sign-in screen returns signed in.
                if (!DropboxClientUtility.isAuthenticated(activity)) {
                    pendingDropBoxFiles = files;
                    DropboxClientUtility.startOAuth2Authentication(activity);
                    return;
                }
                uploadPresenter = new UploadFilesDropBoxPresenterImpl(new DropBoxCallback() {
                    @Override
                    public void onDropBoxImportExportFailed(Throwable error) {
                        showError(error);
                    }

                    @Override
                    public void onDropBoxFilesUploaded(List<FileMetadata> metadataList) {
                        if (isAdded()) {
                            Toast.makeText(activity, R.string.str_sent_success, Toast.LENGTH_SHORT).show();
                        }
                    }
                });
                // Into the same Dropbox folder the import lists.
                uploadPresenter.uploadFiles(files, "Cytetec");
                break;
            case EMAIL:
                sendFilesByEmail(files);
                break;
            default:
                // The device export only reports the folder of the first file; all the files are
                // written to the same output folder.
                Toast.makeText(activity, getString(R.string.exported_path) + files.get(0).getParent(),
                        Toast.LENGTH_LONG).show();
                break;
        }
    }

    private void sendFilesByEmail(List<File> files) {
        ArrayList<Uri> uris = new ArrayList<>();
        for (File file : files) {
            // Files are passed as FileProvider content URIs rather than file paths, and the read
            // flag below lets the receiving app open them.
            uris.add(FileProvider.getUriForFile(activity, activity.getPackageName() + GalleryUtils.FILE_PROVIDER_SUFFIX, file));
        }
        Intent intent = new Intent(Intent.ACTION_SEND_MULTIPLE);
        // Any type is allowed, because the exported files can be of different kinds.
        intent.setType("*/*");
        intent.putExtra(Intent.EXTRA_SUBJECT, classroom.getTitle());
        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(Intent.createChooser(intent, getString(R.string.str_send_email)));
    }

    @Override
    public void onDestroyView() {
        // Stops both presenters and the running export, so none of their callbacks reach the views
        // that are about to be destroyed.
        if (importPresenter != null) {
            importPresenter.destroyed();
        }
        if (uploadPresenter != null) {
            uploadPresenter.destroyed();
        }
        if (exportSubscription != null && !exportSubscription.isUnsubscribed()) {
            exportSubscription.unsubscribe();
        }
        super.onDestroyView();
    }
}
