/*
 * Wraps the layout_share_qrcode_white layout in a binding that holds its root plus one image view
 * and two text views. Each inflate call ends in bind, which resolves the three child ids in order.
 * It either returns a complete binding or throws NullPointerException for the first id it cannot
 * find. The fields and lookup order match LayoutShareQrcodeLittleBinding, but they point at this
 * layout's views.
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

public final class LayoutShareQrcodeWhiteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView idQrcodeImgCode;

  @NonNull
  public final TextView idQrcodeTvReferral;

  @NonNull
  public final TextView idQrcodeTvScan;

  private LayoutShareQrcodeWhiteBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView idQrcodeImgCode, @NonNull TextView idQrcodeTvReferral,
      @NonNull TextView idQrcodeTvScan) {
    this.rootView = rootView;
    this.idQrcodeImgCode = idQrcodeImgCode;
    this.idQrcodeTvReferral = idQrcodeTvReferral;
    this.idQrcodeTvScan = idQrcodeTvScan;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShareQrcodeWhiteBinding inflate(@NonNull LayoutInflater inflater) {
    // Using no parent leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShareQrcodeWhiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The flag given to the inflater is always false, and any attaching happens through addView.
    // This lets bind run on the same root either way; a true flag with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.layout_share_qrcode_white, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShareQrcodeWhiteBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the exception.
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

      // Any root type other than LinearLayout throws ClassCastException here, after all three
      // lookups have succeeded.
      return new LayoutShareQrcodeWhiteBinding((LinearLayout) rootView, idQrcodeImgCode,
          idQrcodeTvReferral, idQrcodeTvScan);
    }
    // This is reached only through a break, so id always holds the id that was not found.
    // getResourceName turns it into a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
