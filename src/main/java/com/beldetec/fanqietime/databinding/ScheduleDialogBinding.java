/*
 * Gives typed access to the views of the schedule_dialog layout. inflate builds the tree and hands
 * its root to bind, which looks up nine required views by id and keeps them, with the root, in
 * final fields. The constructor is private, so inflate and bind are the only ways to get an
 * instance. If the layout lacks any of these ids, bind throws a NullPointerException naming that
 * id, instead of leaving a field to fail later when it is first used.
 */
package com.beldetec.fanqietime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldetec.fanqietime.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class ScheduleDialogBinding implements ViewBinding {
  /**
   * Root of the tree. bind casts the view it receives to ConstraintLayout, so a root of any other
   * class fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnCommit;

  @NonNull
  public final LinearLayoutCompat layoutDuration;

  @NonNull
  public final LinearLayoutCompat layoutStartTime;

  @NonNull
  public final LinearLayoutCompat layoutTag;

  @NonNull
  public final MaterialTextView tv1;

  @NonNull
  public final MaterialTextView tvDuration;

  @NonNull
  public final MaterialTextView tvStartTime;

  @NonNull
  public final MaterialTextView tvTag;

  @NonNull
  public final MaterialTextView tvTitle;

  private ScheduleDialogBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnCommit,
      @NonNull LinearLayoutCompat layoutDuration, @NonNull LinearLayoutCompat layoutStartTime,
      @NonNull LinearLayoutCompat layoutTag, @NonNull MaterialTextView tv1,
      @NonNull MaterialTextView tvDuration, @NonNull MaterialTextView tvStartTime,
      @NonNull MaterialTextView tvTag, @NonNull MaterialTextView tvTitle) {
    this.rootView = rootView;
    this.btnCommit = btnCommit;
    this.layoutDuration = layoutDuration;
    this.layoutStartTime = layoutStartTime;
    this.layoutTag = layoutTag;
    this.tv1 = tv1;
    this.tvDuration = tvDuration;
    this.tvStartTime = tvStartTime;
    this.tvTag = tvTag;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScheduleDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScheduleDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. When parent is given, it only supplies the root's
    // layout params, and the root is added by hand below. parent must therefore be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.schedule_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScheduleDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each lookup searches the descendants of rootView, not rootView itself, and takes the first
    // match in child order, so a duplicated id binds whichever copy comes first. The checks stop
    // at the first absence: if tv_tag and tv_title were both missing, id would hold tv_tag's id
    // and that is the one reported.
    missingId: {
      id = R.id.btn_commit;
      MaterialButton btnCommit = ViewBindings.findChildViewById(rootView, id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.layout_duration;
      LinearLayoutCompat layoutDuration = ViewBindings.findChildViewById(rootView, id);
      if (layoutDuration == null) {
        break missingId;
      }

      id = R.id.layout_start_time;
      LinearLayoutCompat layoutStartTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutStartTime == null) {
        break missingId;
      }

      id = R.id.layout_tag;
      LinearLayoutCompat layoutTag = ViewBindings.findChildViewById(rootView, id);
      if (layoutTag == null) {
        break missingId;
      }

      id = R.id.tv_1;
      MaterialTextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      MaterialTextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      MaterialTextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      MaterialTextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tv_title;
      MaterialTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ScheduleDialogBinding((ConstraintLayout) rootView, btnCommit, layoutDuration,
          layoutStartTime, layoutTag, tv1, tvDuration, tvStartTime, tvTag, tvTitle);
    }
    // getResourceName turns the int id into its full package:type/entry name for the message. The
    // local variable may share the label's name because Java keeps labels in a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
