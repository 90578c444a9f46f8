/*
 * Reports edited text with its position and a flag saying whether data changed.
 */
package com.cytetec.app.domain.controllers.communicator;

public interface OnEditTextChanged {
    void onTextChanged(int pos, String text, boolean dataChanged);
}
