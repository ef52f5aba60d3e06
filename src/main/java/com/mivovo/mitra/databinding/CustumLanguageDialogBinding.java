/*
 * Binds the custum_language_dialog layout, which has a RelativeLayout root, to typed fields for
 * its six named children, among them the lvLanguage list and the nested rlSpeak RelativeLayout.
 * inflate passes the inflated root to bind, which looks up each child by id in declaration order.
 * It returns the binding only when all six are found; otherwise it throws NullPointerException
 * naming the first missing id. The private constructor sets the fields once, and they are final.
 */
package com.mivovo.mitra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivovo.mitra.R;

public final class CustumLanguageDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llLanguageBottom;

  @NonNull
  public final LinearLayout llLanguageTop;

  @NonNull
  public final ListView lvLanguage;

  /**
   * A child RelativeLayout found by id, distinct from the root, which is reachable only through
   * getRoot.
   */
  @NonNull
  public final RelativeLayout rlSpeak;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView tvMessage;

  private CustumLanguageDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llLanguageBottom, @NonNull LinearLayout llLanguageTop,
      @NonNull ListView lvLanguage, @NonNull RelativeLayout rlSpeak, @NonNull TextView textView2,
      @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.llLanguageBottom = llLanguageBottom;
    this.llLanguageTop = llLanguageTop;
    this.lvLanguage = lvLanguage;
    this.rlSpeak = rlSpeak;
    this.textView2 = textView2;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustumLanguageDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustumLanguageDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the dialog's own root. Attaching, when asked for,
    // is done by addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.custum_language_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustumLanguageDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out with id still set. A missing lvLanguage, for example, skips
    // the rlSpeak, textView2 and tvMessage checks entirely and reports lvLanguage.
    missingId: {
      id = R.id.llLanguageBottom;
      LinearLayout llLanguageBottom = ViewBindings.findChildViewById(rootView, id);
      if (llLanguageBottom == null) {
        break missingId;
      }

      id = R.id.llLanguageTop;
      LinearLayout llLanguageTop = ViewBindings.findChildViewById(rootView, id);
      if (llLanguageTop == null) {
        break missingId;
      }

      id = R.id.lvLanguage;
      ListView lvLanguage = ViewBindings.findChildViewById(rootView, id);
      if (lvLanguage == null) {
        break missingId;
      }

      id = R.id.rlSpeak;
      RelativeLayout rlSpeak = ViewBindings.findChildViewById(rootView, id);
      if (rlSpeak == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      return new CustumLanguageDialogBinding((RelativeLayout) rootView, llLanguageBottom,
          llLanguageTop, lvLanguage, rlSpeak, textView2, tvMessage);
    }
    // Reached only through a break; the resource name makes the message readable instead of a raw
    // int id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
