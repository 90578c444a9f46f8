/*
 * Shows a list of students as a plain RecyclerView grid of cell_student cells and reports each tap
 * through an OnItemAdapterClicked callback with the student and its position. Binding formats the
 * name by sort mode, fills the behavior counts only in the behaviors-in-class display mode, and
 * sets the photo. Selected rows are tracked by position in a map, and getSelectedStudents resolves
 * them against items. setSortMode must be called before rows are bound, because mSortMode starts
 * null and is read on each bind.
 */
package com.cytetec.app.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cytetec.app.R;
import com.cytetec.app.domain.controllers.communicator.OnItemAdapterClicked;
import com.cytetec.app.domain.database.orm.model.student.Student;
import com.cytetec.app.domain.popuphandlers.IStudentPopUpHandler;
import com.cytetec.app.domain.utill.Constants;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

public class StudentGridRecyclerAdapter extends RecyclerView.Adapter<StudentGridRecyclerAdapter.StudentViewHolder> {

    private Context                        mContext;
    private ArrayList<Student>              mSelectedStudents;
    /**
     * Selection keyed by adapter position; keys are not shifted when items changes, so they refer
     * to the list as it was when they were set.
     */
    private HashMap<Integer, Boolean>       mSelection          = new HashMap<>();
    View.OnClickListener                    onClickListener;
    private IStudentPopUpHandler            mStudentPopUpHandler;
    String                                  mDisplayMode;
    String                                  mSortMode;
    /**
     * Backing list, held by reference; edits made through the list returned by getmStudents change
     * what the grid shows once it is rebound.
     */
    protected List<Student>                  items;
    protected Context context;
    /**
     * Receives every row tap, so it must be non-null before any row is clicked.
     */
    protected OnItemAdapterClicked<Student>  onItemClicked;
     /*
     **********************************************************************************************************
     ************************************** Constructor & Initialisers ****************************************
     **********************************************************************************************************
 */

    public StudentGridRecyclerAdapter(List<Student> items, OnItemAdapterClicked<Student> onItemClicked, Context context) {
        this.items = items;
        this.context = context;
        this.onItemClicked = onItemClicked;
        // Default display mode; the behaviors-in-class value also changes which menu
        // createPopupMenu inflates.
        mDisplayMode = Constants.KEY_DISPLAY_ALL_STUDENTS;
    }

    public List<Student> getmStudents()                             { return items; }
    /**
     * Replaces the list without any notify call, so the caller must refresh the adapter; existing
     * selection keys still point at the old positions.
     */
    public void setmStudents(ArrayList<Student> students)    { items = students;}
    public void setDisplayMode(String displayMode)      { this.mDisplayMode = displayMode;  }
    public void setSortMode(String sortMode)            { mSortMode = sortMode;              }

    @Override
    public StudentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_student, parent, false);
        StudentViewHolder studentViewHolder = new StudentViewHolder(view);
        return studentViewHolder;
    }

    @Override
    public void onBindViewHolder(StudentViewHolder holder, final int position) {
        Student student = items.get(position);
        // Case is ignored; for first name A and last name B, "sort_last" shows "B A" and any other
        // mode shows "A B".
        if (mSortMode.equalsIgnoreCase("sort_last")) {
            holder.tvFirstName.setText(student.getLastName() + " " + student.getFirstName());
        }
        else  {
            holder.tvFirstName.setText(student.getFirstName() + " " + student.getLastName());
        }
        // Counts are written only in this mode; otherwise the labels keep whatever the layout or
        // the cell's previous bind left there.
        if (mDisplayMode.equalsIgnoreCase(Constants.KEY_DISPLAY_BEHAVIORS_IN_CLASS)) {
            holder.tvPositiveBehaviorsCount.setText(student.getPositiveBehaviorsCount().toString());
            holder.tvNegativeBehaviorsCount.setText(student.getNegativeBehaviorsCount().toString());
        }
        Bitmap photo = student.getImage();
        // With no photo the image is cleared, so a recycled cell shows no previous image.
        holder.ivStudentImage.setImageBitmap(photo);
        // A fresh listener is set on every bind and replaces the one from the cell's previous row.
        // It captures the bind-time position but reads items at click time, so rows must be
        // rebound after items changes for a tap to reach the right student.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClicked.onItemAdapterClicked(items.get(position),position);
            }
        });
    }

    @Override
    public long getItemId(int position) { return items.get(position).getId(); }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class StudentViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_student_name)     TextView    tvFirstName;
        @BindView(R.id.tvStudentPositiveBehaviorsCount) TextView    tvPositiveBehaviorsCount;
        @BindView(R.id.tvStudentNegativeBaheviorsCount) TextView    tvNegativeBehaviorsCount;
        @BindView(R.id.iv_student_image)    ImageView   ivStudentImage;

        public StudentViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }




    private void createPopupMenu(final int position, View view) {
        PopupMenu popupMenu = new PopupMenu(mContext, view);
        // The menu follows the display mode. Behaviors mode gets the behavior menu. All-students
        // mode hides un-assign. Students-in-class mode keeps only un-assign of the three toggled
        // items. Any other mode shows the student menu unchanged.
        if (mDisplayMode.equalsIgnoreCase(Constants.KEY_DISPLAY_BEHAVIORS_IN_CLASS)) {
            popupMenu.getMenuInflater().inflate(R.menu.menu_behavior_popup, popupMenu.getMenu());
        }
        else {
            popupMenu.getMenuInflater().inflate(R.menu.menu_student_popup, popupMenu.getMenu());
            if (mDisplayMode.equalsIgnoreCase(Constants.KEY_DISPLAY_ALL_STUDENTS))  popupMenu.getMenu().findItem(R.id.action_un_assign_student_to_class).setVisible(false);
            else if (mDisplayMode.equalsIgnoreCase(Constants.KEY_DISPLAY_STUDENTS_IN_CLASS))    {
                popupMenu.getMenu().findItem(R.id.action_un_assign_student_to_class).setVisible(true);
                popupMenu.getMenu().findItem(R.id.action_delete_student).setVisible(false);
                popupMenu.getMenu().findItem(R.id.action_assign_student_to_class).setVisible(false);
            }
        }
        // Resolved when the menu opens, so a later change to items does not redirect the action to
        // another student.
        final Student studentSelected = items.get(position);
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Needs setStudentPopUpHandler to have been called first; true tells the popup the
                // click was consumed.
                mStudentPopUpHandler.handleMenuItemClick(item, studentSelected);
                return true;
            }
        });
        popupMenu.show();
    }

    public void setNewSelection(int position, boolean value) {
        // A false value still leaves the key in place, and the key-only readers below treat it as
        // selected, so unselect through removeSelection or clearSelection. notifyDataSetChanged
        // rebinds every row.
        mSelection.put(position, value);
        notifyDataSetChanged();
    }

    public boolean isPositionChecked(int position) {
        Boolean result = mSelection.get(position);
        // Absent positions count as unchecked, which avoids unboxing a null Boolean.
        return result == null ? false : result;
    }

    public Set<Integer> getCurrentCheckedPosition() {
        // This is the live key view of the current map; once clearSelection assigns a new map, a
        // set returned earlier no longer changes.
        return mSelection.keySet();
    }

    public void removeSelection(int position) {
        mSelection.remove(position);
        notifyDataSetChanged();
    }

    public void clearSelection() {
        mSelection = new HashMap<>();
        notifyDataSetChanged();
    }

    public ArrayList<Student> getSelectedStudents() {
        mSelectedStudents = new ArrayList<>();
        // Order follows HashMap iteration rather than tap order; a position at or past
        // items.size() throws IndexOutOfBoundsException.
        for (int position : mSelection.keySet()) {
            mSelectedStudents.add(items.get(position));
        }
        return mSelectedStudents;
    }

    public void setStudentPopUpHandler(IStudentPopUpHandler studentPopUpHandler)   { mStudentPopUpHandler = studentPopUpHandler; }

}
