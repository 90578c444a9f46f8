/*
 * Runs a two-tab invitation dialog. onCreateView works out from the stored teacher whether the
 * account has the school offer, wires the students, parents and teachers lists, and asks
 * ClassroomPresenter for students. showStudents puts them into either the students list or the
 * parents list. The teachers tab reads device contacts once, on first display and after
 * READ_CONTACTS is granted, on an IO thread. Each invite button turns the checked rows into an
 * InviteUserByEmailRequest for InviteByEmailPresenter, whose reply comes back through
 * onInvitationResponse or onError. onDestroyView stops both presenters and any contacts read.
 */
package com.cytetec.app.ui.fragment.dialog;

import android.Manifest;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.collection.ArrayMap;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.parse.ParseUser;
import com.cytetec.app.R;
import com.cytetec.app.CyteTecApplication;
import com.cytetec.app.domain.contacts.Contact;
import com.cytetec.app.domain.controllers.communicator.OnItemAdapterClicked;
import com.cytetec.app.domain.database.orm.dao.ClassStudentDao;
import com.cytetec.app.domain.database.orm.dao.ClassroomDao;
import com.cytetec.app.domain.database.orm.model.TeacherManager;
import com.cytetec.app.domain.database.orm.model.classroom.Classroom;
import com.cytetec.app.domain.model.StudentClassList;
import com.cytetec.app.domain.model.network.Teacher;
import com.cytetec.app.domain.model.network.invite.InvitationsResponse;
import com.cytetec.app.domain.model.network.invite.InviteUserByEmailRequest;
import com.cytetec.app.domain.presenter.database.ClassroomPresenter;
import com.cytetec.app.domain.presenter.invitation.InviteByEmailPresenter;
import com.cytetec.app.domain.utill.LocaleHelper;
import com.cytetec.app.domain.utill.Toaster;
import com.cytetec.app.domain.utill.UIUtilities;
import com.cytetec.app.domain.utill.Utils;
import com.cytetec.app.ui.adapter.ContactsInviteAdapter;
import com.cytetec.app.ui.adapter.InviteParentsByEmailAdapter;
import com.cytetec.app.ui.adapter.InviteStudentsByEmailAdapter;
import com.cytetec.app.ui.listener.IClassroomView;
import com.cytetec.app.ui.listener.InvitationsListener;
import com.cytetec.app.ui.listener.StudentInvitationDialogListener;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import info.hoang8f.android.segmented.SegmentedGroup;

import retrofit2.Retrofit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Invites people to the app by e-mail through the backend. The first tab lists the teacher's
 * students: a school-offer teacher invites the students themselves, any other teacher invites
 * their parents. The second tab lists the device contacts that have an e-mail address, to invite
 * other teachers. Students can only be invited once they have an e-mail and are synced, since the
 * backend finds them by their id.
 */
public class InviteByEmailDialog extends DialogFragment implements IClassroomView,
        IClassroomView.IClassroomInviteView, InvitationsListener {

    /**
     * Used as the log tag and as the name passed to the listener when the dialog closes.
     */
    public static final String TAG = InviteByEmailDialog.class.getSimpleName();

    /**
     * The kind of people an InviteUserByEmailRequest invites; students and parents are named by
     * student id, teachers by e-mail address.
     */
    public static final int INVITATION_TYPE_STUDENTS = 1;
    /**
     * The type constants are passed unchanged as the first argument of InviteUserByEmailRequest in
     * sendInvitations.
     */
    public static final int INVITATION_TYPE_PARENTS = 2;
    public static final int INVITATION_TYPE_TEACHERS = 3;

    /**
     * onRequestPermissionsResult acts only on this code; any other request code that reaches this
     * fragment is ignored.
     */
    private static final int REQUEST_CODE_READ_CONTACTS = 301;

    /**
     * All four injected fields stay null until onCreate runs the app component's inject.
     * onCreateView relies on them already being set.
     */
    @Inject
    ClassStudentDao classStudentDao;

    /**
     * Used only to build ClassroomPresenter in onCreateView.
     */
    @Inject
    ClassroomDao classroomdDao;

    @Inject
    Retrofit retrofit;

    /**
     * TeacherManager reads the current teacher from these preferences in onCreateView.
     */
    @Inject
    SharedPreferences preferences;

    /**
     * The three containers are the tab pages. showTab decides which of them is visible.
     */
    @BindView(R.id.rv_students_container)
    RelativeLayout rvStudents;

    @BindView(R.id.rv_parents_container)
    RelativeLayout rvParent;

    @BindView(R.id.rv_teachers_container)
    RelativeLayout rvTeachers;

    @BindView(R.id.inviteRadioButtonTeachers)
    RadioButton inviteRadioButtonTeachersRadioButton;

    @BindView(R.id.inviteRadioButtonStudents)
    RadioButton inviteRadioButtonStudentsRadioButton;

    @BindView(R.id.invite_radio_group_segmented)
    SegmentedGroup segmentedGroup;

    @BindView(R.id.dialog_recycler_view_students)
    RecyclerView recyclerView;

    @BindView(R.id.teacher_dialog_recycler_view_teachers)
    RecyclerView teachersRecyclerView;

    @BindView(R.id.parents_dialog_recycler_view)
    RecyclerView parentRecyclerView;

    @BindView(R.id.teacher_dialog_checkbox_select_all)
    CheckBox teachersCheckBoxSelectedAll;

    @BindView(R.id.students_dialog_checkbox_select_all)
    CheckBox studentsCheckBoxSelectedAll;

    @BindView(R.id.parents_dialog_checkbox_select_all)
    CheckBox parentsCheckBoxSelectedAll;

    @BindView(R.id.dialog_search_view)
    SearchView searchView;

    @BindView(R.id.teacher_dialog_search_view)
    SearchView teacherSearchView;

    @BindView(R.id.parents_dialog_search_view)
    SearchView parentsSearchView;

    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    @BindView(R.id.dialog_tv_invite)
    TextView dialogTvInvite;

    @BindView(R.id.teacher_dialog_text_view_select_all)
    TextView teacher_dialog_text_view_select_all;

    @BindView(R.id.parents_dialog_text_view_select_all)
    TextView parents_dialog_text_view_select_all;

    @BindView(R.id.students_dialog_text_view_select_all)
    TextView students_dialog_text_view_select_all;

    @BindView(R.id.dialog_text_view_no_students)
    TextView dialog_text_view_no_students;

    @BindView(R.id.teacher_dialog_txt_view_empty_emails)
    TextView teacherTxtViewEmptyEmails;

    @BindView(R.id.teacher_dialog_tv_invite)
    TextView teacherDialogTvInvite;

    @BindView(R.id.parents_dialog_tv_invite)
    TextView parentDialogTvInvite;

    /**
     * Stays null when there is no current Parse user or TeacherManager finds no teacher. In that
     * case isSchoolOffer is false and the parents page is used.
     */
    protected Teacher teacher;
    /**
     * Set once in onCreateView. It chooses the tab label, which of the students or parents page is
     * shown, and which list showStudents fills.
     */
    private boolean isSchoolOffer;

    private ClassroomPresenter classroomPresenter;
    private InviteByEmailPresenter inviteByEmailPresenter;
    /**
     * Kept so onDestroyView can cancel a contacts read that is still running.
     */
    private Subscription contactsSubscription;

    private StudentInvitationDialogListener listener;

    /**
     * The adapters get these lists when they are built, and the lists are only changed in place.
     * That is why they are final, and why each change is followed by notifyDataSetChanged.
     */
    private final List<StudentClassList> studentList = new ArrayList<>();
    private final List<StudentClassList> parentList = new ArrayList<>();
    private final List<Contact> contactList = new ArrayList<>();
    private InviteStudentsByEmailAdapter studentsAdapter;
    private InviteParentsByEmailAdapter parentsAdapter;
    private ContactsInviteAdapter contactsAdapter;
    /**
     * Set to true before a read starts, so switching tabs again does not start a second read.
     * Reset to false on error, so the next visit to the teachers tab tries again.
     */
    private boolean contactsLoaded;

    /**
     * As in StudentInviteDialog, the listener is a plain field: a dialog recreated by the system
     * has none and tells nobody when it closes.
     */
    public static InviteByEmailDialog newInstance(StudentInvitationDialogListener listener) {
        // The arguments bundle carries nothing; the only input is the listener.
        InviteByEmailDialog fragment = new InviteByEmailDialog();
        Bundle args = new Bundle();
        fragment.setArguments(args);

        fragment.listener = listener;
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection has to happen here because onCreateView runs later and uses the preferences,
        // Retrofit and DAO fields.
        super.onCreate(savedInstanceState);

        /*
         * Injection
         */
        CyteTecApplication.getInstance().getAppComponent().inject(this);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // requestFeature must be called before the dialog's content is set. That is why it is
        // called here, before the dialog is shown.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The window is sized on every resume. Tablets get fixed dimension resources; phones get
        // 95% of the screen, e.g. a 1080 by 1920 px screen gives 1026 by 1824 px.
        Window window = getDialog().getWindow();
        if (window != null) {
            if (isTablet(getContext())) {
                window.setLayout(getResources().getDimensionPixelSize(R.dimen.dimens_normal_dialog_width),
                        getResources().getDimensionPixelSize(R.dimen.dimens_normal_dialog_height_extra));
            } else {
                window.setLayout((int) (Utils.getScreenWidth(getActivity()) * 0.95),
                        (int) (Utils.getScreenHeight(getActivity()) * 0.95));
            }
            window.setGravity(Gravity.CENTER);
            window.setBackgroundDrawableResource(R.drawable.shape_white_rectangle_rounded_without_padding);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.dialog_invite_by_email, container, false);
        ButterKnife.bind(this, view);

        // With no current user, teacher stays null, and the line below treats that as "not school
        // offer".
        ParseUser user = UIUtilities.getCurrentUser();
        if (user != null) {
            teacher = TeacherManager.getTeacher(preferences, user.getObjectId());
        }
        isSchoolOffer = teacher != null && teacher.isSchoolOffer();

        // The presenter gets this fragment as its InvitationsListener, so the results of
        // sendInvitations arrive in onInvitationResponse and onError.
        inviteByEmailPresenter = new InviteByEmailPresenter(retrofit, this);

        // The adapters must exist before showStudents can be called, because it notifies both of
        // them.
        initStudentsList();
        initParentsList();
        initTeachersList();

        // The first tab holds the students themselves for a school-offer teacher and their parents
        // for anyone else.
        inviteRadioButtonStudentsRadioButton.setText(isSchoolOffer ? R.string.invite_tab_students : R.string.invite_tab_parents);
        inviteRadioButtonTeachersRadioButton.setText(R.string.invite_tab_teachers);
        // Selecting the teachers button shows the contacts page; any other checked id shows the
        // students or parents page.
        segmentedGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                showTab(checkedId == R.id.inviteRadioButtonTeachers);
            }
        });
        // showTab(false) is also called directly on the next line, because setChecked triggers the
        // group listener only when the checked button actually changes.
        inviteRadioButtonStudentsRadioButton.setChecked(true);
        showTab(false);

        // All three invite buttons start disabled. Each adapter's change callback enables its
        // button once at least one row is checked.
        enableOrDisableInviteButton(dialogTvInvite, false);
        enableOrDisableInviteButton(parentDialogTvInvite, false);
        enableOrDisableInviteButton(teacherDialogTvInvite, false);

        // The progress bar stays visible until showStudents or showError hides it.
        progressBar.setVisibility(View.VISIBLE);
        dialog_text_view_no_students.setVisibility(View.GONE);
        // This fragment is passed twice, once as the IClassroomView and once as the
        // IClassroomInviteView.
        classroomPresenter = new ClassroomPresenter(this, this, classroomdDao, classStudentDao, InviteByEmailDialog.class.getCanonicalName());
        classroomPresenter.showStudentsWithClasses(isSchoolOffer);

        return view;
    }

    /**
     * Shows one tab. The invite button of the bottom bar belongs to the students list; the parents
     * and teachers lists have their own.
     */
    private void showTab(boolean teachers) {
        // The bottom-bar invite button is hidden on the teachers page, since it sends only student
        // invitations.
        if (teachers) {
            rvStudents.setVisibility(View.GONE);
            rvParent.setVisibility(View.GONE);
            rvTeachers.setVisibility(View.VISIBLE);
            dialogTvInvite.setVisibility(View.GONE);
            // Only the first visit to this page reads contacts, because loadContactsIfAllowed
            // returns early once contactsLoaded is true.
            loadContactsIfAllowed();
        } else {
            rvTeachers.setVisibility(View.GONE);
            // Example: a teacher without the school offer sees rvParent and no bottom invite
            // button, and sends through parents_dialog_tv_invite.
            rvStudents.setVisibility(isSchoolOffer ? View.VISIBLE : View.GONE);
            rvParent.setVisibility(isSchoolOffer ? View.GONE : View.VISIBLE);
            dialogTvInvite.setVisibility(isSchoolOffer ? View.VISIBLE : View.GONE);
        }
    }

    private void initStudentsList() {
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // studentOnItemAdapterClicked is declared near the end of the class but is a field
        // initializer, so it is already set when onCreateView runs.
        studentsAdapter = new InviteStudentsByEmailAdapter(studentList, studentOnItemAdapterClicked,
                new InviteStudentsByEmailAdapter.OnInvitedListChanged() {
                    @Override
                    public void onChanged(boolean isSelectAll) {
                        studentsCheckBoxSelectedAll.setChecked(isSelectAll);
                        // The invite button is enabled exactly when the adapter reports at least
                        // one checked student.
                        enableOrDisableInviteButton(dialogTvInvite, !studentsAdapter.getCheckedList().isEmpty());
                    }
                }, getContext());
        recyclerView.setAdapter(studentsAdapter);

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Submit and every text change both filter. Returning false leaves SearchView's
                // default handling in place.
                studentsAdapter.getFilter().filter(query);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                studentsAdapter.getFilter().filter(newText);
                return false;
            }
        });

        // Clicks, not check changes, drive select-all, so that the adapter reporting a changed
        // selection can tick or untick the box without selecting everything again.
        studentsCheckBoxSelectedAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // By the time a click listener runs, the checkbox has already toggled, so
                // isChecked() gives the new state.
                studentsAdapter.setAllStudentsChecked(studentsCheckBoxSelectedAll.isChecked());
            }
        });
        students_dialog_text_view_select_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // performClick both toggles the checkbox and runs its click listener, so tapping
                // the label behaves like tapping the box.
                studentsCheckBoxSelectedAll.performClick();
            }
        });
    }

    private void initParentsList() {
        parentRecyclerView.setHasFixedSize(true);
        parentRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        parentsAdapter = new InviteParentsByEmailAdapter(parentList, studentOnItemAdapterClicked,
                new InviteParentsByEmailAdapter.OnInvitedListChanged() {
                    @Override
                    public void onChanged(boolean isSelectAll) {
                        parentsCheckBoxSelectedAll.setChecked(isSelectAll);
                        // This works the same way as the students list, but drives the invite
                        // button of the parents page.
                        enableOrDisableInviteButton(parentDialogTvInvite, !parentsAdapter.getCheckedList().isEmpty());
                    }
                }, getContext());
        parentRecyclerView.setAdapter(parentsAdapter);

        parentsSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                parentsAdapter.getFilter().filter(query);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                parentsAdapter.getFilter().filter(newText);
                return false;
            }
        });

        parentsCheckBoxSelectedAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                parentsAdapter.setAllStudentsChecked(parentsCheckBoxSelectedAll.isChecked());
            }
        });
        parents_dialog_text_view_select_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                parentsCheckBoxSelectedAll.performClick();
            }
        });
    }

    private void initTeachersList() {
        teachersRecyclerView.setHasFixedSize(true);
        teachersRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        contactsAdapter = new ContactsInviteAdapter(contactList,
                new ContactsInviteAdapter.OnInvitedListChanged() {
                    @Override
                    public void onChanged() {
                        List<Contact> checked = contactsAdapter.getCheckedList();
                        // This adapter's callback passes no select-all flag, so it is worked out
                        // here. The box is ticked only when something is checked and the checked
                        // count equals getItemCount(): 3 of 3 ticks it, 2 of 3 unticks it, and 0
                        // of 0 leaves it unticked.
                        teachersCheckBoxSelectedAll.setChecked(!checked.isEmpty()
                                && checked.size() == contactsAdapter.getItemCount());
                        enableOrDisableInviteButton(teacherDialogTvInvite, !checked.isEmpty());
                    }
                }, null, getContext());
        teachersRecyclerView.setAdapter(contactsAdapter);

        teacherSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                contactsAdapter.getFilter().filter(query);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                contactsAdapter.getFilter().filter(newText);
                return false;
            }
        });

        teachersCheckBoxSelectedAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                contactsAdapter.setAllStudentsChecked(teachersCheckBoxSelectedAll.isChecked());
            }
        });
        teacher_dialog_text_view_select_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                teachersCheckBoxSelectedAll.performClick();
            }
        });

        // The empty message stays hidden until a permission prompt or a finished contacts read
        // sets its text.
        teacherTxtViewEmptyEmails.setVisibility(View.GONE);
    }

    private void enableOrDisableInviteButton(TextView button, boolean state) {
        button.setEnabled(state);
        // The text colour follows the enabled state: primary colour when enabled, grey when
        // disabled.
        button.setTextColor(ResourcesCompat.getColor(getResources(), state ? R.color.colorPrimary : R.color.grey_600, null));
    }

    // ---- teachers: device contacts with an e-mail address ----

    private void loadContactsIfAllowed() {
        if (contactsLoaded) {
            return;
        }
        // If the permission is already granted, contacts load at once. Otherwise the dialog shows
        // the permission message and asks, and loading continues in onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.READ_CONTACTS)
                == PackageManager.PERMISSION_GRANTED) {
            loadContacts();
        } else {
            teacherTxtViewEmptyEmails.setText(R.string.invite_contacts_permission_needed);
            teacherTxtViewEmptyEmails.setVisibility(View.VISIBLE);
            // Requesting through the fragment sends the answer to this fragment's
            // onRequestPermissionsResult.
            requestPermissions(new String[]{Manifest.permission.READ_CONTACTS}, REQUEST_CODE_READ_CONTACTS);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Contacts load only when the permission was granted and the view still exists. On denial
        // the permission message stays, and because contactsLoaded is still false, the next visit
        // to the tab asks again.
        if (requestCode == REQUEST_CODE_READ_CONTACTS && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED && getView() != null) {
            loadContacts();
        }
    }

    private void loadContacts() {
        // Set before the asynchronous read begins, so a tab switch while it runs does not start
        // another one.
        contactsLoaded = true;
        // The resolver is fetched on the main thread, so the IO-thread callable uses only this
        // resolver and never touches the fragment.
        final ContentResolver contentResolver = requireContext().getApplicationContext().getContentResolver();
        contactsSubscription = Observable.fromCallable(() -> readContactsWithEmails(contentResolver))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(contacts -> {
                    // The result can arrive after the view is gone; in that case it is dropped.
                    if (getView() == null) {
                        return;
                    }
                    // Each result replaces the whole list instead of adding to it.
                    contactList.clear();
                    contactList.addAll(contacts);
                    contactsAdapter.notifyDataSetChanged();
                    if (contacts.isEmpty()) {
                        teacherTxtViewEmptyEmails.setText(R.string.invite_no_contacts_with_email);
                        teacherTxtViewEmptyEmails.setVisibility(View.VISIBLE);
                    } else {
                        teacherTxtViewEmptyEmails.setVisibility(View.GONE);
                    }
                }, throwable -> {
                    // On failure the flag is cleared so a later visit retries. The list and empty
                    // message are left as they were.
                    Log.e(TAG, "loadContacts: " + throwable.getMessage(), throwable);
                    contactsLoaded = false;
                });
    }

    /**
     * One Contact per contacts-book entry that has at least one e-mail address, with all of its
     * addresses, in display-name order.
     */
    static List<Contact> readContactsWithEmails(ContentResolver contentResolver) {
        // LinkedHashMap keeps the order in which contacts are first seen, which is the
        // display-name order of the query.
        Map<String, Contact> contacts = new LinkedHashMap<>();
        String[] projection = new String[]{
                ContactsContract.CommonDataKinds.Email.CONTACT_ID,
                ContactsContract.Contacts.DISPLAY_NAME,
                ContactsContract.CommonDataKinds.Email.ADDRESS,
                ContactsContract.Contacts.PHOTO_THUMBNAIL_URI
        };
        // The query reads e-mail rows, one per address, so a contact with two addresses comes back
        // as two rows.
        Cursor cursor = contentResolver.query(ContactsContract.CommonDataKinds.Email.CONTENT_URI,
                projection, null, null, ContactsContract.Contacts.DISPLAY_NAME + " ASC");
        // A null cursor gives an empty list, which the caller shows as "no contacts with e-mail".
        if (cursor == null) {
            return new ArrayList<>();
        }
        try {
            int idIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Email.CONTACT_ID);
            int nameIndex = cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME);
            int emailIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Email.ADDRESS);
            int photoIndex = cursor.getColumnIndex(ContactsContract.Contacts.PHOTO_THUMBNAIL_URI);
            while (cursor.moveToNext()) {
                // getColumnIndex returns -1 for a missing column, which is why every index is
                // checked before use.
                String email = emailIndex >= 0 ? cursor.getString(emailIndex) : null;
                // Rows without an address are skipped entirely.
                if (TextUtils.isEmpty(email)) {
                    continue;
                }
                // Rows are merged by contact id; without an id column the address becomes the key.
                // Example: rows (7, a@x) and (7, b@x) give one contact 7 with [a@x, b@x].
                String id = idIndex >= 0 ? cursor.getString(idIndex) : email;
                Contact contact = contacts.get(id);
                if (contact == null) {
                    contact = new Contact();
                    contact.id = id;
                    String name = nameIndex >= 0 ? cursor.getString(nameIndex) : null;
                    // Name and photo come only from the first row seen for a contact. A missing
                    // name falls back to the e-mail, and a missing photo stays null.
                    contact.displayName = TextUtils.isEmpty(name) ? email : name;
                    String photo = photoIndex >= 0 ? cursor.getString(photoIndex) : null;
                    contact.photo = TextUtils.isEmpty(photo) ? null : Uri.parse(photo);
                    contacts.put(id, contact);
                }
                // An address that appears twice for the same contact is kept only once.
                if (!contact.emails.contains(email)) {
                    contact.emails.add(email);
                }
            }
        } finally {
            // The cursor is closed in finally, so it is released even when reading a row throws.
            cursor.close();
        }
        return new ArrayList<>(contacts.values());
    }

    // ---- the students the presenter loads ----

    @Override
    public void showStudents(ArrayMap<String, StudentClassList> resultsmap) {
        // The presenter can answer after the view has been destroyed; such a late answer is
        // ignored.
        if (getView() == null) {
            return;
        }
        progressBar.setVisibility(View.GONE);
        // Only one list is filled and the other stays empty. Both adapters are notified, so
        // neither code path has to know which one changed.
        List<StudentClassList> target = isSchoolOffer ? studentList : parentList;
        target.clear();
        // A null map is treated the same as no students.
        if (resultsmap != null) {
            target.addAll(resultsmap.values());
        }
        studentsAdapter.notifyDataSetChanged();
        parentsAdapter.notifyDataSetChanged();

        dialog_text_view_no_students.setText(R.string.str_no_students_assigned);
        // The no-students message appears only on the school-offer students page; the parents page
        // shows an empty list without a message.
        dialog_text_view_no_students.setVisibility(target.isEmpty() && isSchoolOffer ? View.VISIBLE : View.GONE);
    }

    // ---- invitations ----

    @OnClick(R.id.dialog_tv_invite)
    public void onInviteStudentsClicked() {
        List<String> ids = new ArrayList<>();
        for (StudentClassList student : studentsAdapter.getCheckedList()) {
            // Students and parents are both identified to the backend by getClassStudentTKID.
            ids.add(student.getClassStudentTKID());
        }
        sendInvitations(INVITATION_TYPE_STUDENTS, ids);
    }

    @OnClick(R.id.teacher_dialog_tv_invite)
    public void onInviteTeachersClicked() {
        List<String> emails = new ArrayList<>();
        for (Contact contact : contactsAdapter.getCheckedList()) {
            // Addresses from all checked contacts are merged without duplicates, e.g. contacts [a,
            // b] and [b, c] give [a, b, c].
            for (String email : contact.emails) {
                if (!emails.contains(email)) {
                    emails.add(email);
                }
            }
        }
        sendInvitations(INVITATION_TYPE_TEACHERS, emails);
    }

    @OnClick(R.id.parents_dialog_tv_invite)
    public void onInviteParentsClicked() {
        List<String> ids = new ArrayList<>();
        for (StudentClassList student : parentsAdapter.getCheckedList()) {
            ids.add(student.getClassStudentTKID());
        }
        sendInvitations(INVITATION_TYPE_PARENTS, ids);
    }

    private void sendInvitations(int type, List<String> recipients) {
        // An empty selection sends nothing and gives no feedback.
        if (recipients.isEmpty()) {
            return;
        }
        // When offline, an error toast is shown and no request is made.
        if (!Utils.isNetworkOnline(getContext())) {
            Toaster.error(getContext(), getString(R.string.check_internet_connection));
            return;
        }
        ParseUser user = UIUtilities.getCurrentUser();
        // With no current Parse user, the method returns without sending or showing anything.
        if (user == null) {
            return;
        }
        // The request carries the type, the recipients, the current app language and the sender's
        // Parse object id.
        InviteUserByEmailRequest request = new InviteUserByEmailRequest(type, recipients,
                LocaleHelper.getLanguage(getContext()), user.getObjectId());
        // The progress bar is hidden again in onInvitationResponse or onError.
        showProgress(true);
        inviteByEmailPresenter.sendInvitations(request);
    }

    @Override
    public void onInvitationResponse(@NonNull InvitationsResponse invitationsResponse) {
        showProgress(false);
        // Boolean.TRUE.equals treats a null error flag as success, so only an explicit true shows
        // the error path.
        if (Boolean.TRUE.equals(invitationsResponse.isErrorOccured())) {
            List<String> errors = invitationsResponse.getErrorMessages();
            // Server messages are shown one per line; if there are none, a generic failure text is
            // used.
            String message = errors == null || errors.isEmpty()
                    ? getString(R.string.str_sent_failed) : TextUtils.join("\n", errors);
            Toaster.error(getContext(), message);
        } else {
            Toaster.success(getContext(), getString(R.string.str_sent_success));
            // The dialog closes only on success, so after an error the selection stays in place
            // for another try.
            dismiss();
        }
    }

    @Override
    public void onError(@NonNull Throwable e) {
        showProgress(false);
        Log.e(TAG, "sendInvitations: " + e.getMessage(), e);
        // Without a context no toast is shown; the error is still logged above.
        if (getContext() != null) {
            Toaster.error(getContext(), getString(R.string.str_sent_failed));
        }
    }

    private void showProgress(boolean show) {
        // The null check makes this a no-op when progressBar is not bound.
        if (progressBar != null) {
            progressBar.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    @OnClick(R.id.dialog_tv_how_it_works)
    public void onHowItWorksClicked() {
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        // The help dialog opens on top of this one from the activity's fragment manager, with this
        // dialog left open underneath.
        InviteHowItWorkDialog dialogHowItWorks = InviteHowItWorkDialog.newInstance(false);
        dialogHowItWorks.show(fragmentManager, "");
    }

    @OnClick(R.id.dialog_tv_cancel)
    public void onCancelClicked() {
        dismiss();
    }

    /**
     * The listener hears which dialog closed before the fragment's own dismiss handling.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        // A dialog recreated by the system has no listener, so nobody is told it closed.
        if (listener != null) {
            listener.onInvitationDialogDismissed(TAG);
        }
        super.onDismiss(dialog);
    }

    @Override
    public void onDestroyView() {
        // Both presenters and the contacts read are stopped before the view goes, so no later
        // callback reaches unbound views.
        if (classroomPresenter != null) {
            classroomPresenter.unsubscribe();
        }
        if (inviteByEmailPresenter != null) {
            inviteByEmailPresenter.destroyed();
        }
        if (contactsSubscription != null && !contactsSubscription.isUnsubscribed()) {
            contactsSubscription.unsubscribe();
        }
        super.onDestroyView();
    }

    public boolean isTablet(Context context) {
        // screenLayout is masked down to its size class; both large and xlarge count as a tablet.
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /**
     * A no-op click handler shared by the students and parents adapters; checking a row is
     * reported through their change callbacks instead.
     */
    OnItemAdapterClicked<StudentClassList> studentOnItemAdapterClicked = new OnItemAdapterClicked<StudentClassList>() {
        @Override
        public void onItemAdapterClicked(StudentClassList object, int position) {

        }
    };

    // ---- IClassroomView: only the students are asked for ----

    @Override
    public void showLoadingIndicator() {

    }

    /**
     * These loading and result callbacks are intentionally empty; the progress bar is driven by
     * showStudents and showError.
     */
    @Override
    public void hideLoadingIndicator() {

    }

    @Override
    public void returnSuccessResult(int code) {

    }

    @Override
    public void showFailureResult(Exception e, int code) {
        // Failures go through showError, so they end in the same empty state as a failed student
        // load.
        showError(e);
    }

    @Override
    public void showError(Throwable throwable) {
        // The presenter can fail after the view is destroyed; such a late failure is ignored.
        if (getView() == null) {
            return;
        }
        // On error the progress bar is hidden, and on the school-offer page the no-students
        // message is shown instead of the list.
        progressBar.setVisibility(View.GONE);
        dialog_text_view_no_students.setText(R.string.str_no_students_assigned);
        dialog_text_view_no_students.setVisibility(isSchoolOffer ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showClasses(List<Classroom> classrooms) {

    }

    @Override
    public void setClassroom(Classroom classroom) {

    }

    @Override
    public void setClassroomsCount(int count) {

    }
}
