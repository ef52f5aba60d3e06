/*
 * Binds the fragment_knowledge layout, a ConstraintLayout root holding a GridView and two
 * TextViews, which bind finds by id after inflate builds the hierarchy. Lookups run in the order
 * gridFileItems, textView4, tvVersion, and the first one absent ends the search with a
 * NullPointerException that names it.
 */
package com.mivovo.mitra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivovo.mitra.R;

public final class FragmentKnowledgeBinding implements ViewBinding {
@NonNull
private final ConstraintLayout rootView;

@NonNull
public final GridView gridFileItems;

@NonNull
public final TextView textView4;

@NonNull
public final TextView tvVersion;

private FragmentKnowledgeBinding(@NonNull ConstraintLayout rootView,
                                 @NonNull GridView gridFileItems, @NonNull TextView textView4,
                                 @NonNull TextView tvVersion) {
  this.rootView = rootView;
  this.gridFileItems = gridFileItems;
  this.textView4 = textView4;
  this.tvVersion = tvVersion;
}

@Override
@NonNull
public ConstraintLayout getRoot() {
  return rootView;
}

@NonNull
public static FragmentKnowledgeBinding inflate(@NonNull LayoutInflater inflater) {
  // With no parent, the root's layout_ attributes are ignored, because there is no container to
  // build LayoutParams from.
  return inflate(inflater, null, false);
}

@NonNull
public static FragmentKnowledgeBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
  View root = inflater.inflate(R.layout.fragment_knowledge, parent, false);
  // A true flag requires a non-null parent, because addView is called on it directly.
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static FragmentKnowledgeBinding bind(@NonNull View rootView) {
  // A missing view breaks out with its id for the error message.
  int id;
  missingId: {
    id = R.id.gridFileItems;
    GridView gridFileItems = ViewBindings.findChildViewById(rootView, id);
    if (gridFileItems == null) {
      break missingId;
    }

    id = R.id.textView4;
    TextView textView4 = ViewBindings.findChildViewById(rootView, id);
    if (textView4 == null) {
      break missingId;
    }

    id = R.id.tvVersion;
    TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
    if (tvVersion == null) {
      break missingId;
    }

    // The cast requires the top element to be a ConstraintLayout; any other root type throws
    // ClassCastException instead of the missing-view error.
    return new FragmentKnowledgeBinding((ConstraintLayout) rootView, gridFileItems, textView4,
        tvVersion);
  }
  // getResourceName turns the failing numeric id into a readable package:type/entry name.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
