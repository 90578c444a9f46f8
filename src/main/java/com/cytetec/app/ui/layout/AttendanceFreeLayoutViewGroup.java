/*
 * Adds no behavior of its own: cell placement, zoom, click dispatch and measuring all come from
 * FreeLayoutViewGroup.
 */
package com.cytetec.app.ui.layout;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The seating chart of the attendance screen: a cell per seated student with the student's attendance; a tap on a cell takes the student's attendance.
 */
public class AttendanceFreeLayoutViewGroup extends FreeLayoutViewGroup {

    public AttendanceFreeLayoutViewGroup(Context context) {
        super(context);
    }

    /**
     * Android's layout inflater calls the (Context, AttributeSet) constructor when this view is
     * declared in XML.
     */
    public AttendanceFreeLayoutViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AttendanceFreeLayoutViewGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
