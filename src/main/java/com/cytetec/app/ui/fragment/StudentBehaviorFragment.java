/*
 * Shows one student's behaviors in an expandable list with one group per classroom, and handles
 * editing and un-assigning them. Behavior types are requested once when the view is created, and
 * behaviors on every onResume. fillBehaviorsListView builds the list only after both results have
 * arrived, whichever comes last. Editing runs through two callbacks: openBehaviorForEdit records
 * selectedBehavior and asks ClassroomPresenter for the classroom, then setClassroom starts
 * AssignBehaviorTypeActivity with it. A local "KEY_PURCHASE_SUCCESS" broadcast swaps in a new
 * UserTypeModel and requests the behavior types again.
 */
package com.cytetec.app.ui.fragment;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cytetec.app.R;
import com.cytetec.app.CyteTecApplication;
import com.cytetec.app.domain.database.orm.dao.BehaviorDao;
import com.cytetec.app.domain.database.orm.dao.BehaviorTypeDao;
import com.cytetec.app.domain.database.orm.dao.ClassroomDao;
import com.cytetec.app.domain.database.orm.model.behavior.Behavior;
import com.cytetec.app.domain.database.orm.model.behavior.BehaviorType;
import com.cytetec.app.domain.database.orm.model.classroom.Classroom;
import com.cytetec.app.domain.database.orm.model.student.Student;
import com.cytetec.app.domain.model.UserTypeModel;
import com.cytetec.app.domain.model.dto.ClassroomDTO;
import com.cytetec.app.domain.popuphandlers.IBehaviorPopUpHandler;
import com.cytetec.app.domain.presenter.database.BehaviorPresenter;
import com.cytetec.app.domain.presenter.database.ClassroomPresenter;
import com.cytetec.app.domain.purches.BehaviorTypeAvailableItems;
import com.cytetec.app.domain.utill.Constants;
import com.cytetec.app.domain.utill.UIUtilities;
import com.cytetec.app.domain.utill.Utils;
import com.cytetec.app.ui.activity.AssignBehaviorTypeActivity;
import com.cytetec.app.ui.adapter.ClassBehaviorRelationAdapter;
import com.cytetec.app.ui.fragment.dialog.PurchaseDialog;
import com.cytetec.app.ui.listener.IBehaviorView;
import com.cytetec.app.ui.listener.IClassroomView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class StudentBehaviorFragment extends BaseFragment implements IBehaviorView, IClassroomView,
        IBehaviorPopUpHandler, AdapterView.OnItemClickListener, AdapterView.OnItemSelectedListener {
    public StudentBehaviorFragment() {
        // Required empty public constructor
    }

    @Inject
    BehaviorDao behaviorDao;

    @Inject
    ClassroomDao classroomDao;

    @Inject
    BehaviorTypeDao behaviorTypeDao;

    @BindView(R.id.tv_no_thing_to_show)
    TextView tvNoBehaviors;

    @BindView(R.id.expandablelist)
    ExpandableListView elvBehaviors;

    /**
     * Holds the last non-empty list passed to showBehaviors; an empty result leaves this field and
     * classesBehaviorsList at their previous values.
     */
    List<Behavior> behaviors;

    List<BehaviorType> behaviorsTypes;

    Student student;

    @BindView(R.id.tv_footer)
    TextView footer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param mode  The mode, the fragment going to work with.
     * @param student The student model
     *
     * @return A new instance of fragment StudentBehaviorFragment.
     */
    public static StudentBehaviorFragment newInstance(String mode, Long classroomId, Student student,
                                                      UserTypeModel userTypeModel) {

        // class_id is stored only when classroomId is non-null; onCreateView reads it with
        // getLong, which returns 0 for an absent key, so a null id comes back as 0L.
        StudentBehaviorFragment fragment = new StudentBehaviorFragment();
        Bundle args = new Bundle();
        args.putParcelable("student", student);
        if (classroomId != null) {
            args.putLong("class_id", classroomId);
        }
        args.putString(Constants.KEY_DISPLAY_MODE, mode);
        args.putParcelable("userTypeModel", userTypeModel);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Keyed by the same Classroom instances held in classrooms, so getBehaviorAt finds each
     * group's list through those objects.
     */
    Map<Classroom, ArrayList<Behavior>> classesBehaviorsList;
    /**
     * Sets the group order of the list. It is created once per view creation and only appended to
     * by categorizeBehaviorsByClassroom, so a classroom seen in an earlier load stays a group
     * after later reloads.
     */
    ArrayList<Classroom> classrooms;
    /**
     * True only in KEY_DISPLAY_STUDENTS_IN_CLASS mode; behaviors are then loaded for classroomId
     * alone, and edits keep classroomId rather than the behavior's own.
     */
    private boolean showInClass;
    /**
     * Null until the first showBehaviorsTypes call; fillBehaviorsListView waits for it, and the
     * edit handlers call canAssign on it.
     */
    BehaviorTypeAvailableItems behaviorTypeAvailableItems;
    UserTypeModel userTypeModel;
    String displayMode;
    Long classroomId;
    ClassBehaviorRelationAdapter adapter;
    /**
     * Carries the behavior from openBehaviorForEdit to the setClassroom callback, which puts it
     * into the editor intent.
     */
    Behavior selectedBehavior;
    private BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Replaces the user model with the broadcast extra, then asks for the behavior types
            // again.
            userTypeModel = intent.getParcelableExtra("KEY_PURCHASE_MODEL");
            behaviorPresenter.fillBehaviorTypes();
        }
    };


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_expandablelist_nothing, container, false);
        // Views are bound before footer and the list are touched below, and injection runs before
        // the presenters are built so they receive the injected DAOs.
        ButterKnife.bind(this, view);
        ((CyteTecApplication) activity.getApplication()).getAppComponent().inject(this);
        classroomPresenter = new ClassroomPresenter(this, classroomDao, this.getClass().getSimpleName());
        UIUtilities.setTitleBar(activity, R.string.title_class_behavior);
        // Read before BehaviorPresenter is constructed, because it is passed to it.
        userTypeModel = getArguments().getParcelable("userTypeModel");
        behaviorPresenter = new BehaviorPresenter(this, behaviorDao, behaviorTypeDao, userTypeModel);
        footer.setVisibility(View.VISIBLE);
        footer.setText(getString(R.string.footer_goto_behavior_view));

        behaviorPresenter.fillBehaviorTypes();
        // Values read here overwrite anything set through setClassroomId or setDisplayMode before
        // the view was created.
        if (getArguments() != null && getArguments().containsKey(Constants.KEY_DISPLAY_MODE)) {
            displayMode = getArguments().getString(Constants.KEY_DISPLAY_MODE);
            student = getArguments().getParcelable("student");
            classroomId = getArguments().getLong("class_id");
        }
        // displayMode must be non-null here, coming either from the arguments or from
        // setDisplayMode.
        if (displayMode.equalsIgnoreCase(Constants.KEY_DISPLAY_STUDENTS_IN_CLASS)){
            showInClass = true;
        }
        tvNoBehaviors.setText(R.string.str_no_behaviors);
        classrooms = new ArrayList<>();
        elvBehaviors.setOnItemClickListener(this);
        elvBehaviors.setOnItemSelectedListener(this);
        setHasOptionsMenu(true);
        // Paired with the unregister in onDestroy; both get the manager through getContext, which
        // returns the same activity field.
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(mMessageReceiver,
                new IntentFilter("KEY_PURCHASE_SUCCESS"));
        return view;
    }

    @Override
    public void onDestroy() {
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(mMessageReceiver);
        super.onDestroy();
    }

    private void loadStudentBehaviors(){
        // In-class mode loads only this student's behaviors for classroomId; otherwise it loads
        // all of the student's behaviors.
        if (showInClass)
            behaviorPresenter.fillBehaviors(student.getId(), classroomId);
        else
            behaviorPresenter.fillBehaviors(student.getId());
    }

    public void setClassroomId(Long classroomId){
        this.classroomId = classroomId;
    }

    public void setDisplayMode(String displayMode){
        this.displayMode = displayMode;
    }

    /**
     * Returns the activity field rather than the framework's host context, so every getContext
     * call in this class depends on that field being set.
     */
    @Override
    public Context getContext() {
        return activity;
    }


    @Override
    public void onResume() {
        // Reloading on each resume refreshes the list after returning from
        // AssignBehaviorTypeActivity or any other screen.
        loadStudentBehaviors();
        super.onResume();
    }

    @Override
    public void showBehaviors(List<Behavior> behaviors) {
        // An empty result hides the list and shows the placeholder text without rebuilding the
        // adapter.
        if (behaviors.size() == 0){
            elvBehaviors.setVisibility(View.GONE);
            tvNoBehaviors.setVisibility(View.VISIBLE);
        }else {
            elvBehaviors.setVisibility(View.VISIBLE);
            tvNoBehaviors.setVisibility(View.GONE);
            this.behaviors = behaviors;
            this.classesBehaviorsList = categorizeBehaviorsByClassroom(behaviors);
            fillBehaviorsListView();
        }
    }



    @Override
    public void showBehaviorsTypes(List<BehaviorType> behaviorTypes) {
        behaviorsTypes = behaviorTypes;
        // Rebuilt on each type load so that canAssign reflects the current userTypeModel;
        // fillBehaviorsListView does nothing until behaviors have also been grouped.
        this.behaviorTypeAvailableItems = new BehaviorTypeAvailableItems(userTypeModel, behaviorTypes);
        fillBehaviorsListView();
    }

    @Override
    public void showClasses(List<Classroom> classrooms) {

    }

    @Override
    public void showPositiveCount(int size) {

    }

    @Override
    public void showNegativeCount(int size) {

    }

    @Override
    public void showPositiveByClassroomCount(int size) {

    }

    @Override
    public void showNegativeByClassroomCount(int size) {

    }

    @Override
    public void setClassroomsCount(int size) {

    }

    @Override
    public void showLoadingIndicator() {
    }

    @Override
    public void hideLoadingIndicator() {
    }

    @Override
    public void showError(Throwable error) {
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_empty, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // This ID represents the Home or Up button. In this case,
        // the top bar (the ActionBar) goes back to the previous state.
        if (item.getItemId() == android.R.id.home) {
            getActivity().getSupportFragmentManager().popBackStack();
        }
        // Returns true for every item, so the menu event is consumed even when it is not Home.
        return true;
    }

    @Override
    public void returnSuccessResult(int code) {
        // After the presenter reports success, shows the message mapped from code and reloads the
        // behaviors.
        Toast.makeText(getContext(), Utils.getSuccessMSGForCode(code, getContext()), Toast.LENGTH_SHORT).show();
        loadStudentBehaviors();
    }

    /**
     * Show a dialog to un assign a behaviour from the student
     * @param behaviour the behaviour to un assign
     */
    protected void showUnAssignBehaviorDialog(final Behavior behaviour){
        Resources resources = getContext().getResources();

        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle(resources.getString(R.string.str_un_assign_behavior_title));
        builder.setMessage(resources.getString(R.string.str_are_you_sure));
        // Only the confirm button deletes; cancel or dismissing the dialog leaves the behavior
        // assigned.
        builder.setPositiveButton(resources.getString(R.string.str_confirm),
                new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                behaviorPresenter.delete(behaviour);
            }
        });
        builder.setNegativeButton(resources.getString(R.string.str_cancel), null);
        builder.setCancelable(true);
        builder.create().show();
    }



    @Override
    public void showFailureResult(Exception e, int resultCode) {
        // The toast text comes from the same code-to-message lookup used for success, keyed by
        // resultCode.
        Toast.makeText(getContext(), Utils.getSuccessMSGForCode(resultCode, getContext()), Toast.LENGTH_SHORT).show();
    }

    /**
     * Works in two passes. The first appends a Classroom for each classroom id not yet in
     * classrooms, titled from the first behavior with that id. The second collects each
     * classroom's behaviors in input order. For behaviors in classrooms 7, 7, 9 with classrooms
     * empty, classrooms becomes [7, 9] and the map becomes {7: [b1, b2], 9: [b3]}.
     */
    private Map<Classroom, ArrayList<Behavior>> categorizeBehaviorsByClassroom(List<Behavior> behaviors) {
        Map<Classroom, ArrayList<Behavior>> behaviorMap = new HashMap<Classroom, ArrayList<Behavior>>();

        for (Behavior behavior : behaviors) {
            boolean missing = true;
            for (Classroom classroom : classrooms) {
                if (classroom.getId() == behavior.getClassroomId()) {
                    missing = false;
                    break;
                }
            }

            if (missing) {
                Classroom classroom = new Classroom();
                classroom.setId(behavior.getClassroomId());
                classroom.setTitle(behavior.getClassName());
                classrooms.add(classroom);
            }

        }

        // Every entry of classrooms gets a key, including classrooms kept from earlier loads that
        // now have no behaviors; those map to an empty list.
        for (Classroom classroom : classrooms) {
            long classroomId = classroom.getId();
            ArrayList<Behavior> classBehaviors = new ArrayList<Behavior>();

            for (Behavior behavior : behaviors) {
                if (behavior.getClassroomId() == classroomId) {
                    classBehaviors.add(behavior);
                }
            }

            behaviorMap.put(classroom, classBehaviors);
        }

        return behaviorMap;
    }

    /**
     * Called from both showBehaviors and showBehaviorsTypes, and builds a new adapter each time
     * both the availability items and the grouped behaviors exist.
     */
    private void fillBehaviorsListView() {
        if (behaviorTypeAvailableItems != null && classesBehaviorsList != null) {
            adapter = new ClassBehaviorRelationAdapter(activity, classesBehaviorsList, classrooms, userTypeModel, showInClass);
            adapter.setBehaviorPopUpHandler(this);
            DisplayMetrics displayMetrics = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            int screenWidth = displayMetrics.widthPixels;

            // Places the group indicator between 50 dp and 10 dp from the right edge; on a 1080 px
            // wide screen at density 3.0 that is 930 to 1050 px. The relative variant is used
            // where the API level supports it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                elvBehaviors.setIndicatorBoundsRelative(screenWidth - getPixelFromDips(50), screenWidth - getPixelFromDips(10));
            } else {
                elvBehaviors.setIndicatorBounds(screenWidth - getPixelFromDips(50), screenWidth - getPixelFromDips(10));
            }

            int groupCount = classrooms.size();
            elvBehaviors.setAdapter(adapter);

            // Every group is expanded after each rebuild, so all behaviors are visible without
            // tapping a header.
            for (int position = 0; position < groupCount; position++) {
                elvBehaviors.expandGroup(position);
            }
        }
    }


    /**
     * Multiplies by the screen density and adds 0.5 before truncating, which rounds to the nearest
     * pixel; for example, 10 at density 1.75 gives 17.5 + 0.5 = 18.
     */
    public int getPixelFromDips(float pixels) {
        // Get the screen's density scale
        final float scale = getResources().getDisplayMetrics().density;
        // Convert the dps to pixels, based on density scale
        return (int) (pixels * scale + 0.5f);
    }

    @Override
    public void handleMenuItemClick(MenuItem item, BehaviorType object) {

    }

    @Override
    public void handleMenuItemClick(MenuItem item, Behavior object) {
        // Edit opens the editor directly when the behavior's type is available to this user, and
        // otherwise goes through the warning dialog; delete always asks for confirmation first.
        if (item.getItemId() == R.id.action_edit_behavior) {
            if (behaviorTypeAvailableItems.canAssign(object.getBehaviorTypeId()))
                openBehaviorForEdit(object);
            else
                showWarningEditBehavior(object);

        }else
        if (item.getItemId() == R.id.action_delete_behavior) {
            showUnAssignBehaviorDialog(object);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The flat position is mapped to the grouped, expanded rows. Group header rows are ignored.
        Behavior behavior = getBehaviorAt(position);
        // Group headers and any other non-child position map to null and are ignored.
        if (behavior == null)
            return;
        // canAssign needs the behavior types; the list exists only once they have loaded, because
        // fillBehaviorsListView waits for them.
        if (behaviorTypeAvailableItems.canAssign(behavior.getBehaviorTypeId()))
            openBehaviorForEdit(behavior);
        else
            showWarningEditBehavior(behavior);

    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // A selected child row takes the same path as a clicked one.
        Behavior behavior = getBehaviorAt(position);
        if (behavior == null)
            return;
        if (behaviorTypeAvailableItems.canAssign(behavior.getBehaviorTypeId()))
            openBehaviorForEdit(behavior);
        else
            showWarningEditBehavior(behavior);

    }

    /**
     * Converts a flat row index into a packed group/child position, then indexes classrooms by
     * group and that classroom's list by child. This works because the adapter was built from the
     * same classrooms and classesBehaviorsList.
     */
    private Behavior getBehaviorAt(int position) {
        long packed = elvBehaviors.getExpandableListPosition(position);
        if (ExpandableListView.getPackedPositionType(packed) != ExpandableListView.PACKED_POSITION_TYPE_CHILD)
            return null;
        Classroom classroom = classrooms.get(ExpandableListView.getPackedPositionGroup(packed));
        return classesBehaviorsList.get(classroom).get(ExpandableListView.getPackedPositionChild(packed));
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }


    private void openBehaviorForEdit(Behavior object) {
        selectedBehavior = object;
        // Outside in-class mode the edited behavior's own classroom is used; in-class mode keeps
        // the fragment's classroomId.
        if (!displayMode.equalsIgnoreCase(Constants.KEY_DISPLAY_STUDENTS_IN_CLASS))
            classroomId = selectedBehavior.getClassroomId();
        // The loaded classroom comes back through setClassroom, which opens the editor.
        classroomPresenter.fillClassroom(classroomId);
    }

    @Override
    public void setClassroom(Classroom classroom) {
        Log.i(this.getClass().getSimpleName(), classroom.toString());

        // selectedBehavior and student must both be set at this point, since both are read for the
        // intent.
        Intent intent = new Intent(getContext(), AssignBehaviorTypeActivity.class);
        intent.putExtra("mode", 2);
        intent.putExtra("behavior", selectedBehavior);
        intent.putExtra("KEY_CLASSROOM_DTO", new ClassroomDTO(classroom));
        intent.putExtra("student_id", student.getId());
        // True only when the behavior's type equals the int value of BEHAVIOR_POSITIVE.
        intent.putExtra("KEY_SHOW_POSITIVE_BEHAVIORS",
                selectedBehavior.getBehaviorType() == BehaviorType.BEHAVIOR_POSITIVE.intValue());
        startActivity(intent);
    }


    /**
     * The parameter shadows the selectedBehavior field. "Continue free" still opens the editor,
     * the renew button opens the purchase dialog, and the neutral button only dismisses.
     */
    protected void showWarningEditBehavior(final Behavior selectedBehavior) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(R.string.str_edit_behavior);
        builder.setMessage(getResources().getString(R.string.warning_edit_premium_behavior_type));
        builder.setPositiveButton(R.string.str_continue_free, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                openBehaviorForEdit(selectedBehavior);
            }
        });
        builder.setNegativeButton(R.string.str_renew_premium, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                openPurchaseDialog();
            }
        });
        builder.setNeutralButton(R.string.str_cancel, null);
        builder.setCancelable(true);
        builder.create().show();
    }

    private void openEditBehavior() {

    }

    private void openPurchaseDialog() {
        // Shows the purchase dialog for the current userTypeModel under an empty tag.
        PurchaseDialog.newInstance(userTypeModel).show(getFragmentManager(), "");
    }

}
