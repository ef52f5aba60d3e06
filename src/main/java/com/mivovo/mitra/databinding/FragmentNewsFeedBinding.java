/*
 * Binds the fragment_news_feed layout, a RelativeLayout root with a PullToLoadView and a WebView.
 * bind checks both ids in order and throws naming the first one absent. Nothing here configures
 * the WebView or loads content into it.
 */
package com.mivovo.mitra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivovo.mitra.R;
import com.srx.widget.PullToLoadView;

public final class FragmentNewsFeedBinding implements ViewBinding {
@NonNull
private final RelativeLayout rootView;

@NonNull
public final PullToLoadView pullToLoadView;

@NonNull
public final WebView webviewPosts;

private FragmentNewsFeedBinding(@NonNull RelativeLayout rootView,
                                @NonNull PullToLoadView pullToLoadView,
                                @NonNull WebView webviewPosts) {
  this.rootView = rootView;
  this.pullToLoadView = pullToLoadView;
  this.webviewPosts = webviewPosts;
}

@Override
@NonNull
public RelativeLayout getRoot() {
  return rootView;
}

@NonNull
public static FragmentNewsFeedBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

@NonNull
public static FragmentNewsFeedBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
  // Passing parent with attachToRoot false gives the root LayoutParams for that container while
  // leaving the adding to the next step.
  View root = inflater.inflate(R.layout.fragment_news_feed, parent, false);
  // A true flag requires a non-null parent, because addView is called on it directly.
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static FragmentNewsFeedBinding bind(@NonNull View rootView) {
  // A missing view breaks out with its id for the error message.
  int id;
  missingId: {
    id = R.id.pullToLoadView;
    // The generic lookup casts on assignment, so a view with this id of another type fails with
    // ClassCastException instead of the missing-view message.
    PullToLoadView pullToLoadView = ViewBindings.findChildViewById(rootView, id);
    if (pullToLoadView == null) {
      break missingId;
    }

    id = R.id.webviewPosts;
    WebView webviewPosts = ViewBindings.findChildViewById(rootView, id);
    if (webviewPosts == null) {
      break missingId;
    }

    // The cast requires the layout's root to be a RelativeLayout; any other type throws
    // ClassCastException here.
    return new FragmentNewsFeedBinding((RelativeLayout) rootView, pullToLoadView, webviewPosts);
  }
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
