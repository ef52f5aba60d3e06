/*
 * Inflates the activity_preview layout and hands its root to bind, which finds each child view by
 * id in a fixed order. Lookup stops at the first id that is missing and throws a
 * NullPointerException naming it. Otherwise it stores the six views next to the root, which is
 * cast to RelativeLayout and returned by getRoot.
 */
package com.mivovo.mitra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivovo.mitra.R;

/**
 * Holds the views of the activity_preview layout. Every child field is looked up once in bind and
 * is non-null once a binding exists.
 */
public final class ActivityPreviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etChat;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final LinearLayout llPdf;

  @NonNull
  public final TextView tvFileName;

  @NonNull
  public final TextView tvPdf;

  @NonNull
  public final TextView tvSend;

  private ActivityPreviewBinding(@NonNull RelativeLayout rootView, @NonNull EditText etChat,
      @NonNull ImageView ivImage, @NonNull LinearLayout llPdf, @NonNull TextView tvFileName,
      @NonNull TextView tvPdf, @NonNull TextView tvSend) {
    this.rootView = rootView;
    this.etChat = etChat;
    this.ivImage = ivImage;
    this.llPdf = llPdf;
    this.tvFileName = tvFileName;
    this.tvPdf = tvPdf;
    this.tvSend = tvSend;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so its layout params apply. Because nothing is attached here,
    // inflate returns the layout's own root for bind. Calling with attachToParent true and a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.activity_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPreviewBinding bind(@NonNull View rootView) {
    // Always holds the id being looked up, so after a break it names the view that was not found.
    int id;
    // Each failed lookup breaks out of this labelled block to the throw below, and later lookups
    // are skipped. The constructor is reached only when all six views are found.
    missingId: {
      id = R.id.etChat;
      EditText etChat = ViewBindings.findChildViewById(rootView, id);
      if (etChat == null) {
        break missingId;
      }

      id = R.id.ivImage;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.llPdf;
      LinearLayout llPdf = ViewBindings.findChildViewById(rootView, id);
      if (llPdf == null) {
        break missingId;
      }

      id = R.id.tvFileName;
      TextView tvFileName = ViewBindings.findChildViewById(rootView, id);
      if (tvFileName == null) {
        break missingId;
      }

      id = R.id.tvPdf;
      TextView tvPdf = ViewBindings.findChildViewById(rootView, id);
      if (tvPdf == null) {
        break missingId;
      }

      id = R.id.tvSend;
      TextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      // The root is cast unchecked, so a root view that is not a RelativeLayout throws
      // ClassCastException.
      return new ActivityPreviewBinding((RelativeLayout) rootView, etChat, ivImage, llPdf,
          tvFileName, tvPdf, tvSend);
    }
    // For example, if only tvPdf is absent, id is R.id.tvPdf here, and the message ends with that
    // id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
