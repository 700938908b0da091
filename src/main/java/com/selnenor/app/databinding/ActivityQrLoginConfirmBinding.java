/*
 * Connects the QR login confirmation layout to seven typed child views: a back image, authorize
 * and cancel MaterialButtons, and four TextViews for a symbol, device, IP address and location.
 * bind checks the children one after another and builds the binding only when all seven exist.
 * inflate creates the tree first and then delegates to bind. The fields are final and set once, so
 * a binding always refers to the views of a single root.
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

import com.google.android.material.button.MaterialButton;
import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityQrLoginConfirmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final MaterialButton btnAuth;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final TextView symbolTv;

  @NonNull
  public final TextView tvDevice;

  @NonNull
  public final TextView tvIpAddress;

  @NonNull
  public final TextView tvLocation;

  /**
   * Parameter order must match the call in bind; several parameters are TextViews, so swapping two
   * would still compile but bind the wrong views.
   */
  private ActivityQrLoginConfirmBinding(@NonNull LinearLayout rootView, @NonNull ImageView backIv,
      @NonNull MaterialButton btnAuth, @NonNull MaterialButton btnCancel,
      @NonNull TextView symbolTv, @NonNull TextView tvDevice, @NonNull TextView tvIpAddress,
      @NonNull TextView tvLocation) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.btnAuth = btnAuth;
    this.btnCancel = btnCancel;
    this.symbolTv = symbolTv;
    this.tvDevice = tvDevice;
    this.tvIpAddress = tvIpAddress;
    this.tvLocation = tvLocation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQrLoginConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQrLoginConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed here even when attachToParent is true, because the explicit addView that
    // follows does the attaching.
    View root = inflater.inflate(R.layout.activity_qr_login_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQrLoginConfirmBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup overwrites id before searching, so after a break id names exactly the child that
    // failed.
    missingId: {
      id = R.id.backIv;
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.btn_auth;
      MaterialButton btnAuth = ViewBindings.findChildViewById(rootView, id);
      if (btnAuth == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.symbolTv;
      TextView symbolTv = ViewBindings.findChildViewById(rootView, id);
      if (symbolTv == null) {
        break missingId;
      }

      id = R.id.tv_device;
      TextView tvDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvDevice == null) {
        break missingId;
      }

      id = R.id.tv_ip_address;
      TextView tvIpAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvIpAddress == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      return new ActivityQrLoginConfirmBinding((LinearLayout) rootView, backIv, btnAuth, btnCancel,
          symbolTv, tvDevice, tvIpAddress, tvLocation);
    }
    // getResourceName yields a package:type/entry string, so a missing cancel button gives a
    // message ending in id/btn_cancel.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing required child ends in this exception, so a partly filled binding is never
    // returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
