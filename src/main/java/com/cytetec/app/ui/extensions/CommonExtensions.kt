/*
 * Reads an EditText's content as a String with surrounding whitespace trimmed.
 */
package com.cytetec.app.ui.extensions

import android.widget.EditText

val EditText.string: String
    get() = text.trim().toString()
