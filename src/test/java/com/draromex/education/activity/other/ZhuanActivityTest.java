/*
 * Runs the focus screen against the bound timer service. RxJava's computation scheduler is
 * replaced by a TestScheduler and its IO scheduler by trampoline, so each one-second step runs
 * only when tick() advances the clock and then drains the main looper. Each test loads a record
 * into the service and restarts it before building the screen. It then checks the texts, button
 * visibility, stored records, the notification and the media players. Every MediaPlayer the shadow
 * creates is collected in order, so a test can check which one plays, loops or has been released.
 */
package com.draromex.education.activity.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.beldetec.fanqietime.R;
import com.draromex.education.AppTestSupport;
import com.draromex.education.db.ZhuanData;
import com.draromex.education.service.ZhuanService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.database.DatabaseHolder;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.schedulers.TestScheduler;
import prefs.SettingsStore;

/** The focus screen with the timer service bound as the app binds it: ticks, buttons, notification, music. */
@RunWith(RobolectricTestRunner.class)
public class ZhuanActivityTest {

    /**
     * Driven by tick(): nothing scheduled on the computation scheduler runs until advanceTimeBy is
     * called.
     */
    private final TestScheduler scheduler = new TestScheduler();
    private final List<MediaPlayer> players = new ArrayList<>();
    private ZhuanService service;
    private ZhuanActivity activity;

    @Before
    public void setUp() {
        RxJavaPlugins.setComputationSchedulerHandler(s -> scheduler);
        // Trampoline runs IO work on the calling thread, queued behind the current task, so that
        // work completes before control returns to the test.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        // The host's part: every asset descriptor is a playable one-second sound.
        ShadowMediaPlayer.setMediaInfoProvider((DataSource ds) -> new ShadowMediaPlayer.MediaInfo());
        // Records every player in creation order, so players.get(0) is the first one made after
        // setUp.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
        // The media info provider and create listener set in setUp are static, so they are cleared
        // here.
        ShadowMediaPlayer.resetStaticState();
    }

    /** Loads a record and starts it as MainActivity does, then opens the focus screen. */
    private void start(boolean countUp, int seconds) {
        service = AppTestSupport.bindZhuanService();
        ZhuanData record = new ZhuanData();
        record.title = "学习";
        record.isPositive = countUp;
        record.startTime = System.currentTimeMillis();
        // seconds * 1000L is a long multiplication; for example, 3 puts the end 3000 ms after the
        // start.
        record.endTime = record.startTime + seconds * 1000L;
        service.load(record);
        // The record is already running when the screen is built. The screen is then taken through
        // its full start-up, and the looper is drained.
        service.restart();
        activity = Robolectric.buildActivity(ZhuanActivity.class).setup().get();
        idle();
    }

    private void tick(int seconds) {
        for (int i = 0; i < seconds; i++) {
            // Advances one second at a time and drains the looper after each step, so each step's
            // screen update runs before the next. tick(3) is three such steps, not one
            // three-second jump.
            scheduler.advanceTimeBy(1, TimeUnit.SECONDS);
            idle();
        }
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private int visibility(int id) {
        return activity.findViewById(id).getVisibility();
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    private static List<ZhuanData> stored() {
        return DatabaseHolder.getInstance().getDatabase().zhuanDao().query();
    }

    private Notification notification() {
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // Reads the notification posted under id 1.
        return shadowOf(manager).getNotification(1);
    }

    private void pickMusic(int position) {
        click(R.id.iv_select_music);
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView list = dialog.findViewById(R.id.rv_music);
        // getChildAt indexes the laid-out rows, so position must be one that is on screen.
        // Choosing a row must close the dialog.
        list.getChildAt(position).performClick();
        idle();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void countdownRunsToCompletionThenAgain() {
        // A 3-second countdown, with the foreground notification in place from the start.
        start(false, 3);
        assertEquals("专注中", shadowOf(service).getLastForegroundNotification()
                .extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals("学习", text(R.id.tv_tag));
        assertEquals("剩余时间", text(R.id.tv_state));
        assertEquals(R.mipmap.zhuan_fanqie,
                shadowOf(((ImageView) activity.findViewById(R.id.iv_icon)).getDrawable()).getCreatedFromResId());
        assertEquals(Color.WHITE, ((TextView) activity.findViewById(R.id.tv_duration)).getCurrentTextColor());

        tick(1);
        // After 1 s of 3, 2 s are left, and the notification shows 1/3 as 33%.
        assertEquals("00:02", text(R.id.tv_duration));
        assertEquals("已完成 33%", notification().extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(33, notification().extras.getInt(Notification.EXTRA_PROGRESS));

        tick(2);
        assertEquals("已完成", text(R.id.tv_state));
        assertEquals("00:00", text(R.id.tv_duration));
        assertEquals(View.VISIBLE, visibility(R.id.tv_start));
        assertEquals(View.VISIBLE, visibility(R.id.tv_stop));
        assertEquals(1, stored().size());
        assertEquals(ZhuanData.STATE_COMPLETE, stored().get(0).state);
        assertEquals("已完成", notification().extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // The finished notification carries a progress max of 0.
        assertEquals(0, notification().extras.getInt(Notification.EXTRA_PROGRESS_MAX));

        // Start after the finish runs the same record again from zero.
        click(R.id.tv_start);
        assertEquals("剩余时间", text(R.id.tv_state));
        tick(1);
        assertEquals("00:02", text(R.id.tv_duration));
        tick(2);
        // A second run stores a second record rather than updating the first.
        assertEquals(2, stored().size());

        // Stop after the finish only closes: nothing more is stored.
        click(R.id.tv_stop);
        assertTrue(activity.isFinishing());
        assertEquals(2, stored().size());
        assertEquals(ZhuanData.STATE_COMPLETE, stored().get(1).state);
    }

    @Test
    public void pauseResumeAndStop() {
        start(false, 10);
        tick(2);
        // 10 s minus 2 ticks leaves 00:08.
        assertEquals("00:08", text(R.id.tv_duration));

        click(R.id.tv_pause);
        assertEquals("已暂停", text(R.id.tv_state));
        assertEquals(View.VISIBLE, visibility(R.id.tv_start));
        assertEquals(View.VISIBLE, visibility(R.id.tv_stop));
        assertEquals(View.GONE, visibility(R.id.iv_select_music));
        assertEquals(View.GONE, visibility(R.id.iv_select_bg));
        // Ticks while paused leave the remaining time unchanged.
        tick(3);
        assertEquals("00:08", text(R.id.tv_duration));

        click(R.id.tv_start);
        // Once resumed, the service reports state 4 and counting continues from 00:08, so one tick
        // gives 00:07.
        assertEquals(4, service.getState());
        assertEquals("剩余时间", text(R.id.tv_state));
        assertEquals(View.GONE, visibility(R.id.tv_start));
        assertEquals(View.VISIBLE, visibility(R.id.iv_select_music));
        tick(1);
        assertEquals("00:07", text(R.id.tv_duration));

        click(R.id.tv_pause);
        // Stopping a paused, unfinished run closes the screen and stores its one record as failed.
        click(R.id.tv_stop);
        assertTrue(activity.isFinishing());
        assertEquals(1, stored().size());
        assertEquals(ZhuanData.STATE_FAIL, stored().get(0).state);
    }

    @Test
    public void countUpShowsElapsedTime() {
        start(true, 5);
        // Count-up has its own label, a clock icon and a dark time colour in place of white.
        assertEquals("从零开始累加", text(R.id.tv_state));
        assertEquals(R.mipmap.zhuan_clock,
                shadowOf(((ImageView) activity.findViewById(R.id.iv_icon)).getDrawable()).getCreatedFromResId());
        assertEquals(Color.parseColor("#282828"), ((TextView) activity.findViewById(R.id.tv_duration)).getCurrentTextColor());
        tick(2);
        assertEquals("00:02", text(R.id.tv_duration));
        tick(3);
        assertEquals("已完成", text(R.id.tv_state));
        // At the record's length, the count-up stops at 00:05 and the record is stored as
        // complete.
        assertEquals("00:05", text(R.id.tv_duration));
        assertEquals(ZhuanData.STATE_COMPLETE, stored().get(0).state);
    }

    @Test
    public void musicPickedWhileRunningPlaysLoopingAndMuteReleases() {
        // Set before start so the service plays this track as soon as the record runs.
        SettingsStore.setAudioPath("draromex/music/古筝唯美.mp3");
        start(false, 60);
        assertEquals(1, players.size());
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(players.get(0)).getState());
        assertTrue(players.get(0).isLooping());

        // Row 4 of the music dialog stores a new path. The running player is released (END), and a
        // new looping player starts.
        pickMusic(4);
        assertEquals("draromex/music/提高记忆.mp3", SettingsStore.getAudioPath());
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(players.get(0)).getState());
        assertEquals(2, players.size());
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(players.get(1)).getState());
        assertTrue(players.get(1).isLooping());

        // Row 0 releases the current player and creates none, so two players have existed in all.
        pickMusic(0);
        assertEquals("", SettingsStore.getAudioPath());
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(players.get(1)).getState());
        assertEquals(2, players.size());
    }
}
