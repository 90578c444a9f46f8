/*
 * Lists configuration names as draggable cards, each with an overflow icon that opens a popup
 * menu. The adapter holds the caller's list, reorders it in place when a row is moved, and passes
 * that same list to the change listener. Menu choices go to the popup handler with the row's
 * current layout position, and the view holder changes its background while selected. The handler
 * and the listener are set after construction through their setters and are used without a null
 * check, so both must be set before a menu opens or a row moves.
 */
package com.cytetec.app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cytetec.app.R;
import com.cytetec.app.domain.controllers.communicator.recyclerview.ItemTouchHelperAdapter;
import com.cytetec.app.domain.controllers.communicator.recyclerview.ItemTouchHelperViewHolder;
import com.cytetec.app.domain.controllers.communicator.recyclerview.OnListChangedListener;
import com.cytetec.app.domain.popuphandlers.IConfigurationPopUpHandler;

import java.util.Collections;
import java.util.List;

public class ConfigurationAdapter
        extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements ItemTouchHelperAdapter {


    private List<String> items;
    private Context context;
    private OnListChangedListener<String> listChangedListener;
    private IConfigurationPopUpHandler handler;

    public ConfigurationAdapter(Context context, List<String> items) {
        this.context = context;
        this.items = items;
    }

    public void setConfigurationPopUpHandler(IConfigurationPopUpHandler handler) {
        this.handler = handler;
    }

    public void setListChangedListener(OnListChangedListener<String> listChangedListener) {
        this.listChangedListener = listChangedListener;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.cell_configuration, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;

        final String item = items.get(position);
        viewHolder.title.setText(item);

        // The listener is replaced on each bind and captures the holder rather than the position,
        // so after a move it still reports where the row now is.
        viewHolder.overflow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                createPopupMenu(viewHolder, v);
            }
        });
    }

    /**
     * A new popup is built from the menu resource on each tap, and returning true marks every item
     * click as handled.
     */
    private void createPopupMenu(final ViewHolder holder, View view) {
        PopupMenu popup = new PopupMenu(context, view);
        MenuInflater inflater = popup.getMenuInflater();
        inflater.inflate(R.menu.menu_configuration_floating_popup, popup.getMenu());
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // The position is read when the item is clicked, so a row dragged since its last
                // bind reports its new index.
                handler.handleMenuItemClick(item, holder.getLayoutPosition());
                return true;
            }
        });
        popup.show();
    }

    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        // Collections.swap exchanges the two entries in place, so moving from 1 to 2 in [A, B, C]
        // gives [A, C, B]. The listener receives the same list object the adapter holds, and
        // returning true accepts the move.
        Collections.swap(items, fromPosition, toPosition);
        listChangedListener.onNoteListChanged(items);
        notifyItemMoved(fromPosition, toPosition);
        return true;
    }

    @Override
    public void onItemDismiss(int position) {

    }

    public static class ViewHolder extends RecyclerView.ViewHolder implements ItemTouchHelperViewHolder {

        @BindView(R.id.card)
        CardView card;
        @BindView(R.id.tvFieldTitle)
        TextView title;
        @BindView(R.id.iv_configuration_overflow_menu)
        ImageView overflow;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @Override
        public void onItemSelected() {
            // Highlights the row in whiteGray. onItemClear sets color 0, which is fully
            // transparent, and so removes the highlight.
            itemView.setBackgroundColor(ResourcesCompat.getColor(itemView.getContext().getResources(), R.color.whiteGray, null));
        }

        @Override
        public void onItemClear() {
            itemView.setBackgroundColor(0);
        }
    }
}
