/*
 * Binds the fragment_slideshow_dialog layout, a RelativeLayout root with three TextViews and a
 * ViewPager. inflate builds the hierarchy, and bind finds date, lbl_count, title and viewpager in
 * that order, throwing with the name of the first one not found.
 */
package com.mivovo.mitra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.mivovo.mitra.R;

public final class FragmentSlideshowDialogBinding implements ViewBinding {
@NonNull
private final RelativeLayout rootView;

@NonNull
public final TextView date;

/**
 * Looked up through the resource id lbl_count; the field uses the camel-case form.
 */
@NonNull
public final TextView lblCount;

@NonNull
public final TextView title;

@NonNull
public final ViewPager viewpager;

private FragmentSlideshowDialogBinding(@NonNull RelativeLayout rootView, @NonNull TextView date,
                                       @NonNull TextView lblCount, @NonNull TextView title,
                                       @NonNull ViewPager viewpager) {
  this.rootView = rootView;
  this.date = date;
  this.lblCount = lblCount;
  this.title = title;
  this.viewpager = viewpager;
}

@Override
@NonNull
public RelativeLayout getRoot() {
  return rootView;
}

@NonNull
public static FragmentSlideshowDialogBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

@NonNull
public static FragmentSlideshowDialogBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent,
                                                     boolean attachToParent) {
  // Passing parent with attachToRoot false gives the root LayoutParams for that container without
  // adding it yet.
  View root = inflater.inflate(R.layout.fragment_slideshow_dialog, parent, false);
  // A true flag requires a non-null parent, because addView is called on it directly.
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static FragmentSlideshowDialogBinding bind(@NonNull View rootView) {
  // A missing view breaks out with its id for the error message.
  int id;
  // If title were missing, date and lblCount are found first, the break leaves id at R.id.title,
  // the viewpager lookup is skipped, and the exception names title.
  missingId: {
    id = R.id.date;
    TextView date = ViewBindings.findChildViewById(rootView, id);
    if (date == null) {
      break missingId;
    }

    id = R.id.lbl_count;
    TextView lblCount = ViewBindings.findChildViewById(rootView, id);
    if (lblCount == null) {
      break missingId;
    }

    id = R.id.title;
    TextView title = ViewBindings.findChildViewById(rootView, id);
    if (title == null) {
      break missingId;
    }

    id = R.id.viewpager;
    ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
    if (viewpager == null) {
      break missingId;
    }

    // The cast requires the layout's root to be a RelativeLayout; any other type throws
    // ClassCastException here.
    return new FragmentSlideshowDialogBinding((RelativeLayout) rootView, date, lblCount, title,
        viewpager);
  }
  // getResourceName turns the failing numeric id into its package:type/entry name for the message.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
