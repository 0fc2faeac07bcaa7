/*
 * Drives the schedule screen end to end under Robolectric. Records and tags are written straight
 * to the Room database through the DAOs, and the screen is reached by clicking the main screen's
 * schedule button. The tests then read the list rows, tap month-grid cells with synthetic touches
 * and walk through the add-record dialogs. at() and tapDay() use the year and month captured in
 * setUp, so a test that moves to another month must overwrite both before calling them. RxJava's
 * computation scheduler is replaced by a TestScheduler, so the service's timer advances only when
 * a test pushes that clock.
 */
package com.draromex.education.activity.other;

import static com.draromex.education.AppTestSupport.startNext;
import static com.draromex.education.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.recyclerview.widget.RecyclerView;

import app.database.DatabaseHolder;
import app.database.ZhuanDao;
import calendar.CalendarData;
import cn.aigestudio.datepicker.views.DatePicker;
import model.DayCell;

import com.beldetec.fanqietime.R;
import com.draromex.education.AppTestSupport;
import com.draromex.education.activity.main.MainActivity;
import com.draromex.education.db.TagData;
import com.draromex.education.db.ZhuanData;
import com.draromex.education.service.ZhuanService;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.TestScheduler;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** The schedule screen, reached from the main screen's schedule button. */
@RunWith(RobolectricTestRunner.class)
public class ScheduleActivityTest {

    /**
     * Replaces RxJava's computation scheduler from setUp on, so time moves only through
     * advanceTimeBy; the start test uses this to drive the service's timer to its end.
     */
    private final TestScheduler timers = new TestScheduler();
    private ZhuanDao zhuanDao;
    private ZhuanService service;
    private ScheduleActivity activity;
    /** Today and another day of the shown month (the 1st, or the 2nd when today is the 1st). */
    private int year, month, today, otherDay;

    @Before
    public void setUp() {
        // Schedulers.computation() consults this handler on each call, so it must be installed
        // before the screen or the service ask for a scheduler.
        RxJavaPlugins.setComputationSchedulerHandler(s -> timers);
        zhuanDao = DatabaseHolder.getInstance().getDatabase().zhuanDao();
        Calendar c = Calendar.getInstance();
        year = c.get(Calendar.YEAR);
        month = c.get(Calendar.MONTH);
        today = c.get(Calendar.DAY_OF_MONTH);
        // Keeps otherDay in the same month as today and different from it: today 1 gives 2, and
        // any other day gives 1.
        otherDay = today == 1 ? 2 : 1;
    }

    @After
    public void tearDown() {
        // Removes the handler so later tests get RxJava's real schedulers again.
        RxJavaPlugins.reset();
    }

    /**
     * Builds an epoch-millisecond time in the captured year and month. Calendar is lenient, so
     * today + 1 on the month's last day rolls over to the next month's 1st.
     */
    private long at(int day, int hour, int minute, int second, int millis) {
        Calendar c = Calendar.getInstance();
        c.set(year, month, day, hour, minute, second);
        c.set(Calendar.MILLISECOND, millis);
        return c.getTimeInMillis();
    }

    private void record(int tagId, long start, long end) {
        ZhuanData data = new ZhuanData();
        data.tagId = tagId;
        data.startTime = start;
        data.endTime = end;
        zhuanDao.insert(data);
    }

    /**
     * Returns the id of the first stored tag. That is the new tag's id only while it is the only
     * tag in the database, as it is in each test here.
     */
    private int tag(String title) {
        TagData tag = new TagData();
        tag.title = title;
        DatabaseHolder.getInstance().getDatabase().tagDao().insert(tag);
        return DatabaseHolder.getInstance().getDatabase().tagDao().query().get(0).id;
    }

    /** Taps the schedule button of the main screen and starts the screen it asks for. */
    private void openSchedule() {
        // The service is bound before MainActivity is built. The main screen is only created, not
        // started or resumed, before its button is clicked.
        service = AppTestSupport.bindZhuanService();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).create().get();
        main.findViewById(R.id.iv_schedule).performClick();
        activity = startNext(main, ScheduleActivity.class);
    }

    /** The list's rows as "title duration", once it holds count rows. */
    private List<String> rows(int count) {
        RecyclerView rv = activity.findViewById(R.id.rv_zhuan);
        // Waits until the adapter reports exactly count rows before any view is read; rows(0) is
        // used only for this wait.
        waitFor(count + " rows", () -> rv.getAdapter().getItemCount() == count);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            View item = item(rv, i);
            rows.add(((TextView) item.findViewById(R.id.tv_title)).getText() + " "
                    + ((TextView) item.findViewById(R.id.tv_duration)).getText());
        }
        return rows;
    }

    private void tapStart(int position) {
        item(activity.findViewById(R.id.rv_zhuan), position).findViewById(R.id.tv_start).performClick();
    }

    /** The row at the position, after laying the list out. */
    private static View item(RecyclerView rv, int position) {
        // Lays the list out at a fixed 480×1600 so the RecyclerView creates holders. Only
        // positions that fit in that height get one; for any other position
        // findViewHolderForAdapterPosition returns null.
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 1600);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps the day's cell on the month grid, as a finger would. */
    private void tapDay(int day) {
        DatePicker picker = activity.findViewById(R.id.date_picker);
        // CalendarData takes a 1-based month while Calendar.MONTH is 0-based, hence month + 1. The
        // cells hold day numbers as strings.
        DayCell[][] cells = CalendarData.getInstance().getMonth(year, month + 1);
        for (int w = 0; w < cells.length; w++) {
            for (int c = 0; c < 7; c++) {
                if (String.valueOf(day).equals(cells[w][c].day)) {
                    // The picker is split into seven equal columns and eight equal bands, with the
                    // weeks starting at the third band. For a 700-pixel-wide picker, column 3
                    // gives x = 3.5 × 100 = 350. A day that is not in the grid gets no tap at all.
                    drag((c + 0.5f) * picker.getWidth() / 7, (w + 2.5f) * picker.getHeight() / 8, 0);
                    return;
                }
            }
        }
    }

    /** A finger down at (x, y) and up dx further right. */
    private void drag(float x, float y, float dx) {
        DatePicker picker = activity.findViewById(R.id.date_picker);
        // Both events share one down time and the up comes 50 ms later. With dx 0 the pair is a
        // tap; with dx ±80 it is a horizontal swipe.
        long now = SystemClock.uptimeMillis();
        picker.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        picker.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x + dx, y, 0));
    }

    @Test
    public void listsTheChosenDaysRecordsAndTappedDayReloads() {
        int reading = tag("阅读");
        // The first record starts on the day's first millisecond. The second, on tag id 99 with no
        // stored tag, ends on the day's last millisecond; it lasts 1 min 29.999 s and shows as 2m.
        // The third crosses midnight and is left out of today's list.
        record(reading, at(today, 0, 0, 0, 0), at(today, 0, 25, 0, 0));
        record(99, at(today, 23, 58, 30, 0), at(today, 23, 59, 59, 999));
        record(reading, at(today, 23, 50, 0, 0), at(today + 1, 0, 10, 0, 0));
        record(reading, at(otherDay, 8, 0, 0, 0), at(otherDay, 8, 45, 0, 0));
        openSchedule();

        // Whole records of the day only, bounds included; minutes round up.
        assertEquals(List.of("阅读 25m", "无标签 2m"), rows(2));

        // Tapping another day must reload the list for that day, leaving only the 45-minute record
        // from 8:00 to 8:45.
        tapDay(otherDay);
        assertEquals(List.of("阅读 45m"), rows(1));
    }

    @Test
    public void recordAddedThroughScheduleDialogAppearsOnThatDayOfTheNextMonth() {
        int reading = tag("阅读");
        openSchedule();
        // Two swipes leftwards and one rightwards: the next month.
        for (float dx : new float[] {-80, -80, 80}) {
            drag(100, 100, dx);
        }
        // Calendar.add carries December into January of the next year. year and month are
        // overwritten so that at() and tapDay() aim at the month now shown.
        Calendar next = Calendar.getInstance();
        next.add(Calendar.MONTH, 1);
        year = next.get(Calendar.YEAR);
        month = next.get(Calendar.MONTH);
        tapDay(otherDay);
        // Confirms the chosen day starts empty, so the single row after the commit is the new
        // record.
        rows(0);

        activity.findViewById(R.id.iv_add).performClick();
        // Each click opens a new dialog, and getLatestDialog returns the one just opened. The
        // schedule dialog stays referenced so its fields can be checked after the inner dialogs
        // close.
        Dialog schedule = ShadowDialog.getLatestDialog();
        schedule.findViewById(R.id.layout_tag).performClick();
        Dialog tags = ShadowDialog.getLatestDialog();
        // Picks the only tag, the one created at the start of this test.
        item(tags.findViewById(R.id.rv_tag), 0).findViewById(R.id.tv_title).performClick();
        tags.findViewById(R.id.tv_commit).performClick();
        assertEquals("阅读", ((TextView) schedule.findViewById(R.id.tv_tag)).getText().toString());

        schedule.findViewById(R.id.layout_start_time).performClick();
        Dialog time = ShadowDialog.getLatestDialog();
        TimePicker picker = time.findViewById(R.id.time_picker);
        assertTrue(picker.is24HourView());
        // The picker is in 24-hour mode, so hour 21 needs no AM/PM choice and reads back as 21:05.
        picker.setHour(21);
        picker.setMinute(5);
        time.findViewById(R.id.btn_commit).performClick();
        assertEquals("21:05", ((TextView) schedule.findViewById(R.id.tv_start_time)).getText().toString());

        schedule.findViewById(R.id.layout_duration).performClick();
        Dialog duration = ShadowDialog.getLatestDialog();
        NumberPicker hours = duration.findViewById(R.id.np_hours);
        NumberPicker minutes = duration.findViewById(R.id.np_minutes);
        // The duration dialog opens at 0 h 25 min. Zero hours with zero minutes is refused with a
        // toast, and the dialog stays open.
        assertEquals(0, hours.getValue());
        assertEquals(25, minutes.getValue());
        minutes.setValue(0);
        duration.findViewById(R.id.iv_commit).performClick();
        assertEquals("时长不能为0！", ShadowToast.getTextOfLatestToast());
        assertTrue(duration.isShowing());
        hours.setValue(1);
        minutes.setValue(30);
        duration.findViewById(R.id.iv_commit).performClick();
        assertFalse(duration.isShowing());
        // 1 h 30 min is shown as a total in minutes: 60 + 30 = 90m.
        assertEquals("90m", ((TextView) schedule.findViewById(R.id.tv_duration)).getText().toString());

        schedule.findViewById(R.id.btn_commit).performClick();
        assertEquals(List.of("阅读 90m"), rows(1));
        // This is the only stored record. Its end is its start plus the duration, 21:05 + 90 min =
        // 22:35, on the chosen day of the next month, and it is stored as new rather than run.
        ZhuanData stored = zhuanDao.query().get(0);
        assertEquals(at(otherDay, 21, 5, 0, 0), stored.startTime);
        assertEquals(at(otherDay, 22, 35, 0, 0), stored.endTime);
        assertEquals(reading, stored.tagId);
        assertEquals(ZhuanData.STATE_NEW, stored.state);
    }

    @Test
    public void startRunsTheRecordOnTheServiceUnlessATimerRuns() {
        // A one-minute record from 9:00 to 9:01 today.
        record(tag("阅读"), at(today, 9, 0, 0, 0), at(today, 9, 1, 0, 0));
        openSchedule();
        rows(1);

        // Starting a row hands its record to the bound service and opens the focus screen.
        tapStart(0);
        assertEquals(ZhuanActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(service.isPlaying());
        assertEquals("阅读", service.getTitle());
        // The one-minute record's timer ticks to its end and stores it as finished.
        waitFor("the timer to finish", () -> {
            // Each poll pushes the replaced clock on by 10 s, so the one-minute timer reaches its
            // end after about six polls. Polling stops once getState returns 5; the stored record
            // must then read STATE_COMPLETE.
            timers.advanceTimeBy(10, TimeUnit.SECONDS);
            return service.getState() == 5;
        });
        assertEquals(ZhuanData.STATE_COMPLETE, zhuanDao.query().get(0).state);

        // Loads and runs a different record directly on the service. Tapping a row while that runs
        // only opens the focus screen, and the service keeps the running record's title.
        ZhuanData running = new ZhuanData();
        running.title = "跑步";
        running.endTime = 60_000;
        service.load(running);
        service.playForward();
        tapStart(0);
        assertEquals(ZhuanActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals("跑步", service.getTitle());
    }
}
