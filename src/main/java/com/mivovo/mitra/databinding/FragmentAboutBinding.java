/*
 * Holds typed references to the eighteen views of the fragment_about layout under a RelativeLayout
 * root. inflate builds the tree and passes the root to bind. bind looks up each child by id in
 * field order and either builds an instance holding all of them or throws a NullPointerException
 * naming the first id not found, so a partly bound instance never exists. Each public field is
 * final and set once in the private constructor.
 */
package com.mivovo.mitra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivovo.mitra.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FragmentAboutBinding implements ViewBinding {
  /**
   * Outermost view of the layout, as returned by getRoot. It is not one of the children found by
   * id.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout constraint;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final TextView iconCall;

  @NonNull
  public final TextView iconInsta;

  @NonNull
  public final TextView iconLinked;

  @NonNull
  public final TextView iconMail1;

  @NonNull
  public final TextView iconMail2;

  @NonNull
  public final TextView iconTwitter;

  @NonNull
  public final TextView iconWeb;

  @NonNull
  public final ImageView ivMivovo;

  @NonNull
  public final ImageView ivMitra;

  @NonNull
  public final RelativeLayout relativeLayout2;

  @NonNull
  public final TextView tvCall;

  @NonNull
  public final TextView tvFb;

  @NonNull
  public final TextView tvMail1;

  @NonNull
  public final TextView tvMail2;

  @NonNull
  public final TextView tvWeb;

  /**
   * Typed only as View, so any view class with this id satisfies the lookup. Callers that need a
   * subclass must cast it themselves.
   */
  @NonNull
  public final View view;

  /**
   * Private, so the only way to get an instance is bind, which has checked all eighteen views are
   * present.
   */
  private FragmentAboutBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout constraint, @NonNull FloatingActionButton fab,
      @NonNull TextView iconCall, @NonNull TextView iconInsta, @NonNull TextView iconLinked,
      @NonNull TextView iconMail1, @NonNull TextView iconMail2, @NonNull TextView iconTwitter,
      @NonNull TextView iconWeb, @NonNull ImageView ivMivovo, @NonNull ImageView ivMitra,
      @NonNull RelativeLayout relativeLayout2, @NonNull TextView tvCall, @NonNull TextView tvFb,
      @NonNull TextView tvMail1, @NonNull TextView tvMail2, @NonNull TextView tvWeb,
      @NonNull View view) {
    this.rootView = rootView;
    this.constraint = constraint;
    this.fab = fab;
    this.iconCall = iconCall;
    this.iconInsta = iconInsta;
    this.iconLinked = iconLinked;
    this.iconMail1 = iconMail1;
    this.iconMail2 = iconMail2;
    this.iconTwitter = iconTwitter;
    this.iconWeb = iconWeb;
    this.ivMivovo = ivMivovo;
    this.ivMitra = ivMitra;
    this.relativeLayout2 = relativeLayout2;
    this.tvCall = tvCall;
    this.tvFb = tvFb;
    this.tvMail1 = tvMail1;
    this.tvMail2 = tvMail2;
    this.tvWeb = tvWeb;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are dropped and the caller must attach
    // getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when attachToParent is true. The parent here only supplies layout
    // params.
    View root = inflater.inflate(R.layout.fragment_about, parent, false);
    if (attachToParent) {
      // Attaching is done by hand, which needs a non-null parent when the flag is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAboutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id tracks the lookup in progress. A break leaves it at the first missing view in this order,
    // so only that one is reported.
    missingId: {
      id = R.id.constraint;
      // findChildViewById returns its result already typed to this local's class. A view of
      // another class carrying this id fails with ClassCastException at this assignment, not with
      // the missing-view message.
      ConstraintLayout constraint = ViewBindings.findChildViewById(rootView, id);
      if (constraint == null) {
        break missingId;
      }

      id = R.id.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.iconCall;
      TextView iconCall = ViewBindings.findChildViewById(rootView, id);
      if (iconCall == null) {
        break missingId;
      }

      id = R.id.iconInsta;
      TextView iconInsta = ViewBindings.findChildViewById(rootView, id);
      if (iconInsta == null) {
        break missingId;
      }

      id = R.id.iconLinked;
      TextView iconLinked = ViewBindings.findChildViewById(rootView, id);
      if (iconLinked == null) {
        break missingId;
      }

      id = R.id.iconMail1;
      TextView iconMail1 = ViewBindings.findChildViewById(rootView, id);
      if (iconMail1 == null) {
        break missingId;
      }

      id = R.id.iconMail2;
      TextView iconMail2 = ViewBindings.findChildViewById(rootView, id);
      if (iconMail2 == null) {
        break missingId;
      }

      id = R.id.iconTwitter;
      TextView iconTwitter = ViewBindings.findChildViewById(rootView, id);
      if (iconTwitter == null) {
        break missingId;
      }

      id = R.id.iconWeb;
      TextView iconWeb = ViewBindings.findChildViewById(rootView, id);
      if (iconWeb == null) {
        break missingId;
      }

      id = R.id.ivMivovo;
      ImageView ivMivovo = ViewBindings.findChildViewById(rootView, id);
      if (ivMivovo == null) {
        break missingId;
      }

      id = R.id.ivMitra;
      ImageView ivMitra = ViewBindings.findChildViewById(rootView, id);
      if (ivMitra == null) {
        break missingId;
      }

      id = R.id.relativeLayout2;
      // A nested RelativeLayout found by id, distinct from the root.
      RelativeLayout relativeLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout2 == null) {
        break missingId;
      }

      id = R.id.tvCall;
      TextView tvCall = ViewBindings.findChildViewById(rootView, id);
      if (tvCall == null) {
        break missingId;
      }

      id = R.id.tvFb;
      TextView tvFb = ViewBindings.findChildViewById(rootView, id);
      if (tvFb == null) {
        break missingId;
      }

      id = R.id.tvMail1;
      TextView tvMail1 = ViewBindings.findChildViewById(rootView, id);
      if (tvMail1 == null) {
        break missingId;
      }

      id = R.id.tvMail2;
      TextView tvMail2 = ViewBindings.findChildViewById(rootView, id);
      if (tvMail2 == null) {
        break missingId;
      }

      id = R.id.tvWeb;
      TextView tvWeb = ViewBindings.findChildViewById(rootView, id);
      if (tvWeb == null) {
        break missingId;
      }

      id = R.id.view;
      // Only presence is checked here, since the View type accepts any class.
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The cast to RelativeLayout assumes the root type. Any other root throws ClassCastException
      // here.
      return new FragmentAboutBinding((RelativeLayout) rootView, constraint, fab, iconCall,
          iconInsta, iconLinked, iconMail1, iconMail2, iconTwitter, iconWeb, ivMivovo, ivMitra,
          relativeLayout2, tvCall, tvFb, tvMail1, tvMail2, tvWeb, view);
    }
    // getResourceName gives the readable name of the first missing id for the message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
