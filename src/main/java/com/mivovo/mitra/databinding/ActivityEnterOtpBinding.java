/*
 * Inflates activity_enter_otp and binds its six required child views: three inputs, the submit
 * button, and the timer and resend texts. Both inflate overloads end in bind, which checks the ids
 * in field order and throws NullPointerException naming the first one absent. The root is cast to
 * LinearLayout only after every child has been found.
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
 * Holds the views of the activity_enter_otp layout. Every child field is looked up once in bind and
 * is non-null once a binding exists.
 */
public final class ActivityEnterOtpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText tvOtp;

  @NonNull
  public final EditText tvNewPassword;

  @NonNull
  public final EditText tvConfirmPassword;

  @NonNull
  public final Button btnSubmitOtp;

  @NonNull
  public final TextView tvTimer;

  @NonNull
  public final TextView tvResendOtp;

  private ActivityEnterOtpBinding(@NonNull LinearLayout rootView, @NonNull EditText tvOtp,
      @NonNull EditText tvNewPassword, @NonNull EditText tvConfirmPassword,
      @NonNull Button btnSubmitOtp, @NonNull TextView tvTimer, @NonNull TextView tvResendOtp) {
    this.rootView = rootView;
    this.tvOtp = tvOtp;
    this.tvNewPassword = tvNewPassword;
    this.tvConfirmPassword = tvConfirmPassword;
    this.btnSubmitOtp = btnSubmitOtp;
    this.tvTimer = tvTimer;
    this.tvResendOtp = tvResendOtp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEnterOtpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEnterOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the parent's layout params; addView then attaches the
    // view, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_enter_otp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEnterOtpBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup so the code after the block can report it. The return inside
    // the block is the only way to skip the throw.
    missingId: {
      id = R.id.tvOtp;
      EditText tvOtp = ViewBindings.findChildViewById(rootView, id);
      if (tvOtp == null) {
        break missingId;
      }

      id = R.id.tvNewPassword;
      EditText tvNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvNewPassword == null) {
        break missingId;
      }

      id = R.id.tvConfirmPassword;
      EditText tvConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmPassword == null) {
        break missingId;
      }

      id = R.id.btnSubmitOtp;
      Button btnSubmitOtp = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitOtp == null) {
        break missingId;
      }

      id = R.id.tvTimer;
      TextView tvTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvTimer == null) {
        break missingId;
      }

      id = R.id.tvResendOtp;
      TextView tvResendOtp = ViewBindings.findChildViewById(rootView, id);
      if (tvResendOtp == null) {
        break missingId;
      }

      // Reached only when all six lookups have found their views.
      return new ActivityEnterOtpBinding((LinearLayout) rootView, tvOtp, tvNewPassword,
          tvConfirmPassword, btnSubmitOtp, tvTimer, tvResendOtp);
    }
    // Example: a layout without tvTimer stops after four finds and the message carries tvTimer's
    // resource name; tvResendOtp is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
