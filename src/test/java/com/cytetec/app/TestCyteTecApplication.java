package com.cytetec.app;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

/**
 * The application as a device starts it; Robolectric takes this class by its name in place of the
 * manifest's CyteTecApplication. Android grants the manifest's normal permissions at install,
 * before the app runs, and Robolectric grants none by itself. Parse builds its saveEventually
 * queue when it is initialized, and that queue only watches the network and sends if
 * ACCESS_NETWORK_STATE is granted by then.
 */
public class TestCyteTecApplication extends CyteTecApplication {

    @Override
    public void onCreate() {
        shadowOf(this).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE);
        super.onCreate();
    }
}
