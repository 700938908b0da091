/*
 * Holds direct references to the views of the order history card layout, so callers can fill them
 * without repeated lookups. A caller either inflates the layout through one of the two inflate
 * overloads, both of which end in bind, or passes an already inflated root straight to bind. bind
 * resolves sixteen child views by id, casts the root to LinearLayout, and hands everything to the
 * private constructor. Every public field is set once there and never reassigned, so no instance
 * exists unless all sixteen lookups succeeded.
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
import com.selnenor.app.ui.c2c.order.CountDownTextView;

import androidx.viewbinding.ViewBindings;

public final class LayoutC2cOrderHistoryCardBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind casts it to LinearLayout, so a layout
   * whose root is another class fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the app's CountDownTextView, so the view declared for count_down_view must be that
   * class or the assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final CountDownTextView countDownView;

  /**
   * Bound from id crypto_amount and distinct from tvCryptoAmount, which comes from
   * tv_crypto_amount; changing one does not touch the other.
   */
  @NonNull
  public final TextView cryptoAmount;

  @NonNull
  public final ImageView imgAppeal;

  @NonNull
  public final FrameLayout layoutCountTime;

  @NonNull
  public final LinearLayout layoutCountdown;

  /**
   * Bound from id price, a different view from tvPrice, which is bound from tv_price.
   */
  @NonNull
  public final TextView price;

  @NonNull
  public final TextView tvBuySell;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvCryptoAmount;

  @NonNull
  public final TextView tvCurrency;

  @NonNull
  public final TextView tvFiatAmount;

  @NonNull
  public final TextView tvNameFirst;

  @NonNull
  public final TextView tvNameFull;

  @NonNull
  public final TextView tvOrderState;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTimeout;

  /**
   * Only bind calls this, and only after every lookup returned non-null, so the constructor itself
   * does no checks.
   */
  private LayoutC2cOrderHistoryCardBinding(@NonNull LinearLayout rootView,
      @NonNull CountDownTextView countDownView, @NonNull TextView cryptoAmount,
      @NonNull ImageView imgAppeal, @NonNull FrameLayout layoutCountTime,
      @NonNull LinearLayout layoutCountdown, @NonNull TextView price, @NonNull TextView tvBuySell,
      @NonNull TextView tvCreateTime, @NonNull TextView tvCryptoAmount,
      @NonNull TextView tvCurrency, @NonNull TextView tvFiatAmount, @NonNull TextView tvNameFirst,
      @NonNull TextView tvNameFull, @NonNull TextView tvOrderState, @NonNull TextView tvPrice,
      @NonNull TextView tvTimeout) {
    this.rootView = rootView;
    this.countDownView = countDownView;
    this.cryptoAmount = cryptoAmount;
    this.imgAppeal = imgAppeal;
    this.layoutCountTime = layoutCountTime;
    this.layoutCountdown = layoutCountdown;
    this.price = price;
    this.tvBuySell = tvBuySell;
    this.tvCreateTime = tvCreateTime;
    this.tvCryptoAmount = tvCryptoAmount;
    this.tvCurrency = tvCurrency;
    this.tvFiatAmount = tvFiatAmount;
    this.tvNameFirst = tvNameFirst;
    this.tvNameFull = tvNameFull;
    this.tvOrderState = tvOrderState;
    this.tvPrice = tvPrice;
    this.tvTimeout = tvTimeout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root gets no layout parameters from a container and is attached
   * nowhere.
   */
  @NonNull
  public static LayoutC2cOrderHistoryCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutC2cOrderHistoryCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attachToParent is true: the parent only supplies layout
    // parameters, and the explicit addView below does the attaching. If attachToParent is true,
    // parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.layout_c2c_order_history_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so a failed lookup throws while root is already added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static LayoutC2cOrderHistoryCardBinding bind(@NonNull View rootView) {
    // Views are looked up in order; the first missing one is reported by its resource name.
    int id;
    // Each step stores the id before searching, so when a lookup returns null the break leaves id
    // holding exactly that view's id for the message below.
    missingId: {
      id = R.id.count_down_view;
      CountDownTextView countDownView = ViewBindings.findChildViewById(rootView, id);
      if (countDownView == null) {
        break missingId;
      }

      id = R.id.crypto_amount;
      TextView cryptoAmount = ViewBindings.findChildViewById(rootView, id);
      if (cryptoAmount == null) {
        break missingId;
      }

      id = R.id.img_appeal;
      ImageView imgAppeal = ViewBindings.findChildViewById(rootView, id);
      if (imgAppeal == null) {
        break missingId;
      }

      id = R.id.layout_count_time;
      FrameLayout layoutCountTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutCountTime == null) {
        break missingId;
      }

      id = R.id.layout_countdown;
      LinearLayout layoutCountdown = ViewBindings.findChildViewById(rootView, id);
      if (layoutCountdown == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.tv_buy_sell;
      TextView tvBuySell = ViewBindings.findChildViewById(rootView, id);
      if (tvBuySell == null) {
        break missingId;
      }

      id = R.id.tv_create_time;
      TextView tvCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tv_crypto_amount;
      TextView tvCryptoAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvCryptoAmount == null) {
        break missingId;
      }

      id = R.id.tv_currency;
      TextView tvCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrency == null) {
        break missingId;
      }

      id = R.id.tv_fiat_amount;
      TextView tvFiatAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvFiatAmount == null) {
        break missingId;
      }

      id = R.id.tv_name_first;
      TextView tvNameFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvNameFirst == null) {
        break missingId;
      }

      id = R.id.tv_name_full;
      TextView tvNameFull = ViewBindings.findChildViewById(rootView, id);
      if (tvNameFull == null) {
        break missingId;
      }

      id = R.id.tv_order_state;
      TextView tvOrderState = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderState == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_timeout;
      TextView tvTimeout = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeout == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded.
      return new LayoutC2cOrderHistoryCardBinding((LinearLayout) rootView, countDownView,
          cryptoAmount, imgAppeal, layoutCountTime, layoutCountdown, price, tvBuySell,
          tvCreateTime, tvCryptoAmount, tvCurrency, tvFiatAmount, tvNameFirst, tvNameFull,
          tvOrderState, tvPrice, tvTimeout);
    }
    // getResourceName turns the numeric id into its full resource name; if tv_price were the first
    // view not found, the message would read "Missing required view with ID: " followed by a name
    // of the form package:id/tv_price.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
