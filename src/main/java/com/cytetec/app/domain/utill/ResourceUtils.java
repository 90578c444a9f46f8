/*
 * Rounds dp to pixels and back using the system density: 10 dp at density 2.75 gives 28 px (27.5
 * rounds up), and 28 px back gives 10 dp.
 */
package com.cytetec.app.domain.utill;

import android.content.res.Resources;

/**
 * Unit conversions that need no Context; they use the system display metrics, so they can run in
 * static initialisers.
 */
public final class ResourceUtils {

    private ResourceUtils() {
    }

    public static int dpToPx(int dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    public static int pxToDp(int px) {
        return Math.round(px / Resources.getSystem().getDisplayMetrics().density);
    }
}
