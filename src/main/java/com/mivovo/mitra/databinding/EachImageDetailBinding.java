/*
 * Binds the each_image_detail layout, a FrameLayout root holding one image view of the project's
 * RoundRectCornerImageView type. inflate creates the layout and passes the root to bind, which
 * finds the image child and then builds the binding. If the image is absent, bind throws with its
 * resource name rather than returning a partial binding.
 */
package com.mivovo.mitra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivovo.mitra.R;
import com.mivovo.mitra.adapter.RoundRectCornerImageView;

public final class EachImageDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The only child this binding exposes; bind sets it after confirming the view exists.
   */
  @NonNull
  public final RoundRectCornerImageView image;

  private EachImageDetailBinding(@NonNull FrameLayout rootView,
      @NonNull RoundRectCornerImageView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EachImageDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EachImageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the item's FrameLayout itself, which is what bind
    // expects.
    View root = inflater.inflate(R.layout.each_image_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EachImageDetailBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, id can only hold R.id.image when the block is left by break.
    missingId: {
      id = R.id.image;
      RoundRectCornerImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout and throws ClassCastException otherwise.
      return new EachImageDetailBinding((FrameLayout) rootView, image);
    }
    // The resource name of the missing image id is added to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
