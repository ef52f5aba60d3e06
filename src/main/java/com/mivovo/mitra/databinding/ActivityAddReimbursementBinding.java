/*
 * Binds the reimbursement claim screen: a type spinner, a claim button, an image capture area with
 * an image list, and five included sub-layouts (internet, local, mobile, others, travel). The
 * included sections are exposed as their own binding objects rather than raw views, so callers
 * reach their inner fields through a second level. Inflation and binding follow the same path as
 * the other bindings, with bind checking views in declaration order and naming the first one it
 * cannot find.
 */
package com.mivovo.mitra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivovo.mitra.R;

public final class ActivityAddReimbursementBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnClaim;

  /**
   * Wraps the included internet section; its children are reached through this nested binding
   * rather than through a plain view.
   */
  @NonNull
  public final LayoutInternetBinding clInternet;

  @NonNull
  public final LayoutLocalBinding clLocal;

  @NonNull
  public final LayoutMobileBinding clMobile;

  @NonNull
  public final LayoutOthersBinding clOthers;

  @NonNull
  public final LayoutTravelBinding clTravel;

  @NonNull
  public final LinearLayout frameLayout;

  @NonNull
  public final ImageView ivCapture;

  @NonNull
  public final LinearLayout llImage;

  @NonNull
  public final RecyclerView rvImages;

  @NonNull
  public final Spinner spReimburseType;

  @NonNull
  public final TextView tvRTypeLabel;

  private ActivityAddReimbursementBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnClaim, @NonNull LayoutInternetBinding clInternet,
      @NonNull LayoutLocalBinding clLocal, @NonNull LayoutMobileBinding clMobile,
      @NonNull LayoutOthersBinding clOthers, @NonNull LayoutTravelBinding clTravel,
      @NonNull LinearLayout frameLayout, @NonNull ImageView ivCapture,
      @NonNull LinearLayout llImage, @NonNull RecyclerView rvImages,
      @NonNull Spinner spReimburseType, @NonNull TextView tvRTypeLabel) {
    this.rootView = rootView;
    this.btnClaim = btnClaim;
    this.clInternet = clInternet;
    this.clLocal = clLocal;
    this.clMobile = clMobile;
    this.clOthers = clOthers;
    this.clTravel = clTravel;
    this.frameLayout = frameLayout;
    this.ivCapture = ivCapture;
    this.llImage = llImage;
    this.rvImages = rvImages;
    this.spReimburseType = spReimburseType;
    this.tvRTypeLabel = tvRTypeLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddReimbursementBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddReimbursementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created unattached and only then added to the parent, so the view passed to bind
    // is always the inflated RelativeLayout.
    View root = inflater.inflate(R.layout.activity_add_reimbursement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddReimbursementBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnClaim;
      Button btnClaim = ViewBindings.findChildViewById(rootView, id);
      if (btnClaim == null) {
        break missingId;
      }

      id = R.id.clInternet;
      // Included sections are looked up as plain Views, because only their ids are known here, and
      // are then handed to the matching binding's own bind.
      View clInternet = ViewBindings.findChildViewById(rootView, id);
      if (clInternet == null) {
        break missingId;
      }
      // Each included section is wrapped as soon as it is found, before the next id is looked up,
      // so sections are bound in the order they are declared.
      LayoutInternetBinding binding_clInternet = LayoutInternetBinding.bind(clInternet);

      id = R.id.clLocal;
      View clLocal = ViewBindings.findChildViewById(rootView, id);
      if (clLocal == null) {
        break missingId;
      }
      LayoutLocalBinding binding_clLocal = LayoutLocalBinding.bind(clLocal);

      id = R.id.clMobile;
      View clMobile = ViewBindings.findChildViewById(rootView, id);
      if (clMobile == null) {
        break missingId;
      }
      LayoutMobileBinding binding_clMobile = LayoutMobileBinding.bind(clMobile);

      id = R.id.clOthers;
      View clOthers = ViewBindings.findChildViewById(rootView, id);
      if (clOthers == null) {
        break missingId;
      }
      LayoutOthersBinding binding_clOthers = LayoutOthersBinding.bind(clOthers);

      id = R.id.clTravel;
      View clTravel = ViewBindings.findChildViewById(rootView, id);
      if (clTravel == null) {
        break missingId;
      }
      LayoutTravelBinding binding_clTravel = LayoutTravelBinding.bind(clTravel);

      // From here on the ids are plain widgets again, checked one by one, and the first missing
      // one ends the block.
      id = R.id.frameLayout;
      LinearLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.ivCapture;
      ImageView ivCapture = ViewBindings.findChildViewById(rootView, id);
      if (ivCapture == null) {
        break missingId;
      }

      id = R.id.llImage;
      LinearLayout llImage = ViewBindings.findChildViewById(rootView, id);
      if (llImage == null) {
        break missingId;
      }

      id = R.id.rvImages;
      RecyclerView rvImages = ViewBindings.findChildViewById(rootView, id);
      if (rvImages == null) {
        break missingId;
      }

      id = R.id.spReimburseType;
      Spinner spReimburseType = ViewBindings.findChildViewById(rootView, id);
      if (spReimburseType == null) {
        break missingId;
      }

      id = R.id.tvRTypeLabel;
      TextView tvRTypeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvRTypeLabel == null) {
        break missingId;
      }

      // All twelve lookups succeeded. The five nested bindings are passed in place of their raw
      // views, and the root is cast to RelativeLayout.
      return new ActivityAddReimbursementBinding((RelativeLayout) rootView, btnClaim,
          binding_clInternet, binding_clLocal, binding_clMobile, binding_clOthers, binding_clTravel,
          frameLayout, ivCapture, llImage, rvImages, spReimburseType, tvRTypeLabel);
    }
    // id still holds the id whose lookup failed. getResourceName turns it into its full resource
    // name for the message, which is thrown as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
