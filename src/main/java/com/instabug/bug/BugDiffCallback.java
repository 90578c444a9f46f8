/*
 * Tells the list diffing utility how an old and a new bug list differ. Items are matched by id,
 * and matched items count as unchanged when equals holds. An item whose fields changed under the
 * same id is therefore reported as a change, not as a removal plus an insertion.
 */
package com.instabug.bug;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;

public class BugDiffCallback extends DiffUtil.Callback {
    private final List<BugItem> oldItems;
    private final List<BugItem> newItems;

    public BugDiffCallback(List<BugItem> oldItems, List<BugItem> newItems) {
        this.oldItems = oldItems;
        this.newItems = newItems;
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        return newItems.get(newItemPosition).equals(oldItems.get(oldItemPosition));
    }

    @Override

    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        return oldItems.get(oldItemPosition).getId() == newItems.get(newItemPosition).getId();
    }

    @Override
    public int getNewListSize() {
        return newItems.size();
    }

    @Override
    public int getOldListSize() {
        return oldItems.size();
    }
}
