/*
 * Exposes the dialog_buycrypto_channel_transak_confirm layout through its confirm button, a
 * privacy check image and six text views for fee, name, pay, privacy, receive and unit price. The
 * inflate overloads create the view tree and pass it to bind, which finds all eight children
 * beneath the root before the private constructor runs. Holders read and change the views through
 * the final fields and show getRoot in the dialog.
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

public final class DialogBuycryptoChannelTransakConfirmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnConfirm;

  @NonNull
  public final ImageView imgPrivacyCheck;

  @NonNull
  public final TextView tvFee;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final TextView tvReceive;

  @NonNull
  public final TextView tvUnitPrice;

  private DialogBuycryptoChannelTransakConfirmBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnConfirm, @NonNull ImageView imgPrivacyCheck,
      @NonNull TextView tvFee, @NonNull TextView tvName, @NonNull TextView tvPay,
      @NonNull TextView tvPrivacy, @NonNull TextView tvReceive, @NonNull TextView tvUnitPrice) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.imgPrivacyCheck = imgPrivacyCheck;
    this.tvFee = tvFee;
    this.tvName = tvName;
    this.tvPay = tvPay;
    this.tvPrivacy = tvPrivacy;
    this.tvReceive = tvReceive;
    this.tvUnitPrice = tvUnitPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBuycryptoChannelTransakConfirmBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBuycryptoChannelTransakConfirmBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so that its own root comes back; only then, if asked, is
    // it added to parent, which must then be non-null.
    View root = inflater.inflate(R.layout.dialog_buycrypto_channel_transak_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose tree holds these ids, not only one made by inflate, as long as the
   * root is a LinearLayout.
   */
  @NonNull
  public static DialogBuycryptoChannelTransakConfirmBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      id = R.id.btn_confirm;
      // findChildViewById returns a plain View, so a child that has the right id but another type
      // fails this cast with ClassCastException instead of reaching the missing-id message below.
      MaterialButton btnConfirm = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      // Because the search stays under rootView, ids such as btn_confirm, tv_fee and tv_receive,
      // which other dialogs here also use, resolve only to this layout's views.
      id = R.id.img_privacy_check;
      ImageView imgPrivacyCheck = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgPrivacyCheck == null) {
        break missingId;
      }

      id = R.id.tv_fee;
      TextView tvFee = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFee == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_pay;
      TextView tvPay = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPay == null) {
        break missingId;
      }

      id = R.id.tv_privacy;
      TextView tvPrivacy = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacy == null) {
        break missingId;
      }

      id = R.id.tv_receive;
      TextView tvReceive = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvReceive == null) {
        break missingId;
      }

      id = R.id.tv_unit_price;
      TextView tvUnitPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUnitPrice == null) {
        break missingId;
      }

      return new DialogBuycryptoChannelTransakConfirmBinding((LinearLayout) rootView, btnConfirm,
          imgPrivacyCheck, tvFee, tvName, tvPay, tvPrivacy, tvReceive, tvUnitPrice);
    }
    // Reached only through a break, while id still holds the child that was not found; a missing
    // unit price, for example, leaves id at R.id.tv_unit_price after the first seven were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
