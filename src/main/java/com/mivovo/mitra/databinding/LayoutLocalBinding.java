/*
 * Binds the layout_local travel form to typed fields: seven EditText inputs, seven TextView labels
 * and a Guideline inside a ConstraintLayout root. inflate builds the tree and passes its root to
 * bind. bind first takes the root itself as clLocal, then looks up the fifteen child ids in field
 * order. It builds the binding only when all fifteen exist and otherwise throws, naming the first
 * absent one.
 */
package com.mivovo.mitra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivovo.mitra.R;

public final class LayoutLocalBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same view object as clLocal.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not looked up by id: bind casts the root into this field, so clLocal and rootView refer to one
   * view.
   */
  @NonNull
  public final ConstraintLayout clLocal;

  @NonNull
  public final EditText etLocalAmount;

  @NonNull
  public final EditText etLocalFrom;

  @NonNull
  public final EditText etLocalKms;

  @NonNull
  public final EditText etLocalReason;

  @NonNull
  public final EditText etLocalTo;

  @NonNull
  public final EditText etLocalTravelDate;

  @NonNull
  public final EditText etLocalTravelMode;

  /**
   * Required like the inputs and labels, so a layout without the guideline4 id makes bind throw.
   */
  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final TextView tvKMTravelLabel;

  @NonNull
  public final TextView tvLocalReasonLabel;

  @NonNull
  public final TextView tvLocalTravelDateLabel;

  @NonNull
  public final TextView tvTravelAmountLabel;

  @NonNull
  public final TextView tvTravelFromLabel;

  @NonNull
  public final TextView tvTravelModeLabel;

  @NonNull
  public final TextView tvTravelToLabel;

  /**
   * Private, and reached only from bind. It takes seventeen arguments, and the root is passed
   * twice, as rootView and as clLocal.
   */
  private LayoutLocalBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clLocal,
      @NonNull EditText etLocalAmount, @NonNull EditText etLocalFrom, @NonNull EditText etLocalKms,
      @NonNull EditText etLocalReason, @NonNull EditText etLocalTo,
      @NonNull EditText etLocalTravelDate, @NonNull EditText etLocalTravelMode,
      @NonNull Guideline guideline4, @NonNull TextView tvKMTravelLabel,
      @NonNull TextView tvLocalReasonLabel, @NonNull TextView tvLocalTravelDateLabel,
      @NonNull TextView tvTravelAmountLabel, @NonNull TextView tvTravelFromLabel,
      @NonNull TextView tvTravelModeLabel, @NonNull TextView tvTravelToLabel) {
    this.rootView = rootView;
    this.clLocal = clLocal;
    this.etLocalAmount = etLocalAmount;
    this.etLocalFrom = etLocalFrom;
    this.etLocalKms = etLocalKms;
    this.etLocalReason = etLocalReason;
    this.etLocalTo = etLocalTo;
    this.etLocalTravelDate = etLocalTravelDate;
    this.etLocalTravelMode = etLocalTravelMode;
    this.guideline4 = guideline4;
    this.tvKMTravelLabel = tvKMTravelLabel;
    this.tvLocalReasonLabel = tvLocalReasonLabel;
    this.tvLocalTravelDateLabel = tvLocalTravelDateLabel;
    this.tvTravelAmountLabel = tvTravelAmountLabel;
    this.tvTravelFromLabel = tvTravelFromLabel;
    this.tvTravelModeLabel = tvTravelModeLabel;
    this.tvTravelToLabel = tvTravelToLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLocalBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root is returned detached and carries no
    // layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLocalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root rather than parent, so bind gets the
    // form itself. When attachToParent is true, parent must be non-null, since addView is called
    // on it.
    View root = inflater.inflate(R.layout.layout_local, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLocalBinding bind(@NonNull View rootView) {
    // Each lookup records its id and leaves the block at the first missing view.
    int id;
    missingId: {
      // Casting before any lookup means a root of the wrong class throws ClassCastException before
      // any missing-view check runs.
      ConstraintLayout clLocal = (ConstraintLayout) rootView;

      // Order matters for the error: the seven EditTexts come first, then guideline4, then the
      // seven labels. If etLocalKms and tvTravelToLabel are both missing, the message names only
      // etLocalKms, the third lookup.
      id = R.id.etLocalAmount;
      EditText etLocalAmount = ViewBindings.findChildViewById(rootView, id);
      if (etLocalAmount == null) {
        break missingId;
      }

      id = R.id.etLocalFrom;
      EditText etLocalFrom = ViewBindings.findChildViewById(rootView, id);
      if (etLocalFrom == null) {
        break missingId;
      }

      id = R.id.etLocalKms;
      EditText etLocalKms = ViewBindings.findChildViewById(rootView, id);
      if (etLocalKms == null) {
        break missingId;
      }

      id = R.id.etLocalReason;
      EditText etLocalReason = ViewBindings.findChildViewById(rootView, id);
      if (etLocalReason == null) {
        break missingId;
      }

      id = R.id.etLocalTo;
      EditText etLocalTo = ViewBindings.findChildViewById(rootView, id);
      if (etLocalTo == null) {
        break missingId;
      }

      id = R.id.etLocalTravelDate;
      EditText etLocalTravelDate = ViewBindings.findChildViewById(rootView, id);
      if (etLocalTravelDate == null) {
        break missingId;
      }

      id = R.id.etLocalTravelMode;
      EditText etLocalTravelMode = ViewBindings.findChildViewById(rootView, id);
      if (etLocalTravelMode == null) {
        break missingId;
      }

      // A view of another class under this id fails on the Guideline assignment with
      // ClassCastException instead of the missing-view error.
      id = R.id.guideline4;
      Guideline guideline4 = ViewBindings.findChildViewById(rootView, id);
      if (guideline4 == null) {
        break missingId;
      }

      id = R.id.tvKMTravelLabel;
      TextView tvKMTravelLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvKMTravelLabel == null) {
        break missingId;
      }

      id = R.id.tvLocalReasonLabel;
      TextView tvLocalReasonLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLocalReasonLabel == null) {
        break missingId;
      }

      id = R.id.tvLocalTravelDateLabel;
      TextView tvLocalTravelDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLocalTravelDateLabel == null) {
        break missingId;
      }

      id = R.id.tvTravelAmountLabel;
      TextView tvTravelAmountLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTravelAmountLabel == null) {
        break missingId;
      }

      id = R.id.tvTravelFromLabel;
      TextView tvTravelFromLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTravelFromLabel == null) {
        break missingId;
      }

      id = R.id.tvTravelModeLabel;
      TextView tvTravelModeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTravelModeLabel == null) {
        break missingId;
      }

      id = R.id.tvTravelToLabel;
      TextView tvTravelToLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTravelToLabel == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded. The root cast repeats the one made for
      // clLocal, so it cannot fail here.
      return new LayoutLocalBinding((ConstraintLayout) rootView, clLocal, etLocalAmount, etLocalFrom,
          etLocalKms, etLocalReason, etLocalTo, etLocalTravelDate, etLocalTravelMode, guideline4,
          tvKMTravelLabel, tvLocalReasonLabel, tvLocalTravelDateLabel, tvTravelAmountLabel,
          tvTravelFromLabel, tvTravelModeLabel, tvTravelToLabel);
    }
    // id holds the failing lookup's id. Its full resource name, in package:id/entry form, becomes
    // the end of the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
