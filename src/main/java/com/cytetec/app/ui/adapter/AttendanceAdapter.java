/*
 * Lists attendance types in a reorderable RecyclerView, built on RecyclerBaseAdapter and fed by an
 * AttendanceTypeAvailableItems that decides which types are available. Binding colors each row's
 * icon with its type color, gives available rows a white background and the rest whiteGray, and
 * wires the overflow button to a popup menu whose choice goes to the IAttendanceTypePopUpHandler.
 * Drag moves reported through onItemMove swap two rows only when both types are available, then
 * hand the new order to the list-changed listener. The popup handler has to be set before a menu
 * item is chosen, because the menu click calls it directly.
 */
package com.cytetec.app.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.cytetec.app.R;
import com.cytetec.app.domain.controllers.communicator.recyclerview.ItemTouchHelperAdapter;
import com.cytetec.app.domain.controllers.communicator.recyclerview.OnListChangedListener;
import com.cytetec.app.domain.controllers.communicator.recyclerview.OnStartDragListener;
import com.cytetec.app.domain.database.orm.model.attendance.AttendanceType;
import com.cytetec.app.domain.popuphandlers.IAttendanceTypePopUpHandler;
import com.cytetec.app.domain.purches.AttendanceTypeAvailableItems;
import com.cytetec.app.domain.utill.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AttendanceAdapter extends RecyclerBaseAdapter<AttendanceType> implements ItemTouchHelperAdapter {

    private OnStartDragListener startDragListener;
    private AttendanceTypeAvailableItems availableItems;
    private OnListChangedListener<AttendanceType> listChangedListener;
    private int whiteGray;
    private int white;
    private int gray;
    private IAttendanceTypePopUpHandler handler;

    /**
     * Sets attendance type pop up handler.
     *
     * @param handler the handler
     */
    public void setAttendanceTypePopUpHandler(IAttendanceTypePopUpHandler handler) {
        this.handler = handler;
    }

    /**
     * Instantiates a new Attendance adapter.
     *
     * @param items              the items
     * @param listChangedListener the list changed listener
     * @param startDragListener   the start drag listener
     * @param context             the context
     */
    public AttendanceAdapter(AttendanceTypeAvailableItems items, OnListChangedListener<AttendanceType> listChangedListener, OnStartDragListener startDragListener, Context context) {
        // The base adapter receives the available-items list itself, so items and
        // availableItems.getAvailableItems() may be the same list object; update and onItemMove
        // both account for that.
        super(items.getAvailableItems(), null,context);
        this.availableItems = items;

        this.listChangedListener = listChangedListener;
        this.startDragListener = startDragListener;
        whiteGray = ResourcesCompat.getColor(context.getResources(), R.color.whiteGray, null);
        white = Color.WHITE;
        gray = Color.GRAY;
    }

    /**
     * This replaces the current list with the available types of the given list.
     */
    public void update(List<AttendanceType> noteList) {
        // setTypes recomputes the available list. It is copied before clearing because when
        // getItems() is that same list, clear() would empty the source and addAll would then add
        // nothing.
        availableItems.setTypes(noteList);
        List<AttendanceType> fresh = new ArrayList<>(availableItems.getAvailableItems());
        getItems().clear();
        getItems().addAll(fresh);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The base bind runs first, so whatever it sets on these views is overridden by the title,
        // icon color and background set below.
        super.onBindViewHolder(holder, position);
        final ViewHolder viewHolder = (ViewHolder) holder;
        final AttendanceType behaviorType = items.get(position);
        viewHolder.title.setText(Utils.getType(context, behaviorType));
        viewHolder.icon.setBackgroundColor(behaviorType.getColor());
        // A type the available items do not report as available gets the whiteGray background, and
        // an available one gets white; both branches set a color so recycled rows never keep the
        // previous row's shade.
        if(!availableItems.isAvailableType(behaviorType.getId())){
            viewHolder.setCurrentColor(whiteGray);
        }else{
            viewHolder.setCurrentColor(white);
        }
        viewHolder.overflow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The menu works on the row's current adapter position.
                int current = viewHolder.getAdapterPosition();
                // A row being removed or not yet laid out reports NO_POSITION; skipping it keeps
                // createPopupMenu from indexing items with -1.
                if (current != RecyclerView.NO_POSITION) {
                    createPopupMenu(current, view);
                }
            }
        });
    }

    /**
     * Inflates menu_attendance_popup anchored on the tapped view and captures the type at this
     * position when the menu is built, so the handler receives that type even if the list changes
     * while the menu is open.
     */
    private void createPopupMenu(final int position, View view) {
        PopupMenu popup = new PopupMenu(context, view);
        MenuInflater inflater = popup.getMenuInflater();
        inflater.inflate(R.menu.menu_attendance_popup, popup.getMenu());
        final AttendanceType attendanceTypeSelected = items.get(position);
        MenuItem item = popup.getMenu().findItem(R.id.action_delete_attendance_type);
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                // Every menu choice is passed on with the captured type and reported as handled by
                // returning true.
                handler.handleMenuItemClick(menuItem, attendanceTypeSelected);
                return true;
            }
        });
        popup.show();
    }

    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        // For example, dragging row 2 onto row 4 swaps entries 2 and 4 only if both types are
        // available; if either is not, nothing is swapped, the listener is not called and no move
        // is notified.
        AttendanceType first = availableItems.getAvailableItems().get(fromPosition);
        AttendanceType second = availableItems.getAvailableItems().get(toPosition);
        if (availableItems.isAvailableType(first.getId()) && availableItems.isAvailableType(second.getId())) {
            Collections.swap(availableItems.getAvailableItems(), fromPosition, toPosition);
            // When items is a separate list, it is swapped as well so both lists keep the same
            // order; when it is the same object, a second swap would undo the first.
            if (items != availableItems.getAvailableItems()) {
                Collections.swap(items, fromPosition, toPosition);
            }
            // The listener receives the reordered available list after each accepted swap, before
            // the RecyclerView is told about the move.
            listChangedListener.onNoteListChanged(availableItems.getAvailableItems());
            notifyItemMoved(fromPosition, toPosition);
        }
        // True is returned whether or not the swap happened.
        return true;
    }

    @Override
    public void onItemDismiss(int position) {
        Log.i("AttendanceAdapter", "" + position);
    }
}
