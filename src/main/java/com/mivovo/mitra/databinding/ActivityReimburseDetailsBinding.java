/*
 * Gives typed access to the required views of the R.layout.activity_reimburse_details layout, so
 * callers use fields instead of repeated id lookups. Both inflate overloads build the view tree
 * and pass its root to bind. bind looks up each required child by id and wraps five child views in
 * their own binding classes. It constructs the instance only after every lookup succeeds. The
 * instance holds nothing but these final references, all fixed at construction.
 */
package com.mivovo.mitra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivovo.mitra.R;

public final class ActivityReimburseDetailsBinding implements ViewBinding {
  /**
   * Typed ConstraintLayout because bind casts the view it receives to that type; this is what
   * getRoot returns.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnApprove;

  @NonNull
  public final Button btnReject;

  /**
   * Unlike the widget fields, this field and the next four hold binding objects for child views,
   * so their inner views are reached through these objects.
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
  public final EditText etRejectReason;

  @NonNull
  public final LinearLayout frameLayout;

  @NonNull
  public final ImageView ivCapture;

  @NonNull
  public final LinearLayout llImage;

  @NonNull
  public final RecyclerView rvImages;

  @NonNull
  public final EditText spReimburseType;

  @NonNull
  public final TextView tvAttached;

  @NonNull
  public final TextView tvRTypeLabel;

  @NonNull
  public final TextView tvRejectReasonLabel;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument; the
   * constructor itself only stores references.
   */
  private ActivityReimburseDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnApprove, @NonNull Button btnReject, @NonNull LayoutInternetBinding clInternet,
      @NonNull LayoutLocalBinding clLocal, @NonNull LayoutMobileBinding clMobile,
      @NonNull LayoutOthersBinding clOthers, @NonNull LayoutTravelBinding clTravel,
      @NonNull EditText etRejectReason, @NonNull LinearLayout frameLayout, @NonNull ImageView ivCapture,
      @NonNull LinearLayout llImage, @NonNull RecyclerView rvImages, @NonNull EditText spReimburseType,
      @NonNull TextView tvAttached, @NonNull TextView tvRTypeLabel,
      @NonNull TextView tvRejectReasonLabel) {
    this.rootView = rootView;
    this.btnApprove = btnApprove;
    this.btnReject = btnReject;
    this.clInternet = clInternet;
    this.clLocal = clLocal;
    this.clMobile = clMobile;
    this.clOthers = clOthers;
    this.clTravel = clTravel;
    this.etRejectReason = etRejectReason;
    this.frameLayout = frameLayout;
    this.ivCapture = ivCapture;
    this.llImage = llImage;
    this.rvImages = rvImages;
    this.spReimburseType = spReimburseType;
    this.tvAttached = tvAttached;
    this.tvRTypeLabel = tvRTypeLabel;
    this.tvRejectReasonLabel = tvRejectReasonLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent and no attaching, the caller must place getRoot() in a hierarchy itself.
   */
  @NonNull
  public static ActivityReimburseDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReimburseDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout parameters are built from it, but attachToRoot
    // stays false so the inflater returns the layout's own root rather than the parent, which is
    // what bind must receive.
    View root = inflater.inflate(R.layout.activity_reimburse_details, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReimburseDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before its lookup, so a break leaves id holding the first missing view's
    // id; views are checked in this fixed order.
    missingId: {
      id = R.id.btnApprove;
      // findChildViewById is generic, so the assignment casts its result to Button; a different
      // view class under this id throws ClassCastException here, not at first use.
      Button btnApprove = ViewBindings.findChildViewById(rootView, id);
      if (btnApprove == null) {
        break missingId;
      }

      id = R.id.btnReject;
      Button btnReject = ViewBindings.findChildViewById(rootView, id);
      if (btnReject == null) {
        break missingId;
      }

      id = R.id.clInternet;
      View clInternet = ViewBindings.findChildViewById(rootView, id);
      if (clInternet == null) {
        break missingId;
      }
      // The found view is handed to the child binding's bind, so the inner views of that child are
      // resolved at this point.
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

      id = R.id.etRejectReason;
      EditText etRejectReason = ViewBindings.findChildViewById(rootView, id);
      if (etRejectReason == null) {
        break missingId;
      }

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
      EditText spReimburseType = ViewBindings.findChildViewById(rootView, id);
      if (spReimburseType == null) {
        break missingId;
      }

      id = R.id.tvAttached;
      TextView tvAttached = ViewBindings.findChildViewById(rootView, id);
      if (tvAttached == null) {
        break missingId;
      }

      id = R.id.tvRTypeLabel;
      TextView tvRTypeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvRTypeLabel == null) {
        break missingId;
      }

      id = R.id.tvRejectReasonLabel;
      TextView tvRejectReasonLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvRejectReasonLabel == null) {
        break missingId;
      }

      // Reached only if every lookup returned non-null; the cast throws ClassCastException if the
      // view given to bind is not a ConstraintLayout.
      return new ActivityReimburseDetailsBinding((ConstraintLayout) rootView, btnApprove, btnReject,
          binding_clInternet, binding_clLocal, binding_clMobile, binding_clOthers, binding_clTravel,
          etRejectReason, frameLayout, ivCapture, llImage, rvImages, spReimburseType, tvAttached,
          tvRTypeLabel, tvRejectReasonLabel);
    }
    // For example, if btnApprove and btnReject are found but clInternet is not, id is
    // R.id.clInternet and its resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
