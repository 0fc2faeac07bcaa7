/*
 * Dialog for choosing a duration as hours (0 to 9) and minutes (0 to 59) on two number pickers.
 * Confirming converts them to milliseconds for the listener, and showWithDuration presets the
 * pickers from a millisecond value. onCreate sets the picker labels and ranges, so values can only
 * be written after the dialog has been shown.
 */
package com.draromex.education.dialog;

import utils.UiUtils;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatDialog;

import com.beldetec.fanqietime.databinding.DurationDialogBinding;

public class DurationDialog extends AppCompatDialog {

    private DurationDialogBinding binding;

    private final DurationSelectListener listener;

    public DurationDialog(Context context, DurationSelectListener listener) {
        super(context);
        this.listener = listener;
    }


    private void onConfirm(View view){
        int h = binding.npHours.getValue();
        int m = binding.npMinutes.getValue();
        // A zero total is rejected with a toast, and the dialog stays open for another choice.
        if(h == 0 && m == 0){
            UiUtils.showToast(getContext(), "时长不能为0！");
            return;
        }
        // Example: 1 h 30 min gives 3,600,000 + 1,800,000 = 5,400,000 ms; the L suffixes keep the
        // sum in long arithmetic.
        long duration = h * 60L * 60L *1000L + m * 60L * 1000L;
        listener.onDurationSelected(duration);
        dismiss();
    }

    public void showWithDuration(long duration){
        // show() runs first so onCreate has created binding and set the picker ranges before
        // values are written.
        super.show();
        // Inverse of onConfirm, dropping seconds: 5,430,000 ms gives h = 1, remainder d =
        // 1,830,000, and m = 30.
        long h = (duration / 60L / 60L / 1000L);
        long d = (duration - (h * 60L * 60L * 1000L));
        long m = d /60L / 1000L;
        binding.npMinutes.setValue((int) m);
        binding.npHours.setValue((int) h);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DurationDialogBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        getWindow().setBackgroundDrawable(null);
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        attributes.dimAmount = 0.7f;
        getWindow().setAttributes(attributes);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        // Single digits get a leading zero, so minute 5 shows as 05; each label's index equals its
        // picker value because the minimum is 0.
        String[] values = new String[60];
        for (int i = 0; i < 60; i++) {
            if(i <= 9){
                values[i] = "0"+i;
            } else {
                values[i] = ""+i;
            }
        }
        binding.npMinutes.setDisplayedValues(values);
        binding.npMinutes.setMinValue(0);
        binding.npMinutes.setMaxValue(59);

        // Hour labels are plain digits 0 to 9, matching the 0 to 9 range set below.
        values = new String[10];
        for (int i = 0; i < 10; i++) {
            values[i] = ""+i;
        }
        binding.npHours.setDisplayedValues(values);
        binding.npHours.setMinValue(0);
        binding.npHours.setMaxValue(9);

        binding.ivCommit.setOnClickListener(this::onConfirm);


    }

    public interface DurationSelectListener{
        void onDurationSelected(long duration);
    }

}
