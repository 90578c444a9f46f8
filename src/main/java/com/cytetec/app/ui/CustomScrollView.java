/*
 * Extends the platform vertical scroller with one optional listener that hears every scroll
 * change, for a screen that keeps other views at the same y.
 */
package com.cytetec.app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * The vertical scroller of the grade book's body that tells a listener each time it scrolls, so
 * the screen can keep other parts of the table in step with it.
 */
public class CustomScrollView extends ScrollView {

    /**
     * Told the new and the old scroll position after each scroll.
     */
    public interface OnScrollChangedListener {
        void onScrollChanged(CustomScrollView scrollView, int x, int y, int oldX, int oldY);
    }

    private OnScrollChangedListener onScrollChangedListener;

    public CustomScrollView(Context context) {
        super(context);
    }

    public CustomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnScrollChangedListener(OnScrollChangedListener onScrollChangedListener) {
        this.onScrollChangedListener = onScrollChangedListener;
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldX, int oldY) {
        super.onScrollChanged(x, y, oldX, oldY);
        // super runs first, so the view's own scroll state is updated before the listener reads
        // it.
        if (onScrollChangedListener != null) {
            // Passing the view itself lets one listener serve several scrollers.
            onScrollChangedListener.onScrollChanged(this, x, y, oldX, oldY);
        }
    }
}
