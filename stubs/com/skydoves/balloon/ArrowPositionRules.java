// Stand-in for Balloon's ArrowPositionRules (com.skydoves.balloon), not served here.
// ALIGN_BALLOON: the arrow sits at the builder's arrow position (0..1) along the balloon's edge;
// ALIGN_ANCHOR: it points at the anchor's centre.
package com.skydoves.balloon;

public enum ArrowPositionRules {
    ALIGN_BALLOON,
    ALIGN_ANCHOR
}
