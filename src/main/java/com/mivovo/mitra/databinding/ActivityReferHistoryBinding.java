/*
 * Binds the activity_refer_history layout: an app bar, a toolbar, a RecyclerView and a TextView,
 * held together with the ConstraintLayout root. bind finds the four ids in order and throws a
 * NullPointerException naming the first absent one. The inflate methods build the tree and then
 * call bind.
 */
package com.mivovo.mitra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivovo.mitra.R;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivityReferHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  /**
   * The RecyclerView itself. No adapter or layout manager is set in this class, so the holder of
   * the binding supplies both.
   */
  @NonNull
  public final RecyclerView rvHistory;

  /**
   * Looked up as R.id.toolbar1, not R.id.toolbar as in the refer-a-friend binding.
   */
  @NonNull
  public final Toolbar toolbar1;

  /**
   * Sits beside rvHistory; nothing here toggles which of the two is visible.
   */
  @NonNull
  public final TextView tvNoData;

  private ActivityReferHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull RecyclerView rvHistory, @NonNull Toolbar toolbar1,
      @NonNull TextView tvNoData) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.rvHistory = rvHistory;
    this.toolbar1 = toolbar1;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReferHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReferHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent with a null parent fails at addView; otherwise parent only shapes
    // LayoutParams.
    View root = inflater.inflate(R.layout.activity_refer_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReferHistoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.rvHistory;
      RecyclerView rvHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvHistory == null) {
        break missingId;
      }

      id = R.id.toolbar1;
      Toolbar toolbar1 = ViewBindings.findChildViewById(rootView, id);
      if (toolbar1 == null) {
        break missingId;
      }

      // Final lookup. If this view is missing, id keeps this value, so the message names tvNoData.
      id = R.id.tvNoData;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws even when all four views exist.
      return new ActivityReferHistoryBinding((ConstraintLayout) rootView, appbar, rvHistory,
          toolbar1, tvNoData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
