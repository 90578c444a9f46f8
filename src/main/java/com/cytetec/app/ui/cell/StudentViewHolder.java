/*
 * Holds the views of one student tile in a RecyclerView and resizes them for the current zoom. The
 * constructor binds the annotated fields with ButterKnife, and this must happen before any getter
 * or scale is used. scale reads a size, a zoom factor and two top margins from the LayoutListener.
 * It applies the size to the whole item, scales each child view by the factor and moves the two
 * count labels to the given margins.
 */
package com.cytetec.app.ui.cell;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mikhaellopez.circularimageview.CircularImageView;
import com.cytetec.app.R;
import com.cytetec.app.ui.layout.LayoutListener;

public class StudentViewHolder extends RecyclerView.ViewHolder {

    /**
     * Each annotated field is filled from the matching view id inside the item when
     * ButterKnife.bind runs in the constructor.
     */
    @BindView(R.id.iv_student_image)
    CircularImageView ivStudentImage;
    @BindView(R.id.tv_student_name)
    TextView tvFirstName;
    @BindView(R.id.tv_attendance_badge)
    TextView tvAttednancePadge;

    @BindView(R.id.iv_student_overflow_menu)
    ImageView ivStudentOverFlowMenu;

    @BindView(R.id.tvStudentPositiveBehaviorsCount)
    TextView tvPositiveBehaviorsCount;

    @BindView(R.id.tvStudentNegativeBaheviorsCount)
    TextView tvNegativeBehaviorscount;

    /**
     * These are bound as TextView although the ids and names suggest icons, so the views at these
     * ids must be text views for the cast to succeed.
     */
    @BindView(R.id.ivStudentPositiveBaheviorIcon)
    TextView tvPositiveBehaviorIcon;
    @BindView(R.id.ivStudentNegativeBaheviorIcon)
    TextView tvNegativeBehaviorIcon;

    @BindView(R.id.tvStudentAllBehaviorsIcon)
    TextView tvAllBehaviorsIcon;

    /**
     * This defaults to true. It is stored and returned here, but scale and the other methods do
     * not read it.
     */
    private boolean showCounters = true;

    public StudentViewHolder(View convertView) {
        super(convertView);
        ButterKnife.bind(this, convertView);
    }

    public ImageView getIvStudentOverFlowMenu() {
        return ivStudentOverFlowMenu;
    }


    /* getters */

    public CircularImageView getIvStudentImage() {
        return ivStudentImage;
    }

    public TextView getTvFirstName() {
        return tvFirstName;
    }

    public TextView getTvPositiveBehaviorsCount() {
        return tvPositiveBehaviorsCount;
    }

    public TextView getTvNegativeBehaviorscount() {
        return tvNegativeBehaviorscount;
    }

    public TextView getTvAttendancePadge() {
        return tvAttednancePadge;
    }

    public TextView getTvAllBehaviorsIcon() {
        return tvAllBehaviorsIcon;
    }

    public TextView getTvNegativeBehaviorIcon() {
        return tvNegativeBehaviorIcon;
    }

    public TextView getTvPositiveBehaviorIcon() {
        return tvPositiveBehaviorIcon;
    }

    public boolean isShowCounters() {
        return showCounters;
    }

    /* setters */

    public void setShowCounters(boolean showCounters) {
        this.showCounters = showCounters;
    }

    public void scale(LayoutListener listener)
    {
        // Replaces the item's layout params with a fixed width and height from the listener, so
        // the tile is sized before its children are scaled.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(listener.getChildWidth(), listener.getChildHeight());
        itemView.setLayoutParams(lp);

        // setScaleX and setScaleY draw a view larger or smaller around its pivot without changing
        // its layout size. For example, a factor of 1.5 draws the image one and a half times as
        // large.
        float scaleFactor = listener.getZoomScale();
        ivStudentImage.setScaleX(scaleFactor);
        ivStudentImage.setScaleY(scaleFactor);

        ivStudentOverFlowMenu.setScaleX(scaleFactor);
        ivStudentOverFlowMenu.setScaleY(scaleFactor);

        tvFirstName.setScaleX(scaleFactor);
        tvFirstName.setScaleY(scaleFactor);

        tvPositiveBehaviorsCount.setScaleX(scaleFactor);
        tvPositiveBehaviorsCount.setScaleY(scaleFactor);
        // Scaling does not move laid-out views, so the count label's top margin is set explicitly.
        // The cast needs the label's parent to be a RelativeLayout. The float margin is truncated,
        // so 12.7 becomes 12.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) tvPositiveBehaviorsCount.getLayoutParams();
        layoutParams.topMargin = (int)listener.getTopMarginPositiveBehavior();
        tvPositiveBehaviorsCount.setLayoutParams(layoutParams);

        tvNegativeBehaviorscount.setScaleX(scaleFactor);
        tvNegativeBehaviorscount.setScaleY(scaleFactor);
        layoutParams = (RelativeLayout.LayoutParams) tvNegativeBehaviorscount.getLayoutParams();
        layoutParams.topMargin = (int)listener.getTopMarginNegativeBehavior();
        tvNegativeBehaviorscount.setLayoutParams(layoutParams);

        tvAttednancePadge.setScaleX(scaleFactor);
        tvAttednancePadge.setScaleY(scaleFactor);
    }

}
