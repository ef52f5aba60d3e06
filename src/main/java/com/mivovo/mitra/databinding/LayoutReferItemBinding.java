/*
 * Wraps the layout_refer_item layout, which exposes no child views. The binding holds only its
 * LinearLayout root, so bind has nothing to look up and just checks and casts the root.
 */
package com.mivovo.mitra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mivovo.mitra.R;

public final class LayoutReferItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutReferItemBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutReferItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReferItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_refer_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutReferItemBinding bind(@NonNull View rootView) {
    // With no child lookups, nothing else would dereference rootView. This explicit check makes a
    // null root fail here, with the message rootView, instead of producing a binding around null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a LinearLayout.
    return new LayoutReferItemBinding((LinearLayout) rootView);
  }
}
