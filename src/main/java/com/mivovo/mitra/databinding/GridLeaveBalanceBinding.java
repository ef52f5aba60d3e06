/*
 * Binds the grid_leave_balance layout, whose ConstraintLayout root doubles as layoutPrivilege, to
 * two TextViews found inside it. inflate creates the tree and delegates to bind. bind casts the
 * root first, then resolves each child in turn. When a child is missing, bind throws an exception
 * naming the first ID it could not find rather than returning a partial binding.
 */
package com.mivovo.mitra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivovo.mitra.R;

public final class GridLeaveBalanceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same ConstraintLayout as rootView, not to a separate child.
   */
  @NonNull
  public final ConstraintLayout layoutPrivilege;

  @NonNull
  public final TextView tvPrivilege1;

  @NonNull
  public final TextView tvPrivilegeBalance1;

  private GridLeaveBalanceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutPrivilege, @NonNull TextView tvPrivilege1,
      @NonNull TextView tvPrivilegeBalance1) {
    this.rootView = rootView;
    this.layoutPrivilege = layoutPrivilege;
    this.tvPrivilege1 = tvPrivilege1;
    this.tvPrivilegeBalance1 = tvPrivilegeBalance1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GridLeaveBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridLeaveBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent but with false keeps parent's layout params while deferring
    // attachment to addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.grid_leave_balance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridLeaveBalanceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any lookup, so a root of another type fails with ClassCastException
      // instead of the missing-ID exception.
      ConstraintLayout layoutPrivilege = (ConstraintLayout) rootView;

      // tvPrivilege1 is checked before tvPrivilegeBalance1, so if both are absent the message
      // names tvPrivilege1.
      id = R.id.tvPrivilege1;
      TextView tvPrivilege1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivilege1 == null) {
        break missingId;
      }

      id = R.id.tvPrivilegeBalance1;
      TextView tvPrivilegeBalance1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivilegeBalance1 == null) {
        break missingId;
      }

      return new GridLeaveBalanceBinding((ConstraintLayout) rootView, layoutPrivilege, tvPrivilege1,
          tvPrivilegeBalance1);
    }
    // getResourceName returns the full package:id/name form, so a missing tvPrivilegeBalance1
    // gives a message ending in ":id/tvPrivilegeBalance1".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
