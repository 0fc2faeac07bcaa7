/*
 * Small dialog that takes a title and writes a tag through TagDao, either creating one or
 * overwriting the title of an existing one. Callers open it with showWithTag, which shows the
 * dialog first so onCreate has inflated the view, then picks the object to fill. Save reads the
 * input, stores the tag and calls OnTagSavedListener before closing.
 */
package com.draromex.education.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatDialog;

import utils.UiUtils;

import app.database.DatabaseHolder;
import app.database.TagDao;

import com.beldetec.fanqietime.databinding.TagEditDialogBinding;
import com.draromex.education.db.TagData;

public class TagEditDialog extends AppCompatDialog {
    private final OnTagSavedListener listener;
    private TagEditDialogBinding binding;
    private TagDao tagDao;

    /**
     * Set only by showWithTag, which is the entry point that onSaveClick relies on.
     */
    private TagData tag;

    public TagEditDialog(Context context, final OnTagSavedListener listener) {
        super(context);
        this.listener = listener;
    }

    /**
     * 点击保存
     *
     * @param view 视图
     */
    private void onSaveClick(View view) {
        String title = binding.titleInput.getText().toString();
        // TextUtils.isEmpty rejects null and zero-length text, but a title made only of spaces
        // passes.
        if (TextUtils.isEmpty(title)) {
            UiUtils.showToast(getContext(), "请输入名称！");
            return;
        }
        // When editing, this writes onto the caller's own object, so the caller's list item
        // carries the new title even before any reload.
        tag.title = title;

        tagDao.insert(tag);

        listener.onTagSaved();
        dismiss();
    }

    /**
     * 展示
     *
     * @param data 标签数据
     */
    public void showWithTag(TagData data) {
        super.show();
        if (data != null) {
            tag = data;
        } else {
            tag = new TagData();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = TagEditDialogBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        getWindow().setBackgroundDrawable(null);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.dimAmount = 0.7f;
        getWindow().setAttributes(params);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        tagDao = DatabaseHolder.getInstance().getDatabase().tagDao();

        binding.commitImage.setOnClickListener(this::onSaveClick);
    }

    /**
     * 保存监听
     */
    public interface OnTagSavedListener {
        /**
         * 标签已保存
         */
        void onTagSaved();
    }
}
