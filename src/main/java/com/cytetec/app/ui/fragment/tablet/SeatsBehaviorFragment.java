/*
 * Shows a classroom's seating chart for recording student behavior: each seat becomes a positioned
 * cell with the student's name, photo and positive and negative counts. On each resume,
 * loadStudents asks the student presenter for the class, sorted by a saved preference. The list
 * that arrives in showStudents is filtered by searchText; if it is non-empty, the seat presenter
 * is asked for seats, which showSeats turns into cells through createCell. Only seats whose
 * student is in filteredStudents get a cell, so the search text hides seats. Tapping a cell swaps
 * its counts for three action icons that open behavior screens, and the previously expanded cell
 * is collapsed first. Two local broadcasts, registered in onCreateView and removed in
 * onDestroyView, rerun this pipeline when seats or the search text change.
 */
package com.cytetec.app.ui.fragment.tablet;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.view.MenuItemCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cytetec.app.R;
import com.cytetec.app.CyteTecApplication;
import com.cytetec.app.domain.controllers.communicator.OnItemClickListener;
import com.cytetec.app.domain.database.orm.dao.AttendanceDao;
import com.cytetec.app.domain.database.orm.dao.BehaviorDao;
import com.cytetec.app.domain.database.orm.dao.ClassStudentDao;
import com.cytetec.app.domain.database.orm.dao.SeatDao;
import com.cytetec.app.domain.database.orm.dao.StudentDao;
import com.cytetec.app.domain.database.orm.model.seat.Seat;
import com.cytetec.app.domain.database.orm.model.student.Student;
import com.cytetec.app.domain.model.dto.ClassroomDTO;
import com.cytetec.app.domain.popuphandlers.IStudentPopUpHandler;
import com.cytetec.app.domain.presenter.database.SeatPresenter;
import com.cytetec.app.domain.presenter.database.StudentPresenter;
import com.cytetec.app.domain.utill.Preferences;
import com.cytetec.app.domain.utill.ShowcaseUtils;
import com.cytetec.app.domain.utill.UIUtilities;
import com.cytetec.app.ui.activity.AssignBehaviorTypeActivity;
import com.cytetec.app.ui.activity.BehaviorActivity;
import com.cytetec.app.ui.activity.ShowBehaviorsInClassActivity;
import com.cytetec.app.ui.cell.StudentViewHolder;
import com.cytetec.app.ui.fragment.BaseFragment;
import com.cytetec.app.ui.layout.BehaviorFreeLayoutViewGroup;
import com.cytetec.app.ui.listener.ISeatView;
import com.cytetec.app.ui.listener.IStudentView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import uk.co.deanwild.materialshowcaseview.MaterialShowcaseSequence;
import uk.co.deanwild.materialshowcaseview.MaterialShowcaseView;
import uk.co.deanwild.materialshowcaseview.ShowcaseConfig;

public class SeatsBehaviorFragment extends BaseFragment implements IStudentView, ISeatView,
        IStudentPopUpHandler, OnItemClickListener, MenuItem.OnMenuItemClickListener {
    public static String TAG = SeatsBehaviorFragment.class.getName();
    /**
     * Single-use key for the help showcase. The library records that a sequence with this ID has
     * been shown, and the help menu item clears that record so it can play again.
     */
    private static final String SHOWCASE_BEHAVIOR_ID = "SHOWCASE_BEHAVIOR_ID";

    @BindView(R.id.progress_bar_behavior) ProgressBar progress;
    @BindView(R.id.behavior_group_view) BehaviorFreeLayoutViewGroup viewGroup;
    /**
     * Shown when the class has no students or no seats; assigned in onCreateView.
     */
    TextView tvNoStudents;
    /**
     * Current search filter. The empty default makes getFilteredResults keep every student, since
     * any string contains the empty string.
     */
    CharSequence searchText = "";

    @Inject StudentDao studentDao;
    @Inject ClassStudentDao classStudentDao;
    @Inject BehaviorDao behaviorDao;
    @Inject AttendanceDao attendanceDao;
    @Inject SeatDao seatDao;

    /**
     * Read per class in onCreateView. "sort_last" in any letter case sorts by last name; any other
     * value sorts by first name.
     */
    String sortMode;
    ClassroomDTO classroom;
    /**
     * Full student list for the class. showStudents replaces it and the seats-changed broadcast
     * adds to it, but seats are matched against filteredStudents, not this list.
     */
    List<Student> students;
    /**
     * Holder of the cell whose action icons are showing, or null when none is expanded. A second
     * tap on the same student sets it back to null.
     */
    private StudentViewHolder currentHolder;
    /**
     * Action view of the custom-behavior menu item, used as the first showcase target. It is null
     * until onCreateOptionsMenu has run.
     */
    private ImageView customBehaviorItemImageView;
    /**
     * Students whose first or last name contains searchText; getStudent looks seats up only in
     * this list.
     */
    private List<Student> filteredStudents = new ArrayList<>();

    /**
     * Handles search updates by storing the new text and reloading the students. The list taken
     * from the intent is overwritten when getFilteredResults rebuilds filteredStudents from the
     * reloaded students, so the text is what decides the filter.
     */
    private BroadcastReceiver receiverSearch = new BroadcastReceiver() {
        @Override
        public void onReceive(final Context context, final Intent intent) {
            Log.d(TAG, "BROADCAST_KEY_FILTERED_STUDENTS_LIST onReceive:before " +
                    " students " + students);

            filteredStudents = intent.getParcelableArrayListExtra("BROADCAST_KEY_SELECTED_STUDENT_LIST");

            Log.d(TAG, "BROADCAST_KEY_FILTERED_STUDENTS_LIST onReceive:after " +
                    " filteredStudents " + filteredStudents);

            // The sender must include this extra as a CharSequence, because getFilteredResults
            // calls toString on it.
            searchText = (CharSequence) intent.getExtras().get("BROADCAST_KEY_SEARCH_TEXT");

            // Starts a full reload; the new text takes effect when the student list comes back
            // through showStudents.
            loadStudents();
        }
    };
    /**
     * Handles a seats-changed broadcast that carries both a seat list and a student list. If
     * either extra is missing, the broadcast is ignored.
     */
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @SuppressWarnings("unchecked")
        @Override
        public void onReceive(final Context context, final Intent intent) {
            List<Seat> seats = intent.getParcelableArrayListExtra("BROADCAST_KEY_SEATS_LIST");
            List<Student> values = intent.getParcelableArrayListExtra("BROADCAST_KEY_STUDENTS_LIST");
            if (seats != null && values != null) {
                // Merges the incoming students into the current list and skips those already
                // present by equals, so repeated broadcasts add no duplicates.
                for (Student student : values) {
                    if (!students.contains(student)) {
                        students.add(student);
                    }
                }
                // Filtering has to run before showSeats, because getStudent resolves each seat
                // only against filteredStudents. A student added above but not yet filtered would
                // get no cell.
                getFilteredResults(searchText);
                showSeats(seats);
            }

        }
    };

    /**
     * The three icon listeners read the Student that createCell stored in each icon's tag.
     */
    private View.OnClickListener onClickListenerShowAll = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            Student student = (Student) view.getTag();
            openShowAllBehaviorsActivity(student);
        }
    };

    private View.OnClickListener onClickListenerPsoitive = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            Student student = (Student) view.getTag();
            openAssignBehaviorActivity(student, true);
        }
    };

    private View.OnClickListener onClickListenerNegative = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            Student student = (Student) view.getTag();
            openAssignBehaviorActivity(student, false);
        }
    };

    /**
     * Toggles the action icons of a tapped seat cell. The tapped view is wrapped in a new holder
     * and the previously expanded cell is collapsed. The tapped cell is then expanded, unless it
     * holds the same student, in which case the tap only collapses it. Example: A is expanded and
     * B is tapped, so A hides its icons and shows its counts, B shows its icons, and currentHolder
     * becomes B. Tapping B again collapses it and sets currentHolder to null.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {

        @Override
        public void onClick(final View view) {
            if (view.getTag() instanceof Seat) {
                Student student = ((Seat) view.getTag()).getStudent();
                boolean same = false;
                StudentViewHolder next = new StudentViewHolder(view);
                if (currentHolder != null) {
                    currentHolder.setShowCounters(true);
                    Student student1 = ((Seat) currentHolder.itemView.getTag()).getStudent();
                    // This first resets the tapped cell using the previous student's counts; for a
                    // different student, the call below rewrites them with the tapped student's
                    // counts. Either way the tapped cell's icons are hidden first, so the
                    // already-visible check in showSelectableCell doesn't turn the expand into a
                    // collapse.
                    showCounters(true, next, student1);
                    showSelectableCell(false, currentHolder, student1);
                    // Students are compared with equals; a match means a second tap on the
                    // expanded cell.
                    same = student.equals(student1);
                }
                if (!same) {
                    showCounters(true, next, student);
                    next.setShowCounters(true);
                    showSelectableCell(true, next, student);
                    currentHolder = next;
                } else {
                    currentHolder = null;
                }
            }
        }
    };

    /**
     * The classroom passed here is read back under the same key in onCreateView, which
     * dereferences it with no fallback.
     */
    public static SeatsBehaviorFragment newInstance(ClassroomDTO classroomDTO) {
        SeatsBehaviorFragment fragment = new SeatsBehaviorFragment();
        Bundle args = new Bundle();
        args.putParcelable("KEY_CLASSROOM_DTO", classroomDTO);
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Public no-argument constructor that the framework uses to recreate the fragment; the
     * arguments set by newInstance carry the classroom.
     */
    public SeatsBehaviorFragment() {
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_seats_students_behavior, container, false);
        // Binding and injection must come before the presenters are built, because both presenters
        // take the injected DAOs and the bound views are used below.
        ButterKnife.bind(this, view);
        ((CyteTecApplication) activity.getApplication())
                .getAppComponent()
                .inject(this);
        studentPresenter = new StudentPresenter(this, studentDao, behaviorDao, attendanceDao);
        seatPresenter = new SeatPresenter(this, seatDao, classStudentDao);
        students = new ArrayList<>();
        // Cell taps from the layout arrive in onItemClick.
        viewGroup.setOnItemClick(this);
        if (getArguments() != null && getArguments().get("KEY_CLASSROOM_DTO") != null) {
            classroom = getArguments().getParcelable("KEY_CLASSROOM_DTO");
            setCurrentColor(classroom.getColorIndex());
        }
        // Tints the spinner with the color set from the classroom's color index.
        progress.getIndeterminateDrawable().setColorFilter(currentColor, PorterDuff.Mode.SRC_IN);
        tvNoStudents = view.findViewById(R.id.tvNoStudents);
        tvNoStudents.setText(R.string.str_no_students_assigned);
        // classroom must be non-null from here on; the sort preference is stored per class id.
        sortMode = Preferences.getStudentsSortPrefForClassId(getContext(), classroom.getId());
        viewGroup.setZoomScale(1f);
        // getContext returns the activity, so both receivers are registered on the same
        // LocalBroadcastManager instance that onDestroyView unregisters from.
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(receiver, new IntentFilter("BROADCAST_KEY_SEATS_CHANGED"));
        Log.d(TAG, "BROADCAST_KEY_FILTERED_STUDENTS_LIST registerReceiver");
        LocalBroadcastManager.getInstance(activity).registerReceiver(receiverSearch, new IntentFilter("BROADCAST_KEY_FILTERED_STUDENTS_LIST"));
        return view;
    }

    @Override
    public void onDestroyView() {
        // Matches the registration in onCreateView, so broadcasts stop reaching views that are
        // being torn down.
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(receiver);
        LocalBroadcastManager.getInstance(activity).unregisterReceiver(receiverSearch);
        super.onDestroyView();
    }

    @Override
    public void onCreateOptionsMenu(final Menu menu, final MenuInflater inflater) {
        // Inflate the menu; this adds items to the action bar if it is present.
        menu.clear();
        inflater.inflate(R.menu.menu_behavior, menu);

        // The custom-behavior item uses an ImageView action view, so its taps go to that view's
        // own listener. ShowcaseUtils scales the padding by screen density.
        int padding = ShowcaseUtils.getHelperMenuPadding(getResources().getDisplayMetrics().density);
        MenuItem customBehaviorItem = menu.findItem(R.id.action_behavior_custom);
        customBehaviorItemImageView = (ImageView) MenuItemCompat.getActionView(customBehaviorItem);
        customBehaviorItemImageView.setPadding(padding, padding, padding, padding);
        customBehaviorItemImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_custom_behavior));
        customBehaviorItemImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), BehaviorActivity.class));
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Before the fragment has an activity, nothing happens here except passing the hint to the
        // superclass.
        if (getActivity() != null) {
            if (isVisibleToUser) {
                // Only the visible fragment contributes the behavior menu. Invalidating forces
                // onCreateOptionsMenu to run again, which sets customBehaviorItemImageView.
                setHasOptionsMenu(true);
                ActivityCompat.invalidateOptionsMenu(getActivity());

                // The help sequence runs 300 ms later on the Handler of the calling thread. Any
                // exception while building or starting it is printed and swallowed instead of
                // crashing. Because the sequence is single-use under its ID, it normally appears
                // only the first time.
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
    public void onPrepareOptionsMenu(Menu menu) {
        // Routes both items to onMenuItemClick. That method returns false, so the click then
        // continues to onOptionsItemSelected, which acts only on the home item.
        menu.findItem(R.id.action_behavior_custom).setOnMenuItemClickListener(this);
        menu.findItem(R.id.action_behavior_help).setOnMenuItemClickListener(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            activity.onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case R.id.action_behavior_custom:
                startActivity(new Intent(getActivity(), BehaviorActivity.class));
                break;
            case R.id.action_behavior_help:
                // Clearing the single-use record lets the help sequence play again even after it
                // has been seen.
                MaterialShowcaseView.resetSingleUse(getActivity(), SHOWCASE_BEHAVIOR_ID);
                presentShowcaseSequence();
                break;
        }
        return false;
    }


    @Override
    public void onResume() {
        // Reloads the students on every resume, including on return from the behavior activities
        // this fragment starts.
        loadStudents();
        super.onResume();
    }

    private void loadStudents() {
        // Empties the current list object in place; showStudents replaces the reference when the
        // new list arrives.
        if (students != null) {
            students.clear();
        }
        if (sortMode.equalsIgnoreCase("sort_last")) {
            studentPresenter.fillExtraStudents(classroom.getId(), "last_name");
        } else {
            studentPresenter.fillExtraStudents(classroom.getId(), "first_name");
        }
    }

    private void loadSeats() {
        // The progress bar stays visible until showSeats hides it.
        progress.setVisibility(View.VISIBLE);
        // Seats are requested by the classroom's tkID, while students are loaded by its id.
        seatPresenter.fillSeats(classroom.getTkID());
    }

    @Override
    public Context getContext() {
        // Returns the activity field, so every getContext call in this class yields the host
        // activity.
        return activity;
    }

    @Override
    public void onItemClick(View view) {
        // Only views tagged with a Seat are forwarded to the selection toggle; a view with a null
        // tag is ignored.
        Seat seat = (Seat) view.getTag();
        if (seat != null) {
            onClickListener.onClick(view);
        }
    }

    /**
     * Opens the assign screen from the popup menu. The student id goes under the key "student",
     * while the two-argument overload uses "student_id" plus a positive or negative flag.
     */
    private void openAssignBehaviorActivity(Student student) {
        Intent intent = new Intent(getContext(), AssignBehaviorTypeActivity.class);
        intent.putExtra("KEY_CLASSROOM_DTO", classroom);
        intent.putExtra("student", student.getId());
        startActivity(intent);
    }

    @Override
    public void showStudents(final List<Student> students) {
        // Replaces the list, rebuilds filteredStudents from the current searchText, and then
        // either shows the empty state or requests seats.
        this.students = students;
        getFilteredResults(searchText);
        fillStudents();
    }

    private void fillStudents() {
        // With no students, the seat layout is cleared and no seats are requested.
        if (students.size() == 0) {
            tvNoStudents.setVisibility(View.VISIBLE);
            progress.setVisibility(View.GONE);
            viewGroup.removeAllViews();
        } else {
            tvNoStudents.setVisibility(View.GONE);
            loadSeats();
        }
    }

    /**
     * Case-insensitive substring match on first or last name; for example, "an" keeps a student
     * named Daniel or one surnamed Morgan. Both names must be non-null. Each call assigns a new
     * list to the field and returns that same list.
     */
    protected List<Student> getFilteredResults(CharSequence constraint) {

        filteredStudents = new ArrayList<>();

        for (Student student : students) {
            if (student.getFirstName().toLowerCase().contains(constraint.toString().toLowerCase())
                    || student.getLastName().toLowerCase().contains(constraint.toString().toLowerCase())) {
                filteredStudents.add(student);
            }
        }
        return filteredStudents;
    }

    @Override
    public void handleMenuItemClick(MenuItem menuItem, Student student) {
        switch (menuItem.getItemId()) {
            case R.id.action_assign_behavior:
                openAssignBehaviorActivity(student);
                break;
            case R.id.action_show_all_behaviors:
                Intent intent = new Intent(getContext(), ShowBehaviorsInClassActivity.class);
                intent.putExtra("KEY_CLASSROOM_DTO", classroom);
                intent.putExtra("student_id", student.getId());
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * The progress bar is toggled in loadSeats, fillStudents and showSeats, so this callback
     * changes nothing.
     */
    @Override
    public void hideLoadingIndicator() {

    }

    @Override
    public void showSeats(List<Seat> seats) {
        // Old cells are removed first, so each call redraws the whole chart.
        viewGroup.removeAllViews();
        if (!seats.isEmpty()) {
            tvNoStudents.setVisibility(View.GONE);
            for (Seat seat : seats) {
                // A seat whose student is filtered out or unknown gets no cell. If every seat is
                // skipped, the chart is empty while the no-students text stays hidden.
                Student student = getStudent(seat.getStudentId());
                if (student != null) {
                    seat.setStudent(student);
                    StudentViewHolder studentSeatCell = createCell(seat);
                    viewGroup.addView(studentSeatCell.itemView);
                }
            }
        } else {
            tvNoStudents.setVisibility(View.VISIBLE);
        }
        progress.setVisibility(View.GONE);
        // The seat presenter is unsubscribed after each layout pass.
        if (seatPresenter != null) {
            seatPresenter.unsubscribe();
        }
    }

    @Override
    public void setStudentsCount(int studentCount) {

    }

    @Override
    public List<Seat> organize(List<Seat> seatList) {
        return null;
    }

    @Override
    public List<Seat> organize(List<Seat> seatList, int row, int column) {
        return null;
    }

    @Override
    public void showFailureResult(Exception e, int code) {

    }

    @Override
    public void returnSuccessResult(int code) {

    }

    @Override
    public void showError(Throwable throwable) {

    }

    /**
     * Builds one positioned seat cell. The view is inflated without a parent, so its size comes
     * from explicit layout params using the group's child width and height, and the seat's X and Y
     * become the view's position. The cell is tagged with its Seat for the click toggle, and each
     * icon with the Student for its listener. Any exception is printed and the holder is returned
     * as far as it got, or null if inflation failed.
     */
    private StudentViewHolder createCell(Seat seat) {
        StudentViewHolder holder = null;
        try {
            LayoutInflater layoutInflater =
                    (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View seatCell = layoutInflater.inflate(R.layout.cell_student_seat, null);
            holder = new StudentViewHolder(seatCell);
            Student student = getStudent(seat.getStudentId());

            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams
                    (viewGroup.getChildWidth(), viewGroup.getChildHeight());

            seatCell.setX(seat.getXPosition());
            seatCell.setY(seat.getYPosition());
            seatCell.setLayoutParams(params);
            seat.setStudent(student);
            seatCell.setTag(seat);

            holder.getTvAllBehaviorsIcon().setTag(student);
            holder.getTvAllBehaviorsIcon().setOnClickListener(onClickListenerShowAll);
            holder.getTvPositiveBehaviorIcon().setTag(student);
            holder.getTvPositiveBehaviorIcon().setOnClickListener(onClickListenerPsoitive);
            holder.getTvNegativeBehaviorIcon().setTag(student);
            holder.getTvNegativeBehaviorIcon().setOnClickListener(onClickListenerNegative);

            holder.getTvFirstName().setText(student.getFirstName() + " " + student.getLastName());

            // Zero counts are hidden with GONE here, while showCounters and showSelectableCell
            // hide them with INVISIBLE.
            if (student.getPositiveBehaviorsCount() > 0) {
                holder.getTvPositiveBehaviorsCount().setVisibility(View.VISIBLE);
                holder.getTvPositiveBehaviorsCount().setText(student.getPositiveBehaviorsCount().toString());
            } else {
                holder.getTvPositiveBehaviorsCount().setVisibility(View.GONE);
            }

            if (student.getNegativeBehaviorsCount() > 0) {
                holder.getTvNegativeBehaviorscount().setVisibility(View.VISIBLE);
                holder.getTvNegativeBehaviorscount().setText(student.getNegativeBehaviorsCount().toString());
            } else {
                holder.getTvNegativeBehaviorscount().setVisibility(View.GONE);
            }

            Bitmap photo = student.getImage();
            // Falls back to the bundled default picture when there is no bitmap or the stored
            // photo is the old default image.
            if (photo != null && !UIUtilities.isOldDefaultStudentImage(getContext(), student.getPhoto())) {
                holder.getIvStudentImage().setImageBitmap(photo);
            } else {
                holder.getIvStudentImage().setImageDrawable(ResourcesCompat.getDrawable(getContext().getResources(), R.drawable.student_default, null));
            }
            // The photo border uses the classroom color set in onCreateView.
            holder.getIvStudentImage().setBorderColor(currentColor);
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        return holder;
    }

    /**
     * Switches a cell between icons and counts. show asks for the icons, but if the positive icon
     * is already visible the request becomes a hide, so two calls toggle. While the icons show,
     * both counts are INVISIBLE; once hidden, counts above zero show their value and the others
     * are INVISIBLE. Example: positive 2, negative 0, icons hidden, show true: the icons appear
     * and both counts hide. Called again: the icons hide, "2" shows and the negative count stays
     * invisible.
     */
    private void showSelectableCell(boolean show, StudentViewHolder holder, Student student) {
        int visibility = !show ? View.INVISIBLE : View.VISIBLE;
        if (holder.getTvPositiveBehaviorIcon().getVisibility() == View.VISIBLE) {
            visibility = View.INVISIBLE;
        }
        if (visibility == View.VISIBLE) {
            holder.getTvPositiveBehaviorsCount().setVisibility(View.INVISIBLE);
            holder.getTvNegativeBehaviorscount().setVisibility(View.INVISIBLE);
        } else {
            if (student.getPositiveBehaviorsCount() > 0) {
                holder.getTvPositiveBehaviorsCount().setVisibility(View.VISIBLE);
                holder.getTvPositiveBehaviorsCount().setText(student.getPositiveBehaviorsCount().toString());
            } else {
                holder.getTvPositiveBehaviorsCount().setVisibility(View.INVISIBLE);
            }
            if (student.getNegativeBehaviorsCount() > 0) {
                holder.getTvNegativeBehaviorscount().setVisibility(View.VISIBLE);
                holder.getTvNegativeBehaviorscount().setText(student.getNegativeBehaviorsCount().toString());
            } else {
                holder.getTvNegativeBehaviorscount().setVisibility(View.INVISIBLE);
            }
        }
        holder.getTvPositiveBehaviorIcon().setVisibility(visibility);
        holder.getTvNegativeBehaviorIcon().setVisibility(visibility);
        holder.getTvAllBehaviorsIcon().setVisibility(visibility);
    }

    /**
     * With show true, the cell goes to its unselected state: the student is marked not selected,
     * non-zero counts appear and all three icons are hidden. With show false, the student is
     * marked selected and showSelectableCell takes over, which toggles if the icons are already
     * showing.
     */
    public void showCounters(boolean show, StudentViewHolder holder, Student student) {
        if (show) {
            student.setSelected(false);
            if (student.getPositiveBehaviorsCount() > 0) {
                holder.getTvPositiveBehaviorsCount().setVisibility(View.VISIBLE);
                holder.getTvPositiveBehaviorsCount().setText(student.getPositiveBehaviorsCount().toString());
            } else {
                holder.getTvPositiveBehaviorsCount().setVisibility(View.INVISIBLE);
            }
            if (student.getNegativeBehaviorsCount() > 0) {
                holder.getTvNegativeBehaviorscount().setVisibility(View.VISIBLE);
                holder.getTvNegativeBehaviorscount().setText(student.getNegativeBehaviorsCount().toString());
            } else {
                holder.getTvNegativeBehaviorscount().setVisibility(View.INVISIBLE);
            }
            holder.getTvPositiveBehaviorIcon().setVisibility(View.INVISIBLE);
            holder.getTvNegativeBehaviorIcon().setVisibility(View.INVISIBLE);
            holder.getTvAllBehaviorsIcon().setVisibility(View.INVISIBLE);
        } else {
            student.setSelected(true);
            showSelectableCell(true, holder, student);
        }
    }

    /**
     * Starts the assign screen for one student and tells it whether to list positive or negative
     * behaviors; it is started from the activity that getContext returns.
     */
    private void openAssignBehaviorActivity(Student student, boolean positive) {
        Intent intent = new Intent(getContext(), AssignBehaviorTypeActivity.class);
        intent.putExtra("KEY_CLASSROOM_DTO", classroom);
        intent.putExtra("student_id", student.getId());
        if (positive) {
            intent.putExtra("KEY_SHOW_POSITIVE_BEHAVIORS", true);
        } else {
            intent.putExtra("KEY_SHOW_POSITIVE_BEHAVIORS", false);
        }
        getContext().startActivity(intent);
    }

    private void openShowAllBehaviorsActivity(Student student) {
        Intent intent = new Intent(getContext(), ShowBehaviorsInClassActivity.class);
        intent.putExtra("KEY_CLASSROOM_DTO", classroom);
        intent.putExtra("student_id", student.getId());
        getContext().startActivity(intent);
    }

    /**
     * Builds the per-seat popup menu. The student comes from the Seat tag of the anchor view, and
     * returning true consumes the click after handleMenuItemClick runs.
     */
    private void createPopupMenu(final View view) {
        PopupMenu popup = new PopupMenu(getContext(), view);
        MenuInflater inflater = popup.getMenuInflater();
        inflater.inflate(R.menu.menu_behavior_popup, popup.getMenu());
        final Student studentSelected = ((Seat) view.getTag()).getStudent();
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                handleMenuItemClick(menuItem, studentSelected);
                return true;
            }
        });
        popup.show();
    }

    /**
     * Linear search over filteredStudents only, matching tkID with letter case ignored. It returns
     * null when no filtered student matches, which hides that seat. tkId must be non-null.
     */
    private Student getStudent(String tkId) {
        for (Student student : filteredStudents) {
            if (tkId.equalsIgnoreCase(student.getTkID())) {
                return student;
            }
        }
        return null;
    }

    private void presentShowcaseSequence() {
        ShowcaseConfig config = new ShowcaseConfig();
        config.setDelay(500); // half second between each showcase view

        // Tied to SHOWCASE_BEHAVIOR_ID, so the library shows this sequence once unless the
        // single-use record is reset.
        MaterialShowcaseSequence sequence = new MaterialShowcaseSequence(getActivity(), SHOWCASE_BEHAVIOR_ID);

        sequence.setOnItemShownListener(new MaterialShowcaseSequence.OnSequenceItemShownListener() {
            @Override
            public void onShow(MaterialShowcaseView itemView, int position) {
            }
        });

        sequence.setConfig(config);
        // The first step points at the custom-behavior action view, which exists only after
        // onCreateOptionsMenu has run.
        sequence.addSequenceItem(ShowcaseUtils.buildShowCaseRectangle(getString(R.string.help_behavior_custom_behavior), customBehaviorItemImageView, getActivity()));
        // The second step targets the first seat cell. With no cells yet, a new View that belongs
        // to no layout is used as the target.
        if (viewGroup != null && viewGroup.getChildAt(0) != null) {
            sequence.addSequenceItem(ShowcaseUtils.buildShowCaseRectangleFinish(getString(R.string.help_behavior_add), viewGroup.getChildAt(0), getActivity()));
        } else {
            sequence.addSequenceItem(ShowcaseUtils.buildShowCaseRectangleFinish(getString(R.string.help_behavior_add), new View(getContext()), getActivity()));
        }

        sequence.start();
    }

    /**
     * Like hideLoadingIndicator, this changes nothing; loadSeats and showSeats drive the progress
     * bar.
     */
    @Override
    public void showLoadingIndicator() {

    }
}
