/*
 * Binds one row of the each_row_all_chats layout: a RelativeLayout root with four text views. bind
 * takes the root itself as rlAllChats and then looks up the four texts in a fixed order. It throws
 * a NullPointerException naming the first absent view. inflate only creates the row and passes its
 * root to bind, attaching it to a parent if asked.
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

public final class EachRowAllChatsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The same object as rootView, because bind fills both from the root.
   */
  @NonNull
  public final RelativeLayout rlAllChats;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvQuery;

  /**
   * Both the root and rlAllChats arrive here as the one RelativeLayout cast in bind.
   */
  private EachRowAllChatsBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlAllChats, @NonNull TextView tvDate, @NonNull TextView tvMsg,
      @NonNull TextView tvName, @NonNull TextView tvQuery) {
    this.rootView = rootView;
    this.rlAllChats = rlAllChats;
    this.tvDate = tvDate;
    this.tvMsg = tvMsg;
    this.tvName = tvName;
    this.tvQuery = tvQuery;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EachRowAllChatsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EachRowAllChatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the row's own RelativeLayout is returned and can be cast in bind.
    View root = inflater.inflate(R.layout.each_row_all_chats, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EachRowAllChatsBinding bind(@NonNull View rootView) {
    // The root carries this id itself, so it is taken directly instead of being searched for as a
    // child. This cast runs before any lookup, so a root of the wrong type throws
    // ClassCastException first.
    RelativeLayout rlAllChats = (RelativeLayout) rootView;

    int id;
    // id is set before each search, so after a break it names the first text view that was
    // missing.
    missingId: {
      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvMsg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvQuery;
      TextView tvQuery = ViewBindings.findChildViewById(rootView, id);
      if (tvQuery == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as rlAllChats.
      return new EachRowAllChatsBinding((RelativeLayout) rootView, rlAllChats, tvDate, tvMsg,
          tvName, tvQuery);
    }
    // For example, a row without tvName has already found tvDate and tvMsg, so the message names
    // tvName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
