/*
 * Binds the item_child_approval layout, a LinearLayout root containing a CardView and seven
 * TextViews, to typed fields. inflate builds the tree and hands it to bind. bind resolves all
 * eight children in a fixed order and returns the holder only if every one exists. Otherwise it
 * throws, naming the first ID whose lookup returned null.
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

public final class ItemChildApprovalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cvApproval;

  @NonNull
  public final TextView tvAssetType;

  @NonNull
  public final TextView tvAssetTypeLabel;

  @NonNull
  public final TextView tvEmpCode;

  @NonNull
  public final TextView tvEmpName;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvRid;

  @NonNull
  public final TextView tvStatus;

  /**
   * Seven of the parameters are TextViews, so the argument order in bind is the only thing tying
   * each view to the right field.
   */
  private ItemChildApprovalBinding(@NonNull LinearLayout rootView, @NonNull CardView cvApproval,
      @NonNull TextView tvAssetType, @NonNull TextView tvAssetTypeLabel,
      @NonNull TextView tvEmpCode, @NonNull TextView tvEmpName, @NonNull TextView tvLocation,
      @NonNull TextView tvRid, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.cvApproval = cvApproval;
    this.tvAssetType = tvAssetType;
    this.tvAssetTypeLabel = tvAssetTypeLabel;
    this.tvEmpCode = tvEmpCode;
    this.tvEmpName = tvEmpName;
    this.tvLocation = tvLocation;
    this.tvRid = tvRid;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChildApprovalBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds without a parent, giving the root no parent-derived layout params; the caller
    // attaches getRoot() later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChildApprovalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to addView, which needs parent non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_child_approval, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChildApprovalBinding bind(@NonNull View rootView) {
    // Updated before every lookup so the failure message can name the view that broke the block.
    int id;
    missingId: {
      // Order is cvApproval, tvAssetType, tvAssetTypeLabel, tvEmpCode, tvEmpName, tvLocation,
      // tvRid, tvStatus. If tvEmpCode and tvStatus are both absent, the message names tvEmpCode,
      // because the break happens at the fourth lookup.
      id = R.id.cvApproval;
      CardView cvApproval = ViewBindings.findChildViewById(rootView, id);
      if (cvApproval == null) {
        break missingId;
      }

      id = R.id.tvAssetType;
      TextView tvAssetType = ViewBindings.findChildViewById(rootView, id);
      if (tvAssetType == null) {
        break missingId;
      }

      id = R.id.tvAssetTypeLabel;
      TextView tvAssetTypeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAssetTypeLabel == null) {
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

      id = R.id.tvLocation;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvRid;
      TextView tvRid = ViewBindings.findChildViewById(rootView, id);
      if (tvRid == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all eight lookups pass; a different root type
      // would throw ClassCastException here.
      return new ItemChildApprovalBinding((LinearLayout) rootView, cvApproval, tvAssetType,
          tvAssetTypeLabel, tvEmpCode, tvEmpName, tvLocation, tvRid, tvStatus);
    }
    // getResourceName yields the package:id/name form, e.g. ending in ":id/tvEmpCode" for the case
    // above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
