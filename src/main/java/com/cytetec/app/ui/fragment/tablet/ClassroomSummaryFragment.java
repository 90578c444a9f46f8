/*
 * Builds the class summary header from the ClassroomDTO in the arguments and places a
 * StudentFragment roster in the llClassRoster container. Injection and the
 * ClassroomStudentPresenter are set up in onCreateView, before anything queries. The header first
 * shows zero students. Each onResume, and any outside call to refresh, asks the presenter for the
 * real count, which comes back through showStudentsCounter. The other view callbacks do nothing
 * here.
 */
package com.cytetec.app.ui.fragment.tablet;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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
import com.cytetec.app.domain.utill.DateUtil;
import com.cytetec.app.domain.utill.Utils;
import com.cytetec.app.ui.fragment.BaseFragment;
import com.cytetec.app.ui.fragment.StudentFragment;
import com.cytetec.app.ui.listener.IClassroomStudentView;

import java.util.List;

import javax.inject.Inject;

/**
 * The summary tab of a class on a tablet: the class code, the dates its lessons run between and
 * its number of students above the class roster (a StudentFragment in
 * KEY_DISPLAY_STUDENTS_IN_CLASS mode, kept as a child fragment).
 */
public class ClassroomSummaryFragment extends BaseFragment implements IClassroomStudentView {

    public static final String TAG = ClassroomSummaryFragment.class.getSimpleName();

    @Inject
    ClassroomDao classroomDao;
    @Inject
    StudentDao studentDao;
    @Inject
    ClassStudentDao classStudentDao;
    @Inject
    SeatDao seatDao;

    TextView textViewClassCode;
    TextView textViewLessonsPeriod;
    TextView textViewStudentCount;

    private ClassroomDTO classroom;
    private StudentFragment roster;

    public ClassroomSummaryFragment() {
    }

    /**
     * The DTO travels as a Parcelable under KEY_CLASSROOM_DTO, so it is rebuilt from the arguments
     * when the fragment is re-created.
     */
    public static ClassroomSummaryFragment newInstance(ClassroomDTO classroom) {
        ClassroomSummaryFragment fragment = new ClassroomSummaryFragment();
        Bundle args = new Bundle();
        args.putParcelable("KEY_CLASSROOM_DTO", classroom);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ((CyteTecApplication) activity.getApplication()).getAppComponent().inject(this);
        // A new presenter is built on every view creation from the injected DAOs, with this
        // fragment as its IClassroomStudentView.
        classroomStudentPresenter = new ClassroomStudentPresenter(this, classroomDao, studentDao, classStudentDao, seatDao);

        View view = inflater.inflate(R.layout.fragment_classroom_summary, container, false);
        textViewClassCode = view.findViewById(R.id.tv_class_code);
        textViewLessonsPeriod = view.findViewById(R.id.tv_next_lesson);
        textViewStudentCount = view.findViewById(R.id.tv_student_count);

        // Without a DTO, the header keeps its layout text and no roster is added. refresh also
        // does nothing, because classroom stays null.
        if (getArguments() != null && getArguments().getParcelable("KEY_CLASSROOM_DTO") != null) {
            classroom = getArguments().getParcelable("KEY_CLASSROOM_DTO");
            setCurrentColor(classroom.getColorIndex());
            fillClassRoomHeader();
            inflateRoster();
        }
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        refresh();
    }

    private void fillClassRoomHeader() {
        // A null code becomes "". A code of only spaces shows the no-data text, while a code such
        // as "MATH1" shows as the class code label, ": " and "MATH1".
        String code = Utils.getEmptyStringInsteadOfNull(classroom.getCode());
        textViewClassCode.setText(getString(R.string.str_class_code) + ": "
                + (code.trim().isEmpty() ? getString(R.string.str_no_data) : code));
        // Both dates pass through the same formatter and are joined with " - ".
        textViewLessonsPeriod.setText(DateUtil.getDateStringfromDateMMM_D_YYYY_(classroom.getLessonsStartDate())
                + " - " + DateUtil.getDateStringfromDateMMM_D_YYYY_(classroom.getLessonsEndDate()));
        // A placeholder of 0 until showStudentsCounter delivers the real count.
        textViewStudentCount.setText(getString(R.string.str_students_count, 0));
    }

    /**
     * The roster is a child fragment, so it comes back with this one after a re-creation.
     */
    private void inflateRoster() {
        // After re-creation the child manager already holds the restored roster, so reusing it
        // keeps its state. A new roster is created and committed only when none is found.
        roster = (StudentFragment) getChildFragmentManager().findFragmentById(R.id.llClassRoster);
        if (roster == null) {
            roster = StudentFragment.newInstance(classroom, Constants.KEY_DISPLAY_STUDENTS_IN_CLASS);
            getChildFragmentManager().beginTransaction().replace(R.id.llClassRoster, roster).commit();
        }
    }

    /**
     * Null until onCreateView has run with a DTO in the arguments.
     */
    public StudentFragment getRoster() {
        return roster;
    }

    public void refresh() {
        // Skips the query when the fragment is not added, or when no classroom came in the
        // arguments.
        if (isAdded() && classroom != null) {
            classroomStudentPresenter.showStudentsCount(classroom.getId());
        }
    }

    /**
     * Returns the activity field rather than the fragment's own context.
     */
    @Override
    public Context getContext() {
        return activity;
    }

    @Override
    public void showStudentsCounter(int number) {
        // The count can arrive after the fragment is detached, when getString would throw, so the
        // update is skipped then.
        if (isAdded()) {
            textViewStudentCount.setText(getString(R.string.str_students_count, number));
        }
    }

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
    public void showLoadingIndicator() {

    }

    @Override
    public void hideLoadingIndicator() {

    }

    @Override
    public void returnSuccessResult(int code) {

    }

    @Override
    public void showFailureResult(Exception e, int code) {

    }

    @Override
    public void showError(Throwable throwable) {

    }
}
