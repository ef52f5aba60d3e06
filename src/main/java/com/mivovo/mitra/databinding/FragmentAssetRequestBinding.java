/*
 * Binds a RecyclerView and a TextView from R.layout.fragment_asset_request to typed fields under a
 * RelativeLayout root. inflate builds the tree and hands its root to bind. bind requires both
 * children and throws a NullPointerException naming the first missing id.
 */
package com.mivovo.mitra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivovo.mitra.R;

public final class FragmentAssetRequestBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rvAssetRequest;

  @NonNull
  public final TextView tvNoRecords;

  /**
   * Private, so instances come only from bind once both views are found.
   */
  private FragmentAssetRequestBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rvAssetRequest, @NonNull TextView tvNoRecords) {
    this.rootView = rootView;
    this.rvAssetRequest = rvAssetRequest;
    this.tvNoRecords = tvNoRecords;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAssetRequestBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes are not applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAssetRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated detached, and the parent is used only for layout params. A true
    // attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_asset_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAssetRequestBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The list is checked before the text view, so when both are absent the message names
    // rvAssetRequest.
    missingId: {
      id = R.id.rvAssetRequest;
      RecyclerView rvAssetRequest = ViewBindings.findChildViewById(rootView, id);
      if (rvAssetRequest == null) {
        break missingId;
      }

      id = R.id.tvNoRecords;
      TextView tvNoRecords = ViewBindings.findChildViewById(rootView, id);
      if (tvNoRecords == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so any other root type throws ClassCastException.
      return new FragmentAssetRequestBinding((RelativeLayout) rootView, rvAssetRequest, tvNoRecords);
    }
    // Converts the failed id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
