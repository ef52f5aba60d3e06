/*
 * Inflates activity_download_appointment and binds its CardView and its CoordinatorLayout root.
 * bind looks up only cardAppointment and throws NullPointerException with that id's resource name
 * when it is absent. The root is cast, not looked up.
 */
package com.mivovo.mitra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivovo.mitra.R;

/**
 * Binding for activity_download_appointment. The cl field is the root itself, the parent the
 * Snackbar attaches to.
 */
public final class ActivityDownloadAppointmentBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CardView cardAppointment;

  @NonNull
  public final CoordinatorLayout cl;

  private ActivityDownloadAppointmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CardView cardAppointment, @NonNull CoordinatorLayout cl) {
    this.rootView = rootView;
    this.cardAppointment = cardAppointment;
    this.cl = cl;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDownloadAppointmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDownloadAppointmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the parent's layout params; addView then attaches the view
    // when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_download_appointment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDownloadAppointmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cardAppointment;
      CardView cardAppointment = ViewBindings.findChildViewById(rootView, id);
      if (cardAppointment == null) {
        break missingId;
      }

      // A root that is not a CoordinatorLayout fails here with ClassCastException, not with the
      // missing-id error.
      CoordinatorLayout cl = (CoordinatorLayout) rootView;

      return new ActivityDownloadAppointmentBinding((CoordinatorLayout) rootView, cardAppointment,
          cl);
    }
    // Only one lookup sets id, so this message always names cardAppointment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
