/*
 * Builds a queue of onboarding tooltip balloons, each anchored to a view and drawn over a dimmed
 * overlay with a cut-out around that view, and shows them one at a time from the head of the
 * queue. addNewTooltip builds a balloon and appends it. showNextToolTip shows the head and then a
 * popup holding skip buttons. When a balloon is dismissed on its own, its dismiss listener closes
 * the skip popup and polls the head, so the next showNextToolTip call shows the following tooltip.
 * dismissAllTooltips uses a flag to stop that polling and clears the queue itself. Left and right
 * placement is mirrored when Utils.isArabic is true.
 */
package com.cytetec.app.domain.utill.onboarding;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.core.content.ContextCompat;

import com.skydoves.balloon.ArrowOrientation;
import com.skydoves.balloon.ArrowPositionRules;
import com.skydoves.balloon.Balloon;
import com.skydoves.balloon.BalloonAnimation;
import com.skydoves.balloon.BalloonSizeSpec;
import com.skydoves.balloon.OnMaskedViewClickListener;
import com.skydoves.balloon.overlay.BalloonOverlayAnimation;
import com.skydoves.balloon.overlay.BalloonOverlayCircle;
import com.skydoves.balloon.overlay.BalloonOverlayRoundRect;
import com.skydoves.balloon.overlay.BalloonOverlayShape;
import com.cytetec.app.R;
import com.cytetec.app.domain.utill.ResourceUtils;
import com.cytetec.app.domain.utill.Utils;
import com.cytetec.app.ui.listener.OnboardingSkipListener;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;
import java.util.Queue;

public class TooltipManager {

    /**
     * Replaced on every addNewTooltip call and read later by showNextToolTip, setupSkipButton and
     * getArrowOrientation.
     */
    private Activity context;

    public enum TOOLTIP_POSITION {
        LEFT,
        RIGHT,
        TOP,
        BOTTOM,
    }

    public enum OVERLAY_SHAPE {
        CIRCLE,
        RECT
    }

    /**
     * Gap of 16 dp between balloon and anchor; showNextToolTip negates it for left-aligned and
     * top-aligned balloons so the gap always points away from the anchor.
     */
    private static final int xOffset = ResourceUtils.dpToPx(16);
    private static final int yOffset = ResourceUtils.dpToPx(16);

    /**
     * Null until the first addNewTooltip. Its head is the tooltip being shown, or the next one to
     * show.
     */
    private Queue<MyBalloon> tooltipsQueue;
    /**
     * Shared by all tooltips and applied as a whole to the current head by addMaskedOverlayView.
     */
    private Map<View, BalloonOverlayShape> maskedOverlayViews;

    private OnboardingSkipListener onboardingSkipListener;

    private PopupWindow skipButtonsPopupWindow;
    private boolean skipGoalBtnVisibility = true;
    /**
     * True only while dismissAllTooltips loops over the queue, so the dismiss listeners leave the
     * queue alone.
     */
    private boolean tooltipDismissingWithinLoop = false;

    /**
     * Must run before showNextToolTip, since only queued balloons are shown. The skip listener
     * passed here replaces the one from earlier calls for every queued tooltip.
     */
    public Balloon addNewTooltip(Activity context, View view, String tooltipText,
                                 TOOLTIP_POSITION position, OVERLAY_SHAPE overlayShape,
                                 int layoutId, OnMaskedViewClickListener listener,
                                 OnboardingSkipListener onboardingSkipListener) {
        if(tooltipsQueue == null) {
            tooltipsQueue = new LinkedList<>();
        }
        // Set before the builder runs because getArrowOrientation reads this field to decide the
        // mirroring.
        this.context = context;

        Balloon.Builder builder  = new Balloon.Builder(context)
                .setArrowOrientation(getArrowOrientation(position))
                .setArrowPositionRules(ArrowPositionRules.ALIGN_ANCHOR)
                .setArrowPosition(0.5f)
                .setPaddingLeft(20)
                .setPaddingRight(20)
                .setPaddingTop(10)
                .setPaddingBottom(10)
                .setWidth(BalloonSizeSpec.WRAP)
                .setHeight(BalloonSizeSpec.WRAP)
                .setDismissWhenShowAgain(false)
                .setTextSize(16f)
                .setCornerRadius(4f)
                .setText(tooltipText)
                .setTextColor(ContextCompat.getColor(context, R.color.black))
                .setBackgroundColor(ContextCompat.getColor(context, R.color.white))
                .setBalloonAnimation(BalloonAnimation.FADE)
                .setIsVisibleOverlay(true)
                .setOverlayColor(ContextCompat.getColor(context, R.color.black_60))
                .setDismissWhenClicked(false)
                .setDismissWhenTouchOutside(false)
                .setDismissWhenOverlayClicked(false)
                .setDismissWhenAnchorViewClicked(true)
                .setBalloonOverlayAnimation(BalloonOverlayAnimation.FADE)
                .setOverlayShape(getOverlayShape(view, overlayShape))
                .setOnBalloonDismissListener(() -> {
                    // Dismiss skip button popup window when tooltip is dismissed
                    if(skipButtonsPopupWindow != null) {
                        skipButtonsPopupWindow.dismiss();
                    }

                    // Remove the first tooltip from the queue when the tooltip is dismissed (Manually)
                    // If the tooltip is dismissed within the dismissAllTooltips loop, don't remove it
                    if (!tooltipDismissingWithinLoop) {
                        // showNextToolTip only ever shows the head, so polling here drops the
                        // balloon that was just dismissed.
                        tooltipsQueue.poll();
                    }
                });

        // -1 means no custom layout, so the balloon keeps its plain text content.
        if(layoutId != -1) {
            builder.setLayout(layoutId);
        }

        // Remove balloon arrow and background if tooltip text is empty
        if(tooltipText == null || tooltipText.isEmpty()) {
            // With no text only the dimmed overlay and its cut-out stay visible, with no bubble
            // drawn.
            builder.setIsVisibleArrow(false);
            builder.setBackgroundColorResource(R.color.transparent);
        }

        Balloon balloon = builder.build();
        // Appended at the tail, so it shows only after every earlier tooltip has been dismissed
        // and polled.
        tooltipsQueue.add(new MyBalloon(balloon, view, position, listener));
        this.onboardingSkipListener = onboardingSkipListener;

        return balloon;
    }

    /**
     * Peeks without removing; removal happens only in the balloon's dismiss listener.
     * skipBtnsRootView may be null, in which case setupSkipButton anchors the popup to its own
     * layout.
     */
    public void showNextToolTip(View skipBtnsRootView) {
        if (tooltipsQueue != null && !tooltipsQueue.isEmpty()) {
            // The Handler binds to the calling thread's looper. The queue is read only when the
            // runnable runs 200 ms later, so a tooltip cleared in that gap is not shown.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    final MyBalloon myBalloon = tooltipsQueue.peek();
                    if (myBalloon == null || myBalloon.view == null || myBalloon.balloon == null) {
                        return;
                    }

                    // For LEFT in a non-Arabic layout the balloon goes left of the anchor, shifted
                    // by -16 dp. In Arabic the same LEFT shows to the right, shifted by +16 dp.
                    switch (myBalloon.tooltipPosition) {
                        case LEFT:
                            if(Utils.isArabic(context)) {
                                myBalloon.balloon.showAlignRight(myBalloon.view, xOffset, 0);
                            } else {
                                myBalloon.balloon.showAlignLeft(myBalloon.view, -xOffset, 0);
                            }
                            break;
                        case RIGHT:
                            if(Utils.isArabic(context)) {
                                myBalloon.balloon.showAlignLeft(myBalloon.view, -xOffset, 0);
                            } else {
                                myBalloon.balloon.showAlignRight(myBalloon.view, xOffset, 0);
                            }
                            break;
                        case TOP:
                            myBalloon.balloon.showAlignTop(myBalloon.view, 0, -yOffset);
                            break;
                        case BOTTOM:
                            myBalloon.balloon.showAlignBottom(myBalloon.view, 0, yOffset);
                            break;
                    }

                    // The skip popup appears 100 ms after the balloon, about 300 ms after
                    // showNextToolTip was called.
                    new Handler().postDelayed(() -> {
                        setupSkipButton(context, skipBtnsRootView, myBalloon.balloon);
                    }, 100);

                    // Taps on the anchor pass through the overlay to the caller's listener.
                    // Because the anchor click dismisses the balloon, those taps also advance the
                    // queue.
                    myBalloon.balloon.passThroughOverlayTouchAtAnchorView(myBalloon.listener);
                }
            }, 200);
        }
    }

    /**
     * Needs at least one queued tooltip, because it writes to the head. The shape is computed from
     * the view's current width. Adding the same view again replaces its shape, and every view
     * added earlier stays masked.
     */
    public void addMaskedOverlayView(View view, OVERLAY_SHAPE shape) {
        if(maskedOverlayViews == null) {
            maskedOverlayViews = new HashMap<>();
        }
        maskedOverlayViews.put(view, getOverlayShape(view, shape));
        tooltipsQueue.peek().balloon.setOverlayMaskedViews(maskedOverlayViews);
    }

    /**
     * After clearing, a later addMaskedOverlayView starts from an empty map, so it masks only the
     * views added after this call.
     */
    public void clearAllMaskedOverlayViews() {
        if(maskedOverlayViews != null) {
            maskedOverlayViews.clear();
        }
    }

    public void dismissAllTooltips() {
        // Keep the dismiss listener from polling the queue while iterating it
        tooltipDismissingWithinLoop = true;
        // Each dismiss still fires its listener, which closes the skip popup; only the poll is
        // skipped.
        if(tooltipsQueue != null && tooltipsQueue.size() > 0) {
            for(MyBalloon b : tooltipsQueue) {
                b.balloon.dismiss();
            }
        }
        tooltipDismissingWithinLoop = false;
        if(tooltipsQueue != null) {
            // Emptied in one step after the loop, so hasToolTip returns false afterwards.
            tooltipsQueue.clear();
        }

        if (skipButtonsPopupWindow != null) {
            skipButtonsPopupWindow.dismiss();
        }
    }

    /**
     * When the popup is already up from an earlier tooltip it is reused and no new one is built.
     * The buttons capture this call's balloon, so they dismiss the tooltip that was shown when the
     * popup was created.
     */
    private void setupSkipButton(Context context, View anchorView, Balloon balloon) {
        if (skipButtonsPopupWindow != null && skipButtonsPopupWindow.isShowing()) {
            return;
        }

        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );

        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setLayoutParams(lp);
        linearLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent_color));
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);

        // Read only here, when the popup is built, so setSkipGoalBtnVisibility has no effect on a
        // popup that is already showing.
        if (skipGoalBtnVisibility) {
            LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(
                    ResourceUtils.dpToPx(90),
                    ResourceUtils.dpToPx(32)
            );
            lp2.setMarginEnd(ResourceUtils.dpToPx(32));

            Button skipOnceBtn = new Button(context);
            skipOnceBtn.setLayoutParams(lp2);
            skipOnceBtn.setText(context.getString(R.string.skip_goal));
            skipOnceBtn.setTextColor(ContextCompat.getColor(context, R.color.primary));
            skipOnceBtn.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_rounded_white_rect_with_stroke));
            skipOnceBtn.setAllCaps(false);
            skipOnceBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (skipButtonsPopupWindow == null) return;

                    balloon.dismiss();
                    skipButtonsPopupWindow.dismiss();
                    // Calls the listener from the most recent addNewTooltip.
                    onboardingSkipListener.onSkipGoalClicked();
                }
            });

            linearLayout.addView(skipOnceBtn);
        }

        LinearLayout.LayoutParams lp3 = new LinearLayout.LayoutParams(
                ResourceUtils.dpToPx(90),
                ResourceUtils.dpToPx(32)
        );

        Button skipBtn = new Button(context);
        skipBtn.setLayoutParams(lp3);
        skipBtn.setText(context.getString(R.string.skip));
        skipBtn.setTextColor(ContextCompat.getColor(context, R.color.white));
        skipBtn.setAllCaps(false);
        skipBtn.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_rounded_green_rect));
        skipBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(skipButtonsPopupWindow == null) return;

                balloon.dismiss();
                skipButtonsPopupWindow.dismiss();
                // Only the captured balloon is dismissed here. Its listener then polls the queue,
                // and any tooltips still queued stay in it.
                onboardingSkipListener.onSkipClicked();
            }
        });

        linearLayout.addView(skipBtn);

        // Initially set the visibility of the whole layout to invisible
        linearLayout.setVisibility(View.INVISIBLE);
        linearLayout.setAlpha(0f);

        if (anchorView == null) {
            // Without a root view the popup is positioned using its own content layout.
            anchorView = linearLayout;
        }

        // A new window replaces the field each time. The null checks in the click handlers read
        // this field, not a local copy.
        skipButtonsPopupWindow = new PopupWindow(context);
        skipButtonsPopupWindow.setContentView(linearLayout);
        skipButtonsPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // Show the popup and then change the visibility of the whole layout to visible and animate it
        skipButtonsPopupWindow.showAtLocation(anchorView, Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, ResourceUtils.dpToPx(40));
        linearLayout.setVisibility(View.VISIBLE);
        linearLayout.animate().alpha(1f).setDuration(100);

        // Hides the content once the window closes, whether from a button, a balloon dismiss or
        // dismissAllTooltips.
        skipButtonsPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                linearLayout.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Gives the arrow side from the requested placement. LEFT maps to RIGHT and RIGHT maps to
     * LEFT, and this is swapped back when Utils.isArabic is true. BOTTOM maps to BOTTOM, and TOP
     * falls to the default of TOP.
     */
    private ArrowOrientation getArrowOrientation(TOOLTIP_POSITION position) {
        switch (position) {
            case LEFT:
                if(Utils.isArabic(context)) {
                    return ArrowOrientation.LEFT;
                } else {
                    return ArrowOrientation.RIGHT;
                }
            case RIGHT:
                if(Utils.isArabic(context)) {
                    return ArrowOrientation.RIGHT;
                } else {
                    return ArrowOrientation.LEFT;
                }
            case BOTTOM:
                return ArrowOrientation.BOTTOM;
            default:
                return ArrowOrientation.TOP;
        }
    }

    /**
     * False before any tooltip is added and after the queue empties, whether by polling or by
     * dismissAllTooltips.
     */
    public boolean hasToolTip() {
        return tooltipsQueue != null && !tooltipsQueue.isEmpty();
    }

    public void setSkipGoalBtnVisibility(boolean visibility) {
        skipGoalBtnVisibility = visibility;
    }

    /**
     * RECT gives a rounded rectangle with 8-pixel corners. CIRCLE gives a radius of half the view
     * width plus 4, using integer division. For example, widths of 100 and 101 both give 54. A
     * view not yet laid out has width 0, so its radius is just 4.
     */
    public BalloonOverlayShape getOverlayShape(View view, OVERLAY_SHAPE shape) {
        return shape == OVERLAY_SHAPE.RECT ?
                new BalloonOverlayRoundRect(8f, 8f) :
                new BalloonOverlayCircle((view.getWidth() / 2) + 4f);
    }

    /**
     * Holds a tooltip balloon together with its anchor view, position and
     * masked view click listener.
     * */
    private static class MyBalloon {
        private Balloon balloon;
        private View view;
        /**
         * Chooses which show method showNextToolTip calls; LEFT and RIGHT are mirrored there for
         * Arabic.
         */
        private TOOLTIP_POSITION tooltipPosition;
        private OnMaskedViewClickListener listener;

        public MyBalloon(Balloon balloon, View view, TOOLTIP_POSITION tooltipPosition, OnMaskedViewClickListener listener) {
            this.balloon = balloon;
            this.view = view;
            this.tooltipPosition = tooltipPosition;
            this.listener = listener;
        }
    }
}
