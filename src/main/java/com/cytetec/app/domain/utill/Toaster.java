/*
 * Shows toast messages in two ways. Plain Android toasts are created with the application instance
 * as context. Styled Toasty toasts use a context the caller supplies. The plain path sends
 * resource ids and strings through show, which builds and displays a toast in one step. The styled
 * methods are static synchronized, so they share the class lock and only one of them runs at a
 * time.
 */
package com.cytetec.app.domain.utill;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.Toast;

import com.cytetec.app.CyteTecApplication;

import es.dmoral.toasty.Toasty;

public class Toaster {

    /**
     * Has no retention policy or value constraints, so it only marks parameters that take a Toast
     * duration and enforces nothing.
     */
    private @interface ToastLength {
    }

    public static void shortToast(int resourceId) {
        // Resolves the resource through the application instance so callers need no context of
        // their own.
        shortToast(CyteTecApplication.getInstance().getString(resourceId));
    }

    public static void shortToast(String message) {
        show(message, Toast.LENGTH_SHORT);
    }

    public static void longToast(String message) {
        show(message, Toast.LENGTH_LONG);
    }

    private static Toast makeToast(String message, @ToastLength int duration) {
        Context context = CyteTecApplication.getInstance();
        return Toast.makeText(context, message, duration);
    }

    private static void show(String message, @ToastLength int duration) {
        Toast toast = makeToast(message, duration);
        toast.show();
    }

    //Custom toasty part
    public static synchronized void success(Context context, String msg) {
        // The final true asks Toasty to show its icon alongside the styled background.
        Toasty.success(context, msg, Toast.LENGTH_SHORT, true).show();
    }

    public static synchronized void successLong(Context context, String msg) {
        Toasty.success(context, msg, Toast.LENGTH_LONG, true).show();
    }

    public static synchronized void info(Context context, String msg) {
        Toasty.info(context, msg, Toast.LENGTH_SHORT, true).show();
    }

    public static synchronized void warning(Context context, String msg) {
        Toasty.warning(context, msg, Toast.LENGTH_SHORT, true).show();
    }

    public static synchronized void normal(Context context, String msg) {
        // Uses Toasty's default duration, since no length is passed.
        Toasty.normal(context, msg).show();
    }

    public static synchronized void normal(Context context, String msg, Drawable icon) {
        Toasty.normal(context, msg, icon).show();
    }

    public static synchronized void error(Context context, String msg) {
        Toasty.error(context, msg, Toast.LENGTH_SHORT, true).show();
    }
}
