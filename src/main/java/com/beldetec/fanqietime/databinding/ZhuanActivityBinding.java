/*
 * Binds the zhuan_activity screen: a ConstraintLayout with a toolbar, four image views and seven
 * text views such as state, duration, tag, start, pause and stop. inflate with only an inflater
 * produces a detached root for the caller to install, and both inflate paths finish in bind. bind
 * resolves all twelve children one by one; the first one missing stops the search and its name
 * becomes the message of a NullPointerException. On success the views are stored in final fields
 * that stay fixed for the life of the holder.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldetec.fanqietime.R;
import com.google.android.material.textview.MaterialTextView;

public final class ZhuanActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView bgImage;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final AppCompatImageView selectBgImage;

  @NonNull
  public final AppCompatImageView selectMusicImage;

  @NonNull
  public final MaterialTextView durationText;

  @NonNull
  public final MaterialTextView pauseText;

  @NonNull
  public final MaterialTextView startText;

  @NonNull
  public final MaterialTextView stateText;

  @NonNull
  public final MaterialTextView stopText;

  @NonNull
  public final MaterialTextView tagText;

  @NonNull
  public final MaterialTextView topText;

  /**
   * The toolbar is declared last here and passed last to the constructor, yet bind looks it up
   * fifth, between iv_select_music and tv_duration, because lookups follow ID names.
   */
  @NonNull
  public final Toolbar toolbar;

  private ZhuanActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView bgImage, @NonNull AppCompatImageView iconImage,
      @NonNull AppCompatImageView selectBgImage, @NonNull AppCompatImageView selectMusicImage,
      @NonNull MaterialTextView durationText, @NonNull MaterialTextView pauseText,
      @NonNull MaterialTextView startText, @NonNull MaterialTextView stateText,
      @NonNull MaterialTextView stopText, @NonNull MaterialTextView tagText,
      @NonNull MaterialTextView topText, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.bgImage = bgImage;
    this.iconImage = iconImage;
    this.selectBgImage = selectBgImage;
    this.selectMusicImage = selectMusicImage;
    this.durationText = durationText;
    this.pauseText = pauseText;
    this.startText = startText;
    this.stateText = stateText;
    this.stopText = stopText;
    this.tagText = tagText;
    this.topText = topText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returned with its ConstraintLayout type, a narrower return than ViewBinding's View, so
    // callers can use constraint-specific methods without a cast.
    return rootView;
  }

  @NonNull
  public static ZhuanActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZhuanActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the layout params. A true attachToParent with a null parent fails at
    // addView, so pass a parent whenever attaching.
    View root = inflater.inflate(R.layout.zhuan_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZhuanActivityBinding bind(@NonNull View rootView) {
    int id;
    // Every step assigns id first and checks the result right after, so the break leaves id on the
    // failing view. For example, if tv_pause and tv_top are both missing, tv_pause is reported and
    // tv_top is never searched.
    missingId: {
      id = R.id.iv_bg;
      AppCompatImageView bgImage = ViewBindings.findChildViewById(rootView, id);
      if (bgImage == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.iv_select_bg;
      AppCompatImageView selectBgImage = ViewBindings.findChildViewById(rootView, id);
      if (selectBgImage == null) {
        break missingId;
      }

      id = R.id.iv_select_music;
      AppCompatImageView selectMusicImage = ViewBindings.findChildViewById(rootView, id);
      if (selectMusicImage == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      MaterialTextView durationText = ViewBindings.findChildViewById(rootView, id);
      if (durationText == null) {
        break missingId;
      }

      id = R.id.tv_pause;
      MaterialTextView pauseText = ViewBindings.findChildViewById(rootView, id);
      if (pauseText == null) {
        break missingId;
      }

      id = R.id.tv_start;
      MaterialTextView startText = ViewBindings.findChildViewById(rootView, id);
      if (startText == null) {
        break missingId;
      }

      id = R.id.tv_state;
      MaterialTextView stateText = ViewBindings.findChildViewById(rootView, id);
      if (stateText == null) {
        break missingId;
      }

      id = R.id.tv_stop;
      MaterialTextView stopText = ViewBindings.findChildViewById(rootView, id);
      if (stopText == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      MaterialTextView tagText = ViewBindings.findChildViewById(rootView, id);
      if (tagText == null) {
        break missingId;
      }

      id = R.id.tv_top;
      MaterialTextView topText = ViewBindings.findChildViewById(rootView, id);
      if (topText == null) {
        break missingId;
      }

      // Argument order here differs from lookup order and matches the constructor: rootView, the
      // four images, the seven texts, then the toolbar.
      return new ZhuanActivityBinding((ConstraintLayout) rootView, bgImage, iconImage, selectBgImage,
          selectMusicImage, durationText, pauseText, startText, stateText, stopText, tagText,
          topText, toolbar);
    }
    // getResourceName gives package, type and entry, for example
    // "com.beldetec.fanqietime:id/tv_top".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
