/*
 * Exercises the tag dialog opened from the main screen's tag label, over three tags inserted in
 * setUp in a fixed order. The tests lay the grid out by hand to reach its rows, select a tag and
 * toggle edit mode with the dialog's edit button. They add, rename or delete tags through a second
 * edit dialog, whose text saveInEditDialog sets and commits. Each check compares what the grid
 * shows with what the tag DAO returns. The final confirm must hand the selected tag's current name
 * back to the main screen.
 */
package com.draromex.education.dialog;

import static com.draromex.education.AppTestSupport.startBackend;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.beldetec.fanqietime.R;
import com.draromex.education.AppTestSupport;
import com.draromex.education.activity.main.MainActivity;
import com.draromex.education.db.TagData;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import app.database.DatabaseHolder;
import app.database.TagDao;
import backend.BackendServer;
import http.HttpClient;

/** The tag dialog as the main screen opens it, over the tags stored with Room. */
@RunWith(RobolectricTestRunner.class)
public class TagDialogTest {

    private BackendServer backend;
    private MainActivity main;
    private TagDao tagDao;
    private Dialog dialog;
    private RecyclerView grid;

    @Before
    public void setUp() throws Exception {
        backend = startBackend();
        HttpClient.getInstance().init(RuntimeEnvironment.getApplication(), "YOUR_APP_SECRET", "YOUR_APP_ID");
        AppTestSupport.bindZhuanService();
        tagDao = DatabaseHolder.getInstance().getDatabase().tagDao();
        // The tags are inserted before MainActivity is built and the dialog opened, so the grid
        // lists all three in insertion order.
        for (String title : new String[] {"电影", "学习", "工作"}) {
            TagData tag = new TagData();
            tag.title = title;
            tagDao.insert(tag);
        }
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tv_tag).performClick();
        // The label click opens the dialog, which getLatestDialog returns; grid is that dialog's
        // RecyclerView for every test.
        dialog = ShadowDialog.getLatestDialog();
        grid = dialog.findViewById(R.id.rv_tag);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** Lays the grid out (as a frame would) and gives its item views in order. */
    private List<View> items() {
        // Width is fixed and height is bounded by 1920, so the grid takes its content height.
        // Laying out at that height gives every row a view holder; otherwise
        // findViewHolderForAdapterPosition would return null for rows below.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        grid.layout(0, 0, 1080, grid.getMeasuredHeight());
        List<View> views = new ArrayList<>();
        // Rebuilt on every call, so callers never hold views from before a reload.
        for (int i = 0; i < grid.getAdapter().getItemCount(); i++) {
            views.add(grid.findViewHolderForAdapterPosition(i).itemView);
        }
        return views;
    }

    private static TextView title(View item) {
        return item.findViewById(R.id.tv_title);
    }

    private List<String> shownTitles() {
        List<String> titles = new ArrayList<>();
        for (View item : items()) {
            titles.add(title(item).getText().toString());
        }
        return titles;
    }

    private List<String> storedTitles() {
        List<String> titles = new ArrayList<>();
        for (TagData tag : tagDao.query()) {
            titles.add(tag.title);
        }
        return titles;
    }

    private Dialog saveInEditDialog(String name) {
        // The edit dialog is the one the preceding click opened, so this must follow an add click
        // or a per-row edit click.
        Dialog edit = ShadowDialog.getLatestDialog();
        ((TextView) edit.findViewById(R.id.et_title)).setText(name);
        edit.findViewById(R.id.iv_commit).performClick();
        // Returned so a caller can check whether a refused name left the dialog open.
        return edit;
    }

    @Test
    public void gridListsStoredTagsAndConfirmHandsTheSelectedOneBack() {
        assertEquals(List.of("电影", "学习", "工作"), shownTitles());

        // Without a selection, confirm only shows a toast and leaves the dialog open.
        dialog.findViewById(R.id.tv_commit).performClick();
        assertEquals("请选择一个标签！", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());

        // Selecting the second tag marks only that row's title as selected.
        title(items().get(1)).performClick();
        List<View> items = items();
        assertFalse(title(items.get(0)).isSelected());
        assertTrue(title(items.get(1)).isSelected());
        assertFalse(title(items.get(2)).isSelected());

        // Renamed after another rename has reloaded the grid, the selected tag comes back by its new name.
        ImageView editButton = dialog.findViewById(R.id.iv_edit);
        editButton.performClick();
        items().get(0).findViewById(R.id.iv_edit).performClick();
        saveInEditDialog("纪录片");
        items().get(1).findViewById(R.id.iv_edit).performClick();
        saveInEditDialog("自习");
        editButton.performClick();

        // Confirm closes the dialog and puts the selected tag's stored name into the main screen's
        // label.
        dialog.findViewById(R.id.tv_commit).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("自习", ((TextView) main.findViewById(R.id.tv_tag)).getText().toString());
    }

    @Test
    public void editModeAddsRenamesAndDeletesTags() {
        title(items().get(0)).performClick();
        ImageView editButton = dialog.findViewById(R.id.iv_edit);
        // Entering edit mode swaps the button icon, clears the shown selection and shows each
        // row's edit and delete icons.
        editButton.performClick();
        assertEquals(R.mipmap.tag_dialog_edit_done, shadowOf(editButton.getDrawable()).getCreatedFromResId());
        for (View item : items()) {
            assertFalse(title(item).isSelected());
            assertEquals(View.VISIBLE, item.findViewById(R.id.iv_edit).getVisibility());
            assertEquals(View.VISIBLE, item.findViewById(R.id.iv_delete).getVisibility());
        }

        // Add: an empty name is refused, a name is stored and the grid reloads.
        dialog.findViewById(R.id.iv_add).performClick();
        Dialog add = saveInEditDialog("");
        assertEquals("请输入名称！", ShadowToast.getTextOfLatestToast());
        assertTrue(add.isShowing());
        // The refused add stored nothing.
        assertEquals(3, tagDao.query().size());
        saveInEditDialog("跑步");
        assertFalse(add.isShowing());
        // The new tag goes to the end, in the database and in the grid alike.
        assertEquals(List.of("电影", "学习", "工作", "跑步"), storedTitles());
        assertEquals(List.of("电影", "学习", "工作", "跑步"), shownTitles());

        // Rename in place: same row, same place in the grid; the longest name ends before the icons.
        int studyId = tagDao.query().get(1).id;
        items().get(1).findViewById(R.id.iv_edit).performClick();
        saveInEditDialog("英语口语听力练习计划");
        assertEquals("英语口语听力练习计划", tagDao.query(studyId).title);
        assertEquals(List.of("电影", "英语口语听力练习计划", "工作", "跑步"), shownTitles());
        View renamed = items().get(1);
        // The ten-character name must be laid out so the title's right edge stays at or left of
        // the edit icon's left edge.
        assertTrue(title(renamed).getRight() <= renamed.findViewById(R.id.iv_edit).getLeft());

        // Delete the tag selected before the reloads: gone from the database, the grid and the selection.
        items().get(0).findViewById(R.id.iv_delete).performClick();
        assertEquals(List.of("英语口语听力练习计划", "工作", "跑步"), storedTitles());
        assertEquals(List.of("英语口语听力练习计划", "工作", "跑步"), shownTitles());

        // Leaving edit mode restores the button icon and hides the row icons.
        editButton.performClick();
        assertEquals(R.mipmap.tag_dialog_edit, shadowOf(editButton.getDrawable()).getCreatedFromResId());
        for (View item : items()) {
            assertEquals(View.GONE, item.findViewById(R.id.iv_edit).getVisibility());
            assertEquals(View.GONE, item.findViewById(R.id.iv_delete).getVisibility());
        }
        dialog.findViewById(R.id.tv_commit).performClick();
        // The toast shows that no selection survived the deletion.
        assertEquals("请选择一个标签！", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
    }
}
