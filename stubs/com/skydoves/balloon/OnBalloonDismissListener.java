// Stand-in for Balloon's OnBalloonDismissListener (com.skydoves.balloon), not served here: called
// once each time a shown balloon goes away.
package com.skydoves.balloon;

public interface OnBalloonDismissListener {

    void onBalloonDismiss();
}
