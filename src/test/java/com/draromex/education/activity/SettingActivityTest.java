/*
 * Robolectric tests of the settings screen, reached as a user would: the app starts with the
 * agreement stored, the main screen's settings button is pressed and the started SettingActivity
 * is built. One test fills the cache directory with a file and a nested folder, then checks that
 * clear cache empties it and reports the freed size. The other opens the about and privacy pages
 * from their rows and closes settings with the toolbar's navigation button. A local BackendServer
 * runs around each test.
 */
package com.draromex.education.activity;

import static com.draromex.education.AppTestSupport.openMainScreen;
import static com.draromex.education.AppTestSupport.startBackend;
import static com.draromex.education.AppTestSupport.startNext;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.beldetec.fanqietime.R;
import com.draromex.cwpagelib.CWAboutActivity;
import com.draromex.cwpagelib.CWContractActivity;
import com.draromex.education.activity.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import backend.BackendServer;

/** The settings screen, opened from the main screen's settings button, and the pages it opens. */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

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
    public void clearCacheDeletesEverythingAndNamesTheSize() throws Exception {
        SettingActivity activity = openSettings();
        File cache = activity.getCacheDir();
        // The cache must start empty, so the freed total is exactly the two files written here.
        assertArrayEquals(new String[0], cache.list());
        Files.write(new File(cache, "a.tmp").toPath(), new byte[1024]);
        File nested = new File(cache, "img/thumbs");
        assertTrue(nested.mkdirs());
        Files.write(new File(nested, "b.jpg").toPath(), new byte[2048]);

        activity.findViewById(R.id.tv_clear).performClick();

        // 1,024 + 2,048 = 3,072 bytes, which is 3.0 KB with one decimal.
        assertEquals("释放3.0KB", ShadowToast.getTextOfLatestToast());
        // Only the contents go. The directory itself remains, which is why list returns an empty
        // array rather than null.
        assertArrayEquals(new String[0], cache.list());
        // the ad stand-in has no banner
        assertEquals(0, ((ViewGroup) activity.findViewById(R.id.layout_ad)).getChildCount());
    }

    @Test
    public void aboutAndPrivacyOpenWithTheirTextsAndBackCloses() throws Exception {
        SettingActivity activity = openSettings();

        activity.findViewById(R.id.tv_about).performClick();
        Activity about = startNext(activity, CWAboutActivity.class);
        assertEquals("番茄专注", text(about, R.id.tv_name));
        assertEquals("版本 1.0.0", text(about, R.id.tv_version));

        activity.findViewById(R.id.tv_yinsi).performClick();
        Activity privacy = startNext(activity, CWContractActivity.class);
        assertEquals("隐私政策", ((Toolbar) privacy.findViewById(R.id.toolbar)).getTitle().toString());
        // The page is compared with the whole asset file. The length check keeps an empty asset
        // and an empty page from passing together.
        try (InputStream in = activity.getAssets().open("draromex/privacy.txt")) {
            String policy = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            assertTrue(policy.length() > 100);
            assertEquals(policy, text(privacy, R.id.tv_content));
        }

        // Tapping the toolbar's navigation icon must finish settings.
        navigationButton(activity.findViewById(R.id.toolbar)).performClick();
        assertTrue(activity.isFinishing());
    }

    /** Starts the app (agreement already given), presses the main screen's settings button. */
    private SettingActivity openSettings() {
        MainActivity main = openMainScreen();
        main.findViewById(R.id.iv_setting).performClick();
        return startNext(main, SettingActivity.class);
    }

    /**
     * Finds the navigation icon as the first ImageButton among the toolbar's children, and throws
     * when the toolbar has none.
     */
    private static View navigationButton(Toolbar toolbar) {
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                return toolbar.getChildAt(i);
            }
        }
        throw new AssertionError("no navigation button");
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
