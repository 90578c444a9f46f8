/*
 * Links a DetectedFacesAdapter.ViewHolder to the face image and the first- and last-name edit
 * fields in its row layout, and clears those links on unbind.
 */
package com.cytetec.app.ui.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytetec.app.R;

public class DetectedFacesAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DetectedFacesAdapter.ViewHolder target;

  public DetectedFacesAdapter$ViewHolder_ViewBinding(DetectedFacesAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the layout lacks the id or the view has another type, so a mismatch
    // fails when the holder binds rather than later.
    target.detectedFaceImageView = Utils.findRequiredViewAsType(source, R.id.row_face_image_view_student_image, "field 'detectedFaceImageView'", ImageView.class);
    target.detectedFaceEditTextFirstName = Utils.findRequiredViewAsType(source, R.id.row_face_edit_text_first_name, "field 'detectedFaceEditTextFirstName'", EditText.class);
    target.detectedFaceEditTextLastName = Utils.findRequiredViewAsType(source, R.id.row_face_edit_text_last_name, "field 'detectedFaceEditTextLastName'", EditText.class);
  }

  @Override
  public void unbind() {
    DetectedFacesAdapter.ViewHolder target = this.target;
    // Nulling target before the fields makes a second unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.detectedFaceImageView = null;
    target.detectedFaceEditTextFirstName = null;
    target.detectedFaceEditTextLastName = null;
  }
}
