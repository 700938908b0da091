/*
 * Wraps the one-click price page layout so callers get typed references to its views without
 * calling findViewById themselves. Both inflate overloads create the layout's root and hand it to
 * bind. bind looks up 32 child views by id, in a fixed order, and stops at the first one that is
 * missing. Only when every lookup succeeds does it build the binding, and that binding then holds
 * the root and all of those children. Each field is final and set once, so one binding describes
 * one inflated view tree for its whole life.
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
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.selnenor.android.runtime.roundRect.RoundLinearLayout;
import com.selnenor.app.R;

/**
 * Instances come only from bind, through the private constructor, so every public view field
 * refers to a view that bind actually found under the root.
 */
public final class LayoutOneclickPricePageBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Each public field below names the child with the matching id in the layout, and the field's
   * declared type is the type bind asked the lookup to return.
   */
  @NonNull
  public final TextView balanceMax;

  @NonNull
  public final MaterialButton bottomBtn;

  @NonNull
  public final ImageView btnTransfer;

  @NonNull
  public final ImageView imgCreditCard;

  @NonNull
  public final ImageView imgPayCurrency;

  @NonNull
  public final ImageView imgReceiveCurrency;

  @NonNull
  public final AppCompatEditText inputPayAmount;

  @NonNull
  public final AppCompatEditText inputReceiveAmount;

  @NonNull
  public final LinearLayout layoutAvailable;

  @NonNull
  public final LinearLayout layoutBalanceInfo;

  @NonNull
  public final LinearLayout layoutCreditCard;

  @NonNull
  public final RoundLinearLayout layoutCreditCardInfo;

  @NonNull
  public final LinearLayout layoutDailyRemain;

  @NonNull
  public final RoundLinearLayout layoutEmptyCreditCard;

  @NonNull
  public final RoundLinearLayout layoutPayCurrency;

  @NonNull
  public final LinearLayout layoutPaymentMethod;

  @NonNull
  public final RoundLinearLayout layoutReceiveCurrency;

  @NonNull
  public final LinearLayout layoutZeroFee;

  @NonNull
  public final RecyclerView selectPayRecyclerView;

  @NonNull
  public final TextView tvAvailable;

  @NonNull
  public final TextView tvCreditCardNumber;

  @NonNull
  public final TextView tvCreditPayTitle;

  @NonNull
  public final TextView tvDailyRemainTitle;

  @NonNull
  public final TextView tvDailyRemainValue;

  @NonNull
  public final TextView tvEstPrice;

  @NonNull
  public final TextView tvNoPricingWarn;

  @NonNull
  public final TextView tvPayAmountWarn;

  @NonNull
  public final TextView tvPayCurrency;

  @NonNull
  public final TextView tvPayTitle;

  @NonNull
  public final TextView tvReceiveCurrency;

  @NonNull
  public final TextView tvReceiveTitle;

  @NonNull
  public final TextView tvZeroFeeTip;

  /**
   * Takes no part in checking: bind has already proved every argument non-null before it calls
   * this.
   */
  private LayoutOneclickPricePageBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView balanceMax, @NonNull MaterialButton bottomBtn,
      @NonNull ImageView btnTransfer, @NonNull ImageView imgCreditCard,
      @NonNull ImageView imgPayCurrency, @NonNull ImageView imgReceiveCurrency,
      @NonNull AppCompatEditText inputPayAmount,
      @NonNull AppCompatEditText inputReceiveAmount, @NonNull LinearLayout layoutAvailable,
      @NonNull LinearLayout layoutBalanceInfo, @NonNull LinearLayout layoutCreditCard,
      @NonNull RoundLinearLayout layoutCreditCardInfo, @NonNull LinearLayout layoutDailyRemain,
      @NonNull RoundLinearLayout layoutEmptyCreditCard,
      @NonNull RoundLinearLayout layoutPayCurrency, @NonNull LinearLayout layoutPaymentMethod,
      @NonNull RoundLinearLayout layoutReceiveCurrency, @NonNull LinearLayout layoutZeroFee,
      @NonNull RecyclerView selectPayRecyclerView, @NonNull TextView tvAvailable,
      @NonNull TextView tvCreditCardNumber, @NonNull TextView tvCreditPayTitle,
      @NonNull TextView tvDailyRemainTitle, @NonNull TextView tvDailyRemainValue,
      @NonNull TextView tvEstPrice, @NonNull TextView tvNoPricingWarn,
      @NonNull TextView tvPayAmountWarn, @NonNull TextView tvPayCurrency,
      @NonNull TextView tvPayTitle, @NonNull TextView tvReceiveCurrency,
      @NonNull TextView tvReceiveTitle, @NonNull TextView tvZeroFeeTip) {
    // The assignments are independent of one another, so their order has no effect.
    this.rootView = rootView;
    this.balanceMax = balanceMax;
    this.bottomBtn = bottomBtn;
    this.btnTransfer = btnTransfer;
    this.imgCreditCard = imgCreditCard;
    this.imgPayCurrency = imgPayCurrency;
    this.imgReceiveCurrency = imgReceiveCurrency;
    this.inputPayAmount = inputPayAmount;
    this.inputReceiveAmount = inputReceiveAmount;
    this.layoutAvailable = layoutAvailable;
    this.layoutBalanceInfo = layoutBalanceInfo;
    this.layoutCreditCard = layoutCreditCard;
    this.layoutCreditCardInfo = layoutCreditCardInfo;
    this.layoutDailyRemain = layoutDailyRemain;
    this.layoutEmptyCreditCard = layoutEmptyCreditCard;
    this.layoutPayCurrency = layoutPayCurrency;
    this.layoutPaymentMethod = layoutPaymentMethod;
    this.layoutReceiveCurrency = layoutReceiveCurrency;
    this.layoutZeroFee = layoutZeroFee;
    this.selectPayRecyclerView = selectPayRecyclerView;
    this.tvAvailable = tvAvailable;
    this.tvCreditCardNumber = tvCreditCardNumber;
    this.tvCreditPayTitle = tvCreditPayTitle;
    this.tvDailyRemainTitle = tvDailyRemainTitle;
    this.tvDailyRemainValue = tvDailyRemainValue;
    this.tvEstPrice = tvEstPrice;
    this.tvNoPricingWarn = tvNoPricingWarn;
    this.tvPayAmountWarn = tvPayAmountWarn;
    this.tvPayCurrency = tvPayCurrency;
    this.tvPayTitle = tvPayTitle;
    this.tvReceiveCurrency = tvReceiveCurrency;
    this.tvReceiveTitle = tvReceiveTitle;
    this.tvZeroFeeTip = tvZeroFeeTip;
  }

  /**
   * This is the view a caller must place in the screen, for example as content or inside a
   * container. The child fields are only visible once this root is displayed.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attach, so the root is inflated standalone. With no parent,
   * LayoutInflater builds no LayoutParams from the root's layout_ attributes until the root is
   * added to a container.
   */
  @NonNull
  public static LayoutOneclickPricePageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOneclickPricePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attachToParent is true. The parent only
    // supplies LayoutParams here, and the returned View stays the layout's own root rather than
    // the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.layout_oneclick_price_page, parent, false);
    // Passing attachToParent as true needs a non-null parent, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any view missing from the freshly inflated tree makes bind throw, so this overload either
    // returns a complete binding or fails.
    return bind(root);
  }

  /**
   * rootView must be the root of this layout. The lookups search beneath it, and the final cast
   * requires it to be a NestedScrollView, otherwise a ClassCastException follows.
   */
  @NonNull
  public static LayoutOneclickPricePageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Leaving this labeled block by break skips the return and falls through to the error path,
    // with id still set to the view that failed.
    missingId: {
      // Each id is stored before its lookup so a break always reports the right one. For example,
      // if balance_max is found but bottom_btn is not, id still holds R.id.bottom_btn when the
      // break runs, and the message names bottom_btn.
      id = R.id.balance_max;
      // findChildViewById returns null when no view with this id exists under rootView, and that
      // null is what triggers the break.
      TextView balanceMax = ViewBindings.findChildViewById(rootView, id);
      if (balanceMax == null) {
        break missingId;
      }

      id = R.id.bottom_btn;
      MaterialButton bottomBtn = ViewBindings.findChildViewById(rootView, id);
      if (bottomBtn == null) {
        break missingId;
      }

      id = R.id.btn_transfer;
      ImageView btnTransfer = ViewBindings.findChildViewById(rootView, id);
      if (btnTransfer == null) {
        break missingId;
      }

      id = R.id.img_credit_card;
      ImageView imgCreditCard = ViewBindings.findChildViewById(rootView, id);
      if (imgCreditCard == null) {
        break missingId;
      }

      id = R.id.img_pay_currency;
      ImageView imgPayCurrency = ViewBindings.findChildViewById(rootView, id);
      if (imgPayCurrency == null) {
        break missingId;
      }

      id = R.id.img_receive_currency;
      ImageView imgReceiveCurrency = ViewBindings.findChildViewById(rootView, id);
      if (imgReceiveCurrency == null) {
        break missingId;
      }

      // The lookup's generic return is assigned to AppCompatEditText, so the view in the layout
      // must be of that class or a subclass. A different class raises ClassCastException here, not
      // the missing-view error.
      id = R.id.input_pay_amount;
      AppCompatEditText inputPayAmount = ViewBindings.findChildViewById(rootView, id);
      if (inputPayAmount == null) {
        break missingId;
      }

      id = R.id.input_receive_amount;
      AppCompatEditText inputReceiveAmount = ViewBindings.findChildViewById(rootView, id);
      if (inputReceiveAmount == null) {
        break missingId;
      }

      id = R.id.layout_available;
      LinearLayout layoutAvailable = ViewBindings.findChildViewById(rootView, id);
      if (layoutAvailable == null) {
        break missingId;
      }

      id = R.id.layout_balance_info;
      LinearLayout layoutBalanceInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutBalanceInfo == null) {
        break missingId;
      }

      id = R.id.layout_credit_card;
      LinearLayout layoutCreditCard = ViewBindings.findChildViewById(rootView, id);
      if (layoutCreditCard == null) {
        break missingId;
      }

      id = R.id.layout_credit_card_info;
      // Declared types such as RoundLinearLayout must match the layout's view classes just as
      // strictly as the platform widgets do.
      RoundLinearLayout layoutCreditCardInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutCreditCardInfo == null) {
        break missingId;
      }

      id = R.id.layout_daily_remain;
      LinearLayout layoutDailyRemain = ViewBindings.findChildViewById(rootView, id);
      if (layoutDailyRemain == null) {
        break missingId;
      }

      id = R.id.layout_empty_credit_card;
      RoundLinearLayout layoutEmptyCreditCard = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmptyCreditCard == null) {
        break missingId;
      }

      id = R.id.layout_pay_currency;
      RoundLinearLayout layoutPayCurrency = ViewBindings.findChildViewById(rootView, id);
      if (layoutPayCurrency == null) {
        break missingId;
      }

      id = R.id.layoutPaymentMethod;
      LinearLayout layoutPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (layoutPaymentMethod == null) {
        break missingId;
      }

      id = R.id.layout_receive_currency;
      RoundLinearLayout layoutReceiveCurrency = ViewBindings.findChildViewById(rootView, id);
      if (layoutReceiveCurrency == null) {
        break missingId;
      }

      id = R.id.layout_zero_fee;
      LinearLayout layoutZeroFee = ViewBindings.findChildViewById(rootView, id);
      if (layoutZeroFee == null) {
        break missingId;
      }

      id = R.id.select_pay_recycler_view;
      // Nothing in this class configures the list. It is only located, and a caller still has to
      // set up its adapter and layout manager.
      RecyclerView selectPayRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (selectPayRecyclerView == null) {
        break missingId;
      }

      id = R.id.tv_available;
      TextView tvAvailable = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailable == null) {
        break missingId;
      }

      id = R.id.tv_credit_card_number;
      TextView tvCreditCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvCreditCardNumber == null) {
        break missingId;
      }

      id = R.id.tv_credit_pay_title;
      TextView tvCreditPayTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCreditPayTitle == null) {
        break missingId;
      }

      id = R.id.tv_daily_remain_title;
      TextView tvDailyRemainTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDailyRemainTitle == null) {
        break missingId;
      }

      id = R.id.tv_daily_remain_value;
      TextView tvDailyRemainValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDailyRemainValue == null) {
        break missingId;
      }

      id = R.id.tv_est_price;
      TextView tvEstPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvEstPrice == null) {
        break missingId;
      }

      id = R.id.tv_no_pricing_warn;
      TextView tvNoPricingWarn = ViewBindings.findChildViewById(rootView, id);
      if (tvNoPricingWarn == null) {
        break missingId;
      }

      id = R.id.tv_pay_amount_warn;
      TextView tvPayAmountWarn = ViewBindings.findChildViewById(rootView, id);
      if (tvPayAmountWarn == null) {
        break missingId;
      }

      id = R.id.tv_pay_currency;
      TextView tvPayCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvPayCurrency == null) {
        break missingId;
      }

      id = R.id.tv_pay_title;
      TextView tvPayTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPayTitle == null) {
        break missingId;
      }

      id = R.id.tv_receive_currency;
      TextView tvReceiveCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiveCurrency == null) {
        break missingId;
      }

      id = R.id.tv_receive_title;
      TextView tvReceiveTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiveTitle == null) {
        break missingId;
      }

      // The last lookup. Control reaches the constructor only if all 32 lookups before it returned
      // a view.
      id = R.id.tv_zero_fee_tip;
      TextView tvZeroFeeTip = ViewBindings.findChildViewById(rootView, id);
      if (tvZeroFeeTip == null) {
        break missingId;
      }

      // Casting rootView here is what ties getRoot's return type to the layout's top-level
      // NestedScrollView.
      return new LayoutOneclickPricePageBinding((NestedScrollView) rootView, balanceMax, bottomBtn,
          btnTransfer, imgCreditCard, imgPayCurrency, imgReceiveCurrency, inputPayAmount,
          inputReceiveAmount, layoutAvailable, layoutBalanceInfo, layoutCreditCard,
          layoutCreditCardInfo, layoutDailyRemain, layoutEmptyCreditCard, layoutPayCurrency,
          layoutPaymentMethod, layoutReceiveCurrency, layoutZeroFee, selectPayRecyclerView,
          tvAvailable, tvCreditCardNumber, tvCreditPayTitle, tvDailyRemainTitle,
          tvDailyRemainValue, tvEstPrice, tvNoPricingWarn, tvPayAmountWarn, tvPayCurrency,
          tvPayTitle, tvReceiveCurrency, tvReceiveTitle, tvZeroFeeTip);
    }
    // Reached only through a break. getResourceName turns the numeric id into its readable
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here rather than returning null means a layout that lacks a view fails when it is
    // bound, not later on first use of a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
