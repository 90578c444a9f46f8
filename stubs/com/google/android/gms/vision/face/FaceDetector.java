// Stand-in for FaceDetector of Google Play services' vision library
// (com.google.android.gms.vision.face), whose detection runs in the Google Play services app, which
// this host does not have. It finds faces by skin colour: each separate region of skin-coloured
// pixels (a common RGB rule) of at least a small minimum size is one face, with that region's
// bounding box. It finds no landmarks and makes no classifications, so the Builder's settings
// change nothing, and it holds nothing to release.
package com.google.android.gms.vision.face;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.util.SparseArray;

import com.google.android.gms.vision.Frame;

public class FaceDetector {

    public static final int NO_LANDMARKS = 0;
    public static final int ALL_CLASSIFICATIONS = 1;

    /** The smallest region counted as a face: this many pixels, or a thousandth of the frame. */
    private static final int MIN_PIXELS = 16;

    private FaceDetector() {
    }

    public boolean isOperational() {
        // Always true here, while Google's detector reports false until its native library is on
        // the device.
        return true;
    }

    /** The faces in the frame's bitmap, keyed 0, 1, ... from the top row down. */
    public SparseArray<Face> detect(Frame frame) {
        Bitmap bitmap = frame.getBitmap();
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        boolean[] seen = new boolean[w * h];
        int[] queue = new int[w * h];
        int min = Math.max(MIN_PIXELS, w * h / 1000);
        SparseArray<Face> faces = new SparseArray<>();
        for (int start = 0; start < pixels.length; start++) {
            if (seen[start] || !isSkin(pixels[start])) continue;
            // One region: the skin pixels reached from here through their four neighbours.
            int head = 0, tail = 0;
            queue[tail++] = start;
            seen[start] = true;
            int left = w, top = h, right = -1, bottom = -1;
            while (head < tail) {
                int p = queue[head++];
                int x = p % w, y = p / w;
                left = Math.min(left, x);
                right = Math.max(right, x);
                top = Math.min(top, y);
                bottom = Math.max(bottom, y);
                int[] next = {x > 0 ? p - 1 : -1, x < w - 1 ? p + 1 : -1, y > 0 ? p - w : -1, y < h - 1 ? p + w : -1};
                for (int n : next) {
                    if (n >= 0 && !seen[n] && isSkin(pixels[n])) {
                        seen[n] = true;
                        queue[tail++] = n;
                    }
                }
            }
            if (tail >= min) {
                // Keys count up in the order regions are found, unlike Google's detector, which
                // keys faces by their face ids.
                faces.put(faces.size(), new Face(new PointF(left, top), right - left + 1, bottom - top + 1));
            }
        }
        return faces;
    }

    public void release() {
    }

    /** Skin under daylight: red above 95, green above 40, blue above 20, red leading by over 15. */
    private static boolean isSkin(int argb) {
        int r = (argb >> 16) & 0xff, g = (argb >> 8) & 0xff, b = argb & 0xff;
        int max = Math.max(r, Math.max(g, b)), min = Math.min(r, Math.min(g, b));
        return r > 95 && g > 40 && b > 20 && max - min > 15 && r - g > 15 && r > b;
    }

    public static class Builder {

        public Builder(Context context) {
        }

        public Builder setTrackingEnabled(boolean trackingEnabled) {
            return this;
        }

        public Builder setLandmarkType(int landmarkType) {
            return this;
        }

        public Builder setClassificationType(int classificationType) {
            return this;
        }

        public FaceDetector build() {
            return new FaceDetector();
        }
    }
}
