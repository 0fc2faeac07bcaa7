/*
 * Holds typed references to the color_picker_dialog layout: a commit button, a color picker view
 * and a lightness slider, all under a ConstraintLayout root. An instance comes from inflate, which
 * defers to bind, or from bind called on an already inflated view. bind resolves the three
 * children in field order and returns an instance only if all three are present.
 */
package com.beldetec.fanqietime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldetec.fanqietime.R;
import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.slider.LightnessSlider;
import com.google.android.material.button.MaterialButton;

public final class ColorPickerDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnCommit;

  @NonNull
  public final ColorPickerView colorPickerView;

  @NonNull
  public final LightnessSlider lightnessSlider;

  private ColorPickerDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnCommit, @NonNull ColorPickerView colorPickerView,
      @NonNull LightnessSlider lightnessSlider) {
    this.rootView = rootView;
    this.btnCommit = btnCommit;
    this.colorPickerView = colorPickerView;
    this.lightnessSlider = lightnessSlider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ColorPickerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ColorPickerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so the returned root is the layout itself; the parent, if
    // given, only shapes its layout params.
    View root = inflater.inflate(R.layout.color_picker_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ColorPickerDialogBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id that was not found.
    int id;
    // Lookups run in declaration order and stop at the first failure, so if both btn_commit and
    // lightness_slider are absent, the message names only btn_commit.
    missingId: {
      id = R.id.btn_commit;
      MaterialButton btnCommit = ViewBindings.findChildViewById(rootView, id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.color_picker_view;
      ColorPickerView colorPickerView = ViewBindings.findChildViewById(rootView, id);
      if (colorPickerView == null) {
        break missingId;
      }

      id = R.id.lightness_slider;
      LightnessSlider lightnessSlider = ViewBindings.findChildViewById(rootView, id);
      if (lightnessSlider == null) {
        break missingId;
      }

      return new ColorPickerDialogBinding((ConstraintLayout) rootView, btnCommit, colorPickerView,
          lightnessSlider);
    }
    // getResourceName turns the numeric id into its readable package:type/name form, so the
    // message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
