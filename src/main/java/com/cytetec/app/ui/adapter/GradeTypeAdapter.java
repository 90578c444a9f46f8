/*
 * Shows grade levels through RecyclerBaseAdapter, each row giving the level name and its lower
 * bound. The bound is plain for point-based grading and followed by % otherwise. The base class
 * binds the row first. This adapter then hides the line and icon, shows the overflow area, and
 * wires the overflow icon to a popup menu whose choice goes to the grade type popup handler along
 * with the selected level. isPointBase is read on every bind, so changing it affects rows only
 * when they are bound again.
 */
package com.cytetec.app.ui.adapter;

import android.content.Context;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import androidx.recyclerview.widget.RecyclerView;

import com.cytetec.app.R;
import com.cytetec.app.domain.controllers.communicator.OnItemAdapterClicked;
import com.cytetec.app.domain.model.GradeTypeRunTime;
import com.cytetec.app.domain.popuphandlers.IGradeTypePopUpHandler;

import java.util.List;

public class GradeTypeAdapter extends RecyclerBaseAdapter<GradeTypeRunTime> {
    private IGradeTypePopUpHandler mGradeTypePopUpHandler;
    boolean isPointBase;

    /**
     * The handler field is read only when a menu item is clicked, so a replacement takes effect
     * for the next click.
     */
    public void setGradeTypePopUpHandler(IGradeTypePopUpHandler mGradeTypePopUpHandler) {
        this.mGradeTypePopUpHandler = mGradeTypePopUpHandler;
    }

    public GradeTypeAdapter(Context context, List<GradeTypeRunTime> items, OnItemAdapterClicked<GradeTypeRunTime> onClicked, IGradeTypePopUpHandler gradeTypePopUpHandler) {
        super(items, onClicked, context);
        this.mGradeTypePopUpHandler = gradeTypePopUpHandler;
        this.isPointBase = isPointBase;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        super.onBindViewHolder(holder, position);
        // Every holder passed in must be the ViewHolder type seen from this class; any other type
        // throws ClassCastException here.
        final ViewHolder viewHolder = (ViewHolder) holder;
        final GradeTypeRunTime gradeTypeRunTime = items.get(position);

        viewHolder.title.setText(gradeTypeRunTime.getGradeLevel());
        viewHolder.description.setVisibility(View.VISIBLE);
        // A lower bound of 90 shows as 90 when point-based and as 90% otherwise.
        if(isPointBase)
            viewHolder.description.setText(String.valueOf(gradeTypeRunTime.getLowerBound()));
        else
            viewHolder.description.setText(String.valueOf(gradeTypeRunTime.getLowerBound()) + "%");
        viewHolder.line.setVisibility(View.GONE);
        viewHolder.icon.setVisibility(View.GONE);
        viewHolder.overflowFrameLayout.setVisibility(View.VISIBLE);


        viewHolder.overflow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is captured when the row is bound, so the menu uses the index the
                // row had at that time.
                createPopupMenu(position, v);
            }
        });
    }

    private void createPopupMenu(final int position, View v) {

        PopupMenu popup = new PopupMenu(context, v);
        MenuInflater inflater = popup.getMenuInflater();
        inflater.inflate(R.menu.menu_behavior_floating_popup, popup.getMenu());
        // The level is looked up once, when the menu opens, and that same object goes to the
        // handler on click.
        final GradeTypeRunTime attendanceTypeSelected = items.get(position);
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                mGradeTypePopUpHandler.handleMenuItemClick(item, attendanceTypeSelected);
                return true;
            }
        });
        popup.show();
    }

    public boolean isPointBase() {
        return isPointBase;
    }

    /**
     * Sends no notification; rows pick up the new mode only when they are next bound.
     */
    public void setPointBase(boolean pointBase) {
        isPointBase = pointBase;
    }
}
