/*
 * Exercises the update check that MainActivity runs as it resumes, against a local backend whose
 * version reply each test sets, and the update download through the real FileDownloader library.
 * startMain sets the reply, binds the timer service, builds the activity and idles the main
 * looper. setUp moves RxJava's io work onto the trampoline, so by then the reply has been handled.
 * Downloads need two helpers: runDownloadService starts the library's service by hand, and
 * waitWhileTimePasses moves the looper clock on so the library's batched messages are delivered.
 * tearDown unbinds the downloader, resets the RxJava plugins and stops the backend.
 */
package com.draromex.education.activity.main;

import static com.draromex.education.AppTestSupport.nextStarted;
import static com.draromex.education.AppTestSupport.startBackend;
import static com.draromex.education.AppTestSupport.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.OpenableColumns;
import android.widget.TextView;

import com.beldetec.fanqietime.R;
import com.draromex.education.AppTestSupport;
import com.draromex.utillib.dialog.VersionDialog;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.services.FileDownloadService.SharedMainProcessService;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Random;
import java.util.function.BooleanSupplier;

import backend.BackendServer;
import http.HttpClient;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;

/** The version check as the main screen resumes, and the update download with the real FileDownloader. */
@RunWith(RobolectricTestRunner.class)
public class VersionCheckTest {

    /**
     * Holds the files served in a test and is deleted afterwards.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = startBackend();
        // The request runs while the screen resumes, so "no dialog" is known once the main looper is idle.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        Application app = RuntimeEnvironment.getApplication();
        // Free room in the cache folder (Robolectric's file system stats report none).
        ShadowStatFs.registerStats(app.getCacheDir(), 100_000, 100_000, 100_000);
        // As SplashActivity's init does.
        FileDownloader.setup(app);
        HttpClient.getInstance().init(app, "YOUR_APP_SECRET", "YOUR_APP_ID");
    }

    @After
    public void tearDown() {
        // The download tests start the library's service; unbinding keeps that connection from
        // carrying over into the next test.
        FileDownloader.getImpl().unBindService();
        RxJavaPlugins.reset();
        backend.stop();
    }

    private ActivityController<MainActivity> startMain(String version) {
        // The raw JSON body returned for the version request; one test passes the string "null" to
        // get no record.
        backend.setVersion(version);
        AppTestSupport.bindZhuanService();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // Runs the main-thread work that the reply queued, such as showing the version dialog.
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    /** Runs the download service once the library asks for it (Robolectric only records the request). */
    private void runDownloadService() {
        Application app = RuntimeEnvironment.getApplication();
        waitFor("the download service request", () -> {
            // Takes every queued service start and runs the first SharedMainProcessService it
            // finds, skipping other services; if none has been requested yet it returns false, so
            // waitFor checks again.
            for (Intent started; (started = shadowOf(app).getNextStartedService()) != null; ) {
                if (started.getComponent().getClassName().equals(SharedMainProcessService.class.getName())) {
                    // create and then startCommand with flags 0 and start id 1 give the service
                    // the lifecycle of a started service.
                    Robolectric.buildService(SharedMainProcessService.class, started).create().startCommand(0, 1);
                    return true;
                }
            }
            return false;
        });
    }

    /** waitFor, with the main looper's clock moving on: the library hands its messages over in 10 ms batches. */
    private static void waitWhileTimePasses(String what, BooleanSupplier condition) {
        waitFor(what, () -> {
            // Each check moves the looper clock on by 10 ms, one batch period, before testing the
            // condition.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            return condition.getAsBoolean();
        });
    }

    /**
     * enforce 1 makes the update compulsory and 0 optional; the version, notes and url feed the
     * dialog text and the download.
     */
    private String record(int enforce, String url) {
        return "{\"code\":200,\"data\":{\"is_enforce\":" + enforce + ",\"version\":\"1.1.0\","
                + "\"content\":\"修复已知问题\",\"download_url\":\"" + url + "\"}}";
    }

    private String fileUrl(String name) {
        // Points at the backend's own files route, which serves from the folder given to
        // setFilesDir.
        return "http://127.0.0.1:" + backend.getPort() + "/files/" + name;
    }

    @Test
    public void optionalRecordShowsDialogOnceAndCancelKeepsScreen() {
        ActivityController<MainActivity> controller = startMain(record(0, fileUrl("update.apk")));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof VersionDialog);
        assertEquals("新版本：1.1.0\n类型：非强制\n更新内容：修复已知问题",
                ((TextView) dialog.findViewById(R.id.tv_content)).getText().toString());
        // The header shows that the request carried the app id passed to HttpClient.init.
        assertEquals("YOUR_APP_ID", backend.getLastHeader("App-Id"));

        // Resuming again asks no second time.
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ShadowDialog.getShownDialogs().size());

        dialog.findViewById(R.id.btn_cancel).performClick();
        assertFalse(dialog.isShowing());
        // Cancelling an optional update closes only the dialog.
        assertFalse(controller.get().isFinishing());

        // An enforced update cannot be put off: cancel closes the screen.
        MainActivity enforced = startMain(record(1, fileUrl("update.apk"))).get();
        Dialog enforcedDialog = ShadowDialog.getLatestDialog();
        assertEquals("新版本：1.1.0\n类型：强制\n更新内容：修复已知问题",
                ((TextView) enforcedDialog.findViewById(R.id.tv_content)).getText().toString());
        enforcedDialog.findViewById(R.id.btn_cancel).performClick();
        assertTrue(enforced.isFinishing());
    }

    @Test
    public void enforcedUpdateDownloadsAndStartsInstaller() throws Exception {
        // 300 KB of random bytes from a fixed seed make the byte-for-byte comparison meaningful
        // and repeatable.
        byte[] apk = new byte[300 * 1024];
        new Random(7).nextBytes(apk);
        File files = folder.newFolder("files");
        Files.write(new File(files, "update.apk").toPath(), apk);
        backend.setFilesDir(files);
        MainActivity main = startMain(record(1, fileUrl("update.apk"))).get();

        // Update replaces the version dialog with a loading dialog that shows progress.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_update).performClick();
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        runDownloadService();

        // The activity's first started intent after the download is the installer.
        waitWhileTimePasses("the installer", () -> nextStarted(main) != null);
        // The message keeps the last progress text, a whole percentage.
        assertTrue(((TextView) loading.findViewById(R.id.tv_message)).getText().toString().matches("下载新版本：\\d+%"));
        assertFalse(loading.isShowing());
        Intent install = nextStarted(main);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        Uri uri = install.getData();
        assertEquals("com.beldetec.fanqietime.fileprovider", uri.getAuthority());
        // The read grant lets the installer open the content uri.
        assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // The app's FileProvider resolves the uri to the downloaded file in the cache folder.
        try (Cursor cursor = main.getContentResolver().query(uri, null, null, null, null)) {
            assertTrue(cursor.moveToFirst());
            assertEquals("update.apk", cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)));
            assertEquals(apk.length, cursor.getLong(cursor.getColumnIndex(OpenableColumns.SIZE)));
        }
        // The bytes saved in the cache folder equal the bytes the backend served.
        assertArrayEquals(apk, Files.readAllBytes(new File(main.getCacheDir(), "update.apk").toPath()));
        // After an enforced update the main screen finishes once the installer is started.
        assertTrue(main.isFinishing());
    }

    @Test
    public void missingFileGivesErrorAndClosesEnforcedScreen() {
        // The root folder holds no missing.apk, so the download cannot get that file.
        backend.setFilesDir(folder.getRoot());
        MainActivity main = startMain(record(1, fileUrl("missing.apk"))).get();

        ShadowDialog.getLatestDialog().findViewById(R.id.btn_update).performClick();
        Dialog loading = ShadowDialog.getLatestDialog();
        runDownloadService();

        // For an enforced update a failed download ends in a toast and a finished screen; the wait
        // ends on isFinishing.
        waitWhileTimePasses("the error", () -> main.isFinishing());
        assertEquals("网络连接错误，请重试！", ShadowToast.getTextOfLatestToast());
        assertFalse(loading.isShowing());
        // No installer is started after the failure.
        assertNull(nextStarted(main));
    }

    @Test
    public void noRecordShowsNoDialog() {
        // The request still goes out with the app id, but a reply without a record shows no dialog
        // and leaves the screen open.
        MainActivity main = startMain("null").get();
        assertEquals("YOUR_APP_ID", backend.getLastHeader("App-Id"));
        assertNull(ShadowDialog.getLatestDialog());
        assertFalse(main.isFinishing());
    }
}
