/*
 * End-to-end start test under Robolectric. The launcher activity is looked up from the manifest
 * rather than named, so the test follows whatever the manifest declares. A local BackendServer
 * runs for each test and is stopped afterwards. The test taps agree on the agreement dialog and
 * waits until the splash has started the next activity. It checks that this is MainActivity, binds
 * the timer service, then builds that screen and reads its duration label.
 */
package com.draromex.education;

import static com.draromex.education.AppTestSupport.nextStarted;
import static com.draromex.education.AppTestSupport.startBackend;
import static com.draromex.education.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.beldetec.fanqietime.R;
import com.draromex.education.activity.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import backend.BackendServer;

/** The start: the launcher activity from the manifest, the agreement, then the main screen. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = startBackend();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void launcherAgreeOpensMainScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        @SuppressWarnings("unchecked")
        Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        Activity splash = Robolectric.buildActivity(launcher, launch).setup().get();

        ShadowDialog.getLatestDialog().findViewById(R.id.btn_agree).performClick();

        // The start is asynchronous, so waitFor pumps the main looper until an intent appears.
        waitFor("the main screen", () -> nextStarted(splash) != null);
        assertEquals(MainActivity.class.getName(), nextStarted(splash).getComponent().getClassName());
        // The binder is registered before MainActivity is built, so the screen's bindService
        // connects during setup.
        AppTestSupport.bindZhuanService();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, nextStarted(splash)).setup().get();
        assertEquals("00:30", ((TextView) main.findViewById(R.id.tv_duration)).getText().toString());
    }
}
