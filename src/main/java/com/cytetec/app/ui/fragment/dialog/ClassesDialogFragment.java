/*
 * Keeps three lists in step: showClasses fills classrooms with every class, showAssignedClasses
 * fills assignedClasses with the student's current classes and copies them into selectedClasses,
 * and toggleClass edits only selectedClasses, which ClassAdapter reads to shade rows.
 * onDoneClicked compares assigned and selected by id, sends additions through the main presenter
 * and each removal through its own presenter and UnAssignView, and finishAssign runs once every
 * removal has reported. isSaving holds from the first write until finish or failure, blocking a
 * second save and any reload of the assigned classes.
 */
package com.cytetec.app.ui.fragment.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import com.cytetec.app.R;
import com.cytetec.app.CyteTecApplication;
import com.cytetec.app.domain.database.orm.dao.ClassStudentDao;
import com.cytetec.app.domain.database.orm.dao.ClassroomDao;
import com.cytetec.app.domain.database.orm.dao.SeatDao;
import com.cytetec.app.domain.database.orm.dao.StudentDao;
import com.cytetec.app.domain.database.orm.model.classroom.Classroom;
import com.cytetec.app.domain.database.orm.model.student.Student;
import com.cytetec.app.domain.model.dto.ClassroomDTO;
import com.cytetec.app.domain.presenter.database.ClassroomPresenter;
import com.cytetec.app.domain.presenter.database.ClassroomStudentPresenter;
import com.cytetec.app.domain.utill.UIUtilities;
import com.cytetec.app.domain.utill.Utils;
import com.cytetec.app.ui.adapter.ClassAdapter;
import com.cytetec.app.ui.listener.IClassroomStudentView;
import com.cytetec.app.ui.listener.IClassroomView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Lists the teacher's classes for one student, the classes the student is in shaded. A tap
 * toggles a class; "Done" assigns the student to the newly chosen classes and removes it from
 * the ones taken off, then tells the OnClassesAssigned listener and closes.
 */
public class ClassesDialogFragment extends DialogFragment implements IClassroomView, IClassroomStudentView {

    public static final String TAG = ClassesDialogFragment.class.getSimpleName();

    /**
     * Passed to both loads, which sort by title ignoring case.
     */
    private static final String ORDER_BY = "title COLLATE NOCASE";

    @Inject
    ClassroomDao classroomDao;
    @Inject
    ClassStudentDao classStudentDao;
    @Inject
    StudentDao studentDao;
    @Inject
    SeatDao seatDao;

    ListView listViewClasses;
    TextView textViewTitle;
    TextView textViewNoClasses;
    TextView textViewDone;
    TextView textViewCancel;

    private ClassroomPresenter classroomPresenter;
    private ClassroomStudentPresenter classroomStudentPresenter;
    /**
     * One presenter per class the student leaves, so that no unassignment cancels another.
     */
    private final List<ClassroomStudentPresenter> unAssignPresenters = new ArrayList<>();
    private ClassAdapter adapter;

    private Student student;
    private final List<Classroom> classrooms = new ArrayList<>();
    /**
     * What the database holds for the student, compared with selectedClasses when saving;
     * selectedClasses is what the user sees and edits.
     */
    private final List<Classroom> assignedClasses = new ArrayList<>();
    private final List<Classroom> selectedClasses = new ArrayList<>();

    /**
     * Removals not yet reported; reaching 0 while isSaving is still true finishes the save.
     */
    private int pendingUnAssignments;
    private boolean isSaving;

    private OnClassesAssigned onClassesAssigned;

    public ClassesDialogFragment() {
    }

    public static ClassesDialogFragment newInstance(Student student) {
        ClassesDialogFragment dialog = new ClassesDialogFragment();
        Bundle args = new Bundle();
        // Read back under the same key in onCreateView, so the dialog must be built through
        // newInstance.
        args.putParcelable("student", student);
        dialog.setArguments(args);
        return dialog;
    }

    /**
     * Held in a field, so a dialog recreated by the system no longer reports back.
     */
    public void setOnClassesAssigned(OnClassesAssigned onClassesAssigned) {
        this.onClassesAssigned = onClassesAssigned;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the four DAOs before onCreateView hands them to the presenters.
        CyteTecApplication.getInstance().getAppComponent().inject(this);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_classes, container, false);
        listViewClasses = view.findViewById(R.id.classes_dialog_list_view);
        textViewTitle = view.findViewById(R.id.classes_dialog_txt_view_title);
        textViewNoClasses = view.findViewById(R.id.classes_dialog_txt_view_no_classes);
        textViewDone = view.findViewById(R.id.classes_dialog_txt_view_done);
        textViewCancel = view.findViewById(R.id.classes_dialog_txt_view_cancel);

        student = getArguments().getParcelable("student");
        textViewTitle.setText(getString(R.string.str_assign_student_to_classes, student.getFullName()));

        classroomPresenter = new ClassroomPresenter(this, classroomDao, TAG);
        classroomStudentPresenter = new ClassroomStudentPresenter(this, classroomDao, studentDao, classStudentDao, seatDao);

        // The adapter keeps these very lists, which is why they are cleared and refilled, never
        // replaced.
        adapter = new ClassAdapter(getActivity(), classrooms, selectedClasses);
        listViewClasses.setAdapter(adapter);
        listViewClasses.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                toggleClass(adapter.getItem(position));
            }
        });
        textViewDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onDoneClicked();
            }
        });
        textViewCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // The two answers fill different lists, so they may arrive in either order.
        classroomPresenter.fillClasses(ORDER_BY);
        classroomStudentPresenter.fillAssignedClasses(student, ORDER_BY);
        return view;
    }

    /**
     * Classes are matched by id, as ClassAdapter does.
     */
    public void toggleClass(Classroom classroom) {
        // Matching by id lets a tapped row deselect a class loaded separately: a row with id 3
        // removes the selected entry with id 3 even when the two are different objects.
        Classroom selected = findById(selectedClasses, classroom.getId());
        if (selected != null) {
            selectedClasses.remove(selected);
        } else {
            selectedClasses.add(classroom);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Linear search; returns null when no element has the id.
     */
    private static Classroom findById(List<Classroom> list, long id) {
        for (Classroom classroom : list) {
            if (classroom.getId() == id) {
                return classroom;
            }
        }
        return null;
    }

    public void onDoneClicked() {
        // Ignores taps while a save is running.
        if (isSaving) {
            return;
        }
        // With assigned ids {1, 2} and selected ids {2, 3}, toAssign becomes {3} and toUnAssign
        // {1}; class 2 is left alone.
        List<Classroom> toAssign = new ArrayList<>();
        for (Classroom classroom : selectedClasses) {
            if (findById(assignedClasses, classroom.getId()) == null) {
                toAssign.add(classroom);
            }
        }
        List<Classroom> toUnAssign = new ArrayList<>();
        for (Classroom classroom : assignedClasses) {
            if (findById(selectedClasses, classroom.getId()) == null) {
                toUnAssign.add(classroom);
            }
        }
        // Nothing changed: close without touching the database and without calling the listener.
        if (toAssign.isEmpty() && toUnAssign.isEmpty()) {
            dismiss();
            return;
        }
        isSaving = true;
        textViewDone.setEnabled(false);
        // Set before any removal starts, so a removal that reports back at once counts down from
        // the full number.
        pendingUnAssignments = toUnAssign.size();
        if (!toAssign.isEmpty()) {
            // Runs at once and reports 6, or a failure with 6.
            classroomStudentPresenter.assignToMultipleClasses(student, toAssign, UIUtilities.getObjectId());
        }
        // showFailureResult clears isSaving, so after a reported assignment failure no removals
        // start and Done is usable again.
        if (!isSaving) {
            return;
        }
        List<Student> students = new ArrayList<>();
        students.add(student);
        for (Classroom classroom : toUnAssign) {
            // A separate view per removal keeps the reported flag per class, so each class counts
            // down exactly once.
            ClassroomStudentPresenter presenter = new ClassroomStudentPresenter(
                    new UnAssignView(), classroomDao, studentDao, classStudentDao, seatDao);
            unAssignPresenters.add(presenter);
            presenter.unAssignStudents(new ClassroomDTO(classroom), students);
        }
        // With nothing to remove, the save finishes here, as soon as the assignment call has
        // returned without a reported failure.
        if (pendingUnAssignments == 0) {
            finishAssign();
        }
    }

    /**
     * Returns the live list the adapter shows, not a copy.
     */
    public List<Classroom> getClassrooms() {
        return classrooms;
    }

    public List<Classroom> getSelectedClasses() {
        return selectedClasses;
    }

    private void finishAssign() {
        isSaving = false;
        if (getActivity() != null) {
            Toast.makeText(getActivity(), Utils.getSuccessMSGForCode(Utils.CODE_ASSIGN_TO_CLASSES, getActivity()),
                    Toast.LENGTH_SHORT).show();
        }
        if (onClassesAssigned != null) {
            onClassesAssigned.onClassesAssigned();
        }
        // dismissAllowingStateLoss lets the dialog close even when the last result arrives after
        // the activity saved its state.
        dismissAllowingStateLoss();
    }

    @Override
    public void showClasses(List<Classroom> classroomList) {
        // A null list counts as empty and shows the "no classes" text.
        classrooms.clear();
        if (classroomList != null) {
            classrooms.addAll(classroomList);
        }
        adapter.notifyDataSetChanged();
        textViewNoClasses.setVisibility(classrooms.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showAssignedClasses(List<Classroom> classroomList) {
        // A reload during a save would overwrite the user's selection with the old assignment, so
        // it is ignored.
        if (isSaving) {
            return;
        }
        assignedClasses.clear();
        // Resets the selection to the stored classes, so toggles made before this answer arrives
        // are lost.
        selectedClasses.clear();
        if (classroomList != null) {
            assignedClasses.addAll(classroomList);
            selectedClasses.addAll(classroomList);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * 6: the student was added to the chosen classes.
     */
    @Override
    public void returnSuccessResult(int code) {

    }

    @Override
    public void showFailureResult(Exception e, int code) {
        // Re-enables Done so the user can save again; the next save computes its diff anew from
        // assignedClasses.
        isSaving = false;
        if (textViewDone != null) {
            textViewDone.setEnabled(true);
        }
        if (getActivity() != null) {
            Toast.makeText(getActivity(), Utils.getErrorMSGForCode(code, getActivity()), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showError(Throwable throwable) {
        // Any thrown error is reported with the assign-to-classes message.
        showFailureResult(new Exception(throwable), Utils.CODE_ASSIGN_TO_CLASSES);
    }

    /**
     * Not needed by this dialog; the presenters' other callbacks are left empty.
     */
    @Override
    public void setClassroom(Classroom classroom) {

    }

    @Override
    public void setClassroomsCount(int count) {

    }

    @Override
    public void assignStudentToClass(boolean isAssigned) {

    }

    @Override
    public void showAssignedStudents(List<Student> students) {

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
        // Unsubscribes every presenter, the removal ones included, before the views go.
        if (classroomPresenter != null) {
            classroomPresenter.unsubscribe();
        }
        if (classroomStudentPresenter != null) {
            classroomStudentPresenter.unsubscribe();
        }
        for (ClassroomStudentPresenter presenter : unAssignPresenters) {
            presenter.unsubscribe();
        }
        super.onDestroyView();
    }

    /**
     * Receives the result of one class's unassignment, reported once it is complete.
     */
    private final class UnAssignView implements IClassroomStudentView {

        /**
         * Set by the first success report with CODE_UN_ASSIGN_FROM_CLASS, so repeats are ignored.
         */
        private boolean reported;

        @Override
        public void returnSuccessResult(int code) {
            // Two removals start with pendingUnAssignments at 2; the first report takes it to 1,
            // the second to 0 and finishes the save. Reports with any other code do not count.
            if (reported || code != Utils.CODE_UN_ASSIGN_FROM_CLASS) {
                return;
            }
            reported = true;
            pendingUnAssignments--;
            // After a failure isSaving is false, so later removals count down but do not finish or
            // dismiss.
            if (pendingUnAssignments == 0 && isSaving) {
                finishAssign();
            }
        }

        @Override
        public void showFailureResult(Exception e, int code) {
            // A failed removal ends the whole save through the dialog's own handler and re-enables
            // Done.
            ClassesDialogFragment.this.showFailureResult(e, code);
        }

        @Override
        public void showError(Throwable throwable) {
            ClassesDialogFragment.this.showError(throwable);
        }

        @Override
        public android.content.Context getContext() {
            // The outer fragment's context, null once it is detached.
            return ClassesDialogFragment.this.getContext();
        }

        @Override
        public void showLoadingIndicator() {

        }

        @Override
        public void hideLoadingIndicator() {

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
    }

    /**
     * Told once the classes of the student have been changed.
     */
    public interface OnClassesAssigned {
        /**
         * Called from finishAssign just before the dialog closes.
         */
        void onClassesAssigned();
    }
}
