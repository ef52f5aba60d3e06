/*
 * Binds the item_child_approval_reimbursement layout, a LinearLayout root with a CardView and
 * eight TextViews. inflate creates the tree and calls bind. bind checks the nine children in
 * sequence and builds the immutable holder only when all are found. Otherwise it throws with the
 * resource name of the first one missing.
 */
package com.mivovo.mitra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivovo.mitra.R;

public final class ItemChildApprovalReimbursementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cvApproval;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvClaimType;

  @NonNull
  public final TextView tvClaimTypeLabel;

  @NonNull
  public final TextView tvEmpCode;

  @NonNull
  public final TextView tvEmpName;

  @NonNull
  public final TextView tvGivenAmount;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvStatus;

  /**
   * Eight of these parameters are TextViews, so a reordering in bind would silently assign views
   * to the wrong fields.
   */
  private ItemChildApprovalReimbursementBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cvApproval, @NonNull TextView tvAmount, @NonNull TextView tvClaimType,
      @NonNull TextView tvClaimTypeLabel, @NonNull TextView tvEmpCode,
      @NonNull TextView tvEmpName, @NonNull TextView tvGivenAmount, @NonNull TextView tvLocation,
      @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.cvApproval = cvApproval;
    this.tvAmount = tvAmount;
    this.tvClaimType = tvClaimType;
    this.tvClaimTypeLabel = tvClaimTypeLabel;
    this.tvEmpCode = tvEmpCode;
    this.tvEmpName = tvEmpName;
    this.tvGivenAmount = tvGivenAmount;
    this.tvLocation = tvLocation;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChildApprovalReimbursementBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the root stays detached and carries no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChildApprovalReimbursementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag defers attachment to addView, which requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_child_approval_reimbursement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChildApprovalReimbursementBinding bind(@NonNull View rootView) {
    // Always holds the ID just searched, so after a break it names the failing view.
    int id;
    missingId: {
      // Lookups run cvApproval, tvAmount, tvClaimType, tvClaimTypeLabel, tvEmpCode, tvEmpName,
      // tvGivenAmount, tvLocation, tvStatus.
      id = R.id.cvApproval;
      CardView cvApproval = ViewBindings.findChildViewById(rootView, id);
      if (cvApproval == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvClaimType;
      TextView tvClaimType = ViewBindings.findChildViewById(rootView, id);
      if (tvClaimType == null) {
        break missingId;
      }

      id = R.id.tvClaimTypeLabel;
      TextView tvClaimTypeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvClaimTypeLabel == null) {
        break missingId;
      }

      id = R.id.tvEmpCode;
      TextView tvEmpCode = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpCode == null) {
        break missingId;
      }

      id = R.id.tvEmpName;
      TextView tvEmpName = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpName == null) {
        break missingId;
      }

      // tvGivenAmount is a separate required view from tvAmount; absence of either one fails the
      // bind.
      id = R.id.tvGivenAmount;
      TextView tvGivenAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvGivenAmount == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // The root cast to LinearLayout comes only after every child is confirmed present.
      return new ItemChildApprovalReimbursementBinding((LinearLayout) rootView, cvApproval,
          tvAmount, tvClaimType, tvClaimTypeLabel, tvEmpCode, tvEmpName, tvGivenAmount, tvLocation,
          tvStatus);
    }
    // If, say, only tvLocation were missing, every earlier lookup would succeed. The break would
    // come at the eighth lookup, and the message would end in ":id/tvLocation".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
