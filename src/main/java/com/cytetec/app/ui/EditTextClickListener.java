/*
 * Lets a grade cell report its EditText when it gets the focus, so the screen can clear that focus
 * later.
 */
package com.cytetec.app.ui;

import android.widget.EditText;

/**
 * Told which grade cell of the grade book is being edited: a cell calls setCurrent when its
 * EditText gets the focus, so the screen can end that edit (clear its focus) when it needs to.
 */
public interface EditTextClickListener {

    void setCurrent(EditText editText);
}
