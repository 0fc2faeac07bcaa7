/*
 * Bottom-anchored dialog that gathers a tag, a start time and a duration and hands them to
 * ScheduleConfirmListener. Each of the three rows opens a child dialog (TagDialog,
 * TimePickerDialog or DurationDialog). That dialog's callback writes the choice into a field and
 * refreshes the matching label, and the confirm button then reads those fields. The label updates
 * touch binding, so they rely on onCreate having inflated it. That holds because they are only
 * reached through click handlers set up there.
 */
package com.draromex.education.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatDialog;

import utils.UiUtils;

import com.beldetec.fanqietime.R;
import com.beldetec.fanqietime.databinding.ScheduleDialogBinding;
import com.draromex.education.db.TagData;

/**
 * 计划对话框
 */
public class ScheduleDialog extends AppCompatDialog {
    private final ScheduleConfirmListener listener;
    private ScheduleDialogBinding binding;

    private TagData selectedTag;
    private int hour;
    private int minute;
    /**
     * Defaults to 1,500,000 ms, which is 25 minutes; hour and minute start at 0, so the time
     * picker first opens at 00:00.
     */
    private long duration = 25 * 60 * 1000;

    public ScheduleDialog(Context context, final ScheduleConfirmListener listener) {
        super(context);
        this.listener = listener;
    }

    /**
     * 更新标签
     *
     * @param tag 标签
     */
    private void updateTag(TagData tag) {
        selectedTag = tag;
        binding.tvTag.setText(tag.title);
    }

    /**
     * 点击标签
     *
     * @param view 视图
     */
    private void onTagClick(View view) {
        new TagDialog(getContext(), this::updateTag).show();
    }

    /**
     * 更新时间
     *
     * @param hour   时
     * @param minute 分
     */
    private void updateTime(int hour, int minute) {
        this.hour = hour;
        this.minute = minute;
        // Pads each part to two digits, so hour 9 and minute 5 show as 09:05.
        String hourS = hour + "";
        if (hourS.length() == 1) {
            hourS = "0" + hourS;
        }
        String minuteS = minute + "";
        if (minuteS.length() == 1) {
            minuteS = "0" + minuteS;
        }
        binding.tvStartTime.setText(hourS + ":" + minuteS);
    }

    /**
     * 点击时间
     *
     * @param view 视图
     */
    private void onTimeClick(View view) {
        new TimePickerDialog(getContext(), this::updateTime).showWithTime(hour, minute);
    }

    /**
     * 更新时长
     *
     * @param duration 时长
     */
    private void updateDuration(long duration) {
        this.duration = duration;
        // Rounds up to whole minutes: 90,000 ms gives 1, plus 1 for the 30,000 ms remainder, so it
        // shows 2m, while the default 1,500,000 ms shows 25m.
        long d = duration / 1000 / 60 + (duration % (60 * 1000) == 0 ? 0 : 1);
        binding.tvDuration.setText(d + "m");
    }

    /**
     * 点击时长
     *
     * @param view 视图
     */
    private void onDurationClick(View view) {
        new DurationDialog(getContext(), this::updateDuration).showWithDuration(duration);
    }

    /**
     * 点击确定
     *
     * @param view 视图
     */
    private void onConfirmClick(View view) {
        // Only a zero duration blocks confirmation; no tag is required, so selectedTag reaches the
        // listener as null if none was picked.
        if (duration == 0) {
            UiUtils.showToast(getContext(), "请选择时长！");
            return;
        }
        // Dismisses first and then reports the current field values, including any still at their
        // defaults.
        dismiss();
        listener.onScheduleConfirmed(selectedTag, hour, minute, duration);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ScheduleDialogBinding.inflate(getLayoutInflater());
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

        binding.layoutTag.setOnClickListener(this::onTagClick);
        binding.layoutStartTime.setOnClickListener(this::onTimeClick);
        binding.layoutDuration.setOnClickListener(this::onDurationClick);
        binding.btnCommit.setOnClickListener(this::onConfirmClick);
    }

    /**
     * 计划确定监听
     */
    public interface ScheduleConfirmListener {
        /**
         * 计划确定
         *
         * @param tagData  标签数据
         * @param hour     时
         * @param minute   分
         * @param duration 时长
         */
        void onScheduleConfirmed(TagData tagData, int hour, int minute, long duration);
    }
}
