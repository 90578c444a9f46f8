/*
 * A fragment that wires two database presenters to two buttons: tapping load asks the student
 * presenter to fill students with attendance, and tapping insert builds a Student and hands it to
 * the presenter's create. onCreateView must run first, because it injects the DAOs through the
 * application's component, builds both presenters from them, reads the classroom argument and
 * binds the click handlers. The showStudents callback only logs any list it receives, and the
 * other view callbacks from the two listener interfaces are empty. The options menu is cleared
 * whenever it is created or prepared.
 */
package com.cytetec.app.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.parse.ParseUser;
import com.cytetec.app.R;
import com.cytetec.app.CyteTecApplication;
import com.cytetec.app.domain.database.orm.dao.AttendanceDao;
import com.cytetec.app.domain.database.orm.dao.BehaviorDao;
import com.cytetec.app.domain.database.orm.dao.ClassStudentDao;
import com.cytetec.app.domain.database.orm.dao.ClassroomDao;
import com.cytetec.app.domain.database.orm.dao.SeatDao;
import com.cytetec.app.domain.database.orm.dao.StudentDao;
import com.cytetec.app.domain.database.orm.model.classroom.Classroom;
import com.cytetec.app.domain.database.orm.model.student.Student;
import com.cytetec.app.domain.model.dto.ClassroomDTO;
import com.cytetec.app.domain.presenter.database.ClassroomStudentPresenter;
import com.cytetec.app.domain.presenter.database.StudentPresenter;
import com.cytetec.app.domain.utill.DateUtil;
import com.cytetec.app.domain.utill.UIUtilities;
import com.cytetec.app.domain.utill.Utils;
import com.cytetec.app.ui.listener.IClassroomStudentView;
import com.cytetec.app.ui.listener.IStudentView;

import java.util.List;

import javax.inject.Inject;

/**
 * Implements both view interfaces so the presenters built in onCreateView can call back into it.
 * The activity field and the two presenter fields are not declared here, so they come from
 * BaseFragment.
 */
public class InvestigationFragment extends BaseFragment implements View.OnClickListener, IClassroomStudentView, IStudentView {

    /**
     * The six DAOs are set by the app component's inject call at the top of onCreateView. They are
     * null until then, so the presenters must be built after it.
     */
    @Inject
    ClassroomDao classroomDao;

    @Inject
    StudentDao studentDao;

    @Inject
    ClassStudentDao classStudentDao;

    @Inject
    SeatDao seatDao;

    @Inject
    BehaviorDao behaviorDao;

    @Inject
    AttendanceDao attendanceDao;

    StudentFragment roster;

    /**
     * Read from the KEY_CLASSROOM_DTO argument in onCreateView. It stays null when the fragment
     * was created without that argument.
     */
    ClassroomDTO classroom;
    RelativeLayout rlStudentCallOut;

    /**
     * Stores the classroom as a Parcelable under KEY_CLASSROOM_DTO, the key onCreateView reads
     * back. A null classroom is stored but then skipped there, so the field stays null.
     */
    public static InvestigationFragment newInstance(ClassroomDTO classroom) {
        InvestigationFragment roster = new InvestigationFragment();
        Bundle args = new Bundle();
        args.putParcelable("KEY_CLASSROOM_DTO", classroom);
        roster.setArguments(args);
        return roster;
    }

    /**
     * Order matters here: the DAOs are injected first, then both presenters are built from them,
     * then ButterKnife binds the load and insert buttons. Binding requires the layout to contain
     * both ids.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ((CyteTecApplication) activity.getApplication()).getAppComponent().inject(this);
        View view = inflater.inflate(R.layout.fragment_inversigation, container, false);
        classroomStudentPresenter = new ClassroomStudentPresenter(this, classroomDao, studentDao, classStudentDao, seatDao);
        studentPresenter = new StudentPresenter(this, studentDao, behaviorDao, attendanceDao);

        // The outer check covers a fragment made without newInstance. The inner check skips a
        // missing or null classroom, so the field keeps its previous value.
        if (getArguments() != null) {
            if (getArguments().get("KEY_CLASSROOM_DTO") != null) {
                classroom = getArguments().getParcelable("KEY_CLASSROOM_DTO");
            }
        }
        ButterKnife.bind(this, view);

        return view;
    }

    /**
     * The call is not passed to super, so calls through this method never change this fragment's
     * own flag. Only the roster fragment receives the setting, and only when roster is non-null.
     */
    @Override
    public void setHasOptionsMenu(boolean has) {
        if (roster != null) {
            roster.setHasOptionsMenu(has);
        }

    }

    @OnClick(R.id.load)
    public void onLoadClicked() {
        // Passes fixed arguments: the id -111, the string Absent, false, and the string
        // first_name. StudentPresenter decides what each of them means.
        studentPresenter.fillStudentsWithAttendance(-111L, "Absent", false, "first_name");
    }

    @OnClick(R.id.insert)
    public void onInsertClicked() {
        createStudent();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clearing the menu here and again in onPrepareOptionsMenu removes every item, including
        // ones inflated earlier, each time the menu is built or prepared.
        menu.clear();
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        menu.clear();
    }

    /**
     * Returns the activity field rather than the framework's attached context, so presenters that
     * call getContext through the view interfaces get that activity.
     */
    @Override
    public Context getContext() {
        return activity;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
        }
    }

    @Override
    public void showStudents(List<Student> students) {
        // The list is logged, not displayed. A null list would throw here on toString.
        Log.d("AMR_LOG", students.toString());
    }

    @Override
    public void showAssignedStudents(List<Student> students) {

    }

    @Override
    public void showAssignedClasses(List<Classroom> classrooms) {

    }

    @Override
    public void setStudentsCount(int count) {

    }

    @Override
    public void returnSuccessResult(int code) {

    }

    @Override
    public void showFailureResult(Exception e, int code) {

    }

    @Override
    public void showLoadingIndicator() {

    }

    @Override
    public void hideLoadingIndicator() {

    }

    @Override
    public void showError(Throwable e) {

    }

    @Override
    public void showStudentsCounter(int counter) {

    }

    @Override
    public void assignStudentToClass(boolean zero) {

    }

    /**
     * Builds a Student with fixed names, the current Parse user's object id and the current time
     * as the image date, then asks the presenter to create it under UIUtilities.getObjectId(). Any
     * exception, for example when no Parse user is logged in and getCurrentUser returns null, is
     * printed and swallowed, so the tap then has no visible effect.
     */
    public void createStudent() {
        try {
            Student obj = new Student();
            obj.setFirstName(Utils.getStringOrNull("ASDF"));
            obj.setLastName(Utils.getStringOrNull("LASDF"));
            obj.setObjectId(ParseUser.getCurrentUser().getObjectId());
            obj.setImageLastModifiedDate(DateUtil.now());
            obj.setImageUrl(null);

            studentPresenter.create(obj, UIUtilities.getObjectId());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
