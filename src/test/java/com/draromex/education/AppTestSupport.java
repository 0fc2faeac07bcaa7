/*
 * Shared host helpers for the Robolectric app tests. startBackend must run before the app's first
 * request, since it publishes the server's port through the backend.url system property. waitFor
 * drives the main looper between short sleeps, so posted callbacks and replies from background
 * threads can arrive. bindZhuanService must run before MainActivity is built. The intent helpers
 * read the list of activities a shadowed activity has started: nextStarted only peeks, while
 * startNext takes the intent off the list and builds its activity.
 */
package com.draromex.education;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import com.draromex.education.activity.SplashActivity;
import com.draromex.education.activity.main.MainActivity;
import com.draromex.education.service.ZhuanService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import backend.BackendServer;
import prefs.SettingsStore;

/**
 * What the tests need of the host: the backend replacement on this machine, the main looper run
 * until something happens, and the timer service bound as the app binds it.
 */
public final class AppTestSupport {

    private AppTestSupport() {
    }

    /** Starts the backend replacement on a free port and points the app's base URL setting at it. */
    public static BackendServer startBackend() throws IOException {
        // Port 0 lets the operating system choose a free port, which getPort then reads back for
        // the URL.
        BackendServer backend = new BackendServer(0);
        backend.start();
        System.setProperty("backend.url", "http://127.0.0.1:" + backend.getPort() + "/");
        return backend;
    }

    /** Runs the main looper (and lets io threads work) until the condition holds, for up to 10 s. */
    public static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            // Idling runs every task already queued on the main looper before the condition is
            // tested, so work posted by io threads is seen on the next pass.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                break;
            }
        }
        fail("timed out waiting for " + what);
    }

    /** Gives Robolectric the timer service's binder, so bindService connects as on a device. */
    public static ZhuanService bindZhuanService() {
        Application app = RuntimeEnvironment.getApplication();
        // setupService takes the service through creation. Its binder is then registered for the
        // component name the app binds to.
        ZhuanService service = Robolectric.setupService(ZhuanService.class);
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, ZhuanService.class), service.onBind(null));
        return service;
    }

    /** Starts the app with the agreement already given and the timer service bound; returns the main screen it opens. */
    public static MainActivity openMainScreen() {
        // With the agreement stored first, the splash shows no agreement dialog and goes straight
        // to its start path.
        SettingsStore.setAgreed(true);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitFor("the main screen", () -> nextStarted(splash) != null);
        bindZhuanService();
        return Robolectric.buildActivity(MainActivity.class, nextStarted(splash)).setup().get();
    }

    /** Builds the activity the given one started, checking that it is of the expected class. */
    public static <T extends Activity> T startNext(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Fails the test when the intent targets another class. getNextStartedActivity also
        // removes the intent from the list, unlike nextStarted.
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    /** The activity that the given one started last, without taking it off the list. */
    public static Intent nextStarted(Activity activity) {
        return shadowOf(activity).peekNextStartedActivity();
    }
}
