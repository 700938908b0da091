/*
 * Gives typed access to the views of one row whose root is a RoundLinearLayout holding a
 * MaterialButton, an ImageView and twenty TextViews. Both inflate overloads create the row from
 * R.layout.adapter_copy_current and then hand it to bind. bind looks up every child by id in a
 * fixed order, and only when all twenty-two are found does it call the private constructor. As a
 * result, every public field of an instance points at a view that exists in the hierarchy. Callers
 * read the fields directly instead of calling findViewById on each use.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.selnenor.android.runtime.roundRect.RoundLinearLayout;
import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

public final class AdapterCopyCurrentBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot with its concrete type, so callers get a
   * RoundLinearLayout without casting.
   */
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final MaterialButton btnCopyTrader;

  @NonNull
  public final ImageView ivSide;

  @NonNull
  public final TextView tvCoinM;

  @NonNull
  public final TextView tvCurrency;

  @NonNull
  public final TextView tvHoveValue;

  @NonNull
  public final TextView tvLeverage;

  @NonNull
  public final TextView tvLeverageNum;

  @NonNull
  public final TextView tvLiquidation;

  @NonNull
  public final TextView tvLiquidationTit;

  @NonNull
  public final TextView tvMargin;

  @NonNull
  public final TextView tvMarginTit;

  @NonNull
  public final TextView tvMarkPri;

  @NonNull
  public final TextView tvMarkTit;

  @NonNull
  public final TextView tvOpenPrice;

  @NonNull
  public final TextView tvOpenPriceTit;

  @NonNull
  public final TextView tvPnlNow;

  @NonNull
  public final TextView tvPnlTit;

  @NonNull
  public final TextView tvRateNow;

  @NonNull
  public final TextView tvRealize;

  @NonNull
  public final TextView tvRealizeTit;

  @NonNull
  public final TextView tvTitleRoi;

  @NonNull
  public final TextView tvValueTit;

  private AdapterCopyCurrentBinding(@NonNull RoundLinearLayout rootView,
      @NonNull MaterialButton btnCopyTrader, @NonNull ImageView ivSide, @NonNull TextView tvCoinM,
      @NonNull TextView tvCurrency, @NonNull TextView tvHoveValue, @NonNull TextView tvLeverage,
      @NonNull TextView tvLeverageNum, @NonNull TextView tvLiquidation,
      @NonNull TextView tvLiquidationTit, @NonNull TextView tvMargin, @NonNull TextView tvMarginTit,
      @NonNull TextView tvMarkPri, @NonNull TextView tvMarkTit, @NonNull TextView tvOpenPrice,
      @NonNull TextView tvOpenPriceTit, @NonNull TextView tvPnlNow, @NonNull TextView tvPnlTit,
      @NonNull TextView tvRateNow, @NonNull TextView tvRealize, @NonNull TextView tvRealizeTit,
      @NonNull TextView tvTitleRoi, @NonNull TextView tvValueTit) {
    this.rootView = rootView;
    this.btnCopyTrader = btnCopyTrader;
    this.ivSide = ivSide;
    this.tvCoinM = tvCoinM;
    this.tvCurrency = tvCurrency;
    this.tvHoveValue = tvHoveValue;
    this.tvLeverage = tvLeverage;
    this.tvLeverageNum = tvLeverageNum;
    this.tvLiquidation = tvLiquidation;
    this.tvLiquidationTit = tvLiquidationTit;
    this.tvMargin = tvMargin;
    this.tvMarginTit = tvMarginTit;
    this.tvMarkPri = tvMarkPri;
    this.tvMarkTit = tvMarkTit;
    this.tvOpenPrice = tvOpenPrice;
    this.tvOpenPriceTit = tvOpenPriceTit;
    this.tvPnlNow = tvPnlNow;
    this.tvPnlTit = tvPnlTit;
    this.tvRateNow = tvRateNow;
    this.tvRealize = tvRealize;
    this.tvRealizeTit = tvRealizeTit;
    this.tvTitleRoi = tvTitleRoi;
    this.tvValueTit = tvValueTit;
  }

  /**
   * Returns exactly the view that was passed to bind, so a binding made from an existing view
   * gives that same view back.
   */
  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the row is created detached and without layout params derived from a parent;
   * the caller must add it to a container itself.
   */
  @NonNull
  public static AdapterCopyCurrentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterCopyCurrentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so LayoutInflater can build layout params for
    // the root from it, while attaching is decided explicitly below.
    View root = inflater.inflate(R.layout.adapter_copy_current, parent, false);
    // Precondition: attachToParent true needs a non-null parent, because addView is called on it
    // directly and a null parent fails with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach. If a required view is missing, the exception is thrown after the
    // root has already been added to the parent.
    return bind(root);
  }

  /**
   * Works on any already inflated view, such as a RecyclerView item view, not only on views from
   * the inflate methods. The root must be a RoundLinearLayout containing all twenty-two ids.
   */
  @NonNull
  public static AdapterCopyCurrentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Any failed lookup breaks out of this labeled block and skips the return below, leaving id
    // set to the lookup that failed. For example, if iv_side is absent, id still holds
    // R.id.iv_side, the exception names it, and the ids after it are never checked.
    missingId: {
      id = R.id.btn_copy_trader;
      MaterialButton btnCopyTrader = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnCopyTrader == null) {
        break missingId;
      }

      id = R.id.iv_side;
      ImageView ivSide = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSide == null) {
        break missingId;
      }

      id = R.id.tv_coin_m;
      TextView tvCoinM = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCoinM == null) {
        break missingId;
      }

      id = R.id.tv_currency;
      TextView tvCurrency = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCurrency == null) {
        break missingId;
      }

      id = R.id.tv_hove_value;
      TextView tvHoveValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHoveValue == null) {
        break missingId;
      }

      id = R.id.tv_leverage;
      TextView tvLeverage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLeverage == null) {
        break missingId;
      }

      id = R.id.tv_leverageNum;
      TextView tvLeverageNum = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLeverageNum == null) {
        break missingId;
      }

      id = R.id.tv_liquidation;
      TextView tvLiquidation = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLiquidation == null) {
        break missingId;
      }

      id = R.id.tv_liquidation_tit;
      TextView tvLiquidationTit = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLiquidationTit == null) {
        break missingId;
      }

      id = R.id.tv_margin;
      TextView tvMargin = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMargin == null) {
        break missingId;
      }

      id = R.id.tv_margin_tit;
      TextView tvMarginTit = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMarginTit == null) {
        break missingId;
      }

      id = R.id.tv_mark_pri;
      TextView tvMarkPri = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMarkPri == null) {
        break missingId;
      }

      id = R.id.tv_mark_tit;
      TextView tvMarkTit = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMarkTit == null) {
        break missingId;
      }

      id = R.id.tv_open_price;
      TextView tvOpenPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOpenPrice == null) {
        break missingId;
      }

      id = R.id.tv_open_price_tit;
      TextView tvOpenPriceTit = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOpenPriceTit == null) {
        break missingId;
      }

      id = R.id.tv_pnl_now;
      TextView tvPnlNow = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPnlNow == null) {
        break missingId;
      }

      id = R.id.tv_pnl_tit;
      TextView tvPnlTit = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPnlTit == null) {
        break missingId;
      }

      id = R.id.tv_rate_now;
      TextView tvRateNow = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRateNow == null) {
        break missingId;
      }

      id = R.id.tv_realize;
      TextView tvRealize = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRealize == null) {
        break missingId;
      }

      id = R.id.tv_realize_tit;
      TextView tvRealizeTit = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRealizeTit == null) {
        break missingId;
      }

      id = R.id.tv_title_roi;
      TextView tvTitleRoi = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitleRoi == null) {
        break missingId;
      }

      id = R.id.tv_value_tit;
      TextView tvValueTit = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvValueTit == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups succeeded. If the root is not a
      // RoundLinearLayout, this cast throws ClassCastException rather than the missing-view
      // message.
      return new AdapterCopyCurrentBinding((RoundLinearLayout) rootView, btnCopyTrader, ivSide,
          tvCoinM, tvCurrency, tvHoveValue, tvLeverage, tvLeverageNum, tvLiquidation,
          tvLiquidationTit, tvMargin, tvMarginTit, tvMarkPri, tvMarkTit, tvOpenPrice,
          tvOpenPriceTit, tvPnlNow, tvPnlTit, tvRateNow, tvRealize, tvRealizeTit, tvTitleRoi,
          tvValueTit);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form, so the message names the absent view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
