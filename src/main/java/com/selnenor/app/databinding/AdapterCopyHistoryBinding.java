/*
 * Binds the adapter_copy_history layout, whose root is a RoundLinearLayout, to typed fields: one
 * image, one inner LinearLayout and fifteen text views. The inflate overloads create the view and
 * hand it to bind, and bind may also wrap a view inflated elsewhere. bind looks up all seventeen
 * children in a fixed order. It either returns a binding with every child field set or throws.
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

import com.selnenor.android.runtime.roundRect.RoundLinearLayout;
import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

public final class AdapterCopyHistoryBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final ImageView ivSide;

  @NonNull
  public final LinearLayout llProfits;

  @NonNull
  public final TextView tvClosePrice;

  @NonNull
  public final TextView tvClosePriceTit;

  @NonNull
  public final TextView tvCoinM;

  @NonNull
  public final TextView tvCurrency;

  @NonNull
  public final TextView tvOpenPrice;

  @NonNull
  public final TextView tvOpenPriceTit;

  @NonNull
  public final TextView tvPnl;

  @NonNull
  public final TextView tvPnlTit;

  @NonNull
  public final TextView tvProfits;

  @NonNull
  public final TextView tvProfitsValue;

  @NonNull
  public final TextView tvRoi;

  @NonNull
  public final TextView tvRoiTit;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvValue;

  @NonNull
  public final TextView tvValueTit;

  /**
   * Only bind calls this constructor, after every lookup has succeeded. The argument order must
   * match the field list: the views share just three types, so a swap among the text views would
   * still compile.
   */
  private AdapterCopyHistoryBinding(@NonNull RoundLinearLayout rootView, @NonNull ImageView ivSide,
      @NonNull LinearLayout llProfits, @NonNull TextView tvClosePrice,
      @NonNull TextView tvClosePriceTit, @NonNull TextView tvCoinM, @NonNull TextView tvCurrency,
      @NonNull TextView tvOpenPrice, @NonNull TextView tvOpenPriceTit, @NonNull TextView tvPnl,
      @NonNull TextView tvPnlTit, @NonNull TextView tvProfits, @NonNull TextView tvProfitsValue,
      @NonNull TextView tvRoi, @NonNull TextView tvRoiTit, @NonNull TextView tvTime,
      @NonNull TextView tvValue, @NonNull TextView tvValueTit) {
    this.rootView = rootView;
    this.ivSide = ivSide;
    this.llProfits = llProfits;
    this.tvClosePrice = tvClosePrice;
    this.tvClosePriceTit = tvClosePriceTit;
    this.tvCoinM = tvCoinM;
    this.tvCurrency = tvCurrency;
    this.tvOpenPrice = tvOpenPrice;
    this.tvOpenPriceTit = tvOpenPriceTit;
    this.tvPnl = tvPnl;
    this.tvPnlTit = tvPnlTit;
    this.tvProfits = tvProfits;
    this.tvProfitsValue = tvProfitsValue;
    this.tvRoi = tvRoi;
    this.tvRoiTit = tvRoiTit;
    this.tvTime = tvTime;
    this.tvValue = tvValue;
    this.tvValueTit = tvValueTit;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterCopyHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params from, so the root's layout_
    // attributes are not turned into params by this call.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterCopyHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_copy_history, parent, false);
    // If attachToParent is true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterCopyHistoryBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in the order below and stop at the first null, so each call reports only one
    // missing view. For example, with both tv_pnl and tv_roi absent, the exception names tv_pnl,
    // and tv_roi surfaces only once tv_pnl exists.
    missingId: {
      id = R.id.iv_side;
      // findChildViewById takes its return type from the variable. A view with this id that is not
      // an ImageView therefore fails with ClassCastException here, not with the missing-view
      // exception.
      ImageView ivSide = ViewBindings.findChildViewById(rootView, id);
      if (ivSide == null) {
        break missingId;
      }

      id = R.id.ll_profits;
      LinearLayout llProfits = ViewBindings.findChildViewById(rootView, id);
      if (llProfits == null) {
        break missingId;
      }

      id = R.id.tv_close_price;
      TextView tvClosePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvClosePrice == null) {
        break missingId;
      }

      id = R.id.tv_close_price_tit;
      TextView tvClosePriceTit = ViewBindings.findChildViewById(rootView, id);
      if (tvClosePriceTit == null) {
        break missingId;
      }

      id = R.id.tv_coin_m;
      TextView tvCoinM = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinM == null) {
        break missingId;
      }

      id = R.id.tv_currency;
      TextView tvCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrency == null) {
        break missingId;
      }

      id = R.id.tv_open_price;
      TextView tvOpenPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenPrice == null) {
        break missingId;
      }

      id = R.id.tv_open_price_tit;
      TextView tvOpenPriceTit = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenPriceTit == null) {
        break missingId;
      }

      id = R.id.tv_pnl;
      TextView tvPnl = ViewBindings.findChildViewById(rootView, id);
      if (tvPnl == null) {
        break missingId;
      }

      id = R.id.tv_pnl_tit;
      TextView tvPnlTit = ViewBindings.findChildViewById(rootView, id);
      if (tvPnlTit == null) {
        break missingId;
      }

      id = R.id.tv_profits;
      TextView tvProfits = ViewBindings.findChildViewById(rootView, id);
      if (tvProfits == null) {
        break missingId;
      }

      id = R.id.tv_profits_value;
      TextView tvProfitsValue = ViewBindings.findChildViewById(rootView, id);
      if (tvProfitsValue == null) {
        break missingId;
      }

      id = R.id.tv_roi;
      TextView tvRoi = ViewBindings.findChildViewById(rootView, id);
      if (tvRoi == null) {
        break missingId;
      }

      id = R.id.tv_roi_tit;
      TextView tvRoiTit = ViewBindings.findChildViewById(rootView, id);
      if (tvRoiTit == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      id = R.id.tv_value_tit;
      TextView tvValueTit = ViewBindings.findChildViewById(rootView, id);
      if (tvValueTit == null) {
        break missingId;
      }

      // The root is cast only after all lookups pass, so a root of another type throws
      // ClassCastException rather than reporting a missing view.
      return new AdapterCopyHistoryBinding((RoundLinearLayout) rootView, ivSide, llProfits,
          tvClosePrice, tvClosePriceTit, tvCoinM, tvCurrency, tvOpenPrice, tvOpenPriceTit, tvPnl,
          tvPnlTit, tvProfits, tvProfitsValue, tvRoi, tvRoiTit, tvTime, tvValue, tvValueTit);
    }
    // getResourceName turns the numeric id into a name of the form package:id/entry. It throws
    // Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
