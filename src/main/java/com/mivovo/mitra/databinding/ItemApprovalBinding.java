/*
 * Binds the item_approval layout, a LinearLayout holding a log-date TextView and a nested
 * RecyclerView. inflate builds the tree and passes it to bind, which looks up both children in
 * order. bind returns the holder only when both are present and throws with the first missing ID
 * otherwise.
 */
package com.mivovo.mitra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivovo.mitra.R;

public final class ItemApprovalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Only located here; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvApproval;

  @NonNull
  public final TextView tvLogDate;

  private ItemApprovalBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvApproval,
      @NonNull TextView tvLogDate) {
    this.rootView = rootView;
    this.rvApproval = rvApproval;
    this.tvLogDate = tvLogDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemApprovalBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemApprovalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching, so attachment happens once, through
    // addView, and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_approval, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemApprovalBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // rvApproval is resolved before tvLogDate; when both are absent the exception names
      // rvApproval.
      id = R.id.rvApproval;
      RecyclerView rvApproval = ViewBindings.findChildViewById(rootView, id);
      if (rvApproval == null) {
        break missingId;
      }

      id = R.id.tvLogDate;
      TextView tvLogDate = ViewBindings.findChildViewById(rootView, id);
      if (tvLogDate == null) {
        break missingId;
      }

      // The LinearLayout cast runs last, after both children are confirmed.
      return new ItemApprovalBinding((LinearLayout) rootView, rvApproval, tvLogDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
