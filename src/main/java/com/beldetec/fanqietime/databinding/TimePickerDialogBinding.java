/*
 * Gives typed access to the time_picker_dialog layout, whose ConstraintLayout root holds a
 * platform TimePicker and a commit button. inflate builds the layout, optionally adds it to a
 * parent, and calls bind. bind resolves btn_commit and then time_picker, and either constructs the
 * holder or throws. Both fields are final and set once in the private constructor, so a holder
 * keeps the views found at bind time.
 */
package com.beldetec.fanqietime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldetec.fanqietime.R;
import com.google.android.material.button.MaterialButton;

public final class TimePickerDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton commitButton;

  @NonNull
  public final TimePicker timePicker;

  private TimePickerDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton commitButton, @NonNull TimePicker timePicker) {
    this.rootView = rootView;
    this.commitButton = commitButton;
    this.timePicker = timePicker;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimePickerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimePickerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation. Adding the root to it happens
    // next, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.time_picker_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimePickerDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A null result breaks out with id still set to btn_commit, so a missing button is reported
      // before the picker is ever looked for.
      id = R.id.btn_commit;
      MaterialButton commitButton = ViewBindings.findChildViewById(rootView, id);
      if (commitButton == null) {
        break missingId;
      }

      id = R.id.time_picker;
      TimePicker timePicker = ViewBindings.findChildViewById(rootView, id);
      if (timePicker == null) {
        break missingId;
      }

      return new TimePickerDialogBinding((ConstraintLayout) rootView, commitButton, timePicker);
    }
    // The message reads like "Missing required view with ID:
    // com.beldetec.fanqietime:id/time_picker".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
