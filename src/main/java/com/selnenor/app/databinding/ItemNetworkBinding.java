/*
 * Binds the item_network layout, a ConstraintLayout with an ImageView and a TextView for a network
 * entry. bind finds both by id, icon first and then text, and throws naming the first one absent.
 * Every inflate path finishes in bind, so inflating and binding an existing view give the same
 * checks.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

public final class ItemNetworkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivNetworkPopupWindow;

  @NonNull
  public final TextView tvNetworkPopupWindow;

  private ItemNetworkBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivNetworkPopupWindow, @NonNull TextView tvNetworkPopupWindow) {
    this.rootView = rootView;
    this.ivNetworkPopupWindow = ivNetworkPopupWindow;
    this.tvNetworkPopupWindow = tvNetworkPopupWindow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNetworkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNetworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the root comes back alone. When attachToParent is true, the
    // parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.item_network, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNetworkBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_network_popupWindow;
      // If both views are missing, only iv_network_popupWindow is reported, because it is checked
      // first and the block is left at once.
      ImageView ivNetworkPopupWindow = ViewBindings.findChildViewById(rootView, id);
      if (ivNetworkPopupWindow == null) {
        break missingId;
      }

      id = R.id.tv_network_popupWindow;
      // The generic lookup casts to TextView on assignment, so a view with this id of another type
      // throws ClassCastException rather than reaching the missing-view message.
      TextView tvNetworkPopupWindow = ViewBindings.findChildViewById(rootView, id);
      if (tvNetworkPopupWindow == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after both lookups
      // succeeded.
      return new ItemNetworkBinding((ConstraintLayout) rootView, ivNetworkPopupWindow,
          tvNetworkPopupWindow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
