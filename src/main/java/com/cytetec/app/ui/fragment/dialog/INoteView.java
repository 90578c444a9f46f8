/*
 * Callback through which an implementing view is handed a note string.
 */
package com.cytetec.app.ui.fragment.dialog;

public interface INoteView {
    void setNote(String note);
}
