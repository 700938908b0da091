/*
 * Binds the dialog_sele_transfer_to layout, which has two ImageViews, two FrameLayouts and two
 * TextViews found by id under a LinearLayout root. Both inflate overloads end in bind, which is
 * also the entry point for a tree inflated elsewhere. A binding is built only once all six lookups
 * succeed, so callers can use any field without a null check.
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

public final class DialogSeleTransferToBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imv0;

  @NonNull
  public final ImageView imv1;

  @NonNull
  public final TextView tvWalletTwo;

  @NonNull
  public final FrameLayout txt0;

  @NonNull
  public final FrameLayout txt1;

  @NonNull
  public final TextView txtCancel;

  /**
   * Only bind calls this, and the argument order must match the field order bind passes. The two
   * ImageView and two FrameLayout parameters share types, so a swap would still compile.
   */
  private DialogSeleTransferToBinding(@NonNull LinearLayout rootView, @NonNull ImageView imv0,
      @NonNull ImageView imv1, @NonNull TextView tvWalletTwo, @NonNull FrameLayout txt0,
      @NonNull FrameLayout txt1, @NonNull TextView txtCancel) {
    this.rootView = rootView;
    this.imv0 = imv0;
    this.imv1 = imv1;
    this.tvWalletTwo = tvWalletTwo;
    this.txt0 = txt0;
    this.txt1 = txt1;
    this.txtCancel = txtCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSeleTransferToBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSeleTransferToBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied after inflation by addView, so inflate always returns the layout
    // root that bind expects; the parent, if given, only supplies layout params.
    View root = inflater.inflate(R.layout.dialog_sele_transfer_to, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSeleTransferToBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be named in the exception.
    int id;
    // Lookups run in a fixed order, imv_0 first and txt_cancel last, and stop at the first miss,
    // whose id is then still held in id.
    missingId: {
      id = R.id.imv_0;
      ImageView imv0 = ViewBindings.findChildViewById(rootView, id);
      if (imv0 == null) {
        break missingId;
      }

      id = R.id.imv_1;
      ImageView imv1 = ViewBindings.findChildViewById(rootView, id);
      if (imv1 == null) {
        break missingId;
      }

      id = R.id.tv_wallet_two;
      TextView tvWalletTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletTwo == null) {
        break missingId;
      }

      id = R.id.txt_0;
      FrameLayout txt0 = ViewBindings.findChildViewById(rootView, id);
      if (txt0 == null) {
        break missingId;
      }

      id = R.id.txt_1;
      FrameLayout txt1 = ViewBindings.findChildViewById(rootView, id);
      if (txt1 == null) {
        break missingId;
      }

      id = R.id.txt_cancel;
      TextView txtCancel = ViewBindings.findChildViewById(rootView, id);
      if (txtCancel == null) {
        break missingId;
      }

      return new DialogSeleTransferToBinding((LinearLayout) rootView, imv0, imv1, tvWalletTwo, txt0,
          txt1, txtCancel);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
