/*
 * Binds the asset request review screen: the asset type and reason shown with their labels, a
 * field for a reject reason, approve and reject buttons, and an inner ConstraintLayout. As with
 * the other bindings, inflate funnels into bind, which resolves each id in turn and throws for the
 * first one it cannot find.
 */
package com.mivovo.mitra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivovo.mitra.R;

public final class ActivityApproveAasetRequestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnApprove;

  @NonNull
  public final Button btnReject;

  @NonNull
  public final EditText etReason;

  @NonNull
  public final EditText etRejectReason;

  /**
   * An inner container found by id, separate from the root that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout ll;

  @NonNull
  public final TextView tvAssetType;

  @NonNull
  public final TextView tvAssetTypeLabel;

  @NonNull
  public final TextView tvReasonLabel;

  @NonNull
  public final TextView tvRejectReasonLabel;

  /**
   * Private so that instances come only from bind, after every view has been checked to be
   * non-null.
   */
  private ActivityApproveAasetRequestBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnApprove, @NonNull Button btnReject, @NonNull EditText etReason,
      @NonNull EditText etRejectReason, @NonNull ConstraintLayout ll,
      @NonNull TextView tvAssetType, @NonNull TextView tvAssetTypeLabel,
      @NonNull TextView tvReasonLabel, @NonNull TextView tvRejectReasonLabel) {
    this.rootView = rootView;
    this.btnApprove = btnApprove;
    this.btnReject = btnReject;
    this.etReason = etReason;
    this.etRejectReason = etRejectReason;
    this.ll = ll;
    this.tvAssetType = tvAssetType;
    this.tvAssetTypeLabel = tvAssetTypeLabel;
    this.tvReasonLabel = tvReasonLabel;
    this.tvRejectReasonLabel = tvRejectReasonLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityApproveAasetRequestBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and attachToParent set to false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityApproveAasetRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while leaving attach false lets the root's layout attributes be resolved for
    // that parent. Attaching here would make inflate return the parent instead of the root, so
    // attaching is done below.
    View root = inflater.inflate(R.layout.activity_approve_aaset_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityApproveAasetRequestBinding bind(@NonNull View rootView) {
    int id;
    // A labeled block replaces repeated throw statements: every failed lookup breaks out to the
    // single error path after the block, with id naming the view.
    missingId: {
      id = R.id.btnApprove;
      Button btnApprove = ViewBindings.findChildViewById(rootView, id);
      if (btnApprove == null) {
        break missingId;
      }

      id = R.id.btnReject;
      Button btnReject = ViewBindings.findChildViewById(rootView, id);
      if (btnReject == null) {
        break missingId;
      }

      id = R.id.etReason;
      EditText etReason = ViewBindings.findChildViewById(rootView, id);
      if (etReason == null) {
        break missingId;
      }

      id = R.id.etRejectReason;
      EditText etRejectReason = ViewBindings.findChildViewById(rootView, id);
      if (etRejectReason == null) {
        break missingId;
      }

      // The lookup is typed by the assignment, so the view with this id must be a ConstraintLayout
      // in the layout or the cast fails at runtime.
      id = R.id.ll;
      ConstraintLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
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

      id = R.id.tvReasonLabel;
      TextView tvReasonLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvReasonLabel == null) {
        break missingId;
      }

      id = R.id.tvRejectReasonLabel;
      TextView tvRejectReasonLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvRejectReasonLabel == null) {
        break missingId;
      }

      // Reached only after all nine views are present.
      return new ActivityApproveAasetRequestBinding((ConstraintLayout) rootView, btnApprove,
          btnReject, etReason, etRejectReason, ll, tvAssetType, tvAssetTypeLabel, tvReasonLabel,
          tvRejectReasonLabel);
    }
    // The message carries the full resource name of the first missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
