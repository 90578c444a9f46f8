/*
 * Test subclass of the app's Application that prepares the Robolectric process before the real
 * start-up runs. It grants the network permissions a device would already hold, and it reopens
 * ButterKnife's click debounce. Both steps come before super.onCreate, so everything the app
 * initializes there sees them.
 */
package com.cytetec.app;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import java.lang.reflect.Field;

import butterknife.internal.DebouncingOnClickListener;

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
        // A new process starts with ButterKnife's click debounce open; in a sandbox it is static,
        // and an earlier test's last click left it shut (its reopening was queued on that test's
        // main looper, which Robolectric empties between tests).
        try {
            // The private static field is reached by reflection. If ButterKnife renames it,
            // getDeclaredField throws and the catch below stops the application's creation.
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            // The target is null because the field is static.
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }
}
