// Stand-in for MaterialShowcaseView (uk.co.deanwild.materialshowcaseview), not served here: one
// showcase step. It covers the activity's window with a dim layer that leaves the target uncovered
// (a circle, a rectangle, a full-width band, or nothing), shows the content text with a dismiss
// button and an optional skip button beside the target, and goes away on a button or, when so
// configured, on any touch. Steps are shown by MaterialShowcaseSequence.
package uk.co.deanwild.materialshowcaseview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import uk.co.deanwild.materialshowcaseview.target.Target;
import uk.co.deanwild.materialshowcaseview.target.ViewTarget;

/**
 * The sequence sets the callback and calls show, which waits the delay on the decor view, builds
 * the content once, adds this view and reports it shown; dismiss runs only once, removes the view
 * and reports back. onLayout puts the content just below a hole in the upper half or just above
 * one in the lower half, clamped inside the view, and onDraw fills the view with an even-odd path
 * so that the hole stays clear.
 */
public class MaterialShowcaseView extends FrameLayout {

    static final String PREFS = "material_showcase_stand_in";

    private static final int SHAPE_CIRCLE = 0;
    private static final int SHAPE_RECTANGLE = 1;
    private static final int SHAPE_NONE = 2;
    private static final int MASK_COLOR = 0xDD000000;

    /** Told when a step appears and when it goes away (skipped: by the skip button). */
    interface DismissCallback {
        void onShowcaseShown(MaterialShowcaseView view);

        void onShowcaseDismissed(MaterialShowcaseView view, boolean skipped);
    }

    private Target target;
    private CharSequence contentText;
    private CharSequence dismissText;
    private CharSequence skipText;
    private int shape = SHAPE_CIRCLE;
    private boolean fullWidth;
    private boolean renderOverNavigationBar;
    private boolean dismissOnTouch;
    private long delay;
    private DismissCallback dismissCallback;
    private boolean dismissed;

    private final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path maskPath = new Path();
    private final int padding;
    private LinearLayout content;

    public MaterialShowcaseView(Context context) {
        super(context);
        padding = dp(10);
        maskPaint.setColor(MASK_COLOR);
        setWillNotDraw(false);
        setClickable(true);
    }

    /** Lets the step (and the sequence with this id) be shown again. */
    public static void resetSingleUse(Context context, String showcaseId) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().remove(showcaseId).apply();
    }

    // ---- shown by the sequence ----

    void setDismissCallback(DismissCallback callback) {
        this.dismissCallback = callback;
    }

    void setDelayIfUnset(long delay) {
        if (this.delay == 0) this.delay = delay;
    }

    /** Adds the step over the activity's content after its delay. */
    void show(final Activity activity) {
        dismissed = false;
        final ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        decor.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (dismissed || activity.isFinishing() || getParent() != null) return;
                buildContent();
                FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                if (!renderOverNavigationBar) {
                    WindowInsets insets = decor.getRootWindowInsets();
                    if (insets != null) lp.bottomMargin = insets.getSystemWindowInsetBottom();
                }
                // The step appears and disappears at once, with no fade, unlike the library, which
                // fades each step in and out.
                decor.addView(MaterialShowcaseView.this, lp);
                if (dismissCallback != null) dismissCallback.onShowcaseShown(MaterialShowcaseView.this);
            }
        }, delay);
    }

    void dismiss(boolean skipped) {
        if (dismissed) return;
        dismissed = true;
        if (getParent() instanceof ViewGroup) ((ViewGroup) getParent()).removeView(this);
        if (dismissCallback != null) dismissCallback.onShowcaseDismissed(this, skipped);
    }

    // ---- drawing and layout ----

    private void buildContent() {
        if (content != null) return;
        Context context = getContext();
        content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setPadding(dp(24), dp(16), dp(24), dp(16));

        TextView text = new TextView(context);
        text.setText(contentText);
        text.setTextColor(Color.WHITE);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        content.addView(text);

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        buttons.setGravity(Gravity.END);
        if (skipText != null) {
            Button skip = button(skipText);
            skip.setOnClickListener(v -> dismiss(true));
            buttons.addView(skip);
        }
        if (dismissText != null) {
            Button next = button(dismissText);
            next.setOnClickListener(v -> dismiss(false));
            buttons.addView(next);
        }
        content.addView(buttons);
        addView(content, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    private Button button(CharSequence label) {
        Button b = new Button(getContext());
        b.setText(label);
        b.setTextColor(Color.WHITE);
        b.setBackgroundColor(Color.TRANSPARENT);
        b.setAllCaps(true);
        return b;
    }

    /** The uncovered area in this view's coordinates; null when there is none. */
    private RectF hole() {
        if (shape == SHAPE_NONE || target == null) return null;
        Rect bounds = target.getBounds();
        int[] me = new int[2];
        getLocationOnScreen(me);
        RectF r = new RectF(bounds.left - me[0], bounds.top - me[1], bounds.right - me[0], bounds.bottom - me[1]);
        if (shape == SHAPE_CIRCLE) {
            float radius = Math.max(r.width(), r.height()) / 2f + padding;
            return new RectF(r.centerX() - radius, r.centerY() - radius, r.centerX() + radius, r.centerY() + radius);
        }
        r.inset(-padding, -padding);
        if (fullWidth) {
            r.left = 0;
            r.right = getWidth();
        }
        return r;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (content == null) return;
        int height = bottom - top;
        int h = content.getMeasuredHeight();
        RectF hole = hole();
        int y;
        if (hole == null) {
            y = (height - h) / 2;
        } else if (hole.centerY() < height / 2f) {
            y = (int) Math.min(hole.bottom + padding, height - h);
        } else {
            y = (int) Math.max(hole.top - padding - h, 0);
        }
        content.layout(0, y, right - left, y + h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        maskPath.reset();
        maskPath.setFillType(Path.FillType.EVEN_ODD);
        maskPath.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        RectF hole = hole();
        if (hole != null) {
            if (shape == SHAPE_CIRCLE) {
                maskPath.addCircle(hole.centerX(), hole.centerY(), hole.width() / 2f, Path.Direction.CW);
            } else {
                maskPath.addRect(hole, Path.Direction.CW);
            }
        }
        canvas.drawPath(maskPath, maskPaint);
        super.onDraw(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP && dismissOnTouch) {
            dismiss(false);
        }
        return true; // nothing under the dim layer is touched
    }

    private int dp(int value) {
        return Math.round(value * getContext().getResources().getDisplayMetrics().density);
    }

    // ---- builder ----

    public static class Builder {

        private final MaterialShowcaseView view;

        public Builder(Activity activity) {
            view = new MaterialShowcaseView(activity);
        }

        public Builder setTarget(View target) {
            view.target = new ViewTarget(target);
            return this;
        }

        public Builder setTarget(Target target) {
            view.target = target;
            return this;
        }

        public Builder setDismissText(CharSequence text) {
            view.dismissText = text;
            return this;
        }

        public Builder setSkipText(CharSequence text) {
            view.skipText = text;
            return this;
        }

        public Builder setContentText(CharSequence text) {
            view.contentText = text;
            return this;
        }

        public Builder withCircleShape() {
            view.shape = SHAPE_CIRCLE;
            return this;
        }

        public Builder withRectangleShape() {
            return withRectangleShape(false);
        }

        /** fullWidth: the uncovered band spans the whole width instead of the target's. */
        public Builder withRectangleShape(boolean fullWidth) {
            view.shape = SHAPE_RECTANGLE;
            view.fullWidth = fullWidth;
            return this;
        }

        public Builder withoutShape() {
            view.shape = SHAPE_NONE;
            return this;
        }

        public Builder renderOverNavigationBar() {
            view.renderOverNavigationBar = true;
            return this;
        }

        public Builder setDismissOnTouch(boolean dismissOnTouch) {
            view.dismissOnTouch = dismissOnTouch;
            return this;
        }

        public MaterialShowcaseView build() {
            return view;
        }
    }
}
