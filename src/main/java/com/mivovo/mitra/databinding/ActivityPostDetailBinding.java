/*
 * Wraps the activity_post_detail view tree in one object holding its root and twelve named
 * children. inflate builds the tree from the layout, optionally adds it to a parent, and passes it
 * to bind. bind finds each child by id in a fixed order, then either builds the binding or throws,
 * naming the first id it could not find. Instances are immutable and come only out of bind, so
 * holding one means every lookup succeeded.
 */
package com.mivovo.mitra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivovo.mitra.R;

/**
 * Holds the views of the activity_post_detail layout. Every child field is looked up once in bind
 * and is non-null once a binding exists.
 */
public final class ActivityPostDetailBinding implements ViewBinding {
  /**
   * The same view that was passed to bind, narrowed to RelativeLayout; getRoot hands it back
   * unchanged.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView commentCountDetail;

  @NonNull
  public final EditText etComment;

  @NonNull
  public final TextView iconComments;

  @NonNull
  public final TextView ivComment;

  @NonNull
  public final ImageView likeImage;

  @NonNull
  public final TextView likesCountDetail;

  @NonNull
  public final TextView postByName;

  @NonNull
  public final ImageView postByPhotoDetail;

  @NonNull
  public final TextView postDescDetail;

  @NonNull
  public final TextView postOnDetail;

  @NonNull
  public final RecyclerView rvPostComment;

  @NonNull
  public final ImageView unLikeImage;

  /**
   * Private, so the only way to get an instance is through bind, after all twelve lookups have
   * passed.
   */
  private ActivityPostDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView commentCountDetail, @NonNull EditText etComment,
      @NonNull TextView iconComments, @NonNull TextView ivComment, @NonNull ImageView likeImage,
      @NonNull TextView likesCountDetail, @NonNull TextView postByName,
      @NonNull ImageView postByPhotoDetail, @NonNull TextView postDescDetail,
      @NonNull TextView postOnDetail, @NonNull RecyclerView rvPostComment,
      @NonNull ImageView unLikeImage) {
    this.rootView = rootView;
    this.commentCountDetail = commentCountDetail;
    this.etComment = etComment;
    this.iconComments = iconComments;
    this.ivComment = ivComment;
    this.likeImage = likeImage;
    this.likesCountDetail = likesCountDetail;
    this.postByName = postByName;
    this.postByPhotoDetail = postByPhotoDetail;
    this.postDescDetail = postDescDetail;
    this.postOnDetail = postOnDetail;
    this.rvPostComment = rvPostComment;
    this.unLikeImage = unLikeImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // The return type is narrowed from ViewBinding's View to RelativeLayout, so callers need no
    // cast.
    return rootView;
  }

  @NonNull
  public static ActivityPostDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params for the root, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPostDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens separately below, so the view
    // is added at most once.
    View root = inflater.inflate(R.layout.activity_post_detail, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so if a view is missing, the exception is thrown with
    // the tree already attached to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityPostDetailBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that its last value can still be read after a break.
    int id;
    // Each lookup stores its id before searching. On break, the exception below names the first
    // view that was absent.
    missingId: {
      id = R.id.commentCountDetail;
      TextView commentCountDetail = ViewBindings.findChildViewById(rootView, id);
      // A null here skips all the remaining lookups, so each call reports only one missing id even
      // if several are absent.
      if (commentCountDetail == null) {
        break missingId;
      }

      id = R.id.etComment;
      EditText etComment = ViewBindings.findChildViewById(rootView, id);
      if (etComment == null) {
        break missingId;
      }

      id = R.id.iconComments;
      TextView iconComments = ViewBindings.findChildViewById(rootView, id);
      if (iconComments == null) {
        break missingId;
      }

      id = R.id.ivComment;
      TextView ivComment = ViewBindings.findChildViewById(rootView, id);
      if (ivComment == null) {
        break missingId;
      }

      id = R.id.likeImage;
      ImageView likeImage = ViewBindings.findChildViewById(rootView, id);
      if (likeImage == null) {
        break missingId;
      }

      id = R.id.likesCountDetail;
      TextView likesCountDetail = ViewBindings.findChildViewById(rootView, id);
      if (likesCountDetail == null) {
        break missingId;
      }

      id = R.id.postByName;
      TextView postByName = ViewBindings.findChildViewById(rootView, id);
      if (postByName == null) {
        break missingId;
      }

      id = R.id.postByPhotoDetail;
      ImageView postByPhotoDetail = ViewBindings.findChildViewById(rootView, id);
      if (postByPhotoDetail == null) {
        break missingId;
      }

      id = R.id.postDescDetail;
      TextView postDescDetail = ViewBindings.findChildViewById(rootView, id);
      if (postDescDetail == null) {
        break missingId;
      }

      id = R.id.postOnDetail;
      TextView postOnDetail = ViewBindings.findChildViewById(rootView, id);
      if (postOnDetail == null) {
        break missingId;
      }

      id = R.id.rvPostComment;
      // findChildViewById casts its result to the local's type, so a view of another class with
      // this id would throw ClassCastException at this assignment.
      RecyclerView rvPostComment = ViewBindings.findChildViewById(rootView, id);
      if (rvPostComment == null) {
        break missingId;
      }

      id = R.id.unLikeImage;
      ImageView unLikeImage = ViewBindings.findChildViewById(rootView, id);
      if (unLikeImage == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a RelativeLayout.
      return new ActivityPostDetailBinding((RelativeLayout) rootView, commentCountDetail,
          etComment, iconComments, ivComment, likeImage, likesCountDetail, postByName,
          postByPhotoDetail, postDescDetail, postOnDetail, rvPostComment, unLikeImage);
    }
    // getResourceName gives the full resource name; if etComment were absent, for example, this
    // would yield com.mivovo.mitra:id/etComment.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing inside bind means that a layout lacking a required view breaks at binding time
    // rather than when a field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
