/*
 * Binds the activity_update_aadhar layout, exposing its root ConstraintLayout and thirteen child
 * views: a submit button, four text inputs, two images, an upload container and five labels.
 * inflate inflates the layout and passes the root to bind, which resolves each child by id in
 * field order and builds an instance only when every one is found. Fields are final and set once
 * in the private constructor, so the binding always refers to the views present when bind ran.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivovo.mitra.R;

public final class ActivityUpdateAadharBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind fills it by casting the view passed in.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText etAadharDob;

  @NonNull
  public final EditText etAadharFatherName;

  @NonNull
  public final EditText etAadharName;

  @NonNull
  public final EditText etAadharNumber;

  @NonNull
  public final ImageView ivBackAadhar;

  @NonNull
  public final ImageView ivFrontAadhar;

  @NonNull
  public final LinearLayout llUpload;

  @NonNull
  public final TextView tvLableAadhar;

  @NonNull
  public final TextView tvLableAadharDob;

  @NonNull
  public final TextView tvLableAadharFatherName;

  @NonNull
  public final TextView tvLableAadharName;

  @NonNull
  public final TextView tvUploadText;

  /**
   * Private, so instances come only from bind after all thirteen lookups succeed.
   */
  private ActivityUpdateAadharBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnSubmit,
      @NonNull EditText etAadharDob, @NonNull EditText etAadharFatherName,
      @NonNull EditText etAadharName, @NonNull EditText etAadharNumber,
      @NonNull ImageView ivBackAadhar, @NonNull ImageView ivFrontAadhar,
      @NonNull LinearLayout llUpload, @NonNull TextView tvLableAadhar,
      @NonNull TextView tvLableAadharDob, @NonNull TextView tvLableAadharFatherName,
      @NonNull TextView tvLableAadharName, @NonNull TextView tvUploadText) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etAadharDob = etAadharDob;
    this.etAadharFatherName = etAadharFatherName;
    this.etAadharName = etAadharName;
    this.etAadharNumber = etAadharNumber;
    this.ivBackAadhar = ivBackAadhar;
    this.ivFrontAadhar = ivFrontAadhar;
    this.llUpload = llUpload;
    this.tvLableAadhar = tvLableAadhar;
    this.tvLableAadharDob = tvLableAadharDob;
    this.tvLableAadharFatherName = tvLableAadharFatherName;
    this.tvLableAadharName = tvLableAadharName;
    this.tvUploadText = tvUploadText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdateAadharBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the root gets no parent layout params until the caller
    // places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdateAadharBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false and the parent is used only for layout params, so the flag below
    // decides attaching.
    View root = inflater.inflate(R.layout.activity_update_aadhar, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent; the view is added before bind runs, so a
      // failing bind leaves it inside parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdateAadharBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // Each step sets id before searching, and a break skips every later lookup and leaves id on
    // the view not found.
    missingId: {
      id = R.id.btnSubmit;
      // The generic lookup result is cast to Button here; a view of another class under this id
      // throws ClassCastException rather than reaching the missing-view message.
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.etAadharDob;
      EditText etAadharDob = ViewBindings.findChildViewById(rootView, id);
      if (etAadharDob == null) {
        break missingId;
      }

      id = R.id.etAadharFatherName;
      EditText etAadharFatherName = ViewBindings.findChildViewById(rootView, id);
      if (etAadharFatherName == null) {
        break missingId;
      }

      id = R.id.etAadharName;
      EditText etAadharName = ViewBindings.findChildViewById(rootView, id);
      if (etAadharName == null) {
        break missingId;
      }

      id = R.id.etAadharNumber;
      EditText etAadharNumber = ViewBindings.findChildViewById(rootView, id);
      if (etAadharNumber == null) {
        break missingId;
      }

      id = R.id.ivBackAadhar;
      ImageView ivBackAadhar = ViewBindings.findChildViewById(rootView, id);
      if (ivBackAadhar == null) {
        break missingId;
      }

      id = R.id.ivFrontAadhar;
      ImageView ivFrontAadhar = ViewBindings.findChildViewById(rootView, id);
      if (ivFrontAadhar == null) {
        break missingId;
      }

      id = R.id.llUpload;
      LinearLayout llUpload = ViewBindings.findChildViewById(rootView, id);
      if (llUpload == null) {
        break missingId;
      }

      id = R.id.tvLableAadhar;
      TextView tvLableAadhar = ViewBindings.findChildViewById(rootView, id);
      if (tvLableAadhar == null) {
        break missingId;
      }

      id = R.id.tvLableAadharDob;
      TextView tvLableAadharDob = ViewBindings.findChildViewById(rootView, id);
      if (tvLableAadharDob == null) {
        break missingId;
      }

      id = R.id.tvLableAadharFatherName;
      TextView tvLableAadharFatherName = ViewBindings.findChildViewById(rootView, id);
      if (tvLableAadharFatherName == null) {
        break missingId;
      }

      id = R.id.tvLableAadharName;
      TextView tvLableAadharName = ViewBindings.findChildViewById(rootView, id);
      if (tvLableAadharName == null) {
        break missingId;
      }

      id = R.id.tvUploadText;
      TextView tvUploadText = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadText == null) {
        break missingId;
      }

      // Reached only when all thirteen children were found; the layout root must be a
      // ConstraintLayout or this cast throws ClassCastException.
      return new ActivityUpdateAadharBinding((ConstraintLayout) rootView, btnSubmit, etAadharDob,
          etAadharFatherName, etAadharName, etAadharNumber, ivBackAadhar, ivFrontAadhar, llUpload,
          tvLableAadhar, tvLableAadharDob, tvLableAadharFatherName, tvLableAadharName, tvUploadText);
    }
    // Reached only through a break; for example, with btnSubmit through etAadharNumber found and
    // ivBackAadhar missing, id still holds R.id.ivBackAadhar and ivFrontAadhar onward are never
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a missing tvUploadText yields "Missing required view with ID:
    // com.mivovo.mitra:id/tvUploadText".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
