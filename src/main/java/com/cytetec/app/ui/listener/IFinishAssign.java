/*
 * A single callback that carries no data and only signals completion.
 */
package com.cytetec.app.ui.listener;

/**
 * Told when the detected students have been saved and assigned.
 */
public interface IFinishAssign {

    void finishAssign();
}
