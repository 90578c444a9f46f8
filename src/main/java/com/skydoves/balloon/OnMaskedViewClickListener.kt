package com.skydoves.balloon

import android.view.View

/**
 * Interface definition for a callback to be invoked after masked view is clicked.
 */
interface OnMaskedViewClickListener {

  /** Called when the masked view is clicked. */
  fun onMaskedViewClicked(view: View)
}
