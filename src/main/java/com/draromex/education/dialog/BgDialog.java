/*
 * Bottom dialog for choosing a background from a six-column grid. The first cell asks the listener
 * to pick an image, the second opens a ColorPickerDialog, and every later cell is a preset color
 * passed straight to the listener. onCreate styles the window, binds the adapter, spaces the rows
 * and fills the adapter with the color list, whose first two entries only hold the places of the
 * two action cells.
 */
package com.draromex.education.dialog;

import utils.UiUtils;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatDialog;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.beldetec.fanqietime.R;
import com.beldetec.fanqietime.databinding.BgDialogBinding;
import com.draromex.utillib.adapter.LAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * @title 背景设置框
 */
public class BgDialog extends AppCompatDialog {

    private BgDialogBinding binding;

    /**
     * Receives every choice; it is called without a null check, so callers must pass one.
     */
    private final BackgroundListener listener;

    public BgDialog(Context context, BackgroundListener listener) {
        super(context);
        this.listener = listener;
    }

    /**
     * Set in onCreate and read by onItemClick, so clicks can only be handled after onCreate.
     */
    private LAdapter adapter;

    /**
     * Callback given to ColorPickerDialog: a custom color is forwarded exactly like a preset one.
     */
    private void notifyColorSelected(int color){
        listener.onColorPicked(color);
    }

    /**
     * Positions 0 and 1 are action cells, so only positions from 2 onward hold real colors; for
     * example, position 4 yields the int parsed from #f07171.
     */
    private void onItemClick(LAdapter adapter, View view, int position) {
        if(position == 0) {
            listener.onImagePicked();
        } else if(position == 1){
            new ColorPickerDialog(getContext(), this::notifyColorSelected).show();
        } else {
            int color = (int) this.adapter.getItem(position);
            listener.onColorPicked(color);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = BgDialogBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Clears the window background so only the layout's own background shows.
        getWindow().setBackgroundDrawable(null);

        // Full-width, content-height window anchored to the bottom, using the BottomInOut
        // animation style; dimAmount only takes effect with FLAG_DIM_BEHIND added below.
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        attributes.gravity = Gravity.BOTTOM;
        attributes.windowAnimations = R.style.BottomInOut;
        attributes.dimAmount = 0.7f;
        getWindow().setAttributes(attributes);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        (adapter = new LAdapter<Integer>(R.layout.bg_dialog_item) {
            @Override
            public void bindItem(View itemView, Integer color, int position) {
                AppCompatImageView ivImage = itemView.findViewById(R.id.iv_image);
                // The action cells clear the tint because a recycled view may still carry the
                // color tint of a swatch cell.
                if(position == 0){
                    ivImage.setImageResource(R.mipmap.bg_dialog_item_image);
                    ivImage.setImageTintList(null);
                } else if(position == 1){
                    ivImage.setImageResource(R.mipmap.bg_dialog_item_color);
                    ivImage.setImageTintList(null);
                } else {
                    // Swatch cells tint one shared drawable with the item color, so a single
                    // drawable serves every color.
                    ivImage.setImageResource(R.drawable.schedule_item_btn);
                    ivImage.setImageTintList(ColorStateList.valueOf(color));
                }
            }
        }).setOnLItemClickListener(this::onItemClick);
        binding.rvBg.setAdapter(adapter);
        // Six columns: the 18 entries form three rows.
        binding.rvBg.setLayoutManager(new GridLayoutManager(getContext(), 6));

        // Converting 10dp to pixels makes the gaps scale with screen density.
        final int spacing = UiUtils.dp2px(getContext(), 10.0f);
        binding.rvBg.addItemDecoration(new RecyclerView.ItemDecoration(){

            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int childAdapterPosition = parent.getChildAdapterPosition(view);
                // The first six positions are the top row, which gets a gap above and below; later
                // rows get one only below, so rows are separated by a single gap and not two.
                if(childAdapterPosition < 6){
                    outRect.set(0, spacing, 0, spacing);
                } else {
                    outRect.set(0, 0, 0, spacing);
                }
            }
        });

        List<Integer> colors = new ArrayList<>();
        // Transparent placeholders for positions 0 and 1; their values are never used as colors,
        // since bindItem and onItemClick handle those positions separately.
        colors.add(0x00000000);
        colors.add(0x00000000);
        colors.add(Color.parseColor("#ffffff"));
        colors.add(Color.parseColor("#000000"));
        colors.add(Color.parseColor("#f07171"));
        colors.add(Color.parseColor("#f071bc"));
        colors.add(Color.parseColor("#e371f0"));
        colors.add(Color.parseColor("#b671f0"));
        colors.add(Color.parseColor("#8971f0"));
        colors.add(Color.parseColor("#7183f0"));
        colors.add(Color.parseColor("#71bcf0"));
        colors.add(Color.parseColor("#71f0e9"));
        colors.add(Color.parseColor("#71f0b9"));
        colors.add(Color.parseColor("#71f095"));
        colors.add(Color.parseColor("#8cf071"));
        colors.add(Color.parseColor("#c2f071"));
        colors.add(Color.parseColor("#f0d171"));
        colors.add(Color.parseColor("#f08f71"));

        adapter.setData(colors);
    }

    /**
     * Results come in two kinds: a request to choose an image, or an ARGB color int.
     */
    public interface BackgroundListener{
        void onImagePicked();
        void onColorPicked(int color);
    }

}
