package com.cytetec.app.domain.controllers.communicator;

/**
 * Single callback that passes a needSave flag for the reorganize button check.
 */
public interface OnReorganizeButtonChecker {
    void checkReorganizeButton(boolean needSave);
}
