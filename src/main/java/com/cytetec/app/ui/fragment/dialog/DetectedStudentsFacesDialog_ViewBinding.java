/*
 * Finds the dialog's recycler view and add button in the root view and routes button clicks to
 * onAddClicked. Both views are required, so a layout missing either id fails at bind time. unbind
 * clears both fields and the click listener and may run only once; a second call throws
 * IllegalStateException.
 */
package com.cytetec.app.ui.fragment.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytetec.app.R;

public class DetectedStudentsFacesDialog_ViewBinding implements Unbinder {
    private DetectedStudentsFacesDialog target;

    private View view7f0a0232;

    public DetectedStudentsFacesDialog_ViewBinding(final DetectedStudentsFacesDialog target, View source) {
        this.target = target;

        View view;
        target.detectedFacesRecyclerView = Utils.findRequiredViewAsType(source, R.id.detected_faces_dialog_recycler_view, "field 'detectedFacesRecyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.detected_faces_dialog_txt_view_add, "field 'detectedFacesTxtViewAdd' and method 'onAddClicked'");
        target.detectedFacesTxtViewAdd = Utils.castView(view, R.id.detected_faces_dialog_txt_view_add, "field 'detectedFacesTxtViewAdd'", TextView.class);
        view7f0a0232 = view;
        // DebouncingOnClickListener ignores a click that arrives before the previous one has been
        // handled, which adds to the button disabling in onAddClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAddClicked();
            }
        });
    }

    @Override
    public void unbind() {
        DetectedStudentsFacesDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.detectedFacesRecyclerView = null;
        target.detectedFacesTxtViewAdd = null;

        view7f0a0232.setOnClickListener(null);
        view7f0a0232 = null;
    }
}
