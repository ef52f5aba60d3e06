/*
 * Wraps the fragment_faq layout, whose LinearLayout root must contain an ExpandableListView with
 * id lvExp; inflate creates the views and bind finds that single child, throwing if it is absent.
 */
package com.mivovo.mitra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivovo.mitra.R;

public final class FragmentFaqBinding implements ViewBinding {
@NonNull
private final LinearLayout rootView;

@NonNull
public final ExpandableListView lvExp;

private FragmentFaqBinding(@NonNull LinearLayout rootView, @NonNull ExpandableListView lvExp) {
  this.rootView = rootView;
  this.lvExp = lvExp;
}

@Override
@NonNull
public LinearLayout getRoot() {
  return rootView;
}

@NonNull
public static FragmentFaqBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

@NonNull
public static FragmentFaqBinding inflate(@NonNull LayoutInflater inflater,
                                         @Nullable ViewGroup parent, boolean attachToParent) {
  View root = inflater.inflate(R.layout.fragment_faq, parent, false);
  // Attaching requires a non-null parent, because addView is called on it directly.
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static FragmentFaqBinding bind(@NonNull View rootView) {
  // A missing view breaks out with its id for the error message.
  int id;
  missingId: {
    id = R.id.lvExp;
    ExpandableListView lvExp = ViewBindings.findChildViewById(rootView, id);
    if (lvExp == null) {
      break missingId;
    }

    // If the layout's root is not a LinearLayout, this cast throws ClassCastException instead of
    // the missing-view error.
    return new FragmentFaqBinding((LinearLayout) rootView, lvExp);
  }
  // Reached only when lvExp was not found, so the message always names that one id.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
