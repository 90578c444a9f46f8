/*
 * Shows recorded Behavior entries as rows from row_behavior, each with a type label, an icon,
 * optional notes and a formatted date, and binds the views through a ButterKnife ViewHolder. A row
 * tap goes to the OnItemAdapterClicked callback when one was given. The overflow is always visible
 * and opens a popup that passes the row's Behavior to the IBehaviorPopUpHandler, which must be set
 * before a menu entry is chosen. setLang swaps the date formatter for one in that language, and
 * rows bound later use it.
 */
package com.cytetec.app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cytetec.app.R;
import com.cytetec.app.domain.controllers.communicator.OnItemAdapterClicked;
import com.cytetec.app.domain.database.orm.model.behavior.Behavior;
import com.cytetec.app.domain.model.UserTypeModel;
import com.cytetec.app.domain.popuphandlers.IBehaviorPopUpHandler;
import com.cytetec.app.domain.utill.UIUtilities;
import com.cytetec.app.domain.utill.Utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class BehaviorRelationAdapter extends RecyclerBaseAdapter<Behavior> {
    private UserTypeModel userTypeModel;
    private IBehaviorPopUpHandler behaviorPopUpHandler;
    /**
     * The pattern gives a two-digit day, an abbreviated month name and a four-digit year, and the
     * month name follows the formatter's locale, which is the default locale until setLang
     * replaces it.
     */
    private SimpleDateFormat format;
    private String lang;

    public BehaviorRelationAdapter(Context context, OnItemAdapterClicked<Behavior> onItemAdapterClicked, List<Behavior> behaviors,
                                   UserTypeModel userTypeModel) {
        super(behaviors, onItemAdapterClicked, context);
        this.userTypeModel = userTypeModel;
        format = new SimpleDateFormat("dd-MMM-yyyy");
    }

    public void setBehaviorPopUpHandler(IBehaviorPopUpHandler behaviorPopUpHandler) {
        this.behaviorPopUpHandler = behaviorPopUpHandler;
    }

    /**
     * If building the Locale or the formatter throws, the exception is printed and the previous
     * format stays in use, while lang has already been stored. Rows already on screen keep their
     * old text until they are bound again.
     */
    public void setLang(String lang) {
        this.lang = lang;
        try {
            format = new SimpleDateFormat("dd-MMM-yyyy", new Locale(lang));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The cast throws ClassCastException for any other holder type, and onCreateViewHolder
        // below only ever creates this ViewHolder.
        ViewHolder viewHolder = ViewHolder.class.cast(holder);
        final Behavior item = items.get(position);
        viewHolder.title.setText(Utils.getType(context, item, userTypeModel));
        viewHolder.icon.setVisibility(View.VISIBLE);
        viewHolder.icon.setImageBitmap(UIUtilities.getBehaviorIcon(context, item.getBehaviorIconName()));
        // The description is hidden when the item has no notes. The date is only made visible,
        // never hidden again here, so a recycled row can keep showing the date of an earlier item
        // when the current item has none.
        if (item.getNotes() != null && !item.getNotes().isEmpty()) {
            viewHolder.description.setVisibility(View.VISIBLE);
            viewHolder.description.setText(item.getNotes());
        } else {
            viewHolder.description.setVisibility(View.GONE);
        }
        // A date of 0 counts as having no date, and any other value is read as epoch milliseconds
        // through Calendar before formatting.
        if (item.getBehaviorDate() != 0) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(item.getBehaviorDate());
            viewHolder.date.setText(format.format(calendar.getTime()));
            viewHolder.date.setVisibility(View.VISIBLE);
        }
        // The listener is attached only when a callback exists. The click reads the item at the
        // bind-time position when it happens, not when the row was bound.
        if (onItemClicked != null) {
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClicked.onItemAdapterClicked(items.get(position), position);
                }
            });
        }
        // Unlike BehaviorAdapter, this adapter always shows the overflow, with no edit or delete
        // permission check.
        viewHolder.overflowFrameLayout.setVisibility(View.VISIBLE);
        viewHolder.overflow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                createPopupMenu(position, v);
            }
        });
    }

    /**
     * Creates the popup for the row at position and captures its Behavior when the menu is built,
     * so the handler gets that object for whichever entry is chosen.
     */
    private void createPopupMenu(final int position, View view) {

        final PopupMenu menu = new PopupMenu(context, view);
        menu.getMenuInflater().inflate(R.menu.menu_behavior_floating_popup, menu.getMenu());
        final Behavior behaviorSelected = items.get(position);
        menu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                behaviorPopUpHandler.handleMenuItemClick(item, behaviorSelected);
                return true;
            }
        });
        menu.show();
    }

    @Override
    public BehaviorRelationAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed so the row's layout parameters are resolved against it, and
        // attachToRoot is false because RecyclerView attaches the view itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_behavior, parent, false);
        BehaviorRelationAdapter.ViewHolder cell = new BehaviorRelationAdapter.ViewHolder(v);
        return cell;
    }

    /**
     * ButterKnife.bind fills the annotated fields through the matching binding class, which leaves
     * a field null when its id is missing from the row.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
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

        public ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }
}
