// Stand-in for Balloon's BalloonOverlayShape (com.skydoves.balloon.overlay), not served here: the
// shape of the hole the dim overlay leaves around a view.
package com.skydoves.balloon.overlay;

import android.graphics.Path;
import android.graphics.RectF;

public abstract class BalloonOverlayShape {

    /** Adds the hole for a view with the given bounds (overlay coordinates) to path. */
    public abstract void addHole(Path path, RectF viewBounds);
}
