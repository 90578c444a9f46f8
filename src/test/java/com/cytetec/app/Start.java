package com.cytetec.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cytetec.app.ui.activity.SplashActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * Starts the program as Android does, under Robolectric: the Application from the manifest, then
 * the launcher, with the stand-in servers on localhost. It follows each screen that is started,
 * and prints the screen and the texts it shows. -Dstart.email=... signs that teacher up first, so
 * the program starts for a signed-in teacher.
 *
 *     mvn -B test -Dtest=Start -Dsurefire.failIfNoSpecifiedTests=false [-Dstart.email=a@b.c]
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @BeforeClass
    public static void servers() {
        // Calling start loads TestSupport, whose static block starts the servers and sets their
        // url properties before the Application is created.
        TestSupport.start();
    }

    /** Runs the program from its launcher; returns the screens reached, in order. */
    public static List<Activity> run(int screens) {
        // Collects each screen as the loop enters it, so the final screen built after the last
        // hand-off is printed but not added.
        List<Activity> reached = new ArrayList<>();
        Activity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        for (int i = 0; i < screens && activity != null; i++) {
            reached.add(activity);
            Activity current = activity;
            // A one-slot array, because the lambda can only capture effectively final locals but
            // must hand the found Intent out.
            Intent[] next = new Intent[1];
            try {
                // await throws AssertionError on its 30 s timeout. Here that means the screen
                // started nothing more, so the walk ends instead of failing.
                TestSupport.await(() -> (next[0] = shadowOf(current).getNextStartedActivity()) != null);
            } catch (AssertionError timedOut) {
                break;
            }
            // Printed only after the next screen was started, so the texts reflect the screen as
            // it was when it moved on.
            print(current);
            // The class is resolved from the Intent's component name, and the Intent itself is
            // passed, so the new screen sees its extras.
            activity = (Activity) Robolectric.buildActivity(classOf(next[0]), next[0]).setup().get();
        }
        // Prints the screen the loop ended on. After a break it is the one that started nothing;
        // after the count it is the last one built. For example, run(3) prints four screens when
        // each of the first three starts another.
        print(activity);
        return reached;
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> classOf(Intent intent) {
        try {
            // Needs an explicit Intent, whose component names the target class. The cast is
            // unchecked, so a non-Activity name would only fail when it is built.
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            // Rethrown unchecked, so the walk stops at a class it cannot load.
            throw new RuntimeException(e);
        }
    }

    static void print(Activity activity) {
        if (activity == null) return;
        System.out.println("== screen: " + activity.getClass().getSimpleName());
        // The decor view holds the whole window, toolbar and content included, so every shown text
        // is printed.
        texts(activity.getWindow().getDecorView());
    }

    private static void texts(View view) {
        // A hidden or gone view is skipped together with its whole subtree, so only what is on
        // screen is printed.
        if (view.getVisibility() != View.VISIBLE) return;
        // Empty TextViews, such as blank fields, print nothing.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("   " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    @Test
    public void start() throws Exception {
        String email = System.getProperty("start.email");
        if (email != null) {
            // signUp throws on failure, so the test stops before any screen starts.
            TestSupport.signUp(email, "secret1");
        }
        // Follows at most three hand-offs from the launcher, printing every screen reached.
        run(3);
    }
}
