// Stand-in for Balloon's BalloonSizeSpec (com.skydoves.balloon), not served here: WRAP sizes the
// balloon to its content (at most the screen).
package com.skydoves.balloon;

public final class BalloonSizeSpec {

    public static final int WRAP = Integer.MIN_VALUE;

    private BalloonSizeSpec() {
    }
}
