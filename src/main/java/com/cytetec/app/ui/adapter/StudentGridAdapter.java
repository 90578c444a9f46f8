package com.cytetec.app.ui.adapter;

import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.mikhaellopez.circularimageview.CircularImageView;
import com.cytetec.app.R;
import com.cytetec.app.domain.database.orm.model.student.Student;
import com.cytetec.app.domain.model.dto.ClassroomDTO;
import com.cytetec.app.domain.popuphandlers.IStudentPopUpHandler;
import com.cytetec.app.domain.utill.Constants;
import com.cytetec.app.domain.utill.UIUtilities;
import com.cytetec.app.ui.activity.AssignBehaviorTypeActivity;
import com.cytetec.app.ui.activity.ShowBehaviorsInClassActivity;
import com.cytetec.app.ui.cell.StudentCell;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 *
 * This class is extending {@link ArrayAdapter}, using a grid.
 * This adapter takes care of building the behavior this grid
 * has in the selection and different display modes.
 *
 * Also, it has two pop up menus, one for the students' and
 * one for the students' behaviors, and it forwards their
 * clicks to a pop up handler: {@link IStudentPopUpHandler}
 *
 * @see IStudentPopUpHandler
 */
public class StudentGridAdapter extends ArrayAdapter<Student> {

    private Context context;
    private List<Student> students;
    private List<Student> selectedStudents;
    private IStudentPopUpHandler studentPopUpHandler;
    private Map<Integer, Boolean> selection;

    //Student first demo view for onboarding purposes
    private View firstOnboardingDemoStudentViewRoot;

    //Student second demo view for onboarding purposes
    private View secondOnboardingDemoStudentViewRoot;
    private View onboardingNegativeBehaviorDemoView;
    private View onboardingPositiveBehaviorDemoView;

    String displayMode; //display mode to show or reuse adapter
    String sortMode; //sort mode to show students' names
    ClassroomDTO classroom;
    int currentColor; //border color of the student images
    int alertBehaviorCounter; //behavior alert limit
    int alertAttendanceCounter; //attendance alert limit

    public StudentGridAdapter(Context context, List<Student> students, int color, ClassroomDTO classroom) {
        super(context, R.layout.cell_student, students);
        // Selection starts empty, so no position is gray until setNewSelection is called.
        selection = new HashMap<>();
        this.context = context;
        this.classroom = classroom;
        this.students = students;
        // The grid starts in the all-students mode until setDisplayMode is called.
        displayMode = Constants.KEY_DISPLAY_ALL_STUDENTS;
        currentColor = color;
    }

    /**
     * Sets the display mode for this adapter
     * @param displayMode
     */
    public void setDisplayMode(String displayMode){
        // The mode is read on every bind and click. Call notifyDataSetChanged afterwards so
        // visible cells follow it.
        this.displayMode = displayMode;
    }

    /**
     * Sets a new list of student for this adapter
     * @param students
     */
    public void setList(List<Student> students){
        // Clearing comes before copying, so passing this adapter's own list in empties it. The
        // list is the one given to the constructor and the superclass, so callers holding it see
        // the change.
        this.students.clear();
        this.students.addAll(students);
        notifyDataSetChanged();
    }

    /**
     * Sets the predefined manner of sorting students' names.
     * @param sort : "sort_last" shows the last name first
     */
    public void setSortMode(String sort){
        // Only "sort_last", in any case, puts the last name first. Any other value shows the first
        // name first.
        sortMode = sort;
    }

    /* Default methos to refresh data */
    @Override
    public int getCount() {
        // The count comes from the shared list, so external changes to it show up after
        // notifyDataSetChanged.
        return students.size();
    }

    /* Default methos to refresh data */
    @Override
    public Student getItem(int position) {
        return students.get(position);
    }

    /* Default methos to refresh data */
    @Override
    public long getItemId(int position) {
        // The item id is the student's database id, not the position.
        return students.get(position).getId();
    }

    /**
     * This method gets the view and manipulates its arrangement
     * giving different behaviors depending on which display
     * mode is defined for this adapter ( Display mode accepted:
     * Constants.class >> KEY_DISPLAY_STUDENTS_IN_CLASS,
     * KEY_DISPLAY_ALL_STUDENTS, KEY_DISPLAY_BEHAVIORS_IN_CLASS)
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        StudentCell studentCell = null;

        // An out-of-range position or a null list skips binding, and convertView is returned as
        // is, which may be null.
        if(students != null && position <= students.size() - 1) {
            final Student studentSelected = students.get(position);

            try {
                //Cells are reused in the scroll: we only get
                //what matters from the cell and change values
                //here instead of creating a new cell every time.
                if (convertView == null) {
                    LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    view = inflater.inflate(R.layout.cell_student, null);
                    studentCell = new StudentCell();

                    TextView tvStudentName = (TextView) view.findViewById(R.id.tv_student_name);
                    TextView tvPositiveBehaviors = (TextView) view.findViewById(R.id.tvStudentPositiveBehaviorsCount);
                    TextView tvNegativeBehaviors = (TextView) view.findViewById(R.id.tvStudentNegativeBaheviorsCount);
                    ImageView ivPositiveBehaviorIcon = (ImageView) view.findViewById(R.id.ivStudentPositiveBaheviorIcon);
                    ImageView ivNegativeBehaviorIcon = (ImageView) view.findViewById(R.id.ivStudentNegativeBaheviorIcon);
                    TextView tvAllBehaviorsIcon = (TextView) view.findViewById(R.id.tvStudentAllBehaviorsIcon);
                    CircularImageView ivStudentImage = (CircularImageView) view.findViewById(R.id.iv_student_image);

                    //alerts
                    ImageView ivStudentAttendanceAlert = (ImageView) view.findViewById(R.id.cell_student_img_view_attendance_alert);
                    ImageView ivStudentBehaviorAlert = (ImageView) view.findViewById(R.id.cell_student_img_view_behavior_alert);

                    studentCell.setTvFirstName(tvStudentName);
                    studentCell.setTvPositiveBehaviorsCount(tvPositiveBehaviors);
                    studentCell.setTvNegativeBehaviorsCount(tvNegativeBehaviors);
                    studentCell.setIvPositiveBehaviorIcon(ivPositiveBehaviorIcon);
                    studentCell.setIvNegativeBehaviorIcon(ivNegativeBehaviorIcon);
                    studentCell.setTvAllBehaviorsIcon(tvAllBehaviorsIcon);
                    studentCell.setIvStudentImage(ivStudentImage);
                    studentCell.setIvAttendanceAlert(ivStudentAttendanceAlert);
                    studentCell.setIvBehaviorAlert(ivStudentBehaviorAlert);
                    // The tag is stored under an id key so that the student tag set below can sit
                    // on the same view.
                    view.setTag(R.id.studentcell, studentCell); //we save the studentCell as a tag for the view

                    // This setup runs only when a cell is first inflated. Recycled cells get their
                    // counters and icons from the binding block further down instead.
                    if (displayMode.equalsIgnoreCase(Constants.KEY_DISPLAY_BEHAVIORS_IN_CLASS)) {
                        //By default, student is set as not selected when first created
                        showCounters(true, studentCell, studentSelected);
                        showSelectableCell(studentSelected.isSelected(), studentCell, studentSelected);

                    } else {
                        tvPositiveBehaviors.setVisibility(View.GONE);
                        tvNegativeBehaviors.setVisibility(View.GONE);
                    }
                } else {
                    studentCell = (StudentCell) convertView.getTag(R.id.studentcell);
                }

                // The student tag is reset on every bind because a recycled view still carries the
                // student it showed before.
                view.setTag(R.id.student, studentSelected);

                if (displayMode.equalsIgnoreCase(Constants.KEY_DISPLAY_BEHAVIORS_IN_CLASS)) {
                    // Shared listeners read the student from the clicked icon's tag, so each icon
                    // is re-tagged on every bind.
                    studentCell.getTvAllBehaviorsIcon().setTag(studentSelected);
                    studentCell.getTvAllBehaviorsIcon().setOnClickListener(onClickListenerShowAll);
                    studentCell.getIvPositiveBehaviorIcon().setTag(studentSelected);
                    studentCell.getIvPositiveBehaviorIcon().setOnClickListener(onClickListenerPsoitive);
                    studentCell.getIvNegativeBehaviorIcon().setTag(studentSelected);
                    studentCell.getIvNegativeBehaviorIcon().setOnClickListener(onClickListenerNegative);
                    view.setOnClickListener(onClickListener);
                } else if(displayMode.equalsIgnoreCase(Constants.KEY_DISPLAY_STUDENTS_IN_CLASS)
                        || displayMode.equalsIgnoreCase(Constants.KEY_DISPLAY_ALL_STUDENTS)){
                    // The limits start at 0 until setAlertsValues is called, and every count is at
                    // least 0 under >=. Both alerts therefore show on every student until real
                    // limits are set.
                    if(studentSelected.getAlertBehaviorCount() >= alertBehaviorCounter){
                        studentCell.getIvBehaviorAlert().setVisibility(View.VISIBLE);
                    } else {
                        studentCell.getIvBehaviorAlert().setVisibility(View.GONE);
                    }

                    if(studentSelected.getAlertAttendanceCount() >= alertAttendanceCounter){
                        studentCell.getIvAttendanceAlert().setVisibility(View.VISIBLE);
                    } else {
                        studentCell.getIvAttendanceAlert().setVisibility(View.GONE);
                    }
                }

                // Selection is tested by whether the position has a key, not by its value.
                // setNewSelection(p, false) still paints position p gray.
                view.setBackgroundColor(context.getResources().getColor(android.R.color.background_light));
                if (selection.get(position) != null) {
                    view.setBackgroundColor(context.getResources().getColor(android.R.color.darker_gray));
                } else {
                    view.setBackgroundColor(context.getResources().getColor(android.R.color.white));
                }

                // sortMode is unset until setSortMode is called. It must be set before the grid
                // draws, because a throw here is caught below and leaves the name text as it was.
                if(sortMode.equalsIgnoreCase("sort_last")) {
                    studentCell.getTvFirstName().setText(studentSelected.getLastName() + " " +
                            studentSelected.getFirstName());
                } else {
                    studentCell.getTvFirstName().setText(studentSelected.getFirstName() + " " +
                            studentSelected.getLastName());
                }

                if (displayMode.equalsIgnoreCase(Constants.KEY_DISPLAY_BEHAVIORS_IN_CLASS)) {
                    if(studentSelected.getPositiveBehaviorsCount() > 0) {
                        studentCell.getTvPositiveBehaviorsCount().setVisibility(View.VISIBLE);
                        studentCell.getTvPositiveBehaviorsCount().setText(studentSelected.getPositiveBehaviorsCount().toString());
                    } else {
                        studentCell.getTvPositiveBehaviorsCount().setVisibility(View.INVISIBLE);
                    }

                    if(studentSelected.getNegativeBehaviorsCount() > 0) {
                        studentCell.getTvNegativeBehaviorsCount().setVisibility(View.VISIBLE);
                        studentCell.getTvNegativeBehaviorsCount().setText(studentSelected.getNegativeBehaviorsCount().toString());
                    } else {
                        studentCell.getTvNegativeBehaviorsCount().setVisibility(View.INVISIBLE);
                    }
                    showSelectableCell(studentSelected.isSelected(), studentCell, studentSelected);
                }

                Bitmap image = studentSelected.getImage();
                // A stored photo that matches the old default image is replaced with the current
                // default drawable, even when its bitmap loaded.
                if(image!=null && !UIUtilities.isOldDefaultStudentImage(context, studentSelected.getPhoto())){
                    studentCell.getIvStudentImage().setImageBitmap(image);
                } else {
                    studentCell.getIvStudentImage().setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), R.drawable.student_default, null));
                }
                // The border color is applied on every bind because recycled cells may come from a
                // grid drawn with another color.
                studentCell.getIvStudentImage().setBorderColor(currentColor);
            } catch (Exception e){
                e.printStackTrace();
            }
        }

        if (studentCell!=null){
            // These references always point to whatever view was last bound at position 0 or 1.
            // When the grid recycles those views, the references follow the recycled views.
            if (position == 0) firstOnboardingDemoStudentViewRoot = view;
            else if (position == 1) {
                secondOnboardingDemoStudentViewRoot = view;
                // The onboarding icons are taken only from position 1, the second student.
                onboardingNegativeBehaviorDemoView = studentCell.getIvNegativeBehaviorIcon();
                onboardingPositiveBehaviorDemoView = studentCell.getIvPositiveBehaviorIcon();
            }

        }

        return view;
    }

    /**
     * This method is in charge of creating the pop up menu to be
     * shown for a student
     * @param position position of the student in the grid
     * @param view the current view
     */
    private void createPopupMenu(int position, View view) {
        PopupMenu popupMenu = new PopupMenu(context, view);
        // The behavior menu is used as inflated. The student menu hides items by mode, and any
        // other mode shows every item.
        if(displayMode.equalsIgnoreCase(Constants.KEY_DISPLAY_BEHAVIORS_IN_CLASS)){
            popupMenu.getMenuInflater().inflate(R.menu.menu_behavior_popup, popupMenu.getMenu());
        } else {
            popupMenu.getMenuInflater().inflate(R.menu.menu_student_popup, popupMenu.getMenu());

            if(displayMode.equalsIgnoreCase(Constants.KEY_DISPLAY_ALL_STUDENTS)){
                popupMenu.getMenu().findItem(R.id.action_un_assign_student_to_class).setVisible(false);
            } else if(displayMode.equalsIgnoreCase(Constants.KEY_DISPLAY_STUDENTS_IN_CLASS)){
                popupMenu.getMenu().findItem(R.id.action_un_assign_student_to_class).setVisible(true);
                popupMenu.getMenu().findItem(R.id.action_delete_student).setVisible(false);
                popupMenu.getMenu().findItem(R.id.action_assign_student_to_class).setVisible(false);
            }
        }

        // The student is read when the menu is built, so the click handles that student even if
        // the list changes while the menu is open.
        final Student studentSelected = students.get(position);
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                studentPopUpHandler.handleMenuItemClick(item, studentSelected);
                return true;
            }
        });
        popupMenu.show();
    }

    /* Default methos which keeps the select and unselect properly. */
    public void setNewSelection(int position, boolean value) {
        // A key with value false still counts as selected in getView and getSelectedStudents.
        // isPositionChecked is the only method that reads the value itself.
        selection.put(position, value);
        notifyDataSetChanged();
    }

    /* Default methos which keeps the select and unselect properly. */
    public boolean isPositionChecked(int position) {
        Boolean result = selection.get(position);
        // A position without a key reads as unchecked.
        return result == null ? false : result;
    }

    /* Default methos which keeps the select and unselect properly. */
    public Set<Integer> getCurrentCheckedPosition() {
        // This returns the live key set of the current map, so it follows later put and remove
        // calls until clearSelection swaps the map.
        return selection.keySet();
    }

    /* Default methos which keeps the select and unselect properly. */
    public void removeSelection(int position) {
        // Only the key is removed, and positions after it are not shifted.
        selection.remove(position);
        notifyDataSetChanged();
    }

    /* Default methos which keeps the select and unselect properly. */
    public void clearSelection() {
        // This replaces the map instead of clearing it, so a key set returned earlier by
        // getCurrentCheckedPosition keeps the old positions.
        selection = new HashMap<Integer, Boolean>();
        notifyDataSetChanged();
    }

    /**
     * Gets the students selected in the current grid
     * @return list of selected students.
     */
    public List<Student> getSelectedStudents(){
        selectedStudents = new ArrayList<>();
        // Keys are grid positions, not student ids. They point into the list as it is now, so
        // after setList a stored position can refer to a different student or be out of range.
        for (int position : selection.keySet()) {
            selectedStudents.add(students.get(position));
        }
        return selectedStudents;
    }

    /**
     * Sets the pop up handlers in this file
     * @param studentPopUpHandler
     */
    public void setStudentPopUpHandler(IStudentPopUpHandler studentPopUpHandler){
        this.studentPopUpHandler = studentPopUpHandler;
    }

    /**
     * Listener that opens the list of all behaviors
     * of the student tagged on the clicked view.
     */
    View.OnClickListener onClickListenerShowAll = new View.OnClickListener() {
        @Override
        public void onClick(final View v) {
            Student tag = (Student) v.getTag();
            openShowAllBehaviorsActivity(tag);
        }
    };

    /**
     * Listener that opens the assignment of a positive
     * behavior for the student tagged on the clicked view.
     */
    View.OnClickListener onClickListenerPsoitive = new View.OnClickListener() {
        @Override
        public void onClick(final View v) {
            Student tag = (Student) v.getTag();
            openAssignBehaviorActivity(tag, true);
        }
    };

    /**
     * Listener that opens the assignment of a negative
     * behavior for the student tagged on the clicked view.
     */
    View.OnClickListener onClickListenerNegative = new View.OnClickListener() {
        @Override
        public void onClick(final View v) {
            Student tag = (Student) v.getTag();
            openAssignBehaviorActivity(tag, false);
        }
    };

    /**
     * This is going to be the default listener of an student
     * cell when the display mode is KEY_DISPLAY_BEHAVIORS_IN_CLASS.
     * It toggles the counters of the clicked cell and marks
     * its student as the only selected one.
     */
    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(final View v) {
            // Both tags must be present. getView always sets them on the views it inflates, so
            // this check only passes for cells built by this adapter.
            if(v.getTag(R.id.student) instanceof Student && v.getTag(R.id.studentcell) instanceof StudentCell) {
                final StudentCell studentCell = (StudentCell) v.getTag(R.id.studentcell);
                final Student studentSelected = (Student) v.getTag(R.id.student);

                // Each click flips the cell between counters and behavior icons. The flag lives on
                // the StudentCell, so it follows the recycled view, not the student.
                if(studentCell.isShowCounters()) {
                    showCounters(false, studentCell, studentSelected);
                    studentCell.setShowCounters(false);
                } else {
                    showCounters(true, studentCell, studentSelected);
                    studentCell.setShowCounters(true);
                }

                // Students are compared by reference, so exactly the clicked instance ends up
                // selected and all others are cleared.
                for(Student student : students){
                    if(student != studentSelected) {
                        student.setSelected(false);
                    } else {
                        student.setSelected(true);
                    }
                }

                showSelectableCell(studentSelected.isSelected(), studentCell, studentSelected);
                notifyDataSetChanged();
            }
        }
    };

    /**
     * This method shows the student view counters, to be shown
     * in the display mode KEY_DISPLAY_BEHAVIORS_IN_CLASS
     * @param show if true shows, otherwise hides.
     * @param studentCell the current student cell.
     */
    public void showCounters(boolean show, StudentCell studentCell, Student studentSelected){
        if(show){
            // Showing counters marks the student as unselected. Hiding them marks it selected and
            // shows the icons.
            studentSelected.setSelected(false);

            // A count of 0 hides its counter but keeps its space (INVISIBLE), so the layout does
            // not shift.
            if(studentSelected.getPositiveBehaviorsCount() > 0) {
                studentCell.getTvPositiveBehaviorsCount().setVisibility(View.VISIBLE);
                studentCell.getTvPositiveBehaviorsCount().setText(studentSelected.getPositiveBehaviorsCount().toString());
            } else {
                studentCell.getTvPositiveBehaviorsCount().setVisibility(View.INVISIBLE);
            }

            if(studentSelected.getNegativeBehaviorsCount() > 0) {
                studentCell.getTvNegativeBehaviorsCount().setVisibility(View.VISIBLE);
                studentCell.getTvNegativeBehaviorsCount().setText(studentSelected.getNegativeBehaviorsCount().toString());
            } else {
                studentCell.getTvNegativeBehaviorsCount().setVisibility(View.INVISIBLE);
            }

            // Icons are removed from the layout (GONE) while counters show. showSelectableCell
            // reads this state as "not visible".
            studentCell.getIvPositiveBehaviorIcon().setVisibility(View.GONE);
            studentCell.getIvNegativeBehaviorIcon().setVisibility(View.GONE);
            studentCell.getTvAllBehaviorsIcon().setVisibility(View.GONE);
        } else {
            studentSelected.setSelected(true);
            showSelectableCell(true, studentCell, studentSelected);
        }
    }

    /**
     * This method shows the student view counters, to be shown
     * in the display mode KEY_DISPLAY_BEHAVIORS_IN_CLASS when
     * the view is being selected in a grid and shown with the
     * student name above the image.
     * @param show if true shows, otherwise hides.
     * @param studentCell the current student cell.
     */
    private void showSelectableCell(boolean show, StudentCell studentCell, Student studentSelected){
        int visibility;
        if(!show){
            visibility = View.INVISIBLE;
        } else {
            visibility = View.VISIBLE;
        }

        //Icons already shown get hidden again
        if(studentCell.getIvPositiveBehaviorIcon().getVisibility() == View.VISIBLE){
            visibility = View.INVISIBLE;
        }

        // When the icons are shown, the counters are hidden so both never show at once. Otherwise
        // nonzero counters reappear.
        if(visibility == View.VISIBLE) {
            studentCell.getTvPositiveBehaviorsCount().setVisibility(View.INVISIBLE);
            studentCell.getTvNegativeBehaviorsCount().setVisibility(View.INVISIBLE);
        } else {
            if(studentSelected.getPositiveBehaviorsCount() > 0) {
                studentCell.getTvPositiveBehaviorsCount().setVisibility(View.VISIBLE);
                studentCell.getTvPositiveBehaviorsCount().setText(studentSelected.getPositiveBehaviorsCount().toString());
            } else {
                studentCell.getTvPositiveBehaviorsCount().setVisibility(View.INVISIBLE);
            }

            if(studentSelected.getNegativeBehaviorsCount() > 0) {
                studentCell.getTvNegativeBehaviorsCount().setVisibility(View.VISIBLE);
                studentCell.getTvNegativeBehaviorsCount().setText(studentSelected.getNegativeBehaviorsCount().toString());
            } else {
                studentCell.getTvNegativeBehaviorsCount().setVisibility(View.INVISIBLE);
            }
        }

        studentCell.getIvPositiveBehaviorIcon().setVisibility(visibility);
        studentCell.getIvNegativeBehaviorIcon().setVisibility(visibility);
        studentCell.getTvAllBehaviorsIcon().setVisibility(visibility);
    }

    /**
     * This method is used to open the Assign Behavior Activity
     * @param studentSelected the student that has been selected
     *                        by the user
     * @param isPositive if it's true the behavior is positive
     *                   otherwise it's negative.
     */
    private void openAssignBehaviorActivity(Student studentSelected, boolean isPositive) {
        // The custom enter and exit animation is used only for the assign screen.
        Bundle bundle = ActivityOptions.makeCustomAnimation(getContext(), R.anim.animation_enter, R.anim.animation_exit).toBundle();
        Intent iAssignBehavior = new Intent(getContext(), AssignBehaviorTypeActivity.class);
        iAssignBehavior.putExtra("KEY_CLASSROOM_DTO", classroom);
        iAssignBehavior.putExtra("student_id", studentSelected.getId());
        // The extra is always set, true or false, so the assign screen can tell positive from
        // negative.
        if(isPositive) {
            iAssignBehavior.putExtra("KEY_SHOW_POSITIVE_BEHAVIORS", true);
        } else {
            iAssignBehavior.putExtra("KEY_SHOW_POSITIVE_BEHAVIORS", false);
        }
        this.context.startActivity(iAssignBehavior, bundle);
    }

    /**
     * This method is used to open the Show Behaviors In Class Activity
     * @param studentSelected the student that has been selected
     *                        by the user
     */
    private void openShowAllBehaviorsActivity(Student studentSelected) {
        Intent iStudents = new Intent(getContext(), ShowBehaviorsInClassActivity.class);
        iStudents.putExtra("KEY_CLASSROOM_DTO", classroom);
        // The student id is passed as an extra, not the Student object. The classroom DTO goes
        // along as a serializable or parcelable extra.
        iStudents.putExtra("student_id", studentSelected.getId());
        this.context.startActivity(iStudents);
    }

    /**
     * Sets the alert behavior and attendance limits
     * @param alertBehaviorCounter
     * @param alertAttendanceCounter
     */
    public void setAlertsValues(int alertBehaviorCounter, int alertAttendanceCounter){
        // The limits are inclusive, so a count equal to a limit raises its alert.
        this.alertBehaviorCounter = alertBehaviorCounter;
        this.alertAttendanceCounter = alertAttendanceCounter;
    }

    /**
     *
     * @return first student demo view
     */
    public View getFirstOnboardingDemoStudentImageView(){
        // This returns null until position 0 has been bound at least once.
        if (firstOnboardingDemoStudentViewRoot==null) return null;
        return firstOnboardingDemoStudentViewRoot.findViewById(R.id.iv_student_image);
    }

    /**
     *
     * @return second student demo view
     */
    public View getSecondOnboardingDemoStudentImageView(){
        // This returns null until position 1 has been bound, which needs at least two students.
        if (secondOnboardingDemoStudentViewRoot==null) return null;
        return secondOnboardingDemoStudentViewRoot.findViewById(R.id.iv_student_image);
    }

    /**
     * Return whole View of second student demo view
     * @return
     */
    public View getSecondOnboardingDemoStudentRootView(){
        return secondOnboardingDemoStudentViewRoot;
    }

    /**
     *
     * @return negative behavior icon of the second student demo view
     */
    public View getOnboardingNegativeBehaviorDemoView(){ return onboardingNegativeBehaviorDemoView; }

    /**
     *
     * @return positive behavior icon of the second student demo view
     */
    public View getOnboardingPositiveBehaviorDemoView(){ return onboardingPositiveBehaviorDemoView; }
}
