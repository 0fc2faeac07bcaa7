/*
 * Binds the schedule_activity layout, exposing the DatePicker from cn.aigestudio.datepicker.views,
 * an add image, a RecyclerView named rvZhuan, a Toolbar and a top text view, all under a
 * ConstraintLayout root. inflate yields the root and hands it to bind, which looks up the five
 * children in declaration order and builds the holder only when all are present. The first missing
 * id is reported in a NullPointerException.
 */
package com.beldetec.fanqietime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.aigestudio.datepicker.views.DatePicker;

import com.beldetec.fanqietime.R;
import com.google.android.material.textview.MaterialTextView;

public final class ScheduleActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the cn.aigestudio DatePicker, not the android.widget.DatePicker that the date picker
   * dialog binding uses under the same date_picker id.
   */
  @NonNull
  public final DatePicker datePicker;

  @NonNull
  public final AppCompatImageView ivAdd;

  @NonNull
  public final RecyclerView rvZhuan;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final MaterialTextView tvTop;

  private ScheduleActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull DatePicker datePicker, @NonNull AppCompatImageView ivAdd,
      @NonNull RecyclerView rvZhuan, @NonNull Toolbar toolbar, @NonNull MaterialTextView tvTop) {
    this.rootView = rootView;
    this.datePicker = datePicker;
    this.ivAdd = ivAdd;
    this.rvZhuan = rvZhuan;
    this.toolbar = toolbar;
    this.tvTop = tvTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScheduleActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScheduleActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.schedule_activity, parent, false);
    // If attachToParent is true and parent is null, this throws NullPointerException, since the
    // null check is left to the caller.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScheduleActivityBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id that was not found.
    int id;
    missingId: {
      id = R.id.date_picker;
      // The lookup result is assigned to the library DatePicker type, so a platform DatePicker
      // under this id fails with ClassCastException rather than the missing-view error.
      DatePicker datePicker = ViewBindings.findChildViewById(rootView, id);
      if (datePicker == null) {
        break missingId;
      }

      id = R.id.iv_add;
      AppCompatImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.rv_zhuan;
      RecyclerView rvZhuan = ViewBindings.findChildViewById(rootView, id);
      if (rvZhuan == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Toolbar is the AndroidX type; an android.widget.Toolbar under this id would likewise fail
      // on assignment.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_top;
      MaterialTextView tvTop = ViewBindings.findChildViewById(rootView, id);
      if (tvTop == null) {
        break missingId;
      }

      return new ScheduleActivityBinding((ConstraintLayout) rootView, datePicker, ivAdd, rvZhuan,
          toolbar, tvTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
