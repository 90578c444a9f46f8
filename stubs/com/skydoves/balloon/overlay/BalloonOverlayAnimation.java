// Stand-in for Balloon's BalloonOverlayAnimation (com.skydoves.balloon.overlay), not served here:
// how the dim overlay appears.
package com.skydoves.balloon.overlay;

public enum BalloonOverlayAnimation {
    NONE,
    FADE
}
