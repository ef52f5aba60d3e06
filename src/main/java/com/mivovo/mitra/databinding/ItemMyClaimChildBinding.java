/*
 * Binds the views of the item_my_claim_child layout to typed fields: a LinearLayout root holding a
 * card and five text views. The inflate overloads build the view tree and pass its root to bind.
 * bind can also be called on a view that is already inflated. It looks up each child by id and
 * either builds the binding or throws, naming the first id it could not find.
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

public final class ItemMyClaimChildBinding implements ViewBinding {
  /**
   * The layout's root, returned by getRoot so the caller can place the whole item into a
   * hierarchy.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cvMyClaim;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvClaimType;

  @NonNull
  public final TextView tvClaimTypeLabel;

  @NonNull
  public final TextView tvGivenAmount;

  @NonNull
  public final TextView tvStatus;

  /**
   * Private, so bind is the only way to build an instance, and it passes only views it has already
   * found.
   */
  private ItemMyClaimChildBinding(@NonNull LinearLayout rootView, @NonNull CardView cvMyClaim,
      @NonNull TextView tvAmount, @NonNull TextView tvClaimType, @NonNull TextView tvClaimTypeLabel,
      @NonNull TextView tvGivenAmount, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.cvMyClaim = cvMyClaim;
    this.tvAmount = tvAmount;
    this.tvClaimType = tvClaimType;
    this.tvClaimTypeLabel = tvClaimTypeLabel;
    this.tvGivenAmount = tvGivenAmount;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyClaimChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attachToRoot false returns the layout's own root rather than parent, and bind
   * needs that root; parent still supplies layout params. When attachToParent is true, parent must
   * be non-null because addView is called on it.
   */
  @NonNull
  public static ItemMyClaimChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_my_claim_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyClaimChildBinding bind(@NonNull View rootView) {
    // Each lookup records its id and leaves the block at the first missing view.
    int id;
    // Leaving this block through break means a lookup failed; reaching the return means all six
    // views were found.
    missingId: {
      id = R.id.cvMyClaim;
      CardView cvMyClaim = ViewBindings.findChildViewById(rootView, id);
      if (cvMyClaim == null) {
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

      id = R.id.tvGivenAmount;
      TextView tvGivenAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvGivenAmount == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here, after every lookup has passed.
      return new ItemMyClaimChildBinding((LinearLayout) rootView, cvMyClaim, tvAmount, tvClaimType,
          tvClaimTypeLabel, tvGivenAmount, tvStatus);
    }
    // id still holds the id that failed. For example, when tvAmount is absent, getResourceName
    // gives its full name in package:id/entry form, ending in id/tvAmount.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
