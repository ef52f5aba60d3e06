/*
 * Binds the layout_knowledge_center layout to typed fields: a ConstraintLayout root with a
 * GridView and two TextViews. inflate builds the tree and passes its root to bind. bind resolves
 * gridFileItems, textView4 and tvVersion in that order, throwing on the first one that is missing.
 */
package com.mivovo.mitra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivovo.mitra.R;

public final class LayoutKnowledgeCenterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bind only finds this GridView; it sets no adapter or contents on it.
   */
  @NonNull
  public final GridView gridFileItems;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView tvVersion;

  private LayoutKnowledgeCenterBinding(@NonNull ConstraintLayout rootView,
      @NonNull GridView gridFileItems, @NonNull TextView textView4, @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.gridFileItems = gridFileItems;
    this.textView4 = textView4;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutKnowledgeCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot false makes inflate return the layout root, which bind receives. attachToParent
   * true needs a non-null parent for addView.
   */
  @NonNull
  public static LayoutKnowledgeCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_knowledge_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutKnowledgeCenterBinding bind(@NonNull View rootView) {
    // Each lookup records its id and leaves the block at the first missing view.
    int id;
    // With gridFileItems present but textView4 and tvVersion both missing, the error names
    // textView4 only.
    missingId: {
      id = R.id.gridFileItems;
      GridView gridFileItems = ViewBindings.findChildViewById(rootView, id);
      if (gridFileItems == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.tvVersion;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // The cast runs only after all three lookups pass, so a root that is not a ConstraintLayout
      // throws ClassCastException here rather than earlier.
      return new LayoutKnowledgeCenterBinding((ConstraintLayout) rootView, gridFileItems, textView4,
          tvVersion);
    }
    // Reports the full resource name of the id whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
