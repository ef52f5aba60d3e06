/*
 * Inflates activity_change_password and binds its four required child views to final fields. Both
 * inflate methods end in bind, which looks up each id in turn and builds the binding only when all
 * are found. Otherwise bind throws NullPointerException naming the first missing id. The root must
 * be a LinearLayout, because bind casts it.
 */
package com.mivovo.mitra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivovo.mitra.R;

/**
 * Holds the views of the activity_change_password layout. Every child field is looked up once in
 * bind and is non-null once a binding exists.
 */
public final class ActivityChangePasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText tvCurrentPwd;

  @NonNull
  public final EditText tvNewPwd;

  @NonNull
  public final EditText tvConfirmPwd;

  @NonNull
  public final Button btnSubmit;

  private ActivityChangePasswordBinding(@NonNull LinearLayout rootView,
      @NonNull EditText tvCurrentPwd, @NonNull EditText tvNewPwd, @NonNull EditText tvConfirmPwd,
      @NonNull Button btnSubmit) {
    this.rootView = rootView;
    this.tvCurrentPwd = tvCurrentPwd;
    this.tvNewPwd = tvNewPwd;
    this.tvConfirmPwd = tvConfirmPwd;
    this.btnSubmit = btnSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false still gives the view the parent's layout params; addView then
    // attaches it by hand, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_change_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangePasswordBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores id before its lookup, so a break leaves id naming exactly the view that was
    // not found.
    missingId: {
      id = R.id.tvCurrentPwd;
      EditText tvCurrentPwd = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentPwd == null) {
        break missingId;
      }

      id = R.id.tvNewPwd;
      EditText tvNewPwd = ViewBindings.findChildViewById(rootView, id);
      if (tvNewPwd == null) {
        break missingId;
      }

      id = R.id.tvConfirmPwd;
      EditText tvConfirmPwd = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmPwd == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      return new ActivityChangePasswordBinding((LinearLayout) rootView, tvCurrentPwd, tvNewPwd,
          tvConfirmPwd, btnSubmit);
    }
    // Example: when tvNewPwd is absent, id still holds R.id.tvNewPwd and its full resource name
    // ends the message. tvConfirmPwd and btnSubmit are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
