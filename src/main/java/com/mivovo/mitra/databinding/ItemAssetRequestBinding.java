/*
 * Binds the item_asset_request layout, a LinearLayout root containing a CardView, a RelativeLayout
 * and four TextViews. inflate builds the tree and calls bind, which resolves the six children one
 * after another. The first lookup that returns null stops the search, and an exception is thrown
 * naming that ID. Only a fully resolved set of views is ever passed to the private constructor.
 */
package com.mivovo.mitra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivovo.mitra.R;

public final class ItemAssetRequestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cvApproval;

  @NonNull
  public final RelativeLayout rlAllChats;

  @NonNull
  public final TextView tvAssetType;
  /**
   * Although unannotated, bind rejects a null lookup for this view, so a binding made through bind
   * always has it set.
   */
  public final TextView tvAssetTypeLAbel;

  @NonNull
  public final TextView tvRid;

  @NonNull
  public final TextView tvStatus;

  /**
   * Parameter order must match the call in bind, since the four TextView arguments share a type
   * and would not be caught by the compiler if swapped.
   */
  private ItemAssetRequestBinding(@NonNull LinearLayout rootView, @NonNull CardView cvApproval,
      @NonNull RelativeLayout rlAllChats, @NonNull TextView tvAssetType,
      TextView tvAssetTypeLAbel, @NonNull TextView tvRid, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.cvApproval = cvApproval;
    this.rlAllChats = rlAllChats;
    this.tvAssetType = tvAssetType;
    this.tvAssetTypeLAbel = tvAssetTypeLAbel;
    this.tvRid = tvRid;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAssetRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAssetRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag leaves attachment to addView, which requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_asset_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAssetRequestBinding bind(@NonNull View rootView) {
    // Each lookup first stores its ID here, so the throw after the block can name whichever view
    // was missing.
    int id;
    missingId: {
      // Lookup order is cvApproval, rlAllChats, tvAssetType, tvAssetTypeLAbel, tvRid, tvStatus.
      // If, for example, tvRid and tvStatus are both absent, only tvRid is reported.
      id = R.id.cvApproval;
      CardView cvApproval = ViewBindings.findChildViewById(rootView, id);
      if (cvApproval == null) {
        break missingId;
      }

      id = R.id.rlAllChats;
      RelativeLayout rlAllChats = ViewBindings.findChildViewById(rootView, id);
      if (rlAllChats == null) {
        break missingId;
      }

      id = R.id.tvAssetType;
      TextView tvAssetType = ViewBindings.findChildViewById(rootView, id);
      if (tvAssetType == null) {
        break missingId;
      }

      // The ID spelling tvAssetTypeLAbel must match the layout resource exactly, or this lookup
      // fails.
      id = R.id.tvAssetTypeLAbel;
      TextView tvAssetTypeLAbel = ViewBindings.findChildViewById(rootView, id);
      if (tvAssetTypeLAbel == null) {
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

      // The root is cast to LinearLayout only once all six children are found.
      return new ItemAssetRequestBinding((LinearLayout) rootView, cvApproval, rlAllChats,
          tvAssetType, tvAssetTypeLAbel, tvRid, tvStatus);
    }
    // getResourceName expands the ID to its package:id/name form for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
