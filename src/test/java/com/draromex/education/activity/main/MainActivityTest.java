/*
 * Drives MainActivity under Robolectric against a local backend started for each test, with the
 * timer service bound through AppTestSupport before the activity exists, and checks the mode tabs,
 * the duration dialog, the tag picker and Start button, unbinding on destroy and the header
 * buttons. setUp must initialise HttpClient and FileDownloader before the activity is built,
 * because resuming sends a version request and destroying unbinds the downloader. It then waits
 * until the backend has seen the App-Id header, so every test body starts after that request has
 * landed. tearDown resets any RxJava scheduler swap and stops the backend.
 */
package com.draromex.education.activity.main;

import static com.draromex.education.AppTestSupport.startBackend;
import static com.draromex.education.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.ServiceConnection;
import android.graphics.Color;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.beldetec.fanqietime.R;
import com.draromex.education.AppTestSupport;
import com.draromex.education.activity.SettingActivity;
import com.draromex.education.activity.other.ScheduleActivity;
import com.draromex.education.activity.other.StatisticsActivity;
import com.draromex.education.activity.other.ZhuanActivity;
import com.draromex.education.db.TagData;
import com.draromex.education.db.ZhuanData;
import com.draromex.education.service.ZhuanService;
import com.google.android.material.tabs.TabLayout;
import com.liulishuo.filedownloader.FileDownloader;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.TimeUnit;

import app.database.DatabaseHolder;
import backend.BackendServer;
import http.HttpClient;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.TestScheduler;

/** The main screen as the app opens it after start-up, with the timer service bound. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * A new server for each test; its recorded headers tell setUp when the version check has
     * arrived.
     */
    private BackendServer backend;
    /**
     * Bound before the activity is built; tests listen to it and query it directly, and the start
     * test shows that the Start button drives this same instance.
     */
    private ZhuanService service;
    private ActivityController<MainActivity> controller;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        backend = startBackend();
        // As SplashActivity does before it opens the main screen; onResume checks the version with it.
        HttpClient.getInstance().init(RuntimeEnvironment.getApplication(), "YOUR_APP_SECRET", "YOUR_APP_ID");
        // SplashActivity sets up the downloader too; onDestroy unbinds it.
        FileDownloader.setup(RuntimeEnvironment.getApplication());
        service = AppTestSupport.bindZhuanService();
        // setup() runs create, start and resume in order, so the version request is sent from
        // inside this call.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        // Waiting here keeps the asynchronous version request from overlapping the test body, or
        // from still running when tearDown stops the backend.
        waitFor("the version check", () -> backend.getLastHeader("App-Id") != null);
    }

    @After
    public void tearDown() {
        // Undoes the computation scheduler swap made in the start test, so its TestScheduler never
        // reaches another test.
        RxJavaPlugins.reset();
        backend.stop();
    }

    private TextView text(int id) {
        return main.findViewById(id);
    }

    /**
     * Pops the next queued start intent, so each call uses up one; checking once per click keeps
     * the queue and the clicks in step.
     */
    private String started() {
        return shadowOf(main).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void tabsRestyleTheModeImageTextAndHint() {
        TabLayout tabs = main.findViewById(R.id.tl_type);
        AppCompatImageView icon = main.findViewById(R.id.iv_icon);
        // Tab 0 is the starting mode: the fanqie image, white duration text and an empty hint.
        assertEquals(R.mipmap.zhuan_fanqie, shadowOf(icon.getDrawable()).getCreatedFromResId());
        assertEquals(Color.WHITE, text(R.id.tv_duration).getCurrentTextColor());
        assertEquals("", text(R.id.tv_state).getText().toString());

        // Clicks the tab's own view, so the switch goes through the tab's click handling rather
        // than a programmatic selection.
        tabs.getTabAt(1).view.performClick();
        assertEquals(R.mipmap.zhuan_clock, shadowOf(icon.getDrawable()).getCreatedFromResId());
        assertEquals(Color.parseColor("#282828"), text(R.id.tv_duration).getCurrentTextColor());
        assertEquals(Color.parseColor("#282828"), text(R.id.tv_state).getCurrentTextColor());
        assertEquals("从零开始累加", text(R.id.tv_state).getText().toString());

        // Switching back must restore the white text and clear the hint, so the restyle works in
        // both directions.
        tabs.getTabAt(0).view.performClick();
        assertEquals(R.mipmap.zhuan_fanqie, shadowOf(icon.getDrawable()).getCreatedFromResId());
        assertEquals(Color.WHITE, text(R.id.tv_state).getCurrentTextColor());
        assertEquals("", text(R.id.tv_state).getText().toString());
    }

    @Test
    public void durationDialogRefusesZeroAndSetsHoursAndMinutes() {
        // The pickers open on the shown duration: 00:30 becomes hours 0 and minutes 30.
        assertEquals("00:30", text(R.id.tv_duration).getText().toString());
        text(R.id.tv_duration).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        NumberPicker hours = dialog.findViewById(R.id.np_hours);
        NumberPicker minutes = dialog.findViewById(R.id.np_minutes);
        assertEquals(0, hours.getValue());
        assertEquals(30, minutes.getValue());

        // 0 hours and 0 minutes is refused with a toast; the dialog stays open and the old value
        // is kept.
        minutes.setValue(0);
        dialog.findViewById(R.id.iv_commit).performClick();
        assertEquals("时长不能为0！", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        assertEquals("00:30", text(R.id.tv_duration).getText().toString());

        // 1 hour and 30 minutes is accepted, closes the dialog and is shown with two-digit fields
        // as 01:30.
        hours.setValue(1);
        minutes.setValue(30);
        dialog.findViewById(R.id.iv_commit).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("01:30", text(R.id.tv_duration).getText().toString());
    }

    @Test
    public void startLoadsTheRecordRunsTheTimerAndOpensTheTimerScreen() {
        // The TestScheduler stands in for the computation scheduler, so timer ticks happen only
        // when the test advances it.
        TestScheduler clock = new TestScheduler();
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        TagData study = new TagData();
        study.title = "学习";
        DatabaseHolder.getInstance().getDatabase().tagDao().insert(study);
        // The id is read back because the database assigns it on insert; the saved record must
        // carry it later.
        int studyId = DatabaseHolder.getInstance().getDatabase().tagDao().query().get(0).id;

        ((TabLayout) main.findViewById(R.id.tl_type)).getTabAt(1).view.performClick();
        text(R.id.tv_tag).performClick();
        Dialog tagDialog = ShadowDialog.getLatestDialog();
        RecyclerView grid = tagDialog.findViewById(R.id.rv_tag);
        // The dialog's grid is measured and laid out by hand, 1080 wide and at most 1920 high, so
        // that it creates its first child view to click.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        grid.layout(0, 0, 1080, grid.getMeasuredHeight());
        // The only tag inserted is child 0; clicking its title selects it, and commit then copies
        // it to the tag text.
        grid.getChildAt(0).findViewById(R.id.tv_title).performClick();
        tagDialog.findViewById(R.id.tv_commit).performClick();
        assertEquals("学习", text(R.id.tv_tag).getText().toString());

        // An array, so the anonymous listener can write results that the test reads afterwards.
        long[] seen = new long[2]; // last state, last elapsed
        service.addListener(new ZhuanService.ZhuanStateListener() {
            @Override
            public void onProgress(boolean positive, long duration, long elapsed) {
                seen[1] = elapsed;
            }

            @Override
            public void onStateChanged(int state, boolean positive, long duration, long elapsed) {
                seen[0] = state;
            }
        });
        // before and after bracket the click, so the stored start time can be checked against the
        // wall clock.
        long before = System.currentTimeMillis();
        main.findViewById(R.id.btn_start).performClick();
        long after = System.currentTimeMillis();
        assertTrue(service.isPlaying());
        assertEquals("学习", service.getTitle());
        assertEquals(ZhuanActivity.class.getName(), started());
        // Each check advances the fake clock by one second and succeeds once onProgress has
        // reported an elapsed time above zero.
        waitFor("a timer tick", () -> {
            clock.advanceTimeBy(1, TimeUnit.SECONDS);
            return seen[1] > 0;
        });

        // Already running: Start only opens the timer screen again; nothing is reloaded.
        seen[0] = 0;
        main.findViewById(R.id.btn_start).performClick();
        // seen[0] was set to 0 just before, so any state change sent by a reload would have
        // overwritten it.
        assertEquals(0, seen[0]);
        assertTrue(seen[1] > 0);
        assertEquals(ZhuanActivity.class.getName(), started());

        // The loaded record, as the service stores it when the run is given up.
        service.abandonCurrent();
        // abandonCurrent stores the loaded record, so exactly one row shows what Start built.
        List<ZhuanData> records = DatabaseHolder.getInstance().getDatabase().zhuanDao().query();
        assertEquals(1, records.size());
        ZhuanData record = records.get(0);
        assertEquals(studyId, record.tagId);
        // isPositive is true because the count-up tab was chosen before Start.
        assertTrue(record.isPositive);
        assertTrue(record.startTime >= before && record.startTime <= after);
        // The span is the default 30 minutes: 30 × 60 × 1000 = 1,800,000 ms.
        assertEquals(30 * 60 * 1000L, record.endTime - record.startTime);
    }

    @Test
    public void destroyUnbindsTheServiceItLostTheConnectionTo() {
        // The last connection is taken as the activity's, because setUp bound the service before
        // it built the activity.
        List<ServiceConnection> bound = shadowOf(RuntimeEnvironment.getApplication()).getBoundServiceConnections();
        ServiceConnection connection = bound.get(bound.size() - 1);
        // Stands in for the system dropping the service; destroy must still unbind that connection
        // afterwards.
        connection.onServiceDisconnected(new ComponentName(main, ZhuanService.class));
        controller.destroy();
        assertFalse(shadowOf(RuntimeEnvironment.getApplication()).getBoundServiceConnections().contains(connection));
    }

    @Test
    public void headerButtonsOpenTheirScreens() {
        // Each click is checked before the next one, because started() takes the intents from the
        // queue in order.
        main.findViewById(R.id.iv_setting).performClick();
        assertEquals(SettingActivity.class.getName(), started());
        main.findViewById(R.id.iv_schedule).performClick();
        assertEquals(ScheduleActivity.class.getName(), started());
        main.findViewById(R.id.iv_statistics).performClick();
        assertEquals(StatisticsActivity.class.getName(), started());
    }
}
