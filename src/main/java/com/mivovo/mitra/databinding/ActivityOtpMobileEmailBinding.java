/*
 * Wraps the OTP screen built from activity_otp_mobile_email in a typed holder with eight child
 * views plus the LinearLayout root. The inflate overloads build the view tree and delegate to
 * bind, which resolves each child by id once. bind either returns a complete binding or throws,
 * naming the first absent view, so no field is ever null.
 */
package com.mivovo.mitra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivovo.mitra.R;

/**
 * Binding for activity_otp_mobile_email: four one-digit boxes, the target, the message, the
 * timer and the resend link.
 */
public final class ActivityOtpMobileEmailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editTextFour;

  @NonNull
  public final EditText editTextOne;

  @NonNull
  public final EditText editTextThree;

  @NonNull
  public final EditText editTextTwo;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvEmailOtpMsg;

  @NonNull
  public final TextView tvResendOtp;

  @NonNull
  public final TextView tvTimer;

  private ActivityOtpMobileEmailBinding(@NonNull LinearLayout rootView,
      @NonNull EditText editTextFour, @NonNull EditText editTextOne,
      @NonNull EditText editTextThree, @NonNull EditText editTextTwo, @NonNull TextView tvEmail,
      @NonNull TextView tvEmailOtpMsg, @NonNull TextView tvResendOtp, @NonNull TextView tvTimer) {
    this.rootView = rootView;
    this.editTextFour = editTextFour;
    this.editTextOne = editTextOne;
    this.editTextThree = editTextThree;
    this.editTextTwo = editTextTwo;
    this.tvEmail = tvEmail;
    this.tvEmailOtpMsg = tvEmailOtpMsg;
    this.tvResendOtp = tvResendOtp;
    this.tvTimer = tvTimer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOtpMobileEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOtpMobileEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout parameters from it. Attaching happens
    // below, and only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_otp_mobile_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOtpMobileEmailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The four boxes are looked up in the fields' declared order, Four, One, Three, Two, not in
      // the numeric order of their names. If editTextOne and editTextTwo are both missing, the
      // error names editTextOne.
      id = R.id.editTextFour;
      EditText editTextFour = ViewBindings.findChildViewById(rootView, id);
      if (editTextFour == null) {
        break missingId;
      }

      id = R.id.editTextOne;
      EditText editTextOne = ViewBindings.findChildViewById(rootView, id);
      if (editTextOne == null) {
        break missingId;
      }

      id = R.id.editTextThree;
      EditText editTextThree = ViewBindings.findChildViewById(rootView, id);
      if (editTextThree == null) {
        break missingId;
      }

      id = R.id.editTextTwo;
      EditText editTextTwo = ViewBindings.findChildViewById(rootView, id);
      if (editTextTwo == null) {
        break missingId;
      }

      // The four text views follow the boxes: tvEmail, tvEmailOtpMsg, tvResendOtp and tvTimer,
      // each checked for null before the next is searched.
      id = R.id.tvEmail;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tvEmailOtpMsg;
      TextView tvEmailOtpMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailOtpMsg == null) {
        break missingId;
      }

      id = R.id.tvResendOtp;
      TextView tvResendOtp = ViewBindings.findChildViewById(rootView, id);
      if (tvResendOtp == null) {
        break missingId;
      }

      id = R.id.tvTimer;
      TextView tvTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvTimer == null) {
        break missingId;
      }

      // Constructor arguments must follow the parameter order exactly. All four EditTexts share a
      // type, as do all four TextViews, so a swap would compile yet bind the wrong views.
      return new ActivityOtpMobileEmailBinding((LinearLayout) rootView, editTextFour, editTextOne,
          editTextThree, editTextTwo, tvEmail, tvEmailOtpMsg, tvResendOtp, tvTimer);
    }
    // Reached only by a break. A layout missing only tvTimer arrives here with id set to
    // R.id.tvTimer, after the other seven lookups succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
