/*
 * Holds typed references to the thirteen child views of the fragment_downloads layout and to its
 * ConstraintLayout root, so callers avoid repeated findViewById calls. Both inflate overloads lead
 * to bind. bind looks up each view by id in a fixed order, then either builds the holder or throws
 * an error naming the first id it could not find. The constructor is private and only bind calls
 * it, so every field in a returned instance holds a view that was found and is non-null.
 */
package com.mivovo.mitra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivovo.mitra.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentDownloadsBinding implements ViewBinding {
/**
 * Kept private and exposed only through getRoot, which narrows the return type to ConstraintLayout
 * from the plain View that the ViewBinding interface declares.
 */
@NonNull
private final ConstraintLayout rootView;

@NonNull
public final Button btnDownloads;

@NonNull
public final Button btnInsu;

@NonNull
public final Button btnMedi;

@NonNull
public final Button btnOther;

@NonNull
public final Button btnSalarySlip;

@NonNull
public final ConstraintLayout clDownload;

@NonNull
public final ConstraintLayout clInsurance;

@NonNull
public final TextInputLayout textInputLayout;

@NonNull
public final TextView textView2;

@NonNull
public final TextView textView3;

@NonNull
public final TextView textView4;

@NonNull
public final TextInputEditText tvMonthYear;

@NonNull
public final View view2;

private FragmentDownloadsBinding(@NonNull ConstraintLayout rootView,
                                 @NonNull Button btnDownloads, @NonNull Button btnInsu, @NonNull Button btnMedi,
                                 @NonNull Button btnOther, @NonNull Button btnSalarySlip,
                                 @NonNull ConstraintLayout clDownload, @NonNull ConstraintLayout clInsurance,
                                 @NonNull TextInputLayout textInputLayout, @NonNull TextView textView2,
                                 @NonNull TextView textView3, @NonNull TextView textView4,
                                 @NonNull TextInputEditText tvMonthYear, @NonNull View view2) {
  this.rootView = rootView;
  this.btnDownloads = btnDownloads;
  this.btnInsu = btnInsu;
  this.btnMedi = btnMedi;
  this.btnOther = btnOther;
  this.btnSalarySlip = btnSalarySlip;
  this.clDownload = clDownload;
  this.clInsurance = clInsurance;
  this.textInputLayout = textInputLayout;
  this.textView2 = textView2;
  this.textView3 = textView3;
  this.textView4 = textView4;
  this.tvMonthYear = tvMonthYear;
  this.view2 = view2;
}

@Override
@NonNull
public ConstraintLayout getRoot() {
  return rootView;
}

/**
 * With no parent, the inflater has no container to build LayoutParams from, so the root's layout_
 * attributes are ignored.
 */
@NonNull
public static FragmentDownloadsBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

@NonNull
public static FragmentDownloadsBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
  // Passing parent while forcing attachToRoot to false lets the inflater build LayoutParams suited
  // to parent without adding the view yet.
  View root = inflater.inflate(R.layout.fragment_downloads, parent, false);
  // A true flag adds the view here, so parent must then be non-null, since addView is called on it
  // directly.
  if (attachToParent) {
    parent.addView(root);
  }
  // Binding happens after attaching, so if a lookup fails the exception is thrown with the view
  // already added to parent.
  return bind(root);
}

@NonNull
public static FragmentDownloadsBinding bind(@NonNull View rootView) {
  // A missing view breaks out with its id for the error message.
  int id;
  // Each lookup stores its id before searching, so at any break id names the absent view. For
  // example, if btnMedi is missing, id holds R.id.btnMedi, btnOther and the later views are never
  // searched, and the message names btnMedi.
  missingId: {
    id = R.id.btnDownloads;
    // The generic lookup casts on assignment, so a view with this id that is not a Button fails
    // with ClassCastException instead of the missing-view message.
    Button btnDownloads = ViewBindings.findChildViewById(rootView, id);
    if (btnDownloads == null) {
      break missingId;
    }

    id = R.id.btnInsu;
    Button btnInsu = ViewBindings.findChildViewById(rootView, id);
    if (btnInsu == null) {
      break missingId;
    }

    id = R.id.btnMedi;
    Button btnMedi = ViewBindings.findChildViewById(rootView, id);
    if (btnMedi == null) {
      break missingId;
    }

    id = R.id.btnOther;
    Button btnOther = ViewBindings.findChildViewById(rootView, id);
    if (btnOther == null) {
      break missingId;
    }

    id = R.id.btnSalarySlip;
    Button btnSalarySlip = ViewBindings.findChildViewById(rootView, id);
    if (btnSalarySlip == null) {
      break missingId;
    }

    id = R.id.clDownload;
    ConstraintLayout clDownload = ViewBindings.findChildViewById(rootView, id);
    if (clDownload == null) {
      break missingId;
    }

    id = R.id.clInsurance;
    ConstraintLayout clInsurance = ViewBindings.findChildViewById(rootView, id);
    if (clInsurance == null) {
      break missingId;
    }

    id = R.id.textInputLayout;
    TextInputLayout textInputLayout = ViewBindings.findChildViewById(rootView, id);
    if (textInputLayout == null) {
      break missingId;
    }

    id = R.id.textView2;
    TextView textView2 = ViewBindings.findChildViewById(rootView, id);
    if (textView2 == null) {
      break missingId;
    }

    id = R.id.textView3;
    TextView textView3 = ViewBindings.findChildViewById(rootView, id);
    if (textView3 == null) {
      break missingId;
    }

    id = R.id.textView4;
    TextView textView4 = ViewBindings.findChildViewById(rootView, id);
    if (textView4 == null) {
      break missingId;
    }

    id = R.id.tvMonthYear;
    TextInputEditText tvMonthYear = ViewBindings.findChildViewById(rootView, id);
    if (tvMonthYear == null) {
      break missingId;
    }

    id = R.id.view2;
    View view2 = ViewBindings.findChildViewById(rootView, id);
    if (view2 == null) {
      break missingId;
    }

    // The cast assumes the layout's top element is a ConstraintLayout; any other root type fails
    // here with ClassCastException.
    return new FragmentDownloadsBinding((ConstraintLayout) rootView, btnDownloads, btnInsu, btnMedi,
        btnOther, btnSalarySlip, clDownload, clInsurance, textInputLayout, textView2, textView3,
        textView4, tvMonthYear, view2);
  }
  // getResourceName turns the numeric id into its package:type/entry name so the message is
  // readable.
  String missingId = rootView.getResources().getResourceName(id);
  // A missing view surfaces as a NullPointerException, so code that guards against layout
  // mismatches must catch that type.
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
