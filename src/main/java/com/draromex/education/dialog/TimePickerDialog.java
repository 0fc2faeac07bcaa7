/*
 * Bottom-anchored dialog wrapping a 24-hour TimePicker. showWithTime opens it preset to a given
 * time, and confirm reads the picker back and passes hour and minute to OnTimeSetListener before
 * closing.
 */
package com.draromex.education.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatDialog;

import com.beldetec.fanqietime.R;
import com.beldetec.fanqietime.databinding.TimePickerDialogBinding;

public class TimePickerDialog extends AppCompatDialog {
    private final OnTimeSetListener listener;
    private TimePickerDialogBinding binding;

    public TimePickerDialog(Context context, final OnTimeSetListener listener) {
        super(context);
        this.listener = listener;
    }

    /**
     * 点击确定
     *
     * @param view 视图
     */
    private void onConfirmClick(View view) {
        // Values come straight from the picker: hour 0 to 23 in 24-hour mode, and minute 0 to 59.
        int hour = binding.timePicker.getHour();
        int minute = binding.timePicker.getMinute();
        // The listener is reached only from this button; closing the dialog any other way reports
        // nothing.
        listener.onTimeSet(hour, minute);
        dismiss();
    }

    /**
     * 带时间显示
     *
     * @param hour   时
     * @param minute 分
     */
    public void showWithTime(int hour, int minute) {
        // show() runs first because it triggers onCreate, which inflates binding; setting the
        // picker before that would find binding null.
        super.show();
        binding.timePicker.setHour(hour);
        binding.timePicker.setMinute(minute);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = TimePickerDialogBinding.inflate(getLayoutInflater());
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

        // 24-hour mode keeps the displayed hour in the same 0 to 23 range that showWithTime and
        // the listener use.
        binding.timePicker.setIs24HourView(true);

        binding.commitButton.setOnClickListener(this::onConfirmClick);
    }

    /**
     * 时间选择完毕
     */
    public interface OnTimeSetListener {
        /**
         * 时间已选中
         *
         * @param hour   时
         * @param minute 分
         */
        void onTimeSet(int hour, int minute);
    }
}
