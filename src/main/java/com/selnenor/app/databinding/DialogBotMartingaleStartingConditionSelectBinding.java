/*
 * Binds the starting-condition dialog for the martingale bot, rooted in a LinearLayout, to a close
 * icon, a confirm button, two selection icons, three LinearLayout sections and a TradeEditText.
 * inflate creates the root and passes it to bind, which finds all eight children in declaration
 * order. Only when every lookup succeeds does the private constructor run, so each field of a
 * returned binding is non-null. A missing child ends binding with a NullPointerException naming
 * the first absent id.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.selnenor.app.R;
import com.selnenor.app.ui.main.tabcontract.trade.TradeEditText;

import androidx.viewbinding.ViewBindings;

public final class DialogBotMartingaleStartingConditionSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final MaterialButton confirmBtn;

  @NonNull
  public final ImageView ivInstantSel;

  @NonNull
  public final ImageView ivPriceSel;

  @NonNull
  public final LinearLayout layoutInstant;

  @NonNull
  public final LinearLayout layoutPrice;

  @NonNull
  public final LinearLayout llTriggerPrice;

  @NonNull
  public final TradeEditText triggerPriceEt;

  /**
   * Private so that bind is the only caller, and every argument has already been checked against
   * null.
   */
  private DialogBotMartingaleStartingConditionSelectBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView close, @NonNull MaterialButton confirmBtn,
      @NonNull ImageView ivInstantSel, @NonNull ImageView ivPriceSel,
      @NonNull LinearLayout layoutInstant, @NonNull LinearLayout layoutPrice,
      @NonNull LinearLayout llTriggerPrice, @NonNull TradeEditText triggerPriceEt) {
    this.rootView = rootView;
    this.close = close;
    this.confirmBtn = confirmBtn;
    this.ivInstantSel = ivInstantSel;
    this.ivPriceSel = ivPriceSel;
    this.layoutInstant = layoutInstant;
    this.layoutPrice = layoutPrice;
    this.llTriggerPrice = llTriggerPrice;
    this.triggerPriceEt = triggerPriceEt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBotMartingaleStartingConditionSelectBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is detached and has no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBotMartingaleStartingConditionSelectBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so inflate returns this layout's root; a non-null parent still supplies its
    // layout params.
    View root = inflater.inflate(R.layout.dialog_bot_martingale_starting_condition_select, parent, false);
    // Attaching requires a non-null parent; a null one makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBotMartingaleStartingConditionSelectBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // Lookups start here and follow declaration order, which decides which id is reported when
      // several are absent.
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.confirmBtn;
      MaterialButton confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.iv_instant_sel;
      ImageView ivInstantSel = ViewBindings.findChildViewById(rootView, id);
      if (ivInstantSel == null) {
        break missingId;
      }

      id = R.id.iv_price_sel;
      ImageView ivPriceSel = ViewBindings.findChildViewById(rootView, id);
      if (ivPriceSel == null) {
        break missingId;
      }

      id = R.id.layout_instant;
      LinearLayout layoutInstant = ViewBindings.findChildViewById(rootView, id);
      if (layoutInstant == null) {
        break missingId;
      }

      id = R.id.layout_price;
      LinearLayout layoutPrice = ViewBindings.findChildViewById(rootView, id);
      if (layoutPrice == null) {
        break missingId;
      }

      id = R.id.ll_trigger_price;
      LinearLayout llTriggerPrice = ViewBindings.findChildViewById(rootView, id);
      if (llTriggerPrice == null) {
        break missingId;
      }

      // The found view is cast to TradeEditText on assignment, so this id must belong to that type
      // in the layout or a ClassCastException follows.
      id = R.id.triggerPriceEt;
      TradeEditText triggerPriceEt = ViewBindings.findChildViewById(rootView, id);
      if (triggerPriceEt == null) {
        break missingId;
      }

      // Runs after all eight lookups pass; a root that is not a LinearLayout throws
      // ClassCastException at this cast.
      return new DialogBotMartingaleStartingConditionSelectBinding((LinearLayout) rootView, close,
          confirmBtn, ivInstantSel, ivPriceSel, layoutInstant, layoutPrice, llTriggerPrice,
          triggerPriceEt);
    }
    // id still holds the value set just before the failed lookup, which is why each block assigns
    // it first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
