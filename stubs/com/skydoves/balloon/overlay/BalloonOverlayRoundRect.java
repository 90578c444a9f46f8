// Stand-in for Balloon's BalloonOverlayRoundRect (com.skydoves.balloon.overlay), not served here: a
// hole the size of the view with corners of the given radii (px).
package com.skydoves.balloon.overlay;

import android.graphics.Path;
import android.graphics.RectF;

public class BalloonOverlayRoundRect extends BalloonOverlayShape {

    private final float radiusX;
    private final float radiusY;

    public BalloonOverlayRoundRect(float radiusX, float radiusY) {
        this.radiusX = radiusX;
        this.radiusY = radiusY;
    }

    @Override
    public void addHole(Path path, RectF viewBounds) {
        path.addRoundRect(viewBounds, radiusX, radiusY, Path.Direction.CW);
    }
}
