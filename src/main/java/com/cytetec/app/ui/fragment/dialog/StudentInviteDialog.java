/*
 * Shows a dialog that lists the teacher's students so that some of them can be picked for an
 * invitation. When the view is created, it loads the current teacher from preferences and starts a
 * ClassroomPresenter, which later delivers a map of student entries to showStudents. Those entries
 * go into a filterable StudentsInviteAdapter, and the search box filters it. Checking rows fires
 * onInvitedListChanged, which enables Invite only while at least one student is checked; pressing
 * Invite hands the checked list to the host activity through IPdfCreated, and dismissal notifies
 * the listener given to newInstance.
 */
package com.cytetec.app.ui.fragment.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.collection.ArrayMap;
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
import com.cytetec.app.domain.controllers.communicator.OnItemAdapterClicked;
import com.cytetec.app.domain.database.orm.dao.ClassStudentDao;
import com.cytetec.app.domain.database.orm.dao.ClassroomDao;
import com.cytetec.app.domain.database.orm.model.TeacherManager;
import com.cytetec.app.domain.database.orm.model.classroom.Classroom;
import com.cytetec.app.domain.model.StudentClassList;
import com.cytetec.app.domain.model.network.Teacher;
import com.cytetec.app.domain.presenter.database.ClassroomPresenter;
import com.cytetec.app.domain.utill.UIUtilities;
import com.cytetec.app.domain.utill.Utils;
import com.cytetec.app.ui.adapter.StudentsInviteAdapter;
import com.cytetec.app.ui.listener.IClassroomView;
import com.cytetec.app.ui.listener.IPdfCreated;
import com.cytetec.app.ui.listener.StudentInvitationDialogListener;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Serves as both the classroom view and the invite view for its presenter; of the view callbacks,
 * only showStudents does any work, and the rest have empty bodies.
 */
public class StudentInviteDialog extends DialogFragment implements IClassroomView, IClassroomView.IClassroomInviteView {


    /**
     * Passed to the listener in onDismiss so that it can tell which dialog closed.
     */
    public static final String TAG = StudentInviteDialog.class.getSimpleName();
    /**
     * Holds the cached teacher record and the one-time "how it works" flag.
     */
    @Inject
    SharedPreferences preferences;

    @Inject
    ClassStudentDao classStudentDao;

    /**
     * Both DAOs are handed to the ClassroomPresenter in onCreateView.
     */
    @Inject
    ClassroomDao classroomdDao;

    /**
     * Set in onAttach from the host context; it receives the checked students when Invite is
     * pressed.
     */
    private IPdfCreated iPdfCreated;


    /**
     * Set to visible only for a teacher with a school offer; otherwise it keeps whatever
     * visibility the layout gives it.
     */
    @BindView(R.id.rv_students_container)
    RelativeLayout rvStudents;

    @BindView(R.id.dialog_recycler_view_students)
    RecyclerView recyclerView;

    @BindView(R.id.dialog_search_view)
    SearchView searchView;

    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    @BindView(R.id.dialog_tv_invite)
    TextView dialogTvInvite;

    @BindView(R.id.dialog_text_view_no_students)
    TextView dialogTvNoStudents;

    /**
     * Stays null when there is no current user, and every use checks for null first.
     */
    protected Teacher teacher;


    private ClassroomPresenter classroomPresenter;

    /**
     * Kept only in this field, not in the arguments Bundle, so a fragment that the framework
     * recreates has a null listener; onDismiss checks for that.
     */
    private StudentInvitationDialogListener listener;

    public static StudentInviteDialog newInstance(StudentInvitationDialogListener listener) {
        StudentInviteDialog fragment = new StudentInviteDialog();
        Bundle args = new Bundle();
        fragment.setArguments(args);

        fragment.listener = listener;
        return fragment;
    }



    /**
     * Injection runs here, before onCreateView reads the preferences and both DAOs.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        /*
         * Injection
         */
        CyteTecApplication.getInstance().getAppComponent().inject(this);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Window features must be requested before content is set, which is why this happens while
        // the dialog is created rather than later.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    /**
     * The size is applied on every resume. Large screens use fixed dimension resources, while
     * others take 95% of each screen side; for example, a 1080×1920 screen gives 1026×1824.
     */
    @Override
    public void onResume() {
        super.onResume();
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

        View view = inflater.inflate(R.layout.dialog_invite_dialog, container, false);
        // Binding has to come first, because every step below uses the bound views.
        ButterKnife.bind(this, view);


        ParseUser user = UIUtilities.getCurrentUser();
        if (user != null) {
            teacher = TeacherManager.getTeacher(preferences, user.getObjectId());
        }

        classroomPresenter = new ClassroomPresenter(this, this, classroomdDao, classStudentDao, StudentInviteDialog.class.getCanonicalName());
        // Passes true only when a teacher exists and has a school offer; the results arrive later
        // in showStudents.
        classroomPresenter.showStudentsWithClasses(teacher != null && teacher.isSchoolOffer());

        // Invite starts disabled and is enabled only by onInvitedListChanged once a row is
        // checked.
        enableOrDisableInviteButton(false, R.color.grey_600);

        recyclerView.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager
                = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(linearLayoutManager);

        // The adapter and studentList share one list instance, so showStudents can refill it in
        // place.
        initStudentsAdapter();


        // Both a submitted query and every keystroke filter the adapter; returning false leaves
        // SearchView's own default handling in place.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                studentsInviteAdapter.getFilter().filter(query);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                studentsInviteAdapter.getFilter().filter(newText);
                return false;
            }
        });

        // The flag defaults to true when it is absent, and it is cleared right after the help
        // dialog is shown, so the help appears only once even if the user closes it at once.
        boolean isFirstTime = preferences.getBoolean("IS_FIRST_TIME_2", true);
        if (isFirstTime) {
            FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
            InviteHowItWorkDialog dialogHowItWorks = InviteHowItWorkDialog.newInstance(false);
            dialogHowItWorks.show(fragmentManager, "");
            preferences.edit().putBoolean("IS_FIRST_TIME_2", false).apply();
        }

        if (teacher != null && teacher.isSchoolOffer()) {
            rvStudents.setVisibility(View.VISIBLE);
        }


        return view;
    }

    /**
     * Keeps the enabled state and the text color in step, so a disabled button always looks grey.
     */
    private void enableOrDisableInviteButton(boolean state, int color) {
        dialogTvInvite.setEnabled(state);
        dialogTvInvite.setTextColor(ResourcesCompat.getColor(getResources(), color, null));
    }

    @Override
    public void onDestroyView() {
        // Stops the presenter when the view goes away, so showStudents no longer updates this
        // view's widgets.
        classroomPresenter.unsubscribe();
        super.onDestroyView();

    }


    private void initStudentsAdapter() {
        studentList = new ArrayList<>();
        studentsInviteAdapter = new StudentsInviteAdapter(studentList, studentOnItemAdapterClicked, onInvitedListChanged, getContext());
        recyclerView.setAdapter(studentsInviteAdapter);
    }


    /**
     * Masks out the screen-size bits; LARGE and XLARGE both count as a tablet, while SMALL and
     * NORMAL do not.
     */
    public boolean isTablet(Context context) {
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }


    @Override
    public void hideLoadingIndicator() {

    }

    @Override
    public void showLoadingIndicator() {

    }

    @Override
    public void showError(Throwable throwable) {

    }

    @Override
    public void showStudents(ArrayMap<String, StudentClassList> resultsmap) {
        // Replaces the list contents with the map's values in the map's iteration order, then
        // redraws the rows.
        studentList.clear();
        studentList.addAll(resultsmap.values());
        studentsInviteAdapter.notifyDataSetChanged();

        // An empty result shows the "no students" text; any entry hides it.
        if (resultsmap != null && !resultsmap.isEmpty()) {
            dialogTvNoStudents.setVisibility(View.GONE);
        } else {
            dialogTvNoStudents.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setClassroom(Classroom classroom) {

    }

    @Override
    public void returnSuccessResult(int success) {

    }

    @Override
    public void showFailureResult(Exception e, int code) {

    }

    @Override
    public void showClasses(List<Classroom> classRoomList) {

    }

    @Override
    public void setClassroomsCount(int classroomsCount) {

    }

    /**
     * These are shared by initStudentsAdapter, showStudents, the search listener and
     * onInvitedListChanged.
     */
    List<StudentClassList> studentList;
    StudentsInviteAdapter studentsInviteAdapter;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // The host activity must implement IPdfCreated; otherwise attaching fails with a
            // ClassCastException.
            iPdfCreated = (IPdfCreated) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString()
                    + " must implement OnHeadlineSelectedListener");
        }
    }


    @OnClick(R.id.dialog_tv_invite)
    public void onInviteClicked(){

        // Only students whose rows are checked in the adapter are sent.
        List<StudentClassList> list = studentsInviteAdapter.getCheckedList();

        iPdfCreated.onInvitedStudentSelected(list);

    }


    @OnClick(R.id.dialog_tv_how_it_works)
    public void onHowItWorksClicked(){


        // This opens the same help dialog as the first-run path, but does not touch the preference
        // flag.
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        InviteHowItWorkDialog dialogHowItWorks = InviteHowItWorkDialog.newInstance(false);
        dialogHowItWorks.show(fragmentManager, "");

    }


    @OnClick(R.id.dialog_tv_cancel)
    public void onCancelClicked() {

        dismiss();

    }

    @Override
    public void onDismiss(DialogInterface dialog) {

        // The listener is null after recreation or when none was given, in which case no one is
        // notified.
        if (listener != null) {
            listener.onInvitationDialogDismissed(TAG);
        }
        super.onDismiss(dialog);
    }


    /**
     * Row clicks do nothing here; selection is tracked through the adapter's checked list.
     */
    OnItemAdapterClicked<StudentClassList> studentOnItemAdapterClicked = new OnItemAdapterClicked<StudentClassList>() {
        @Override
        public void onItemAdapterClicked(StudentClassList object, int position) {

        }
    };


    /**
     * The adapter calls this whenever the checked set changes. Checking one row gives size 1 and
     * enables Invite in the primary color; unchecking the last row gives size 0 and greys it out
     * again.
     */
    StudentsInviteAdapter.OnInvitedListChanged onInvitedListChanged = new StudentsInviteAdapter.OnInvitedListChanged() {
        @Override
        public void onChanged() {
            if (studentsInviteAdapter.getCheckedList().size() > 0) {
                enableOrDisableInviteButton(true, R.color.colorPrimary);
            } else {
                enableOrDisableInviteButton(false, R.color.grey_600);
            }
        }
    };


}
