/*
 * Shows the class's students in a grid with their behavior counts, filtered as the user types by
 * search text that arrives over a local broadcast. The classroom comes from the fragment
 * arguments. onCreateView builds the adapter with the class color and sort preference, and loads
 * ask StudentPresenter, which answers through showStudents. The full list is kept in students, and
 * showFilteredStudents always derives the shown list from it and the current search text, so both
 * a new search and a reload filter again. The options menu and the help walkthrough are attached
 * only while this page is visible.
 */
package com.cytetec.app.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.view.MenuItemCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.cytetec.app.R;
import com.cytetec.app.CyteTecApplication;
import com.cytetec.app.domain.database.orm.dao.AttendanceDao;
import com.cytetec.app.domain.database.orm.dao.BehaviorDao;
import com.cytetec.app.domain.database.orm.dao.StudentDao;
import com.cytetec.app.domain.database.orm.model.student.Student;
import com.cytetec.app.domain.model.dto.ClassroomDTO;
import com.cytetec.app.domain.popuphandlers.IStudentPopUpHandler;
import com.cytetec.app.domain.presenter.database.StudentPresenter;
import com.cytetec.app.domain.utill.Constants;
import com.cytetec.app.domain.utill.Preferences;
import com.cytetec.app.domain.utill.ShowcaseUtils;
import com.cytetec.app.domain.utill.Utils;
import com.cytetec.app.ui.activity.AssignBehaviorTypeActivity;
import com.cytetec.app.ui.activity.BehaviorActivity;
import com.cytetec.app.ui.activity.ShowBehaviorsInClassActivity;
import com.cytetec.app.ui.adapter.StudentGridAdapter;
import com.cytetec.app.ui.listener.IStudentView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import uk.co.deanwild.materialshowcaseview.MaterialShowcaseSequence;
import uk.co.deanwild.materialshowcaseview.MaterialShowcaseView;
import uk.co.deanwild.materialshowcaseview.ShowcaseConfig;

/**
 * Behavior tab of a class (the grid form of SeatsBehaviorFragment): every student of the class
 * with the counts of positive and negative behaviors recorded in it. Tapping a student shows its
 * three actions (positive, negative, all behaviors) through StudentGridAdapter in the display mode
 * KEY_DISPLAY_BEHAVIORS_IN_CLASS; its popup menu assigns a behavior or lists them all. Counts are
 * read again on every resume, so a behavior recorded in AssignBehaviorTypeActivity shows when the
 * user comes back.
 */
public class BehaviorFragment extends BaseFragment implements IStudentView, IStudentPopUpHandler,
        MenuItem.OnMenuItemClickListener {
    public static final String TAG = BehaviorFragment.class.getName();
    /**
     * Key under which the showcase library remembers that the walkthrough was already shown; the
     * help item resets it so the walkthrough can play again.
     */
    private static final String SHOWCASE_BEHAVIOR_ID = "SHOWCASE_BEHAVIOR_ID";

    @Inject
    StudentDao studentDao;
    @Inject
    BehaviorDao behaviorDao;
    @Inject
    AttendanceDao attendanceDao;

    GridView gridView;
    TextView tvNoStudents;
    ProgressBar progress;

    ClassroomDTO classroom;
    String sortMode;
    /**
     * The full, unfiltered list from the last load; the adapter only ever receives a filtered
     * copy.
     */
    List<Student> students = new ArrayList<>();
    StudentGridAdapter adapter;
    /**
     * Starts empty so the first load shows every student.
     */
    CharSequence searchText = "";
    private ImageView customBehaviorItemImageView;

    /**
     * Search text typed in the host's search box; the grid is filtered by it until it changes.
     */
    private BroadcastReceiver receiverSearch = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing extra or a null value clears the filter instead of keeping the previous
            // one.
            CharSequence text = intent.getExtras() != null
                    ? (CharSequence) intent.getExtras().get("BROADCAST_KEY_SEARCH_TEXT") : null;
            searchText = text != null ? text : "";
            showFilteredStudents();
        }
    };

    public static BehaviorFragment newInstance(ClassroomDTO classroomDTO) {
        BehaviorFragment fragment = new BehaviorFragment();
        Bundle args = new Bundle();
        args.putParcelable("KEY_CLASSROOM_DTO", classroomDTO);
        fragment.setArguments(args);
        return fragment;
    }

    public BehaviorFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_behavior, container, false);
        ((CyteTecApplication) activity.getApplication()).getAppComponent().inject(this);
        gridView = view.findViewById(R.id.behavior_grid_view);
        tvNoStudents = view.findViewById(R.id.behavior_tv_no_students);
        progress = view.findViewById(R.id.behavior_progress_bar);

        studentPresenter = new StudentPresenter(this, studentDao, behaviorDao, attendanceDao);
        if (getArguments() != null && getArguments().getParcelable("KEY_CLASSROOM_DTO") != null) {
            classroom = getArguments().getParcelable("KEY_CLASSROOM_DTO");
            setCurrentColor(classroom.getColorIndex());
        }
        // SRC_IN keeps the spinner's shape and replaces its color with currentColor.
        progress.getIndeterminateDrawable().setColorFilter(currentColor, PorterDuff.Mode.SRC_IN);
        tvNoStudents.setText(R.string.str_no_students_assigned);
        sortMode = Preferences.getStudentsSortPrefForClassId(getContext(), classroom.getId());

        // The adapter starts empty; the first real list comes through showStudents once onResume
        // starts the load.
        adapter = new StudentGridAdapter(getContext(), new ArrayList<Student>(), currentColor, classroom);
        adapter.setDisplayMode(Constants.KEY_DISPLAY_BEHAVIORS_IN_CLASS);
        adapter.setSortMode(sortMode);
        adapter.setStudentPopUpHandler(this);
        gridView.setAdapter(adapter);

        // Registered for each view and removed in onDestroyView, so search broadcasts reach the
        // fragment only while its grid exists.
        LocalBroadcastManager.getInstance(activity).registerReceiver(receiverSearch, new IntentFilter("BROADCAST_KEY_FILTERED_STUDENTS_LIST"));
        return view;
    }

    @Override
    public void onDestroyView() {
        LocalBroadcastManager.getInstance(activity).unregisterReceiver(receiverSearch);
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        loadStudents();
    }

    /**
     * Students of the class with their positive and negative counts in it, ordered as the class's
     * sort preference says.
     */
    private void loadStudents() {
        progress.setVisibility(View.VISIBLE);
        // The sort preference is read again on each load, so a change made elsewhere applies when
        // the user returns.
        sortMode = Preferences.getStudentsSortPrefForClassId(getContext(), classroom.getId());
        // Only the last-name mode sorts by last_name; any other value, or none, falls back to
        // first_name.
        if (Preferences.MODE_SORT_LAST_NAME.equalsIgnoreCase(sortMode)) {
            studentPresenter.fillExtraStudents(classroom.getId(), "last_name");
        } else {
            studentPresenter.fillExtraStudents(classroom.getId(), "first_name");
        }
    }

    @Override
    public void showStudents(List<Student> students) {
        // A null result is stored as an empty list, so the filter and the empty-text check never
        // see null.
        this.students = students != null ? students : new ArrayList<Student>();
        showFilteredStudents();
    }

    private void showFilteredStudents() {
        // Guards calls made before onCreateView has created the adapter.
        if (adapter == null) {
            return;
        }
        List<Student> filteredStudents = getFilteredResults(searchText);
        // The sort mode is passed again because loadStudents may have read a new one.
        adapter.setSortMode(sortMode);
        adapter.setList(filteredStudents);
        // The empty text depends on the full list, not the filtered one, so a search with no
        // matches shows an empty grid without the no-students text.
        if (students.isEmpty()) {
            tvNoStudents.setText(R.string.str_no_students_assigned);
            tvNoStudents.setVisibility(View.VISIBLE);
        } else {
            tvNoStudents.setVisibility(View.GONE);
        }
        progress.setVisibility(View.GONE);
    }

    /**
     * Students whose first or last name contains the text, ignoring case; an empty text keeps all.
     */
    protected List<Student> getFilteredResults(CharSequence constraint) {
        List<Student> filteredStudents = new ArrayList<>();
        // Matching is a substring test on lower-cased names, e.g. typing AN matches first name
        // Dana or last name Anders; a missing name is treated as empty and matches only an empty
        // search.
        String text = constraint == null ? "" : constraint.toString().toLowerCase();
        for (Student student : students) {
            String firstName = student.getFirstName() == null ? "" : student.getFirstName().toLowerCase();
            String lastName = student.getLastName() == null ? "" : student.getLastName().toLowerCase();
            if (firstName.contains(text) || lastName.contains(text)) {
                filteredStudents.add(student);
            }
        }
        return filteredStudents;
    }

    @Override
    public void setStudentsCount(int count) {
    }

    @Override
    public void handleMenuItemClick(MenuItem menuItem, Student student) {
        Intent intent;
        // Other menu ids are ignored; both screens receive the class and the student id under the
        // same keys.
        switch (menuItem.getItemId()) {
            case R.id.action_assign_behavior:
                intent = new Intent(getContext(), AssignBehaviorTypeActivity.class);
                intent.putExtra("KEY_CLASSROOM_DTO", classroom);
                intent.putExtra("student_id", student.getId());
                startActivity(intent);
                break;
            case R.id.action_show_all_behaviors:
                intent = new Intent(getContext(), ShowBehaviorsInClassActivity.class);
                intent.putExtra("KEY_CLASSROOM_DTO", classroom);
                intent.putExtra("student_id", student.getId());
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clears any items already in the menu, so only this page's items remain.
        menu.clear();
        inflater.inflate(R.menu.menu_behavior, menu);

        int padding = ShowcaseUtils.getHelperMenuPadding(getResources().getDisplayMetrics().density);
        MenuItem customBehaviorItem = menu.findItem(R.id.action_behavior_custom);
        // The custom-behavior item uses an action view, so taps on it reach the ImageView's click
        // listener; the view is also kept as the walkthrough's first target.
        customBehaviorItemImageView = (ImageView) MenuItemCompat.getActionView(customBehaviorItem);
        if (customBehaviorItemImageView != null) {
            customBehaviorItemImageView.setPadding(padding, padding, padding, padding);
            customBehaviorItemImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_custom_behavior));
            customBehaviorItemImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(getActivity(), BehaviorActivity.class));
                }
            });
        }
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // onPrepareOptionsMenu runs each time the menu is about to be shown, so the listeners are
        // set again on freshly inflated items.
        menu.findItem(R.id.action_behavior_custom).setOnMenuItemClickListener(this);
        menu.findItem(R.id.action_behavior_help).setOnMenuItemClickListener(this);
    }

    /**
     * The menu belongs to the visible page only, as in the other tabs of the class.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Before the fragment has an activity, the hint is only recorded by super.
        if (getActivity() != null) {
            if (isVisibleToUser) {
                setHasOptionsMenu(true);
                ActivityCompat.invalidateOptionsMenu(getActivity());
                // The 300 ms delay gives the invalidated menu time to be rebuilt, so
                // customBehaviorItemImageView exists before the walkthrough looks for it; errors
                // from the walkthrough are only printed.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            presentShowcaseSequence();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, 300);
            } else {
                setHasOptionsMenu(false);
            }
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case R.id.action_behavior_custom:
                startActivity(new Intent(getActivity(), BehaviorActivity.class));
                break;
            case R.id.action_behavior_help:
                // Clearing the single-use record lets the walkthrough play again even if it was
                // already seen.
                MaterialShowcaseView.resetSingleUse(getActivity(), SHOWCASE_BEHAVIOR_ID);
                presentShowcaseSequence();
                break;
        }
        // Returns false, so the click is not reported as consumed.
        return false;
    }

    private void presentShowcaseSequence() {
        // Without the action view the walkthrough has no first target, so it is skipped.
        if (customBehaviorItemImageView == null) {
            return;
        }
        ShowcaseConfig config = new ShowcaseConfig();
        config.setDelay(500);

        // The sequence id lets the library show the walkthrough once; later calls do nothing until
        // the id is reset.
        MaterialShowcaseSequence sequence = new MaterialShowcaseSequence(getActivity(), SHOWCASE_BEHAVIOR_ID);
        sequence.setConfig(config);
        sequence.addSequenceItem(ShowcaseUtils.buildShowCaseRectangle(getString(R.string.help_behavior_custom_behavior), customBehaviorItemImageView, getActivity()));
        // The second step points at the first grid cell; when the grid has no child, a new
        // unattached View is given as the target.
        if (gridView != null && gridView.getChildAt(0) != null) {
            sequence.addSequenceItem(ShowcaseUtils.buildShowCaseRectangleFinish(getString(R.string.help_behavior_add), gridView.getChildAt(0), getActivity()));
        } else {
            sequence.addSequenceItem(ShowcaseUtils.buildShowCaseRectangleFinish(getString(R.string.help_behavior_add), new View(getContext()), getActivity()));
        }
        sequence.start();
    }

    @Override
    public Context getContext() {
        // Returns the activity field instead of the fragment's attached context; the toasts,
        // preferences, intents and views in this class all use it.
        return activity;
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
        // Maps the result code to a message through Utils and hides the spinner, which would
        // otherwise stay visible after a failed load.
        if (getContext() != null) {
            Toast.makeText(getContext(), Utils.getErrorMSGForCode(code, getContext()), Toast.LENGTH_SHORT).show();
        }
        if (progress != null) {
            progress.setVisibility(View.GONE);
        }
    }

    @Override
    public void showError(Throwable throwable) {
    }
}
