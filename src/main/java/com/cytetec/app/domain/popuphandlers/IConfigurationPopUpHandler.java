/*
 * Callback for configuration row menus, where the row is identified by its list position rather
 * than by an object.
 */
package com.cytetec.app.domain.popuphandlers;

import android.view.MenuItem;

/**
 * Handles a pop up menu item chosen on a configuration row, given by its position.
 */
public interface IConfigurationPopUpHandler {

    void handleMenuItemClick(MenuItem item, int position);
}
