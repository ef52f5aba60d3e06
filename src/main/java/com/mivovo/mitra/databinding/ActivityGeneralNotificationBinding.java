/*
 * Exposes the views of the activity_general_notification screen, a circular image, a toolbar and
 * three text views, through one typed object. Inflation and binding are split: inflate builds the
 * tree and optionally attaches it, and bind walks it once. bind stops at the first absent id and
 * throws rather than returning a partial binding.
 */
package com.mivovo.mitra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivovo.mitra.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Bindings for R.layout.activity_general_notification. A binding is built only when all five
 * views are present, so no field is ever null.
 */
public final class ActivityGeneralNotificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView sdv;

  @NonNull
  public final Toolbar toolbar1;

  @NonNull
  public final TextView tvNotification;

  @NonNull
  public final TextView tvNotificationMessage;

  @NonNull
  public final TextView tvNotificationTime;

  private ActivityGeneralNotificationBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView sdv, @NonNull Toolbar toolbar1, @NonNull TextView tvNotification,
      @NonNull TextView tvNotificationMessage, @NonNull TextView tvNotificationTime) {
    this.rootView = rootView;
    this.sdv = sdv;
    this.toolbar1 = toolbar1;
    this.tvNotification = tvNotification;
    this.tvNotificationMessage = tvNotificationMessage;
    this.tvNotificationTime = tvNotificationTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGeneralNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGeneralNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than the parent,
    // which bind needs. Only then is the root added by hand, when asked.
    View root = inflater.inflate(R.layout.activity_general_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGeneralNotificationBinding bind(@NonNull View rootView) {
    int id;
    // The five lookups run in field order: sdv, toolbar1, tvNotification, tvNotificationMessage,
    // tvNotificationTime. That order decides which id is reported when more than one view is
    // missing.
    missingId: {
      id = R.id.sdv;
      CircleImageView sdv = ViewBindings.findChildViewById(rootView, id);
      if (sdv == null) {
        break missingId;
      }

      id = R.id.toolbar1;
      // Typed as the AppCompat Toolbar, so the view under this id must be that widget for the
      // assignment from the generic lookup to hold.
      Toolbar toolbar1 = ViewBindings.findChildViewById(rootView, id);
      if (toolbar1 == null) {
        break missingId;
      }

      id = R.id.tvNotification;
      TextView tvNotification = ViewBindings.findChildViewById(rootView, id);
      if (tvNotification == null) {
        break missingId;
      }

      id = R.id.tvNotificationMessage;
      TextView tvNotificationMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationMessage == null) {
        break missingId;
      }

      id = R.id.tvNotificationTime;
      TextView tvNotificationTime = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationTime == null) {
        break missingId;
      }

      return new ActivityGeneralNotificationBinding((LinearLayout) rootView, sdv, toolbar1,
          tvNotification, tvNotificationMessage, tvNotificationTime);
    }
    // Reached only through a break, with id still set to the missing view. getResourceName turns
    // that id into the readable resource name placed in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
