/*
 * Lists a grade category's gradable items in a RecyclerView. Each row shows the title, the maximum
 * grade and, depending on the calculation mode, a weight or scale value. Tapping a row passes the
 * item, the current category and its position to the click callback. Tapping the overflow icon
 * opens a popup menu whose choices go to the popup handler. Drag reordering swaps entries in the
 * caller's own list, reports the new order to the list-changed listener and animates the move.
 * When a drag ends, the view holder calls back into the adapter to rebind every row.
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

import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cytetec.app.R;
import com.cytetec.app.domain.controllers.communicator.NotifyDataChanged;
import com.cytetec.app.domain.controllers.communicator.OnItemAdapterGradableItemClicked;
import com.cytetec.app.domain.controllers.communicator.recyclerview.ItemTouchHelperAdapter;
import com.cytetec.app.domain.controllers.communicator.recyclerview.ItemTouchHelperViewHolder;
import com.cytetec.app.domain.controllers.communicator.recyclerview.OnListChangedListener;
import com.cytetec.app.domain.database.orm.model.gradebook.GradableItem;
import com.cytetec.app.domain.database.orm.model.gradebook.GradeCategory;
import com.cytetec.app.domain.popuphandlers.IGradeBookPopUpHandler;
import com.cytetec.app.domain.utill.Calculation;

import java.util.Collections;
import java.util.List;

public class GradableItemsAdapter extends RecyclerView.Adapter<GradableItemsAdapter.ViewHolder> implements ItemTouchHelperAdapter, NotifyDataChanged {
    private static final String TAG = GradableItemsAdapter.class.getSimpleName();
    protected List<GradableItem> items;
    protected Context context;
    protected OnItemAdapterGradableItemClicked<GradableItem> onItemClicked;
    protected GradeCategory gradeCategory;

    private OnListChangedListener<GradableItem> listChangedListener;
    IGradeBookPopUpHandler gradegradeBookPopUpHandler;

    /**
     * Set only in the constructor and never changed, so every row of one adapter is drawn with the
     * same weight layout.
     */
    int calculationMode;
    /**
     * Refers to this adapter itself and is handed to each new ViewHolder, so a holder can request
     * a full rebind when a drag finishes.
     */
    NotifyDataChanged notifyDataChanged;

    public GradableItemsAdapter(List<GradableItem> items, GradeCategory gradeCategory, OnListChangedListener<GradableItem> listChangedListener, OnItemAdapterGradableItemClicked<GradableItem> onClicked, Context context, IGradeBookPopUpHandler gradegradeBookPopUpHandler, int calculationMode) {
        this.items = items;
        this.gradeCategory = gradeCategory;
        this.context = context;
        this.listChangedListener = listChangedListener;
        this.onItemClicked = onClicked;
        this.gradegradeBookPopUpHandler = gradegradeBookPopUpHandler;
        this.calculationMode = calculationMode;
        notifyDataChanged = this;
    }

    /**
     * Sends no notification, so already bound rows keep their text. Both listeners read this field
     * only when tapped, so they pick up the new category straight away.
     */
    public void setGradeCategory(GradeCategory gradeCategory){
        this.gradeCategory = gradeCategory;
    }

    // Empties the backing list before handing it back
    public List<GradableItem> getItems(){
        items.clear();
        return items;
    }



    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent supplies layout params, but attachToRoot is false because RecyclerView
        // attaches the row itself.
        View convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_gradableitem, parent, false);
        ViewHolder vh = new ViewHolder(convertView, notifyDataChanged);
        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        GradableItem gradableItem = items.get(position);


        // 0: weight shown, 1: weight hidden, 2: weight shown as scale
        switch (calculationMode){
            case 2:
                holder.weightPercent.setVisibility(View.INVISIBLE);
                holder.weightTitle.setText(holder.weight.getResources().getString(R.string.scale));
                holder.weight.setText(Calculation.getString(Calculation.format(gradableItem.getWeight())));
                break;
            case 0:
                holder.weightTitle.setText(holder.weight.getResources().getString(R.string.str_weight));
                holder.weight.setText(Calculation.getString(Calculation.format(gradableItem.getWeight())));
                break;
            case 1:
                // Visibility is only ever set to INVISIBLE here and never restored. Because
                // calculationMode is fixed per adapter, every recycled row still gets the same
                // treatment.
                holder.weightPercent.setVisibility(View.INVISIBLE);
                holder.weightTitle.setVisibility(View.INVISIBLE);
                holder.weight.setVisibility(View.INVISIBLE);
                break;
            default:
                break;
        }

        holder.title.setText(gradableItem.getTitle());
        holder.maxGrade.setText(String.valueOf(gradableItem.getMaximumGrade()));

        // The listeners read the row's current adapter position, so after a drag they still act
        // on the item the row shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               int current = holder.getAdapterPosition();
               if (current != RecyclerView.NO_POSITION) {
                   onItemClicked.onItemAdapterClicked(items.get(current), gradeCategory, current);
               }
            }
        });

        holder.overflow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int current = holder.getAdapterPosition();
                if (current != RecyclerView.NO_POSITION) {
                    // Both the position and the category are read at tap time, so the menu works
                    // on the row's current item and the adapter's current category.
                    createPopupMenu(current, gradeCategory, v);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    private void createPopupMenu(final int position, final GradeCategory gradeCategory, View v) {

        // A new menu is built on each overflow tap. The item is looked up when the menu opens, so
        // the handler gets the item that held that position at that moment, even if the list
        // changes while the menu is showing.
        PopupMenu popup = new PopupMenu(context, v);
        MenuInflater inflater = popup.getMenuInflater();
        inflater.inflate(R.menu.menu_behavior_floating_popup, popup.getMenu());
        final GradableItem gradableItem = items.get(position);
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                gradegradeBookPopUpHandler.handleMenuItemClick(item, gradeCategory, gradableItem);
                // Returning true tells PopupMenu the click was consumed.
                return true;
            }
        });
        popup.show();
    }


    /**
     * Collections.swap exchanges only the two given positions. A drag taken one step at a time
     * still ends in the right order: moving from 0 to 2 as 0→1 and then 1→2 turns [A,B,C] into
     * [B,A,C] and then [B,C,A]. After each swap the listener receives the same list object, and
     * notifyItemMoved animates the row without a full rebind.
     */
    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        GradableItem prev = items.get(fromPosition);
        GradableItem next = items.get(toPosition);

        Collections.swap(items, fromPosition, toPosition);
        listChangedListener.onNoteListChanged(items);
        notifyItemMoved(fromPosition, toPosition);
        return true;
    }

    @Override
    public void onItemDismiss(int position) {
        // Leaves the list and the display untouched and only logs the position.
        Log.i(TAG, "" + position);
    }

    @Override
    public void notifyDataChanged() {
        // Reached through a ViewHolder's onItemClear, so when a drag ends every visible row is
        // rebound from the reordered list.
        notifyDataSetChanged();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder implements ItemTouchHelperViewHolder {

        @Nullable
        @BindView(R.id.cell_gradableitem_textview_title)
        TextView title;

        @Nullable
        @BindView(R.id.cell_gradableitem_textview_max_grade_details)
        TextView maxGrade;

        @Nullable
        @BindView(R.id.cell_gradableitem_textview_weight)
        TextView weightTitle;

        @Nullable
        @BindView(R.id.cell_gradableitem_textview_weight_percent)
        TextView weightPercent;

        @Nullable
        @BindView(R.id.cell_gradableitem_textview_weight_details)
        TextView weight;

        @Nullable
        @BindView(R.id.row_img_overflow)
        ImageView overflow;

        @Nullable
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
            // Shows the row as picked up by tinting it whiteGray.
            itemView.setBackgroundColor(ResourcesCompat.getColor(itemView.getContext().getResources(), R.color.whiteGray, null));
        }

        @Override
        public void onItemClear() {
            // Asks the adapter for a full refresh, then returns the row background to white.
            notifyDataChanged.notifyDataChanged();
            itemView.setBackgroundColor(ResourcesCompat.getColor(itemView.getContext().getResources(), R.color.white, null));
        }
    }
}
