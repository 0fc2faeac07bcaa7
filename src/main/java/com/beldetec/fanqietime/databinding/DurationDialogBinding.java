/*
 * Binds the duration_dialog layout, whose root is a LinearLayoutCompat rather than a
 * ConstraintLayout, and exposes a commit image, hour and minute number pickers, and a text view
 * named tv1. Callers inflate the layout or bind an existing root; bind checks the four children in
 * order and constructs the holder only when all are found.
 */
package com.beldetec.fanqietime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldetec.fanqietime.R;
import com.google.android.material.textview.MaterialTextView;

public final class DurationDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView ivCommit;

  @NonNull
  public final NumberPicker npHours;

  @NonNull
  public final NumberPicker npMinutes;

  @NonNull
  public final MaterialTextView tv1;

  private DurationDialogBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView ivCommit, @NonNull NumberPicker npHours,
      @NonNull NumberPicker npMinutes, @NonNull MaterialTextView tv1) {
    this.rootView = rootView;
    this.ivCommit = ivCommit;
    this.npHours = npHours;
    this.npMinutes = npMinutes;
    this.tv1 = tv1;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DurationDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DurationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the linear layout itself; a caller's parent only
    // supplies layout params until the root is added below.
    View root = inflater.inflate(R.layout.duration_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DurationDialogBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id that was not found.
    int id;
    missingId: {
      id = R.id.iv_commit;
      AppCompatImageView ivCommit = ViewBindings.findChildViewById(rootView, id);
      if (ivCommit == null) {
        break missingId;
      }

      id = R.id.np_hours;
      // Both pickers are NumberPicker and are told apart only by id, so swapping np_hours and
      // np_minutes in the layout would silently swap these fields.
      NumberPicker npHours = ViewBindings.findChildViewById(rootView, id);
      if (npHours == null) {
        break missingId;
      }

      id = R.id.np_minutes;
      NumberPicker npMinutes = ViewBindings.findChildViewById(rootView, id);
      if (npMinutes == null) {
        break missingId;
      }

      id = R.id.tv_1;
      MaterialTextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayoutCompat; a ConstraintLayout root here would
      // throw ClassCastException.
      return new DurationDialogBinding((LinearLayoutCompat) rootView, ivCommit, npHours, npMinutes,
          tv1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
