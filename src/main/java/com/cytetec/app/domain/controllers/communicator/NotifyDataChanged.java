/*
 * No-argument callback that tells the implementer that data changed.
 */
package com.cytetec.app.domain.controllers.communicator;

public interface NotifyDataChanged {
    void notifyDataChanged();
}
