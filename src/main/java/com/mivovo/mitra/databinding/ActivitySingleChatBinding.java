/*
 * Binds the activity_single_chat layout, exposing its root LinearLayout and twenty-one child views
 * (buttons, cards, lists, a scroll view, a RecyclerView, text fields and a profile image) as final
 * fields set once in the private constructor. Callers get an instance from inflate, which inflates
 * the layout and then calls bind, or from bind directly on a view tree they already hold. bind
 * resolves the children by id in field order and stops at the first one missing, so an instance
 * exists only when every field is non-null.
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

public final class ActivitySingleChatBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind fills it by casting the view it receives, so it is the same
   * object the caller passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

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

  /**
   * Comes from the de.hdodenhof circleimageview library, so the view under this id must be a
   * CircleImageView for bind to succeed.
   */
  @NonNull
  public final CircleImageView civProfile;

  @NonNull
  public final EditText etChat;

  /**
   * Typed as TextView, so the view declared under R.id.ivSendChat must be a TextView or a
   * subclass, or bind fails on assignment.
   */
  @NonNull
  public final TextView ivSendChat;

  @NonNull
  public final LinearLayout llYesNo;

  @NonNull
  public final ListView lvQueryCategory;

  @NonNull
  public final ListView lvSubCategory;

  @NonNull
  public final NestedScrollView ns;

  @NonNull
  public final ConstraintLayout rl;

  @NonNull
  public final RelativeLayout rlReplyLoading;

  @NonNull
  public final RecyclerView rvSingleChat;

  @NonNull
  public final TextView tvAttachment;

  @NonNull
  public final TextView tvDefaultReply;

  @NonNull
  public final TextView tvQueryCategory;

  @NonNull
  public final TextView tvQueryName;

  @NonNull
  public final TextView tvYesNo;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ActivitySingleChatBinding(@NonNull LinearLayout rootView, @NonNull Button btnNo,
      @NonNull ImageView btnSpeech, @NonNull Button btnYes, @NonNull CardView cardCategory,
      @NonNull CardView cardSubCategory, @NonNull CardView cardYesNo,
      @NonNull CircleImageView civProfile, @NonNull EditText etChat, @NonNull TextView ivSendChat,
      @NonNull LinearLayout llYesNo, @NonNull ListView lvQueryCategory,
      @NonNull ListView lvSubCategory, @NonNull NestedScrollView ns, @NonNull ConstraintLayout rl,
      @NonNull RelativeLayout rlReplyLoading, @NonNull RecyclerView rvSingleChat,
      @NonNull TextView tvAttachment, @NonNull TextView tvDefaultReply,
      @NonNull TextView tvQueryCategory, @NonNull TextView tvQueryName, @NonNull TextView tvYesNo) {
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
    this.llYesNo = llYesNo;
    this.lvQueryCategory = lvQueryCategory;
    this.lvSubCategory = lvSubCategory;
    this.ns = ns;
    this.rl = rl;
    this.rlReplyLoading = rlReplyLoading;
    this.rvSingleChat = rvSingleChat;
    this.tvAttachment = tvAttachment;
    this.tvDefaultReply = tvDefaultReply;
    this.tvQueryCategory = tvQueryCategory;
    this.tvQueryName = tvQueryName;
    this.tvYesNo = tvYesNo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same root each time; the binding never swaps views after construction.
    return rootView;
  }

  @NonNull
  public static ActivitySingleChatBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no parent-derived layout params and leaves it unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySingleChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false here; the parent only supplies layout params, and attaching
    // is decided by the attachToParent flag below.
    View root = inflater.inflate(R.layout.activity_single_chat, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent fails here with NullPointerException; attaching
      // also happens before bind, so if bind then throws, root stays inside parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySingleChatBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // Each lookup assigns id before searching, so any break exits with id naming the view that was
    // not found, and all later lookups are skipped.
    missingId: {
      id = R.id.btnNo;
      // findChildViewById returns a generic type, so the view is cast to the local's type here; a
      // view of another class under this id throws ClassCastException rather than breaking out.
      Button btnNo = ViewBindings.findChildViewById(rootView, id);
      if (btnNo == null) {
        break missingId;
      }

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

      id = R.id.rl;
      // Held as a ConstraintLayout even though the root is a LinearLayout, so this id must sit on
      // a nested ConstraintLayout.
      ConstraintLayout rl = ViewBindings.findChildViewById(rootView, id);
      if (rl == null) {
        break missingId;
      }

      id = R.id.rlReplyLoading;
      RelativeLayout rlReplyLoading = ViewBindings.findChildViewById(rootView, id);
      if (rlReplyLoading == null) {
        break missingId;
      }

      id = R.id.rvSingleChat;
      RecyclerView rvSingleChat = ViewBindings.findChildViewById(rootView, id);
      if (rvSingleChat == null) {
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

      id = R.id.tvQueryCategory;
      TextView tvQueryCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvQueryCategory == null) {
        break missingId;
      }

      id = R.id.tvQueryName;
      TextView tvQueryName = ViewBindings.findChildViewById(rootView, id);
      if (tvQueryName == null) {
        break missingId;
      }

      id = R.id.tvYesNo;
      TextView tvYesNo = ViewBindings.findChildViewById(rootView, id);
      if (tvYesNo == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups found a view; the root itself must be a
      // LinearLayout or the cast throws ClassCastException.
      return new ActivitySingleChatBinding((LinearLayout) rootView, btnNo, btnSpeech, btnYes,
          cardCategory, cardSubCategory, cardYesNo, civProfile, etChat, ivSendChat, llYesNo,
          lvQueryCategory, lvSubCategory, ns, rl, rlReplyLoading, rvSingleChat, tvAttachment,
          tvDefaultReply, tvQueryCategory, tvQueryName, tvYesNo);
    }
    // Runs only after a break; for example, with btnNo and btnSpeech found and btnYes missing, id
    // still holds R.id.btnYes, which is turned into its full resource name here.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is signalled with NullPointerException carrying the full resource name, for
    // example "Missing required view with ID: com.mivovo.mitra:id/tvYesNo".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
