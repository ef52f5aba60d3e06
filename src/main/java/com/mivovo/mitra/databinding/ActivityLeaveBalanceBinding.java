/*
 * Gives the leave-balance screen typed access to its grid, its no-data text and its date text
 * under a ConstraintLayout root. The inflate overloads and bind form one chain: inflate produces
 * the view tree, and bind checks for the three children. A binding is built only when every one of
 * them is there.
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

/**
 * Binding for activity_leave_balance: the balance grid, the no-data text and the upload date.
 */
public final class ActivityLeaveBalanceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GridView gridFileItemsLeave;

  @NonNull
  public final TextView tvLeaveDate;

  @NonNull
  public final TextView tvNoData;

  private ActivityLeaveBalanceBinding(@NonNull ConstraintLayout rootView,
      @NonNull GridView gridFileItemsLeave, @NonNull TextView tvLeaveDate,
      @NonNull TextView tvNoData) {
    this.rootView = rootView;
    this.gridFileItemsLeave = gridFileItemsLeave;
    this.tvLeaveDate = tvLeaveDate;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLeaveBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for the case with no parent: nothing is attached and no parent layout parameters
    // apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLeaveBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_leave_balance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLeaveBalanceBinding bind(@NonNull View rootView) {
    int id;
    // A missing gridFileItemsLeave stops the search at once, so a layout lacking both the grid and
    // tvNoData reports the grid.
    missingId: {
      id = R.id.gridFileItemsLeave;
      GridView gridFileItemsLeave = ViewBindings.findChildViewById(rootView, id);
      if (gridFileItemsLeave == null) {
        break missingId;
      }

      id = R.id.tvLeaveDate;
      TextView tvLeaveDate = ViewBindings.findChildViewById(rootView, id);
      if (tvLeaveDate == null) {
        break missingId;
      }

      id = R.id.tvNoData;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, matching getRoot's return type. A layout with
      // another root type throws ClassCastException here.
      return new ActivityLeaveBalanceBinding((ConstraintLayout) rootView, gridFileItemsLeave,
          tvLeaveDate, tvNoData);
    }
    // The message carries the resource name of the id that failed, which points straight at the
    // layout entry to restore.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
