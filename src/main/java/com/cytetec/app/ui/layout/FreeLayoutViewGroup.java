/*
 * Keeps a zoom scale together with the base cell size and counter shift read from dimension
 * resources. Every size it reports through the LayoutListener methods is a base value times the
 * zoom. setZoomScale resizes cells already added, and addView hooks each new cell's click to the
 * listener. onMeasure then widens RelativeLayout's measured size to reach translated cells.
 */
package com.cytetec.app.ui.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.cytetec.app.R;
import com.cytetec.app.domain.controllers.communicator.OnItemClickListener;

/**
 * A seating chart: each student cell is placed where its seat is (the cell's X and Y, set by the
 * screen) rather than by layout rules. The chart grows to take in every cell, so it can scroll in
 * a scroll view; a tap on a cell goes to the OnItemClickListener with the cell. The cells'
 * size follows the zoom scale.
 */
public abstract class FreeLayoutViewGroup extends RelativeLayout implements LayoutListener {

    /**
     * Read at tap time, so it can be set after cells are added; while it is null, taps are
     * ignored.
     */
    private OnItemClickListener onItemClick;
    /**
     * 1 means cells at their resource size.
     */
    private float zoomScale = 1f;
    private int cellWidth;
    private int cellHeight;
    private int countersShift;

    public FreeLayoutViewGroup(Context context) {
        super(context);
        init(context);
    }

    public FreeLayoutViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FreeLayoutViewGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Every constructor runs this after the super call, so the sizes are ready before any cell is
     * added.
     */
    private void init(Context context) {
        cellWidth = context.getResources().getDimensionPixelSize(R.dimen.seat_cell_width);
        cellHeight = context.getResources().getDimensionPixelSize(R.dimen.seat_cell_height);
        countersShift = context.getResources().getDimensionPixelSize(R.dimen.seat_cell_counters_shift);
    }

    public void setOnItemClick(OnItemClickListener onItemClick) {
        this.onItemClick = onItemClick;
    }

    /**
     * Sets the zoom and resizes the cells already in the chart.
     */
    public void setZoomScale(float zoomScale) {
        this.zoomScale = zoomScale;
        // Only cells that already have layout params are resized. With zoom 1.5 and a 100 px base
        // width, each becomes 150 px wide.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            ViewGroup.LayoutParams params = child.getLayoutParams();
            if (params != null) {
                params.width = getChildWidth();
                params.height = getChildHeight();
                child.setLayoutParams(params);
            }
        }
        requestLayout();
    }

    @Override
    public float getZoomScale() {
        return zoomScale;
    }

    @Override
    public int getChildWidth() {
        // Rounded to whole pixels: 101 px at zoom 1.25 is 126.25, so 126.
        return Math.round(cellWidth * zoomScale);
    }

    @Override
    public int getChildHeight() {
        return Math.round(cellHeight * zoomScale);
    }

    @Override
    public float getTopMarginPositiveBehavior() {
        // Zero at zoom 1 and growing with the zoom: zoom 1.5 and a 20 px shift give 10 px, and
        // below zoom 1 the value is negative.
        return (zoomScale - 1f) * countersShift;
    }

    @Override
    public float getTopMarginNegativeBehavior() {
        return (zoomScale - 1f) * countersShift;
    }

    /**
     * ViewGroup's other addView overloads end here, so every cell gets the listener. It replaces
     * any click listener the cell already had.
     */
    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        child.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClick != null) {
                    onItemClick.onItemClick(view);
                }
            }
        });
    }

    /**
     * The cells lie where their translation puts them, which RelativeLayout does not measure: the
     * chart is made as large as the farthest cell, unless its size is fixed.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // RelativeLayout measures the children and sets a size first; the loop below reads those
        // measured sizes.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int right = 0;
        int bottom = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Gone cells take no space in the chart.
            if (child.getVisibility() == GONE) {
                continue;
            }
            // Translation moves a cell without RelativeLayout knowing. With padding 0,
            // translationX 500 and a width of 100, the right edge is 600.
            right = Math.max(right, (int) Math.ceil(getPaddingLeft() + child.getTranslationX() + child.getMeasuredWidth()));
            bottom = Math.max(bottom, (int) Math.ceil(getPaddingTop() + child.getTranslationY() + child.getMeasuredHeight()));
        }
        right += getPaddingRight();
        bottom += getPaddingBottom();
        // An exact size from the parent is kept. Otherwise the chart takes at least the farthest
        // edge, even past an AT_MOST limit, which lets a surrounding scroll view reach it.
        int width = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY
                ? getMeasuredWidth() : Math.max(getMeasuredWidth(), right);
        int height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY
                ? getMeasuredHeight() : Math.max(getMeasuredHeight(), bottom);
        setMeasuredDimension(width, height);
    }
}
