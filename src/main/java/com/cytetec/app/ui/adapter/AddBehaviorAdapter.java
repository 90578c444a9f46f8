/*
 * Shows the behavior types from a BehaviorTypeAvailableItems as RecyclerView rows, each with a
 * label, an icon and a colored selection marker. A row's background turns whiteGray when the
 * available items mark its type dimmed. Tapping a row moves the single selection index to it,
 * redraws the old and new rows and passes the tapped type to the click callback.
 * setSelectedBehaviorId lets the caller preset the selected row by type id.
 */
package com.cytetec.app.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cytetec.app.R;
import com.cytetec.app.domain.controllers.communicator.OnItemAdapterClicked;
import com.cytetec.app.domain.database.orm.model.behavior.BehaviorType;
import com.cytetec.app.domain.model.UserTypeModel;
import com.cytetec.app.domain.purches.BehaviorTypeAvailableItems;
import com.cytetec.app.domain.utill.UIUtilities;
import com.cytetec.app.domain.utill.Utils;

import java.util.List;

public class AddBehaviorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<BehaviorType> items;
    private OnItemAdapterClicked<BehaviorType> onItemClicked;
    private long selectedBehaviorId = -1;

    private BehaviorTypeAvailableItems availableItems;
    /**
     * Position of the highlighted row; -1 means none, which matches no position in
     * onBindViewHolder.
     */
    private int selectedIndex = -1;
    private int whiteGray;
    private int green;
    private UserTypeModel model;

    public AddBehaviorAdapter(Context context, BehaviorTypeAvailableItems availableItems, OnItemAdapterClicked<BehaviorType> onItemClicked, UserTypeModel model) {
        this.items = availableItems.getTypes();
        this.context = context;
        this.onItemClicked = onItemClicked;
        this.availableItems = availableItems;
        this.model = model;
        // Both colors are resolved once here rather than on every bind; whiteGray fills dimmed
        // rows and green marks a selected positive type.
        whiteGray = ResourcesCompat.getColor(context.getResources(), R.color.whiteGray, null);
        green = ResourcesCompat.getColor(context.getResources(), R.color.colorPrimary, null);
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.title)
        TextView title;

        @BindView(R.id.icon)
        ImageView icon;

        @BindView(R.id.selected)
        ImageView selected;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;

        final BehaviorType type = items.get(position);

        viewHolder.title.setText(Utils.getType(context, type, model));
        viewHolder.icon.setVisibility(View.VISIBLE);
        viewHolder.icon.setImageBitmap(UIUtilities.getBehaviorIcon(context,type.getIconPath()));

        // Rows are recycled, so the marker background is reset to transparent on every bind before
        // the selected row may get a color; otherwise a reused view would keep another row's
        // color.
        viewHolder.selected.setBackgroundColor(Color.TRANSPARENT);
        if (position == selectedIndex) {
            // The marker is shown only if the type can be assigned, and it is green for positive
            // types and red for the rest.
            if (availableItems.canAssign((int) type.getId())) {
                viewHolder.selected.setVisibility(View.VISIBLE);
                viewHolder.selected.setBackgroundColor(type.isPositive() ? green : Color.RED);
            }

        }
        // The row background is reset for the same recycling reason before a dimmed type gets
        // whiteGray.
        viewHolder.itemView.setBackgroundColor(Color.TRANSPARENT);
        if (availableItems.isDimmed(type))
            viewHolder.itemView.setBackgroundColor(whiteGray);
        if(onItemClicked!=null){
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The old index is notified first so the previously selected row is rebound
                    // without its marker, then the new one with it; for example, tapping row 3
                    // while row 1 is selected rebinds row 1 and then row 3.
                    notifyItemChanged(selectedIndex);
                    selectedIndex = viewHolder.getLayoutPosition();
                    notifyItemChanged(selectedIndex);
                    onItemClicked.onItemAdapterClicked(items.get(position), position);
                }
            });
        }
    }

    /**
     * Scans for the position whose type id equals the given id and makes it the selected index. If
     * ids repeat, the last match wins; if none matches, the index keeps its old value. The adapter
     * is not notified, so rows already on screen keep their old marker until they are rebound.
     */
    public void setSelectedBehaviorId(long selectedBehaviorId) {
        this.selectedBehaviorId = selectedBehaviorId;
        int i = 0;
        for (BehaviorType behaviorType : items) {
            if (behaviorType.getId() == selectedBehaviorId)
                selectedIndex = i;
            i++;
        }

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Inflates cell_add_behavior without attaching it to the parent, so that the RecyclerView can
     * add the row itself.
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_add_behavior, parent, false);
        return new ViewHolder(v);
    }

}
