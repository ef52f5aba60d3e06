/*
 * Binds the label and value text views of one earnings row, from R.layout.earning_each_row, whose
 * root is a LinearLayout. inflate builds the tree and passes it to bind. bind looks up both
 * children by id and throws a NullPointerException naming the first one not found.
 */
package com.mivovo.mitra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivovo.mitra.R;

public final class EarningEachRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView earningLabel;

  @NonNull
  public final TextView earningValue;

  /**
   * Private, so instances come only from bind with both views present.
   */
  private EarningEachRowBinding(@NonNull LinearLayout rootView, @NonNull TextView earningLabel,
      @NonNull TextView earningValue) {
    this.rootView = rootView;
    this.earningLabel = earningLabel;
    this.earningValue = earningValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EarningEachRowBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not applied and the row is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EarningEachRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached. Attaching happens below only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.earning_each_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EarningEachRowBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // If earningLabel is absent, the message names it even when earningValue is missing too.
    missingId: {
      id = R.id.earningLabel;
      TextView earningLabel = ViewBindings.findChildViewById(rootView, id);
      if (earningLabel == null) {
        break missingId;
      }

      id = R.id.earningValue;
      TextView earningValue = ViewBindings.findChildViewById(rootView, id);
      if (earningValue == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so another root type throws ClassCastException.
      return new EarningEachRowBinding((LinearLayout) rootView, earningLabel, earningValue);
    }
    // Turns the failed id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
