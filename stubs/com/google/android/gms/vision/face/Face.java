// Stand-in for Face of Google Play services' vision library (com.google.android.gms.vision.face),
// not run here: one face that the stand-in FaceDetector found, as its bounding box in the frame's
// pixels (top-left corner, width, height).
package com.google.android.gms.vision.face;

import android.graphics.PointF;

public class Face {

    private final PointF position;
    private final float width;
    private final float height;

    Face(PointF position, float width, float height) {
        this.position = position;
        this.width = width;
        this.height = height;
    }

    public PointF getPosition() {
        return position;
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }
}
