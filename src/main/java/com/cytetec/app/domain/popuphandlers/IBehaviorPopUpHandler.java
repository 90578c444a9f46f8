/*
 * Callback for pop up menus on behaviors or on behavior types.
 */
package com.cytetec.app.domain.popuphandlers;

import android.view.MenuItem;

import com.cytetec.app.domain.database.orm.model.behavior.Behavior;
import com.cytetec.app.domain.database.orm.model.behavior.BehaviorType;

/**
 * Handles a pop up menu item chosen on a behavior or on a behavior type.
 */
public interface IBehaviorPopUpHandler {

    /**
     * The overload that runs is chosen at compile time by the argument's declared type, so a
     * Behavior argument reaches this one.
     */
    void handleMenuItemClick(MenuItem item, Behavior behavior);

    void handleMenuItemClick(MenuItem item, BehaviorType behaviorType);
}
