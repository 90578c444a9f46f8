// Stand-in for RingProgressBar (io.netopen.hotbitmapgg.library.view), not served here: a View that
// shows progress out of a maximum as a ring filled clockwise from the top, with the percentage in
// the middle. Progress may be set from any thread.
package io.netopen.hotbitmapgg.library.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class RingProgressBar extends View {

    private int max = 100;
    private int progress = 0;
    private int ringColor = Color.LTGRAY;
    private int ringProgressColor = 0xFF4CAF50;
    private int textColor = 0xFF4CAF50;

    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();

    public RingProgressBar(Context context) {
        this(context, null);
    }

    public RingProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * attrs and defStyleAttr only go to View, so no ring or text settings are read from XML,
     * whereas the library's RingProgressBar takes its colours, ring width and max from layout
     * attributes.
     */
    public RingProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeCap(Paint.Cap.ROUND);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public synchronized void setMax(int max) {
        if (max < 0) throw new IllegalArgumentException("max must not be less than 0");
        this.max = max;
        if (progress > max) progress = max;
        postInvalidate();
    }

    /** Clamped to 0..max. */
    public synchronized void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(progress, max));
        postInvalidate();
    }

    public void setRingProgressColor(int color) {
        ringProgressColor = color;
        postInvalidate();
    }

    public void setTextColor(int color) {
        textColor = color;
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int p;
        int m;
        synchronized (this) {
            p = progress;
            m = max;
        }
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom());
        if (size <= 0) return;
        float stroke = size / 12f;
        float cx = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float radius = size / 2f - stroke / 2f;
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius);

        ringPaint.setStrokeWidth(stroke);
        ringPaint.setColor(ringColor);
        canvas.drawCircle(cx, cy, radius, ringPaint);

        int percent = m == 0 ? 0 : Math.round(p * 100f / m);
        ringPaint.setColor(ringProgressColor);
        canvas.drawArc(oval, -90f, 360f * percent / 100f, false, ringPaint);

        textPaint.setColor(textColor);
        textPaint.setTextSize(size / 4f);
        float baseline = cy - (textPaint.descent() + textPaint.ascent()) / 2f;
        canvas.drawText(percent + "%", cx, baseline, textPaint);
    }
}
