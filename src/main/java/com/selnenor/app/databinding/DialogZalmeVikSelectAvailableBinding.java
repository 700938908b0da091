/*
 * Binds the select-available dialog layout to a confirm button and two parallel groups, one for
 * spot and one for futures. Each group has an image view, a LinearLayout row and two text views
 * named for USDC and USDT. inflate loads R.layout.dialog_copy_trade_select_available and passes it
 * to bind, and bind can also be called on a tree that is already inflated. Each of the nine IDs is
 * checked in order before the binding is built. The first missing ID ends bind with a
 * NullPointerException that names it.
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
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.selnenor.app.R;

/**
 * The constructor is private, so an instance can only be obtained through bind or through the
 * inflate overloads that call it.
 */
public final class DialogZalmeVikSelectAvailableBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnConfirm;

  @NonNull
  public final ImageView ivFutures;

  @NonNull
  public final ImageView ivSpot;

  @NonNull
  public final LinearLayout llFutures;

  @NonNull
  public final LinearLayout llSpot;

  /**
   * The four Avail text views cover each pairing of spot or futures with USDC or USDT. Nothing in
   * this class writes to them.
   */
  @NonNull
  public final TextView tvFuturesAvailUsdc;

  @NonNull
  public final TextView tvFuturesAvailUsdt;

  @NonNull
  public final TextView tvSpotAvailUsdc;

  @NonNull
  public final TextView tvSpotAvailUsdt;

  private DialogZalmeVikSelectAvailableBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnConfirm, @NonNull ImageView ivFutures,
      @NonNull ImageView ivSpot, @NonNull LinearLayout llFutures, @NonNull LinearLayout llSpot,
      @NonNull TextView tvFuturesAvailUsdc, @NonNull TextView tvFuturesAvailUsdt,
      @NonNull TextView tvSpotAvailUsdc, @NonNull TextView tvSpotAvailUsdt) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.ivFutures = ivFutures;
    this.ivSpot = ivSpot;
    this.llFutures = llFutures;
    this.llSpot = llSpot;
    this.tvFuturesAvailUsdc = tvFuturesAvailUsdc;
    this.tvFuturesAvailUsdt = tvFuturesAvailUsdt;
    this.tvSpotAvailUsdc = tvSpotAvailUsdc;
    this.tvSpotAvailUsdt = tvSpotAvailUsdt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogZalmeVikSelectAvailableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogZalmeVikSelectAvailableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the layout root. A non-null parent still lets
    // the root's layout_ attributes become LayoutParams.
    View root = inflater.inflate(R.layout.dialog_copy_trade_select_available, parent, false);
    // addView is called on parent directly, so attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogZalmeVikSelectAvailableBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before every lookup, so after a break it holds the missing ID. For example,
    // with tv_spot_avail_usdc absent, seven lookups succeed, id becomes tv_spot_avail_usdc, and
    // the tv_spot_avail_usdt lookup never runs.
    missingId: {
      id = R.id.btn_confirm;
      MaterialButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.iv_futures;
      ImageView ivFutures = ViewBindings.findChildViewById(rootView, id);
      if (ivFutures == null) {
        break missingId;
      }

      id = R.id.iv_spot;
      ImageView ivSpot = ViewBindings.findChildViewById(rootView, id);
      if (ivSpot == null) {
        break missingId;
      }

      id = R.id.ll_futures;
      LinearLayout llFutures = ViewBindings.findChildViewById(rootView, id);
      if (llFutures == null) {
        break missingId;
      }

      id = R.id.ll_spot;
      LinearLayout llSpot = ViewBindings.findChildViewById(rootView, id);
      if (llSpot == null) {
        break missingId;
      }

      id = R.id.tv_futures_avail_usdc;
      TextView tvFuturesAvailUsdc = ViewBindings.findChildViewById(rootView, id);
      if (tvFuturesAvailUsdc == null) {
        break missingId;
      }

      id = R.id.tv_futures_avail_usdt;
      TextView tvFuturesAvailUsdt = ViewBindings.findChildViewById(rootView, id);
      if (tvFuturesAvailUsdt == null) {
        break missingId;
      }

      id = R.id.tv_spot_avail_usdc;
      TextView tvSpotAvailUsdc = ViewBindings.findChildViewById(rootView, id);
      if (tvSpotAvailUsdc == null) {
        break missingId;
      }

      id = R.id.tv_spot_avail_usdt;
      TextView tvSpotAvailUsdt = ViewBindings.findChildViewById(rootView, id);
      if (tvSpotAvailUsdt == null) {
        break missingId;
      }

      return new DialogZalmeVikSelectAvailableBinding((LinearLayout) rootView, btnConfirm,
          ivFutures, ivSpot, llFutures, llSpot, tvFuturesAvailUsdc, tvFuturesAvailUsdt,
          tvSpotAvailUsdc, tvSpotAvailUsdt);
    }
    // The resource name gives the message the ID's package, type and entry instead of its integer
    // value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
