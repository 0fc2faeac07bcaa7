/*
 * Checks the timer screen's background chooser: BgDialog's preset colour tiles, the tile that
 * opens the colour wheel and the tile that opens ImageSelectActivity, with results read back from
 * SettingsStore and from the drawable on iv_bg. setUp loads a 25-minute record into the bound
 * timer service and restarts it before building ZhuanActivity, then waits until the tag text
 * shows, so the screen is attached to a running service. The computation scheduler is a
 * TestScheduler that is never advanced, so timer ticks do not change the screen during a test;
 * tearDown resets it.
 */
package com.draromex.education.activity.other;

import static com.draromex.education.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.beldetec.fanqietime.R;
import com.draromex.education.AppTestSupport;
import com.draromex.education.db.ZhuanData;
import com.draromex.education.service.ZhuanService;
import com.draromex.imageselectorlib.ImageSelectActivity;
import com.draromex.imageselectorlib.ImageSelectActivityTest.MediaRows;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.TestScheduler;
import prefs.SettingsStore;

/** The timer screen's background button: preset colours, the colour wheel and a picked image. */
@RunWith(RobolectricTestRunner.class)
public class BackgroundTest {

    private ZhuanActivity zhuan;

    @Before
    public void setUp() {
        TestScheduler ticks = new TestScheduler();
        RxJavaPlugins.setComputationSchedulerHandler(s -> ticks);
        ZhuanService service = AppTestSupport.bindZhuanService();
        ZhuanData record = new ZhuanData();
        record.title = "阅读";
        // 25 × 60 × 1000 = 1,500,000 ms.
        record.endTime = 25 * 60 * 1000;
        // load and then restart give the screen a running service to attach to.
        service.load(record);
        service.restart();
        zhuan = Robolectric.buildActivity(ZhuanActivity.class).setup().get();
        // contentEquals compares the CharSequence without turning it into a String.
        waitFor("the service", () -> "阅读".contentEquals(((TextView) zhuan.findViewById(R.id.tv_tag)).getText()));
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
    }

    /** Clicks the background button and then the tile at the given place of BgDialog's grid. */
    private void clickBgTile(int position) {
        zhuan.findViewById(R.id.iv_select_bg).performClick();
        RecyclerView grid = ShadowDialog.getLatestDialog().findViewById(R.id.rv_bg);
        // The grid fills its views asynchronously, so the test waits for the tile's holder before
        // clicking it.
        waitFor("the tiles", () -> grid.findViewHolderForAdapterPosition(position) != null);
        grid.findViewHolderForAdapterPosition(position).itemView.performClick();
        // Runs what the click posted to the main thread before the test reads the results.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private int drawnColor() {
        ImageView bg = zhuan.findViewById(R.id.iv_bg);
        // A colour background is drawn as a GradientDrawable, and the default colour of its colour
        // list is the fill.
        return ((GradientDrawable) bg.getDrawable()).getColor().getDefaultColor();
    }

    private static void touch(View view, float x, float y, int... actions) {
        for (int action : actions) {
            long now = SystemClock.uptimeMillis();
            // Down time and event time share one value, and the meta state is 0.
            MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
            view.dispatchTouchEvent(event);
            event.recycle();
        }
    }

    @Test
    public void presetColourIsStoredAndDrawn() {
        assertEquals(Color.parseColor("#E76243"), drawnColor());
        // An image is stored first to show that choosing a colour clears it to an empty string.
        SettingsStore.setBackgroundImage("content://media/external/images/media/7");

        // Tile 4 is a preset colour tile.
        clickBgTile(4);

        assertEquals(Color.parseColor("#f07171"), SettingsStore.getBackgroundColor());
        assertEquals("", SettingsStore.getBackgroundImage());
        assertEquals(Color.parseColor("#f07171"), drawnColor());
    }

    @Test
    public void wheelColourWithLightnessIsCommitted() {
        // Tile 1 opens the colour wheel dialog.
        clickBgTile(1);
        Dialog picker = ShadowDialog.getLatestDialog();
        View wheel = picker.findViewById(R.id.color_picker_view);
        View slider = picker.findViewById(R.id.lightness_slider);
        waitFor("the wheel laid out", () -> wheel.getWidth() > 0 && slider.getWidth() > 0);

        // From the centre straight down past the rim: hue 90 (clockwise from 3 o'clock), full saturation.
        float cx = wheel.getWidth() / 2f;
        float cy = wheel.getHeight() / 2f;
        touch(wheel, cx, cy, MotionEvent.ACTION_DOWN);
        // The move and the up event at the same point end the drag there.
        touch(wheel, cx, wheel.getHeight() * 2f, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP);
        // The middle of the bar: half lightness.
        touch(slider, slider.getWidth() / 2f, slider.getHeight() / 2f, MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP);
        picker.findViewById(R.id.btn_commit).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The slider's middle becomes the HSV value 0.5, so the expected colour is hue 90,
        // saturation 1, value 0.5.
        int expected = Color.HSVToColor(new float[]{90f, 1f, 0.5f});
        assertFalse(picker.isShowing());
        assertEquals(expected, SettingsStore.getBackgroundColor());
        assertEquals(expected, drawnColor());
    }

    @Test
    public void pickedImageBecomesTheBackground() {
        MediaRows media = new MediaRows();
        media.addImage(42);
        // Registered under the media authority, so the selector's image query reads these rows.
        ShadowContentResolver.registerProviderInternal("media", media);

        // Tile 0 opens the image selector; the test builds it from the intent the timer screen
        // started.
        clickBgTile(0);
        ImageSelectActivity selector = Robolectric.buildActivity(ImageSelectActivity.class,
                shadowOf(zhuan).getNextStartedActivity()).setup().get();
        RecyclerView grid = selector.findViewById(R.id.recycler_view);
        waitFor("the image tile", () -> grid.findViewHolderForAdapterPosition(1) != null);
        // The selector asks for images newest first.
        assertEquals("date_modified DESC", media.sortOrder);
        assertEquals("拍摄", ((TextView) grid.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.tv_selected)).getText().toString());
        // Two items: the camera tile at position 0 and the one image.
        assertEquals(2, grid.getAdapter().getItemCount());

        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        String uri = "content://media/external/images/media/42";
        assertTrue(selector.isFinishing());
        assertEquals(uri, SettingsStore.getBackgroundImage());
        ImageView bg = zhuan.findViewById(R.id.iv_bg);
        // The drawable is no longer a GradientDrawable, so the colour fill has been replaced.
        assertFalse(bg.getDrawable() instanceof GradientDrawable);
        // Glide's request on the bg view names the stored uri.
        assertTrue(String.valueOf(bg.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag)).contains(uri));
    }
}
