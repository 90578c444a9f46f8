/*
 * Connects an OnBoardingOptionsFragment to its inflated layout. The constructor looks up four
 * CircleImageView fields and the next button by resource id and assigns them to the fragment. It
 * then attaches debounced click listeners to six views, each forwarding to one of the fragment's
 * handler methods. Each clickable view is kept in its own field so that unbind can later detach
 * its listener. unbind may run once after construction; it clears the fragment's fields and the
 * listeners and drops every reference it holds.
 */
package com.cytetec.app.ui.fragment;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytetec.app.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class OnBoardingOptionsFragment_ViewBinding implements Unbinder {
  private OnBoardingOptionsFragment target;

  /**
   * Clickable views are held here apart from the fragment's fields; only the next button is also
   * exposed on the fragment, while the five layouts and the skip button are kept just so their
   * listeners can be removed.
   */
  private View view7f0a0631;

  private View view7f0a0636;

  private View view7f0a0630;

  private View view7f0a0627;

  private View view7f0a0629;

  private View view7f0a0633;

  public OnBoardingOptionsFragment_ViewBinding(final OnBoardingOptionsFragment target, View source) {
    this.target = target;

    View view;
    target.trackingAttendanceIV = Utils.findRequiredViewAsType(source, R.id.onboarding_tracking_attendance_iv, "field 'trackingAttendanceIV'", CircleImageView.class);
    target.buildGradebookIV = Utils.findRequiredViewAsType(source, R.id.onboarding_build_gradebook_iv, "field 'buildGradebookIV'", CircleImageView.class);
    target.manageBehaviorsIV = Utils.findRequiredViewAsType(source, R.id.onboarding_manage_behavior_iv, "field 'manageBehaviorsIV'", CircleImageView.class);
    target.communicateParentsIV = Utils.findRequiredViewAsType(source, R.id.onboarding_communicate_parents_iv, "field 'communicateParentsIV'", CircleImageView.class);
    // The next button is both a field and a click target, so it is found once as a plain View,
    // cast for the field, and the same view then receives the listener.
    view = Utils.findRequiredView(source, R.id.onboarding_next_button, "field 'nextBtn' and method 'onNextClicked'");
    target.nextBtn = Utils.castView(view, R.id.onboarding_next_button, "field 'nextBtn'", Button.class);
    view7f0a0631 = view;
    // ButterKnife's DebouncingOnClickListener ignores a click that arrives while a previous one is
    // still being handled, so a quick double tap calls onNextClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.onboarding_tracking_attendance_layout, "method 'onTrackingAttendanceClicked'");
    view7f0a0636 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTrackingAttendanceClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.onboarding_managing_behaviors_layout, "method 'onManageBehaviorsClicked'");
    view7f0a0630 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onManageBehaviorsClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.onboarding_build_gradebook_layout, "method 'onBuildGradebookClicked'");
    view7f0a0627 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBuildGradebookClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.onboarding_communicate_parents_layout, "method 'onCommunicateWithParentsClicked'");
    view7f0a0629 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCommunicateWithParentsClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.onboarding_skip_button, "method 'onSkipClicked'");
    view7f0a0633 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSkipClicked();
      }
    });
  }

  @Override
  public void unbind() {
    OnBoardingOptionsFragment target = this.target;
    // A second unbind fails here instead of running again, because the first call sets target to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.trackingAttendanceIV = null;
    target.buildGradebookIV = null;
    target.manageBehaviorsIV = null;
    target.communicateParentsIV = null;
    target.nextBtn = null;

    // Each listener is removed before its reference is dropped, so the views no longer hold
    // callbacks into the fragment.
    view7f0a0631.setOnClickListener(null);
    view7f0a0631 = null;
    view7f0a0636.setOnClickListener(null);
    view7f0a0636 = null;
    view7f0a0630.setOnClickListener(null);
    view7f0a0630 = null;
    view7f0a0627.setOnClickListener(null);
    view7f0a0627 = null;
    view7f0a0629.setOnClickListener(null);
    view7f0a0629 = null;
    view7f0a0633.setOnClickListener(null);
    view7f0a0633 = null;
  }
}
