/*
 * Cell click callback overloaded by view type: EditText cells also pass a position, while TextView
 * cells pass only hint and text.
 */
package com.cytetec.app.domain.controllers.communicator;

import android.widget.EditText;
import android.widget.TextView;

public interface OnCellTableClicked<T> {
    void onCellTableClicked(EditText param, String hint, String text, int position);

    void onCellTableClicked(TextView param, String hint, String text);
}
