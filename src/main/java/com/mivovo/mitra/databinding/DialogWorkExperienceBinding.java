/*
 * Binds the dialog_work_experience layout, which holds two spinners and three text views, to typed
 * fields on one object. Layout creation goes through inflate, which then delegates to bind; bind
 * can also be called alone on a root that was inflated elsewhere. Every field is resolved during
 * bind, so later code reads the fields and never searches the tree. A missing view stops
 * construction with an exception that carries that view's resource name.
 */
package com.mivovo.mitra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivovo.mitra.R;

public final class DialogWorkExperienceBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind casts it to ConstraintLayout, so other root types are rejected.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Spinner spMonths;

  @NonNull
  public final Spinner spYears;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final TextView tvBusiness;

  /**
   * Only bind calls this, so no instance exists with a field that failed its lookup.
   */
  private DialogWorkExperienceBinding(@NonNull ConstraintLayout rootView, @NonNull Spinner spMonths,
      @NonNull Spinner spYears, @NonNull TextView textView7, @NonNull TextView textView9,
      @NonNull TextView tvBusiness) {
    this.rootView = rootView;
    this.spMonths = spMonths;
    this.spYears = spYears;
    this.textView7 = textView7;
    this.textView9 = textView9;
    this.tvBusiness = tvBusiness;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWorkExperienceBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for building a standalone view tree that has no parent and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWorkExperienceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is false here, so the inflater returns the dialog's root; this keeps bind
    // working on the layout root, with addView below doing any attaching.
    View root = inflater.inflate(R.layout.dialog_work_experience, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWorkExperienceBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labelled block skips the return. Because id is written just before each
    // search, it then names the first view in this order that was absent.
    missingId: {
      id = R.id.spMonths;
      Spinner spMonths = ViewBindings.findChildViewById(rootView, id);
      if (spMonths == null) {
        break missingId;
      }

      id = R.id.spYears;
      Spinner spYears = ViewBindings.findChildViewById(rootView, id);
      if (spYears == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      id = R.id.tvBusiness;
      TextView tvBusiness = ViewBindings.findChildViewById(rootView, id);
      if (tvBusiness == null) {
        break missingId;
      }

      // Runs only when all five lookups succeeded; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new DialogWorkExperienceBinding((ConstraintLayout) rootView, spMonths, spYears,
          textView7, textView9, tvBusiness);
    }
    // getResourceName turns the int id into a readable name. For instance, if spYears is absent,
    // the search for spMonths has already passed and the message names spYears.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
