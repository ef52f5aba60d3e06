/*
 * Collects the views of the activity_mobile_email_update layout: two ConstraintLayout sections,
 * two EditTexts and two update buttons. inflate builds the tree and hands it to bind, which looks
 * up all six children in a fixed order. bind returns a binding only if none is missing, so holders
 * of a binding can use any field without null checks.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivovo.mitra.R;

/**
 * Binding for activity_mobile_email_update: a mobile form and an e-mail form, one shown at a
 * time.
 */
public final class ActivityMobileEmailUpdateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnEmailUpdate;

  @NonNull
  public final Button btnMobileUpdate;

  @NonNull
  public final ConstraintLayout clEmailId;

  @NonNull
  public final ConstraintLayout clMobile;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etMobileNumber;

  private ActivityMobileEmailUpdateBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnEmailUpdate, @NonNull Button btnMobileUpdate,
      @NonNull ConstraintLayout clEmailId, @NonNull ConstraintLayout clMobile,
      @NonNull EditText etEmail, @NonNull EditText etMobileNumber) {
    this.rootView = rootView;
    this.btnEmailUpdate = btnEmailUpdate;
    this.btnMobileUpdate = btnMobileUpdate;
    this.clEmailId = clEmailId;
    this.clMobile = clMobile;
    this.etEmail = etEmail;
    this.etMobileNumber = etMobileNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMobileEmailUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMobileEmailUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root itself. With attachToParent
    // true, the root is then added to parent, which must not be null.
    View root = inflater.inflate(R.layout.activity_mobile_email_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMobileEmailUpdateBinding bind(@NonNull View rootView) {
    int id;
    // The buttons are checked first, then the two ConstraintLayouts, then the two EditTexts. The
    // first absent id in that order is the one reported.
    missingId: {
      id = R.id.btnEmailUpdate;
      Button btnEmailUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnEmailUpdate == null) {
        break missingId;
      }

      id = R.id.btnMobileUpdate;
      Button btnMobileUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnMobileUpdate == null) {
        break missingId;
      }

      id = R.id.clEmailId;
      // The id is searched among all descendants of the root, so a view nested inside clEmailId or
      // clMobile is found the same way as a direct child.
      ConstraintLayout clEmailId = ViewBindings.findChildViewById(rootView, id);
      if (clEmailId == null) {
        break missingId;
      }

      id = R.id.clMobile;
      ConstraintLayout clMobile = ViewBindings.findChildViewById(rootView, id);
      if (clMobile == null) {
        break missingId;
      }

      id = R.id.etEmail;
      EditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.etMobileNumber;
      EditText etMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (etMobileNumber == null) {
        break missingId;
      }

      // The arguments go to the constructor in the same order as its parameters. Each pair of
      // Buttons, ConstraintLayouts and EditTexts shares a type, so mixing them up would compile
      // yet bind the wrong views.
      return new ActivityMobileEmailUpdateBinding((LinearLayout) rootView, btnEmailUpdate,
          btnMobileUpdate, clEmailId, clMobile, etEmail, etMobileNumber);
    }
    // For example, a layout with every view but etMobileNumber ends here with id equal to
    // R.id.etMobileNumber, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
