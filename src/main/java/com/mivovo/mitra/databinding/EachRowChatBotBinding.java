/*
 * Binds one chat row of the each_row_chat_bot layout: a RelativeLayout root holding a circular
 * profile image, name, message and timestamp texts, and a nested group of file views. inflate
 * creates the row and hands the root to bind. bind looks up each child by id in a fixed order and
 * takes rlSingleChat from the root itself. All twelve exposed views are resolved before the
 * constructor runs. A missing child ends bind with a NullPointerException that names the first
 * absent view, so callers never get a partly filled binding.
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class EachRowChatBotBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Profile picture view, of the de.hdodenhof CircleImageView type, looked up first in bind.
   */
  @NonNull
  public final CircleImageView civProfile;

  /**
   * Container found by the constraintPdfImg id; it is checked as present like any other child.
   */
  @NonNull
  public final ConstraintLayout constraintPdfImg;

  @NonNull
  public final TextView fileMsg;

  /**
   * RelativeLayout found by the layoutPdfImg id; its position in the tree is not checked, only its
   * presence.
   */
  @NonNull
  public final RelativeLayout layoutPdfImg;

  @NonNull
  public final RelativeLayout rl;

  /**
   * Not looked up: bind assigns the root here, so this and rootView are one object.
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
   * The parameters follow the same order as the lookups in bind, with rlSingleChat in the slot
   * after rl.
   */
  private EachRowChatBotBinding(@NonNull RelativeLayout rootView, @NonNull CircleImageView civProfile,
      @NonNull ConstraintLayout constraintPdfImg, @NonNull TextView fileMsg,
      @NonNull RelativeLayout layoutPdfImg, @NonNull RelativeLayout rl,
      @NonNull RelativeLayout rlSingleChat, @NonNull TextView tvChatMsg,
      @NonNull TextView tvChatName, @NonNull TextView tvFileName, @NonNull TextView tvImg,
      @NonNull TextView tvPdf, @NonNull TextView tvTimestamp) {
    this.rootView = rootView;
    this.civProfile = civProfile;
    this.constraintPdfImg = constraintPdfImg;
    this.fileMsg = fileMsg;
    this.layoutPdfImg = layoutPdfImg;
    this.rl = rl;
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
  public static EachRowChatBotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EachRowChatBotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the row's root RelativeLayout is returned for bind to cast and
    // search.
    View root = inflater.inflate(R.layout.each_row_chat_bot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EachRowChatBotBinding bind(@NonNull View rootView) {
    int id;
    // id is rewritten before every search, so a break leaves it on the first child that failed;
    // the order below is therefore the order in which problems are reported.
    missingId: {
      id = R.id.civProfile;
      CircleImageView civProfile = ViewBindings.findChildViewById(rootView, id);
      if (civProfile == null) {
        break missingId;
      }

      // A lookup whose result is typed as ConstraintLayout; a view of another type under this id
      // would not fail the null check.
      id = R.id.constraintPdfImg;
      ConstraintLayout constraintPdfImg = ViewBindings.findChildViewById(rootView, id);
      if (constraintPdfImg == null) {
        break missingId;
      }

      id = R.id.fileMsg;
      TextView fileMsg = ViewBindings.findChildViewById(rootView, id);
      if (fileMsg == null) {
        break missingId;
      }

      id = R.id.layoutPdfImg;
      RelativeLayout layoutPdfImg = ViewBindings.findChildViewById(rootView, id);
      if (layoutPdfImg == null) {
        break missingId;
      }

      id = R.id.rl;
      RelativeLayout rl = ViewBindings.findChildViewById(rootView, id);
      if (rl == null) {
        break missingId;
      }

      // The root cannot be found among its own children, so it is cast directly. There is no null
      // check and id is left unchanged, because the next step overwrites id before any further
      // break.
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

      // Reached only when all eleven lookups succeeded; rootView fills both the root slot and
      // rlSingleChat.
      return new EachRowChatBotBinding((RelativeLayout) rootView, civProfile, constraintPdfImg,
          fileMsg, layoutPdfImg, rl, rlSingleChat, tvChatMsg, tvChatName, tvFileName, tvImg, tvPdf,
          tvTimestamp);
    }
    // For example, if tvImg is missing, the searches for civProfile through tvFileName have passed
    // and id holds R.id.tvImg, so the message ends with that view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
