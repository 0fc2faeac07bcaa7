/*
 * Wraps the views of the tag_dialog layout (two image icons, cancel and commit texts, a title and
 * a RecyclerView) in one holder, so callers reach them as typed fields. Both inflate overloads end
 * in bind. bind looks up every required child by ID and either builds the holder or throws when
 * one is absent. The one-argument inflate passes a null parent and does not attach, so its root
 * comes back detached. getRoot returns the same ConstraintLayout that bind received.
 */
package com.beldetec.fanqietime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldetec.fanqietime.R;
import com.google.android.material.textview.MaterialTextView;

public final class TagDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView addImage;

  @NonNull
  public final AppCompatImageView editImage;

  @NonNull
  public final MaterialTextView cancelText;

  @NonNull
  public final MaterialTextView commitText;

  @NonNull
  public final RecyclerView tagList;

  @NonNull
  public final MaterialTextView titleText;

  private TagDialogBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView addImage,
      @NonNull AppCompatImageView editImage, @NonNull MaterialTextView cancelText,
      @NonNull MaterialTextView commitText, @NonNull RecyclerView tagList,
      @NonNull MaterialTextView titleText) {
    this.rootView = rootView;
    this.addImage = addImage;
    this.editImage = editImage;
    this.cancelText = cancelText;
    this.commitText = commitText;
    this.tagList = tagList;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TagDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TagDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for it, while false keeps the root
    // unattached. Attaching is done separately below, so a true attachToParent needs a non-null
    // parent or addView throws.
    View root = inflater.inflate(R.layout.tag_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TagDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID before looking it up, so after a break id still names the view that
    // failed. Lookups run in ID-name order, so if iv_edit and tv_title are both absent, iv_edit is
    // the one reported.
    missingId: {
      id = R.id.iv_add;
      AppCompatImageView addImage = ViewBindings.findChildViewById(rootView, id);
      if (addImage == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      AppCompatImageView editImage = ViewBindings.findChildViewById(rootView, id);
      if (editImage == null) {
        break missingId;
      }

      id = R.id.rv_tag;
      RecyclerView tagList = ViewBindings.findChildViewById(rootView, id);
      if (tagList == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      MaterialTextView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.tv_commit;
      MaterialTextView commitText = ViewBindings.findChildViewById(rootView, id);
      if (commitText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here rather than the NullPointerException below.
      return new TagDialogBinding((ConstraintLayout) rootView, addImage, editImage, cancelText,
          commitText, tagList, titleText);
    }
    // Yields, for example, "com.beldetec.fanqietime:id/iv_add" when iv_add is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
