/*
 * Holds typed references to the views of one news-feed row so callers can reach them without
 * repeated lookups. Either inflate overload builds R.layout.each_row_news_feed and passes its root
 * to bind. bind finds each required child by id in a fixed order and stops at the first one
 * absent, throwing a NullPointerException that names that id. The root serves as both the returned
 * root and the rlAllPost field. Instances come only from bind, and every field is set once in the
 * constructor.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivovo.mitra.R;
import com.mivovo.mitra.adapter.RoundRectCornerImageView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class EachRowNewsFeedBinding implements ViewBinding {
  /**
   * Outermost view of the row. It must be a RelativeLayout because bind casts the given root to
   * that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView commentCount;

  @NonNull
  public final TextView ivComment;

  @NonNull
  public final ImageView ivLikeImg;

  @NonNull
  public final ImageView ivUnlikeImg;

  @NonNull
  public final TextView likesCount;

  @NonNull
  public final CircleImageView postByPhoto;

  @NonNull
  public final TextView postDesc;

  @NonNull
  public final RoundRectCornerImageView postPhotos;

  @NonNull
  public final TextView postbyName;

  /**
   * Same object as rootView: bind fills it from the root itself, not from a child lookup.
   */
  @NonNull
  public final RelativeLayout rlAllPost;

  @NonNull
  public final TextView tvPostOn;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked that
   * every argument is present.
   */
  private EachRowNewsFeedBinding(@NonNull RelativeLayout rootView, @NonNull TextView commentCount,
      @NonNull TextView ivComment, @NonNull ImageView ivLikeImg, @NonNull ImageView ivUnlikeImg,
      @NonNull TextView likesCount, @NonNull CircleImageView postByPhoto,
      @NonNull TextView postDesc, @NonNull RoundRectCornerImageView postPhotos,
      @NonNull TextView postbyName, @NonNull RelativeLayout rlAllPost, @NonNull TextView tvPostOn) {
    this.rootView = rootView;
    this.commentCount = commentCount;
    this.ivComment = ivComment;
    this.ivLikeImg = ivLikeImg;
    this.ivUnlikeImg = ivUnlikeImg;
    this.likesCount = likesCount;
    this.postByPhoto = postByPhoto;
    this.postDesc = postDesc;
    this.postPhotos = postPhotos;
    this.postbyName = postbyName;
    this.rlAllPost = rlAllPost;
    this.tvPostOn = tvPostOn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EachRowNewsFeedBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, so the root's
    // layout_ attributes from the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EachRowNewsFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params come from it. Attaching is always left to the
    // branch below, and bind runs the same either way.
    View root = inflater.inflate(R.layout.each_row_news_feed, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true ends here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EachRowNewsFeedBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id always holds the id being checked, so after a break it names the missing view. The first
    // missing view in this order is the one reported, even if later ones are absent too.
    missingId: {
      id = R.id.commentCount;
      TextView commentCount = ViewBindings.findChildViewById(rootView, id);
      if (commentCount == null) {
        break missingId;
      }

      id = R.id.ivComment;
      TextView ivComment = ViewBindings.findChildViewById(rootView, id);
      if (ivComment == null) {
        break missingId;
      }

      id = R.id.ivLikeImg;
      ImageView ivLikeImg = ViewBindings.findChildViewById(rootView, id);
      if (ivLikeImg == null) {
        break missingId;
      }

      id = R.id.ivUnlikeImg;
      ImageView ivUnlikeImg = ViewBindings.findChildViewById(rootView, id);
      if (ivUnlikeImg == null) {
        break missingId;
      }

      id = R.id.likesCount;
      TextView likesCount = ViewBindings.findChildViewById(rootView, id);
      if (likesCount == null) {
        break missingId;
      }

      id = R.id.postByPhoto;
      CircleImageView postByPhoto = ViewBindings.findChildViewById(rootView, id);
      if (postByPhoto == null) {
        break missingId;
      }

      id = R.id.postDesc;
      TextView postDesc = ViewBindings.findChildViewById(rootView, id);
      if (postDesc == null) {
        break missingId;
      }

      id = R.id.postPhotos;
      RoundRectCornerImageView postPhotos = ViewBindings.findChildViewById(rootView, id);
      if (postPhotos == null) {
        break missingId;
      }

      id = R.id.postbyName;
      TextView postbyName = ViewBindings.findChildViewById(rootView, id);
      if (postbyName == null) {
        break missingId;
      }

      // The root carries this id itself and the child search looks below the root, so the root is
      // taken directly. A root that is not a RelativeLayout throws ClassCastException here.
      RelativeLayout rlAllPost = (RelativeLayout) rootView;

      id = R.id.tvPostOn;
      TextView tvPostOn = ViewBindings.findChildViewById(rootView, id);
      if (tvPostOn == null) {
        break missingId;
      }

      return new EachRowNewsFeedBinding((RelativeLayout) rootView, commentCount, ivComment,
          ivLikeImg, ivUnlikeImg, likesCount, postByPhoto, postDesc, postPhotos, postbyName,
          rlAllPost, tvPostOn);
    }
    // getResourceName turns the numeric id into its package:type/name form so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
