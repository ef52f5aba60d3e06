/*
 * Binds one grid_each_file_item layout, a ConstraintLayout root holding an ImageView and a
 * TextView, and exposes the root twice: through getRoot() and through the layout field. bind finds
 * icon, then label, and throws naming the first one missing.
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

public final class GridEachFileItemBinding implements ViewBinding {
@NonNull
private final ConstraintLayout rootView;

@NonNull
public final ImageView icon;

@NonNull
public final TextView label;

/**
 * The same object as rootView, not a separate child, so getRoot() and layout are interchangeable.
 */
@NonNull
public final ConstraintLayout layout;

private GridEachFileItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon,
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
public static GridEachFileItemBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

@NonNull
public static GridEachFileItemBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
  View root = inflater.inflate(R.layout.grid_each_file_item, parent, false);
  // A true flag requires a non-null parent, because addView is called on it directly.
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static GridEachFileItemBinding bind(@NonNull View rootView) {
  // A missing view breaks out with its id for the error message.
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

    // Taken from the root by casting rather than by a child lookup, so it needs no null check and
    // can never be the view named in the missing-view error.
    ConstraintLayout layout = (ConstraintLayout) rootView;

    // Both casts require the layout's top element to be a ConstraintLayout; any other type throws
    // ClassCastException.
    return new GridEachFileItemBinding((ConstraintLayout) rootView, icon, label, layout);
  }
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
