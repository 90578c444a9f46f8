/*
 * Generic base for RecyclerView lists of items of type T. It inflates one shared row layout for
 * every view type and wires a row tap to an optional OnItemAdapterClicked callback, which receives
 * the item and its position. Subclasses supply the content binding. The ViewHolder also takes part
 * in drag and swipe through ItemTouchHelperViewHolder: it tints the row while selected and
 * afterwards restores the colour it was given.
 */
package com.cytetec.app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cytetec.app.R;
import com.cytetec.app.domain.controllers.communicator.OnItemAdapterClicked;
import com.cytetec.app.domain.controllers.communicator.recyclerview.ItemTouchHelperViewHolder;

import java.util.List;

public abstract class RecyclerBaseAdapter<T> extends
        RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final String TAG = RecyclerBaseAdapter.class.getSimpleName();
    protected Context context;
    /**
     * Backing list used both for getItemCount and for looking up the tapped item.
     */
    protected List<T> items;
    protected OnItemAdapterClicked<T> onItemClicked;


    public RecyclerBaseAdapter(List<T> items,
                               OnItemAdapterClicked<T> onItemClicked, Context context) {
        this.items = items;
        this.context = context;
        this.onItemClicked = onItemClicked;
    }

    public List<T> getItems() {
        items.clear();
        return items;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_line_icon_title, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder vh = (ViewHolder) holder;

        // With no callback, rows get no click listener. The listener reads items at the position
        // captured when the row was bound.
        if (onItemClicked != null) {
            vh.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onItemClicked.onItemAdapterClicked(items.get(position), position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder implements ItemTouchHelperViewHolder {
        @BindView(R.id.row_line)
        TextView line;
        @BindView(R.id.row_icon)
        ImageView icon;
        @BindView(R.id.row_tv_title)
        TextView title;
        @BindView(R.id.row_img_overflow)
        ImageView overflow;
        @BindView(R.id.row_frame_layout_img_overflow)
        FrameLayout overflowFrameLayout;
        @BindView(R.id.row_tv_Description)
        TextView description;
        @BindView(R.id.row_tv_date)
        TextView date;

        /**
         * Row colour recorded by setCurrentColor and restored by onItemClear; it stays 0 until it
         * is set.
         */
        private int currentColor;

        public ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }

        public void setCurrentColor(int currentColor) {
            this.currentColor = currentColor;
            itemView.setBackgroundColor(currentColor);
        }

        @Override
        public void onItemSelected() {
            // While a drag or swipe is active the row turns white-gray. The previous colour stays
            // in currentColor for onItemClear.
            itemView.setBackgroundColor(ResourcesCompat.getColor(itemView.getContext().getResources(), R.color.whiteGray, null));
        }

        @Override
        public void onItemClear() {
            itemView.setBackgroundColor(currentColor);
        }
    }

}
