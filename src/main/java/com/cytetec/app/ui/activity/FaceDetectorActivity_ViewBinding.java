/*
 * Connects FaceDetectorActivity's annotated fields to the views in its layout and routes clicks on
 * the scan image to onScanClicked and on the next text to onNextClicked. The constructor must run
 * after the layout is set, because each lookup requires the view to exist. unbind reverses every
 * field assignment and detaches both listeners.
 */
package com.cytetec.app.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytetec.app.R;

public class FaceDetectorActivity_ViewBinding implements Unbinder {
    private FaceDetectorActivity target;

    /**
     * Kept so unbind can remove the scan view's click listener.
     */
    private View view2131362544;

    /**
     * Kept so unbind can remove the next view's click listener.
     */
    private View view2131362545;

    /**
     * Uses the window's decor view as the root, so the lookups search the whole activity layout.
     */
    @UiThread
    public FaceDetectorActivity_ViewBinding(FaceDetectorActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FaceDetectorActivity_ViewBinding(final FaceDetectorActivity target, View source) {
        this.target = target;

        View view;
        target.faceDetectionImageViewResult = Utils.findRequiredViewAsType(source, R.id.face_detection_img_view_image_result, "field 'faceDetectionImageViewResult'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.face_detection_img_view_scan, "field 'faceDetectionImageScan' and method 'onScanClicked'");
        target.faceDetectionImageScan = Utils.castView(view, R.id.face_detection_img_view_scan, "field 'faceDetectionImageScan'", ImageView.class);
        view2131362544 = view;
        // The debouncing listener drops clicks that arrive in quick succession, so a double tap
        // opens only one chooser.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onScanClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.face_detection_txt_view_next, "field 'faceDetectionTxtViewNext' and method 'onNextClicked'");
        target.faceDetectionTxtViewNext = Utils.castView(view, R.id.face_detection_txt_view_next, "field 'faceDetectionTxtViewNext'", TextView.class);
        view2131362545 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onNextClicked();
            }
        });
        target.faceDetectionTxtViewTapCamera = Utils.findRequiredViewAsType(source, R.id.face_detection_txt_view_tap_camera, "field 'faceDetectionTxtViewTapCamera'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FaceDetectorActivity target = this.target;
        // A second unbind call fails here, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.faceDetectionImageViewResult = null;
        target.faceDetectionImageScan = null;
        target.faceDetectionTxtViewNext = null;
        target.faceDetectionTxtViewTapCamera = null;
        target.toolbar = null;

        view2131362544.setOnClickListener(null);
        view2131362544 = null;
        view2131362545.setOnClickListener(null);
        view2131362545 = null;
    }
}
