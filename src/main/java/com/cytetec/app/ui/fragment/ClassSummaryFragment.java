/*
 * Shows a summary for one classroom passed in through the fragment arguments, and places a
 * StudentFragment roster for that class into the activity's llClassRoster container. onCreateView
 * injects the DAOs, builds a ClassroomStudentPresenter over them, reads the classroom and then
 * sets up the header and roster. Student counts come back through the IClassroomStudentView
 * callback showStudentsCounter after refresh asks the presenter for them. Options menus are
 * cleared here, and setHasOptionsMenu is forwarded to the roster.
 */
package com.cytetec.app.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.cytetec.app.R;
import com.cytetec.app.CyteTecApplication;
import com.cytetec.app.domain.database.orm.dao.ClassStudentDao;
import com.cytetec.app.domain.database.orm.dao.ClassroomDao;
import com.cytetec.app.domain.database.orm.dao.SeatDao;
import com.cytetec.app.domain.database.orm.dao.StudentDao;
import com.cytetec.app.domain.database.orm.model.classroom.Classroom;
import com.cytetec.app.domain.database.orm.model.student.Student;
import com.cytetec.app.domain.model.dto.ClassroomDTO;
import com.cytetec.app.domain.presenter.database.ClassroomStudentPresenter;
import com.cytetec.app.domain.utill.Constants;
import com.cytetec.app.ui.listener.IClassroomStudentView;

import java.util.List;

import javax.inject.Inject;

public class ClassSummaryFragment extends BaseFragment implements View.OnClickListener, IClassroomStudentView {
    @BindView(R.id.tv_class_code)
    TextView textViewClassCode;

    @BindView(R.id.tv_student_count)
    TextView textViewStudentCount;

    @BindView(R.id.tv_next_lesson)
    TextView textViewNextLesson;

    StudentFragment roster;

    ClassroomDTO classroom;

    @Inject
    ClassroomDao classroomDao;

    @Inject
    StudentDao studentDao;

    @Inject
    ClassStudentDao classStudentDao;

    @Inject
    SeatDao seatDao;

    RelativeLayout rlStudentCallOut;

    public ClassSummaryFragment() {
    }

    /**
     * Stores the classroom under "KEY_CLASSROOM_DTO", the same key onCreateView checks before
     * reading it back.
     */
    public static ClassSummaryFragment newInstance(ClassroomDTO classroom) {
        ClassSummaryFragment fragment = new ClassSummaryFragment();
        Bundle args = new Bundle();
        args.putParcelable("KEY_CLASSROOM_DTO", classroom);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        ((CyteTecApplication) activity.getApplication()).getAppComponent().inject(this);

        // Created only after the component has injected this fragment, since the presenter takes
        // the four injected DAOs.
        classroomStudentPresenter = new ClassroomStudentPresenter(this, classroomDao, studentDao, classStudentDao, seatDao);

        View view = inflater.inflate(R.layout.fragment_class_summary, container, false);

        // Without that argument, classroom stays null and neither the header nor the roster is set
        // up; getStudentsCount depends on classroom having been read here.
        if (getArguments() != null && getArguments().get("KEY_CLASSROOM_DTO") != null) {
            classroom = getArguments().getParcelable("KEY_CLASSROOM_DTO");
            setCurrentColor(classroom.getColorIndex());
            fillClassRoomHeader();
            inflateRoster();
        }
        return view;
    }

    private void fillClassRoomHeader() {
        ((AppCompatActivity) activity).getSupportActionBar().setHomeButtonEnabled(true);
    }

    /**
     * Uses the activity's fragment manager, not a child manager, so the roster replaces whatever
     * fragment currently sits in llClassRoster. The roster is created in the in-class display mode
     * for this classroom.
     */
    private void inflateRoster() {
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        roster = StudentFragment.newInstance(classroom, Constants.KEY_DISPLAY_STUDENTS_IN_CLASS);
        FragmentTransaction fragmentTransaction =
                fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.llClassRoster, roster);
        // commit schedules the transaction rather than running it at once, so roster is assigned
        // immediately but attached to the activity later.
        fragmentTransaction.commit();
    }

    /**
     * Does not call super: the flag goes only to the roster, and nothing happens while roster is
     * null, that is, before the roster is set up.
     */
    @Override
    public void setHasOptionsMenu(boolean hasMenu) {
        if (roster != null) {
            roster.setHasOptionsMenu(hasMenu);
        }
    }

    /**
     * Clearing here and again when the menu is prepared removes any items already in the menu
     * whenever this fragment takes part in menu creation.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        menu.clear();
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        menu.clear();
    }

    /**
     * Returns the activity field instead of the host context, so callers such as the presenter
     * receive whatever that field holds.
     */
    @Override
    public Context getContext() {
        return activity;
    }

    /**
     * The isAdded guard keeps the presenter call from running while the fragment is detached.
     */
    public void refresh() {
        if (isAdded()) {
            getStudentsCount();
        }
    }

    public void getStudentsCount() {
        classroomStudentPresenter.showStudentsCount(classroom.getId());
    }

    @Override
    public void onClick(View view) {
        view.getId();
    }

    @Override
    public void showLoadingIndicator() {

    }

    @Override
    public void hideLoadingIndicator() {

    }

    @Override
    public void showError(Throwable throwable) {

    }

    @Override
    public void showAssignedClasses(List<Classroom> list) {

    }

    @Override
    public void assignStudentToClass(boolean returnIsSuccess) {

    }

    @Override
    public void showAssignedStudents(List<Student> list) {

    }

    /**
     * Appending "" turns the count into text; passing the int directly would make TextView treat
     * it as a string resource id. For example, 12 is shown as "12".
     */
    @Override
    public void showStudentsCounter(int number) {
        textViewStudentCount.setText(number + "");
    }

    @Override
    public void returnSuccessResult(int methodType) {

    }

    @Override
    public void showFailureResult(Exception e, int methodType) {

    }
}
