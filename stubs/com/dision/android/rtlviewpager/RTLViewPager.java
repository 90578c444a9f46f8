// Stand-in for RTLViewPager (com.dision.android.rtlviewpager), not served here: an AndroidX
// ViewPager that can be set right-to-left. Right-to-left, the pager is laid out right-to-left and
// paging keys are mirrored (the "next" key goes to the lower index), so that with an adapter that
// lists its pages in reverse (as the app's does) the last index is the first page and swiping
// towards the left edge moves forward.
package com.dision.android.rtlviewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class RTLViewPager extends ViewPager {

    private boolean rtlOriented;

    public RTLViewPager(Context context) {
        super(context);
    }

    public RTLViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRtlOriented(boolean rtlOriented) {
        this.rtlOriented = rtlOriented;
        setLayoutDirection(rtlOriented ? View.LAYOUT_DIRECTION_RTL : View.LAYOUT_DIRECTION_LTR);
    }

    @Override
    public boolean executeKeyEvent(KeyEvent event) {
        if (rtlOriented && event.getAction() == KeyEvent.ACTION_DOWN && getAdapter() != null) {
            int current = getCurrentItem();
            if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_LEFT && current + 1 < getAdapter().getCount()) {
                setCurrentItem(current + 1, true);
                return true;
            }
            if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_RIGHT && current > 0) {
                setCurrentItem(current - 1, true);
                return true;
            }
        }
        return super.executeKeyEvent(event);
    }
}
