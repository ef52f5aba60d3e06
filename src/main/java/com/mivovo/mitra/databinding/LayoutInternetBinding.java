/*
 * Binds the layout_internet form to typed fields: six EditText inputs, six TextView labels and a
 * Guideline, all inside a ConstraintLayout root. inflate builds the tree and hands its root to
 * bind. bind takes the root as clInternet, then resolves the thirteen child ids in field order. It
 * returns the binding once all thirteen are found, and otherwise throws a NullPointerException
 * naming the first missing id.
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

public final class LayoutInternetBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same view object as clInternet.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not looked up by id: bind casts the root itself into this field, so clInternet and rootView
   * are two handles on one view.
   */
  @NonNull
  public final ConstraintLayout clInternet;

  @NonNull
  public final EditText etInternetAmountClaim;

  @NonNull
  public final EditText etInternetDateFrom;

  @NonNull
  public final EditText etInternetDateTo;

  @NonNull
  public final EditText etInternetInvoiceAmount;

  @NonNull
  public final EditText etInternetLateFees;

  @NonNull
  public final EditText etInternetMobile;

  /**
   * Required like every other child. If the layout drops the guideline2 id, bind throws even
   * though no code here reads the Guideline.
   */
  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final TextView tvAmountClaimLabel;

  @NonNull
  public final TextView tvDateFromLabel;

  @NonNull
  public final TextView tvDateToLabel;

  @NonNull
  public final TextView tvInvoiceAmtLabel;

  @NonNull
  public final TextView tvLateFeesLabel;

  @NonNull
  public final TextView tvMobileLabel;

  /**
   * Private, and reached only from bind. The root is passed twice, as rootView and as clInternet.
   */
  private LayoutInternetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clInternet, @NonNull EditText etInternetAmountClaim,
      @NonNull EditText etInternetDateFrom, @NonNull EditText etInternetDateTo,
      @NonNull EditText etInternetInvoiceAmount, @NonNull EditText etInternetLateFees,
      @NonNull EditText etInternetMobile, @NonNull Guideline guideline2,
      @NonNull TextView tvAmountClaimLabel, @NonNull TextView tvDateFromLabel,
      @NonNull TextView tvDateToLabel, @NonNull TextView tvInvoiceAmtLabel,
      @NonNull TextView tvLateFeesLabel, @NonNull TextView tvMobileLabel) {
    this.rootView = rootView;
    this.clInternet = clInternet;
    this.etInternetAmountClaim = etInternetAmountClaim;
    this.etInternetDateFrom = etInternetDateFrom;
    this.etInternetDateTo = etInternetDateTo;
    this.etInternetInvoiceAmount = etInternetInvoiceAmount;
    this.etInternetLateFees = etInternetLateFees;
    this.etInternetMobile = etInternetMobile;
    this.guideline2 = guideline2;
    this.tvAmountClaimLabel = tvAmountClaimLabel;
    this.tvDateFromLabel = tvDateFromLabel;
    this.tvDateToLabel = tvDateToLabel;
    this.tvInvoiceAmtLabel = tvInvoiceAmtLabel;
    this.tvLateFeesLabel = tvLateFeesLabel;
    this.tvMobileLabel = tvMobileLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInternetBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false), so the returned root has no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInternetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout root itself, which is the view bind
    // expects; parent only provides layout params. Attaching happens afterwards through addView,
    // so attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.layout_internet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInternetBinding bind(@NonNull View rootView) {
    // Each lookup records its id and leaves the block at the first missing view.
    int id;
    missingId: {
      // The root is cast before any lookup. A root that is not a ConstraintLayout throws
      // ClassCastException here, before any child id is checked.
      ConstraintLayout clInternet = (ConstraintLayout) rootView;

      // Lookups follow the field order: six EditTexts, the Guideline, then six labels. If
      // etInternetDateTo and tvMobileLabel are both absent, only etInternetDateTo is reported,
      // because it is checked third and the first failure ends the block.
      id = R.id.etInternetAmountClaim;
      EditText etInternetAmountClaim = ViewBindings.findChildViewById(rootView, id);
      if (etInternetAmountClaim == null) {
        break missingId;
      }

      id = R.id.etInternetDateFrom;
      EditText etInternetDateFrom = ViewBindings.findChildViewById(rootView, id);
      if (etInternetDateFrom == null) {
        break missingId;
      }

      id = R.id.etInternetDateTo;
      EditText etInternetDateTo = ViewBindings.findChildViewById(rootView, id);
      if (etInternetDateTo == null) {
        break missingId;
      }

      id = R.id.etInternetInvoiceAmount;
      EditText etInternetInvoiceAmount = ViewBindings.findChildViewById(rootView, id);
      if (etInternetInvoiceAmount == null) {
        break missingId;
      }

      id = R.id.etInternetLateFees;
      EditText etInternetLateFees = ViewBindings.findChildViewById(rootView, id);
      if (etInternetLateFees == null) {
        break missingId;
      }

      id = R.id.etInternetMobile;
      EditText etInternetMobile = ViewBindings.findChildViewById(rootView, id);
      if (etInternetMobile == null) {
        break missingId;
      }

      // Typed as a ConstraintLayout Guideline, so a view of another class under this id fails with
      // ClassCastException rather than the missing-view error.
      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.tvAmountClaimLabel;
      TextView tvAmountClaimLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountClaimLabel == null) {
        break missingId;
      }

      id = R.id.tvDateFromLabel;
      TextView tvDateFromLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDateFromLabel == null) {
        break missingId;
      }

      id = R.id.tvDateToLabel;
      TextView tvDateToLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDateToLabel == null) {
        break missingId;
      }

      id = R.id.tvInvoiceAmtLabel;
      TextView tvInvoiceAmtLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoiceAmtLabel == null) {
        break missingId;
      }

      id = R.id.tvLateFeesLabel;
      TextView tvLateFeesLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLateFeesLabel == null) {
        break missingId;
      }

      id = R.id.tvMobileLabel;
      TextView tvMobileLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvMobileLabel == null) {
        break missingId;
      }

      // All thirteen lookups have passed by this point. This cast repeats the one already done for
      // clInternet, so it cannot fail here.
      return new LayoutInternetBinding((ConstraintLayout) rootView, clInternet,
          etInternetAmountClaim, etInternetDateFrom, etInternetDateTo, etInternetInvoiceAmount,
          etInternetLateFees, etInternetMobile, guideline2, tvAmountClaimLabel, tvDateFromLabel,
          tvDateToLabel, tvInvoiceAmtLabel, tvLateFeesLabel, tvMobileLabel);
    }
    // id is the last id assigned before the break, which is the id that was not found.
    // getResourceName expands it to its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
