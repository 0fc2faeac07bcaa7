/*
 * Gives the main_activity screen typed access to its ten required views: a start button, four
 * image views, a tab layout and four text views, all under a ConstraintLayout root. inflate
 * produces the layout and passes it to bind, which resolves each view by id in field declaration
 * order and builds the holder only when all ten exist. The first missing id ends the lookup and is
 * reported by name in a NullPointerException, so the fields are never null on a returned instance.
 */
package com.beldetec.fanqietime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldetec.fanqietime.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textview.MaterialTextView;

public final class MainActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnStart;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final AppCompatImageView ivSchedule;

  @NonNull
  public final AppCompatImageView ivSetting;

  @NonNull
  public final AppCompatImageView ivStatistics;

  @NonNull
  public final TabLayout tlType;

  @NonNull
  public final MaterialTextView tvAppName;

  @NonNull
  public final MaterialTextView tvDuration;

  @NonNull
  public final MaterialTextView tvState;

  @NonNull
  public final MaterialTextView tvTag;

  private MainActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnStart, @NonNull AppCompatImageView ivIcon,
      @NonNull AppCompatImageView ivSchedule, @NonNull AppCompatImageView ivSetting,
      @NonNull AppCompatImageView ivStatistics, @NonNull TabLayout tlType,
      @NonNull MaterialTextView tvAppName, @NonNull MaterialTextView tvDuration,
      @NonNull MaterialTextView tvState, @NonNull MaterialTextView tvTag) {
    this.rootView = rootView;
    this.btnStart = btnStart;
    this.ivIcon = ivIcon;
    this.ivSchedule = ivSchedule;
    this.ivSetting = ivSetting;
    this.ivStatistics = ivStatistics;
    this.tlType = tlType;
    this.tvAppName = tvAppName;
    this.tvDuration = tvDuration;
    this.tvState = tvState;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no container to build layout params from, so the root's
    // layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. attachToRoot is false so that the returned view
    // is this layout's root, which bind needs, rather than the parent.
    View root = inflater.inflate(R.layout.main_activity, parent, false);
    if (attachToParent) {
      // Attaching happens after inflation, so a true flag needs a non-null parent, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainActivityBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id that was not found.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path; control leaves it
    // only through a break, because success returns from inside.
    missingId: {
      id = R.id.btn_start;
      MaterialButton btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_schedule;
      AppCompatImageView ivSchedule = ViewBindings.findChildViewById(rootView, id);
      if (ivSchedule == null) {
        break missingId;
      }

      id = R.id.iv_setting;
      AppCompatImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.iv_statistics;
      AppCompatImageView ivStatistics = ViewBindings.findChildViewById(rootView, id);
      if (ivStatistics == null) {
        break missingId;
      }

      id = R.id.tl_type;
      // tlType must be a TabLayout; a view of another class with the tl_type id passes the null
      // check but fails the assignment with ClassCastException.
      TabLayout tlType = ViewBindings.findChildViewById(rootView, id);
      if (tlType == null) {
        break missingId;
      }

      id = R.id.tv_app_name;
      MaterialTextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      MaterialTextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_state;
      MaterialTextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      MaterialTextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a wrong root type shows up as
      // ClassCastException, not as a missing-view error.
      return new MainActivityBinding((ConstraintLayout) rootView, btnStart, ivIcon, ivSchedule,
          ivSetting, ivStatistics, tlType, tvAppName, tvDuration, tvState, tvTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
