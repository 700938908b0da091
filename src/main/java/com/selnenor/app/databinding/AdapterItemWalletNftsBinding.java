/*
 * Binds one adapter_item_wallet_nfts row, a LinearLayout with one image and two text views.
 * inflate builds the tree and bind resolves the three children in order. bind returns a binding
 * only when all three exist, and otherwise throws naming the first missing id.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnenor.app.R;

public final class AdapterItemWalletNftsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivNftsImg;

  @NonNull
  public final TextView tvNftsDesc;

  @NonNull
  public final TextView tvNftsTitle;

  /**
   * Private; its only caller is bind, after every lookup succeeded.
   */
  private AdapterItemWalletNftsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivNftsImg, @NonNull TextView tvNftsDesc, @NonNull TextView tvNftsTitle) {
    this.rootView = rootView;
    this.ivNftsImg = ivNftsImg;
    this.tvNftsDesc = tvNftsDesc;
    this.tvNftsTitle = tvNftsTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemWalletNftsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemWalletNftsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. Attaching happens below and needs a non-null
    // parent when requested.
    View root = inflater.inflate(R.layout.adapter_item_wallet_nfts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemWalletNftsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Breaking out of this block skips the constructor and goes straight to the error path.
    missingId: {
      id = R.id.iv_nfts_img;
      ImageView ivNftsImg = ViewBindings.findChildViewById(rootView, id);
      if (ivNftsImg == null) {
        break missingId;
      }

      id = R.id.tv_nfts_desc;
      TextView tvNftsDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvNftsDesc == null) {
        break missingId;
      }

      id = R.id.tv_nfts_title;
      TextView tvNftsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNftsTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a LinearLayout.
      return new AdapterItemWalletNftsBinding((LinearLayout) rootView, ivNftsImg, tvNftsDesc,
          tvNftsTitle);
    }
    // With ivNftsImg present but tv_nfts_desc absent, id holds the tv_nfts_desc id here, so that
    // is the name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
