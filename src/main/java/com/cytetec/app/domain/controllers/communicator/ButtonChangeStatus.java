/*
 * Single-method callback that hands the implementer a boolean mDirty flag.
 */
package com.cytetec.app.domain.controllers.communicator;

public interface ButtonChangeStatus {
    void buttonChangeStatus(boolean mDirty);
}
