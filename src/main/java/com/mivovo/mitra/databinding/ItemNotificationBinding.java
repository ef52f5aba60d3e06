/*
 * Binds the views of the item_notification layout to typed fields: a card, a ConstraintLayout, a
 * CircleImageView and two text views under a RelativeLayout root. inflate creates the tree and
 * forwards its root to bind. bind finds each child by id in a fixed order and either returns a
 * filled binding or throws for the first id that is absent.
 */
package com.mivovo.mitra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivovo.mitra.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemNotificationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ConstraintLayout cl;

  /**
   * The lookup result is assigned to this CircleImageView type. A view of an unrelated class under
   * id sdv therefore fails in bind with ClassCastException, not with the missing-view error.
   */
  @NonNull
  public final CircleImageView sdv;

  @NonNull
  public final TextView tvNotification;

  @NonNull
  public final TextView tvNotificationTime;

  private ItemNotificationBinding(@NonNull RelativeLayout rootView, @NonNull CardView cardView,
      @NonNull ConstraintLayout cl, @NonNull CircleImageView sdv,
      @NonNull TextView tvNotification, @NonNull TextView tvNotificationTime) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.cl = cl;
    this.sdv = sdv;
    this.tvNotification = tvNotification;
    this.tvNotificationTime = tvNotificationTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root comes back with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the inflated root instead of parent. Any attaching
    // is done by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotificationBinding bind(@NonNull View rootView) {
    // Each lookup records its id and leaves the block at the first missing view.
    int id;
    // Lookups run in the order cardView, cl, sdv, tvNotification, tvNotificationTime. If both cl
    // and sdv are absent, only cl is reported.
    missingId: {
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.cl;
      ConstraintLayout cl = ViewBindings.findChildViewById(rootView, id);
      if (cl == null) {
        break missingId;
      }

      id = R.id.sdv;
      CircleImageView sdv = ViewBindings.findChildViewById(rootView, id);
      if (sdv == null) {
        break missingId;
      }

      id = R.id.tvNotification;
      TextView tvNotification = ViewBindings.findChildViewById(rootView, id);
      if (tvNotification == null) {
        break missingId;
      }

      id = R.id.tvNotificationTime;
      TextView tvNotificationTime = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationTime == null) {
        break missingId;
      }

      // The RelativeLayout cast needs the layout's root to be that class; otherwise this line
      // throws ClassCastException.
      return new ItemNotificationBinding((RelativeLayout) rootView, cardView, cl, sdv,
          tvNotification, tvNotificationTime);
    }
    // The message carries the full resource name of the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
