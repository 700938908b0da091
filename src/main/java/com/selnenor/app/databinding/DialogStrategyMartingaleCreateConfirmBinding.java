/*
 * Binds seventeen child views of the dialog_strategy_martingale_create_confirm layout: two
 * ImageViews, a MaterialButton, a check box and thirteen TextViews. Both inflate overloads build
 * the view tree and pass its LinearLayout root to bind. bind looks up each id in the order of the
 * fields and returns a binding only when all seventeen are found. Otherwise it throws at the first
 * miss, naming that id. The fields are final and assigned once in the private constructor.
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

import com.google.android.material.button.MaterialButton;
import com.selnenor.android.runtime.widget.SelnenorCheckBox;
import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

public final class DialogStrategyMartingaleCreateConfirmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final MaterialButton confirmBtn;

  @NonNull
  public final ImageView currencyIv;

  @NonNull
  public final TextView investmentAmountTv;

  @NonNull
  public final TextView noteTv;

  @NonNull
  public final SelnenorCheckBox showCheckBox;

  @NonNull
  public final TextView startConditionTv;

  @NonNull
  public final TextView stopConditionTv;

  @NonNull
  public final TextView symbolTv;

  @NonNull
  public final TextView tag1Tv;

  @NonNull
  public final TextView tag2Tv;

  @NonNull
  public final TextView tvAmountMulti;

  @NonNull
  public final TextView tvMaxAdditions;

  @NonNull
  public final TextView tvPriceDesc;

  @NonNull
  public final TextView tvPriceSteps;

  @NonNull
  public final TextView tvPriceStepsMulti;

  @NonNull
  public final TextView tvTpTarget;

  /**
   * Parameters follow the lookup order in bind. Many share the TextView type, so swapping two
   * would compile but bind the wrong views.
   */
  private DialogStrategyMartingaleCreateConfirmBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView closeIv, @NonNull MaterialButton confirmBtn,
      @NonNull ImageView currencyIv, @NonNull TextView investmentAmountTv,
      @NonNull TextView noteTv, @NonNull SelnenorCheckBox showCheckBox,
      @NonNull TextView startConditionTv, @NonNull TextView stopConditionTv,
      @NonNull TextView symbolTv, @NonNull TextView tag1Tv, @NonNull TextView tag2Tv,
      @NonNull TextView tvAmountMulti, @NonNull TextView tvMaxAdditions,
      @NonNull TextView tvPriceDesc, @NonNull TextView tvPriceSteps,
      @NonNull TextView tvPriceStepsMulti, @NonNull TextView tvTpTarget) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.confirmBtn = confirmBtn;
    this.currencyIv = currencyIv;
    this.investmentAmountTv = investmentAmountTv;
    this.noteTv = noteTv;
    this.showCheckBox = showCheckBox;
    this.startConditionTv = startConditionTv;
    this.stopConditionTv = stopConditionTv;
    this.symbolTv = symbolTv;
    this.tag1Tv = tag1Tv;
    this.tag2Tv = tag2Tv;
    this.tvAmountMulti = tvAmountMulti;
    this.tvMaxAdditions = tvMaxAdditions;
    this.tvPriceDesc = tvPriceDesc;
    this.tvPriceSteps = tvPriceSteps;
    this.tvPriceStepsMulti = tvPriceStepsMulti;
    this.tvTpTarget = tvTpTarget;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogStrategyMartingaleCreateConfirmBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent leaves the root unattached and without container layout params; the caller
    // must insert getRoot into a view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStrategyMartingaleCreateConfirmBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the inflater returns the layout root rather than parent.
    // Passing parent only supplies layout params for that root.
    View root = inflater.inflate(R.layout.dialog_strategy_martingale_create_confirm, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStrategyMartingaleCreateConfirmBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.closeIv;
      // findChildViewById searches the descendants of rootView, and the result type is inferred
      // from the variable. A view with this id but of another class throws ClassCastException here
      // instead of returning null.
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.confirmBtn;
      MaterialButton confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.currencyIv;
      ImageView currencyIv = ViewBindings.findChildViewById(rootView, id);
      if (currencyIv == null) {
        break missingId;
      }

      id = R.id.investmentAmountTv;
      TextView investmentAmountTv = ViewBindings.findChildViewById(rootView, id);
      if (investmentAmountTv == null) {
        break missingId;
      }

      id = R.id.noteTv;
      TextView noteTv = ViewBindings.findChildViewById(rootView, id);
      if (noteTv == null) {
        break missingId;
      }

      id = R.id.showCheckBox;
      // The layout must declare this id with the SelnenorCheckBox class or a subclass. A plain
      // CheckBox with the same id would fail at this assignment.
      SelnenorCheckBox showCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (showCheckBox == null) {
        break missingId;
      }

      id = R.id.startConditionTv;
      TextView startConditionTv = ViewBindings.findChildViewById(rootView, id);
      if (startConditionTv == null) {
        break missingId;
      }

      id = R.id.stopConditionTv;
      TextView stopConditionTv = ViewBindings.findChildViewById(rootView, id);
      if (stopConditionTv == null) {
        break missingId;
      }

      id = R.id.symbolTv;
      TextView symbolTv = ViewBindings.findChildViewById(rootView, id);
      if (symbolTv == null) {
        break missingId;
      }

      id = R.id.tag1Tv;
      TextView tag1Tv = ViewBindings.findChildViewById(rootView, id);
      if (tag1Tv == null) {
        break missingId;
      }

      id = R.id.tag2Tv;
      TextView tag2Tv = ViewBindings.findChildViewById(rootView, id);
      if (tag2Tv == null) {
        break missingId;
      }

      // From here on the ids are snake_case (tv_amount_multi and onward) while the fields stay
      // camelCase. Each constant must match the layout's id exactly, or the reference fails to
      // compile.
      id = R.id.tv_amount_multi;
      TextView tvAmountMulti = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountMulti == null) {
        break missingId;
      }

      id = R.id.tv_max_additions;
      TextView tvMaxAdditions = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxAdditions == null) {
        break missingId;
      }

      id = R.id.tv_price_desc;
      TextView tvPriceDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceDesc == null) {
        break missingId;
      }

      id = R.id.tv_price_steps;
      TextView tvPriceSteps = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceSteps == null) {
        break missingId;
      }

      id = R.id.tv_price_steps_multi;
      TextView tvPriceStepsMulti = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceStepsMulti == null) {
        break missingId;
      }

      id = R.id.tv_tp_target;
      TextView tvTpTarget = ViewBindings.findChildViewById(rootView, id);
      if (tvTpTarget == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast, and the arguments must keep the
      // constructor's order.
      return new DialogStrategyMartingaleCreateConfirmBinding((LinearLayout) rootView, closeIv,
          confirmBtn, currencyIv, investmentAmountTv, noteTv, showCheckBox, startConditionTv,
          stopConditionTv, symbolTv, tag1Tv, tag2Tv, tvAmountMulti, tvMaxAdditions, tvPriceDesc,
          tvPriceSteps, tvPriceStepsMulti, tvTpTarget);
    }
    // For example, if all views up to tag2Tv are found but tv_amount_multi is missing, id holds
    // R.id.tv_amount_multi and the message names it. The five lookups after it are never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
