/*
 * Binds the layout_spinner_item layout, whose only required child is the tvQuery text view under a
 * ConstraintLayout root. inflate creates the view and calls bind, which resolves tvQuery and fails
 * with its resource name if it is absent.
 */
package com.mivovo.mitra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivovo.mitra.R;

public final class LayoutSpinnerItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The only child this binding exposes. bind returns no binding unless this view exists.
   */
  @NonNull
  public final TextView tvQuery;

  private LayoutSpinnerItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvQuery) {
    this.rootView = rootView;
    this.tvQuery = tvQuery;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSpinnerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSpinnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only. addView attaches separately, so bind gets the
    // item root itself.
    View root = inflater.inflate(R.layout.layout_spinner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSpinnerItemBinding bind(@NonNull View rootView) {
    // A missing child is reported by its ID.
    int id;
    missingId: {
      id = R.id.tvQuery;
      TextView tvQuery = ViewBindings.findChildViewById(rootView, id);
      if (tvQuery == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after tvQuery is found, so a root of the wrong
      // type surfaces as ClassCastException here.
      return new LayoutSpinnerItemBinding((ConstraintLayout) rootView, tvQuery);
    }
    // id can only hold R.id.tvQuery here, since that is the single lookup, so the message always
    // names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
