/*
 * Shared test plumbing. Loading the class starts one Parse server and one backend server on free
 * localhost ports and publishes their urls as system properties; a guard property makes later
 * sandboxes reuse them. signUp produces a signed-in teacher. view builds a dynamic proxy that
 * records presenter calls into a list the caller owns. await and last poll a condition or that
 * list while pumping the main looper, which is how results from the io threads reach a test.
 */
package com.cytetec.app;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import android.preference.PreferenceManager;

import com.cytetec.app.domain.database.orm.model.TeacherManager;
import com.cytetec.app.domain.model.network.Teacher;
import com.parse.ParseUser;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import server.BackendServer;
import server.ParseServer;

/**
 * Shared by the tests: the stand-in servers on localhost (the app reaches them through its
 * settings), a signed-in teacher, views that record what presenters tell them, and waiting for
 * work on the io and main threads.
 */
public final class TestSupport {

    /**
     * Created on every load of this class, but only the first load starts them, because of the
     * guard below.
     */
    public static final ParseServer PARSE = new ParseServer();
    public static final BackendServer BACKEND = new BackendServer();

    static {
        // Robolectric loads this class again in each sandbox (a test with shadows of its own gets
        // one): the servers start in the first, and the apps of all sandboxes reach those, so a
        // Parse session is always checked by the Parse server that made it.
        if (System.getProperty("cytetec.test.servers") == null) {
            try {
                // Port 0 lets start pick a free port. It returns that port, which goes into the
                // url the app reads.
                System.setProperty("cytetec.parse.url", "http://127.0.0.1:" + PARSE.start(0) + "/parse/");
                System.setProperty("cytetec.backend.url", "http://127.0.0.1:" + BACKEND.start(0) + "/");
                BACKEND.linkParse(PARSE);
                // Set last, so a failure above leaves the guard unset and the next load tries
                // again.
                System.setProperty("cytetec.test.servers", "started");
            } catch (Exception e) {
                // Thrown from a static initializer, this surfaces as ExceptionInInitializerError,
                // and the class cannot be used in that loader.
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * No instances; every member is static.
     */
    private TestSupport() {
    }

    /** Starts the servers, once; call it from @BeforeClass, before the Application is created. */
    public static void start() {
    }

    /** Signs up a new teacher through the Parse SDK, as RegistrationActivity does. */
    public static ParseUser signUp(String email, String password) throws Exception {
        ParseUser user = new ParseUser();
        user.setUsername(email);
        user.setEmail(email);
        user.setPassword(password);
        // Synchronous Parse call. It blocks on the server and, on success, leaves this user as the
        // current user; a taken email makes it throw.
        user.signUp();
        // As RegistrationActivity does once the teacher has signed up.
        TeacherManager.saveTeacher(PreferenceManager.getDefaultSharedPreferences(CyteTecApplication.getContext()), new Teacher(user));
        return user;
    }

    /** Runs the main looper until the condition holds (io work runs on its own threads). */
    public static void await(BooleanSupplier condition) {
        // The deadline uses the wall clock, not Robolectric's clock, because the io threads run in
        // real time.
        long end = System.currentTimeMillis() + 30000;
        // The condition is checked first, so one that already holds returns at once without
        // running the looper.
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                // An AssertionError, so callers such as Start.run and awaitEquals can catch a
                // timeout apart from other failures.
                throw new AssertionError("timed out");
            }
            // Advances the paused main looper's clock by 10 ms, running posted messages and the
            // delayed ones due by then.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10));
            try {
                // A real pause gives the io threads time before the next check.
                Thread.sleep(5);
            } catch (InterruptedException e) {
                // Rethrown unchecked, so callers need not declare InterruptedException.
                throw new RuntimeException(e);
            }
        }
    }

    /** A call that a recording view received. */
    public static final class Call {
        public final String name;
        public final Object[] args;

        Call(String name, Object[] args) {
            this.name = name;
            // A proxy receives null args for a no-argument method. That becomes an empty array, so
            // args is never null.
            this.args = args == null ? new Object[0] : args;
        }
    }

    /** A view of the given interfaces that records each call; getContext answers the app. */
    @SuppressWarnings("unchecked")
    public static <T> T view(List<Call> calls, Class<T> type, Class<?>... more) {
        // The proxy implements type first, then each extra interface. For example, view(calls,
        // IStudentView.class, IStudentView.IAttendance.class) answers both.
        Class<?>[] types = new Class<?>[more.length + 1];
        types[0] = type;
        System.arraycopy(more, 0, types, 1, more.length);
        // Uses type's class loader, which must be able to see every interface in types.
        return (T) Proxy.newProxyInstance(type.getClassLoader(), types, (proxy, method, args) -> {
            // equals, hashCode and toString also reach the handler. Answering them by identity
            // keeps the proxy usable as a map key, and toString returns view.
            if (method.getDeclaringClass() == Object.class) {
                return method.getName().equals("equals") ? proxy == args[0] : method.getName().equals("hashCode") ? System.identityHashCode(proxy) : "view";
            }
            // getContext is answered with the app context and never recorded, so it does not show
            // up among the results.
            if (method.getName().equals("getContext")) {
                return CyteTecApplication.getContext();
            }
            // Presenters may call from io threads while find reads on the main thread. Both lock
            // the list itself.
            synchronized (calls) {
                calls.add(new Call(method.getName(), args));
            }
            Class<?> r = method.getReturnType();
            // A primitive return needs a non-null value, or unboxing throws. boolean, int and long
            // get false, 0 and 0L, and references get null.
            return r == boolean.class ? (Object) false : r == int.class ? (Object) 0 : r == long.class ? (Object) 0L : null;
        });
    }

    /** The arguments of the last call of that name, waiting for it to come. */
    public static Object[] last(List<Call> calls, String name) {
        // Waits only until some call of that name exists. An older matching call already in the
        // list satisfies it at once, so a test reuses a list only when it expects no newer call.
        await(() -> find(calls, name) != null);
        return find(calls, name);
    }

    private static Object[] find(List<Call> calls, String name) {
        synchronized (calls) {
            // Scans from the end: with calls a, b, a, the second a's args are returned.
            for (int i = calls.size() - 1; i >= 0; i--) {
                if (calls.get(i).name.equals(name)) {
                    return calls.get(i).args;
                }
            }
        }
        // null means no such call yet. Recorded args are never null, so the two cases cannot be
        // confused.
        return null;
    }

    public static List<Call> calls() {
        // A fresh list for each test. view and find lock on it, so it does not need to be a
        // synchronized list.
        return new ArrayList<>();
    }
}
