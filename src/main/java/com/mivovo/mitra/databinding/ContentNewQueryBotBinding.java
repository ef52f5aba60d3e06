/*
 * Holds typed references to the views of the content_new_query_bot layout, so callers can reach
 * them without doing their own id lookups. Both inflate overloads inflate the layout and pass its
 * root to bind. bind looks up each required child by id, stops at the first one it cannot find and
 * throws; otherwise it passes every view to the private constructor. The root must be a
 * RelativeLayout, and that same root object is stored both as rootView and as the public rl field.
 * Every field is final, so a binding always refers to the view tree it was built from.
 */
package com.mivovo.mitra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivovo.mitra.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ContentNewQueryBotBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; bind casts the given view to RelativeLayout
   * before it is stored here.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnNo;

  @NonNull
  public final ImageView btnSpeech;

  @NonNull
  public final Button btnYes;

  @NonNull
  public final CardView cardCategory;

  @NonNull
  public final CardView cardSubCategory;

  @NonNull
  public final CardView cardYesNo;

  @NonNull
  public final CircleImageView civProfile;

  @NonNull
  public final EditText etChat;

  @NonNull
  public final TextView ivSendChat;

  @NonNull
  public final ConstraintLayout layAttachment;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final LinearLayout llYesNo;

  @NonNull
  public final ListView lvQueryCategory;

  @NonNull
  public final ListView lvSubCategory;

  @NonNull
  public final NestedScrollView ns;

  /**
   * Not looked up by id: bind fills it with the root view itself, so it is the same object that
   * getRoot returns.
   */
  @NonNull
  public final RelativeLayout rl;

  @NonNull
  public final ConstraintLayout rlReply;

  @NonNull
  public final RelativeLayout rlReplyLoading;

  @NonNull
  public final RecyclerView rvChat;

  @NonNull
  public final TextView tvAttach;

  @NonNull
  public final TextView tvAttachment;

  @NonNull
  public final TextView tvDefaultReply;

  @NonNull
  public final TextView tvFileName;

  @NonNull
  public final TextView tvHi;

  @NonNull
  public final TextView tvImg;

  @NonNull
  public final TextView tvNameHelp;

  @NonNull
  public final TextView tvPdf;

  @NonNull
  public final TextView tvQueryCategory;

  @NonNull
  public final TextView tvRemove;

  @NonNull
  public final TextView tvYesNo;

  /**
   * Private, so instances come only from bind after every lookup has succeeded. It only stores
   * references and does no checks of its own.
   */
  private ContentNewQueryBotBinding(@NonNull RelativeLayout rootView, @NonNull Button btnNo,
      @NonNull ImageView btnSpeech, @NonNull Button btnYes, @NonNull CardView cardCategory,
      @NonNull CardView cardSubCategory, @NonNull CardView cardYesNo,
      @NonNull CircleImageView civProfile, @NonNull EditText etChat, @NonNull TextView ivSendChat,
      @NonNull ConstraintLayout layAttachment, @NonNull LinearLayout ll,
      @NonNull LinearLayout llTop, @NonNull LinearLayout llYesNo, @NonNull ListView lvQueryCategory,
      @NonNull ListView lvSubCategory, @NonNull NestedScrollView ns, @NonNull RelativeLayout rl,
      @NonNull ConstraintLayout rlReply, @NonNull RelativeLayout rlReplyLoading,
      @NonNull RecyclerView rvChat, @NonNull TextView tvAttach, @NonNull TextView tvAttachment,
      @NonNull TextView tvDefaultReply, @NonNull TextView tvFileName, @NonNull TextView tvHi,
      @NonNull TextView tvImg, @NonNull TextView tvNameHelp, @NonNull TextView tvPdf,
      @NonNull TextView tvQueryCategory, @NonNull TextView tvRemove, @NonNull TextView tvYesNo) {
    this.rootView = rootView;
    this.btnNo = btnNo;
    this.btnSpeech = btnSpeech;
    this.btnYes = btnYes;
    this.cardCategory = cardCategory;
    this.cardSubCategory = cardSubCategory;
    this.cardYesNo = cardYesNo;
    this.civProfile = civProfile;
    this.etChat = etChat;
    this.ivSendChat = ivSendChat;
    this.layAttachment = layAttachment;
    this.ll = ll;
    this.llTop = llTop;
    this.llYesNo = llYesNo;
    this.lvQueryCategory = lvQueryCategory;
    this.lvSubCategory = lvSubCategory;
    this.ns = ns;
    this.rl = rl;
    this.rlReply = rlReply;
    this.rlReplyLoading = rlReplyLoading;
    this.rvChat = rvChat;
    this.tvAttach = tvAttach;
    this.tvAttachment = tvAttachment;
    this.tvDefaultReply = tvDefaultReply;
    this.tvFileName = tvFileName;
    this.tvHi = tvHi;
    this.tvImg = tvImg;
    this.tvNameHelp = tvNameHelp;
    this.tvPdf = tvPdf;
    this.tvQueryCategory = tvQueryCategory;
    this.tvRemove = tvRemove;
    this.tvYesNo = tvYesNo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is attached to nothing and its layout_ attributes are not
   * turned into layout params; the caller adds it wherever it is needed.
   */
  @NonNull
  public static ContentNewQueryBotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the view is added with
   * parent.addView and a null parent throws NullPointerException there.
   */
  @NonNull
  public static ContentNewQueryBotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so LayoutInflater uses parent only to build
    // layout params and returns the layout's own root rather than the parent; attaching is done by
    // hand below.
    View root = inflater.inflate(R.layout.content_new_query_bot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so if a view is missing, the exception is thrown with the
    // root already added to parent.
    return bind(root);
  }

  /**
   * Binds a tree that has already been inflated. Ids are checked in declaration order and only the
   * first missing one is reported. A root that is not a RelativeLayout fails with
   * ClassCastException at the casts below.
   */
  @NonNull
  public static ContentNewQueryBotBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the id of the view being looked up, so after a break it names the view that
    // was missing.
    missingId: {
      id = R.id.btnNo;
      Button btnNo = ViewBindings.findChildViewById(rootView, id);
      if (btnNo == null) {
        break missingId;
      }

      // The order of these checks decides which id is reported when several are absent: with
      // btnSpeech and etChat both missing, the block breaks here and btnSpeech is named.
      id = R.id.btnSpeech;
      ImageView btnSpeech = ViewBindings.findChildViewById(rootView, id);
      if (btnSpeech == null) {
        break missingId;
      }

      id = R.id.btnYes;
      Button btnYes = ViewBindings.findChildViewById(rootView, id);
      if (btnYes == null) {
        break missingId;
      }

      id = R.id.cardCategory;
      CardView cardCategory = ViewBindings.findChildViewById(rootView, id);
      if (cardCategory == null) {
        break missingId;
      }

      id = R.id.cardSubCategory;
      CardView cardSubCategory = ViewBindings.findChildViewById(rootView, id);
      if (cardSubCategory == null) {
        break missingId;
      }

      id = R.id.cardYesNo;
      CardView cardYesNo = ViewBindings.findChildViewById(rootView, id);
      if (cardYesNo == null) {
        break missingId;
      }

      id = R.id.civProfile;
      CircleImageView civProfile = ViewBindings.findChildViewById(rootView, id);
      if (civProfile == null) {
        break missingId;
      }

      id = R.id.etChat;
      EditText etChat = ViewBindings.findChildViewById(rootView, id);
      if (etChat == null) {
        break missingId;
      }

      id = R.id.ivSendChat;
      TextView ivSendChat = ViewBindings.findChildViewById(rootView, id);
      if (ivSendChat == null) {
        break missingId;
      }

      id = R.id.layAttachment;
      ConstraintLayout layAttachment = ViewBindings.findChildViewById(rootView, id);
      if (layAttachment == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.llTop;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.llYesNo;
      LinearLayout llYesNo = ViewBindings.findChildViewById(rootView, id);
      if (llYesNo == null) {
        break missingId;
      }

      id = R.id.lvQueryCategory;
      ListView lvQueryCategory = ViewBindings.findChildViewById(rootView, id);
      if (lvQueryCategory == null) {
        break missingId;
      }

      id = R.id.lvSubCategory;
      ListView lvSubCategory = ViewBindings.findChildViewById(rootView, id);
      if (lvSubCategory == null) {
        break missingId;
      }

      id = R.id.ns;
      NestedScrollView ns = ViewBindings.findChildViewById(rootView, id);
      if (ns == null) {
        break missingId;
      }

      // No lookup here: rl is the root itself, cast to RelativeLayout. If the root is another type
      // this throws ClassCastException, but only once every earlier view has been found.
      RelativeLayout rl = (RelativeLayout) rootView;

      id = R.id.rlReply;
      ConstraintLayout rlReply = ViewBindings.findChildViewById(rootView, id);
      if (rlReply == null) {
        break missingId;
      }

      id = R.id.rlReplyLoading;
      RelativeLayout rlReplyLoading = ViewBindings.findChildViewById(rootView, id);
      if (rlReplyLoading == null) {
        break missingId;
      }

      id = R.id.rvChat;
      RecyclerView rvChat = ViewBindings.findChildViewById(rootView, id);
      if (rvChat == null) {
        break missingId;
      }

      id = R.id.tvAttach;
      TextView tvAttach = ViewBindings.findChildViewById(rootView, id);
      if (tvAttach == null) {
        break missingId;
      }

      id = R.id.tvAttachment;
      TextView tvAttachment = ViewBindings.findChildViewById(rootView, id);
      if (tvAttachment == null) {
        break missingId;
      }

      id = R.id.tvDefaultReply;
      TextView tvDefaultReply = ViewBindings.findChildViewById(rootView, id);
      if (tvDefaultReply == null) {
        break missingId;
      }

      id = R.id.tvFileName;
      TextView tvFileName = ViewBindings.findChildViewById(rootView, id);
      if (tvFileName == null) {
        break missingId;
      }

      id = R.id.tvHi;
      TextView tvHi = ViewBindings.findChildViewById(rootView, id);
      if (tvHi == null) {
        break missingId;
      }

      id = R.id.tvImg;
      TextView tvImg = ViewBindings.findChildViewById(rootView, id);
      if (tvImg == null) {
        break missingId;
      }

      id = R.id.tvNameHelp;
      TextView tvNameHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvNameHelp == null) {
        break missingId;
      }

      id = R.id.tvPdf;
      TextView tvPdf = ViewBindings.findChildViewById(rootView, id);
      if (tvPdf == null) {
        break missingId;
      }

      id = R.id.tvQueryCategory;
      TextView tvQueryCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvQueryCategory == null) {
        break missingId;
      }

      id = R.id.tvRemove;
      TextView tvRemove = ViewBindings.findChildViewById(rootView, id);
      if (tvRemove == null) {
        break missingId;
      }

      id = R.id.tvYesNo;
      TextView tvYesNo = ViewBindings.findChildViewById(rootView, id);
      if (tvYesNo == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded, so every argument is non-null, as the
      // constructor's annotations require.
      return new ContentNewQueryBotBinding((RelativeLayout) rootView, btnNo, btnSpeech, btnYes,
          cardCategory, cardSubCategory, cardYesNo, civProfile, etChat, ivSendChat, layAttachment,
          ll, llTop, llYesNo, lvQueryCategory, lvSubCategory, ns, rl, rlReply, rlReplyLoading,
          rvChat, tvAttach, tvAttachment, tvDefaultReply, tvFileName, tvHi, tvImg, tvNameHelp,
          tvPdf, tvQueryCategory, tvRemove, tvYesNo);
    }
    // Runs only after a break. getResourceName turns the int id back into its package:type/entry
    // name, so a missing etChat gives a message ending in :id/etChat.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported by throwing rather than by returning a partial binding, so
    // callers never receive a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
