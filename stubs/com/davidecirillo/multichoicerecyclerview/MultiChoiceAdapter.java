// Stand-in for MultiChoiceRecyclerView's MultiChoiceAdapter (com.davidecirillo.multichoicerecyclerview),
// not served here: a RecyclerView.Adapter base that keeps a set of chosen positions. A long press
// on an item chooses it and starts choosing mode; in that mode a tap toggles an item, and the mode
// ends when nothing is chosen. Outside it a tap goes to the listener that
// defaultItemViewClickListener gives for the item. Chosen items are shown activated and dimmed.
package com.davidecirillo.multichoicerecyclerview;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.LinkedHashSet;
import java.util.Set;

public abstract class MultiChoiceAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    private static final float CHOSEN_ALPHA = 0.5f;

    private final Set<Integer> chosen = new LinkedHashSet<>();

    @Override
    public void onBindViewHolder(final VH holder, int position) {
        View item = holder.itemView;
        boolean isChosen = chosen.contains(position);
        item.setActivated(isChosen);
        item.setAlpha(isChosen ? CHOSEN_ALPHA : 1f);

        final View.OnClickListener normalClick = defaultItemViewClickListener(holder, position);
        item.setOnClickListener(v -> {
            int at = holder.getAdapterPosition();
            if (at == RecyclerView.NO_POSITION) return;
            if (!chosen.isEmpty()) {
                toggle(at);
            } else if (normalClick != null) {
                normalClick.onClick(v);
            }
        });
        item.setOnLongClickListener(v -> {
            int at = holder.getAdapterPosition();
            if (at == RecyclerView.NO_POSITION) return false;
            toggle(at);
            return true;
        });
    }

    /** The listener for a tap on the item outside choosing mode; none by default. */
    protected View.OnClickListener defaultItemViewClickListener(VH holder, int position) {
        return null;
    }

    private void toggle(int position) {
        if (!chosen.remove(position)) chosen.add(position);
        notifyItemChanged(position);
    }
}
