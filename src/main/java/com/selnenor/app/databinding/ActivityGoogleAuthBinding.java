/*
 * Binds the Google-auth screen's views into typed final fields on a LinearLayout root: a continue
 * button, a QR image, a key container and two text views. inflate always ends in bind, which
 * resolves all five ids in order before constructing the binding. A missing view ends construction
 * with an exception that names it.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.selnenor.app.R;

public final class ActivityGoogleAuthBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnContinue;

  @NonNull
  public final ImageView imgQrCode;

  @NonNull
  public final RelativeLayout layoutGoogleKey;

  @NonNull
  public final TextView tvBottomNotes;

  @NonNull
  public final TextView tvGoogleKey;

  private ActivityGoogleAuthBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnContinue, @NonNull ImageView imgQrCode,
      @NonNull RelativeLayout layoutGoogleKey, @NonNull TextView tvBottomNotes,
      @NonNull TextView tvGoogleKey) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.imgQrCode = imgQrCode;
    this.layoutGoogleKey = layoutGoogleKey;
    this.tvBottomNotes = tvBottomNotes;
    this.tvGoogleKey = tvGoogleKey;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGoogleAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoogleAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached, using parent only for layout params, and then added
    // manually. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_google_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGoogleAuthBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block gives one exit for every missing view. Because id is reassigned before
    // each search, the code after the block always reports the first id that was not found. For
    // example, a missing tv_bottom_notes stops the search before tv_google_key is looked up.
    missingId: {
      id = R.id.btn_continue;
      MaterialButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.img_qr_code;
      ImageView imgQrCode = ViewBindings.findChildViewById(rootView, id);
      if (imgQrCode == null) {
        break missingId;
      }

      id = R.id.layout_google_key;
      RelativeLayout layoutGoogleKey = ViewBindings.findChildViewById(rootView, id);
      if (layoutGoogleKey == null) {
        break missingId;
      }

      id = R.id.tv_bottom_notes;
      TextView tvBottomNotes = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomNotes == null) {
        break missingId;
      }

      id = R.id.tv_google_key;
      TextView tvGoogleKey = ViewBindings.findChildViewById(rootView, id);
      if (tvGoogleKey == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only once every child is known to exist, so a wrong root
      // type shows up as ClassCastException rather than the missing-view error.
      return new ActivityGoogleAuthBinding((LinearLayout) rootView, btnContinue, imgQrCode,
          layoutGoogleKey, tvBottomNotes, tvGoogleKey);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
