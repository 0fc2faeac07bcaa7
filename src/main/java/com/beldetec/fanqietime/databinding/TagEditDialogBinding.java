/*
 * Binds the tag_edit_dialog layout, a LinearLayoutCompat holding an autocomplete title input and a
 * commit icon. Callers inflate it through either inflate overload, which hands the new root to
 * bind. bind finds both children by ID and returns the holder, or throws naming the missing ID.
 * Unlike the other dialog bindings here, getRoot is typed as LinearLayoutCompat.
 */
package com.beldetec.fanqietime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldetec.fanqietime.R;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;

public final class TagEditDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView commitImage;

  @NonNull
  public final MaterialAutoCompleteTextView titleInput;

  private TagEditDialogBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView commitImage,
      @NonNull MaterialAutoCompleteTextView titleInput) {
    this.rootView = rootView;
    this.commitImage = commitImage;
    this.titleInput = titleInput;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static TagEditDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TagEditDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tag_edit_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TagEditDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // et_title is checked before iv_commit, following ID-name order rather than the
      // constructor's argument order, so if both are absent the message names et_title.
      id = R.id.et_title;
      MaterialAutoCompleteTextView titleInput = ViewBindings.findChildViewById(rootView, id);
      if (titleInput == null) {
        break missingId;
      }

      id = R.id.iv_commit;
      AppCompatImageView commitImage = ViewBindings.findChildViewById(rootView, id);
      if (commitImage == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayoutCompat.
      return new TagEditDialogBinding((LinearLayoutCompat) rootView, commitImage, titleInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
