/*
 * Binds student rows for an invite list, dims students who have no access code, tracks which
 * students the user ticks in a separate checked list, and filters the shown rows by a search
 * string. onBindViewHolder fills the views that the base class's ViewHolder binds. It restores the
 * checkbox from the student's own checked flag before attaching a listener, and it reports each
 * toggle through OnInvitedListChanged. The filter searches mFilterList, which is the list given to
 * the constructor. publishResults then swaps the items field to the matched list and redraws, so
 * getItems, getItemCount and binding all follow the current filter result.
 */
package com.cytetec.app.ui.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.cytetec.app.R;
import com.cytetec.app.domain.controllers.communicator.OnItemAdapterClicked;
import com.cytetec.app.domain.model.StudentClassList;
import com.cytetec.app.domain.utill.UIUtilities;

import java.util.ArrayList;
import java.util.List;

/**
 * This class keeps its own items field, which hides the base class field of the same name, so
 * filtering changes only this class's copy.
 */
public class StudentsInviteAdapter extends StudentsInviteBaseAdapter<StudentClassList> implements Filterable {

    private static final String TAG = StudentsInviteAdapter.class.getSimpleName();
    protected Context context;
    protected List<StudentClassList> items;
    /**
     * Holds the students the user has ticked, in the order they were ticked. It starts empty and
     * can be replaced as a whole through setCheckedList.
     */
    protected List<StudentClassList> checkedList;
    /**
     * Called after every checkbox toggle, once checkedList has been updated. It must be non-null,
     * or each toggle throws a NullPointerException.
     */
    OnInvitedListChanged onInvitedListChanged;
    protected OnItemAdapterClicked<StudentClassList> onItemClicked;


    /**
     * Passes no data, so a listener that needs the current selection has to ask the adapter, for
     * example through getCheckedList.
     */
    public interface OnInvitedListChanged {
        void onChanged();
    }



    /**
     * The same list instance is stored as items and as mFilterList. Until a filter runs, the shown
     * rows and the unfiltered source are one list, and an empty search sets items back to that
     * instance.
     */
    public StudentsInviteAdapter(List<StudentClassList> items, OnItemAdapterClicked<StudentClassList> onItemClicked, OnInvitedListChanged onInvitedListChanged, Context context) {
        super(items, onItemClicked, context);
        this.items = items;
        this.mFilterList = items;
        this.context = context;
        this.onItemClicked = onItemClicked;
        this.onInvitedListChanged = onInvitedListChanged;
        this.checkedList = new ArrayList<>();
    }

    /**
     * Returns the list currently shown. After a search this is the matched subset, not the
     * constructor's list.
     */
    @Override
    public List<StudentClassList> getItems(){
        return items;
    }


    /**
     * This method will set the relevant data to the views
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int i) {
        // The cast depends on the base onCreateViewHolder creating every holder as this ViewHolder
        // type.
        final ViewHolder viewHolder = (ViewHolder) holder;

        /**
         * Get the relevant student data using the adapter position
         */
        final StudentClassList student = items.get(viewHolder.getAdapterPosition());
        /**
         * Get the student image
         */
        Bitmap studentImage = student.getImage();
        /**
         *
         * If the student image is not null and is not studentDefault image OLD version then,
         * set the student downloaded image to the imageview, otherwise set the student default
         * image loaded from drawable(student_default.png)
         *
         */
        if (studentImage != null && !UIUtilities.isOldDefaultStudentImage(context, student.getPhoto())) {
            viewHolder.ivStudentImage.setImageBitmap(studentImage);
        } else {
            viewHolder.ivStudentImage.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), R.drawable.student_default, null));
        }

        /*Student Names*/
        viewHolder.tvStudentName.setText(student.getClassStudentStudentFirstName() + " " + student.getClassStudentStudentLastName());

        /*Class titles*/
        viewHolder.tvStudentClasses.setText(student.getClassStudentClassTitle().isEmpty() ? viewHolder.tvStudentClasses.getContext().getString(R.string.str_not_assigned) : student.getClassStudentClassTitle());

        // The old listener is removed before setChecked. Otherwise restoring a recycled row would
        // fire the previous student's listener and change that student's flag and checkedList.
        viewHolder.cbSelectStudent.setOnCheckedChangeListener(null);

        // The checkbox copies the checked flag stored on the model object, so a tick survives both
        // row recycling and filtering.
        if(student.isChecked()) {
            viewHolder.cbSelectStudent.setChecked(true);
        } else {
            viewHolder.cbSelectStudent.setChecked(false);
        }
        /**
         * Dim students without an access code and show the sync warning,
         * otherwise set the proper UI stuff (alpha etc)
         *
         */
        if(student.getClassStudentAccessCode() != null && !student.getClassStudentAccessCode().isEmpty()) {
            // Null and empty access codes are treated the same. Selectable rows use 255 and 1.0f,
            // which is full opacity, while the else branch dims the image to 100 of 255 and the
            // text to 0.5f.
            viewHolder.ivStudentImage.setImageAlpha(255);
            viewHolder.tvStudentName.setAlpha(1.0f);
            viewHolder.tvStudentClasses.setAlpha(1.0f);
            viewHolder.imgViewErrorShouldSyncFirst.setVisibility(View.GONE);
            viewHolder.cbSelectStudent.setVisibility(View.VISIBLE);
        } else {
            viewHolder.ivStudentImage.setImageAlpha(100);
            viewHolder.tvStudentName.setAlpha(0.5f);
            viewHolder.tvStudentClasses.setAlpha(0.5f);
            // INVISIBLE hides the checkbox but keeps its space in the row, so a student without an
            // access code cannot be ticked from this row.
            viewHolder.cbSelectStudent.setVisibility(View.INVISIBLE);
            viewHolder.imgViewErrorShouldSyncFirst.setVisibility(View.VISIBLE);
        }

        // On each toggle the model flag is set first, then checkedList is updated, then the
        // listener is notified. Unticking removes the student only when it is already in the list;
        // every other case adds it, so ticking a student who is not listed appends that student.
        // contains and remove compare with StudentClassList.equals.
        viewHolder.cbSelectStudent.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                student.setChecked(isChecked);
                if(checkedList.contains(student) && !isChecked) {
                    checkedList.remove(student);
                } else {
                    checkedList.add(student);
                }
                onInvitedListChanged.onChanged();
            }
        });


        // The warning icon is visible only for students without an access code, and tapping it
        // explains that a sync is needed. The dialog is built with the adapter's context, so that
        // context must be able to show a dialog, such as an Activity.
        viewHolder.imgViewErrorShouldSyncFirst.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new AlertDialog.Builder(StudentsInviteAdapter.this.context)
                        .setTitle(v.getContext().getString(R.string.invite))
                        .setMessage(v.getContext().getString(R.string.str_need_to_sync_first))
                        .setPositiveButton(v.getContext().getString(R.string.dimiss), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).show();
            }
        });

    }

    /**
     * Returns the field itself, not a copy, so callers see later toggles.
     */
    public List<StudentClassList> getCheckedList() {
        return checkedList;
    }

    /**
     * Changes only the list that later toggles write to. It neither updates any student's checked
     * flag nor redraws the rows.
     */
    public void setCheckedList(List<StudentClassList> checkedList) {
        this.checkedList = checkedList;
    }

    @Override
    public int getItemCount() {
        // Counts the list currently shown, which may be filtered.
        return items.size();
    }

    // Here we show the Filtering
    protected List<StudentClassList> mFilterList;
    /**
     * Created on the first getFilter call and reused after that, so every search goes through one
     * Filter instance.
     */
    private ValueFilter valueFilter;

    @Override
    public Filter getFilter() {
        if (valueFilter == null) {
            valueFilter = new ValueFilter();
        }
        return valueFilter;
    }

    //Invoked in a worker thread to filter the data according to the constraint.
    private class ValueFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            // A null or empty query returns mFilterList itself, which shows every student again.
            if (constraint != null && constraint.length() > 0) {
                List<StudentClassList> filterList = new ArrayList<>();
                // The match is a case-insensitive substring test on first name, then last name,
                // then class title. The else-if chain stops at the first hit, so each student is
                // added at most once: query "an" matches first name "Daniel", and that student is
                // not tested against the other fields. All three getters must return non-null
                // values, or the search throws.
                for (int i = 0; i < mFilterList.size(); i++) {
                    if ((mFilterList.get(i).getClassStudentStudentFirstName().toUpperCase())
                            .contains(constraint.toString().toUpperCase())) {
                        filterList.add(mFilterList.get(i));

                    } else if ((mFilterList.get(i).getClassStudentStudentLastName().toUpperCase())
                            .contains(constraint.toString().toUpperCase())) {
                        filterList.add(mFilterList.get(i));
                    } else if ((mFilterList.get(i).getClassStudentClassTitle().toUpperCase())
                            .contains(constraint.toString().toUpperCase())) {
                        filterList.add(mFilterList.get(i));
                    }
                }
                // The matches go into a new list, so a search never changes mFilterList.
                results.count = filterList.size();
                results.values = filterList;
            } else {
                results.count = mFilterList.size();
                results.values = mFilterList;
            }
            return results;

        }

        //Invoked in the UI thread to publish the filtering results in the user interface
        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Replaces items with the matched list, or with mFilterList for an empty query, and
            // redraws every row. Checked flags live on the student objects, so ticks remain after
            // a search.
            items = (List<StudentClassList>) results.values;
            notifyDataSetChanged();
        }
    }
}
