/*
 * Feeds a RecyclerView a list of settings in which each SettingModel becomes either a header row
 * or a body row. getItemViewType picks the row kind from isHeader, and onCreateViewHolder inflates
 * the matching layout. onBindViewHolder sets the title and picks a body row's icon from a fixed
 * table keyed by adapter position, with one table for the school offer and another otherwise. It
 * also attaches a click listener that reports the model and its position to the caller. The order
 * of the list therefore has to match the position tables.
 */
package com.cytetec.app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cytetec.app.R;
import com.cytetec.app.domain.controllers.communicator.OnItemAdapterClicked;
import com.cytetec.app.domain.model.SettingModel;

import java.util.List;

public class SettingsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<SettingModel> getModels() {
        models.clear();
        return models;
    }

    private static final String TAG = RecyclerBaseAdapter.class.getSimpleName();

    private static final int VIEW_TYPE_HEADER = 1;
    private static final int VIEW_TYPE_BODY = 2;

    /**
     * Held by reference, not copied, so edits to the caller's list appear here once the
     * RecyclerView is notified.
     */
    protected List<SettingModel> models;
    protected Context context;
    protected OnItemAdapterClicked<SettingModel> onItemClicked;
    /**
     * Fixed at construction; selects which of the two position-to-icon tables onBindViewHolder
     * uses.
     */
    private final boolean isSchoolOffer;


    public SettingsAdapter(
            List<SettingModel> models,
            boolean isSchoolOffer,
            OnItemAdapterClicked<SettingModel> onItemClicked,
            Context context
    ) {

        this.models = models;
        this.context = context;
        this.onItemClicked = onItemClicked;
        this.isSchoolOffer = isSchoolOffer;
    }

    /**
     * Headers map to type 1 and all other models to type 2. These are the only values
     * onCreateViewHolder handles, so view is never left null for a type this method returns.
     */
    @Override public int getItemViewType(int position) {
        return models.get(position).isHeader() ? VIEW_TYPE_HEADER : VIEW_TYPE_BODY;
    }

    @NonNull @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = null;
        switch (viewType) {
            case VIEW_TYPE_HEADER:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_setting_header, parent, false);
                break;
            case VIEW_TYPE_BODY:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_setting, parent, false);
                break;

        }
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because onCreateViewHolder only creates this adapter's ViewHolder.
        final ViewHolder viewHolder = (ViewHolder) holder;
        final SettingModel model = models.get(position);

        viewHolder.title.setText(model.getTitle());

        // Only body rows are forced visible; header rows keep whatever icon visibility their own
        // layout gives.
        if (!model.isHeader()) {
            viewHolder.icon.setVisibility(View.VISIBLE);
        }
        // Icons go by position, not by model content, and positions without a case, such as 0, 4
        // and 10 here, get no icon set. Example: position 3 gets ic_backup here but has no case in
        // the school table, where the attendance icon moves from 5 to 4 and the alert icon from 9
        // to 7.
        if(!isSchoolOffer){
            switch (position){
                case 1:
                    viewHolder.icon.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_action_language, null));
                    break;
                case 2:
                    viewHolder.icon.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_action_passcode, null));
                    break;
                case 3:
                    viewHolder.icon.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_backup, null));
                    break;
                case 5:
                    viewHolder.icon.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_attendance_settings, null));
                    break;
                case 6:
                    viewHolder.icon.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), R.drawable.icon_behavior_types, null));
                    break;
                case 7:
                    viewHolder.icon.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_gradebook_settings, null));
                    break;
                case 8:
                    viewHolder.icon.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_custom_fields_settings, null));
                    break;
                case 9:
                    viewHolder.icon.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_action_alert_green, null));
                    break;
                case 11:
                    viewHolder.icon.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_sync, null));
                    break;
                case 12:
                    viewHolder.icon.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), R.drawable.icon_about, null));
                    break;

            }
        }else{
            // The school table has no backup or custom-fields entry, so entries after position 2
            // sit one or two places earlier than in the table above.
            switch (position){
                case 1:
                    viewHolder.icon.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_action_language, null));
                    break;
                case 2:
                    viewHolder.icon.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_action_passcode, null));
                    break;
                case 4:
                    viewHolder.icon.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_attendance_settings, null));
                    break;
                case 5:
                    viewHolder.icon.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), R.drawable.icon_behavior_types, null));
                    break;
                case 6:
                    viewHolder.icon.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_gradebook_settings, null));
                    break;
                case 7:
                    viewHolder.icon.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_action_alert_green, null));
                    break;
                case 9:
                    viewHolder.icon.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_sync, null));
                    break;
                case 10:
                    viewHolder.icon.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), R.drawable.icon_about, null));
                    break;

            }
        }

        // Headers get no listener. Since headers use their own view type, their holders are never
        // reused for body rows and so never carry a stale listener.
        if (onItemClicked != null && !model.isHeader()) {
            // The listener is replaced on every bind, so a recycled body holder reports the row it
            // was last bound to.
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is the one captured at bind time, while the model is read from
                    // the list when the click happens.
                    onItemClicked.onItemAdapterClicked(models.get(position), position);
                }
            });
        }

    }

    @Override public int getItemCount() {
        return models.size();
    }

    /**
     * Fields are package-visible so the binding class can assign them; icon may be null when the
     * inflated layout has no row_icon.
     */
    @SuppressWarnings({"WeakerAccess", "unused"}) public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.row_icon) ImageView icon;
        @BindView(R.id.row_tv_title) TextView title;

        public ViewHolder(View view) {
            super(view);
            // Fills icon and title through the matching ViewBinding class.
            ButterKnife.bind(this, view);
        }
    }
}
