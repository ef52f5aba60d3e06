/*
 * Holds typed references to the views of the asset request form: a type spinner, a reason field
 * with its labels and a request button. Callers either inflate the layout through this class or
 * bind an already inflated view. Both paths end in bind, which looks up every required view and
 * fails at once if one is absent.
 */
package com.mivovo.mitra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivovo.mitra.R;

public final class ActivityAddAssetRequestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnRequest;

  @NonNull
  public final EditText etReason;

  @NonNull
  public final Spinner spAssetType;

  @NonNull
  public final TextView tvAssetTypeLabel;

  @NonNull
  public final TextView tvReasonLabel;

  private ActivityAddAssetRequestBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnRequest, @NonNull EditText etReason, @NonNull Spinner spAssetType,
      @NonNull TextView tvAssetTypeLabel, @NonNull TextView tvReasonLabel) {
    this.rootView = rootView;
    this.btnRequest = btnRequest;
    this.etReason = etReason;
    this.spAssetType = spAssetType;
    this.tvAssetTypeLabel = tvAssetTypeLabel;
    this.tvReasonLabel = tvReasonLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddAssetRequestBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are not matched against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddAssetRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach set to false and added by hand, so bind always receives
    // the layout's own root rather than the parent. The parent is still passed so the root's
    // layout parameters are built for it.
    View root = inflater.inflate(R.layout.activity_add_asset_request, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddAssetRequestBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first, so breaking out of this labeled block at the first missing
    // view leaves that id for the error message below.
    missingId: {
      id = R.id.btnRequest;
      Button btnRequest = ViewBindings.findChildViewById(rootView, id);
      if (btnRequest == null) {
        break missingId;
      }

      id = R.id.etReason;
      EditText etReason = ViewBindings.findChildViewById(rootView, id);
      if (etReason == null) {
        break missingId;
      }

      id = R.id.spAssetType;
      Spinner spAssetType = ViewBindings.findChildViewById(rootView, id);
      if (spAssetType == null) {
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

      // Reached only when all five views were found; the root itself is assumed to be a
      // ConstraintLayout.
      return new ActivityAddAssetRequestBinding((ConstraintLayout) rootView, btnRequest, etReason,
          spAssetType, tvAssetTypeLabel, tvReasonLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
