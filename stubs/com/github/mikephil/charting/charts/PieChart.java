// Stand-in for MPAndroidChart's PieChart (com.github.mikephil.charting.charts), not served here: a
// View that keeps its PieData and draws it as plain slices (one per entry, sized by value, with the
// set's colours and gaps), a hole with a see-through ring around it, the value labels through the
// data's formatter, optional entry labels and a legend. Without data it draws the no-data text.
// animateY grows the slices from nothing; a tap (when touch is enabled) highlights a slice.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

public class PieChart extends View {

    private static final float HOLE_RADIUS_PERCENT = 0.5f;
    private static final float TRANSPARENT_CIRCLE_RADIUS_PERCENT = 0.55f;

    private PieData data;
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final ViewPortHandler viewPortHandler = new ViewPortHandler();
    private final Set<Integer> highlighted = new HashSet<>();

    private boolean usePercentValues;
    private String noDataText = "No chart data available.";
    private int noDataTextColor = Color.rgb(247, 189, 51);
    private int transparentCircleColor = Color.WHITE;
    private int transparentCircleAlpha = 100;
    private boolean touchEnabled = true;
    private boolean drawCenterText = true; // kept: no centre text is ever set
    private float rotationAngle = 270f;
    private boolean rotationEnabled = true; // kept: the pie is never turned by gestures
    private boolean highlightPerTapEnabled = true;
    private boolean drawEntryLabels = true;
    private int entryLabelColor = Color.WHITE;
    private float entryLabelTextSizeDp = 13f;
    private float phase = 1f;
    private ValueAnimator animator;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF pieBox = new RectF();

    public PieChart(Context context) {
        super(context);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    // ---- data ----

    public void setData(PieData data) {
        this.data = data;
        highlighted.clear();
        invalidate();
    }

    public PieData getData() {
        return data;
    }

    /** Removes the data; the no-data text is drawn instead. */
    public void clear() {
        data = null;
        highlighted.clear();
        invalidate();
    }

    public void notifyDataSetChanged() {
        invalidate();
    }

    /** Highlights the slices named; null or empty removes every highlight. */
    public void highlightValues(Highlight[] highs) {
        highlighted.clear();
        if (highs != null) {
            for (Highlight h : highs) {
                if (h != null) highlighted.add(h.getEntryIndex());
            }
        }
        invalidate();
    }

    // ---- settings ----

    public void setUsePercentValues(boolean enabled) {
        usePercentValues = enabled;
        invalidate();
    }

    public Description getDescription() {
        // The description is kept but never drawn in this stub, unlike MPAndroidChart, whose chart
        // draws an enabled description's text near its bottom-right corner.
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public void setNoDataText(String text) {
        noDataText = text;
        invalidate();
    }

    public void setNoDataTextColor(int color) {
        noDataTextColor = color;
        invalidate();
    }

    public void setTransparentCircleColor(int color) {
        transparentCircleColor = color;
        invalidate();
    }

    public void setTransparentCircleAlpha(int alpha) {
        transparentCircleAlpha = Math.max(0, Math.min(255, alpha));
        invalidate();
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public void setDrawCenterText(boolean enabled) {
        drawCenterText = enabled;
    }

    /** Where the first slice starts, in degrees clockwise from 3 o'clock. */
    public void setRotationAngle(float angle) {
        rotationAngle = angle % 360f;
        invalidate();
    }

    public void setRotationEnabled(boolean enabled) {
        rotationEnabled = enabled;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        highlightPerTapEnabled = enabled;
    }

    public void setDrawEntryLabels(boolean enabled) {
        drawEntryLabels = enabled;
        invalidate();
    }

    public void setEntryLabelColor(int color) {
        entryLabelColor = color;
        invalidate();
    }

    /** Entry label size in dp. */
    public void setEntryLabelTextSize(float dp) {
        entryLabelTextSizeDp = dp;
        invalidate();
    }

    /** Grows the slices from nothing to their full size over durationMillis. */
    public void animateY(int durationMillis, Easing.EasingOption easing) {
        if (animator != null) animator.cancel();
        final Easing.EasingOption curve = easing != null ? easing : Easing.EasingOption.Linear;
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(Math.max(0, durationMillis));
        animator.setInterpolator(curve::getInterpolation);
        animator.addUpdateListener(a -> {
            phase = (Float) a.getAnimatedValue();
            invalidate();
        });
        phase = 0f;
        animator.start();
    }

    // ---- drawing ----

    private float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth() - getPaddingLeft() - getPaddingRight();
        int h = getHeight() - getPaddingTop() - getPaddingBottom();
        if (w <= 0 || h <= 0) return;

        PieDataSet set = data == null ? null : data.getDataSet();
        if (set == null || set.getEntryCount() == 0) {
            textPaint.setColor(noDataTextColor);
            textPaint.setTextSize(dp(12));
            if (noDataText != null) {
                canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, textPaint);
            }
            return;
        }

        float legendWidth = legendWidth(set);
        float left = getPaddingLeft();
        float right = getPaddingLeft() + w;
        if (!legend.isDrawInside() && legend.getOrientation() == Legend.LegendOrientation.VERTICAL) {
            if (legend.getHorizontalAlignment() == Legend.LegendHorizontalAlignment.RIGHT) right -= legendWidth;
            else if (legend.getHorizontalAlignment() == Legend.LegendHorizontalAlignment.LEFT) left += legendWidth;
        }
        float shift = dp(set.getSelectionShift());
        float size = Math.max(0f, Math.min(right - left, h) - 2 * shift);
        float cx = (left + right) / 2f;
        float cy = getPaddingTop() + h / 2f;
        pieBox.set(cx - size / 2f, cy - size / 2f, cx + size / 2f, cy + size / 2f);
        viewPortHandler.setContentRect(left, getPaddingTop(), right, getPaddingTop() + h);

        drawSlices(canvas, set, cx, cy, size / 2f, shift);
        drawHole(canvas, cx, cy, size / 2f);
        drawValues(canvas, set, cx, cy, size / 2f);
        drawLegend(canvas, set, left, right);
    }

    private void drawSlices(Canvas canvas, PieDataSet set, float cx, float cy, float radius, float shift) {
        float sum = set.getValueSum();
        if (sum <= 0f) return;
        float angle = rotationAngle;
        float gap = set.getEntryCount() > 1 ? set.getSliceSpace() : 0f;
        paint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < set.getEntryCount(); i++) {
            float sweep = Math.abs(set.getEntries().get(i).getValue()) / sum * 360f * phase;
            if (sweep > 0f) {
                float mid = (float) Math.toRadians(angle + sweep / 2f);
                float dx = highlighted.contains(i) ? (float) Math.cos(mid) * shift : 0f;
                float dy = highlighted.contains(i) ? (float) Math.sin(mid) * shift : 0f;
                RectF box = new RectF(pieBox);
                box.offset(dx, dy);
                paint.setColor(set.getColor(i));
                float drawn = Math.max(0f, sweep - gap);
                canvas.drawArc(box, angle + (sweep - drawn) / 2f, drawn, true, paint);
            }
            angle += sweep;
        }
        // the drawn slices are also where taps are looked up
        touchCx = cx;
        touchCy = cy;
        touchRadius = radius;
    }

    private void drawHole(Canvas canvas, float cx, float cy, float radius) {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(transparentCircleColor);
        paint.setAlpha(transparentCircleAlpha);
        canvas.drawCircle(cx, cy, radius * TRANSPARENT_CIRCLE_RADIUS_PERCENT, paint);
        paint.setAlpha(255);
        paint.setColor(Color.WHITE);
        canvas.drawCircle(cx, cy, radius * HOLE_RADIUS_PERCENT, paint);
    }

    private void drawValues(Canvas canvas, PieDataSet set, float cx, float cy, float radius) {
        float sum = set.getValueSum();
        if (sum <= 0f || phase < 1f) return;
        IValueFormatter formatter = data.getValueFormatter();
        float labelRadius = radius * (HOLE_RADIUS_PERCENT + 1f) / 2f;
        float angle = rotationAngle;
        for (int i = 0; i < set.getEntryCount(); i++) {
            PieEntry entry = set.getEntries().get(i);
            float sweep = Math.abs(entry.getValue()) / sum * 360f;
            double mid = Math.toRadians(angle + sweep / 2f);
            float x = cx + (float) Math.cos(mid) * labelRadius;
            float y = cy + (float) Math.sin(mid) * labelRadius;
            float value = usePercentValues ? Math.abs(entry.getValue()) / sum * 100f : entry.getValue();
            String text = formatter != null
                    ? formatter.getFormattedValue(value, entry, 0, viewPortHandler)
                    : String.format(Locale.getDefault(), usePercentValues ? "%.1f %%" : "%.1f", value);
            textPaint.setColor(data.getValueTextColor());
            textPaint.setTextSize(dp(data.getValueTextSize()));
            if (text != null && sweep > 0f) canvas.drawText(text, x, y, textPaint);
            if (drawEntryLabels && entry.getLabel() != null && sweep > 0f) {
                textPaint.setColor(entryLabelColor);
                textPaint.setTextSize(dp(entryLabelTextSizeDp));
                canvas.drawText(entry.getLabel(), x, y + textPaint.getTextSize(), textPaint);
            }
            angle += sweep;
        }
    }

    private float legendWidth(PieDataSet set) {
        textPaint.setTextSize(dp(legend.getTextSize()));
        float widest = 0f;
        for (PieEntry e : set.getEntries()) {
            if (e.getLabel() != null) widest = Math.max(widest, textPaint.measureText(e.getLabel()));
        }
        return widest + textPaint.getTextSize() + dp(legend.getXEntrySpace()) * 2;
    }

    private void drawLegend(Canvas canvas, PieDataSet set, float pieLeft, float pieRight) {
        textPaint.setTextSize(dp(legend.getTextSize()));
        textPaint.setColor(Color.DKGRAY);
        textPaint.setTextAlign(Paint.Align.LEFT);
        float box = textPaint.getTextSize();
        float lineHeight = box * 1.4f + dp(legend.getYEntrySpace());
        float totalHeight = lineHeight * set.getEntryCount();
        float x;
        if (legend.getHorizontalAlignment() == Legend.LegendHorizontalAlignment.RIGHT) {
            x = getWidth() - getPaddingRight() - legendWidth(set) + dp(legend.getXEntrySpace());
        } else if (legend.getHorizontalAlignment() == Legend.LegendHorizontalAlignment.LEFT) {
            x = getPaddingLeft() + dp(legend.getXEntrySpace());
        } else {
            x = (pieLeft + pieRight) / 2f - legendWidth(set) / 2f;
        }
        float y;
        if (legend.getVerticalAlignment() == Legend.LegendVerticalAlignment.TOP) {
            y = getPaddingTop() + dp(legend.getYOffset());
        } else if (legend.getVerticalAlignment() == Legend.LegendVerticalAlignment.BOTTOM) {
            y = getHeight() - getPaddingBottom() - dp(legend.getYOffset()) - totalHeight;
        } else {
            y = (getHeight() - totalHeight) / 2f;
        }
        textPaint.setTextSize(dp(legend.getTextSize()));
        // Entries are always stacked one per row here, whatever the legend's orientation, while in
        // MPAndroidChart a horizontal legend lays its entries out side by side.
        for (int i = 0; i < set.getEntryCount(); i++) {
            PieEntry entry = set.getEntries().get(i);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(set.getColor(i));
            canvas.drawRect(x, y, x + box, y + box, paint);
            if (entry.getLabel() != null) {
                canvas.drawText(entry.getLabel(), x + box * 1.5f, y + box, textPaint);
            }
            y += lineHeight;
        }
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    // ---- touch ----

    private float touchCx;
    private float touchCy;
    private float touchRadius;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled || data == null || data.getDataSet() == null) return super.onTouchEvent(event);
        if (event.getActionMasked() == MotionEvent.ACTION_UP && highlightPerTapEnabled) {
            int index = sliceAt(event.getX(), event.getY());
            if (index >= 0) {
                if (highlighted.contains(index)) highlighted.clear();
                else {
                    highlighted.clear();
                    highlighted.add(index);
                }
                invalidate();
                performClick();
            }
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private int sliceAt(float x, float y) {
        float dx = x - touchCx;
        float dy = y - touchCy;
        double distance = Math.sqrt(dx * dx + dy * dy);
        if (distance > touchRadius || distance < touchRadius * HOLE_RADIUS_PERCENT) return -1;
        PieDataSet set = data.getDataSet();
        float sum = set.getValueSum();
        if (sum <= 0f) return -1;
        double angle = (Math.toDegrees(Math.atan2(dy, dx)) - rotationAngle + 720.0) % 360.0;
        float start = 0f;
        for (int i = 0; i < set.getEntryCount(); i++) {
            float sweep = Math.abs(set.getEntries().get(i).getValue()) / sum * 360f;
            if (angle >= start && angle < start + sweep) return i;
            start += sweep;
        }
        return -1;
    }
}
