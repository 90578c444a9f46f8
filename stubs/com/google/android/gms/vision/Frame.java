// Stand-in for Frame of Google Play services' vision library (com.google.android.gms.vision), whose
// detectors run in the Google Play services app, which this host does not have: a frame holds the
// bitmap that FaceDetector (the stand-in beside it) reads.
package com.google.android.gms.vision;

import android.graphics.Bitmap;

public class Frame {

    private Bitmap bitmap;

    private Frame() {
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public static class Builder {

        private final Frame frame = new Frame();

        public Builder setBitmap(Bitmap bitmap) {
            frame.bitmap = bitmap;
            return this;
        }

        public Frame build() {
            // Builds even with no bitmap, unlike Google's Builder, which throws when no image is
            // set.
            return frame;
        }
    }
}
