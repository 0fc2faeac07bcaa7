/*
 * A screenshot tour rather than an assertion test. It walks the app from the launcher through the
 * agreement and the main screen to four screens reached from main-screen buttons, saving each
 * window's decor view as a PNG. NATIVE graphics mode makes views draw real pixels. The qualifiers
 * fix a 360 by 720 dp screen at xxhdpi, three times density, so each shot is 1080 by 2160 px.
 */
package com.draromex.education;

import static com.draromex.education.AppTestSupport.nextStarted;
import static com.draromex.education.AppTestSupport.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.beldetec.fanqietime.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Starts the app under Robolectric from its launcher activity, against the backend that the
 * backend.url setting names (README), and writes a PNG of each screen it opens to target/screens.
 * Not part of the test suite: run it by name.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xxhdpi")
public class AppTour {

    private final File dir = new File("target/screens");

    private void shot(String name, View view) throws IOException {
        dir.mkdirs();
        // The view must already be laid out, because createBitmap rejects a zero width or height.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            // PNG is lossless, so the quality argument of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: " + new File(dir, name + ".png").getAbsolutePath());
    }

    private Activity open(Intent intent) throws ClassNotFoundException {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        // Idling after setup lets posted work, such as dialogs, settle before the shot.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void tour() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Activity splash = open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        shot("01-splash", splash.getWindow().getDecorView());
        // The agreement dialog has its own window, so it is captured from the dialog's decor view,
        // not from the splash's.
        shot("02-agreement", ShadowDialog.getLatestDialog().getWindow().getDecorView());
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_agree).performClick();
        waitFor("the main screen", () -> nextStarted(splash) != null);

        AppTestSupport.bindZhuanService();
        Activity main = open(shadowOf(splash).getNextStartedActivity());
        shot("03-main", main.getWindow().getDecorView());
        // buttons and names are paired by index. Each click's intent is taken off main's started
        // list, so the next pass reads the intent of the next click.
        int[] buttons = {R.id.iv_schedule, R.id.iv_statistics, R.id.iv_setting, R.id.btn_start};
        String[] names = {"04-schedule", "05-statistics", "06-settings", "07-focus"};
        for (int i = 0; i < buttons.length; i++) {
            main.findViewById(buttons[i]).performClick();
            Activity screen = open(shadowOf(main).getNextStartedActivity());
            shot(names[i], screen.getWindow().getDecorView());
        }
    }
}
