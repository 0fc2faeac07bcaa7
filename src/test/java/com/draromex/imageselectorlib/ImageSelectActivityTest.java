/*
 * Drives ImageSelectActivity under Robolectric against MediaRows, a fake media store registered
 * for the "media" authority, so every query, insert and delete the activity makes lands in that
 * provider. Each test sets the static SelectConfig fields before start. setUp puts the provider in
 * place and turns single mode back on. Tests wait with grid until the list is bound, then act
 * through tap and read selection numbers with badge. Grid position 0 is the camera tile, and the
 * store's images follow it.
 */
package com.draromex.imageselectorlib;

import static com.draromex.education.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.draromex.utillib.adapter.LAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import selector.ImageItem;
import selector.SelectConfig;

/** The image selector over the device's media store: errors, multiple choice and the camera tile. */
@RunWith(RobolectricTestRunner.class)
public class ImageSelectActivityTest {

    /**
     * JUnit makes a new test instance for each test, so every test gets its own provider; its rows
     * are what every query returns.
     */
    private final MediaRows media = new MediaRows();

    @Before
    public void setUp() {
        ShadowContentResolver.registerProviderInternal("media", media);
        SelectConfig.singleMode = true;
    }

    private ImageSelectActivity start() {
        // setup() runs create, start, postCreate, resume and visible, so the grid and toolbar can
        // be looked up.
        return Robolectric.buildActivity(ImageSelectActivity.class).setup().get();
    }

    /** Waits for the list (camera tile plus the store's rows) and returns the grid. */
    private static RecyclerView grid(Activity activity, int tiles) {
        RecyclerView grid = activity.findViewById(R.id.recycler_view);
        // Both conditions are needed: the item count can be right before the last tile is laid
        // out, and tap and badge need its view holder. tiles counts the camera tile, so three
        // images mean 4.
        waitFor(tiles + " tiles", () -> grid.getAdapter().getItemCount() == tiles
                && grid.findViewHolderForAdapterPosition(tiles - 1) != null);
        return grid;
    }

    private static void tap(RecyclerView grid, int position) {
        grid.findViewHolderForAdapterPosition(position).itemView.performClick();
        // Runs the work the click posted to the main looper before the caller asserts on toasts or
        // badges.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String badge(RecyclerView grid, int position) {
        TextView badge = grid.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_selected);
        // A hidden badge reads as "", so an unpicked tile compares equal to the empty string.
        return badge.isShown() ? badge.getText().toString() : "";
    }

    @Test
    public void failedQueryShowsMessage() {
        // query now throws, so the activity has to handle the failure and show the toast.
        media.fail = true;
        start();
        waitFor("the toast", () -> "读取图片失败！".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void multiModeKeepsBetweenMinAndMax() {
        SelectConfig.singleMode = false;
        // Minimum and maximum are both 2, so exactly two picks are accepted.
        SelectConfig.minCount = 2;
        SelectConfig.maxCount = 2;
        List<ImageItem> handedBack = new ArrayList<>();
        // The activity hands the final picks to this callback; they are collected for the check at
        // the end.
        SelectConfig.multiCallback = handedBack::addAll;
        media.addImage(1);
        media.addImage(2);
        media.addImage(3);
        ImageSelectActivity activity = start();
        RecyclerView grid = grid(activity, 4);
        androidx.appcompat.widget.Toolbar toolbar = activity.findViewById(R.id.toolbar);

        // One pick is below the minimum: done shows the toast and the activity stays open.
        tap(grid, 1);
        toolbar.getMenu().performIdentifierAction(R.id.done, 0);
        assertEquals("至少选择2张图片！", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        tap(grid, 2);
        // A third pick exceeds the maximum. The later badges prove that tile 3 stayed unpicked;
        // had it been picked, the tap at the end would have unpicked it.
        tap(grid, 3);
        assertEquals("最多选择2张图片！", ShadowToast.getTextOfLatestToast());
        // Taking back the first renumbers the second, and frees a place for the third.
        tap(grid, 1);
        assertEquals("1", badge(grid, 2));
        tap(grid, 3);
        // Tile 1 unpicked, tile 2 picked first, tile 3 second.
        assertEquals("|1|2", badge(grid, 1) + "|" + badge(grid, 2) + "|" + badge(grid, 3));

        toolbar.getMenu().performIdentifierAction(R.id.done, 0);
        assertTrue(activity.isFinishing());
        LAdapter<?> adapter = (LAdapter<?>) grid.getAdapter();
        // The items come back in pick order: tile 2, then tile 3.
        assertEquals(List.of(adapter.getItem(2), adapter.getItem(3)), handedBack);
    }

    @Test
    public void cameraTileAsksThenCapturesAndDropsTheRowOfACancelledCapture() {
        SelectConfig.singleMode = false;
        SelectConfig.maxCount = 9;
        media.addImage(1);
        ImageSelectActivity activity = start();
        RecyclerView grid = grid(activity, 2);
        ShadowActivity shadow = shadowOf(activity);
        // Tile 1 is picked before the capture, to check that the pick survives the list being read
        // again.
        tap(grid, 1);

        tap(grid, 0);
        AlertDialog rationale = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("摄像头：我们需要摄像头权限，以便拍摄照片。",
                ((TextView) rationale.findViewById(android.R.id.message)).getText().toString());
        // No permission request yet: the rationale comes first.
        assertNull(shadow.getLastRequestedPermission());

        rationale.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.PermissionsRequest request = shadow.getLastRequestedPermission();
        assertEquals(List.of(Manifest.permission.CAMERA), List.of(request.requestedPermissions));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // Robolectric records the request but never answers it, so the test grants the permission
        // and delivers the result itself.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        shadowOf(Looper.getMainLooper()).idle();

        Intent capture = shadow.getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        Uri photo = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The activity inserted a row before starting the camera, and the camera is told to write
        // into that row's URI.
        assertEquals(media.inserted, photo);

        // The camera saved the photo: the list is read again and shows it.
        shadow.receiveResult(capture, Activity.RESULT_OK, null);
        // Three tiles now: the camera, the new photo, then the older image.
        grid = grid(activity, 3);
        assertEquals(photo, ((ImageItem) ((LAdapter<?>) grid.getAdapter()).getItem(1)).uri);
        // The image picked before the capture is still picked in the list read again.
        assertEquals("1", badge(grid, 2));

        // A cancelled capture takes its empty row out of the store again.
        tap(grid, 0);
        // The permission is already granted, so tapping the camera goes straight to the capture
        // without a dialog.
        capture = shadow.getNextStartedActivityForResult().intent;
        shadow.receiveResult(capture, Activity.RESULT_CANCELED, null);
        // This second insert added id 3, so the URI deleted ends in /3.
        assertEquals(capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT), media.deleted);
    }

    /** The device's media store: image rows, an insert and a delete for the camera, or a failing query. */
    public static class MediaRows extends ContentProvider {
        /**
         * Each row holds the cursor's columns in order, and the row added last sits first.
         */
        final List<Object[]> rows = new ArrayList<>();
        /**
         * Set before start to make every query throw.
         */
        boolean fail;
        /**
         * The URI returned by the most recent insert.
         */
        Uri inserted;
        /**
         * The URI passed to the most recent delete.
         */
        Uri deleted;
        public String sortOrder;

        public void addImage(long id) {
            // Adds at the front, so the list runs from the last added to the first; date_modified
            // grows with id, so a later id is also the newer file.
            rows.add(0, new Object[]{id, id + ".jpg", 1024L, "/sdcard/Pictures/" + id + ".jpg", 1700000000L + id});
        }

        @Override
        public boolean onCreate() { return true; }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            if (fail) {
                throw new IllegalStateException("media store unavailable");
            }
            this.sortOrder = sortOrder;
            // The column names match MediaStore's _ID, DISPLAY_NAME, SIZE, DATA and DATE_MODIFIED.
            MatrixCursor cursor = new MatrixCursor(new String[]{"_id", "_display_name", "_size", "_data", "date_modified"});
            for (Object[] row : rows) {
                cursor.addRow(row);
            }
            return cursor;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // The new id is the new row count, and the URI ends with that same count: with one row
            // before, insert adds id 2 and returns a URI ending in /2.
            addImage(rows.size() + 1);
            inserted = Uri.withAppendedPath(uri, String.valueOf(rows.size()));
            return inserted;
        }

        @Override
        public String getType(Uri uri) { return null; }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            deleted = uri;
            // Only records the URI and reports one row deleted; the row stays in rows.
            return 1;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }
}
