/*
 * Holds typed references to the seventeen child views of the layout_c2c_p2p_advertise_card layout,
 * whose root is a LinearLayout. Both inflate overloads inflate the layout detached from any
 * parent, optionally add it to one, and pass the root to bind. bind looks up every child by ID in
 * a fixed order and either returns a holder with all of them set or throws naming the first
 * missing ID. The holder does not configure any view; callers fill the text, images, button and
 * list through the public fields.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

public final class LayoutC2cP2pAdvertiseCardBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it already typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as MaterialButton, so the layout element with this ID must be a MaterialButton or
   * subclass; otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final MaterialButton btnCreateOrder;

  @NonNull
  public final ImageView imgCurrency;

  @NonNull
  public final ImageView ivMerchantAuth;

  @NonNull
  public final ImageView ivOnlineStatus;

  @NonNull
  public final LinearLayout layoutCurrencyInfo;

  @NonNull
  public final LinearLayout layoutMakerInfo;

  /**
   * Found but not set up here; the caller must give it a layout manager and adapter before it can
   * show any items.
   */
  @NonNull
  public final RecyclerView recyclerViewPay;

  @NonNull
  public final TextView tvAvailableTitle;

  @NonNull
  public final TextView tvAvailableValue;

  @NonNull
  public final TextView tvCurrency;

  @NonNull
  public final TextView tvLimitTitle;

  @NonNull
  public final TextView tvLimitValue;

  @NonNull
  public final TextView tvNameFirst;

  @NonNull
  public final TextView tvNameFull;

  @NonNull
  public final TextView tvPriceUnit;

  @NonNull
  public final TextView tvPriceValue;

  @NonNull
  public final TextView tvTraderSummary;

  /**
   * Private, so instances come only from bind, after every lookup has returned non-null; each
   * public field is therefore set once and never null.
   */
  private LayoutC2cP2pAdvertiseCardBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnCreateOrder, @NonNull ImageView imgCurrency,
      @NonNull ImageView ivMerchantAuth, @NonNull ImageView ivOnlineStatus,
      @NonNull LinearLayout layoutCurrencyInfo, @NonNull LinearLayout layoutMakerInfo,
      @NonNull RecyclerView recyclerViewPay, @NonNull TextView tvAvailableTitle,
      @NonNull TextView tvAvailableValue, @NonNull TextView tvCurrency,
      @NonNull TextView tvLimitTitle, @NonNull TextView tvLimitValue, @NonNull TextView tvNameFirst,
      @NonNull TextView tvNameFull, @NonNull TextView tvPriceUnit, @NonNull TextView tvPriceValue,
      @NonNull TextView tvTraderSummary) {
    this.rootView = rootView;
    this.btnCreateOrder = btnCreateOrder;
    this.imgCurrency = imgCurrency;
    this.ivMerchantAuth = ivMerchantAuth;
    this.ivOnlineStatus = ivOnlineStatus;
    this.layoutCurrencyInfo = layoutCurrencyInfo;
    this.layoutMakerInfo = layoutMakerInfo;
    this.recyclerViewPay = recyclerViewPay;
    this.tvAvailableTitle = tvAvailableTitle;
    this.tvAvailableValue = tvAvailableValue;
    this.tvCurrency = tvCurrency;
    this.tvLimitTitle = tvLimitTitle;
    this.tvLimitValue = tvLimitValue;
    this.tvNameFirst = tvNameFirst;
    this.tvNameFull = tvNameFull;
    this.tvPriceUnit = tvPriceUnit;
    this.tvPriceValue = tvPriceValue;
    this.tvTraderSummary = tvTraderSummary;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes are not resolved against any container, and the
   * view is returned unattached.
   */
  @NonNull
  public static LayoutC2cP2pAdvertiseCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutC2cP2pAdvertiseCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view equal to the layout root that bind
    // expects; attaching is done afterwards by addView, which fails if attachToParent is true
    // while parent is null.
    View root = inflater.inflate(R.layout.layout_c2c_p2p_advertise_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutC2cP2pAdvertiseCardBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id left at the failing ID, so if for example tv_currency
    // and tv_price_value are both absent, the message names tv_currency because it is checked
    // first.
    missingId: {
      id = R.id.btn_create_order;
      MaterialButton btnCreateOrder = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateOrder == null) {
        break missingId;
      }

      id = R.id.img_currency;
      ImageView imgCurrency = ViewBindings.findChildViewById(rootView, id);
      if (imgCurrency == null) {
        break missingId;
      }

      id = R.id.iv_merchant_auth;
      ImageView ivMerchantAuth = ViewBindings.findChildViewById(rootView, id);
      if (ivMerchantAuth == null) {
        break missingId;
      }

      // Unlike the other IDs here this one is camelCase, so the layout must declare exactly
      // ivOnlineStatus or the lookup returns null.
      id = R.id.ivOnlineStatus;
      ImageView ivOnlineStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivOnlineStatus == null) {
        break missingId;
      }

      id = R.id.layout_currency_info;
      LinearLayout layoutCurrencyInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutCurrencyInfo == null) {
        break missingId;
      }

      id = R.id.layout_maker_info;
      LinearLayout layoutMakerInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutMakerInfo == null) {
        break missingId;
      }

      id = R.id.recycler_view_pay;
      RecyclerView recyclerViewPay = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewPay == null) {
        break missingId;
      }

      id = R.id.tv_available_title;
      TextView tvAvailableTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailableTitle == null) {
        break missingId;
      }

      id = R.id.tv_available_value;
      TextView tvAvailableValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailableValue == null) {
        break missingId;
      }

      id = R.id.tv_currency;
      TextView tvCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrency == null) {
        break missingId;
      }

      id = R.id.tv_limit_title;
      TextView tvLimitTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLimitTitle == null) {
        break missingId;
      }

      id = R.id.tv_limit_value;
      TextView tvLimitValue = ViewBindings.findChildViewById(rootView, id);
      if (tvLimitValue == null) {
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

      id = R.id.tv_price_unit;
      TextView tvPriceUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceUnit == null) {
        break missingId;
      }

      id = R.id.tv_price_value;
      TextView tvPriceValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceValue == null) {
        break missingId;
      }

      id = R.id.tv_trader_summary;
      TextView tvTraderSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvTraderSummary == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a different root type throws ClassCastException here
      // rather than the missing-view exception.
      return new LayoutC2cP2pAdvertiseCardBinding((LinearLayout) rootView, btnCreateOrder,
          imgCurrency, ivMerchantAuth, ivOnlineStatus, layoutCurrencyInfo, layoutMakerInfo,
          recyclerViewPay, tvAvailableTitle, tvAvailableValue, tvCurrency, tvLimitTitle,
          tvLimitValue, tvNameFirst, tvNameFull, tvPriceUnit, tvPriceValue, tvTraderSummary);
    }
    // Turns the numeric ID into its resource name for the message; this runs only after a lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
