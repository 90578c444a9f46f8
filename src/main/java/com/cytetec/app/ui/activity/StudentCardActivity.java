/*
 * Shows one student's card as five tabs in a ViewPager, and handles the card's menu through two
 * presenters built in onCreate from injected DAOs. The intent gives the student, an optional
 * classroom and a display mode; together they decide which classroom id, if any, the tabs receive.
 * Edit opens AddStudentActivity for a result, and the edited student replaces the shown one
 * through a new adapter whose item ids change with pagerGeneration. Delete and unassign ask for
 * confirmation, and the presenter's success callback closes the card with RESULT_OK; the other
 * view callbacks are left empty.
 */
package com.cytetec.app.ui.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.cytetec.app.R;
import com.cytetec.app.CyteTecApplication;
import com.cytetec.app.domain.controllers.communicator.IGetterUserTypeModelListener;
import com.cytetec.app.domain.database.orm.dao.AttendanceDao;
import com.cytetec.app.domain.database.orm.dao.BehaviorDao;
import com.cytetec.app.domain.database.orm.dao.ClassStudentDao;
import com.cytetec.app.domain.database.orm.dao.ClassroomDao;
import com.cytetec.app.domain.database.orm.dao.ConfigurationItemDao;
import com.cytetec.app.domain.database.orm.dao.SeatDao;
import com.cytetec.app.domain.database.orm.dao.StudentDao;
import com.cytetec.app.domain.database.orm.model.classroom.Classroom;
import com.cytetec.app.domain.database.orm.model.student.Student;
import com.cytetec.app.domain.model.UserTypeModel;
import com.cytetec.app.domain.model.dto.ClassroomDTO;
import com.cytetec.app.domain.presenter.database.ClassroomStudentPresenter;
import com.cytetec.app.domain.presenter.database.StudentPresenter;
import com.cytetec.app.domain.utill.Constants;
import com.cytetec.app.domain.utill.Utils;
import com.cytetec.app.ui.fragment.StudentAttendanceFragment;
import com.cytetec.app.ui.fragment.StudentBehaviorFragment;
import com.cytetec.app.ui.fragment.StudentCardMainFragment;
import com.cytetec.app.ui.fragment.StudentCardSummeryFragment;
import com.cytetec.app.ui.fragment.StudentGradeBookFragment;
import com.cytetec.app.ui.listener.IClassroomStudentView;
import com.cytetec.app.ui.listener.IStudentView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * The card of one student ("student"), in a class ("KEY_CLASSROOM_DTO" and the display mode
 * KEY_DISPLAY_STUDENTS_IN_CLASS) or over all its classes (KEY_DISPLAY_ALL_STUDENTS). Its tabs are
 * the summary, the contact details with the note and custom fields, the attendance records, the
 * behaviors and the grades. The menu of the card edits the student, deletes it or removes it from
 * the class; the fragments handle the note themselves.
 */
public class StudentCardActivity extends BaseActivity implements IStudentView, IClassroomStudentView,
        IGetterUserTypeModelListener {

    /**
     * Request code for the edit screen; only a RESULT_OK that carries a student extra changes the
     * card.
     */
    public static final int REQUEST_EDIT_STUDENT = 3001;

    /**
     * Set by the app component's inject call in onCreate, which must run before the presenters are
     * built from these DAOs.
     */
    @Inject
    ClassStudentDao classStudentDao;
    @Inject
    StudentDao studentDao;
    @Inject
    ClassroomDao classroomDao;
    @Inject
    BehaviorDao behaviorDao;
    @Inject
    AttendanceDao attendanceDao;
    @Inject
    ConfigurationItemDao configurationItemDao;
    @Inject
    SeatDao seatDao;

    Toolbar toolbar;
    TabLayout tabLayout;
    ViewPager viewPager;

    private Student student;
    private ClassroomDTO classroom;
    private String displayMode;
    private StudentCardPagerAdapter pagerAdapter;
    /**
     * Counts the rebuilds of the tabs, so that fragments showing an older student are not reused.
     */
    private int pagerGeneration;
    /**
     * Set on the first closing success, so a second success callback neither toasts nor finishes
     * again.
     */
    private boolean isFinishing;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_card);
        ((CyteTecApplication) getApplication()).getAppComponent().inject(this);

        toolbar = findViewById(R.id.toolbar);
        tabLayout = findViewById(R.id.student_card_tabs);
        viewPager = findViewById(R.id.student_card_view_pager);

        setSupportActionBar(toolbar);
        showToolbarBack();

        // The student extra is required: getFullName is called on it a few lines down.
        student = getIntent().getParcelableExtra("student");
        classroom = getIntent().getParcelableExtra("KEY_CLASSROOM_DTO");
        displayMode = getIntent().getStringExtra(Constants.KEY_DISPLAY_MODE);
        // An in-class mode needs a classroom, so without one the mode becomes all students. With a
        // classroom and no mode extra, it becomes in class; a given mode with a classroom is kept.
        if (displayMode == null || classroom == null) {
            displayMode = classroom != null ? Constants.KEY_DISPLAY_STUDENTS_IN_CLASS : Constants.KEY_DISPLAY_ALL_STUDENTS;
        }
        if (classroom != null) {
            // The class color tints the tab indicator below and is passed to the first two tabs.
            setCurrentColor(classroom.getColorIndex());
        }
        getSupportActionBar().setTitle(student.getFullName());

        studentPresenter = new StudentPresenter(this, studentDao, behaviorDao, attendanceDao);
        // Both presenters report back through this activity, which implements their view
        // interfaces.
        classroomStudentPresenter = new ClassroomStudentPresenter(this, classroomDao, studentDao, classStudentDao, seatDao);

        pagerAdapter = new StudentCardPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        // Keeps one tab on each side of the current one attached.
        viewPager.setOffscreenPageLimit(1);
        // Tab labels come from getPageTitle.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setSelectedTabIndicatorColor(currentColor);
    }

    public Student getStudent() {
        return student;
    }

    public ClassroomDTO getClassroom() {
        return classroom;
    }

    public String getDisplayMode() {
        return displayMode;
    }

    private boolean isInClass() {
        return Constants.KEY_DISPLAY_STUDENTS_IN_CLASS.equalsIgnoreCase(displayMode) && classroom != null;
    }

    private Long getClassroomId() {
        // Returns null outside a class, unlike the 0 the pager gives the info tab in the same
        // case.
        return isInClass() ? classroom.getId() : null;
    }

    @Override
    public UserTypeModel getUserTypeModel() {
        return userTypeModel;
    }

    /**
     * The card's own items: edit, delete and unassign. The note item and the rest go to the
     * fragments.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Up closes the card without a result of its own; RESULT_OK is there only if an
                // edit already set it.
                finish();
                return true;
            case R.id.action_edit_student: {
                Intent intent = new Intent(this, AddStudentActivity.class);
                intent.putExtra("mode", Utils.CODE_UPDATE);
                intent.putExtra("student_id", student.getId());
                // Without a classroom, the edit screen gets color index 0.
                intent.putExtra("color_index", classroom != null ? classroom.getColorIndex() : 0);
                startActivityForResult(intent, REQUEST_EDIT_STUDENT);
                return true;
            }
            case R.id.action_delete_student:
                showConfirmDialog(R.string.str_delete_student_title,
                        getString(R.string.str_delete_student_msg, student.getFullName()),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Runs only on confirm; the card closes later, in
                                // returnSuccessResult, when the presenter reports the delete.
                                studentPresenter.delete(student);
                            }
                        });
                return true;
            case R.id.action_unassign_student:
                // With no classroom there is nothing to leave, but the item is still consumed.
                if (classroom == null) {
                    return true;
                }
                showConfirmDialog(R.string.str_unassign_student_title,
                        getString(R.string.str_unassign_student_msg, student.getFullName(), classroom.getTitle()),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // unAssignStudents takes a list, so the one student is wrapped in
                                // one.
                                List<Student> students = new ArrayList<>();
                                students.add(student);
                                classroomStudentPresenter.unAssignStudents(classroom, students);
                            }
                        });
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    private void showConfirmDialog(int title, String message, DialogInterface.OnClickListener onConfirm) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setPositiveButton(R.string.str_confirm, onConfirm);
        builder.setNegativeButton(R.string.str_cancel, null);
        // Cancel and the back key both dismiss the dialog without calling onConfirm.
        builder.setCancelable(true);
        builder.create().show();
    }

    /**
     * The edited student replaces the shown one and the tabs are built again with it.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_EDIT_STUDENT && resultCode == Activity.RESULT_OK && data != null) {
            Student edited = data.getParcelableExtra("student");
            if (edited != null) {
                student = edited;
                getSupportActionBar().setTitle(student.getFullName());
                // setAdapter starts the pager at the first tab, so the tab in view is remembered
                // and put back.
                int current = viewPager.getCurrentItem();
                // Raised before the new adapter is made, so its item ids differ from those of the
                // old fragments and getItem builds fresh ones with the edited student. For
                // example, in generation 0 the tabs have ids 0 to 4, and after one edit they have
                // 100 to 104.
                pagerGeneration++;
                pagerAdapter = new StudentCardPagerAdapter(getSupportFragmentManager());
                viewPager.setAdapter(pagerAdapter);
                viewPager.setCurrentItem(current);
                // Tells the caller the student changed, even if the card is then closed by up or
                // back.
                setResult(Activity.RESULT_OK);
            }
        }
    }

    /**
     * 3 the student was deleted, 8 it left the class: the card closes.
     */
    @Override
    public void returnSuccessResult(int code) {
        // Any other success code leaves the card open.
        if ((code == Utils.CODE_DELETE || code == Utils.CODE_UN_ASSIGN_FROM_CLASS) && !isFinishing) {
            isFinishing = true;
            Toast.makeText(this, Utils.getSuccessMSGForCode(code, this), Toast.LENGTH_SHORT).show();
            setResult(Activity.RESULT_OK);
            finish();
        }
    }

    @Override
    public void showFailureResult(Exception e, int code) {
        // The message is picked from the operation code; the exception is not shown.
        Toast.makeText(this, Utils.getErrorMSGForCode(code, this), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showError(Throwable throwable) {
        // Any other error gets the general message.
        Toast.makeText(this, R.string.str_error_general, Toast.LENGTH_SHORT).show();
    }

    /**
     * The card shows no lists or counts, so these presenter callbacks do nothing here.
     */
    @Override
    public void showStudents(List<Student> students) {

    }

    @Override
    public void setStudentsCount(int count) {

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
    public void showStudentsCounter(int counter) {

    }

    @Override
    public Context getContext() {
        // Returns the activity itself as the presenters' context.
        return this;
    }

    /**
     * The tabs of the card. Each fragment is given the student and the display mode before its
     * view is made.
     */
    private class StudentCardPagerAdapter extends FragmentPagerAdapter {

        /**
         * The order of labels matches the cases of getItem, where the default case serves the
         * fifth tab; getCount is this array's length.
         */
        private final int[] titles = new int[]{R.string.str_summary, R.string.str_info,
                R.string.title_class_attendence, R.string.title_class_behavior, R.string.title_class_grade_book};

        StudentCardPagerAdapter(FragmentManager fm) {
            // BEHAVIOR_SET_USER_VISIBLE_HINT keeps all attached tabs resumed and tells each
            // through setUserVisibleHint whether it is the visible one.
            super(fm, BEHAVIOR_SET_USER_VISIBLE_HINT);
        }

        @Override
        public Fragment getItem(int position) {
            // Here 0 stands for no classroom, for the info tab only; the last three tabs get
            // getClassroomId, which is null in that case.
            long classroomId = classroom != null && isInClass() ? classroom.getId() : 0;
            switch (position) {
                case 0: {
                    // In a class, the summary also gets the class id, the getTkID value and the
                    // color; otherwise it gets only the user type model.
                    StudentCardSummeryFragment fragment = isInClass()
                            ? StudentCardSummeryFragment.newInstance(classroom.getId(), classroom.getTkID(), currentColor, userTypeModel)
                            : StudentCardSummeryFragment.newInstance(userTypeModel);
                    // These setters run before the pager adds the fragment, so its view is created
                    // with the student already set.
                    fragment.setStudent(student);
                    fragment.setDisplayMode(displayMode);
                    return fragment;
                }
                case 1: {
                    StudentCardMainFragment fragment = StudentCardMainFragment.newInstance(classroomId, currentColor, userTypeModel);
                    fragment.setStudent(student);
                    fragment.setDisplayMode(displayMode);
                    return fragment;
                }
                case 2:
                    return StudentAttendanceFragment.newInstance(displayMode, getClassroomId(), student);
                case 3:
                    return StudentBehaviorFragment.newInstance(displayMode, getClassroomId(), student, userTypeModel);
                default:
                    return StudentGradeBookFragment.newInstance(student, getClassroomId());
            }
        }

        /**
         * Fragments are made again rather than reused by position after the student changed.
         */
        @Override
        public long getItemId(int position) {
            // Ids stay distinct across generations while there are fewer than 100 tabs;
            // FragmentPagerAdapter uses this id in the fragment tag it looks up.
            return position + 100L * pagerGeneration;
        }

        @Override
        public int getCount() {
            return titles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return getString(titles[position]);
        }
    }
}
