/*
 * Binds the activity_refer_afriend layout: an app bar with its toolbar, an included refer form
 * wrapped in its own binding, and a LinearLayout for history. The inflate methods create the tree
 * and pass it to bind. bind looks up four ids in order, then either builds the object or throws on
 * the first missing one.
 */
package com.mivovo.mitra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivovo.mitra.R;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivityReferAfriendBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  /**
   * Holds a nested binding rather than a raw view, so the included form's own fields are reached
   * through it.
   */
  @NonNull
  public final LayoutReferFormBinding referFriednLayout;

  /**
   * Filled from R.id.refer_history, whose spelling differs from the field name.
   */
  @NonNull
  public final LinearLayout referHistory;

  @NonNull
  public final Toolbar toolbar;

  private ActivityReferAfriendBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull LayoutReferFormBinding referFriednLayout,
      @NonNull LinearLayout referHistory, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.referFriednLayout = referFriednLayout;
    this.referHistory = referHistory;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReferAfriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReferAfriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies LayoutParams; a true attachToParent requires a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.activity_refer_afriend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReferAfriendBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.referFriednLayout;
      View referFriednLayout = ViewBindings.findChildViewById(rootView, id);
      if (referFriednLayout == null) {
        break missingId;
      }
      // The included view is handed to LayoutReferFormBinding.bind before the remaining ids are
      // checked. If refer_history or toolbar is then missing, this nested binding is built and
      // discarded.
      LayoutReferFormBinding binding_referFriednLayout = LayoutReferFormBinding.bind(referFriednLayout);

      id = R.id.refer_history;
      LinearLayout referHistory = ViewBindings.findChildViewById(rootView, id);
      if (referHistory == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout, or this cast throws.
      return new ActivityReferAfriendBinding((RelativeLayout) rootView, appbar,
          binding_referFriednLayout, referHistory, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
