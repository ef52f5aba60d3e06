/*
 * Pairs the app_bar_home view tree with its six named children: two ImageViews, a CircleImageView,
 * a TabLayout, a Toolbar and a ViewPager. inflate creates the tree and always passes it to bind.
 * bind looks the children up in order and throws on the first one that is absent. The private
 * constructor only stores what bind found.
 */
package com.mivovo.mitra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivovo.mitra.R;
import com.google.android.material.tabs.TabLayout;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Bindings for R.layout.app_bar_home, the home screen's toolbar, tabs and pager included in
 * activity_home_main. No field is null once a binding exists.
 */
public final class AppBarHomeBinding implements ViewBinding {
  /**
   * The root that bind received, cast to LinearLayout and returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView notificationMenu;

  @NonNull
  public final ImageView referMenu;

  @NonNull
  public final CircleImageView sdv;

  @NonNull
  public final TabLayout tabsLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager viewPager;

  private AppBarHomeBinding(@NonNull LinearLayout rootView, @NonNull ImageView notificationMenu,
      @NonNull ImageView referMenu, @NonNull CircleImageView sdv, @NonNull TabLayout tabsLayout,
      @NonNull Toolbar toolbar, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.notificationMenu = notificationMenu;
    this.referMenu = referMenu;
    this.sdv = sdv;
    this.tabsLayout = tabsLayout;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppBarHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, which gives a detached tree whose root has no
    // layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppBarHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false here, so the parent only informs layout params and the
    // single addView below does any attaching; a true flag with a null parent throws there.
    View root = inflater.inflate(R.layout.app_bar_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppBarHomeBinding bind(@NonNull View rootView) {
    // id names the first missing view after a break.
    int id;
    // Breaking out of this block skips the return and lands on the throw; only passing all six
    // checks reaches the constructor.
    missingId: {
      id = R.id.notificationMenu;
      ImageView notificationMenu = ViewBindings.findChildViewById(rootView, id);
      if (notificationMenu == null) {
        break missingId;
      }

      id = R.id.referMenu;
      ImageView referMenu = ViewBindings.findChildViewById(rootView, id);
      if (referMenu == null) {
        break missingId;
      }

      id = R.id.sdv;
      // The cast to CircleImageView comes from findChildViewById's generic return, so a plain
      // ImageView with this id would throw ClassCastException.
      CircleImageView sdv = ViewBindings.findChildViewById(rootView, id);
      if (sdv == null) {
        break missingId;
      }

      id = R.id.tabsLayout;
      TabLayout tabsLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabsLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast assumes the included layout's outermost element is a LinearLayout.
      return new AppBarHomeBinding((LinearLayout) rootView, notificationMenu, referMenu, sdv,
          tabsLayout, toolbar, viewPager);
    }
    // Turns the int id into its full name, such as com.mivovo.mitra:id/toolbar when the toolbar is
    // absent, for the message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
