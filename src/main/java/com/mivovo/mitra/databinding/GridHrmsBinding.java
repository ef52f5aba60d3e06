/*
 * Wraps the grid_hrms layout so callers reach its views through typed fields instead of repeated
 * lookups. inflate builds the view tree and hands it to bind. bind finds the icon and label
 * children and packs them, with the root, into an immutable holder. The root ConstraintLayout is
 * stored twice, as the private rootView returned by getRoot and as the public layout field.
 */
package com.mivovo.mitra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivovo.mitra.R;

public final class GridHrmsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView label;

  @NonNull
  public final ConstraintLayout layout;

  /**
   * Private, so an instance can only come from bind, which checks every reference before calling
   * this.
   */
  private GridHrmsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon,
      @NonNull TextView label, @NonNull ConstraintLayout layout) {
    this.rootView = rootView;
    this.icon = icon;
    this.label = label;
    this.layout = layout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GridHrmsBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the tree with no parent and no attachment, so the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridHrmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater take layout params from parent without
    // attaching; attaching happens in addView below, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.grid_hrms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridHrmsBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break the exception names the first view
    // not found; e.g. icon present but label absent gives a message ending in the label's resource
    // name.
    int id;
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // Same object as the root, cast once more so it can be exposed as the public layout field.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      return new GridHrmsBinding((ConstraintLayout) rootView, icon, label, layout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
