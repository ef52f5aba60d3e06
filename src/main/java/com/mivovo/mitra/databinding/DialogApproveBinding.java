/*
 * Binds the dialog_approve layout to typed final fields. The layout has a ConstraintLayout root
 * with cancel and submit buttons, a RadioGroup, two RadioButtons, two EditText fields and three
 * TextViews. Both inflate overloads lead to bind, which looks up the ten children by id in
 * declaration order. It either builds the binding with all of them or throws NullPointerException
 * naming the first id it cannot find. The binding only holds references; it sets no listeners or
 * values.
 */
package com.mivovo.mitra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivovo.mitra.R;

public final class DialogApproveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonCancel;

  @NonNull
  public final Button buttonSubmit;

  @NonNull
  public final EditText etPartialAmount;

  @NonNull
  public final EditText etPartialAmountReason;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton rbFull;

  @NonNull
  public final RadioButton rbPartial;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView20;

  @NonNull
  public final TextView tvFullAmount;

  private DialogApproveBinding(@NonNull ConstraintLayout rootView, @NonNull Button buttonCancel,
      @NonNull Button buttonSubmit, @NonNull EditText etPartialAmount,
      @NonNull EditText etPartialAmountReason, @NonNull RadioGroup radioGroup,
      @NonNull RadioButton rbFull, @NonNull RadioButton rbPartial, @NonNull TextView textView,
      @NonNull TextView textView20, @NonNull TextView tvFullAmount) {
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.buttonSubmit = buttonSubmit;
    this.etPartialAmount = etPartialAmount;
    this.etPartialAmountReason = etPartialAmountReason;
    this.radioGroup = radioGroup;
    this.rbFull = rbFull;
    this.rbPartial = rbPartial;
    this.textView = textView;
    this.textView20 = textView20;
    this.tvFullAmount = tvFullAmount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogApproveBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout params, and the
    // view is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogApproveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the dialog root itself and parent only supplies
    // layout params. The root is attached below only when attachToParent is true, which requires
    // parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_approve, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogApproveBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Order matters only for error reporting: with both etPartialAmount and rbFull missing, the
    // break happens at etPartialAmount, and that is the id named.
    missingId: {
      id = R.id.buttonCancel;
      Button buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.buttonSubmit;
      Button buttonSubmit = ViewBindings.findChildViewById(rootView, id);
      if (buttonSubmit == null) {
        break missingId;
      }

      id = R.id.etPartialAmount;
      EditText etPartialAmount = ViewBindings.findChildViewById(rootView, id);
      if (etPartialAmount == null) {
        break missingId;
      }

      id = R.id.etPartialAmountReason;
      EditText etPartialAmountReason = ViewBindings.findChildViewById(rootView, id);
      if (etPartialAmountReason == null) {
        break missingId;
      }

      // The RadioGroup and both RadioButtons are looked up independently; bind does not check that
      // the buttons sit inside the group.
      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.rbFull;
      RadioButton rbFull = ViewBindings.findChildViewById(rootView, id);
      if (rbFull == null) {
        break missingId;
      }

      id = R.id.rbPartial;
      RadioButton rbPartial = ViewBindings.findChildViewById(rootView, id);
      if (rbPartial == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView20;
      TextView textView20 = ViewBindings.findChildViewById(rootView, id);
      if (textView20 == null) {
        break missingId;
      }

      id = R.id.tvFullAmount;
      TextView tvFullAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvFullAmount == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null; the cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new DialogApproveBinding((ConstraintLayout) rootView, buttonCancel, buttonSubmit,
          etPartialAmount, etPartialAmountReason, radioGroup, rbFull, rbPartial, textView,
          textView20, tvFullAmount);
    }
    // id is the one that failed; getResourceName gives its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
