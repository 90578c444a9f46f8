/*
 * Feeds a list of students into a multi-choice RecyclerView grid, one cell_student cell per
 * student. Each bind writes the name in the order chosen by the sort mode, fills the behavior
 * counts only in the behaviors-in-class display mode, and sets the photo. Row clicks go to the
 * single listener given at construction. Selected rows live in a position-keyed map that
 * getSelectedStudents turns back into Student objects. setSortMode must be called before the first
 * bind, since mSortMode starts null and is read on every bind.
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

import com.davidecirillo.multichoicerecyclerview.MultiChoiceAdapter;
import com.cytetec.app.R;
import com.cytetec.app.domain.database.orm.model.student.Student;
import com.cytetec.app.domain.popuphandlers.IStudentPopUpHandler;
import com.cytetec.app.domain.utill.Constants;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

public class StudentGridMultiAdapter extends MultiChoiceAdapter<StudentGridMultiAdapter.StudentViewHolder> {

    private Context                         mContext;
    private List<Student>                   mStudents;
    /**
     * Selected rows keyed by adapter position, not by student, so the keys go stale if mStudents
     * is reordered or replaced while entries remain.
     */
    private HashMap<Integer, Boolean>       mSelection          = new HashMap<>();
    /**
     * Rebuilt from scratch on every getSelectedStudents call, so a list returned earlier does not
     * change afterwards.
     */
    private List<Student>                   mSelectedStudents;
    View.OnClickListener                    onClickListener;
    private IStudentPopUpHandler            mStudentPopUpHandler;
    /**
     * Starts as KEY_DISPLAY_ALL_STUDENTS; the behaviors-in-class value switches both the count
     * labels and the popup menu.
     */
    String mDisplayMode;
    String mSortMode;

    public StudentGridMultiAdapter(Context context, List<Student> students, View.OnClickListener onClickListener) {
        mContext = context;
        this.onClickListener = onClickListener;
        mStudents = students;
        mDisplayMode = Constants.KEY_DISPLAY_ALL_STUDENTS;
    }

    public List<Student> getmStudents() { return mStudents; }

    /**
     * Only swaps the reference and makes no notify call, so the caller must refresh the adapter
     * and deal with selection keys that still point at old positions.
     */
    public void setmStudents(List<Student> students)    { mStudents = students; }

    public void setDisplayMode(String displayMode)      { this.mDisplayMode = displayMode;  }

    public void setSortMode(String sortMode)            { mSortMode = sortMode;              }

    @Override
    public long getItemId(int position) { return mStudents.get(position).getId(); }

    @Override
    public int getItemCount() {
        return mStudents.size();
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

    @Override
    public StudentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_student, parent, false);
        StudentViewHolder studentViewHolder = new StudentViewHolder(view);
        return studentViewHolder;
    }

    @Override
    public void onBindViewHolder(StudentViewHolder holder, final int position) {
        // The base class binding runs first, so MultiChoiceAdapter applies its own per-row
        // handling before the cell content is filled.
        super.onBindViewHolder(holder, position);
        Student student = mStudents.get(position);
        // Case is ignored; for first name A and last name B, "sort_last" shows "B A" and every
        // other mode shows "A B".
        if (mSortMode.equalsIgnoreCase("sort_last")) {
            holder.tvFirstName.setText(student.getLastName() + " " + student.getFirstName());
        }
        else  {
            holder.tvFirstName.setText(student.getFirstName() + " " + student.getLastName());
        }
        // In other display modes this bind leaves the count labels untouched.
        if (mDisplayMode.equalsIgnoreCase(Constants.KEY_DISPLAY_BEHAVIORS_IN_CLASS)) {
            holder.tvPositiveBehaviorsCount.setText(student.getPositiveBehaviorsCount().toString());
            holder.tvNegativeBehaviorsCount.setText(student.getNegativeBehaviorsCount().toString());
        }
        Bitmap photo = student.getImage();
        // With no photo the image is cleared, so a recycled cell shows no previous image.
        holder.ivStudentImage.setImageBitmap(photo);
    }


    private void createPopupMenu(final int position, View view) {
        PopupMenu popupMenu = new PopupMenu(mContext, view);
        // Behaviors mode gets its own menu. Otherwise the student menu is used: all-students mode
        // hides un-assign, students-in-class mode shows un-assign and hides delete and assign, and
        // any other mode keeps the menu as inflated.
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
        // The student is fetched when the menu opens, so the chosen action applies to that student
        // even if the list changes before an item is picked.
        final Student studentSelected = mStudents.get(position);
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // mStudentPopUpHandler must already be set through setStudentPopUpHandler;
                // returning true marks the click as handled.
                mStudentPopUpHandler.handleMenuItemClick(item, studentSelected);
                return true;
            }
        });
        popupMenu.show();
    }

    public void setNewSelection(int position, boolean value) {
        // Storing false still keeps the key, and getCurrentCheckedPosition and getSelectedStudents
        // read only keys, so only removeSelection or clearSelection unselect a position. Each
        // change rebinds every row.
        mSelection.put(position, value);
        notifyDataSetChanged();
    }

    public boolean isPositionChecked(int position) {
        // A position with no entry reads as unchecked; the null check avoids unboxing a null
        // Boolean.
        Boolean result = mSelection.get(position);
        return result == null ? false : result;
    }

    public Set<Integer> getCurrentCheckedPosition() {
        // Returns the map's live key view; because clearSelection assigns a new map, a set
        // returned earlier stops following later changes.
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

    public List<Student> getSelectedStudents() {
        mSelectedStudents = new ArrayList<>();
        // Order follows HashMap iteration, not the order rows were selected; a key at or beyond
        // mStudents.size() makes get throw.
        for (int position : mSelection.keySet()) {
            mSelectedStudents.add(mStudents.get(position));
        }
        return mSelectedStudents;
    }

    public void setStudentPopUpHandler(IStudentPopUpHandler studentPopUpHandler)   { mStudentPopUpHandler = studentPopUpHandler; }


    @Override
    protected View.OnClickListener defaultItemViewClickListener(StudentViewHolder holder, int position) {
        return onClickListener;
    }
}
