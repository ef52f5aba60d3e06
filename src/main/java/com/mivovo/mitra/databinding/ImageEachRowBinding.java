/*
 * Binds the image_each_row layout, a ConstraintLayout holding an image and a remove button, to
 * typed fields. The two inflate overloads build the tree and pass it to bind. bind looks up both
 * children and returns the holder only when both exist; otherwise it throws with the missing ID.
 */
package com.mivovo.mitra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivovo.mitra.R;

public final class ImageEachRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnRemove;

  @NonNull
  public final ImageView image;

  /**
   * Receives views already checked by bind; no field is ever assigned after construction.
   */
  private ImageEachRowBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton btnRemove,
      @NonNull ImageView image) {
    this.rootView = rootView;
    this.btnRemove = btnRemove;
    this.image = image;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageEachRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageEachRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout params come from parent, but the view is attached only through addView, so a null
    // parent is allowed only when attachToParent is false.
    View root = inflater.inflate(R.layout.image_each_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageEachRowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // btnRemove is looked up first, so when both children are missing the exception names
      // btnRemove.
      id = R.id.btnRemove;
      ImageButton btnRemove = ViewBindings.findChildViewById(rootView, id);
      if (btnRemove == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after both lookups succeed, so a wrong root type
      // surfaces as ClassCastException here.
      return new ImageEachRowBinding((ConstraintLayout) rootView, btnRemove, image);
    }
    // Reached only by a break, when id still holds the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
