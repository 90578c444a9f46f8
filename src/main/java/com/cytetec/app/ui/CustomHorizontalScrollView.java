/*
 * Extends the platform horizontal scroller with one optional listener that hears every scroll
 * change. A screen that listens to two of them can keep them at the same x.
 */
package com.cytetec.app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

/**
 * A horizontal scroller of the grade book (the header's columns and the body's columns) that
 * tells a listener each time it scrolls, so the screen can scroll the other one to the same x.
 */
public class CustomHorizontalScrollView extends HorizontalScrollView {

    /**
     * Told the new and the old scroll position after each scroll.
     */
    public interface OnScrollChangedListener {
        void onScrollChanged(CustomHorizontalScrollView scrollView, int x, int y, int oldX, int oldY);
    }

    /**
     * Null until set. Only one listener is held: a later set replaces it, and setting null stops
     * the calls.
     */
    private OnScrollChangedListener onScrollChangedListener;

    public CustomHorizontalScrollView(Context context) {
        super(context);
    }

    public CustomHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomHorizontalScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnScrollChangedListener(OnScrollChangedListener onScrollChangedListener) {
        this.onScrollChangedListener = onScrollChangedListener;
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldX, int oldY) {
        super.onScrollChanged(x, y, oldX, oldY);
        if (onScrollChangedListener != null) {
            // The view passes itself, so one listener shared by header and body can tell which one
            // moved and move the other.
            onScrollChangedListener.onScrollChanged(this, x, y, oldX, oldY);
        }
    }
}
