/*
 * Binds the fin_earn_fix_position_item layout, whose root is a RoundLinearLayout, to sixteen named
 * child views. The inflate overloads produce the tree detached, optionally attach it, and pass its
 * root to bind. bind looks up each id in a set order, stops at the first absent one and throws
 * naming it, so a binding exists only with every view present. Several fields use app view classes
 * (FixedCardDaysView, DashTextView, RoundTextView), which limit what each matching element in the
 * layout may be.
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

import com.google.android.material.button.MaterialButton;
import com.selnenor.android.runtime.roundRect.RoundLinearLayout;
import com.selnenor.android.runtime.roundRect.RoundTextView;
import com.selnenor.app.R;
import com.selnenor.app.ui.finance.view.FixedCardDaysView;
import com.selnenor.app.ui.widget.DashTextView;

import androidx.viewbinding.ViewBindings;

public final class FinEarnFixPositionItemBinding implements ViewBinding {
  /**
   * The root must be a RoundLinearLayout: bind casts to it and getRoot returns it with that type,
   * so callers need no cast.
   */
  @NonNull
  private final RoundLinearLayout rootView;

  /**
   * Typed as plain View, so the lookup accepts any widget class under balanceDivider; only its
   * presence is checked.
   */
  @NonNull
  public final View balanceDivider;

  @NonNull
  public final MaterialButton btnSubscribe;

  /**
   * The view under daysView must be a FixedCardDaysView or a subclass; otherwise the assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final FixedCardDaysView daysView;

  @NonNull
  public final ImageView ivCurrency;

  @NonNull
  public final LinearLayout layoutApy;

  @NonNull
  public final LinearLayout layoutAutoTransfer;

  /**
   * A FrameLayout, unlike the two LinearLayout containers above it; changing that container's type
   * in the layout requires changing this field type too.
   */
  @NonNull
  public final FrameLayout layoutBalanceInfo;

  @NonNull
  public final TextView tvApyCoupon;

  @NonNull
  public final TextView tvApyValue;

  /**
   * A DashTextView rather than a plain TextView, so the layout's tvBoosting element must keep that
   * class.
   */
  @NonNull
  public final DashTextView tvBoosting;

  @NonNull
  public final TextView tvCurrency;

  @NonNull
  public final TextView tvCurrencyName;

  @NonNull
  public final TextView tvLockedDays;

  /**
   * A RoundTextView, from the same runtime package as the root layout class.
   */
  @NonNull
  public final RoundTextView tvTag;

  @NonNull
  public final TextView tvTotalBalance;

  @NonNull
  public final TextView tvTotalIncome;

  private FinEarnFixPositionItemBinding(@NonNull RoundLinearLayout rootView,
      @NonNull View balanceDivider, @NonNull MaterialButton btnSubscribe,
      @NonNull FixedCardDaysView daysView, @NonNull ImageView ivCurrency,
      @NonNull LinearLayout layoutApy, @NonNull LinearLayout layoutAutoTransfer,
      @NonNull FrameLayout layoutBalanceInfo, @NonNull TextView tvApyCoupon,
      @NonNull TextView tvApyValue, @NonNull DashTextView tvBoosting, @NonNull TextView tvCurrency,
      @NonNull TextView tvCurrencyName, @NonNull TextView tvLockedDays, @NonNull RoundTextView tvTag,
      @NonNull TextView tvTotalBalance, @NonNull TextView tvTotalIncome) {
    this.rootView = rootView;
    this.balanceDivider = balanceDivider;
    this.btnSubscribe = btnSubscribe;
    this.daysView = daysView;
    this.ivCurrency = ivCurrency;
    this.layoutApy = layoutApy;
    this.layoutAutoTransfer = layoutAutoTransfer;
    this.layoutBalanceInfo = layoutBalanceInfo;
    this.tvApyCoupon = tvApyCoupon;
    this.tvApyValue = tvApyValue;
    this.tvBoosting = tvBoosting;
    this.tvCurrency = tvCurrency;
    this.tvCurrencyName = tvCurrencyName;
    this.tvLockedDays = tvLockedDays;
    this.tvTag = tvTag;
    this.tvTotalBalance = tvTotalBalance;
    this.tvTotalIncome = tvTotalIncome;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FinEarnFixPositionItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is built with no container-derived layout params and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FinEarnFixPositionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned View is the RoundLinearLayout itself, which
    // bind needs for its searches and cast.
    View root = inflater.inflate(R.layout.fin_earn_fix_position_item, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws here; the flag only has an effect when a
      // container is given.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FinEarnFixPositionItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    missingId: {
      id = R.id.balanceDivider;
      // Any view class passes this check since the target type is View; only a missing id breaks
      // out.
      View balanceDivider = ViewBindings.findChildViewById(rootView, id);
      if (balanceDivider == null) {
        break missingId;
      }

      id = R.id.btnSubscribe;
      MaterialButton btnSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (btnSubscribe == null) {
        break missingId;
      }

      id = R.id.daysView;
      FixedCardDaysView daysView = ViewBindings.findChildViewById(rootView, id);
      if (daysView == null) {
        break missingId;
      }

      id = R.id.ivCurrency;
      ImageView ivCurrency = ViewBindings.findChildViewById(rootView, id);
      if (ivCurrency == null) {
        break missingId;
      }

      id = R.id.layoutApy;
      LinearLayout layoutApy = ViewBindings.findChildViewById(rootView, id);
      if (layoutApy == null) {
        break missingId;
      }

      id = R.id.layoutAutoTransfer;
      LinearLayout layoutAutoTransfer = ViewBindings.findChildViewById(rootView, id);
      if (layoutAutoTransfer == null) {
        break missingId;
      }

      id = R.id.layoutBalanceInfo;
      FrameLayout layoutBalanceInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutBalanceInfo == null) {
        break missingId;
      }

      id = R.id.tvApyCoupon;
      TextView tvApyCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tvApyCoupon == null) {
        break missingId;
      }

      id = R.id.tvApyValue;
      TextView tvApyValue = ViewBindings.findChildViewById(rootView, id);
      if (tvApyValue == null) {
        break missingId;
      }

      id = R.id.tvBoosting;
      DashTextView tvBoosting = ViewBindings.findChildViewById(rootView, id);
      if (tvBoosting == null) {
        break missingId;
      }

      id = R.id.tvCurrency;
      TextView tvCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrency == null) {
        break missingId;
      }

      id = R.id.tvCurrencyName;
      TextView tvCurrencyName = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrencyName == null) {
        break missingId;
      }

      id = R.id.tvLockedDays;
      TextView tvLockedDays = ViewBindings.findChildViewById(rootView, id);
      if (tvLockedDays == null) {
        break missingId;
      }

      id = R.id.tvTag;
      RoundTextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tvTotalBalance;
      TextView tvTotalBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalBalance == null) {
        break missingId;
      }

      id = R.id.tvTotalIncome;
      TextView tvTotalIncome = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalIncome == null) {
        break missingId;
      }

      // Every local here passed its null check, so all sixteen fields are non-null. A root of
      // another class throws ClassCastException at this cast, after all lookups have succeeded.
      return new FinEarnFixPositionItemBinding((RoundLinearLayout) rootView, balanceDivider,
          btnSubscribe, daysView, ivCurrency, layoutApy, layoutAutoTransfer, layoutBalanceInfo,
          tvApyCoupon, tvApyValue, tvBoosting, tvCurrency, tvCurrencyName, tvLockedDays, tvTag,
          tvTotalBalance, tvTotalIncome);
    }
    // The error names the first id in check order that was absent. With tvTag and tvTotalIncome
    // both missing, the message names tvTag because that lookup runs first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
