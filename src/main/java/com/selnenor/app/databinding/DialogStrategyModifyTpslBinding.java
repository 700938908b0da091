/*
 * Inflates dialog_strategy_modify_tpsl and binds nineteen child views of its NestedScrollView
 * root. Besides a confirm button, a title and five price TextViews, these form matching tp and sl
 * sets of six views each: edit text, container, select icon, select container, label and unit
 * label. inflate produces the tree and passes its root to bind. bind finds all nineteen ids in a
 * fixed order and builds the binding, or throws a NullPointerException naming the first id that is
 * absent.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.selnenor.app.R;
import com.selnenor.app.ui.main.tabcontract.trade.TradeEditText;

/**
 * All references are final and assigned once in the private constructor, so they always point into
 * the tree passed to bind.
 */
public final class DialogStrategyModifyTpslBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialButton confirmBtn;

  @NonNull
  public final TextView lastPriceTv;

  @NonNull
  public final TextView lastPriceValueTv;

  @NonNull
  public final TextView markPriceTitleTv;

  @NonNull
  public final TextView markPriceTv;

  @NonNull
  public final TextView markPriceValueTv;

  /**
   * Each sl field has a tp counterpart with the same suffix and view type; for example, slSelectIv
   * and tpSelectIv are both ImageViews and slEt and tpEt are both TradeEditTexts.
   */
  @NonNull
  public final TradeEditText slEt;

  @NonNull
  public final LinearLayout slLayout;

  @NonNull
  public final ImageView slSelectIv;

  @NonNull
  public final LinearLayout slSelectLayout;

  @NonNull
  public final TextView slTv;

  @NonNull
  public final TextView slUnitTv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TradeEditText tpEt;

  @NonNull
  public final LinearLayout tpLayout;

  @NonNull
  public final ImageView tpSelectIv;

  @NonNull
  public final LinearLayout tpSelectLayout;

  @NonNull
  public final TextView tpTv;

  @NonNull
  public final TextView tpUnitTv;

  /**
   * Nineteen positional parameters, many of the same type. Swapping two TextView arguments here or
   * in the call from bind would still compile but would wire a field to the wrong view, so both
   * orders must stay in step.
   */
  private DialogStrategyModifyTpslBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialButton confirmBtn, @NonNull TextView lastPriceTv,
      @NonNull TextView lastPriceValueTv, @NonNull TextView markPriceTitleTv,
      @NonNull TextView markPriceTv, @NonNull TextView markPriceValueTv,
      @NonNull TradeEditText slEt, @NonNull LinearLayout slLayout, @NonNull ImageView slSelectIv,
      @NonNull LinearLayout slSelectLayout, @NonNull TextView slTv, @NonNull TextView slUnitTv,
      @NonNull TextView titleTv, @NonNull TradeEditText tpEt, @NonNull LinearLayout tpLayout,
      @NonNull ImageView tpSelectIv, @NonNull LinearLayout tpSelectLayout, @NonNull TextView tpTv,
      @NonNull TextView tpUnitTv) {
    this.rootView = rootView;
    this.confirmBtn = confirmBtn;
    this.lastPriceTv = lastPriceTv;
    this.lastPriceValueTv = lastPriceValueTv;
    this.markPriceTitleTv = markPriceTitleTv;
    this.markPriceTv = markPriceTv;
    this.markPriceValueTv = markPriceValueTv;
    this.slEt = slEt;
    this.slLayout = slLayout;
    this.slSelectIv = slSelectIv;
    this.slSelectLayout = slSelectLayout;
    this.slTv = slTv;
    this.slUnitTv = slUnitTv;
    this.titleTv = titleTv;
    this.tpEt = tpEt;
    this.tpLayout = tpLayout;
    this.tpSelectIv = tpSelectIv;
    this.tpSelectLayout = tpSelectLayout;
    this.tpTv = tpTv;
    this.tpUnitTv = tpUnitTv;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogStrategyModifyTpslBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStrategyModifyTpslBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; addView below does so only when attachToParent is true, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_strategy_modify_tpsl, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStrategyModifyTpslBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The lookups run in alphabetical order of the ids, not in screen order. With markPriceTv and
    // tpEt both absent, the break happens at markPriceTv, id holds R.id.markPriceTv, and the
    // thirteen lookups after it never run.
    missingId: {
      id = R.id.confirmBtn;
      MaterialButton confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.lastPriceTv;
      TextView lastPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (lastPriceTv == null) {
        break missingId;
      }

      id = R.id.lastPriceValueTv;
      TextView lastPriceValueTv = ViewBindings.findChildViewById(rootView, id);
      if (lastPriceValueTv == null) {
        break missingId;
      }

      id = R.id.markPriceTitleTv;
      TextView markPriceTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (markPriceTitleTv == null) {
        break missingId;
      }

      id = R.id.markPriceTv;
      TextView markPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (markPriceTv == null) {
        break missingId;
      }

      id = R.id.markPriceValueTv;
      TextView markPriceValueTv = ViewBindings.findChildViewById(rootView, id);
      if (markPriceValueTv == null) {
        break missingId;
      }

      id = R.id.slEt;
      // The generic lookup casts to the variable's type, so a view with this id that is not a
      // TradeEditText throws ClassCastException here instead of breaking out.
      TradeEditText slEt = ViewBindings.findChildViewById(rootView, id);
      if (slEt == null) {
        break missingId;
      }

      id = R.id.slLayout;
      LinearLayout slLayout = ViewBindings.findChildViewById(rootView, id);
      if (slLayout == null) {
        break missingId;
      }

      id = R.id.slSelectIv;
      ImageView slSelectIv = ViewBindings.findChildViewById(rootView, id);
      if (slSelectIv == null) {
        break missingId;
      }

      id = R.id.slSelectLayout;
      LinearLayout slSelectLayout = ViewBindings.findChildViewById(rootView, id);
      if (slSelectLayout == null) {
        break missingId;
      }

      id = R.id.slTv;
      TextView slTv = ViewBindings.findChildViewById(rootView, id);
      if (slTv == null) {
        break missingId;
      }

      id = R.id.slUnitTv;
      TextView slUnitTv = ViewBindings.findChildViewById(rootView, id);
      if (slUnitTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.tpEt;
      TradeEditText tpEt = ViewBindings.findChildViewById(rootView, id);
      if (tpEt == null) {
        break missingId;
      }

      id = R.id.tpLayout;
      LinearLayout tpLayout = ViewBindings.findChildViewById(rootView, id);
      if (tpLayout == null) {
        break missingId;
      }

      id = R.id.tpSelectIv;
      ImageView tpSelectIv = ViewBindings.findChildViewById(rootView, id);
      if (tpSelectIv == null) {
        break missingId;
      }

      id = R.id.tpSelectLayout;
      LinearLayout tpSelectLayout = ViewBindings.findChildViewById(rootView, id);
      if (tpSelectLayout == null) {
        break missingId;
      }

      id = R.id.tpTv;
      TextView tpTv = ViewBindings.findChildViewById(rootView, id);
      if (tpTv == null) {
        break missingId;
      }

      id = R.id.tpUnitTv;
      TextView tpUnitTv = ViewBindings.findChildViewById(rootView, id);
      if (tpUnitTv == null) {
        break missingId;
      }

      // The root must be a NestedScrollView for this cast, and the nineteen arguments follow the
      // constructor's parameter order exactly.
      return new DialogStrategyModifyTpslBinding((NestedScrollView) rootView, confirmBtn,
          lastPriceTv, lastPriceValueTv, markPriceTitleTv, markPriceTv, markPriceValueTv, slEt,
          slLayout, slSelectIv, slSelectLayout, slTv, slUnitTv, titleTv, tpEt, tpLayout, tpSelectIv,
          tpSelectLayout, tpTv, tpUnitTv);
    }
    // getResourceName turns the stored int id into package:id/name text so the message identifies
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
