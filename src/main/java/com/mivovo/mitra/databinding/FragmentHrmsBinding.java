/*
 * Gives typed access to sixteen views in the fragment_hrms layout under a ConstraintLayout root: a
 * Guideline, a GridView, six label TextViews, six LinearLayouts and two more TextViews. inflate
 * builds the hierarchy and hands it to bind. bind looks up each id in turn and stops at the first
 * one missing, so a returned binding has all sixteen fields set. No listeners or content are set
 * here; callers work through the public fields.
 */
package com.mivovo.mitra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivovo.mitra.R;

public final class FragmentHrmsBinding implements ViewBinding {
@NonNull
private final ConstraintLayout rootView;

/**
 * Guideline extends View, so it is found and null-checked the same way as the other children.
 */
@NonNull
public final Guideline gdDivider;

@NonNull
public final GridView gridFileItems;

@NonNull
public final TextView label;

@NonNull
public final TextView labelAppraisal;

@NonNull
public final TextView labelAsset;

@NonNull
public final TextView labelAttendance;

@NonNull
public final TextView labelExit;

@NonNull
public final TextView labelLeave;

@NonNull
public final LinearLayout llAppraisal;

@NonNull
public final LinearLayout llAsset;

@NonNull
public final LinearLayout llAttendance;

@NonNull
public final LinearLayout llExit;

@NonNull
public final LinearLayout llLeave;

@NonNull
public final LinearLayout llReimbursement;

@NonNull
public final TextView textView4;

@NonNull
public final TextView tvNoData;

/**
 * Parameter order must match the argument list in bind exactly. Many parameters share a type, so
 * swapping two TextViews or two LinearLayouts would still compile but would bind the wrong view to
 * a field.
 */
private FragmentHrmsBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline gdDivider,
                            @NonNull GridView gridFileItems, @NonNull TextView label,
                            @NonNull TextView labelAppraisal, @NonNull TextView labelAsset,
                            @NonNull TextView labelAttendance, @NonNull TextView labelExit,
                            @NonNull TextView labelLeave, @NonNull LinearLayout llAppraisal,
                            @NonNull LinearLayout llAsset, @NonNull LinearLayout llAttendance,
                            @NonNull LinearLayout llExit, @NonNull LinearLayout llLeave,
                            @NonNull LinearLayout llReimbursement, @NonNull TextView textView4,
                            @NonNull TextView tvNoData) {
  this.rootView = rootView;
  this.gdDivider = gdDivider;
  this.gridFileItems = gridFileItems;
  this.label = label;
  this.labelAppraisal = labelAppraisal;
  this.labelAsset = labelAsset;
  this.labelAttendance = labelAttendance;
  this.labelExit = labelExit;
  this.labelLeave = labelLeave;
  this.llAppraisal = llAppraisal;
  this.llAsset = llAsset;
  this.llAttendance = llAttendance;
  this.llExit = llExit;
  this.llLeave = llLeave;
  this.llReimbursement = llReimbursement;
  this.textView4 = textView4;
  this.tvNoData = tvNoData;
}

@Override
@NonNull
public ConstraintLayout getRoot() {
  return rootView;
}

@NonNull
public static FragmentHrmsBinding inflate(@NonNull LayoutInflater inflater) {
  // With no parent, the root's layout_ attributes are ignored, because there is no container to
  // build LayoutParams from.
  return inflate(inflater, null, false);
}

@NonNull
public static FragmentHrmsBinding inflate(@NonNull LayoutInflater inflater,
                                          @Nullable ViewGroup parent, boolean attachToParent) {
  // Passing parent with attachToRoot false gives the root LayoutParams for that container while
  // leaving the adding to the next step.
  View root = inflater.inflate(R.layout.fragment_hrms, parent, false);
  // A true flag requires a non-null parent, because addView is called on it directly.
  if (attachToParent) {
    parent.addView(root);
  }
  // The view is already attached when bind runs, so a missing id throws after parent has gained
  // the child.
  return bind(root);
}

@NonNull
public static FragmentHrmsBinding bind(@NonNull View rootView) {
  // A missing view breaks out with its id for the error message.
  int id;
  // id is overwritten before every lookup. If labelExit were absent, the first six lookups
  // succeed, the block breaks with id equal to R.id.labelExit, and the nine later lookups never
  // run.
  missingId: {
    // This resource id is gd_divider while the field is gdDivider, so search the layout for the
    // id, not the field name.
    id = R.id.gd_divider;
    Guideline gdDivider = ViewBindings.findChildViewById(rootView, id);
    if (gdDivider == null) {
      break missingId;
    }

    id = R.id.gridFileItems;
    // The generic lookup casts on assignment, so a view with this id that is not a GridView fails
    // with ClassCastException rather than the missing-view message.
    GridView gridFileItems = ViewBindings.findChildViewById(rootView, id);
    if (gridFileItems == null) {
      break missingId;
    }

    id = R.id.label;
    TextView label = ViewBindings.findChildViewById(rootView, id);
    if (label == null) {
      break missingId;
    }

    id = R.id.labelAppraisal;
    TextView labelAppraisal = ViewBindings.findChildViewById(rootView, id);
    if (labelAppraisal == null) {
      break missingId;
    }

    id = R.id.labelAsset;
    TextView labelAsset = ViewBindings.findChildViewById(rootView, id);
    if (labelAsset == null) {
      break missingId;
    }

    id = R.id.labelAttendance;
    TextView labelAttendance = ViewBindings.findChildViewById(rootView, id);
    if (labelAttendance == null) {
      break missingId;
    }

    id = R.id.labelExit;
    TextView labelExit = ViewBindings.findChildViewById(rootView, id);
    if (labelExit == null) {
      break missingId;
    }

    id = R.id.labelLeave;
    TextView labelLeave = ViewBindings.findChildViewById(rootView, id);
    if (labelLeave == null) {
      break missingId;
    }

    id = R.id.llAppraisal;
    LinearLayout llAppraisal = ViewBindings.findChildViewById(rootView, id);
    if (llAppraisal == null) {
      break missingId;
    }

    id = R.id.llAsset;
    LinearLayout llAsset = ViewBindings.findChildViewById(rootView, id);
    if (llAsset == null) {
      break missingId;
    }

    id = R.id.llAttendance;
    LinearLayout llAttendance = ViewBindings.findChildViewById(rootView, id);
    if (llAttendance == null) {
      break missingId;
    }

    id = R.id.llExit;
    LinearLayout llExit = ViewBindings.findChildViewById(rootView, id);
    if (llExit == null) {
      break missingId;
    }

    id = R.id.llLeave;
    LinearLayout llLeave = ViewBindings.findChildViewById(rootView, id);
    if (llLeave == null) {
      break missingId;
    }

    id = R.id.llReimbursement;
    LinearLayout llReimbursement = ViewBindings.findChildViewById(rootView, id);
    if (llReimbursement == null) {
      break missingId;
    }

    id = R.id.textView4;
    TextView textView4 = ViewBindings.findChildViewById(rootView, id);
    if (textView4 == null) {
      break missingId;
    }

    id = R.id.tvNoData;
    TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
    if (tvNoData == null) {
      break missingId;
    }

    // The cast requires the layout's top element to be a ConstraintLayout; any other type throws
    // ClassCastException here.
    return new FragmentHrmsBinding((ConstraintLayout) rootView, gdDivider, gridFileItems, label,
        labelAppraisal, labelAsset, labelAttendance, labelExit, labelLeave, llAppraisal, llAsset,
        llAttendance, llExit, llLeave, llReimbursement, textView4, tvNoData);
  }
  // getResourceName turns the failing numeric id into its package:type/entry name for the message.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
