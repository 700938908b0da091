/*
 * Gives typed access to the KYC alert dialog's confirm button and close icon under a FrameLayout
 * root. inflate creates the views from the layout resource and hands the root to bind. bind looks
 * up both children and throws as soon as one is absent, naming its id.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.selnenor.app.R;

public final class DialogLendingKycAlertBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton btnConfirm;

  @NonNull
  public final ImageView closeIv;

  private DialogLendingKycAlertBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton btnConfirm, @NonNull ImageView closeIv) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.closeIv = closeIv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLendingKycAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLendingKycAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached so bind gets the layout's own root. The parent, if any, supplies
    // LayoutParams, and the addView above this return does the attaching.
    View root = inflater.inflate(R.layout.dialog_lending_kyc_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLendingKycAlertBinding bind(@NonNull View rootView) {
    int id;
    // btn_confirm is checked before closeIv, so when both are absent only btn_confirm is named in
    // the exception.
    missingId: {
      id = R.id.btn_confirm;
      MaterialButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.closeIv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      // Needs the root to be a FrameLayout; the cast throws ClassCastException for any other view
      // type.
      return new DialogLendingKycAlertBinding((FrameLayout) rootView, btnConfirm, closeIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
