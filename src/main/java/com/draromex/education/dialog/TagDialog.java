/*
 * Bottom-anchored tag picker that lists every row from TagDao in a two-column grid and reports the
 * chosen tag through OnTagChosenListener. A tap on a title sets selectedTag. The edit toggle flips
 * editMode and rebinds all items, so each shows edit and delete icons instead of the selection
 * highlight. Adding or editing opens TagEditDialog, whose save callback reloads the list from the
 * database, while deleting removes the row from both the database and the adapter. Selection is
 * compared by id throughout because a reload replaces the item objects.
 */
package com.draromex.education.dialog;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialog;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import utils.UiUtils;

import app.database.DatabaseHolder;
import app.database.TagDao;

import com.beldetec.fanqietime.R;
import com.beldetec.fanqietime.databinding.TagDialogBinding;
import com.google.android.material.textview.MaterialTextView;
import com.draromex.education.db.TagData;
import com.draromex.utillib.adapter.LAdapter;

public class TagDialog extends AppCompatDialog {
    private final OnTagChosenListener listener;
    private TagDialogBinding binding;

    private TagDao tagDao;
    private LAdapter adapter;

    /**
     * When true, items show edit and delete icons and no highlight; title taps still set
     * selectedTag, but the highlight only appears once edit mode is left.
     */
    private boolean editMode;
    /**
     * Null until a title is tapped; confirm refuses to close while it is null.
     */
    private TagData selectedTag;

    public TagDialog(Context context, final OnTagChosenListener listener) {
        super(context);
        this.listener = listener;
    }

    /**
     * 编辑图片点击
     *
     * @param view 视图
     */
    private void onEditClick(View view) {
        editMode = !editMode;
        binding.editImage.setImageResource(editMode ? R.mipmap.tag_dialog_edit_done : R.mipmap.tag_dialog_edit);
        // Rebinding every item is what applies the new mode, since bindView reads editMode each
        // time.
        adapter.notifyDataSetChanged();
    }

    /**
     * 重新加载，新增后
     */
    private void reloadTags() {
        // Used after adding a tag; the whole list is replaced with a fresh query while selectedTag
        // is left as it was.
        adapter.setData(tagDao.query());
    }

    /**
     * 点击新增
     *
     * @param v 视图
     */
    private void onAddClick(View v) {
        new TagEditDialog(getContext(), this::reloadTags).showWithTag(null);
    }

    /**
     * 重新加载，编辑后
     */
    private void reloadTagsAfterEdit() {
        // Reloads so an edited title shows. Selection survives by id: selectedTag becomes the
        // reloaded row with the same id, so confirm hands back its current title.
        List<TagData> tags = tagDao.query();
        for (TagData tag : tags) {
            if (selectedTag != null && selectedTag.id == tag.id) {
                selectedTag = tag;
            }
        }
        adapter.setData(tags);
    }

    /**
     * 条目点击
     *
     * @param adapter 适配器
     * @param view    视图
     * @param index   索引
     */
    private void onItemChildClick(LAdapter adapter, View view, int index) {
        // The item is read from the adapter field by index, and the clicked child view's id picks
        // which of the three branches runs.
        TagData tagData = (TagData) this.adapter.getItem(index);
        int id = view.getId();
        if (id == R.id.tv_title) {
            selectedTag = tagData;
            this.adapter.notifyDataSetChanged();
        } else if (id == R.id.iv_delete) {
            // Matches by id, as bindView does, since the list may hold freshly queried objects.
            if (selectedTag != null && selectedTag.id == tagData.id) {
                selectedTag = null;
            }
            tagDao.delete(tagData);
            // Removes just this item from the adapter instead of querying again, so the list
            // shrinks in place.
            this.adapter.remove(tagData);
        } else if (id == R.id.iv_edit) {
            // TagEditDialog writes the new title onto this same object before saving, and
            // reloadTagsAfterEdit then swaps in freshly queried rows.
            new TagEditDialog(getContext(), this::reloadTagsAfterEdit).showWithTag(tagData);
        }
    }

    /**
     * 点击取消
     *
     * @param v 视图
     */
    private void onCloseClick(View v) {
        dismiss();
    }

    /**
     * 点击确定
     *
     * @param view 视图
     */
    private void onConfirmClick(View view) {
        if (selectedTag == null) {
            UiUtils.showToast(getContext(), "请选择一个标签！");
            return;
        }
        // Reports before dismissing; the cancel button dismisses without calling the listener.
        listener.onTagChosen(selectedTag);
        dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = TagDialogBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        getWindow().setBackgroundDrawable(null);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        params.windowAnimations = R.style.BottomInOut;
        params.dimAmount = 0.7f;
        getWindow().setAttributes(params);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        // Must be set before any handler runs, since delete and both reload paths go through this
        // DAO.
        tagDao = DatabaseHolder.getInstance().getDatabase().tagDao();

        binding.editImage.setOnClickListener(this::onEditClick);
        binding.addImage.setOnClickListener(this::onAddClick);
        (adapter = new LAdapter(R.layout.tag_dialog_item) {
            @Override
            public void bindView(View view, Object obj, int position) {
                TagData tagData = (TagData) obj;
                MaterialTextView titleTv = view.findViewById(R.id.tv_title);
                AppCompatImageView editImage = view.findViewById(R.id.iv_edit);
                AppCompatImageView deleteImage = view.findViewById(R.id.iv_delete);
                titleTv.setText(tagData.title);
                if (editMode) {
                    titleTv.setSelected(false);
                    titleTv.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
                    editImage.setVisibility(View.VISIBLE);
                    deleteImage.setVisibility(View.VISIBLE);
                } else {
                    // Matched by id rather than by reference, so the highlight survives a reload
                    // that produced new objects.
                    if (selectedTag != null && selectedTag.id == tagData.id) {
                        titleTv.setSelected(true);
                    } else {
                        titleTv.setSelected(false);
                    }
                    titleTv.setGravity(Gravity.CENTER);
                    editImage.setVisibility(View.GONE);
                    deleteImage.setVisibility(View.GONE);
                }
            }
        }).addChildClickViewIds(R.id.tv_title, R.id.iv_delete, R.id.iv_edit);
        adapter.setOnLItemChildClickListener(this::onItemChildClick);
        binding.tagList.setLayoutManager(new GridLayoutManager(getContext(), 2));
        binding.tagList.setAdapter(adapter);
        int dp = UiUtils.dp2px(getContext(), 10);
        binding.tagList.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // With two columns, positions 0 and 1 form the first row and get 10 dp above and
                // below; later items get 10 dp only below, so rows end up evenly spaced.
                if (parent.getChildAdapterPosition(view) < 2) {
                    outRect.set(0, dp, 0, dp);
                } else {
                    outRect.set(0, 0, 0, dp);
                }
            }
        });

        binding.cancelText.setOnClickListener(this::onCloseClick);
        binding.commitText.setOnClickListener(this::onConfirmClick);

        // The first query runs last, once the adapter, its listeners and the layout manager are in
        // place.
        adapter.setData(tagDao.query());
    }

    /**
     * 标签选择完毕监听
     */
    public interface OnTagChosenListener {
        /**
         * 标签已选中
         *
         * @param tagData 数据
         */
        void onTagChosen(TagData tagData);
    }
}
