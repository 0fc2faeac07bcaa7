/*
 * Dialog around a circle color wheel with a lightness slider; pressing the commit button reads the
 * chosen color, closes the dialog and passes the color to the listener.
 */
package com.draromex.education.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatDialog;

import com.beldetec.fanqietime.databinding.ColorPickerDialogBinding;
import com.flask.colorpicker.ColorPickerView;

import builder.ColorRendererFactory;
import renderer.ColorRenderer;

public class ColorPickerDialog extends AppCompatDialog {

    private ColorPickerDialogBinding binding;

    private final ColorSelectListener listener;

    public ColorPickerDialog(Context context, ColorSelectListener listener) {
        super(context);
        this.listener = listener;
    }

    private void onConfirm(View view){
        // The color is read first and the dialog closed next, so the listener runs only after this
        // dialog is dismissed.
        int color = binding.colorPickerView.getSelectedColor();
        dismiss();
        listener.onColorSelected(color);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ColorPickerDialogBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        getWindow().setBackgroundDrawable(null);
        // Width fills the screen and height wraps the content; the dim set below needs
        // FLAG_DIM_BEHIND to apply.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.dimAmount = 0.7f;
        getWindow().setAttributes(attributes);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        ColorRenderer renderer = ColorRendererFactory.create(ColorPickerView.WHEEL_TYPE.CIRCLE);
        binding.colorPickerView.setRenderer(renderer);
        // Linking the slider lets it change the lightness of the color picked on the wheel.
        binding.colorPickerView.setLightnessSlider(binding.lightnessSlider);

        binding.btnCommit.setOnClickListener(this::onConfirm);

    }

    public interface ColorSelectListener{
        /**
         * 选择颜色时调用
         * @param color 选择的颜色
         */
        void onColorSelected(int color);
    }

}
