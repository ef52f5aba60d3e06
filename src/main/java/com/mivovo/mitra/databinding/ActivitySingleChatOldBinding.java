/*
 * Binds the activity_single_chat_old layout: a root RelativeLayout and seven child views, a speech
 * image, chat input, send view, constraint container, message list and two text views. inflate
 * inflates the layout, optionally attaches it, and hands the root to bind, which looks up the
 * seven ids in order and builds the instance only if all are present. The fields share names with
 * ActivitySingleChatBinding, but the root type differs, so the two bindings cannot be swapped for
 * each other.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivovo.mitra.R;

public final class ActivitySingleChatOldBinding implements ViewBinding {
  /**
   * Must be a RelativeLayout; bind casts the received view to this type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnSpeech;

  @NonNull
  public final EditText etChat;

  @NonNull
  public final TextView ivSendChat;

  @NonNull
  public final ConstraintLayout rl;

  @NonNull
  public final RecyclerView rvSingleChat;

  @NonNull
  public final TextView tvAttachment;

  @NonNull
  public final TextView tvQueryName;

  /**
   * Private, so bind is the only path to an instance and all arguments are known non-null.
   */
  private ActivitySingleChatOldBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnSpeech, @NonNull EditText etChat, @NonNull TextView ivSendChat,
      @NonNull ConstraintLayout rl, @NonNull RecyclerView rvSingleChat,
      @NonNull TextView tvAttachment, @NonNull TextView tvQueryName) {
    this.rootView = rootView;
    this.btnSpeech = btnSpeech;
    this.etChat = etChat;
    this.ivSendChat = ivSendChat;
    this.rl = rl;
    this.rvSingleChat = rvSingleChat;
    this.tvAttachment = tvAttachment;
    this.tvQueryName = tvQueryName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySingleChatOldBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, leaving the caller to place the root, for example
    // with setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySingleChatOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params; attaching is left to the flag below so it happens
    // exactly once.
    View root = inflater.inflate(R.layout.activity_single_chat_old, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true; because this runs before bind, a
      // failing bind leaves root already added to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySingleChatOldBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // Lookups run in field order and a break leaves id on the first view not found; with btnSpeech
    // found and etChat missing, the message names etChat and nothing after it is searched.
    missingId: {
      id = R.id.btnSpeech;
      // The generic result is cast to ImageView on assignment, so a view of an unrelated class
      // under this id throws ClassCastException instead of breaking out.
      ImageView btnSpeech = ViewBindings.findChildViewById(rootView, id);
      if (btnSpeech == null) {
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

      id = R.id.rl;
      ConstraintLayout rl = ViewBindings.findChildViewById(rootView, id);
      if (rl == null) {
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

      id = R.id.tvQueryName;
      TextView tvQueryName = ViewBindings.findChildViewById(rootView, id);
      if (tvQueryName == null) {
        break missingId;
      }

      // All seven children were found; the cast requires the layout root to be a RelativeLayout.
      return new ActivitySingleChatOldBinding((RelativeLayout) rootView, btnSpeech, etChat,
          ivSendChat, rl, rvSingleChat, tvAttachment, tvQueryName);
    }
    // The message carries the full resource name, such as "com.mivovo.mitra:id/etChat", to
    // identify the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
