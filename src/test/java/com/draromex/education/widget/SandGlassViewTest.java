/*
 * Renders SandGlassView off screen at progress 0 and 1000 and checks single pixels for the sand
 * colour. draw builds a fresh view each time and sets the progress before measuring. It then lays
 * the view out at its measured size and paints it into a bitmap, so each check sees one whole
 * frame.
 */
package com.draromex.education.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** The hourglass drawn at both ends of its progress: where the sand is. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SandGlassViewTest {

    /**
     * A probed pixel counts as sand only when it matches this opaque colour exactly.
     */
    private static final int SAND = Color.parseColor("#E14D4D");

    private static Bitmap draw(int progress) {
        SandGlassView view = new SandGlassView(RuntimeEnvironment.getApplication());
        view.setProgress(progress);
        // The width is left unspecified, so the view chooses it from the fixed 664-pixel height;
        // the test expects 399.
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(664, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        // ARGB_8888 keeps each drawn colour as is, so getPixel can be compared with SAND.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    @Test
    public void sandMovesFromTheUpperToTheLowerBulb() {
        Bitmap start = draw(0);
        assertEquals(399, start.getWidth());
        // progress 0: the upper bulb is full, nothing lies in the lower one yet
        assertEquals(SAND, start.getPixel(199, 150));
        assertNotEquals(SAND, start.getPixel(100, 600));

        Bitmap end = draw(1000);
        // progress 1000: all the sand lies in the lower bulb
        assertNotEquals(SAND, end.getPixel(199, 150));
        assertEquals(SAND, end.getPixel(100, 600));
        assertEquals(SAND, end.getPixel(199, 450));
    }
}
