/*
 * Generic callback that hands the implementer the changed List of T items.
 */
package com.cytetec.app.domain.controllers.communicator.recyclerview;

import java.util.List;

public interface OnListChangedListener<T> {

    void onNoteListChanged(List<T> notes);
}
