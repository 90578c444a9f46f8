// Stand-in for MPAndroidChart's Easing (com.github.mikephil.charting.animation), not served here:
// the easing curves PieChart.animateY can use.
package com.github.mikephil.charting.animation;

public class Easing {

    private Easing() {
    }

    /**
     * This stub keeps two curves; MPAndroidChart's EasingOption offers many more.
     */
    public enum EasingOption {
        Linear,
        EaseInOutQuad;

        /** Progress of the animation (0..1) for the elapsed fraction t (0..1). */
        public float getInterpolation(float t) {
            switch (this) {
                case EaseInOutQuad:
                    return t < 0.5f ? 2f * t * t : 1f - (float) Math.pow(-2f * t + 2f, 2) / 2f;
                case Linear:
                default:
                    return t;
            }
        }
    }
}
