/*
 * Turns the activity_forgot_password layout into a typed holder for its employee-code field,
 * submit button and back-to-login text. Either inflate overload inflates the layout and hands the
 * root to bind. bind finds the three children in a fixed order and builds the binding only if all
 * of them exist.
 */
package com.mivovo.mitra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivovo.mitra.R;

/**
 * Holds the views of the activity_forgot_password layout. Every child field is looked up once in
 * bind and is non-null once a binding exists.
 */
public final class ActivityForgotPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etEmpCode;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final TextView tvBackToLogin;

  private ActivityForgotPasswordBinding(@NonNull LinearLayout rootView, @NonNull EditText etEmpCode,
      @NonNull Button btnSubmit, @NonNull TextView tvBackToLogin) {
    this.rootView = rootView;
    this.etEmpCode = etEmpCode;
    this.btnSubmit = btnSubmit;
    this.tvBackToLogin = tvBackToLogin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_forgot_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgotPasswordBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id to id before searching, so when a break leaves the block, id names
    // the first view that was not found. For example, with etEmpCode present but btnSubmit absent,
    // the exception names btnSubmit and tvBackToLogin is never searched.
    missingId: {
      id = R.id.etEmpCode;
      EditText etEmpCode = ViewBindings.findChildViewById(rootView, id);
      if (etEmpCode == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.tvBackToLogin;
      TextView tvBackToLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvBackToLogin == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout. Any other root type throws
      // ClassCastException here, after all three lookups have passed.
      return new ActivityForgotPasswordBinding((LinearLayout) rootView, etEmpCode, btnSubmit,
          tvBackToLogin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
