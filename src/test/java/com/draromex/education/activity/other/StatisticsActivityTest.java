/*
 * Checks the statistics screen's six figures and its icon grid against records written straight to
 * Room. Each record is defined by a start, a length in milliseconds, a state and a count-up flag.
 * The backend server runs around every test, and the screen is reached from the main screen's
 * statistics button. Tabs switch the range between day, week, month and year, while the date
 * dialog moves the range's last day. Each check polls until the figures and the grid size match,
 * then compares the icons.
 */
package com.draromex.education.activity.other;

import static com.draromex.education.AppTestSupport.openMainScreen;
import static com.draromex.education.AppTestSupport.startBackend;
import static com.draromex.education.AppTestSupport.startNext;
import static com.draromex.education.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.Drawable;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.beldetec.fanqietime.R;
import com.draromex.education.activity.main.MainActivity;
import com.draromex.education.db.ZhuanData;
import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import app.database.DatabaseHolder;
import backend.BackendServer;

/** The statistics screen, opened from the main screen's statistics button. */
@RunWith(RobolectricTestRunner.class)
public class StatisticsActivityTest {

    private static final long MINUTE = 60_000L;

    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        // Started before each test and stopped after it, so no server outlives its test.
        backend = startBackend();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void eachTabCountsTheRecordsOfItsRange() {
        Calendar now = Calendar.getInstance();
        int y = now.get(Calendar.YEAR), m = now.get(Calendar.MONTH), d = now.get(Calendar.DAY_OF_MONTH);
        // The day tab counts the four records wholly inside today. Its minutes sum only the
        // state-1 records: 25 min + 10 min 1 s = 35 min 1 s, shown as 36m. The count-up minutes
        // take only the finished count-up record: 10 min 1 s, shown as 11m. Icons are fq for state
        // 1, yellow for state 2 and new for state 0.
        store(at(y, m, d, 0, 0), 25 * MINUTE, 1, false);
        store(at(y, m, d, 1, 0), 10 * MINUTE + 1000, 1, true);
        store(at(y, m, d, 2, 0), 5 * MINUTE, 2, true);
        store(at(y, m, d, 3, 0), 7 * MINUTE, 0, false);
        // not wholly inside the day: ends after it
        store(at(y, m, d, 23, 50), 20 * MINUTE, 1, false);
        // first minute of the week, month and year ranges
        store(at(y, m, d - 7, 0, 0), 20 * MINUTE, 1, false);
        // at() is lenient, so d - 30 and d - 365 roll back across months and years. The ranges
        // start at midnight 7, 30 and 365 days before today and run to the end of today, so a week
        // covers eight calendar days.
        store(at(y, m, d - 30, 0, 0), 3 * MINUTE, 2, false);
        store(at(y, m, d - 365, 0, 0), 30 * MINUTE, 1, true);
        // one minute before each range begins
        store(at(y, m, d - 8, 23, 59), 30_000, 0, true);
        // These 30-second state-0 count-up records each fall one range later: d - 8 first counts
        // in the month tab, d - 31 in the year tab, and d - 366 in none.
        store(at(y, m, d - 31, 23, 59), 30_000, 0, true);
        store(at(y, m, d - 366, 23, 59), 30_000, 0, true);

        StatisticsActivity activity = openStatistics();
        // Calendar.MONTH is 0-based, so the shown month is m + 1.
        assertEquals(y + "年" + (m + 1) + "月" + d + "日", text(activity, R.id.tv_date));
        // count, minutes, finished, given up, count-up count, count-up minutes; icons
        assertFigures(activity, "4 36m 2 1 2 11m", "fq fq yellow new");
        selectTab(activity, 1);
        assertFigures(activity, "5 56m 3 1 2 11m", "fq fq yellow new fq");
        selectTab(activity, 2);
        // The month tab adds the 3-minute given-up record and the d - 8 record, giving 7 records.
        // Minutes stay at 56m because neither is finished, while the count-up count rises to 3.
        assertFigures(activity, "7 56m 3 2 3 11m", "fq fq yellow new fq yellow new");
        selectTab(activity, 3);
        // The year tab adds the 30-minute finished count-up record and the d - 31 one. Minutes
        // become 55 min 1 s + 30 min = 85 min 1 s, shown as 86m, and count-up minutes 40 min 1 s,
        // shown as 41m.
        assertFigures(activity, "9 86m 4 2 5 41m", "fq fq yellow new fq yellow new fq new");
    }

    @Test
    public void dayChosenInTheDialogEndsTheRange() {
        Calendar now = Calendar.getInstance();
        store(at(now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH), 0, 0), MINUTE, 1, false);
        // 2024 is a leap year, so 29 February exists. The 23rd lies inside that day's week range,
        // which starts on the 22nd. 1 March falls after the range's last day, so it shows in no
        // tab.
        store(at(2024, Calendar.FEBRUARY, 29, 9, 0), 25 * MINUTE, 1, true);
        store(at(2024, Calendar.FEBRUARY, 23, 9, 0), 25 * MINUTE, 2, false);
        store(at(2024, Calendar.MARCH, 1, 9, 0), 25 * MINUTE, 1, false);
        StatisticsActivity activity = openStatistics();
        // Before any date is chosen, only today's record counts.
        assertEquals("1", text(activity, R.id.tv_zhuan_count));

        activity.findViewById(R.id.tv_date).performClick();
        DatePicker picker = ShadowDialog.getLatestDialog().findViewById(R.id.date_picker);
        // DatePicker.getMonth and Calendar.MONTH are both 0-based, so like is compared with like;
        // the dialog opens on today.
        assertEquals(now.get(Calendar.YEAR) + "-" + now.get(Calendar.MONTH) + "-" + now.get(Calendar.DAY_OF_MONTH),
                picker.getYear() + "-" + picker.getMonth() + "-" + picker.getDayOfMonth());
        picker.updateDate(2024, Calendar.FEBRUARY, 29);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_commit).performClick();

        assertEquals("2024年2月29日", text(activity, R.id.tv_date));
        // The day tab holds only the 29th's finished count-up record. The week tab adds the
        // given-up record from the 23rd, which raises the count and the given-up figure but not
        // the minutes.
        assertFigures(activity, "1 25m 1 0 1 25m", "fq");
        selectTab(activity, 1);
        assertFigures(activity, "2 25m 1 1 1 25m", "fq yellow");
    }

    /** Starts the app (agreement already given), presses the main screen's statistics button. */
    private StatisticsActivity openStatistics() {
        MainActivity main = openMainScreen();
        main.findViewById(R.id.iv_statistics).performClick();
        return startNext(main, StatisticsActivity.class);
    }

    private static long at(int year, int month, int day, int hour, int minute) {
        Calendar c = Calendar.getInstance();
        c.set(year, month, day, hour, minute, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    private static void store(long start, long length, int state, boolean positive) {
        ZhuanData data = new ZhuanData();
        data.startTime = start;
        data.endTime = start + length;
        data.state = state;
        data.isPositive = positive;
        DatabaseHolder.getInstance().getDatabase().zhuanDao().insert(data);
    }

    private static void selectTab(StatisticsActivity activity, int position) {
        TabLayout tabs = activity.findViewById(R.id.tl_date);
        tabs.getTabAt(position).view.performClick();
    }

    /** Waits until the six figures show, then compares the grid's icons, sorted, by name. */
    private static void assertFigures(StatisticsActivity activity, String figures, String icons) {
        int[] ids = {R.id.tv_zhuan_count, R.id.tv_zhuan_duration, R.id.tv_fq_count, R.id.tv_fangqi_count,
                R.id.tv_zheng_count, R.id.tv_zheng_duration};
        RecyclerView grid = activity.findViewById(R.id.rv_fq);
        // One grid child is expected per icon word. The wait also requires that many children, so
        // the comparison below does not read a partly filled grid.
        int records = icons.split(" ").length;
        waitFor("figures " + figures, () -> {
            StringBuilder shown = new StringBuilder();
            for (int id : ids) {
                shown.append(shown.length() == 0 ? "" : " ").append(text(activity, id));
            }
            return shown.toString().equals(figures) && grid.getChildCount() == records;
        });
        List<String> expected = new ArrayList<>();
        Collections.addAll(expected, icons.split(" "));
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < grid.getChildCount(); i++) {
            Drawable icon = ((ImageView) grid.getChildAt(i).findViewById(R.id.iv_image)).getDrawable();
            int res = shadowOf(icon).getCreatedFromResId();
            // An icon outside the three known resources maps to other. No expected list contains
            // other, so it fails the comparison.
            shown.add(res == R.mipmap.statistics_item_fq ? "fq" : res == R.mipmap.statistics_item_yellow ? "yellow"
                    : res == R.mipmap.statistics_item_new ? "new" : "other");
        }
        // Both lists are sorted, so only how many of each icon appear matters, not the grid's
        // order.
        Collections.sort(expected);
        Collections.sort(shown);
        assertEquals(expected, shown);
    }

    private static String text(StatisticsActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
