/*
 * Lists grade categories in a RecyclerView, each row showing the category title and its percentage
 * followed by a % sign. Tapping a row goes to the click callback. Tapping the overflow icon opens
 * a popup whose choice goes to the popup handler together with the category. Drag reordering swaps
 * entries in the caller's list and reports the new order to the list-changed listener. At the end
 * of a drag the view holder asks the adapter, through its NotifyDataChanged reference, to rebind
 * all rows.
 */
package com.cytetec.app.ui.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cytetec.app.R;
import com.cytetec.app.domain.controllers.communicator.NotifyDataChanged;
import com.cytetec.app.domain.controllers.communicator.OnItemAdapterClicked;
import com.cytetec.app.domain.controllers.communicator.recyclerview.ItemTouchHelperAdapter;
import com.cytetec.app.domain.controllers.communicator.recyclerview.ItemTouchHelperViewHolder;
import com.cytetec.app.domain.controllers.communicator.recyclerview.OnListChangedListener;
import com.cytetec.app.domain.database.orm.model.gradebook.GradeCategory;
import com.cytetec.app.domain.popuphandlers.IGradeBookPopUpHandler;
import com.cytetec.app.domain.utill.Calculation;

import java.util.Collections;
import java.util.List;

public class GradeCategoriesAdapter extends RecyclerView.Adapter<GradeCategoriesAdapter.ViewHolder> implements ItemTouchHelperAdapter, NotifyDataChanged {

    private static final String TAG = GradeCategoriesAdapter.class.getSimpleName();
    protected List<GradeCategory> items;
    protected Context context;
    protected OnItemAdapterClicked<GradeCategory> onItemClicked;

    private OnListChangedListener<GradeCategory> listChangedListener;

    IGradeBookPopUpHandler gradeCategoryPopUpHandler;
    /**
     * Refers to this adapter and is passed to each ViewHolder, so a finished drag can trigger
     * notifyDataSetChanged.
     */
    NotifyDataChanged notifyDataChanged;


    public GradeCategoriesAdapter(List<GradeCategory> items, OnListChangedListener<GradeCategory> listChangedListener, OnItemAdapterClicked<GradeCategory> onClicked, Context context, IGradeBookPopUpHandler gradeCategoryPopUpHandler) {
        this.items = items;
        this.context = context;
        this.onItemClicked = onClicked;
        this.listChangedListener = listChangedListener;
        this.gradeCategoryPopUpHandler = gradeCategoryPopUpHandler;
        notifyDataChanged = this;
    }

    // Empties the backing list before handing it back
    public List<GradeCategory> getItems(){
        items.clear();
        return items;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_gradecategory, parent, false);
        ViewHolder vh = new ViewHolder(convertView, notifyDataChanged);
        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final GradeCategory gradeCategory = items.get(position);
        holder.tvTitle.setText(gradeCategory.getTitle());
        // The percent is formatted by Calculation and then gets a literal % appended, so a value
        // that formats as 25 is shown as 25%.
        holder.tvDescription.setText(Calculation.getString(Calculation.format(gradeCategory.getPercent())) + "%");

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The category and position are fixed when the row is bound. They match the list
                // again after the full rebind that onItemClear triggers at the end of a drag.
                onItemClicked.onItemAdapterClicked(gradeCategory, position);
            }
        });

        holder.overflow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The menu works on the row's current adapter position, which follows drags.
                int current = holder.getAdapterPosition();
                if (current != RecyclerView.NO_POSITION) {
                    createPopupMenu(current, v);
                }
            }
        });
    }

    private void createPopupMenu(final int position, View v) {

        PopupMenu popup = new PopupMenu(context, v);
        MenuInflater inflater = popup.getMenuInflater();
        inflater.inflate(R.menu.menu_behavior_floating_popup, popup.getMenu());
        // The category is resolved when the menu opens, so the handler acts on the row the user
        // tapped, even if the list changes while the menu is visible.
        final GradeCategory attendanceTypeSelected = items.get(position);
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                gradeCategoryPopUpHandler.handleMenuItemClick(item, attendanceTypeSelected);
                // Returning true marks the menu click as handled.
                return true;
            }
        });
        popup.show();
    }


    @Override
    public int getItemCount() {
        return items.size();
    }


    /**
     * Exchanges just the two given entries. For example, moving [A,B,C,D] from 3 to 2 gives
     * [A,B,D,C]. The listener then sees the updated list, and notifyItemMoved animates only that
     * pair.
     */
    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        GradeCategory prev = items.get(fromPosition);
        GradeCategory next = items.get(toPosition);

        Collections.swap(items, fromPosition, toPosition);
        listChangedListener.onNoteListChanged(items);
        notifyItemMoved(fromPosition, toPosition);
        return true;
    }

    @Override
    public void onItemDismiss(int position) {
        // Only logs the position and removes nothing.
        Log.i(TAG, "" + position);
    }

    @Override
    public void notifyDataChanged() {
        // Rebinds every row, which refreshes the position and category each row-tap listener
        // holds.
        notifyDataSetChanged();
    }

    /**
     * Holds one category row's views. Their bindings are required, so a layout missing one fails
     * when the holder is created. The holder also recolours the row during a drag.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder implements ItemTouchHelperViewHolder  {

        @BindView(R.id.cell_gradecategory_textview_title)
        TextView tvTitle;
        @BindView(R.id.cell_gradecategory_textview_description)
        TextView tvDescription;

        @BindView(R.id.row_img_overflow)
        ImageView overflow;

        @BindView(R.id.row_frame_layout_img_overflow)
        FrameLayout overflowFrameLayout;

        NotifyDataChanged notifyDataChanged;
        public ViewHolder(View itemView, NotifyDataChanged notifyDataChanged) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.notifyDataChanged = notifyDataChanged;
        }

        @Override
        public void onItemSelected() {
            // Tints the row whiteGray while it is picked up.
            itemView.setBackgroundColor(ResourcesCompat.getColor(itemView.getContext().getResources(), R.color.whiteGray, null));
        }

        @Override
        public void onItemClear() {
            // Asks for a full rebind first, then resets the background to white.
            notifyDataChanged.notifyDataChanged();
            itemView.setBackgroundColor(ResourcesCompat.getColor(itemView.getContext().getResources(), R.color.white, null));
        }
    }
}
