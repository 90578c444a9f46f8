package com.cytetec.app.ui.extensions

import android.widget.EditText

/**
 * The field's text with leading and trailing whitespace removed, as [string].
 */
fun EditText.getString(): String = string
