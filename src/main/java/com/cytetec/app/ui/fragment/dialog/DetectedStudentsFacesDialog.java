/*
 * Shows each detected face image from the argument paths as a row with editable names. The add
 * button then creates one student per row and, when a classroom id was passed, assigns the new
 * students to that classroom. onCreateView builds studentFacesModels from the paths and hands them
 * to DetectedFacesAdapter, which reports edits back through onTextChanged by row index.
 * onAddClicked reads those models, and the presenters answer through the view callbacks. There,
 * returnSuccessResult closes the dialog, while showError and showFailureResult re-enable the
 * button. The DAOs must be injected in onCreate before onCreateView builds the presenters from
 * them.
 */
package com.cytetec.app.ui.fragment.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cytetec.app.R;
import com.cytetec.app.CyteTecApplication;
import com.cytetec.app.domain.controllers.communicator.OnEditTextChanged;
import com.cytetec.app.domain.database.orm.dao.AttendanceDao;
import com.cytetec.app.domain.database.orm.dao.BehaviorDao;
import com.cytetec.app.domain.database.orm.dao.ClassStudentDao;
import com.cytetec.app.domain.database.orm.dao.ClassroomDao;
import com.cytetec.app.domain.database.orm.dao.SeatDao;
import com.cytetec.app.domain.database.orm.dao.StudentDao;
import com.cytetec.app.domain.database.orm.model.classroom.Classroom;
import com.cytetec.app.domain.database.orm.model.student.Student;
import com.cytetec.app.domain.model.DetectedStudentFacesModel;
import com.cytetec.app.domain.presenter.database.ClassroomStudentPresenter;
import com.cytetec.app.domain.presenter.database.StudentPresenter;
import com.cytetec.app.domain.utill.DateUtil;
import com.cytetec.app.domain.utill.GalleryUtils;
import com.cytetec.app.domain.utill.UIUtilities;
import com.cytetec.app.ui.adapter.DetectedFacesAdapter;
import com.cytetec.app.ui.listener.IClassroomStudentView;
import com.cytetec.app.ui.listener.IFinishAssign;
import com.cytetec.app.ui.listener.IStudentView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Implements the three listener interfaces so the adapter and both presenters can call back into
 * this dialog.
 */
public class DetectedStudentsFacesDialog extends DialogFragment implements OnEditTextChanged, IClassroomStudentView, IStudentView {

    /**
     * The DAO fields are set by the members injector from onCreate and stay null until then, so
     * the presenters built in onCreateView depend on onCreate having run first.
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
    SeatDao seatDao;

    @Inject
    AttendanceDao attendanceDao;

    private ClassroomStudentPresenter classroomStudentPresenter;

    private StudentPresenter studentPresenter;

    @BindView(R.id.detected_faces_dialog_recycler_view)
    RecyclerView detectedFacesRecyclerView;

    @BindView(R.id.detected_faces_dialog_txt_view_add)
    TextView detectedFacesTxtViewAdd;

    DetectedFacesAdapter adapter;

    /**
     * Holds the paths from the DETECTED_FACES_KEY argument. Null entries are skipped when the rows
     * are built, so its indexes stop matching studentFacesModels once any path is null.
     */
    List<String> studentFacesFileNames;

    /**
     * Holds -1 when no classroom id argument was given; onAddClicked then only inserts the
     * students without assigning them.
     */
    private long classID;

    /**
     * Holds one model per non-null path, in path order; the adapter and onTextChanged address
     * entries by this list's index.
     */
    List<DetectedStudentFacesModel> studentFacesModels;

    IFinishAssign iFinishAssign;

    // Students added by a tap whose assignment failed; the next tap assigns them again rather than
    // adding them a second time.
    private List<Student> addedStudents;
    /**
     * Holds the identity sent with addedStudents on the first attempt, reused on a retry so the
     * group keeps the same identity.
     */
    private String addedIdentity;

    public DetectedStudentsFacesDialog() {
    }

    /**
     * Stores the paths and classroom id in the arguments, so unlike iFinishAssign they survive a
     * recreation of the fragment.
     */
    public static DetectedStudentsFacesDialog newInstance(ArrayList<String> detectedFacesFileNames, long classID) {
        DetectedStudentsFacesDialog detectedStudentsFacesDialog = new DetectedStudentsFacesDialog();
        Bundle args = new Bundle();
        args.putStringArrayList("DETECTED_FACES_KEY", detectedFacesFileNames);
        args.putLong("KEY_CLASSROOM_ID", classID);
        detectedStudentsFacesDialog.setArguments(args);
        return detectedStudentsFacesDialog;
    }

    /**
     * The listener is held in a plain field, not in the arguments, so it is null after the
     * fragment is recreated; returnSuccessResult then falls back to the activity.
     */
    public void setFinishAssign(IFinishAssign iFinishAssign) {
        this.iFinishAssign = iFinishAssign;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection happens here so the DAO fields are filled before onCreateView passes them to
        // the presenters.
        CyteTecApplication.getInstance().getAppComponent().inject(this);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);

        Window window = dialog.getWindow();

        // requestFeature must run before the dialog gets its content, so it is done here on the
        // freshly created dialog.
        window.requestFeature(Window.FEATURE_NO_TITLE);

        // Phones get a full-screen dialog; large and extra-large screens keep the default dialog
        // size.
        if (!isTablet(getContext())) {
            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
            lp.copyFrom(window.getAttributes());
            //This makes the dialog take up the full width and height
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.MATCH_PARENT;
            dialog.show();
            window.setAttributes(lp);
        }

        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.dialog_detected_faces_dialog, container, false);
        ButterKnife.bind(this, rootView);

        classroomStudentPresenter = new ClassroomStudentPresenter(this, classroomDao, studentDao,
                classStudentDao, seatDao);
        studentPresenter = new StudentPresenter(this, studentDao, behaviorDao, attendanceDao);

        studentFacesModels = new ArrayList<>();

        studentFacesFileNames = getArguments().getStringArrayList("DETECTED_FACES_KEY");
        classID = getArguments().getLong("KEY_CLASSROOM_ID", -1);

        detectedFacesRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        // Each image is loaded with its orientation corrected from the students image directory.
        // Names start empty so that the empty-name check in onAddClicked catches rows the user did
        // not fill.
        for (String studentImagePath : studentFacesFileNames) {
            if(studentImagePath == null){
                continue;
            }
            DetectedStudentFacesModel detectedStudentFacesModel = new DetectedStudentFacesModel();
            detectedStudentFacesModel.setStudentBitmap(GalleryUtils.getCorrectlyOrientedImage(Uri.parse(studentImagePath),
                    GalleryUtils.getListOfStudentsImagesDirectory()));
            detectedStudentFacesModel.setStudentFirstName("");
            detectedStudentFacesModel.setStudentLastName("");

            studentFacesModels.add(detectedStudentFacesModel);
        }
        // The adapter receives this dialog as its OnEditTextChanged listener, which is how typed
        // names reach the models.
        adapter = new DetectedFacesAdapter(studentFacesModels, this);
        detectedFacesRecyclerView.setAdapter(adapter);

        return rootView;
    }

    /**
     * Disabling the button guards against a second tap creating duplicate students while a save is
     * running. It is enabled again on the empty-names path, in returnSuccessResult and in the error
     * callbacks.
     */
    @OnClick(R.id.detected_faces_dialog_txt_view_add)
    public void onAddClicked() {
        detectedFacesTxtViewAdd.setEnabled(false);
        // A row counts as unnamed when either name is empty, and one such row is enough to stop
        // the save and ask.
        boolean emptyNamesFound = false;
        for (DetectedStudentFacesModel detectedStudentFacesModel : studentFacesModels) {
            if (detectedStudentFacesModel.getStudentFirstName().isEmpty()
                    || detectedStudentFacesModel.getStudentLastName().isEmpty()) {
                emptyNamesFound = true;
                break;
            }
        }
        if (emptyNamesFound) {
            detectedFacesTxtViewAdd.setEnabled(true);
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());
            alertDialogBuilder.setTitle(R.string.str_are_you_sure);
            alertDialogBuilder.setMessage(R.string.students_names_missing);
            // Choosing yes does not save. It fills in placeholder names and refreshes the list, so
            // the user must tap add again to create the students.
            alertDialogBuilder.setPositiveButton(R.string.confirm_dialog_yes_button, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    // Only missing last names consume the counter, so numbering counts unnamed
                    // rows, not positions. For example, last names "", "Lee", "" become 1, Lee, 2.
                    // A row missing only its first name gets the student string and keeps its last
                    // name.
                    int counter =1;
                    for (DetectedStudentFacesModel detectedStudentFacesModel : studentFacesModels) {
                        if(detectedStudentFacesModel.getStudentFirstName().isEmpty()){
                            detectedStudentFacesModel.setStudentFirstName(getString(R.string.str_student));
                        }
                        if(detectedStudentFacesModel.getStudentLastName().isEmpty()){
                            detectedStudentFacesModel.setStudentLastName(""+counter);
                            counter++;
                        }
                    }
                    adapter.notifyDataSetChanged();
                }
            });
            alertDialogBuilder.setNegativeButton(R.string.confirm_dialog_no_button, null);
            alertDialogBuilder.create().show();
        } else if (addedStudents != null) {
            classroomStudentPresenter.assignToMultipleStudents(classID, addedStudents, addedIdentity);
        } else {
            List<Student> students = new ArrayList<>();
            // One identity is shared by every student created in this tap.
            String uuIdentity = UIUtilities.getObjectId();
            for (DetectedStudentFacesModel detectedStudentFacesModel : studentFacesModels) {
                Student student = new Student();
                student.setImage(detectedStudentFacesModel.getStudentBitmap());
                student.setImageLastModifiedDate(DateUtil.now());
                student.setFirstName(detectedStudentFacesModel.getStudentFirstName());
                student.setLastName(detectedStudentFacesModel.getStudentLastName());

                // Each student is inserted one at a time to get its id before the group is
                // assigned.
                student.setId(studentPresenter.addDirectly(student, uuIdentity));
                students.add(student);
            }
            // With no classroom the inserts alone finish the job, so success is reported at once
            // with the number of students created.
            if (classID == -1) {
                returnSuccessResult(students.size());
            } else {
                // The list and identity are remembered before assigning, so a failure callback
                // leaves them in place for the retry branch above.
                addedStudents = students;
                addedIdentity = uuIdentity;
                classroomStudentPresenter.assignToMultipleStudents(classID, students, uuIdentity);
            }
        }
    }

    /**
     * Returns true for large and extra-large layouts, since the masked size bucket is compared by
     * value against SCREENLAYOUT_SIZE_LARGE.
     */
    public boolean isTablet(Context context) {
        return (context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK)
                >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        // The null checks cover a view that was torn down before onCreateView built the
        // presenters.
        if (classroomStudentPresenter != null) {
            classroomStudentPresenter.unsubscribe();
        }
        if (studentPresenter != null) {
            studentPresenter.unsubscribe();
        }
        super.onDestroyView();
    }


    /**
     * viewID is the row index in studentFacesModels, and firstNameChanged picks which of the two
     * names the text replaces.
     */
    @Override
    public void onTextChanged(int viewID, String text, boolean firstNameChanged) {
        if (firstNameChanged) {
            studentFacesModels.get(viewID).setStudentFirstName(text);
        } else {
            studentFacesModels.get(viewID).setStudentLastName(text);
        }
    }


    @Override
    public void showAssignedStudents(List<Student> studentList) {

    }

    @Override
    public void showAssignedClasses(List<Classroom> classList) {

    }

    @Override
    public void showStudents(List<Student> students) {

    }

    @Override
    public void assignStudentToClass(boolean assigned) {

    }

    @Override
    public void showStudentsCounter(int counter) {

    }

    @Override
    public void setStudentsCount(int count) {

    }

    @Override
    public void hideLoadingIndicator() {

    }

    @Override
    public void showError(Throwable ex) {
        // Presenter errors and failure results both end in onSaveFailed, which re-enables add so
        // the user can try again.
        onSaveFailed(ex);
    }

    private void onSaveFailed(Throwable ex) {
        detectedFacesTxtViewAdd.setEnabled(true);
        Toast.makeText(getActivity(), R.string.str_error_assign, Toast.LENGTH_LONG).show();
    }

    /**
     * This is the only exit after a save. It dismisses the dialog and notifies iFinishAssign, or
     * the activity when the field was lost with a recreation.
     */
    @Override
    public void returnSuccessResult(int numberOfCreatedRows) {

        detectedFacesTxtViewAdd.setEnabled(true);
        // The dialog is dismissed before the listener runs.
        this.dismiss();
        if (iFinishAssign != null) {
            iFinishAssign.finishAssign();
        } else if (getActivity() instanceof IFinishAssign) {
            ((IFinishAssign) getActivity()).finishAssign();
        }
    }

    @Override
    public void showFailureResult(Exception ex, int failureType) {
        onSaveFailed(ex);
    }


    @Override
    public void showLoadingIndicator() {

    }
}
