// Stand-in for MaterialShowcaseView's Target (uk.co.deanwild.materialshowcaseview.target), not
// served here: the area a showcase step highlights, in screen coordinates.
package uk.co.deanwild.materialshowcaseview.target;

import android.graphics.Point;
import android.graphics.Rect;

/**
 * Its bounds set the uncovered hole.
 */
public interface Target {

    /** The centre of the area, on screen. */
    Point getPoint();

    /** The bounds of the area, on screen. */
    Rect getBounds();
}
