/*
 * Gives typed access to the views of the layout_others layout: an amount, a date and a reason
 * input, each with a label. The inflate overloads build the tree and defer to bind, which resolves
 * the children by ID and only then constructs the binding. bind also works on a tree inflated
 * elsewhere.
 */
package com.mivovo.mitra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivovo.mitra.R;

public final class LayoutOthersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as the root view, because bind casts the root and passes it in for both rootView
   * and this field.
   */
  @NonNull
  public final ConstraintLayout clOthers;

  /**
   * Inputs matched by name to R.id.etOtherAmount, R.id.etOtherDate and R.id.etOtherReason. All
   * three must exist in the layout or bind throws.
   */
  @NonNull
  public final EditText etOtherAmount;

  @NonNull
  public final EditText etOtherDate;

  @NonNull
  public final EditText etOtherReason;

  /**
   * Labels for the inputs above, required in the same way.
   */
  @NonNull
  public final TextView tvAmountLabel;

  @NonNull
  public final TextView tvOtherReasonLabel;

  @NonNull
  public final TextView tvSelectDateLabel;

  private LayoutOthersBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clOthers, @NonNull EditText etOtherAmount,
      @NonNull EditText etOtherDate, @NonNull EditText etOtherReason,
      @NonNull TextView tvAmountLabel, @NonNull TextView tvOtherReasonLabel,
      @NonNull TextView tvSelectDateLabel) {
    this.rootView = rootView;
    this.clOthers = clOthers;
    this.etOtherAmount = etOtherAmount;
    this.etOtherDate = etOtherDate;
    this.etOtherReason = etOtherReason;
    this.tvAmountLabel = tvAmountLabel;
    this.tvOtherReasonLabel = tvOtherReasonLabel;
    this.tvSelectDateLabel = tvSelectDateLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOthersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOthersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. Attaching is done by addView, so bind gets
    // the inflated root and not the parent.
    View root = inflater.inflate(R.layout.layout_others, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOthersBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Throws ClassCastException before any lookup if the root is not a ConstraintLayout.
      ConstraintLayout clOthers = (ConstraintLayout) rootView;

      id = R.id.etOtherAmount;
      EditText etOtherAmount = ViewBindings.findChildViewById(rootView, id);
      if (etOtherAmount == null) {
        break missingId;
      }

      id = R.id.etOtherDate;
      EditText etOtherDate = ViewBindings.findChildViewById(rootView, id);
      if (etOtherDate == null) {
        break missingId;
      }

      id = R.id.etOtherReason;
      EditText etOtherReason = ViewBindings.findChildViewById(rootView, id);
      if (etOtherReason == null) {
        break missingId;
      }

      id = R.id.tvAmountLabel;
      TextView tvAmountLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountLabel == null) {
        break missingId;
      }

      id = R.id.tvOtherReasonLabel;
      TextView tvOtherReasonLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherReasonLabel == null) {
        break missingId;
      }

      id = R.id.tvSelectDateLabel;
      TextView tvSelectDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectDateLabel == null) {
        break missingId;
      }

      // Reached only after all six child lookups succeed, so no field of the new binding is null.
      return new LayoutOthersBinding((ConstraintLayout) rootView, clOthers, etOtherAmount,
          etOtherDate, etOtherReason, tvAmountLabel, tvOtherReasonLabel, tvSelectDateLabel);
    }
    // id still holds the constant of the lookup that returned null. Its resource name makes the
    // error message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
