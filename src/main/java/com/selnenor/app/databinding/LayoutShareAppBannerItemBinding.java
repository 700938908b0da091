/*
 * Gives typed access to the six named views of the share app banner item, whose root is a
 * FrameLayout. The inflate methods build the tree from layout_share_app_banner_item and pass its
 * root to bind. bind looks up each child by id in a fixed order and returns the binding only when
 * all six are present; otherwise it throws with the name of the first missing id.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

public final class LayoutShareAppBannerItemBinding implements ViewBinding {
  /**
   * Typed as FrameLayout, so getRoot hands callers the root without a cast.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView idQrcodeImgCode;

  @NonNull
  public final TextView idQrcodeTvReferral;

  @NonNull
  public final TextView idQrcodeTvScan;

  @NonNull
  public final ImageView imgBig;

  /**
   * Declared as LinearLayout, so the view with id qrcode_layout must be one; a view of another
   * type throws ClassCastException in bind.
   */
  @NonNull
  public final LinearLayout qrcodeLayout;

  @NonNull
  public final FrameLayout shareContent;

  private LayoutShareAppBannerItemBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView idQrcodeImgCode, @NonNull TextView idQrcodeTvReferral,
      @NonNull TextView idQrcodeTvScan, @NonNull ImageView imgBig,
      @NonNull LinearLayout qrcodeLayout, @NonNull FrameLayout shareContent) {
    this.rootView = rootView;
    this.idQrcodeImgCode = idQrcodeImgCode;
    this.idQrcodeTvReferral = idQrcodeTvReferral;
    this.idQrcodeTvScan = idQrcodeTvScan;
    this.imgBig = imgBig;
    this.qrcodeLayout = qrcodeLayout;
    this.shareContent = shareContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShareAppBannerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is detached and its XML layout_ attributes are not
    // turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShareAppBannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets the root take LayoutParams from it while the call
    // still returns the root itself for bind.
    View root = inflater.inflate(R.layout.layout_share_app_banner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The qrcode views are looked up first and share_content last. If only img_big is missing, three
   * lookups succeed and the exception names img_big.
   */
  @NonNull
  public static LayoutShareAppBannerItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing child; id then holds the resource id reported in the error.
    int id;
    missingId: {
      id = R.id.id_qrcode_img_code;
      ImageView idQrcodeImgCode = ViewBindings.findChildViewById(rootView, id);
      if (idQrcodeImgCode == null) {
        break missingId;
      }

      id = R.id.id_qrcode_tv_referral;
      TextView idQrcodeTvReferral = ViewBindings.findChildViewById(rootView, id);
      if (idQrcodeTvReferral == null) {
        break missingId;
      }

      id = R.id.id_qrcode_tv_scan;
      TextView idQrcodeTvScan = ViewBindings.findChildViewById(rootView, id);
      if (idQrcodeTvScan == null) {
        break missingId;
      }

      id = R.id.img_big;
      ImageView imgBig = ViewBindings.findChildViewById(rootView, id);
      if (imgBig == null) {
        break missingId;
      }

      id = R.id.qrcode_layout;
      LinearLayout qrcodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (qrcodeLayout == null) {
        break missingId;
      }

      id = R.id.share_content;
      FrameLayout shareContent = ViewBindings.findChildViewById(rootView, id);
      if (shareContent == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout.
      return new LayoutShareAppBannerItemBinding((FrameLayout) rootView, idQrcodeImgCode,
          idQrcodeTvReferral, idQrcodeTvScan, imgBig, qrcodeLayout, shareContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
