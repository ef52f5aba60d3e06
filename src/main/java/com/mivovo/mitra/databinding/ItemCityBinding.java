/*
 * Binds the item_city layout, a FrameLayout root with one title TextView, using the same structure
 * as the other bindings here. inflate builds the tree and passes it to bind. bind keeps the root
 * both as the private rootView_ returned by getRoot and as the public rootView field. It requires
 * title to be present and throws with that ID otherwise.
 */
package com.mivovo.mitra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivovo.mitra.R;

public final class ItemCityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView_;

  /**
   * Points to the same FrameLayout as rootView_, so callers can reach the root through this field
   * without getRoot.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView title;

  private ItemCityBinding(@NonNull FrameLayout rootView_, @NonNull FrameLayout rootView,
      @NonNull TextView title) {
    this.rootView_ = rootView_;
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ItemCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent while attachment waits for addView, which needs a non-null
    // parent if attachToParent is true.
    View root = inflater.inflate(R.layout.item_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast runs before the title lookup, so a non-FrameLayout root fails with ClassCastException
      // first.
      FrameLayout rootView_ = (FrameLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemCityBinding((FrameLayout) rootView, rootView_, title);
    }
    // The only possible missing ID is title, so the message always ends in ":id/title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
