/*
 * Binds the stop-condition dialog for the martingale bot, rooted in a LinearLayout, to a close
 * icon, a confirm button, three selection icons, four LinearLayout sections and a TradeEditText.
 * inflate feeds the inflated root to bind. bind checks all ten ids in declaration order and calls
 * the private constructor only when none is missing, so every field of a returned binding is set.
 * Several ids are the same as in the starting-condition binding, but each lookup is scoped to this
 * binding's own root.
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

public final class DialogBotMartingaleStopConditionSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final MaterialButton confirmBtn;

  @NonNull
  public final ImageView ivEndCurrentSel;

  @NonNull
  public final ImageView ivManualSel;

  @NonNull
  public final ImageView ivPriceSel;

  @NonNull
  public final LinearLayout layoutEndCycle;

  @NonNull
  public final LinearLayout layoutManual;

  @NonNull
  public final LinearLayout layoutPrice;

  @NonNull
  public final LinearLayout llTriggerPrice;

  @NonNull
  public final TradeEditText triggerPriceEt;

  /**
   * Private, so no instance exists without every view having passed bind's null checks.
   */
  private DialogBotMartingaleStopConditionSelectBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView close, @NonNull MaterialButton confirmBtn,
      @NonNull ImageView ivEndCurrentSel, @NonNull ImageView ivManualSel,
      @NonNull ImageView ivPriceSel, @NonNull LinearLayout layoutEndCycle,
      @NonNull LinearLayout layoutManual, @NonNull LinearLayout layoutPrice,
      @NonNull LinearLayout llTriggerPrice, @NonNull TradeEditText triggerPriceEt) {
    this.rootView = rootView;
    this.close = close;
    this.confirmBtn = confirmBtn;
    this.ivEndCurrentSel = ivEndCurrentSel;
    this.ivManualSel = ivManualSel;
    this.ivPriceSel = ivPriceSel;
    this.layoutEndCycle = layoutEndCycle;
    this.layoutManual = layoutManual;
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
  public static DialogBotMartingaleStopConditionSelectBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates detached with a null parent, and the caller attaches the root later if needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBotMartingaleStopConditionSelectBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the returned view is this layout's root and not the parent.
    View root = inflater.inflate(R.layout.dialog_bot_martingale_stop_condition_select, parent, false);
    // A true flag with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBotMartingaleStopConditionSelectBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // R.id.close also appears in other layouts; only views under rootView are searched, so a
      // match elsewhere on screen does not count.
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

      id = R.id.iv_end_current_sel;
      ImageView ivEndCurrentSel = ViewBindings.findChildViewById(rootView, id);
      if (ivEndCurrentSel == null) {
        break missingId;
      }

      id = R.id.iv_manual_sel;
      ImageView ivManualSel = ViewBindings.findChildViewById(rootView, id);
      if (ivManualSel == null) {
        break missingId;
      }

      id = R.id.iv_price_sel;
      ImageView ivPriceSel = ViewBindings.findChildViewById(rootView, id);
      if (ivPriceSel == null) {
        break missingId;
      }

      // For example, if both layout_end_cycle and triggerPriceEt were missing, five lookups would
      // pass and this one would be reported, never triggerPriceEt.
      id = R.id.layout_end_cycle;
      LinearLayout layoutEndCycle = ViewBindings.findChildViewById(rootView, id);
      if (layoutEndCycle == null) {
        break missingId;
      }

      id = R.id.layout_manual;
      LinearLayout layoutManual = ViewBindings.findChildViewById(rootView, id);
      if (layoutManual == null) {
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

      id = R.id.triggerPriceEt;
      // The result is cast to TradeEditText on assignment, so the view with this id must be of
      // that type or a ClassCastException follows.
      TradeEditText triggerPriceEt = ViewBindings.findChildViewById(rootView, id);
      if (triggerPriceEt == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed; a root that is not a LinearLayout fails with
      // ClassCastException here.
      return new DialogBotMartingaleStopConditionSelectBinding((LinearLayout) rootView, close,
          confirmBtn, ivEndCurrentSel, ivManualSel, ivPriceSel, layoutEndCycle, layoutManual,
          layoutPrice, llTriggerPrice, triggerPriceEt);
    }
    // Converts the integer id into its resource name for the message; id holds the value of the
    // lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
