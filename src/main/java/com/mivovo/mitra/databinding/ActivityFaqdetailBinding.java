/*
 * Inflates activity_faqdetail and holds its five required views. Both inflate overloads call bind,
 * which looks up ivHelpful, ivNotHelpful, tvAnswer, tvHelpfulCount and tvQuestion in that order
 * and builds the binding only when all exist. The first missing view ends the lookups with
 * NullPointerException carrying its resource name.
 */
package com.mivovo.mitra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivovo.mitra.R;

/**
 * Binding for activity_faqdetail: the question, its answer, the helpful count and the two vote
 * icons.
 */
public final class ActivityFaqdetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivHelpful;

  @NonNull
  public final ImageView ivNotHelpful;

  @NonNull
  public final TextView tvAnswer;

  @NonNull
  public final TextView tvHelpfulCount;

  @NonNull
  public final TextView tvQuestion;

  private ActivityFaqdetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivHelpful,
      @NonNull ImageView ivNotHelpful, @NonNull TextView tvAnswer,
      @NonNull TextView tvHelpfulCount, @NonNull TextView tvQuestion) {
    this.rootView = rootView;
    this.ivHelpful = ivHelpful;
    this.ivNotHelpful = ivNotHelpful;
    this.tvAnswer = tvAnswer;
    this.tvHelpfulCount = tvHelpfulCount;
    this.tvQuestion = tvQuestion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFaqdetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFaqdetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the parent's layout params; addView then attaches the view
    // when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_faqdetail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFaqdetailBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block gives every failed lookup one exit: break skips the constructor and falls
    // through to the throw.
    missingId: {
      id = R.id.ivHelpful;
      ImageView ivHelpful = ViewBindings.findChildViewById(rootView, id);
      if (ivHelpful == null) {
        break missingId;
      }

      id = R.id.ivNotHelpful;
      ImageView ivNotHelpful = ViewBindings.findChildViewById(rootView, id);
      if (ivNotHelpful == null) {
        break missingId;
      }

      id = R.id.tvAnswer;
      TextView tvAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswer == null) {
        break missingId;
      }

      id = R.id.tvHelpfulCount;
      TextView tvHelpfulCount = ViewBindings.findChildViewById(rootView, id);
      if (tvHelpfulCount == null) {
        break missingId;
      }

      id = R.id.tvQuestion;
      TextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after every child has been found.
      return new ActivityFaqdetailBinding((LinearLayout) rootView, ivHelpful, ivNotHelpful,
          tvAnswer, tvHelpfulCount, tvQuestion);
    }
    // Example: without tvAnswer, both icons are found, id is left at R.id.tvAnswer and the message
    // names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
