/*
 * Adds no behavior of its own: cell placement, zoom, click dispatch and measuring all come from
 * FreeLayoutViewGroup.
 */
package com.cytetec.app.ui.layout;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The seating chart of the behaviour screen: a cell per seated student with the student's behaviour counters; a tap on a cell adds a behaviour.
 */
public class BehaviorFreeLayoutViewGroup extends FreeLayoutViewGroup {

    public BehaviorFreeLayoutViewGroup(Context context) {
        super(context);
    }

    /**
     * Android's layout inflater calls the (Context, AttributeSet) constructor when this view is
     * declared in XML.
     */
    public BehaviorFreeLayoutViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BehaviorFreeLayoutViewGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
