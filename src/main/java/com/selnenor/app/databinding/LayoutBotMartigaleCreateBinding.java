/*
 * Gives typed access to the views of the layout_bot_martigale_create layout, whose root is a
 * LinearLayout, so callers read each widget from a final field instead of looking it up. Both
 * inflate methods build the view tree from the layout resource and pass its root to bind, and bind
 * can also be called on a tree inflated elsewhere. bind finds each required child by resource id
 * in a fixed order. It then either constructs the holder with all of them or throws, naming the
 * first id it could not find, so a returned instance has no null fields.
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
import com.selnenor.android.runtime.roundRect.RoundTextView;
import com.selnenor.android.runtime.widget.SelnenorCheckBox;
import com.selnenor.app.R;
import com.selnenor.app.ui.main.tabcontract.trade.TradeEditText;
import com.selnenor.app.ui.widget.DashTextView;
import com.selnenor.app.ui.widget.seekbar.SelnenorSeekbar;

import androidx.viewbinding.ViewBindings;

/**
 * Instances come only from bind, because the constructor is private. Each holder belongs to the
 * one view tree it was bound to, and its fields never change after construction.
 */
public final class LayoutBotMartigaleCreateBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot. bind passes the same object again as layoutRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView advanceArrowIv;

  @NonNull
  public final LinearLayout advanceContentLayout;

  @NonNull
  public final LinearLayout advanceLayout;

  @NonNull
  public final TextView availableTitleTv;

  @NonNull
  public final TextView availableValueTv;

  @NonNull
  public final ImageView botDirectionDescIv;

  @NonNull
  public final ImageView convertIv;

  @NonNull
  public final MaterialButton createBtn;

  @NonNull
  public final LinearLayout estLiqPriceLayout;

  @NonNull
  public final TradeEditText etAmountMulti;

  @NonNull
  public final TradeEditText etMaxAdditions;

  @NonNull
  public final TradeEditText etPriceStep;

  /**
   * Bound from et_price_steps, which is a different id from et_price_step above, so the two fields
   * hold separate views.
   */
  @NonNull
  public final TradeEditText etPriceSteps;

  @NonNull
  public final TradeEditText etStopLoss;

  @NonNull
  public final TradeEditText etTpTarget;

  @NonNull
  public final TradeEditText investmentAmountEt;

  @NonNull
  public final TextView investmentUnitTv;

  /**
   * Not found by lookup: bind fills it by casting the root itself, so it is the same LinearLayout
   * that getRoot returns.
   */
  @NonNull
  public final LinearLayout layoutRoot;

  @NonNull
  public final LinearLayout layoutStopPrice;

  @NonNull
  public final LinearLayout layoutTriggerPrice;

  @NonNull
  public final LinearLayout leverageLayout;

  @NonNull
  public final TextView leverageTv;

  @NonNull
  public final TextView liqPriceTv;

  @NonNull
  public final LinearLayout llOrderDetails;

  @NonNull
  public final LinearLayout llStopLoss;

  @NonNull
  public final RoundTextView longTv;

  @NonNull
  public final TextView minInvestmentTv;

  @NonNull
  public final SelnenorCheckBox pcPreviewGrid;

  @NonNull
  public final SelnenorSeekbar seekbar;

  @NonNull
  public final RoundTextView shortTv;

  @NonNull
  public final DashTextView tvInvestmentTitle;

  @NonNull
  public final DashTextView tvMaxAdditionsTitle;

  @NonNull
  public final TextView tvMaxInvestment;

  @NonNull
  public final DashTextView tvPriceTitle;

  @NonNull
  public final TextView tvStartDesc;

  @NonNull
  public final TextView tvStopDesc;

  @NonNull
  public final DashTextView tvTpTargetTitle;

  /**
   * Only stores its arguments. Every check that they exist and match the layout happens in bind
   * before this runs.
   */
  private LayoutBotMartigaleCreateBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView advanceArrowIv, @NonNull LinearLayout advanceContentLayout,
      @NonNull LinearLayout advanceLayout, @NonNull TextView availableTitleTv,
      @NonNull TextView availableValueTv, @NonNull ImageView botDirectionDescIv,
      @NonNull ImageView convertIv, @NonNull MaterialButton createBtn,
      @NonNull LinearLayout estLiqPriceLayout, @NonNull TradeEditText etAmountMulti,
      @NonNull TradeEditText etMaxAdditions, @NonNull TradeEditText etPriceStep,
      @NonNull TradeEditText etPriceSteps, @NonNull TradeEditText etStopLoss,
      @NonNull TradeEditText etTpTarget, @NonNull TradeEditText investmentAmountEt,
      @NonNull TextView investmentUnitTv, @NonNull LinearLayout layoutRoot,
      @NonNull LinearLayout layoutStopPrice, @NonNull LinearLayout layoutTriggerPrice,
      @NonNull LinearLayout leverageLayout, @NonNull TextView leverageTv,
      @NonNull TextView liqPriceTv, @NonNull LinearLayout llOrderDetails,
      @NonNull LinearLayout llStopLoss, @NonNull RoundTextView longTv,
      @NonNull TextView minInvestmentTv, @NonNull SelnenorCheckBox pcPreviewGrid,
      @NonNull SelnenorSeekbar seekbar, @NonNull RoundTextView shortTv,
      @NonNull DashTextView tvInvestmentTitle, @NonNull DashTextView tvMaxAdditionsTitle,
      @NonNull TextView tvMaxInvestment, @NonNull DashTextView tvPriceTitle,
      @NonNull TextView tvStartDesc, @NonNull TextView tvStopDesc,
      @NonNull DashTextView tvTpTargetTitle) {
    this.rootView = rootView;
    this.advanceArrowIv = advanceArrowIv;
    this.advanceContentLayout = advanceContentLayout;
    this.advanceLayout = advanceLayout;
    this.availableTitleTv = availableTitleTv;
    this.availableValueTv = availableValueTv;
    this.botDirectionDescIv = botDirectionDescIv;
    this.convertIv = convertIv;
    this.createBtn = createBtn;
    this.estLiqPriceLayout = estLiqPriceLayout;
    this.etAmountMulti = etAmountMulti;
    this.etMaxAdditions = etMaxAdditions;
    this.etPriceStep = etPriceStep;
    this.etPriceSteps = etPriceSteps;
    this.etStopLoss = etStopLoss;
    this.etTpTarget = etTpTarget;
    this.investmentAmountEt = investmentAmountEt;
    this.investmentUnitTv = investmentUnitTv;
    this.layoutRoot = layoutRoot;
    this.layoutStopPrice = layoutStopPrice;
    this.layoutTriggerPrice = layoutTriggerPrice;
    this.leverageLayout = leverageLayout;
    this.leverageTv = leverageTv;
    this.liqPriceTv = liqPriceTv;
    this.llOrderDetails = llOrderDetails;
    this.llStopLoss = llStopLoss;
    this.longTv = longTv;
    this.minInvestmentTv = minInvestmentTv;
    this.pcPreviewGrid = pcPreviewGrid;
    this.seekbar = seekbar;
    this.shortTv = shortTv;
    this.tvInvestmentTitle = tvInvestmentTitle;
    this.tvMaxAdditionsTitle = tvMaxAdditionsTitle;
    this.tvMaxInvestment = tvMaxInvestment;
    this.tvPriceTitle = tvPriceTitle;
    this.tvStartDesc = tvStartDesc;
    this.tvStopDesc = tvStopDesc;
    this.tvTpTargetTitle = tvTpTargetTitle;
  }

  /**
   * Implements ViewBinding with the narrower LinearLayout return type, so callers get the root
   * without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. The root therefore gets no layout params derived
   * from a parent, and the caller must place it in a container, for example by passing getRoot()
   * to setContentView.
   */
  @NonNull
  public static LayoutBotMartigaleCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, because parent.addView
   * would otherwise throw NullPointerException. When parent is non-null but attachToParent is
   * false, the parent only shapes the root's layout params.
   */
  @NonNull
  public static LayoutBotMartigaleCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachment, even when the caller asks to attach. Passing the parent
    // still lets the inflater build layout params for the root. Passing false makes inflate return
    // the layout's own root rather than the parent, and bind needs the layout's root.
    View root = inflater.inflate(R.layout.layout_bot_martigale_create, parent, false);
    if (attachToParent) {
      // The root is added before bind runs. If a required view is missing, the new root stays
      // attached to parent when bind throws.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose tree holds every expected id, whether or not it came from inflate
   * here. A missing id ends in NullPointerException. A view that has the right id but a different
   * class fails with ClassCastException when it is assigned to its typed local.
   */
  @NonNull
  public static LayoutBotMartigaleCreateBinding bind(@NonNull View rootView) {
    // Each step sets this before its lookup, so after a break it still holds the id that was not
    // found.
    int id;
    // Labeled block used for early exit: any missing view breaks past the constructor call to the
    // error path at the end. The block ends in a return, so execution reaches that path only
    // through a break.
    missingId: {
      id = R.id.advanceArrowIv;
      // Searches the children of rootView for the id. For example, if advanceArrowIv is found but
      // advanceContentLayout is not, the next check breaks while id equals
      // R.id.advanceContentLayout, and the exception message names that resource.
      ImageView advanceArrowIv = ViewBindings.findChildViewById(rootView, id);
      if (advanceArrowIv == null) {
        break missingId;
      }

      id = R.id.advanceContentLayout;
      LinearLayout advanceContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (advanceContentLayout == null) {
        break missingId;
      }

      id = R.id.advanceLayout;
      LinearLayout advanceLayout = ViewBindings.findChildViewById(rootView, id);
      if (advanceLayout == null) {
        break missingId;
      }

      id = R.id.availableTitleTv;
      TextView availableTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (availableTitleTv == null) {
        break missingId;
      }

      id = R.id.availableValueTv;
      TextView availableValueTv = ViewBindings.findChildViewById(rootView, id);
      if (availableValueTv == null) {
        break missingId;
      }

      id = R.id.botDirectionDescIv;
      ImageView botDirectionDescIv = ViewBindings.findChildViewById(rootView, id);
      if (botDirectionDescIv == null) {
        break missingId;
      }

      id = R.id.convertIv;
      ImageView convertIv = ViewBindings.findChildViewById(rootView, id);
      if (convertIv == null) {
        break missingId;
      }

      id = R.id.createBtn;
      MaterialButton createBtn = ViewBindings.findChildViewById(rootView, id);
      if (createBtn == null) {
        break missingId;
      }

      id = R.id.estLiqPriceLayout;
      LinearLayout estLiqPriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (estLiqPriceLayout == null) {
        break missingId;
      }

      id = R.id.et_amount_multi;
      TradeEditText etAmountMulti = ViewBindings.findChildViewById(rootView, id);
      if (etAmountMulti == null) {
        break missingId;
      }

      id = R.id.et_max_additions;
      TradeEditText etMaxAdditions = ViewBindings.findChildViewById(rootView, id);
      if (etMaxAdditions == null) {
        break missingId;
      }

      id = R.id.et_price_step;
      TradeEditText etPriceStep = ViewBindings.findChildViewById(rootView, id);
      if (etPriceStep == null) {
        break missingId;
      }

      id = R.id.et_price_steps;
      TradeEditText etPriceSteps = ViewBindings.findChildViewById(rootView, id);
      if (etPriceSteps == null) {
        break missingId;
      }

      id = R.id.et_stop_loss;
      TradeEditText etStopLoss = ViewBindings.findChildViewById(rootView, id);
      if (etStopLoss == null) {
        break missingId;
      }

      id = R.id.et_tp_target;
      TradeEditText etTpTarget = ViewBindings.findChildViewById(rootView, id);
      if (etTpTarget == null) {
        break missingId;
      }

      id = R.id.investmentAmountEt;
      TradeEditText investmentAmountEt = ViewBindings.findChildViewById(rootView, id);
      if (investmentAmountEt == null) {
        break missingId;
      }

      id = R.id.investmentUnitTv;
      TextView investmentUnitTv = ViewBindings.findChildViewById(rootView, id);
      if (investmentUnitTv == null) {
        break missingId;
      }

      // No lookup here: the root itself is cast. This throws ClassCastException if the view passed
      // to bind is not a LinearLayout. The cast comes after the lookups above it, so a missing id
      // among those is reported before a wrong root type.
      LinearLayout layoutRoot = (LinearLayout) rootView;

      id = R.id.layout_stop_price;
      LinearLayout layoutStopPrice = ViewBindings.findChildViewById(rootView, id);
      if (layoutStopPrice == null) {
        break missingId;
      }

      id = R.id.layout_trigger_price;
      LinearLayout layoutTriggerPrice = ViewBindings.findChildViewById(rootView, id);
      if (layoutTriggerPrice == null) {
        break missingId;
      }

      id = R.id.leverageLayout;
      LinearLayout leverageLayout = ViewBindings.findChildViewById(rootView, id);
      if (leverageLayout == null) {
        break missingId;
      }

      id = R.id.leverageTv;
      TextView leverageTv = ViewBindings.findChildViewById(rootView, id);
      if (leverageTv == null) {
        break missingId;
      }

      id = R.id.liqPriceTv;
      TextView liqPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (liqPriceTv == null) {
        break missingId;
      }

      id = R.id.ll_order_details;
      LinearLayout llOrderDetails = ViewBindings.findChildViewById(rootView, id);
      if (llOrderDetails == null) {
        break missingId;
      }

      id = R.id.ll_stop_loss;
      LinearLayout llStopLoss = ViewBindings.findChildViewById(rootView, id);
      if (llStopLoss == null) {
        break missingId;
      }

      id = R.id.longTv;
      RoundTextView longTv = ViewBindings.findChildViewById(rootView, id);
      if (longTv == null) {
        break missingId;
      }

      id = R.id.minInvestmentTv;
      TextView minInvestmentTv = ViewBindings.findChildViewById(rootView, id);
      if (minInvestmentTv == null) {
        break missingId;
      }

      id = R.id.pc_preview_grid;
      SelnenorCheckBox pcPreviewGrid = ViewBindings.findChildViewById(rootView, id);
      if (pcPreviewGrid == null) {
        break missingId;
      }

      id = R.id.seekbar;
      SelnenorSeekbar seekbar = ViewBindings.findChildViewById(rootView, id);
      if (seekbar == null) {
        break missingId;
      }

      id = R.id.shortTv;
      RoundTextView shortTv = ViewBindings.findChildViewById(rootView, id);
      if (shortTv == null) {
        break missingId;
      }

      id = R.id.tv_investment_title;
      DashTextView tvInvestmentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInvestmentTitle == null) {
        break missingId;
      }

      id = R.id.tv_max_additions_title;
      DashTextView tvMaxAdditionsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxAdditionsTitle == null) {
        break missingId;
      }

      id = R.id.tv_max_investment;
      TextView tvMaxInvestment = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxInvestment == null) {
        break missingId;
      }

      id = R.id.tv_price_title;
      DashTextView tvPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceTitle == null) {
        break missingId;
      }

      id = R.id.tv_start_desc;
      TextView tvStartDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvStartDesc == null) {
        break missingId;
      }

      id = R.id.tv_stop_desc;
      TextView tvStopDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvStopDesc == null) {
        break missingId;
      }

      id = R.id.tv_tp_target_title;
      DashTextView tvTpTargetTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTpTargetTitle == null) {
        break missingId;
      }

      // Reached only after every lookup has succeeded, so every field receives a non-null view.
      // The first argument and layoutRoot are the same root object.
      return new LayoutBotMartigaleCreateBinding((LinearLayout) rootView, advanceArrowIv,
          advanceContentLayout, advanceLayout, availableTitleTv, availableValueTv,
          botDirectionDescIv, convertIv, createBtn, estLiqPriceLayout, etAmountMulti,
          etMaxAdditions, etPriceStep, etPriceSteps, etStopLoss, etTpTarget, investmentAmountEt,
          investmentUnitTv, layoutRoot, layoutStopPrice, layoutTriggerPrice, leverageLayout,
          leverageTv, liqPriceTv, llOrderDetails, llStopLoss, longTv, minInvestmentTv, pcPreviewGrid,
          seekbar, shortTv, tvInvestmentTitle, tvMaxAdditionsTitle, tvMaxInvestment, tvPriceTitle,
          tvStartDesc, tvStopDesc, tvTpTargetTitle);
    }
    // Converts the failing integer id back to its full resource name, in the package:type/entry
    // form, so the message identifies which view was absent from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is thrown even though nothing was dereferenced. Callers that catch
    // failures from bind must catch this type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
