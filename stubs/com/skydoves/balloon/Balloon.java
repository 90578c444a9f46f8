// Stand-in for Balloon's Balloon and Balloon.Builder (com.skydoves.balloon), not served here (the
// served releases lack passThroughOverlayTouchAtAnchorView and setOverlayMaskedViews, which
// TooltipManager calls). A balloon is a PopupWindow that shows the text (or the given layout) in a
// rounded box with an arrow, placed beside the anchor by the show call. With the overlay on, a
// second full-screen window dims everything except the anchor (in the overlay shape) and the
// masked views. It goes away as the builder says: when the balloon, the overlay, the anchor or
// anything outside is touched, or when shown again. Touches on the anchor and on masked views pass
// through the overlay to them once passThroughOverlayTouchAtAnchorView is set, and each such tap
// is reported to its OnMaskedViewClickListener (the first commit's own interface).
package com.skydoves.balloon;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.skydoves.balloon.overlay.BalloonOverlayAnimation;
import com.skydoves.balloon.overlay.BalloonOverlayShape;

import java.util.LinkedHashMap;
import java.util.Map;

public class Balloon {

    private static final long ANIMATION_MILLIS = 200;

    /** Where the balloon is put relative to its anchor. */
    private enum Side { TOP, BOTTOM, LEFT, RIGHT }

    private final Builder b;
    private final Map<View, BalloonOverlayShape> maskedViews = new LinkedHashMap<>();
    private OnMaskedViewClickListener passThroughListener;
    private boolean passThrough;

    private PopupWindow bodyWindow;
    private PopupWindow overlayWindow;
    private OverlayView overlayView;
    private View anchor;
    private boolean showing;

    private Balloon(Builder builder) {
        this.b = builder;
    }

    // ---- showing ----

    public void showAlignTop(View anchor, int xOff, int yOff) {
        show(anchor, Side.TOP, xOff, yOff);
    }

    public void showAlignBottom(View anchor, int xOff, int yOff) {
        show(anchor, Side.BOTTOM, xOff, yOff);
    }

    public void showAlignLeft(View anchor, int xOff, int yOff) {
        show(anchor, Side.LEFT, xOff, yOff);
    }

    public void showAlignRight(View anchor, int xOff, int yOff) {
        show(anchor, Side.RIGHT, xOff, yOff);
    }

    /**
     * From now on touches on the anchor (and on the masked views) reach them through the overlay,
     * and each tap is reported to listener with the view tapped.
     */
    public void passThroughOverlayTouchAtAnchorView(OnMaskedViewClickListener listener) {
        this.passThrough = true;
        this.passThroughListener = listener;
    }

    /** Views (with the shape of their hole) that the overlay leaves uncovered, besides the anchor. */
    public void setOverlayMaskedViews(Map<View, BalloonOverlayShape> views) {
        maskedViews.clear();
        if (views != null) maskedViews.putAll(views);
        if (overlayView != null) overlayView.invalidate();
    }

    public void dismiss() {
        if (!showing) return;
        showing = false;
        if (bodyWindow != null && bodyWindow.isShowing()) bodyWindow.dismiss();
        if (overlayWindow != null && overlayWindow.isShowing()) overlayWindow.dismiss();
        bodyWindow = null;
        overlayWindow = null;
        overlayView = null;
        if (b.onDismissListener != null) b.onDismissListener.onBalloonDismiss();
    }

    private void show(final View anchor, final Side side, final int xOff, final int yOff) {
        if (showing) {
            if (b.dismissWhenShowAgain) dismiss();
            return;
        }
        if (!anchor.isAttachedToWindow() || anchor.getWindowToken() == null) {
            // not in a window yet: try again once it is
            anchor.post(() -> {
                if (anchor.isAttachedToWindow()) show(anchor, side, xOff, yOff);
            });
            return;
        }
        this.anchor = anchor;
        showing = true;
        Context context = anchor.getContext();

        int[] anchorOnScreen = new int[2];
        anchor.getLocationOnScreen(anchorOnScreen);
        int ax = anchorOnScreen[0];
        int ay = anchorOnScreen[1];
        int aw = anchor.getWidth();
        int ah = anchor.getHeight();

        BodyView body = new BodyView(context, side);
        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        int screenHeight = context.getResources().getDisplayMetrics().heightPixels;
        body.measure(spec(b.width, screenWidth, context), spec(b.height, screenHeight, context));
        int bw = body.getMeasuredWidth();
        int bh = body.getMeasuredHeight();

        int x;
        int y;
        switch (side) {
            case TOP:
                x = ax + aw / 2 - bw / 2 + xOff;
                y = ay - bh + yOff;
                break;
            case BOTTOM:
                x = ax + aw / 2 - bw / 2 + xOff;
                y = ay + ah + yOff;
                break;
            case LEFT:
                x = ax - bw + xOff;
                y = ay + ah / 2 - bh / 2 + yOff;
                break;
            case RIGHT:
            default:
                x = ax + aw + xOff;
                y = ay + ah / 2 - bh / 2 + yOff;
                break;
        }
        x = Math.max(0, Math.min(x, screenWidth - bw));
        y = Math.max(0, y);
        body.setArrowTarget(side == Side.TOP || side == Side.BOTTOM
                ? ax + aw / 2f - x : ay + ah / 2f - y);

        if (b.isVisibleOverlay) {
            overlayView = new OverlayView(context);
            overlayWindow = new PopupWindow(overlayView,
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            overlayWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            overlayWindow.setClippingEnabled(false);
            overlayWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, 0, 0);
            if (b.overlayAnimation == BalloonOverlayAnimation.FADE) fadeIn(overlayView);
        }

        bodyWindow = new PopupWindow(body, bw, bh);
        bodyWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        bodyWindow.setOutsideTouchable(b.dismissWhenTouchOutside);
        bodyWindow.setTouchInterceptor((v, event) -> {
            if (event.getActionMasked() == MotionEvent.ACTION_OUTSIDE && b.dismissWhenTouchOutside) {
                dismiss();
                return true;
            }
            return false;
        });
        body.setOnClickListener(v -> {
            if (b.dismissWhenClicked) dismiss();
        });
        // gone for another reason (such as its window closing): clean up the same way
        bodyWindow.setOnDismissListener(this::dismiss);
        bodyWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, x, y);
        if (b.balloonAnimation == BalloonAnimation.FADE) fadeIn(body);
    }

    private static int spec(int size, int screen, Context context) {
        if (size == BalloonSizeSpec.WRAP || size <= 0) {
            return View.MeasureSpec.makeMeasureSpec(screen, View.MeasureSpec.AT_MOST);
        }
        return View.MeasureSpec.makeMeasureSpec(Math.min(screen, dp(context, size)), View.MeasureSpec.EXACTLY);
    }

    private static void fadeIn(View view) {
        view.setAlpha(0f);
        view.animate().alpha(1f).setDuration(ANIMATION_MILLIS);
    }

    private static int dp(Context context, float value) {
        return Math.round(value * context.getResources().getDisplayMetrics().density);
    }

    // ---- the balloon's box ----

    private final class BodyView extends FrameLayout {

        private final Side side;
        private final int arrowSize;
        private final float corner;
        private float arrowCenter = -1f;
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path path = new Path();

        BodyView(Context context, Side side) {
            super(context);
            this.side = side;
            this.arrowSize = b.isVisibleArrow ? dp(context, 12) : 0;
            this.corner = b.cornerRadius * context.getResources().getDisplayMetrics().density;
            setWillNotDraw(false);
            paint.setColor(b.backgroundColor);

            // the arrow is on the side facing the anchor
            int left = dp(context, b.paddingLeft) + (side == Side.RIGHT ? arrowSize : 0);
            int right = dp(context, b.paddingRight) + (side == Side.LEFT ? arrowSize : 0);
            int top = dp(context, b.paddingTop) + (side == Side.BOTTOM ? arrowSize : 0);
            int bottom = dp(context, b.paddingBottom) + (side == Side.TOP ? arrowSize : 0);
            setPadding(left, top, right, bottom);

            View content;
            if (b.layoutId != 0 && b.layoutId != -1) {
                content = LayoutInflater.from(context).inflate(b.layoutId, this, false);
            } else {
                TextView text = new TextView(context);
                text.setText(b.text);
                text.setTextColor(b.textColor);
                text.setTextSize(TypedValue.COMPLEX_UNIT_SP, b.textSize);
                content = text;
            }
            addView(content);
        }

        void setArrowTarget(float along) {
            arrowCenter = along;
            invalidate();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float w = getWidth();
            float h = getHeight();
            RectF box = new RectF(side == Side.RIGHT ? arrowSize : 0, side == Side.BOTTOM ? arrowSize : 0,
                    w - (side == Side.LEFT ? arrowSize : 0), h - (side == Side.TOP ? arrowSize : 0));
            path.reset();
            path.addRoundRect(box, corner, corner, Path.Direction.CW);
            if (arrowSize > 0) {
                boolean horizontalEdge = side == Side.TOP || side == Side.BOTTOM;
                float length = horizontalEdge ? w : h;
                float at = b.arrowPositionRules == ArrowPositionRules.ALIGN_ANCHOR && arrowCenter >= 0
                        ? arrowCenter : b.arrowPosition * length;
                float min = corner + arrowSize;
                float max = length - corner - arrowSize;
                at = min <= max ? Math.max(min, Math.min(max, at)) : length / 2f;
                Path arrow = new Path();
                switch (side) {
                    case TOP: // balloon above the anchor: arrow at the bottom edge, pointing down
                        arrow.moveTo(at - arrowSize, box.bottom);
                        arrow.lineTo(at, h);
                        arrow.lineTo(at + arrowSize, box.bottom);
                        break;
                    case BOTTOM:
                        arrow.moveTo(at - arrowSize, box.top);
                        arrow.lineTo(at, 0);
                        arrow.lineTo(at + arrowSize, box.top);
                        break;
                    case LEFT:
                        arrow.moveTo(box.right, at - arrowSize);
                        arrow.lineTo(w, at);
                        arrow.lineTo(box.right, at + arrowSize);
                        break;
                    case RIGHT:
                        arrow.moveTo(box.left, at - arrowSize);
                        arrow.lineTo(0, at);
                        arrow.lineTo(box.left, at + arrowSize);
                        break;
                }
                arrow.close();
                path.addPath(arrow);
            }
            canvas.drawPath(path, paint);
            super.onDraw(canvas);
        }
    }

    // ---- the dim overlay ----

    private final class OverlayView extends View {

        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path path = new Path();
        /** The view a touch began on (anchor or masked view), to which the gesture is passed. */
        private View touchTarget;

        OverlayView(Context context) {
            super(context);
            paint.setColor(b.overlayColor);
        }

        private RectF boundsOf(View view) {
            int[] me = new int[2];
            getLocationOnScreen(me);
            int[] it = new int[2];
            view.getLocationOnScreen(it);
            float left = it[0] - me[0];
            float top = it[1] - me[1];
            return new RectF(left, top, left + view.getWidth(), top + view.getHeight());
        }

        @Override
        protected void onDraw(Canvas canvas) {
            path.reset();
            path.setFillType(Path.FillType.EVEN_ODD);
            path.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
            if (anchor != null && b.overlayShape != null) b.overlayShape.addHole(path, boundsOf(anchor));
            for (Map.Entry<View, BalloonOverlayShape> e : maskedViews.entrySet()) {
                if (e.getKey() != null && e.getValue() != null) e.getValue().addHole(path, boundsOf(e.getKey()));
            }
            canvas.drawPath(path, paint);
        }

        private View viewAt(float x, float y) {
            if (anchor != null && boundsOf(anchor).contains(x, y)) return anchor;
            for (View v : maskedViews.keySet()) {
                if (v != null && boundsOf(v).contains(x, y)) return v;
            }
            return null;
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            int action = event.getActionMasked();
            if (action == MotionEvent.ACTION_DOWN) touchTarget = viewAt(event.getX(), event.getY());
            View target = touchTarget;

            if (target != null && passThrough) {
                forward(target, event);
            }
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                touchTarget = null;
                boolean tap = action == MotionEvent.ACTION_UP;
                if (tap && target != null && target == viewAt(event.getX(), event.getY())) {
                    if (passThrough && passThroughListener != null) passThroughListener.onMaskedViewClicked(target);
                    if (target == anchor && b.dismissWhenAnchorViewClicked) dismiss();
                } else if (tap && target == null && (b.dismissWhenOverlayClicked || b.dismissWhenTouchOutside)) {
                    dismiss();
                }
            }
            return true;
        }

        /** Hands the touch to the window below, at the same place on screen. */
        private void forward(View target, MotionEvent event) {
            View root = target.getRootView();
            int[] rootOnScreen = new int[2];
            root.getLocationOnScreen(rootOnScreen);
            int[] me = new int[2];
            getLocationOnScreen(me);
            MotionEvent copy = MotionEvent.obtain(event);
            copy.setLocation(event.getX() + me[0] - rootOnScreen[0], event.getY() + me[1] - rootOnScreen[1]);
            root.dispatchTouchEvent(copy);
            copy.recycle();
        }
    }

    // ---- builder ----

    public static class Builder {

        private final Context context;
        private ArrowOrientation arrowOrientation = ArrowOrientation.BOTTOM;
        private ArrowPositionRules arrowPositionRules = ArrowPositionRules.ALIGN_BALLOON;
        private float arrowPosition = 0.5f;
        private boolean isVisibleArrow = true;
        private int paddingLeft;
        private int paddingRight;
        private int paddingTop;
        private int paddingBottom;
        private int width = BalloonSizeSpec.WRAP;
        private int height = BalloonSizeSpec.WRAP;
        private boolean dismissWhenShowAgain;
        private float textSize = 12f;
        private float cornerRadius = 5f;
        private CharSequence text = "";
        private int textColor = Color.WHITE;
        private int backgroundColor = Color.BLACK;
        private BalloonAnimation balloonAnimation = BalloonAnimation.FADE;
        private boolean isVisibleOverlay;
        private int overlayColor = 0x66000000;
        private boolean dismissWhenClicked;
        private boolean dismissWhenTouchOutside = true;
        private boolean dismissWhenOverlayClicked = true;
        private boolean dismissWhenAnchorViewClicked;
        private BalloonOverlayAnimation overlayAnimation = BalloonOverlayAnimation.FADE;
        /**
         * Stays null unless setOverlayShape is called, so this stub cuts no hole around the anchor
         * by default, whereas Balloon's own builder starts with an oval hole (BalloonOverlayOval).
         */
        private BalloonOverlayShape overlayShape;
        private OnBalloonDismissListener onDismissListener;
        private int layoutId;

        public Builder(Context context) {
            this.context = context;
        }

        /** Kept; the arrow is drawn on the side that faces the anchor of the show call. */
        public Builder setArrowOrientation(ArrowOrientation value) {
            arrowOrientation = value;
            return this;
        }

        public Builder setArrowPositionRules(ArrowPositionRules value) {
            arrowPositionRules = value;
            return this;
        }

        /** 0..1 along the edge the arrow is on (used with ALIGN_BALLOON). */
        public Builder setArrowPosition(float value) {
            arrowPosition = Math.max(0f, Math.min(1f, value));
            return this;
        }

        public Builder setIsVisibleArrow(boolean value) {
            isVisibleArrow = value;
            return this;
        }

        /** In dp. */
        public Builder setPaddingLeft(int value) {
            paddingLeft = value;
            return this;
        }

        /** In dp. */
        public Builder setPaddingRight(int value) {
            paddingRight = value;
            return this;
        }

        /** In dp. */
        public Builder setPaddingTop(int value) {
            paddingTop = value;
            return this;
        }

        /** In dp. */
        public Builder setPaddingBottom(int value) {
            paddingBottom = value;
            return this;
        }

        /** BalloonSizeSpec.WRAP or a width in dp. */
        public Builder setWidth(int value) {
            width = value;
            return this;
        }

        /** BalloonSizeSpec.WRAP or a height in dp. */
        public Builder setHeight(int value) {
            height = value;
            return this;
        }

        /** true: a show call while the balloon is showing dismisses it; false: the call is ignored. */
        public Builder setDismissWhenShowAgain(boolean value) {
            dismissWhenShowAgain = value;
            return this;
        }

        /** In sp. */
        public Builder setTextSize(float value) {
            textSize = value;
            return this;
        }

        /** In dp. */
        public Builder setCornerRadius(float value) {
            cornerRadius = value;
            return this;
        }

        public Builder setText(CharSequence value) {
            text = value == null ? "" : value;
            return this;
        }

        public Builder setTextColor(int value) {
            textColor = value;
            return this;
        }

        public Builder setBackgroundColor(int value) {
            backgroundColor = value;
            return this;
        }

        public Builder setBackgroundColorResource(int resId) {
            backgroundColor = ContextCompat.getColor(context, resId);
            return this;
        }

        public Builder setBalloonAnimation(BalloonAnimation value) {
            balloonAnimation = value;
            return this;
        }

        public Builder setIsVisibleOverlay(boolean value) {
            isVisibleOverlay = value;
            return this;
        }

        public Builder setOverlayColor(int value) {
            overlayColor = value;
            return this;
        }

        public Builder setDismissWhenClicked(boolean value) {
            dismissWhenClicked = value;
            return this;
        }

        public Builder setDismissWhenTouchOutside(boolean value) {
            dismissWhenTouchOutside = value;
            return this;
        }

        public Builder setDismissWhenOverlayClicked(boolean value) {
            dismissWhenOverlayClicked = value;
            return this;
        }

        public Builder setDismissWhenAnchorViewClicked(boolean value) {
            dismissWhenAnchorViewClicked = value;
            return this;
        }

        public Builder setBalloonOverlayAnimation(BalloonOverlayAnimation value) {
            overlayAnimation = value;
            return this;
        }

        /** The hole around the anchor; none when not set. */
        public Builder setOverlayShape(BalloonOverlayShape value) {
            overlayShape = value;
            return this;
        }

        public Builder setOnBalloonDismissListener(OnBalloonDismissListener value) {
            onDismissListener = value;
            return this;
        }

        /** A layout shown in the balloon instead of the text. */
        public Builder setLayout(int layoutResId) {
            layoutId = layoutResId;
            return this;
        }

        public Balloon build() {
            return new Balloon(this);
        }
    }
}
