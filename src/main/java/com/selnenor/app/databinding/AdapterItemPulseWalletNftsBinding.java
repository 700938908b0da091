/*
 * Binds a wallet NFT row, a LinearLayout root holding an image plus description and title texts.
 * inflate creates the view tree from the layout resource and forwards it to bind. bind resolves
 * the three children by ID in order and throws naming the first missing one; otherwise it builds
 * the binding with all fields set.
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

import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

public final class AdapterItemPulseWalletNftsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivNftsImg;

  @NonNull
  public final TextView tvNftsDesc;

  @NonNull
  public final TextView tvNftsTitle;

  private AdapterItemPulseWalletNftsBinding(@NonNull LinearLayout rootView,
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
  public static AdapterItemPulseWalletNftsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with a null parent leaves the row detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemPulseWalletNftsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by the branch below instead of the inflater, so a true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_item_pulse_wallet_nfts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemPulseWalletNftsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks the current lookup; if iv_nfts_img is found but tv_nfts_desc is not, the break
    // leaves id at R.id.tv_nfts_desc.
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

      // The cast requires a LinearLayout root, checked only after all three children were found.
      return new AdapterItemPulseWalletNftsBinding((LinearLayout) rootView, ivNftsImg, tvNftsDesc,
          tvNftsTitle);
    }
    // getResourceName converts the failing ID into a readable name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
