/*
 * Gives typed access to the views of one chat row from R.layout.each_row_single_chat. inflate
 * builds the tree without attaching it and attaches it to the parent only on request. bind then
 * finds each required child by id and builds the instance, throwing a NullPointerException naming
 * the first id not found. The row's root view serves as both rootView and rlSingleChat.
 */
package com.mivovo.mitra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivovo.mitra.R;

public final class EachRowSingleChatBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object as rlSingleChat.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout constraintPdfImg;

  @NonNull
  public final RelativeLayout layoutPdfImg;

  /**
   * Not looked up by id: bind assigns the root itself here.
   */
  @NonNull
  public final RelativeLayout rlSingleChat;

  @NonNull
  public final TextView tvChatMsg;

  @NonNull
  public final TextView tvChatName;

  @NonNull
  public final TextView tvFileName;

  @NonNull
  public final TextView tvImg;

  @NonNull
  public final TextView tvPdf;

  @NonNull
  public final TextView tvTimestamp;

  /**
   * Private, so instances exist only after bind has found every view.
   */
  private EachRowSingleChatBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout constraintPdfImg, @NonNull RelativeLayout layoutPdfImg,
      @NonNull RelativeLayout rlSingleChat, @NonNull TextView tvChatMsg,
      @NonNull TextView tvChatName, @NonNull TextView tvFileName, @NonNull TextView tvImg,
      @NonNull TextView tvPdf, @NonNull TextView tvTimestamp) {
    this.rootView = rootView;
    this.constraintPdfImg = constraintPdfImg;
    this.layoutPdfImg = layoutPdfImg;
    this.rlSingleChat = rlSingleChat;
    this.tvChatMsg = tvChatMsg;
    this.tvChatName = tvChatName;
    this.tvFileName = tvFileName;
    this.tvImg = tvImg;
    this.tvPdf = tvPdf;
    this.tvTimestamp = tvTimestamp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EachRowSingleChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EachRowSingleChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag here keeps attaching under this method's control. A parent is still passed so
    // layout params are built from it.
    View root = inflater.inflate(R.layout.each_row_single_chat, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, otherwise addView throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EachRowSingleChatBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in the order below, and id keeps the value of the last one tried. After a break
    // it therefore names the first missing view.
    missingId: {
      id = R.id.constraintPdfImg;
      ConstraintLayout constraintPdfImg = ViewBindings.findChildViewById(rootView, id);
      if (constraintPdfImg == null) {
        break missingId;
      }

      id = R.id.layoutPdfImg;
      RelativeLayout layoutPdfImg = ViewBindings.findChildViewById(rootView, id);
      if (layoutPdfImg == null) {
        break missingId;
      }

      // Set from the root between the lookups because the root carries this id and the search
      // covers only its descendants. A root of another type throws ClassCastException here rather
      // than a missing-view error.
      RelativeLayout rlSingleChat = (RelativeLayout) rootView;

      id = R.id.tvChatMsg;
      TextView tvChatMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvChatMsg == null) {
        break missingId;
      }

      id = R.id.tvChatName;
      TextView tvChatName = ViewBindings.findChildViewById(rootView, id);
      if (tvChatName == null) {
        break missingId;
      }

      id = R.id.tvFileName;
      TextView tvFileName = ViewBindings.findChildViewById(rootView, id);
      if (tvFileName == null) {
        break missingId;
      }

      id = R.id.tvImg;
      TextView tvImg = ViewBindings.findChildViewById(rootView, id);
      if (tvImg == null) {
        break missingId;
      }

      id = R.id.tvPdf;
      TextView tvPdf = ViewBindings.findChildViewById(rootView, id);
      if (tvPdf == null) {
        break missingId;
      }

      id = R.id.tvTimestamp;
      TextView tvTimestamp = ViewBindings.findChildViewById(rootView, id);
      if (tvTimestamp == null) {
        break missingId;
      }

      // The same root reference fills both rootView and rlSingleChat.
      return new EachRowSingleChatBinding((RelativeLayout) rootView, constraintPdfImg, layoutPdfImg,
          rlSingleChat, tvChatMsg, tvChatName, tvFileName, tvImg, tvPdf, tvTimestamp);
    }
    // Converts the failed id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
