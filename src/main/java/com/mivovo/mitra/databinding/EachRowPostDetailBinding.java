/*
 * Binds the four views of a single comment row, built from R.layout.each_row_post_detail, to typed
 * fields. The inflate overloads build the view tree and pass its root to bind. bind looks up each
 * child by id in field order and either wraps all of them with the root in a new instance or
 * throws a NullPointerException naming the first absent id.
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

import com.mivovo.mitra.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class EachRowPostDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView commentByName;

  @NonNull
  public final CircleImageView commentByPhoto;

  @NonNull
  public final TextView commentDesc;

  @NonNull
  public final TextView commentOn;

  /**
   * Only bind calls this, after every lookup has succeeded, so no field is ever null.
   */
  private EachRowPostDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView commentByName, @NonNull CircleImageView commentByPhoto,
      @NonNull TextView commentDesc, @NonNull TextView commentOn) {
    this.rootView = rootView;
    this.commentByName = commentByName;
    this.commentByPhoto = commentByPhoto;
    this.commentDesc = commentDesc;
    this.commentOn = commentOn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EachRowPostDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent leaves the root's layout_ attributes unapplied and the row
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EachRowPostDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater. The view is added by hand below, so a true
    // flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.each_row_post_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EachRowPostDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Checks run in field order, and the id variable is left at whichever lookup failed first.
    missingId: {
      id = R.id.commentByName;
      TextView commentByName = ViewBindings.findChildViewById(rootView, id);
      if (commentByName == null) {
        break missingId;
      }

      id = R.id.commentByPhoto;
      CircleImageView commentByPhoto = ViewBindings.findChildViewById(rootView, id);
      if (commentByPhoto == null) {
        break missingId;
      }

      id = R.id.commentDesc;
      TextView commentDesc = ViewBindings.findChildViewById(rootView, id);
      if (commentDesc == null) {
        break missingId;
      }

      id = R.id.commentOn;
      TextView commentOn = ViewBindings.findChildViewById(rootView, id);
      if (commentOn == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root that is not a RelativeLayout throws
      // ClassCastException before any instance exists.
      return new EachRowPostDetailBinding((RelativeLayout) rootView, commentByName, commentByPhoto,
          commentDesc, commentOn);
    }
    // The resource name, not the bare integer, goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
