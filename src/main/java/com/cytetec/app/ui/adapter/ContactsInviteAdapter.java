/*
 * Shows contacts with a photo, a name, comma-joined emails and a checkbox, and lets the user pick
 * contacts to invite and search them by text. items is the list on screen and mFilterList the full
 * list. Both start as the same list, and the filter swaps items for a matching subset or back to
 * the full list. Checked state lives on each Contact and both lists hold the same objects, so it
 * survives a search. Each checkbox change made by the user or by setAllStudentsChecked calls
 * OnInvitedListChanged so the owner can react to the selection.
 */
package com.cytetec.app.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.cytetec.app.R;
import com.cytetec.app.domain.contacts.Contact;
import com.cytetec.app.domain.controllers.communicator.OnItemAdapterClicked;

import java.util.ArrayList;
import java.util.List;

public class ContactsInviteAdapter extends StudentsInviteBaseAdapter<Contact> implements Filterable {

    private final static String TAG = ContactsInviteAdapter.class.getSimpleName();

    /**
     * These are the rows currently displayed, and publishResults replaces this list when a search
     * runs.
     */
    protected List<Contact> items;
    /**
     * This is the full list that each search scans, and it is only assigned in the constructor.
     */
    protected List<Contact> mFilterList;
    protected Context context;
    protected OnItemAdapterClicked<Contact> onItemClicked;
    OnInvitedListChanged onTeacherInvitedListChanged;
    private ValueFilter valueFilter;

    public ContactsInviteAdapter(List<Contact> items,
                                 OnInvitedListChanged onTeacherInvitedListChanged,
                                 OnItemAdapterClicked<Contact> onTeacherClickedListener,
                                 Context context) {
        super(items, onTeacherClickedListener, context);
        this.items = items;
        this.mFilterList = items;
        this.context = context;
        this.onItemClicked = onTeacherClickedListener;
        this.onTeacherInvitedListChanged = onTeacherInvitedListChanged;
    }

    /**
     * Get current items set
     */
    @Override
    public List<Contact> getItems() {
        return items;
    }

    /**
     * Bind item by position
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;

        final Contact item = items.get(viewHolder.getAdapterPosition());
        Uri uri = item.photo;
        // A contact without a photo shows the student_default drawable, and each branch overwrites
        // the image left by a reused holder.
        if (uri == null) {
            Drawable drawable = ResourcesCompat.getDrawable(
                    context.getResources(), R.drawable.student_default, null);
            viewHolder.ivStudentImage.setImageDrawable(drawable);
        } else {
            viewHolder.ivStudentImage.setImageURI(uri);
        }

        viewHolder.tvStudentName.setText(item.displayName);
        // Emails are joined with commas and the trailing comma is removed, so [e1, e2] gives e1,e2
        // and a contact with no emails gets an empty string.
        StringBuilder stringBuilder = new StringBuilder();
        for (String email : item.emails) {
            stringBuilder.append(email);
            stringBuilder.append(",");
        }
        if (stringBuilder.length() > 0) {
            stringBuilder.deleteCharAt(stringBuilder.length() - 1);
        }
        viewHolder.tvStudentClasses.setText(stringBuilder.toString());

        // The old listener is removed before setChecked, so restoring this row's state does not
        // fire a listener tied to a contact this holder showed earlier.
        viewHolder.cbSelectStudent.setOnCheckedChangeListener(null);
        if (item.isChecked()) {
            viewHolder.cbSelectStudent.setChecked(true);
        } else {
            viewHolder.cbSelectStudent.setChecked(false);
        }
        // Every row here is selectable, so the sync error icon is hidden and the checkbox shown,
        // resetting whatever a reused holder had.
        viewHolder.imgViewErrorShouldSyncFirst.setVisibility(View.GONE);
        viewHolder.cbSelectStudent.setVisibility(View.VISIBLE);

        viewHolder.cbSelectStudent.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                item.setChecked(isChecked);
                onTeacherInvitedListChanged.onChanged();
            }
        });
    }

    /**
     * Collects checked contacts from items only, so during a search it returns just the checked
     * contacts that match.
     */
    public List<Contact> getCheckedList() {
        List<Contact> checkedItems = new ArrayList<>();
        for (Contact contact : items)
            if (contact.isChecked())
                checkedItems.add(contact);
        return checkedItems;
    }

    /**
     * Applies to the displayed items only, then notifies the owner once and redraws every row so
     * the checkboxes match.
     */
    public void setAllStudentsChecked(boolean checked) {
        for (Contact contact : items) {
            contact.setChecked(checked);
        }
        onTeacherInvitedListChanged.onChanged();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Return filter object to search entries by string
     */
    @Override
    public Filter getFilter() {
        // One filter is created on first use and reused for later searches.
        if (valueFilter == null) {
            valueFilter = new ValueFilter();
        }
        return valueFilter;
    }

    /**
     * Search filter
     */
    private class ValueFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            // Android runs this on a worker thread and publishResults on the UI thread. Matching
            // is a case-insensitive substring test on the display name, then on each email, so
            // "ann" matches "Joanne". The break stops at the first matching email, so a contact is
            // added only once. A null or empty query returns the full list.
            if (constraint != null && constraint.length() > 0) {
                List<Contact> filterList = new ArrayList<>();
                for (int i = 0; i < mFilterList.size(); i++) {
                    if ((mFilterList.get(i).displayName.toUpperCase())
                            .contains(constraint.toString().toUpperCase())) {
                        filterList.add(mFilterList.get(i));
                    } else {
                        for (String email : mFilterList.get(i).emails) {
                            if ((email.toUpperCase())
                                    .contains(constraint.toString().toUpperCase())) {
                                filterList.add(mFilterList.get(i));
                                break;
                            }
                        }
                    }
                }
                results.count = filterList.size();
                results.values = filterList;
            } else {
                results.count = mFilterList.size();
                results.values = mFilterList;
            }
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // items now points to the result list, which for an empty query is mFilterList itself.
            items = ((List<Contact>) results.values);
            notifyDataSetChanged();
        }
    }

    public interface OnInvitedListChanged {
        void onChanged();
    }
}
