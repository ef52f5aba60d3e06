/*
 * Binds the single required child tvRType of R.layout.activity_reimbursement_details to a typed
 * field, next to the ConstraintLayout root.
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

public final class ActivityReimbursementDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvRType;

  private ActivityReimbursementDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvRType) {
    this.rootView = rootView;
    this.tvRType = tvRType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReimbursementDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReimbursementDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind gets the inflated root, not the parent; attaching below
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_reimbursement_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReimbursementDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If tvRType is absent, the break leaves id set to R.id.tvRType, and the lines after the block
    // turn it into a resource name for the NullPointerException message.
    missingId: {
      id = R.id.tvRType;
      TextView tvRType = ViewBindings.findChildViewById(rootView, id);
      if (tvRType == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout.
      return new ActivityReimbursementDetailsBinding((ConstraintLayout) rootView, tvRType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
