/*
 * Bottom dialog listing background sound choices. Tapping a row sends that row's path string to
 * the listener and closes the dialog. onCreate styles the window, binds each MusicItem's icon and
 * title into a vertical list, and fills the list with a fixed set of items.
 */
package com.draromex.education.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatDialog;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.beldetec.fanqietime.R;
import com.beldetec.fanqietime.databinding.MusicDialogBinding;
import com.google.android.material.textview.MaterialTextView;
import com.draromex.utillib.adapter.LAdapter;

import java.util.ArrayList;
import java.util.List;

import model.MusicItem;

public class MusicDialog extends AppCompatDialog {

    private MusicDialogBinding binding;

    private final MusicSelectListener listener;

    public MusicDialog(Context context, MusicSelectListener listener) {
        super(context);
        this.listener = listener;
    }

    /**
     * Assigned in onCreate and read by onItemClick to fetch the tapped item.
     */
    private LAdapter adapter;

    private void onItemClick(LAdapter adapter, View view, int position) {
        // The position indexes the same list passed to setData, so the cast to MusicItem holds.
        MusicItem item = (MusicItem) this.adapter.getItem(position);
        // Only the path reaches the listener; the title and icon stay inside this dialog.
        listener.onMusicSelected(item.path);
        dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = MusicDialogBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        getWindow().setBackgroundDrawable(null);

        // Full-width, content-height window anchored to the bottom with the BottomInOut animation
        // style and a 70% dim behind it.
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        attributes.gravity = Gravity.BOTTOM;
        attributes.windowAnimations = R.style.BottomInOut;
        attributes.dimAmount = 0.7f;
        getWindow().setAttributes(attributes);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        (adapter = new LAdapter<MusicItem>(R.layout.music_dialog_item) {
            @Override
            public void bindItem(View itemView, MusicItem item, int position) {
                AppCompatImageView ivImage = itemView.findViewById(R.id.iv_image);
                MaterialTextView tvTitle = itemView.findViewById(R.id.tv_title);
                // Both icon and title are set on every bind, so a recycled row never keeps an
                // earlier item's content.
                ivImage.setImageResource(item.iconRes);
                tvTitle.setText(item.title);
            }
        }).setOnLItemClickListener(this::onItemClick);
        binding.rvMusic.setAdapter(adapter);
        binding.rvMusic.setLayoutManager(new LinearLayoutManager(getContext()));

        // The order of this list is the order on screen, and each path is passed to the listener
        // exactly as written here.
        List<MusicItem> items = new ArrayList<>();
        items.add(new MusicItem("静音", R.mipmap.music_dialog_item_mute, ""));
        items.add(new MusicItem("静心", R.mipmap.music_dialog_item_1, "draromex/music/佛音静心.mp3"));
        items.add(new MusicItem("思考", R.mipmap.music_dialog_item_2, "draromex/music/冷静思考.mp3"));
        items.add(new MusicItem("古筝", R.mipmap.music_dialog_item_3, "draromex/music/古筝唯美.mp3"));
        items.add(new MusicItem("记忆", R.mipmap.music_dialog_item_4, "draromex/music/提高记忆.mp3"));
        items.add(new MusicItem("专注", R.mipmap.music_dialog_item_5, "draromex/music/激情专注.mp3"));
        adapter.setData(items);
    }

    public interface MusicSelectListener{
        void onMusicSelected(String path);
    }

}
