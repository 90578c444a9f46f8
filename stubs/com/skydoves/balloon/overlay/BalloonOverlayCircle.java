// Stand-in for Balloon's BalloonOverlayCircle (com.skydoves.balloon.overlay), not served here: a
// round hole of the given radius (px) around the view's centre.
package com.skydoves.balloon.overlay;

import android.graphics.Path;
import android.graphics.RectF;

public class BalloonOverlayCircle extends BalloonOverlayShape {

    private final float radius;

    public BalloonOverlayCircle(float radius) {
        this.radius = radius;
    }

    @Override
    public void addHole(Path path, RectF viewBounds) {
        path.addCircle(viewBounds.centerX(), viewBounds.centerY(), radius, Path.Direction.CW);
    }
}
