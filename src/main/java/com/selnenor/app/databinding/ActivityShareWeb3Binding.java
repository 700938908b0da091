/*
 * Holds typed references to the views of the activity_share_web3 layout, whose root is a
 * LinearLayout. The inflate overloads load the layout and hand the root to bind, which looks up
 * thirteen required views by id in a fixed order. It returns the holder only when all are found.
 * Otherwise it throws a NullPointerException naming the first absent id.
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

public final class ActivityShareWeb3Binding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so a layout with a different root type fails with a
   * ClassCastException rather than the missing-view error.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView avatarIv;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final TextView emailTv;

  /**
   * Typed as a plain View because only View methods are needed on it; findChildViewById returns it
   * without a narrower cast.
   */
  @NonNull
  public final View lineView;

  @NonNull
  public final ImageView logoIv;

  @NonNull
  public final TextView mintFreeTv;

  @NonNull
  public final TextView refCodeTv;

  @NonNull
  public final MaterialButton saveBtn;

  @NonNull
  public final LinearLayout shareContentView;

  @NonNull
  public final ImageView shareIv;

  @NonNull
  public final MaterialButton shareNowBtn;

  @NonNull
  public final TextView dallaRixIdTv;

  @NonNull
  public final ImageView web3ShareQrcodeIv;

  private ActivityShareWeb3Binding(@NonNull LinearLayout rootView, @NonNull ImageView avatarIv,
      @NonNull ImageView closeIv, @NonNull TextView emailTv, @NonNull View lineView,
      @NonNull ImageView logoIv, @NonNull TextView mintFreeTv, @NonNull TextView refCodeTv,
      @NonNull MaterialButton saveBtn, @NonNull LinearLayout shareContentView,
      @NonNull ImageView shareIv, @NonNull MaterialButton shareNowBtn,
      @NonNull TextView dallaRixIdTv, @NonNull ImageView web3ShareQrcodeIv) {
    this.rootView = rootView;
    this.avatarIv = avatarIv;
    this.closeIv = closeIv;
    this.emailTv = emailTv;
    this.lineView = lineView;
    this.logoIv = logoIv;
    this.mintFreeTv = mintFreeTv;
    this.refCodeTv = refCodeTv;
    this.saveBtn = saveBtn;
    this.shareContentView = shareContentView;
    this.shareIv = shareIv;
    this.shareNowBtn = shareNowBtn;
    this.dallaRixIdTv = dallaRixIdTv;
    this.web3ShareQrcodeIv = web3ShareQrcodeIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShareWeb3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view is added to parent only after inflating with attachToRoot false. attachToParent true
   * with a null parent fails at addView.
   */
  @NonNull
  public static ActivityShareWeb3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_share_web3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShareWeb3Binding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // Any null lookup jumps past the return to the error path. The order here fixes which id is
    // reported when several are absent; avatarIv is checked first and web3_share_qrcode_iv last.
    missingId: {
      id = R.id.avatarIv;
      ImageView avatarIv = ViewBindings.findChildViewById(rootView, id);
      if (avatarIv == null) {
        break missingId;
      }

      id = R.id.closeIv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.emailTv;
      TextView emailTv = ViewBindings.findChildViewById(rootView, id);
      if (emailTv == null) {
        break missingId;
      }

      id = R.id.lineView;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.logoIv;
      ImageView logoIv = ViewBindings.findChildViewById(rootView, id);
      if (logoIv == null) {
        break missingId;
      }

      id = R.id.mintFreeTv;
      TextView mintFreeTv = ViewBindings.findChildViewById(rootView, id);
      if (mintFreeTv == null) {
        break missingId;
      }

      id = R.id.refCodeTv;
      TextView refCodeTv = ViewBindings.findChildViewById(rootView, id);
      if (refCodeTv == null) {
        break missingId;
      }

      id = R.id.saveBtn;
      MaterialButton saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      id = R.id.shareContentView;
      LinearLayout shareContentView = ViewBindings.findChildViewById(rootView, id);
      if (shareContentView == null) {
        break missingId;
      }

      id = R.id.shareIv;
      ImageView shareIv = ViewBindings.findChildViewById(rootView, id);
      if (shareIv == null) {
        break missingId;
      }

      id = R.id.shareNowBtn;
      MaterialButton shareNowBtn = ViewBindings.findChildViewById(rootView, id);
      if (shareNowBtn == null) {
        break missingId;
      }

      id = R.id.dallaRixIdTv;
      TextView dallaRixIdTv = ViewBindings.findChildViewById(rootView, id);
      if (dallaRixIdTv == null) {
        break missingId;
      }

      id = R.id.web3_share_qrcode_iv;
      ImageView web3ShareQrcodeIv = ViewBindings.findChildViewById(rootView, id);
      if (web3ShareQrcodeIv == null) {
        break missingId;
      }

      // Every lookup above succeeded, so none of the thirteen fields can be null.
      return new ActivityShareWeb3Binding((LinearLayout) rootView, avatarIv, closeIv, emailTv,
          lineView, logoIv, mintFreeTv, refCodeTv, saveBtn, shareContentView, shareIv, shareNowBtn,
          dallaRixIdTv, web3ShareQrcodeIv);
    }
    // id names the lookup that just failed. For example, a missing saveBtn leaves id equal to
    // R.id.saveBtn, and getResourceName turns it into its full package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
