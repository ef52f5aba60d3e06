/*
 * Holds typed references to the views of the layout_mobile layout, so callers can read and fill
 * its fields without repeated findViewById calls. Either inflate overload builds the view tree and
 * hands it to bind, which looks up each required child by ID and passes the results to the private
 * constructor. bind can also be called directly on a tree that was inflated elsewhere. The root
 * must be a ConstraintLayout, and every field is set once and not changed afterwards.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivovo.mitra.R;

public final class LayoutMobileBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot. It is the same object as clMobile, because bind
   * casts the root view and passes it in twice.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Public handle on the root layout. Unlike the other views it is not looked up by ID, so no
   * missing-ID error can ever name it.
   */
  @NonNull
  public final ConstraintLayout clMobile;

  /**
   * Input fields, each found by the R.id constant of the same name. Renaming an ID in the layout
   * makes bind fail until the matching lookup here uses the new name too.
   */
  @NonNull
  public final EditText etMMobile;

  @NonNull
  public final EditText etMobileAmountClaim;

  @NonNull
  public final EditText etMobileAmountDeduction;

  @NonNull
  public final EditText etMobileDateFrom;

  @NonNull
  public final EditText etMobileDateTo;

  @NonNull
  public final EditText etMobileInvoiceAmount;

  @NonNull
  public final EditText etMobileLateFees;

  /**
   * ConstraintLayout positioning helper. It is still a required child, so removing it from the
   * layout makes bind throw.
   */
  @NonNull
  public final Guideline guideline3;

  /**
   * Label views, each a required child exactly like the input fields.
   */
  @NonNull
  public final TextView tvMMobileLabel;

  @NonNull
  public final TextView tvMobileAmountClaimLabel;

  @NonNull
  public final TextView tvMobileAmountDeduction;

  @NonNull
  public final TextView tvMobileDateFromLabel;

  @NonNull
  public final TextView tvMobileDateToLabel;

  @NonNull
  public final TextView tvMobileInvoiceAmtLabel;

  @NonNull
  public final TextView tvMobileLateFeesLabel;

  /**
   * Only bind calls this constructor, and only after every lookup has succeeded, so none of the
   * arguments is null here.
   */
  private LayoutMobileBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clMobile, @NonNull EditText etMMobile,
      @NonNull EditText etMobileAmountClaim, @NonNull EditText etMobileAmountDeduction,
      @NonNull EditText etMobileDateFrom, @NonNull EditText etMobileDateTo,
      @NonNull EditText etMobileInvoiceAmount, @NonNull EditText etMobileLateFees,
      @NonNull Guideline guideline3, @NonNull TextView tvMMobileLabel,
      @NonNull TextView tvMobileAmountClaimLabel, @NonNull TextView tvMobileAmountDeduction,
      @NonNull TextView tvMobileDateFromLabel, @NonNull TextView tvMobileDateToLabel,
      @NonNull TextView tvMobileInvoiceAmtLabel, @NonNull TextView tvMobileLateFeesLabel) {
    this.rootView = rootView;
    this.clMobile = clMobile;
    this.etMMobile = etMMobile;
    this.etMobileAmountClaim = etMobileAmountClaim;
    this.etMobileAmountDeduction = etMobileAmountDeduction;
    this.etMobileDateFrom = etMobileDateFrom;
    this.etMobileDateTo = etMobileDateTo;
    this.etMobileInvoiceAmount = etMobileInvoiceAmount;
    this.etMobileLateFees = etMobileLateFees;
    this.guideline3 = guideline3;
    this.tvMMobileLabel = tvMMobileLabel;
    this.tvMobileAmountClaimLabel = tvMobileAmountClaimLabel;
    this.tvMobileAmountDeduction = tvMobileAmountDeduction;
    this.tvMobileDateFromLabel = tvMobileDateFromLabel;
    this.tvMobileDateToLabel = tvMobileDateToLabel;
    this.tvMobileInvoiceAmtLabel = tvMobileInvoiceAmtLabel;
    this.tvMobileLateFeesLabel = tvMobileLateFeesLabel;
  }

  /**
   * Returns the root typed as ConstraintLayout rather than plain View, so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMobileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMobileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attach false lets the inflater build layout parameters suited
    // to that parent without adding the view. The add is done separately below, so bind always
    // receives the inflated root rather than the parent that inflate would return when attaching.
    View root = inflater.inflate(R.layout.layout_mobile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMobileBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // The cast throws ClassCastException if the root is not a ConstraintLayout, before any child
      // lookup runs.
      ConstraintLayout clMobile = (ConstraintLayout) rootView;

      // id is reassigned before every lookup, so when a lookup returns null it still holds the ID
      // that failed. The break then jumps straight past the block to the error code.
      id = R.id.etMMobile;
      EditText etMMobile = ViewBindings.findChildViewById(rootView, id);
      if (etMMobile == null) {
        break missingId;
      }

      id = R.id.etMobileAmountClaim;
      EditText etMobileAmountClaim = ViewBindings.findChildViewById(rootView, id);
      if (etMobileAmountClaim == null) {
        break missingId;
      }

      id = R.id.etMobileAmountDeduction;
      EditText etMobileAmountDeduction = ViewBindings.findChildViewById(rootView, id);
      if (etMobileAmountDeduction == null) {
        break missingId;
      }

      id = R.id.etMobileDateFrom;
      EditText etMobileDateFrom = ViewBindings.findChildViewById(rootView, id);
      if (etMobileDateFrom == null) {
        break missingId;
      }

      id = R.id.etMobileDateTo;
      EditText etMobileDateTo = ViewBindings.findChildViewById(rootView, id);
      if (etMobileDateTo == null) {
        break missingId;
      }

      id = R.id.etMobileInvoiceAmount;
      EditText etMobileInvoiceAmount = ViewBindings.findChildViewById(rootView, id);
      if (etMobileInvoiceAmount == null) {
        break missingId;
      }

      id = R.id.etMobileLateFees;
      EditText etMobileLateFees = ViewBindings.findChildViewById(rootView, id);
      if (etMobileLateFees == null) {
        break missingId;
      }

      // The guideline is checked like any other child, in the same order as the fields are
      // declared.
      id = R.id.guideline3;
      Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.tvMMobileLabel;
      TextView tvMMobileLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvMMobileLabel == null) {
        break missingId;
      }

      id = R.id.tvMobileAmountClaimLabel;
      TextView tvMobileAmountClaimLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvMobileAmountClaimLabel == null) {
        break missingId;
      }

      id = R.id.tvMobileAmountDeduction;
      TextView tvMobileAmountDeduction = ViewBindings.findChildViewById(rootView, id);
      if (tvMobileAmountDeduction == null) {
        break missingId;
      }

      id = R.id.tvMobileDateFromLabel;
      TextView tvMobileDateFromLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvMobileDateFromLabel == null) {
        break missingId;
      }

      id = R.id.tvMobileDateToLabel;
      TextView tvMobileDateToLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvMobileDateToLabel == null) {
        break missingId;
      }

      id = R.id.tvMobileInvoiceAmtLabel;
      TextView tvMobileInvoiceAmtLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvMobileInvoiceAmtLabel == null) {
        break missingId;
      }

      id = R.id.tvMobileLateFeesLabel;
      TextView tvMobileLateFeesLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvMobileLateFeesLabel == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned views. The root is cast again here and
      // passed as both rootView and clMobile.
      return new LayoutMobileBinding((ConstraintLayout) rootView, clMobile, etMMobile,
          etMobileAmountClaim, etMobileAmountDeduction, etMobileDateFrom, etMobileDateTo,
          etMobileInvoiceAmount, etMobileLateFees, guideline3, tvMMobileLabel,
          tvMobileAmountClaimLabel, tvMobileAmountDeduction, tvMobileDateFromLabel,
          tvMobileDateToLabel, tvMobileInvoiceAmtLabel, tvMobileLateFeesLabel);
    }
    // getResourceName turns the failing integer ID into its readable resource name. For example,
    // if etMobileDateTo is absent, the four earlier lookups succeed and the message names
    // etMobileDateTo instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning a partly filled binding means any binding that is returned has
    // every field non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
