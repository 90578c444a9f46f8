// Stand-in for Balloon's BalloonAnimation (com.skydoves.balloon), not served here: how the balloon
// appears.
package com.skydoves.balloon;

/**
 * Only NONE and FADE exist here; Balloon's enum also has others, such as ELASTIC and OVERSHOOT.
 */
public enum BalloonAnimation {
    NONE,
    FADE
}
