/*
 * Bottom dialog with a date picker: showWithDate opens it preset to a date, and the commit button
 * reports the chosen year, month and day to the listener, then closes it.
 */
package com.draromex.education.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatDialog;

import com.beldetec.fanqietime.R;
import com.beldetec.fanqietime.databinding.DatePickerDialogBinding;

public class DatePickerDialog extends AppCompatDialog {

    private DatePickerDialogBinding binding;

    private final DateSelectListener listener;

    public DatePickerDialog(Context context, DateSelectListener listener) {
        super(context);
        this.listener = listener;
    }

    private void onConfirm(View view){
        int year = binding.datePicker.getYear();
        // DatePicker months are zero-based (January is 0), and the value is passed on unchanged,
        // so listeners and showWithDate callers must use the same convention.
        int month = binding.datePicker.getMonth();
        int dayOfMonth = binding.datePicker.getDayOfMonth();
        listener.onDateSelected(year, month, dayOfMonth);
        dismiss();
    }

    /**
     * show() must come first: it triggers onCreate, which creates binding, and calling updateDate
     * before that would find binding null.
     */
    public void showWithDate(int year, int month, int dateOfMonth){
        super.show();
        binding.datePicker.updateDate(year, month, dateOfMonth);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DatePickerDialogBinding.inflate(getLayoutInflater());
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

        binding.btnCommit.setOnClickListener(this::onConfirm);


    }

    public interface DateSelectListener{
        void onDateSelected(int year, int month, int dayOfMonth);
    }

}
