/*
 * Robolectric tests of the launcher screen. On first run it shows the agreement dialog. Agreeing
 * stores the choice, seeds five tags in the database, calls the backend with the App-Id and
 * App-Secret headers and opens the main screen, and a later start skips the dialog. Disagreeing
 * shows a second dialog, whose disagree closes the app with nothing stored. Once agreement is
 * given, the remote config decides: any reply other than code 200 with status 1, or no reply at
 * all, closes the splash without starting main. Without a network the splash waits for a
 * connectivity broadcast and then starts once.
 */
package com.draromex.education.activity;

import static com.draromex.education.AppTestSupport.nextStarted;
import static com.draromex.education.AppTestSupport.startBackend;
import static com.draromex.education.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.beldetec.fanqietime.R;
import com.draromex.cwpagelib.CWContractActivity;
import com.draromex.education.activity.main.MainActivity;
import com.draromex.education.db.TagData;
import com.draromex.utillib.dialog.AgreementDialog;
import com.draromex.utillib.dialog.OnDisagreeDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.database.DatabaseHolder;
import backend.BackendServer;
import config.RemoteConfig;
import prefs.SettingsStore;

/** The launcher screen: the agreement on first run, then the network and remote-config gate. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    private BackendServer backend;
    private Application app;

    @Before
    public void setUp() throws Exception {
        backend = startBackend();
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void agreeStoresChoiceAndTagsOpensMainAndNextStartSkipsDialogs() {
        Activity splash = startSplash();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof AgreementDialog);
        dialog.findViewById(R.id.btn_agree).performClick();

        assertMainOpened(splash);
        assertTrue(SettingsStore.isAgreed());
        assertEquals(Arrays.asList("电影", "学习", "工作", "阅读", "健身"), tagTitles());
        // These headers come from the last request the backend received, showing that the agreed
        // start reached the server with both.
        assertEquals("YOUR_APP_SECRET", backend.getLastHeader("App-Secret"));
        assertEquals("YOUR_APP_ID", backend.getLastHeader("App-Id"));

        Activity again = startSplash();
        // getLatestDialog still returns the first dialog, so the second start showed none.
        assertSame(dialog, ShadowDialog.getLatestDialog());
        assertMainOpened(again);
        // Still five tags after a second start, so seeding does not add duplicates.
        assertEquals(5, tagTitles().size());
    }

    @Test
    public void agreementLinksOpenContractPagesWithAssetText() throws Exception {
        Activity splash = startSplash();
        TextView content = ShadowDialog.getLatestDialog().findViewById(R.id.tv_content);
        // The links are ClickableSpans in the dialog text. Each click starts a contract page,
        // whose title and content must match the corresponding asset.
        clickLink(content, "《用户协议》");
        assertContractPage(shadowOf(splash).getNextStartedActivity(), "用户协议", "agreement.txt");
        clickLink(content, "《隐私政策》");
        assertContractPage(shadowOf(splash).getNextStartedActivity(), "隐私政策", "privacy.txt");
    }

    @Test
    public void disagreeShowsSecondDialogWhoseAgreeGoesOnAndDisagreeCloses() {
        Activity splash = startSplash();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_disagree).performClick();
        Dialog second = ShadowDialog.getLatestDialog();
        assertTrue(second instanceof OnDisagreeDialog);
        clickLink(second.findViewById(R.id.tv_content), "《隐私政策》");
        assertEquals(CWContractActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        second.findViewById(R.id.btn_disagree).performClick();
        // Idling runs anything the second disagree posted before the splash's state is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(splash.isFinishing());
        assertFalse(SettingsStore.isAgreed());
        assertNull(nextStarted(splash));
        assertTrue(tagTitles().isEmpty());

        // Nothing was stored, so a new splash shows the agreement again. Agreeing from the second
        // dialog continues the normal start.
        Activity other = startSplash();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_disagree).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_agree).performClick();
        assertMainOpened(other);
        assertTrue(SettingsStore.isAgreed());
        assertEquals(5, tagTitles().size());
    }

    @Test
    public void configGateClosesAppUnlessCodeIs200AndStatusIs1() {
        SettingsStore.setAgreed(true);
        // Each case uses a new splash against a changed reply: status 0, then code 500, then a
        // stopped server so that the request fails.
        backend.setConfig("{\"code\":200,\"data\":{\"status\":0}}");
        assertClosesWithoutMain(startSplash());
        backend.setConfig("{\"code\":500,\"data\":{\"status\":1}}");
        assertClosesWithoutMain(startSplash());
        backend.stop();
        assertClosesWithoutMain(startSplash());
    }

    @Test
    public void adModeOneStillOpensMainWithoutAd() {
        SettingsStore.setAgreed(true);
        // ad_mode is copied into RemoteConfig, and mode 1 must not block the start.
        backend.setConfig("{\"code\":200,\"data\":{\"status\":1,\"ad_mode\":1}}");
        assertMainOpened(startSplash());
        assertEquals(1, RemoteConfig.adMode);
    }

    @Test
    public void noNetworkWaitsForConnectivityBroadcastThenInitsOnce() {
        ConnectivityManager manager = app.getSystemService(ConnectivityManager.class);
        // A null active network makes the device look offline. Agreeing then shows the no-network
        // toast, the first of the two toasts counted at the end, instead of starting.
        shadowOf(manager).setActiveNetworkInfo(null);
        Activity splash = startSplash();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_agree).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("网络不可用，请先连接网络！", ShadowToast.getTextOfLatestToast());

        // A broadcast while still disconnected must do nothing: no new toast, no request to the
        // backend and no started screen.
        shadowOf(manager).setActiveNetworkInfo(network(NetworkInfo.State.DISCONNECTED));
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ShadowToast.shownToastCount());
        assertNull(backend.getLastHeader("App-Id"));
        assertNull(nextStarted(splash));

        shadowOf(manager).setActiveNetworkInfo(network(NetworkInfo.State.CONNECTED));
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        assertMainOpened(splash);
        assertEquals("网络可用，正在初始化！", ShadowToast.getTextOfLatestToast());
        // Two broadcasts, one 网络可用 message: init ran once.
        assertEquals(2, ShadowToast.shownToastCount());
    }

    /** Starts the manifest's launcher activity as the launcher does. */
    private Activity startSplash() {
        // The launch intent comes from the package manager, so the test also checks that the
        // manifest's launcher is SplashActivity.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
        return Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
    }

    private static void assertMainOpened(Activity splash) {
        // Started activities are kept for the whole test: wait for this splash, then take what it started.
        waitFor("the splash to finish", splash::isFinishing);
        assertEquals(MainActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    private static void assertClosesWithoutMain(Activity splash) {
        // Finishing is awaited first, so the splash has decided by the time the list is read; a
        // null peek then means it started nothing.
        waitFor("the splash to finish", splash::isFinishing);
        assertNull(nextStarted(splash));
    }

    private static List<String> tagTitles() {
        List<String> titles = new ArrayList<>();
        // Reads the tag table through the app's database holder, in the order query returns.
        for (TagData tag : DatabaseHolder.getInstance().getDatabase().tagDao().query()) {
            titles.add(tag.title);
        }
        return titles;
    }

    /** Clicks the link span over the given words, as LinkMovementMethod does on a tap. */
    private static void clickLink(TextView view, String words) {
        Spanned text = (Spanned) view.getText();
        // Only spans overlapping the first occurrence of the words are clicked, each with the view
        // passed as the tapped widget.
        int start = text.toString().indexOf(words);
        for (ClickableSpan span : text.getSpans(start, start + words.length(), ClickableSpan.class)) {
            span.onClick(view);
        }
    }

    private static void assertContractPage(Intent intent, String title, String asset) throws Exception {
        Activity page = Robolectric.buildActivity(CWContractActivity.class, intent).setup().get();
        assertEquals(title, ((Toolbar) page.findViewById(R.id.toolbar)).getTitle().toString());
        // The expected text is read from the source asset folder relative to the working
        // directory. Both sides are trimmed, so leading or trailing whitespace such as a final
        // newline does not matter.
        String expected = new String(Files.readAllBytes(Paths.get("src/main/assets/draromex", asset)),
                StandardCharsets.UTF_8);
        assertEquals(expected.trim(),
                ((TextView) page.findViewById(R.id.tv_content)).getText().toString().trim());
    }

    private static NetworkInfo network(NetworkInfo.State state) {
        // Builds a Wi-Fi NetworkInfo that is marked available, so DISCONNECTED and CONNECTED
        // instances differ only in their state.
        return ShadowNetworkInfo.newInstance(null, ConnectivityManager.TYPE_WIFI, 0, true, state);
    }
}
