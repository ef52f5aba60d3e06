/*
 * Holds direct references to the views of one refer-history row layout, so callers can reach them
 * without repeated lookups. Both inflate overloads build the layout and pass its root to bind.
 * bind finds each required child by id and builds the holder, and getRoot hands back the outer
 * RelativeLayout. If any required child is absent, binding throws an exception that names the id
 * it failed on.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivovo.mitra.R;

public final class ReferHistoryEachRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView tvMobilenumber;

  @NonNull
  public final TextView tvname;

  @NonNull
  public final TextView tvstatus;

  @NonNull
  public final TextView tvteam;

  private ReferHistoryEachRowBinding(@NonNull RelativeLayout rootView, @NonNull CardView cardView,
      @NonNull Guideline guideline2, @NonNull TextView textView10, @NonNull TextView textView8,
      @NonNull TextView tvMobilenumber, @NonNull TextView tvname, @NonNull TextView tvstatus,
      @NonNull TextView tvteam) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.guideline2 = guideline2;
    this.textView10 = textView10;
    this.textView8 = textView8;
    this.tvMobilenumber = tvMobilenumber;
    this.tvname = tvname;
    this.tvstatus = tvstatus;
    this.tvteam = tvteam;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReferHistoryEachRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so the row comes back detached and the caller adds it to
    // a container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReferHistoryEachRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attaching always off and adds the view by hand below. With attaching on,
    // inflate would return the parent, and bind must receive the row's own root.
    View root = inflater.inflate(R.layout.refer_history_each_row, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this line throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReferHistoryEachRowBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before it searches, and a null result breaks out of this labeled block.
    // The code after the block then reads id to name the view that was missing. Because the
    // lookups run in this order, the first missing id in the list is the one reported.
    missingId: {
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.textView10;
      TextView textView10 = ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.tvMobilenumber;
      TextView tvMobilenumber = ViewBindings.findChildViewById(rootView, id);
      if (tvMobilenumber == null) {
        break missingId;
      }

      id = R.id.tvname;
      TextView tvname = ViewBindings.findChildViewById(rootView, id);
      if (tvname == null) {
        break missingId;
      }

      id = R.id.tvstatus;
      TextView tvstatus = ViewBindings.findChildViewById(rootView, id);
      if (tvstatus == null) {
        break missingId;
      }

      id = R.id.tvteam;
      TextView tvteam = ViewBindings.findChildViewById(rootView, id);
      if (tvteam == null) {
        break missingId;
      }

      // The cast needs the bound root to be a RelativeLayout, and any other root type throws
      // ClassCastException here.
      return new ReferHistoryEachRowBinding((RelativeLayout) rootView, cardView, guideline2,
          textView10, textView8, tvMobilenumber, tvname, tvstatus, tvteam);
    }
    // getResourceName returns the full "package:type/entry" form of the id, which goes into the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
