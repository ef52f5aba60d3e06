/*
 * Binds one row of the each_row_left layout, a RelativeLayout root holding a circular profile
 * image, chat name, message and timestamp texts, and a nested group of file views. Its shape
 * matches the chat-bot row with one extra RelativeLayout, rlTop. inflate creates the row and
 * passes the root to bind. bind looks up each child in a fixed order, takes rlSingleChat from the
 * root itself, and passes all thirteen exposed views to the private constructor. A missing child
 * stops bind with a NullPointerException that names the first one absent.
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

public final class EachRowLeftBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Profile image view, the first child bind looks up.
   */
  @NonNull
  public final CircleImageView civProfile;

  @NonNull
  public final ConstraintLayout constraintPdfImg;

  @NonNull
  public final TextView fileMsg;

  @NonNull
  public final RelativeLayout layoutPdfImg;

  @NonNull
  public final RelativeLayout rl;

  /**
   * Refers to the root itself, assigned in bind rather than found by id.
   */
  @NonNull
  public final RelativeLayout rlSingleChat;

  /**
   * The one child this row binds that the chat-bot row does not; it is checked like the others.
   */
  @NonNull
  public final RelativeLayout rlTop;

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
   * The parameter order matches the lookup order in bind, with rlSingleChat placed between rl and
   * rlTop.
   */
  private EachRowLeftBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView civProfile, @NonNull ConstraintLayout constraintPdfImg,
      @NonNull TextView fileMsg, @NonNull RelativeLayout layoutPdfImg, @NonNull RelativeLayout rl,
      @NonNull RelativeLayout rlSingleChat, @NonNull RelativeLayout rlTop,
      @NonNull TextView tvChatMsg, @NonNull TextView tvChatName, @NonNull TextView tvFileName,
      @NonNull TextView tvImg, @NonNull TextView tvPdf, @NonNull TextView tvTimestamp) {
    this.rootView = rootView;
    this.civProfile = civProfile;
    this.constraintPdfImg = constraintPdfImg;
    this.fileMsg = fileMsg;
    this.layoutPdfImg = layoutPdfImg;
    this.rl = rl;
    this.rlSingleChat = rlSingleChat;
    this.rlTop = rlTop;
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
  public static EachRowLeftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EachRowLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the row's own RelativeLayout instead of the parent, so bind can cast
    // it to the root type.
    View root = inflater.inflate(R.layout.each_row_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EachRowLeftBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup writes its id into id before searching. A break therefore leaves id on the
    // first child missing in this order, which decides the reported name.
    missingId: {
      id = R.id.civProfile;
      CircleImageView civProfile = ViewBindings.findChildViewById(rootView, id);
      if (civProfile == null) {
        break missingId;
      }

      // The result is typed as ConstraintLayout; only absence is detected here, not a view of a
      // different type under this id.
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

      // The root holds this id itself, so it is cast rather than searched for. id still holds
      // R.id.rl, which does no harm because rlTop overwrites it before the next possible break.
      RelativeLayout rlSingleChat = (RelativeLayout) rootView;

      // If rlTop is absent, rl has already been found and rlSingleChat taken from the root, so the
      // message names rlTop.
      id = R.id.rlTop;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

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

      // Runs only after every child lookup succeeded; rootView fills both the root slot and
      // rlSingleChat.
      return new EachRowLeftBinding((RelativeLayout) rootView, civProfile, constraintPdfImg,
          fileMsg, layoutPdfImg, rl, rlSingleChat, rlTop, tvChatMsg, tvChatName, tvFileName, tvImg,
          tvPdf, tvTimestamp);
    }
    // Turns the stored id into its resource name, for example the name for tvPdf when only that
    // view and tvTimestamp after it remain unchecked and tvPdf is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
