package com.cytetec.app.domain.controllers.communicator;

/**
 * No-argument callback that announces a seating change.
 */
public interface OnSeatingChangedListener {
    void onSeatingChanged();
}
