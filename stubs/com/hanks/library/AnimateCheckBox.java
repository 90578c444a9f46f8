// Stand-in for AnimateCheckBox (com.hanks.library), not served here: a round check box View. It is
// Checkable, a tap toggles it while it is enabled, and checking fills the circle and draws the tick
// with a short animation; unchecking empties it again.
package com.hanks.library;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;

public class AnimateCheckBox extends View implements Checkable {

    private static final long DURATION = 300;

    private boolean checked;
    private float fraction; // 0 = empty, 1 = filled with the tick
    private ValueAnimator animator;
    private int checkedColor = 0xFF4CAF50;
    private int uncheckedColor = Color.LTGRAY;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path tick = new Path();

    public AnimateCheckBox(Context context) {
        this(context, null);
    }

    public AnimateCheckBox(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AnimateCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        // attrs only reaches View here; the colors and the 300 ms duration stay fixed, where the
        // library reads them from its XML attributes.
        super(context, attrs, defStyleAttr);
        setClickable(true);
        setOnClickListener(v -> toggle());
    }

    @Override
    public void setChecked(boolean checked) {
        // No one is told of the change: the library's OnCheckedChangeListener has no counterpart
        // in this stub.
        if (this.checked == checked) return;
        this.checked = checked;
        if (animator != null) animator.cancel();
        animator = ValueAnimator.ofFloat(fraction, checked ? 1f : 0f);
        animator.setDuration(DURATION);
        animator.addUpdateListener(a -> {
            fraction = (Float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
        refreshDrawableState();
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    /** A tap toggles only while the view is enabled. */
    @Override
    public void toggle() {
        if (isEnabled()) setChecked(!checked);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        float size = Math.min(w, h);
        if (size <= 0) return;
        float cx = getPaddingLeft() + w / 2f;
        float cy = getPaddingTop() + h / 2f;
        float stroke = size / 16f;
        float radius = size / 2f - stroke;

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setColor(fraction > 0f ? checkedColor : uncheckedColor);
        canvas.drawCircle(cx, cy, radius, paint);

        if (fraction > 0f) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(checkedColor);
            canvas.drawCircle(cx, cy, radius * fraction, paint);

            // the tick is drawn in two strokes, the short one first
            float x0 = cx - radius * 0.45f, y0 = cy;
            float x1 = cx - radius * 0.1f, y1 = cy + radius * 0.35f;
            float x2 = cx + radius * 0.5f, y2 = cy - radius * 0.35f;
            tick.reset();
            tick.moveTo(x0, y0);
            float first = Math.min(1f, fraction * 2f);
            tick.lineTo(x0 + (x1 - x0) * first, y0 + (y1 - y0) * first);
            if (fraction > 0.5f) {
                float second = (fraction - 0.5f) * 2f;
                tick.lineTo(x1 + (x2 - x1) * second, y1 + (y2 - y1) * second);
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(stroke * 1.5f);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setColor(Color.WHITE);
            canvas.drawPath(tick, paint);
        }
    }
}
