/*
 * Shows behavior types from a BehaviorTypeAvailableItems source as rows with a label and an icon,
 * in one of two display modes. In pick mode the overflow area is hidden, and the row whose id
 * equals selectedBehaviorId is highlighted green. In any other mode the overflow area appears when
 * the item can be edited or deleted, and tapping it opens a popup whose choice goes to the
 * IBehaviorPopUpHandler. Dimmed items get the whiteGray background in both modes unless they are
 * the picked row. The popup handler must be set before an overflow menu item is chosen, and a new
 * selected id shows only once rows are bound again.
 */
package com.cytetec.app.ui.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.cytetec.app.R;
import com.cytetec.app.domain.controllers.communicator.OnItemAdapterClicked;
import com.cytetec.app.domain.database.orm.model.behavior.BehaviorType;
import com.cytetec.app.domain.model.UserTypeModel;
import com.cytetec.app.domain.popuphandlers.IBehaviorPopUpHandler;
import com.cytetec.app.domain.purches.BehaviorTypeAvailableItems;
import com.cytetec.app.domain.utill.UIUtilities;
import com.cytetec.app.domain.utill.Utils;

public class BehaviorAdapter extends RecyclerBaseAdapter<BehaviorType> {
    UserTypeModel userTypeModel;
    private BehaviorTypeAvailableItems behaviorTypeAvailableItems;
    private IBehaviorPopUpHandler behaviorPopUpHandler;
    /**
     * Only MODE_PICK_BEHAVIOR is tested for in binding, so any other value, MODE_ADD_BEHAVIOR
     * included, takes the add-mode branch.
     */
    private int displayMode;
    int whiteGray;
    int green;
    int white;
    int gray;
    int black;
    /**
     * -1 stands for no selection, so no row is green until setSelectedBehaviorId is called with an
     * id that matches an item.
     */
    private long selectedBehaviorId = -1;
    public static final int MODE_ADD_BEHAVIOR = 0, MODE_PICK_BEHAVIOR = 1;

    public BehaviorAdapter(BehaviorTypeAvailableItems behaviorTypeAvailableItems, OnItemAdapterClicked<BehaviorType> onItemAdapterClicked, Context context,
                           int displayMode, UserTypeModel userTypeModel) {
        // The base adapter gets the list from getTypes(), so the rows and the isDimmed, canEdit
        // and canDelete checks all come from the same source object.
        super(behaviorTypeAvailableItems.getTypes(), onItemAdapterClicked, context);
        this.behaviorTypeAvailableItems = behaviorTypeAvailableItems;
        this.displayMode = displayMode;
        this.userTypeModel=userTypeModel;
        Resources res = context.getResources();
        // Colours are resolved once here, so binding a row does not look up resources each time.
        whiteGray = ResourcesCompat.getColor(res, R.color.whiteGray, null);
        green = ResourcesCompat.getColor(res, R.color.colorPrimary, null);
        white = Color.WHITE;
        gray = Color.GRAY;
        black = Color.BLACK;
    }

    public void setBehaviorPopUpHAndler(IBehaviorPopUpHandler behaviorPopUpHandler) {
        this.behaviorPopUpHandler = behaviorPopUpHandler;
    }

    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position1) {
        // The base binding runs first, and everything below is applied after it on the same
        // holder.
        super.onBindViewHolder(holder, position1);
        final ViewHolder viewHolder = (ViewHolder) holder;
        BehaviorType item = items.get(position1);
        viewHolder.title.setText(Utils.getType(context, item,userTypeModel));
        viewHolder.icon.setVisibility(View.VISIBLE);
        viewHolder.icon.setImageBitmap(UIUtilities.getBehaviorIcon(context, item.getIconPath()));
        // In pick mode the selection check comes before dimming, so an item that is both selected
        // and dimmed is shown green, not whiteGray.
        if (displayMode == MODE_PICK_BEHAVIOR) {
            viewHolder.overflowFrameLayout.setVisibility(View.GONE);
            if (selectedBehaviorId == item.getId()) {
                viewHolder.itemView.setBackgroundColor(green);
            } else if (behaviorTypeAvailableItems.isDimmed(item)) {
                viewHolder.itemView.setBackgroundColor(whiteGray);
            } else {
                viewHolder.itemView.setBackgroundColor(white);
            }
        } else {
            // Every branch sets a background because rows are recycled, and a branch that left it
            // unset would keep the colour of the previous item bound to that view.
            if (behaviorTypeAvailableItems.isDimmed(item)) {
                viewHolder.itemView.setBackgroundColor(whiteGray);
            } else {
                viewHolder.itemView.setBackgroundColor(white);
            }
            // The overflow shows if either edit or delete is allowed, so an item that allows
            // neither gets no menu.
            if (behaviorTypeAvailableItems.canEdit(item) || behaviorTypeAvailableItems.canDelete(item)) {
                viewHolder.overflowFrameLayout.setVisibility(View.VISIBLE);
            } else {
                viewHolder.overflowFrameLayout.setVisibility(View.GONE);
            }
            if (viewHolder.overflow != null) {
                viewHolder.overflow.setBackgroundResource(R.drawable.ic_action_overflow_green);
            }
            // The listener keeps the bind-time position, and createPopupMenu reads the item at
            // that index when the overflow is tapped.
            viewHolder.overflow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    createPopupMenu(position1, v);
                }
            });
        }
    }

    /**
     * Builds the behavior popup for one row and captures its BehaviorType when the menu is
     * created, so the handler gets that item whichever menu entry is chosen. Returning true marks
     * the click as handled.
     */
    private void createPopupMenu(final int position, View view) {
        final PopupMenu menu = new PopupMenu(context, view);
        menu.getMenuInflater().inflate(R.menu.menu_behavior_floating_popup, menu.getMenu());
        final BehaviorType behaviorSelected = items.get(position);
        menu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                behaviorPopUpHandler.handleMenuItemClick(item, behaviorSelected);
                return true;
            }
        });
        menu.show();
    }

    private void bind(final ViewHolder holder, final BehaviorType item) {
    }

    public long getSelectedBehaviorId() {
        return selectedBehaviorId;
    }

    /**
     * Stores the id only, without rebinding rows, so callers have to refresh the list for the
     * green highlight to move.
     */
    public void setSelectedBehaviorId(long selectedBehaviorId) {
        this.selectedBehaviorId = selectedBehaviorId;
    }
}
