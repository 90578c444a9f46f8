/*
 * Loads all students and the students already in the class through two presenters, which call back
 * into showStudents and showAssignedStudents. The adapter shares the students and selectedStudents
 * lists and reports ticks through onCheckedChanged. On Assign, the difference between
 * selectedStudents and assignedStudents gives up to two batches. Each batch counts as one pending
 * operation, returnSuccessResult counts them down, and finishAssign reports and closes. isSaving
 * blocks double taps and stale list reloads while a save runs. A failure clears it and enables the
 * button again.
 */
package com.cytetec.app.ui.fragment.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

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
import com.cytetec.app.domain.utill.UIUtilities;
import com.cytetec.app.domain.utill.Utils;
import com.cytetec.app.ui.adapter.StudentAdapter;
import com.cytetec.app.ui.listener.IClassroomStudentView;
import com.cytetec.app.ui.listener.IStudentView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Lists every student of the teacher with a check box, the students of the class already ticked.
 * "Assign" adds the newly ticked students to the class and removes the unticked ones from it,
 * then tells the OnStudentsAssigned listener and closes.
 */
public class AssignStudentsDialog extends DialogFragment implements IStudentView, IClassroomStudentView,
        CompoundButton.OnCheckedChangeListener {

    public static final String TAG = AssignStudentsDialog.class.getSimpleName();

    /**
     * SQL ordering shared by both list loads: first name, then last name, ignoring case. It names
     * tbl_students columns, so both queries must include that table.
     */
    private static final String ORDER_BY = "tbl_students.first_name COLLATE NOCASE, tbl_students.last_name COLLATE NOCASE";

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
    SeatDao seatDao;

    ListView listViewStudents;
    TextView textViewAssign;
    TextView textViewTitle;
    TextView textViewNoStudents;
    ImageView imageViewClose;

    private StudentPresenter studentPresenter;
    private ClassroomStudentPresenter classroomStudentPresenter;
    private StudentAdapter adapter;

    private ClassroomDTO classroom;
    /**
     * All three lists are final and only cleared and refilled, because the adapter holds the same
     * instances.
     */
    private final List<Student> students = new ArrayList<>();
    /**
     * Class membership as last loaded; Assign compares the ticks against it.
     */
    private final List<Student> assignedStudents = new ArrayList<>();
    private final List<Student> selectedStudents = new ArrayList<>();

    /**
     * Assignments and unassignments still running after "Assign"; the dialog closes at 0.
     */
    private int pendingOperations;
    /**
     * Makes a repeated code 8 decrement pendingOperations only once.
     */
    private boolean unAssignReported;
    private boolean isSaving;

    private OnStudentsAssigned onStudentsAssigned;

    public AssignStudentsDialog() {
    }

    public static AssignStudentsDialog newInstance(ClassroomDTO classroom) {
        AssignStudentsDialog dialog = new AssignStudentsDialog();
        Bundle args = new Bundle();
        // The classroom travels in the arguments so a recreated dialog can still read it in
        // onCreateView.
        args.putParcelable("KEY_CLASSROOM_DTO", classroom);
        dialog.setArguments(args);
        return dialog;
    }

    /**
     * Held in a field, so a dialog recreated by the system no longer reports back.
     */
    public void setOnStudentsAssigned(OnStudentsAssigned onStudentsAssigned) {
        this.onStudentsAssigned = onStudentsAssigned;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before onCreateView, which builds the presenters from these DAOs.
        CyteTecApplication.getInstance().getAppComponent().inject(this);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // The title is removed here because the layout's own title text replaces it.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_assign_students, container, false);
        listViewStudents = view.findViewById(R.id.assign_students_list_view);
        textViewAssign = view.findViewById(R.id.assign_students_txt_view_assign);
        textViewTitle = view.findViewById(R.id.assign_students_txt_view_title);
        textViewNoStudents = view.findViewById(R.id.assign_students_txt_view_no_students);
        imageViewClose = view.findViewById(R.id.assign_students_img_view_close);

        // Only set when the dialog was built through newInstance; a plain constructor leaves
        // getArguments null.
        classroom = getArguments().getParcelable("KEY_CLASSROOM_DTO");
        textViewTitle.setText(getString(R.string.str_assign_students_to, classroom.getTitle()));

        studentPresenter = new StudentPresenter(this, studentDao, behaviorDao, attendanceDao);
        classroomStudentPresenter = new ClassroomStudentPresenter(this, classroomDao, studentDao, classStudentDao, seatDao);

        // The adapter gets the live lists, so notifyDataSetChanged is enough to show changes.
        adapter = new StudentAdapter(getActivity(), students, selectedStudents, this,
                UIUtilities.getClassroomColor(getActivity(), classroom.getColorIndex()));
        listViewStudents.setAdapter(adapter);

        textViewAssign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onAssignClicked();
            }
        });
        imageViewClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // The two loads report back separately, and the code does not depend on which result
        // arrives first.
        studentPresenter.fillStudents(ORDER_BY);
        classroomStudentPresenter.fillAssignedStudents(classroom.getId(), ORDER_BY);
        return view;
    }

    /**
     * The adapter puts the student on the check box tag. The check state is also set while a row
     * is bound, which adds or removes nothing new.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        Object tag = buttonView.getTag();
        if (!(tag instanceof Student)) {
            return;
        }
        Student student = (Student) tag;
        if (isChecked) {
            // Guards against duplicates when binding re-checks a row that is already ticked.
            if (!selectedStudents.contains(student)) {
                selectedStudents.add(student);
            }
        } else {
            selectedStudents.remove(student);
        }
    }

    public void onAssignClicked() {
        if (isSaving) {
            return;
        }
        // Example: assigned {A, B} and ticked {B, C} give toAssign {C} and toUnAssign {A}, so
        // pendingOperations becomes 2.
        List<Student> toAssign = new ArrayList<>();
        for (Student student : selectedStudents) {
            if (!assignedStudents.contains(student)) {
                toAssign.add(student);
            }
        }
        List<Student> toUnAssign = new ArrayList<>();
        for (Student student : assignedStudents) {
            if (!selectedStudents.contains(student)) {
                toUnAssign.add(student);
            }
        }
        // Nothing changed, so the dialog closes without touching the database or the listener.
        if (toAssign.isEmpty() && toUnAssign.isEmpty()) {
            dismiss();
            return;
        }
        isSaving = true;
        // Stays disabled until finishAssign closes the dialog or showFailureResult enables it
        // again.
        textViewAssign.setEnabled(false);
        pendingOperations = (toAssign.isEmpty() ? 0 : 1) + (toUnAssign.isEmpty() ? 0 : 1);
        if (!toAssign.isEmpty()) {
            classroomStudentPresenter.assignToMultipleStudents(classroom.getId(), toAssign, UIUtilities.getObjectId());
        }
        if (!toUnAssign.isEmpty()) {
            classroomStudentPresenter.unAssignStudents(classroom, toUnAssign);
        }
    }

    public List<Student> getStudents() {
        return students;
    }

    public List<Student> getSelectedStudents() {
        return selectedStudents;
    }

    @Override
    public void showStudents(List<Student> studentList) {
        // A null list counts as empty and shows the no-students label.
        students.clear();
        if (studentList != null) {
            students.addAll(studentList);
        }
        adapter.notifyDataSetChanged();
        textViewNoStudents.setVisibility(students.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showAssignedStudents(List<Student> studentList) {
        // Ignored while saving so a late list cannot reset the selection and membership that the
        // pending count was built from.
        if (isSaving) {
            return;
        }
        // Both lists start equal, so pressing Assign right after loading finds no difference and
        // only closes.
        assignedStudents.clear();
        selectedStudents.clear();
        if (studentList != null) {
            assignedStudents.addAll(studentList);
            selectedStudents.addAll(studentList);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * 5 after the assignment, 8 after the unassignment, each reported once.
     */
    @Override
    public void returnSuccessResult(int code) {
        // Successes that arrive when no save is running are ignored, including those arriving
        // after a failure cleared isSaving.
        if (!isSaving) {
            return;
        }
        if (code == Utils.CODE_ASSIGN_TO_CLASS || code == Utils.CODE_UN_ASSIGN_FROM_CLASS) {
            // Codes other than 5 and 8 change nothing, but still reach the check below.
            if (code == Utils.CODE_UN_ASSIGN_FROM_CLASS && unAssignReported) {
                return;
            }
            if (code == Utils.CODE_UN_ASSIGN_FROM_CLASS) {
                unAssignReported = true;
            }
            pendingOperations--;
        }
        // Example: an assign-only change sets the count to 1, and code 5 brings it to 0, which
        // finishes. The check uses <= so the count going below zero still finishes.
        if (pendingOperations <= 0) {
            finishAssign();
        }
    }

    private void finishAssign() {
        isSaving = false;
        if (getActivity() != null) {
            // Always shows the assign message, even when the change only removed students.
            Toast.makeText(getActivity(), Utils.getSuccessMSGForCode(Utils.CODE_ASSIGN_TO_CLASS, getActivity()),
                    Toast.LENGTH_SHORT).show();
        }
        if (onStudentsAssigned != null) {
            onStudentsAssigned.onStudentsAssigned();
        }
        // The success can arrive after the activity saved its state, where a plain dismiss would
        // throw.
        dismissAllowingStateLoss();
    }

    @Override
    public void showFailureResult(Exception e, int code) {
        // pendingOperations is left as it is; the next Assign recomputes it.
        isSaving = false;
        if (textViewAssign != null) {
            textViewAssign.setEnabled(true);
        }
        if (getActivity() != null) {
            Toast.makeText(getActivity(), Utils.getErrorMSGForCode(code, getActivity()), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showError(Throwable throwable) {
        // Any thrown error is shown with the assign failure message.
        showFailureResult(new Exception(throwable), Utils.CODE_ASSIGN_TO_CLASS);
    }

    /**
     * Needed by the view interfaces; this dialog has no counter, classroom list or loading
     * indicator to update.
     */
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
    public void showStudentsCounter(int counter) {

    }

    @Override
    public void showLoadingIndicator() {

    }

    @Override
    public void hideLoadingIndicator() {

    }

    @Override
    public void onDestroyView() {
        // The presenters exist only after onCreateView has run, hence the null checks.
        if (studentPresenter != null) {
            studentPresenter.unsubscribe();
        }
        if (classroomStudentPresenter != null) {
            classroomStudentPresenter.unsubscribe();
        }
        super.onDestroyView();
    }

    /**
     * Told once the students of the class have been changed.
     */
    public interface OnStudentsAssigned {
        void onStudentsAssigned();
    }
}
