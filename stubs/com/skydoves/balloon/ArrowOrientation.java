// Stand-in for Balloon's ArrowOrientation (com.skydoves.balloon), not served here (served releases
// lack members TooltipManager calls). Kept by the builder; the stand-in draws the arrow on the
// side of the balloon that faces the anchor of the show call.
package com.skydoves.balloon;

public enum ArrowOrientation {
    TOP,
    BOTTOM,
    LEFT,
    RIGHT
}
