/*
 * Binds the fragment_msg layout, a RelativeLayout root holding a FloatingActionButton, a TextView
 * and a RecyclerView. inflate creates the views and defers to bind. bind checks the three ids in
 * order and either builds the holder or throws naming the first missing id. Nothing here sets an
 * adapter or layout manager on the RecyclerView.
 */
package com.mivovo.mitra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivovo.mitra.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FragmentMsgBinding implements ViewBinding {
@NonNull
private final RelativeLayout rootView;

@NonNull
public final FloatingActionButton fabQuery;

@NonNull
public final TextView ivNoRecords;

@NonNull
public final RecyclerView rvAllChats;

private FragmentMsgBinding(@NonNull RelativeLayout rootView,
                           @NonNull FloatingActionButton fabQuery, @NonNull TextView ivNoRecords,
                           @NonNull RecyclerView rvAllChats) {
  this.rootView = rootView;
  this.fabQuery = fabQuery;
  this.ivNoRecords = ivNoRecords;
  this.rvAllChats = rvAllChats;
}

@Override
@NonNull
public RelativeLayout getRoot() {
  return rootView;
}

@NonNull
public static FragmentMsgBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

@NonNull
public static FragmentMsgBinding inflate(@NonNull LayoutInflater inflater,
                                         @Nullable ViewGroup parent, boolean attachToParent) {
  View root = inflater.inflate(R.layout.fragment_msg, parent, false);
  // A true flag requires a non-null parent, because addView is called on it directly.
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static FragmentMsgBinding bind(@NonNull View rootView) {
  // A missing view breaks out with its id for the error message.
  int id;
  missingId: {
    id = R.id.fabQuery;
    FloatingActionButton fabQuery = ViewBindings.findChildViewById(rootView, id);
    if (fabQuery == null) {
      break missingId;
    }

    id = R.id.ivNoRecords;
    // The generic lookup casts on assignment, so if the view with this id is not a TextView, bind
    // fails with ClassCastException rather than the missing-view message.
    TextView ivNoRecords = ViewBindings.findChildViewById(rootView, id);
    if (ivNoRecords == null) {
      break missingId;
    }

    id = R.id.rvAllChats;
    RecyclerView rvAllChats = ViewBindings.findChildViewById(rootView, id);
    if (rvAllChats == null) {
      break missingId;
    }

    // The cast requires the layout's root to be a RelativeLayout; any other type throws
    // ClassCastException here.
    return new FragmentMsgBinding((RelativeLayout) rootView, fabQuery, ivNoRecords, rvAllChats);
  }
  // getResourceName turns the failing numeric id into its package:type/entry name for the message.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
