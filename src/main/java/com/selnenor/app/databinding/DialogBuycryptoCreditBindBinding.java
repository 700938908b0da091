/*
 * Gives typed access to the dialog_buycrypto_credit_bind layout: a confirm button, a warning block
 * and five text views for amount, fee, header title, price and receive. Views are resolved once in
 * bind and then held in final fields, so callers change content or visibility through the fields
 * instead of looking views up again. The single-argument inflate delegates to the three-argument
 * one, which delegates to bind.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

public final class DialogBuycryptoCreditBindBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnConfirm;

  @NonNull
  public final LinearLayout layoutBindWarn;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvFee;

  @NonNull
  public final TextView tvHeaderTitle;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvReceive;

  private DialogBuycryptoCreditBindBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnConfirm, @NonNull LinearLayout layoutBindWarn,
      @NonNull TextView tvAmount, @NonNull TextView tvFee, @NonNull TextView tvHeaderTitle,
      @NonNull TextView tvPrice, @NonNull TextView tvReceive) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.layoutBindWarn = layoutBindWarn;
    this.tvAmount = tvAmount;
    this.tvFee = tvFee;
    this.tvHeaderTitle = tvHeaderTitle;
    this.tvPrice = tvPrice;
    this.tvReceive = tvReceive;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBuycryptoCreditBindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBuycryptoCreditBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated root, not parent, because attach is false; parent, if non-null, only
    // lends layout params until the optional addView below.
    View root = inflater.inflate(R.layout.dialog_buycrypto_credit_bind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks seven ids in the order btn_confirm, layout_bind_warn, tv_amount, tv_fee,
   * tv_header_title, tv_price, tv_receive, keeping the last tried id in id so the failure path can
   * name it.
   */
  @NonNull
  public static DialogBuycryptoCreditBindBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      id = R.id.btn_confirm;
      MaterialButton btnConfirm = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      // layoutBindWarn must be a LinearLayout in the layout itself; any other class with this id
      // fails the cast instead of breaking out.
      id = R.id.layout_bind_warn;
      LinearLayout layoutBindWarn = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutBindWarn == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_fee;
      TextView tvFee = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFee == null) {
        break missingId;
      }

      id = R.id.tv_header_title;
      TextView tvHeaderTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderTitle == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_receive;
      TextView tvReceive = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvReceive == null) {
        break missingId;
      }

      // Only this line builds an instance, after all seven lookups have succeeded, so every public
      // field is non-null as the annotations state.
      return new DialogBuycryptoCreditBindBinding((LinearLayout) rootView, btnConfirm,
          layoutBindWarn, tvAmount, tvFee, tvHeaderTitle, tvPrice, tvReceive);
    }
    // If tv_price alone is absent, the earlier five lookups succeed, id is R.id.tv_price when the
    // break lands here, and the message names tv_price.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
