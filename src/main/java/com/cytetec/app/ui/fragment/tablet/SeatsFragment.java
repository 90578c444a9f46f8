/*
 * Loading runs as a chain of view callbacks: loadStudents asks the student presenter, showStudents
 * takes the answer and asks the seat presenter, and showSeats places, saves and draws. Two fields
 * carry the shared state: students, which every seat is matched against through getStudent, and
 * seats, the list drawn and broadcast. Because of that matching, students must be set before any
 * seat list is handled. A drag, an arrangement and a load that seats someone new all end in
 * sendSeatsChanged with both current lists.
 */
package com.cytetec.app.ui.fragment.tablet;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.cytetec.app.BuildConfig;
import com.cytetec.app.R;
import com.cytetec.app.CyteTecApplication;
import com.cytetec.app.domain.database.orm.dao.AttendanceDao;
import com.cytetec.app.domain.database.orm.dao.BehaviorDao;
import com.cytetec.app.domain.database.orm.dao.ClassStudentDao;
import com.cytetec.app.domain.database.orm.dao.ClassroomDao;
import com.cytetec.app.domain.database.orm.dao.ConfigurationItemDao;
import com.cytetec.app.domain.database.orm.dao.LessonDao;
import com.cytetec.app.domain.database.orm.dao.SeatDao;
import com.cytetec.app.domain.database.orm.dao.StudentDao;
import com.cytetec.app.domain.database.orm.model.seat.Seat;
import com.cytetec.app.domain.database.orm.model.student.Student;
import com.cytetec.app.domain.model.dto.ClassroomDTO;
import com.cytetec.app.domain.presenter.database.SeatPresenter;
import com.cytetec.app.domain.presenter.database.StudentPresenter;
import com.cytetec.app.domain.utill.Preferences;
import com.cytetec.app.domain.utill.UIUtilities;
import com.cytetec.app.domain.utill.Utils;
import com.cytetec.app.ui.cell.StudentViewHolder;
import com.cytetec.app.ui.fragment.BaseFragment;
import com.cytetec.app.ui.listener.ISeatView;
import com.cytetec.app.ui.listener.IStudentView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Seating chart of a class (tablet): one seat per student of the class, kept in tbl_seat with its
 * position. A class without seats gets a chart generated in a grid of
 * BuildConfig.SEATS_MAX_COLUMN_NUMBERS columns; students added later get a seat after the others.
 * A seat is moved by dragging it, and the menu arranges the whole chart again by first name, last
 * name, most present or most absent (SeatPresenter.organize). Every change is saved and sent as
 * the "BROADCAST_KEY_SEATS_CHANGED" broadcast, which the attendance and behavior seat charts of
 * the class redraw from.
 */
public class SeatsFragment extends BaseFragment implements IStudentView, ISeatView,
        MenuItem.OnMenuItemClickListener {
    public static final String TAG = SeatsFragment.class.getName();

    /**
     * Set by SeatsFragment_MembersInjector during the inject(this) call in onCreateView;
     * package-private so that injector can write them.
     */
    @Inject
    StudentDao studentDao;
    @Inject
    AttendanceDao attendanceDao;
    @Inject
    ClassroomDao classroomDao;
    @Inject
    ClassStudentDao classStudentDao;
    @Inject
    BehaviorDao behaviorDao;
    @Inject
    SeatDao seatDao;
    @Inject
    LessonDao lessonDao;
    @Inject
    ConfigurationItemDao configurationItemDao;

    /**
     * Found in onCreateView and null until then.
     */
    RelativeLayout seatsContainer;
    TextView tvNoStudents;
    ProgressBar progress;

    /**
     * Read from the arguments set by newInstance. Its id keys the sort preference and the
     * arrangement, and its tk id keys the seats.
     */
    ClassroomDTO classroom;
    /**
     * The class's students as last loaded. getStudent looks up seat owners here, so this must be
     * filled before seats are handled.
     */
    List<Student> students = new ArrayList<>();
    /**
     * The seats shown and sent with every change broadcast; drawSeats rebuilds the chart from this
     * list alone.
     */
    List<Seat> seats = new ArrayList<>();
    /**
     * Size of one cell in pixels and the pitch of the seat grid: a seat in column c, row r sits at
     * c * childWidth, r * childHeight.
     */
    int childWidth;
    int childHeight;

    /**
     * The class travels in the fragment arguments, which Android keeps when it re-creates the
     * fragment, unlike constructor parameters.
     */
    public static SeatsFragment newInstance(ClassroomDTO classroomDTO) {
        SeatsFragment fragment = new SeatsFragment();
        Bundle args = new Bundle();
        args.putParcelable("KEY_CLASSROOM_DTO", classroomDTO);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Android re-creates fragments through this public no-argument constructor.
     */
    public SeatsFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_seats, container, false);
        ((CyteTecApplication) activity.getApplication()).getAppComponent().inject(this);
        seatsContainer = view.findViewById(R.id.seats_container);
        tvNoStudents = view.findViewById(R.id.seats_tv_no_students);
        progress = view.findViewById(R.id.seats_progress_bar);

        studentPresenter = new StudentPresenter(this, studentDao, behaviorDao, attendanceDao);
        seatPresenter = new SeatPresenter(this, seatDao, classStudentDao);

        // Without a class argument the colour is not set here and currentColor is left as it was.
        if (getArguments() != null && getArguments().getParcelable("KEY_CLASSROOM_DTO") != null) {
            classroom = getArguments().getParcelable("KEY_CLASSROOM_DTO");
            setCurrentColor(classroom.getColorIndex());
        }
        // Tints the spinner with the class colour chosen just above.
        progress.getIndeterminateDrawable().setColorFilter(currentColor, PorterDuff.Mode.SRC_IN);
        tvNoStudents.setText(R.string.str_no_students_assigned);
        // Read once here; organize and the index arithmetic in showSeats use these as the grid
        // pitch.
        childWidth = getResources().getDimensionPixelSize(R.dimen.seat_cell_width);
        childHeight = getResources().getDimensionPixelSize(R.dimen.seat_cell_height);
        return view;
    }

    @Override
    public void onResume() {
        // Students and seats are read again every time the page resumes, so the chart is rebuilt
        // from stored data each time.
        super.onResume();
        loadStudents();
    }

    private void loadStudents() {
        // Stays visible until drawSeats, an empty-class answer in showStudents, or a failure
        // callback hides it.
        progress.setVisibility(View.VISIBLE);
        // The per-class sort choice: last name orders by "last_name", and any other value, null
        // included, orders by "first_name".
        String sortMode = Preferences.getStudentsSortPrefForClassId(getContext(), classroom.getId());
        if (Preferences.MODE_SORT_LAST_NAME.equalsIgnoreCase(sortMode)) {
            studentPresenter.fillExtraStudents(classroom.getId(), "last_name");
        } else {
            studentPresenter.fillExtraStudents(classroom.getId(), "first_name");
        }
    }

    private void loadSeats() {
        progress.setVisibility(View.VISIBLE);
        // Seats are queried by the class's tk id, not its id.
        seatPresenter.fillSeats(classroom.getTkID());
    }

    @Override
    public void showStudents(List<Student> students) {
        // A null answer counts as an empty class.
        this.students = students != null ? students : new ArrayList<Student>();
        if (this.students.isEmpty()) {
            // An empty class clears the chart and the seat list without querying seats at all.
            seats = new ArrayList<>();
            seatsContainer.removeAllViews();
            tvNoStudents.setVisibility(View.VISIBLE);
            progress.setVisibility(View.GONE);
        } else {
            tvNoStudents.setVisibility(View.GONE);
            // Seats are loaded only now, after this.students is set, since showSeats matches them
            // against it.
            loadSeats();
        }
    }

    /**
     * Keeps the seats of the students of the class, seats the students who have none (the whole
     * chart is generated when nobody has a seat), saves the new seats and draws the chart.
     */
    @Override
    public void showSeats(List<Seat> storedSeats) {
        // Stored seats whose student is not in the current list are left out; they are neither
        // drawn nor removed from storage here.
        List<Seat> classSeats = new ArrayList<>();
        for (Seat seat : storedSeats) {
            Student student = getStudent(seat.getStudentId());
            if (student != null) {
                seat.setStudent(student);
                classSeats.add(seat);
            }
        }
        // The presenter's query is live; it is read once per load, as the other seat charts do.
        seatPresenter.unsubscribe();

        List<Seat> newSeats;
        // Nobody is seated yet, so every student gets a seat laid out from row 0, column 0.
        if (classSeats.isEmpty()) {
            newSeats = organize(seatPresenter.generate(students, classroom.getTkID()), 0, 0);
        } else {
            // next becomes one past the highest grid index in use, with each seat rounded to its
            // nearest cell. Example with 6 columns, 100 by 120 px cells and a seat dragged to x
            // 210, y 130: row round(1.08) = 1, column round(2.1) = 2, index 1 * 6 + 2 = 8, so next
            // is 9. Gaps below the highest index are not refilled.
            int next = 0;
            for (Seat seat : classSeats) {
                int index = Math.round(seat.getYPosition() / childHeight) * BuildConfig.SEATS_MAX_COLUMN_NUMBERS
                        + Math.round(seat.getXPosition() / childWidth);
                next = Math.max(next, index + 1);
            }
            // Only the seats that check returns are placed, from index next onward; seats already
            // stored keep their positions.
            newSeats = organize(seatPresenter.check(students, classSeats, classroom.getTkID()),
                    UIUtilities.calculateRow(next), UIUtilities.calculateColumn(next));
        }
        // Only the new seats are saved, together under one object id, and added to the chart.
        // Stored seats are not written again.
        if (!newSeats.isEmpty()) {
            seatPresenter.add(newSeats, UIUtilities.getObjectId());
            classSeats.addAll(newSeats);
        }
        // The field is replaced only once the new seats are in, so the drawing and the broadcast
        // both hold the whole chart.
        seats = classSeats;
        drawSeats();
        // A load that seats nobody new sends no broadcast.
        if (!newSeats.isEmpty()) {
            sendSeatsChanged();
        }
    }

    /**
     * Places the seats in grid order starting at the given row and column: with 6 columns, the
     * seat at index 0 from row 1 column 4 goes to row 1 column 4, the next to row 1 column 5, the
     * one after to row 2 column 0.
     */
    @Override
    public List<Seat> organize(List<Seat> seatList, int row, int column) {
        // start is the grid index of the first cell; seat i goes to index start + i, turned back
        // into a column and a row. The seats are changed in place and the same list is returned.
        int start = row * BuildConfig.SEATS_MAX_COLUMN_NUMBERS + column;
        for (int i = 0; i < seatList.size(); i++) {
            int position = start + i;
            Seat seat = seatList.get(i);
            seat.setXPosition((float) UIUtilities.calculateColumn(position) * childWidth);
            seat.setYPosition((float) UIUtilities.calculateRow(position) * childHeight);
            // A seat may arrive without its student, which is then looked up by student id. If
            // that student is not loaded it stays null, and drawSeats then skips the seat.
            if (seat.getStudent() == null) {
                seat.setStudent(getStudent(seat.getStudentId()));
            }
        }
        return seatList;
    }

    /**
     * Saves an arranged chart (stored seats are updated, new ones added), draws it and tells the
     * other seat charts.
     */
    @Override
    public List<Seat> organize(List<Seat> seatList) {
        for (Seat seat : seatList) {
            // A seat without a tk id is new and is added, and any other is updated. Each seat is
            // saved under its own new object id.
            if (seat.getTkID() == null || seat.getTkID().isEmpty()) {
                seatPresenter.add(seat, UIUtilities.getObjectId());
            } else {
                seatPresenter.update(seat, UIUtilities.getObjectId());
            }
        }
        // The arranged list replaces the chart as a whole, so seats missing from it vanish from
        // the drawing.
        seats = seatList;
        drawSeats();
        sendSeatsChanged();
        Toast.makeText(getContext(), getString(R.string.str_seats_arranged), Toast.LENGTH_SHORT).show();
        return seatList;
    }

    private void drawSeats() {
        // Every cell is rebuilt from scratch, so each position always comes from its seat.
        seatsContainer.removeAllViews();
        for (Seat seat : seats) {
            // Seats with no matched student get no cell.
            if (seat.getStudent() != null) {
                View cell = createCell(seat);
                if (cell != null) {
                    seatsContainer.addView(cell);
                }
            }
        }
        // The message follows the seat list, so a class with students but no drawable seats list
        // still shows it when seats is empty.
        tvNoStudents.setVisibility(seats.isEmpty() ? View.VISIBLE : View.GONE);
        // Ends the progress started by loadStudents, loadSeats or arrangeSeats.
        progress.setVisibility(View.GONE);
    }

    /**
     * One cell per seat at the seat's position (margins in the container, so the chart scrolls to
     * its full size), with the student's photo, name and behavior counts.
     */
    private View createCell(Seat seat) {
        Student student = seat.getStudent();
        View seatCell = LayoutInflater.from(getContext()).inflate(R.layout.cell_student_seat, seatsContainer, false);
        StudentViewHolder holder = new StudentViewHolder(seatCell);

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(childWidth, childHeight);
        // Negative stored positions are drawn at the edge instead of outside the container.
        params.leftMargin = Math.max(0, (int) seat.getXPosition());
        params.topMargin = Math.max(0, (int) seat.getYPosition());
        seatCell.setLayoutParams(params);
        seatCell.setTag(seat);

        holder.getTvFirstName().setText(student.getFirstName() + " " + student.getLastName());
        // This chart shows counts only, so the behavior icons are hidden; INVISIBLE keeps their
        // space, so the cell layout does not shift.
        holder.getTvPositiveBehaviorIcon().setVisibility(View.INVISIBLE);
        holder.getTvNegativeBehaviorIcon().setVisibility(View.INVISIBLE);
        holder.getTvAllBehaviorsIcon().setVisibility(View.INVISIBLE);
        // The overflow menu view may be absent from the cell layout, hence the null check; seat
        // cells show no menu.
        if (holder.getIvStudentOverFlowMenu() != null) {
            holder.getIvStudentOverFlowMenu().setVisibility(View.GONE);
        }
        // A count is shown only when above zero; null and zero both hide it.
        if (student.getPositiveBehaviorsCount() != null && student.getPositiveBehaviorsCount() > 0) {
            holder.getTvPositiveBehaviorsCount().setVisibility(View.VISIBLE);
            holder.getTvPositiveBehaviorsCount().setText(student.getPositiveBehaviorsCount().toString());
        } else {
            holder.getTvPositiveBehaviorsCount().setVisibility(View.INVISIBLE);
        }
        // As with the menu, the negative counter view may be absent from the layout.
        if (holder.getTvNegativeBehaviorscount() != null) {
            if (student.getNegativeBehaviorsCount() != null && student.getNegativeBehaviorsCount() > 0) {
                holder.getTvNegativeBehaviorscount().setVisibility(View.VISIBLE);
                holder.getTvNegativeBehaviorscount().setText(student.getNegativeBehaviorsCount().toString());
            } else {
                holder.getTvNegativeBehaviorscount().setVisibility(View.INVISIBLE);
            }
        }
        Bitmap photo = student.getImage();
        // Falls back to the bundled default when there is no bitmap or the stored photo is the old
        // default image.
        if (photo != null && !UIUtilities.isOldDefaultStudentImage(getContext(), student.getPhoto())) {
            holder.getIvStudentImage().setImageBitmap(photo);
        } else {
            holder.getIvStudentImage().setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.student_default, null));
        }
        // The photo border takes the class colour.
        holder.getIvStudentImage().setBorderColor(currentColor);

        // Each cell gets its own listener holding its seat, so a drag saves exactly that seat.
        seatCell.setOnTouchListener(new SeatDragListener(seat));
        return seatCell;
    }

    /**
     * Moves a seat cell with the finger and saves the seat where it is let go; a touch that does
     * not move is a plain click.
     */
    private class SeatDragListener implements View.OnTouchListener {
        /**
         * This is the same object held in the seats list, so moving it changes what
         * sendSeatsChanged broadcasts.
         */
        private final Seat seat;
        /**
         * Screen coordinates of the touch-down. Raw coordinates stay fixed while the cell moves
         * under the finger, whereas coordinates relative to the cell would shift with it.
         */
        private float startRawX;
        private float startRawY;
        /**
         * Margins at touch-down; a drag adds the finger's travel to them, and ACTION_CANCEL puts
         * them back.
         */
        private int startLeft;
        private int startTop;
        /**
         * Set by any movement of at least one pixel; a touch without it is treated as a click.
         */
        private boolean moved;

        SeatDragListener(Seat seat) {
            this.seat = seat;
        }

        @Override
        public boolean onTouch(View view, MotionEvent event) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) view.getLayoutParams();
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    startRawX = event.getRawX();
                    startRawY = event.getRawY();
                    startLeft = params.leftMargin;
                    startTop = params.topMargin;
                    moved = false;
                    // The chart sits in scroll views, which must not take the drag over.
                    view.getParent().requestDisallowInterceptTouchEvent(true);
                    // Draws the dragged cell above its neighbours.
                    view.bringToFront();
                    // Returning true on down is what makes the view receive the rest of the
                    // gesture.
                    return true;
                case MotionEvent.ACTION_MOVE:
                    // Travel is measured from the touch-down rather than the last move, so
                    // truncation does not accumulate. A finger 35.7 px right of its start gives dx
                    // 35 and a margin of startLeft + 35.
                    int dx = (int) (event.getRawX() - startRawX);
                    int dy = (int) (event.getRawY() - startRawY);
                    if (Math.abs(dx) > 0 || Math.abs(dy) > 0) {
                        moved = true;
                    }
                    // Clamped at 0 so the cell cannot leave the top or left edge.
                    params.leftMargin = Math.max(0, startLeft + dx);
                    params.topMargin = Math.max(0, startTop + dy);
                    view.setLayoutParams(params);
                    return true;
                case MotionEvent.ACTION_UP:
                    // The scroll views may take touches again.
                    view.getParent().requestDisallowInterceptTouchEvent(false);
                    if (moved) {
                        // The seat is saved at the margins of the last move.
                        moveSeat(seat, params.leftMargin, params.topMargin);
                    } else {
                        view.performClick();
                    }
                    return true;
                case MotionEvent.ACTION_CANCEL:
                    view.getParent().requestDisallowInterceptTouchEvent(false);
                    // A cancelled drag puts the cell back and saves nothing.
                    params.leftMargin = startLeft;
                    params.topMargin = startTop;
                    view.setLayoutParams(params);
                    return true;
            }
            // Other actions, such as a second finger, are not handled.
            return false;
        }
    }

    /**
     * Saves a seat at a new position and tells the other seat charts.
     */
    public void moveSeat(Seat seat, int x, int y) {
        // moveSeat is public, so it clamps on its own as well.
        seat.setXPosition((float) Math.max(0, x));
        seat.setYPosition((float) Math.max(0, y));
        // Saved under a new object id and then broadcast with the whole chart. There is no redraw,
        // since the cell already sits where the finger left it.
        seatPresenter.update(seat, UIUtilities.getObjectId());
        sendSeatsChanged();
    }

    /**
     * Arranges the whole chart in the order given: "sort_first", "sort_last", "sort_present" or
     * "sort_absent".
     */
    public void arrangeSeats(String sortMode) {
        progress.setVisibility(View.VISIBLE);
        // The presenter gets both the class id and its tk id; the progress stays up until
        // drawSeats or a failure callback hides it.
        seatPresenter.organize(classroom.getId(), classroom.getTkID(), sortMode);
    }

    private void sendSeatsChanged() {
        Intent intent = new Intent("BROADCAST_KEY_SEATS_CHANGED");
        // Both lists are copied into ArrayLists, the type these Intent extras require. Receivers
        // get the seats together with the full student list.
        intent.putParcelableArrayListExtra("BROADCAST_KEY_SEATS_LIST", new ArrayList<>(seats));
        intent.putParcelableArrayListExtra("BROADCAST_KEY_STUDENTS_LIST", new ArrayList<>(students));
        // LocalBroadcastManager delivers only to receivers in this app's process.
        LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
    }

    private Student getStudent(String tkId) {
        // Matches tk ids ignoring case. A null or unknown id gives null, and with duplicate ids
        // the first student in the list wins.
        if (tkId == null) {
            return null;
        }
        for (Student student : students) {
            if (tkId.equalsIgnoreCase(student.getTkID())) {
                return student;
            }
        }
        return null;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Drops items others put in the menu, so only the seat arrangement items show.
        menu.clear();
        inflater.inflate(R.menu.menu_seats, menu);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // Listeners are attached on every prepare, since invalidateOptionsMenu can rebuild the
        // menu.
        menu.findItem(R.id.action_seats_arrange_first_name).setOnMenuItemClickListener(this);
        menu.findItem(R.id.action_seats_arrange_last_name).setOnMenuItemClickListener(this);
        menu.findItem(R.id.action_seats_arrange_most_present).setOnMenuItemClickListener(this);
        menu.findItem(R.id.action_seats_arrange_most_absent).setOnMenuItemClickListener(this);
    }

    /**
     * The menu belongs to the visible page only, as in the other tabs of the class.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Before the fragment is attached there is no activity, and the menu flag is left
        // unchanged.
        if (getActivity() != null) {
            setHasOptionsMenu(isVisibleToUser);
            if (isVisibleToUser) {
                // Makes the activity rebuild its menu with this page's items.
                ActivityCompat.invalidateOptionsMenu(getActivity());
            }
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        // Each item maps to a Preferences sort constant; other items return false so another
        // handler can take them.
        switch (menuItem.getItemId()) {
            case R.id.action_seats_arrange_first_name:
                arrangeSeats(Preferences.MODE_SORT_FIRST_NAME);
                return true;
            case R.id.action_seats_arrange_last_name:
                arrangeSeats(Preferences.MODE_SORT_LAST_NAME);
                return true;
            case R.id.action_seats_arrange_most_present:
                arrangeSeats(Preferences.MODE_SORT_MOST_PRESENT);
                return true;
            case R.id.action_seats_arrange_most_absent:
                arrangeSeats(Preferences.MODE_SORT_MOST_ABSENT);
                return true;
        }
        return false;
    }

    @Override
    public void setStudentsCount(int count) {
    }

    @Override
    public Context getContext() {
        // Answers with the activity field from BaseFragment rather than the framework's context.
        return activity;
    }

    /**
     * Left empty because this fragment drives its own progress bar in loadStudents, loadSeats and
     * drawSeats.
     */
    @Override
    public void showLoadingIndicator() {
    }

    @Override
    public void hideLoadingIndicator() {
    }

    /**
     * Nothing is shown on success.
     */
    @Override
    public void returnSuccessResult(int code) {
    }

    @Override
    public void showFailureResult(Exception e, int code) {
        // Shows the message for the error code. The progress bar is null until onCreateView, hence
        // its check.
        if (getContext() != null) {
            Toast.makeText(getContext(), Utils.getErrorMSGForCode(code, getContext()), Toast.LENGTH_SHORT).show();
        }
        if (progress != null) {
            progress.setVisibility(View.GONE);
        }
    }

    @Override
    public void showError(Throwable throwable) {
        // Only ends the progress; no message is shown.
        if (progress != null) {
            progress.setVisibility(View.GONE);
        }
    }
}
