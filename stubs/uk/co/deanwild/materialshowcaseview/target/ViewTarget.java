// Part of the stand-in for MaterialShowcaseView (uk.co.deanwild.materialshowcaseview.target), not
// served here: the Target a showcase step uses when it is given a View.
package uk.co.deanwild.materialshowcaseview.target;

import android.graphics.Point;
import android.graphics.Rect;
import android.view.View;

/**
 * Uses the measured size, so before measuring the bounds are empty.
 */
public class ViewTarget implements Target {

    private final View view;

    public ViewTarget(View view) {
        this.view = view;
    }

    @Override
    public Point getPoint() {
        Rect r = getBounds();
        return new Point(r.centerX(), r.centerY());
    }

    @Override
    public Rect getBounds() {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        return new Rect(location[0], location[1],
                location[0] + view.getMeasuredWidth(), location[1] + view.getMeasuredHeight());
    }
}
