/*
 * Each presenter reports back through one of the implemented view interfaces, and each callback
 * starts the next step. The chain therefore runs as a sequence of callbacks:
 * checkIfDemoClassExists, addDemoClass, fillClassroom, addDemoStudents, assignToMultipleStudents,
 * addDemoCategory, getCategoriesByClassId and addDemoGradableItems. demoClassroomId and
 * demoClassroom carry the class from one step to the next. A progress dialog covers the whole
 * chain: onDemoDataReady closes it and tells the host, while showFailureResult closes it and
 * enables Next again. Goal taps only change selectedGoals and the image borders until Next copies
 * them into OnBoardingManager.
 */
package com.cytetec.app.ui.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cytetec.app.CyteTecApplication;
import com.cytetec.app.R;
import com.cytetec.app.domain.controllers.communicator.OnBoardingOptionsCallback;
import com.cytetec.app.domain.database.orm.dao.ClassStudentDao;
import com.cytetec.app.domain.database.orm.dao.ClassroomDao;
import com.cytetec.app.domain.database.orm.dao.GradableItemDao;
import com.cytetec.app.domain.database.orm.dao.GradeCategoryDao;
import com.cytetec.app.domain.database.orm.dao.StudentDao;
import com.cytetec.app.domain.database.orm.model.classroom.Classroom;
import com.cytetec.app.domain.database.orm.model.gradebook.GradableItem;
import com.cytetec.app.domain.database.orm.model.gradebook.Grade;
import com.cytetec.app.domain.database.orm.model.gradebook.GradeCategory;
import com.cytetec.app.domain.database.orm.model.gradebook.GradeType;
import com.cytetec.app.domain.database.orm.model.student.Student;
import com.cytetec.app.domain.presenter.database.ClassroomPresenter;
import com.cytetec.app.domain.presenter.database.ClassroomStudentPresenter;
import com.cytetec.app.domain.presenter.database.GradeBookPresenter;
import com.cytetec.app.domain.presenter.database.StudentPresenter;
import com.cytetec.app.domain.utill.Toaster;
import com.cytetec.app.domain.utill.UIUtilities;
import com.cytetec.app.domain.utill.onboarding.OnBoardingManager;
import com.cytetec.app.domain.utill.onboarding.OnBoardingManager.OnBoardingGoal;
import com.cytetec.app.ui.listener.IClassroomStudentView;
import com.cytetec.app.ui.listener.IClassroomView;
import com.cytetec.app.ui.listener.IGradeBookView;
import com.cytetec.app.ui.listener.IStudentView;
import com.cytetec.app.ui.listener.IStudentsGradeView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

/**
 * First onboarding step: the teacher picks what to try (attendance, behaviors, gradebook,
 * parents). Next queues those goals between COMMON and END and prepares the demo data the tooltips
 * work on, one step after the other: demo class, its two demo students, their assignment to the
 * class, a demo grade category and its two gradable items. An existing demo class is reused as it
 * is. The host activity is told through OnBoardingOptionsCallback.
 */
public class OnBoardingOptionsFragment extends BaseFragment implements IClassroomView, IClassroomView.IClassroomDemoView,
        IStudentView, IStudentView.IAddAssignStudent, IClassroomStudentView.IClassroomStudentDemoView, IGradeBookView,
        IStudentsGradeView.IDemoGradeCategoryView, IStudentsGradeView.IDemoGradableItemView {

    /**
     * Used as the log tag and also handed to ClassroomPresenter.
     */
    private static final String TAG = OnBoardingOptionsFragment.class.getSimpleName();

    @BindView(R.id.onboarding_tracking_attendance_iv)
    CircleImageView trackingAttendanceIV;
    @BindView(R.id.onboarding_build_gradebook_iv)
    CircleImageView buildGradebookIV;
    @BindView(R.id.onboarding_manage_behavior_iv)
    CircleImageView manageBehaviorsIV;
    @BindView(R.id.onboarding_communicate_parents_iv)
    CircleImageView communicateParentsIV;
    @BindView(R.id.onboarding_next_button)
    Button nextBtn;

    @Inject
    ClassroomDao classroomDao;
    @Inject
    StudentDao studentDao;
    @Inject
    ClassStudentDao classStudentDao;
    @Inject
    GradeCategoryDao gradeCategoryDao;
    @Inject
    GradableItemDao gradableItemDao;

    /**
     * Chosen goals in the order they were tapped; the goal queue sorts them by declaration order.
     */
    private final Set<OnBoardingGoal> selectedGoals = new LinkedHashSet<>();
    private OnBoardingOptionsCallback callback;
    /**
     * Created the first time it is needed and reused afterwards.
     */
    private ProgressDialog progressDialog;
    /**
     * The class's row id from setClassroomId; students are assigned to the class by this id.
     */
    private long demoClassroomId;
    /**
     * The stored class row. Its tk id is what links the demo category and its items to the class.
     */
    private Classroom demoClassroom;

    public static OnBoardingOptionsFragment newInstance() {
        OnBoardingOptionsFragment fragment = new OnBoardingOptionsFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            callback = (OnBoardingOptionsCallback) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement OnBoardingOptionsCallback");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ((CyteTecApplication) activity.getApplication()).getAppComponent().inject(this);
        View view = inflater.inflate(R.layout.fragment_onboarding_options, container, false);
        // Views must be bound before updateSelection touches them. selectedGoals lives on the
        // fragment, so a recreated view shows the earlier choices again.
        ButterKnife.bind(this, view);
        updateSelection();
        return view;
    }

    @OnClick(R.id.onboarding_tracking_attendance_layout)
    public void onTrackingAttendanceClicked() {
        toggleGoal(OnBoardingGoal.ATTENDANCE);
    }

    @OnClick(R.id.onboarding_managing_behaviors_layout)
    public void onManageBehaviorsClicked() {
        toggleGoal(OnBoardingGoal.BEHAVIOR);
    }

    @OnClick(R.id.onboarding_build_gradebook_layout)
    public void onBuildGradebookClicked() {
        toggleGoal(OnBoardingGoal.GRADEBOOK);
    }

    @OnClick(R.id.onboarding_communicate_parents_layout)
    public void onCommunicateWithParentsClicked() {
        toggleGoal(OnBoardingGoal.INVITE);
    }

    @OnClick(R.id.onboarding_skip_button)
    public void onSkipClicked() {
        callback.onSkipClicked();
    }

    /**
     * Queues COMMON, the chosen goals and END, records the choice, then starts the demo data
     * chain; the host hears about it only when the chain has finished. The button is enabled only
     * while at least one goal is chosen.
     */
    @OnClick(R.id.onboarding_next_button)
    public void onNextClicked() {
        // Because the queue is cleared first, pressing Next again after a failed chain queues the
        // goals anew instead of adding them on top of the first run.
        OnBoardingManager.clearGoals();
        OnBoardingManager.addGoal(OnBoardingGoal.COMMON);
        for (OnBoardingGoal goal : selectedGoals) {
            OnBoardingManager.addGoal(goal);
        }
        OnBoardingManager.addGoal(OnBoardingGoal.END);
        OnBoardingManager.onOnboardingStarted();

        // Disabled so that a second press cannot start a second chain while this one is running.
        nextBtn.setEnabled(false);
        showLoadingIndicator();
        classroomPresenter = new ClassroomPresenter(this, this, classroomDao, TAG);
        classroomPresenter.checkIfDemoClassExists();
    }

    private void toggleGoal(OnBoardingGoal goal) {
        // remove returns false when the goal was not chosen, and then the goal is added; one tap
        // selects it and the next tap deselects it.
        if (!selectedGoals.remove(goal)) {
            selectedGoals.add(goal);
        }
        updateSelection();
    }

    /**
     * A chosen option gets a border around its image; Next needs at least one choice.
     */
    private void updateSelection() {
        markSelected(trackingAttendanceIV, OnBoardingGoal.ATTENDANCE);
        markSelected(manageBehaviorsIV, OnBoardingGoal.BEHAVIOR);
        markSelected(buildGradebookIV, OnBoardingGoal.GRADEBOOK);
        markSelected(communicateParentsIV, OnBoardingGoal.INVITE);
        nextBtn.setEnabled(!selectedGoals.isEmpty());
    }

    private void markSelected(CircleImageView imageView, OnBoardingGoal goal) {
        boolean selected = selectedGoals.contains(goal);
        // The border colour is always set; a width of 0 is what hides the border on unselected
        // options.
        imageView.setBorderColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
        imageView.setBorderWidth(selected ? getResources().getDimensionPixelSize(R.dimen.onboarding_option_border_width) : 0);
    }

    private void onDemoDataReady() {
        hideLoadingIndicator();
        // The chain can finish after the fragment has left its activity, and in that case the host
        // is not told.
        if (callback != null && isAdded()) {
            callback.onBoardingOptionsNextClicked();
        }
    }

    // region demo data chain

    @Override
    public void demoClassExists(boolean exists) {
        // An existing demo class ends the chain at once; no students, category or items are added
        // to it.
        if (exists) {
            onDemoDataReady();
        } else {
            classroomPresenter.addDemoClass();
        }
    }

    @Override
    public void setClassroomId(Long classroomId) {
        demoClassroomId = classroomId;
        // The grade category is linked to the class by its tk id, which only the stored row has.
        classroomPresenter.fillClassroom(classroomId);
    }

    @Override
    public void setClassroom(Classroom classroom) {
        demoClassroom = classroom;
        // The students are created only once the class row has been read back, so demoClassroom is
        // set before the category step needs it.
        studentPresenter = new StudentPresenter(this, this, studentDao);
        studentPresenter.addDemoStudents();
    }

    @Override
    public void onStudentListAdded(List<Student> students, int operation) {
        classroomStudentPresenter = new ClassroomStudentPresenter(this, classStudentDao);
        // The students passed in are the ones just added. They are assigned by the class's row id,
        // not by its tk id.
        classroomStudentPresenter.assignToMultipleStudents(demoClassroomId, students, UIUtilities.getObjectId());
    }

    @Override
    public void onStudentAssignedToClass() {
        gradeBookPresenter = new GradeBookPresenter(this, this, this, gradeCategoryDao, gradableItemDao);
        // setClassroom has always run earlier in the chain, so demoClassroom is set by the time
        // this step runs.
        gradeBookPresenter.addDemoCategory(demoClassroom.getTkID());
    }

    /**
     * The id given here is the new row's number; the gradable items refer to the category by its
     * tk id, so the class's categories are read back to find it.
     */
    @Override
    public void onGradeCategoryAdded(long categoryId) {
        gradeBookPresenter.getCategoriesByClassId(demoClassroom.getTkID());
    }

    @Override
    public void showCategoriesForClass(List<GradeCategory> gradeCategories) {
        // The demo category is found by the title from demo_category_name, and the first category
        // with that title is used. If none matches, the chain ends without gradable items but
        // still reports success to the host.
        String demoCategoryTitle = getString(R.string.demo_category_name);
        for (GradeCategory category : gradeCategories) {
            if (demoCategoryTitle.equals(category.getTitle())) {
                gradeBookPresenter.addDemoGradableItems(category.getTkId());
                return;
            }
        }
        onDemoDataReady();
    }

    @Override
    public void onGradableItemsAdded() {
        onDemoDataReady();
    }

    /**
     * The demo chain goes on from onStudentListAdded, not from here.
     */
    @Override
    public void showStudentId(Long studentId, int operation) {
    }

    // endregion

    @Override
    public void showLoadingIndicator() {
        if (progressDialog == null) {
            // cancelable is false, so the back button does not close the dialog; only
            // hideLoadingIndicator does.
            progressDialog = ProgressDialog.show(getContext(), getString(R.string.str_please_wait),
                    getString(R.string.str_loading), true, false);
        } else if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    @Override
    public void hideLoadingIndicator() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Each step's success arrives through that step's own callback, so this generic result is
     * ignored.
     */
    @Override
    public void returnSuccessResult(int code) {
    }

    /**
     * A failed step stops the chain; the teacher can press Next again.
     */
    @Override
    public void showFailureResult(Exception e, int code) {
        // Only the result code is logged; the exception is not passed to the log.
        Log.e(TAG, "demo data step failed, code " + code);
        hideLoadingIndicator();
        // If the fragment is no longer added, only the dialog is closed.
        if (isAdded()) {
            nextBtn.setEnabled(true);
            Toaster.error(getContext(), getString(R.string.str_error_general));
        }
    }

    @Override
    public void showError(Throwable throwable) {
        // A thrown error is handled like a failed step, with code 0.
        showFailureResult(new Exception(throwable), 0);
    }

    @Override
    public void onDestroyView() {
        // The dialog is closed here so it does not stay on screen after the view it was shown over
        // is gone.
        hideLoadingIndicator();
        super.onDestroyView();
    }

    // region views of the presenters that the demo chain does not use

    @Override
    public void showClasses(List<Classroom> classrooms) {
    }

    @Override
    public void setClassroomsCount(int count) {
    }

    @Override
    public void showStudents(List<Student> students) {
    }

    @Override
    public void setStudentsCount(int count) {
    }

    @Override
    public void showGradesForStudent(List<Grade> grades) {
    }

    @Override
    public void showGradesForStudent(List<Grade> grades, String studentId) {
    }

    @Override
    public void showGradesForGradableItem(List<Grade> grades, String gradableItemId) {
    }

    @Override
    public void showGradesForClass(HashMap<Student, HashMap<GradableItem, Grade>> studentItemsGrades, List<Grade> grades) {
    }

    @Override
    public void showItemsForCategory(List<GradableItem> gradableItems) {
    }

    @Override
    public void showItemsForCategoriesForClass(List<GradeCategory> gradeCategories, HashMap<GradeCategory, List<GradableItem>> categoryItems) {
    }

    @Override
    public void showGradeType(GradeType gradeType) {
    }

    @Override
    public void showGradePointBase(GradeType gradeType) {
    }

    // endregion
}
