/*
 * Holds typed references to the views of the layout_create_spot_strategy layout, so callers can
 * reach them without repeated id lookups. A binding is made either by inflate, which builds the
 * view tree and hands its root to bind, or by calling bind directly on a tree that was already
 * inflated. bind looks up every required child by id in a fixed order and fails on the first one
 * it cannot find. Only after every lookup succeeds does it call the private constructor, so every
 * field of a returned binding is set. The binding keeps no state beyond these final references and
 * the root returned by getRoot.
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
import com.selnenor.app.R;
import com.selnenor.app.ui.main.tabcontract.trade.TradeEditText;
import com.selnenor.app.ui.widget.DashTextView;
import com.selnenor.app.ui.widget.seekbar.SelnenorSeekbar;

import androidx.viewbinding.ViewBindings;

public final class LayoutCreateSpotStrategyBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; bind stores the same object here and in
   * layoutRoot, in both cases cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field below is assigned once in the constructor from a view that bind has already
   * found non-null, and refers to a view inside the tree given to bind rather than to a copy.
   */
  @NonNull
  public final ImageView advanceArrowIv;

  @NonNull
  public final LinearLayout advanceContentLayout;

  @NonNull
  public final LinearLayout advanceLayout;

  @NonNull
  public final TextView amountPerGridTv;

  @NonNull
  public final DashTextView availableTitleTv;

  @NonNull
  public final TextView availableValueTv;

  @NonNull
  public final ImageView botDirectionDescIv;

  @NonNull
  public final TextView bottomStopPriceUnitTv;

  @NonNull
  public final ImageView convertIv;

  @NonNull
  public final MaterialButton createBtn;

  @NonNull
  public final LinearLayout gradeLayout;

  @NonNull
  public final TextView gradeTv;

  @NonNull
  public final TradeEditText gridNumEt;

  @NonNull
  public final TradeEditText highPriceEt;

  @NonNull
  public final TextView highUnitTv;

  @NonNull
  public final TradeEditText investmentAmountEt;

  @NonNull
  public final DashTextView investmentTitleTv;

  @NonNull
  public final LinearLayout investmentUnitLayout;

  @NonNull
  public final TextView investmentUnitTv;

  /**
   * Not looked up by id: bind fills it by casting the root itself, so it is the same object that
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout layoutRoot;

  @NonNull
  public final TradeEditText lowPriceEt;

  @NonNull
  public final TextView lowUnitTv;

  @NonNull
  public final ImageView previewGridIv;

  @NonNull
  public final LinearLayout previewGridLayout;

  @NonNull
  public final TextView profitPerGrid;

  @NonNull
  public final DashTextView profitPerGridTitleTv;

  @NonNull
  public final SelnenorSeekbar seekbar;

  @NonNull
  public final DashTextView sellAllStopTipTv;

  @NonNull
  public final LinearLayout slLayout;

  @NonNull
  public final TradeEditText slPriceEt;

  @NonNull
  public final ImageView stopPriceSelectIv;

  @NonNull
  public final LinearLayout stopPriceSelectLayout;

  @NonNull
  public final DashTextView stopPriceTitleTv;

  @NonNull
  public final ImageView stopSellAllIv;

  @NonNull
  public final LinearLayout stopSellAllSelectLayout;

  @NonNull
  public final TextView topStopPriceUnitTv;

  @NonNull
  public final LinearLayout tpLayout;

  @NonNull
  public final TradeEditText tpPriceEt;

  @NonNull
  public final LinearLayout triggerLayout;

  @NonNull
  public final TradeEditText triggerPriceEt;

  @NonNull
  public final ImageView triggerPriceSelectIv;

  @NonNull
  public final LinearLayout triggerPriceSelectLayout;

  @NonNull
  public final DashTextView triggerPriceTitleTv;

  @NonNull
  public final TextView triggerUnitTv;

  /**
   * Private, so instances come only from bind; it stores every argument as given and does no
   * checks of its own, relying on bind to pass non-null views in the matching parameter order.
   */
  private LayoutCreateSpotStrategyBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView advanceArrowIv, @NonNull LinearLayout advanceContentLayout,
      @NonNull LinearLayout advanceLayout, @NonNull TextView amountPerGridTv,
      @NonNull DashTextView availableTitleTv, @NonNull TextView availableValueTv,
      @NonNull ImageView botDirectionDescIv, @NonNull TextView bottomStopPriceUnitTv,
      @NonNull ImageView convertIv, @NonNull MaterialButton createBtn,
      @NonNull LinearLayout gradeLayout, @NonNull TextView gradeTv,
      @NonNull TradeEditText gridNumEt, @NonNull TradeEditText highPriceEt,
      @NonNull TextView highUnitTv, @NonNull TradeEditText investmentAmountEt,
      @NonNull DashTextView investmentTitleTv, @NonNull LinearLayout investmentUnitLayout,
      @NonNull TextView investmentUnitTv, @NonNull LinearLayout layoutRoot,
      @NonNull TradeEditText lowPriceEt, @NonNull TextView lowUnitTv, @NonNull ImageView previewGridIv,
      @NonNull LinearLayout previewGridLayout, @NonNull TextView profitPerGrid,
      @NonNull DashTextView profitPerGridTitleTv, @NonNull SelnenorSeekbar seekbar,
      @NonNull DashTextView sellAllStopTipTv, @NonNull LinearLayout slLayout,
      @NonNull TradeEditText slPriceEt, @NonNull ImageView stopPriceSelectIv,
      @NonNull LinearLayout stopPriceSelectLayout, @NonNull DashTextView stopPriceTitleTv,
      @NonNull ImageView stopSellAllIv, @NonNull LinearLayout stopSellAllSelectLayout,
      @NonNull TextView topStopPriceUnitTv, @NonNull LinearLayout tpLayout,
      @NonNull TradeEditText tpPriceEt, @NonNull LinearLayout triggerLayout,
      @NonNull TradeEditText triggerPriceEt, @NonNull ImageView triggerPriceSelectIv,
      @NonNull LinearLayout triggerPriceSelectLayout, @NonNull DashTextView triggerPriceTitleTv,
      @NonNull TextView triggerUnitTv) {
    this.rootView = rootView;
    this.advanceArrowIv = advanceArrowIv;
    this.advanceContentLayout = advanceContentLayout;
    this.advanceLayout = advanceLayout;
    this.amountPerGridTv = amountPerGridTv;
    this.availableTitleTv = availableTitleTv;
    this.availableValueTv = availableValueTv;
    this.botDirectionDescIv = botDirectionDescIv;
    this.bottomStopPriceUnitTv = bottomStopPriceUnitTv;
    this.convertIv = convertIv;
    this.createBtn = createBtn;
    this.gradeLayout = gradeLayout;
    this.gradeTv = gradeTv;
    this.gridNumEt = gridNumEt;
    this.highPriceEt = highPriceEt;
    this.highUnitTv = highUnitTv;
    this.investmentAmountEt = investmentAmountEt;
    this.investmentTitleTv = investmentTitleTv;
    this.investmentUnitLayout = investmentUnitLayout;
    this.investmentUnitTv = investmentUnitTv;
    this.layoutRoot = layoutRoot;
    this.lowPriceEt = lowPriceEt;
    this.lowUnitTv = lowUnitTv;
    this.previewGridIv = previewGridIv;
    this.previewGridLayout = previewGridLayout;
    this.profitPerGrid = profitPerGrid;
    this.profitPerGridTitleTv = profitPerGridTitleTv;
    this.seekbar = seekbar;
    this.sellAllStopTipTv = sellAllStopTipTv;
    this.slLayout = slLayout;
    this.slPriceEt = slPriceEt;
    this.stopPriceSelectIv = stopPriceSelectIv;
    this.stopPriceSelectLayout = stopPriceSelectLayout;
    this.stopPriceTitleTv = stopPriceTitleTv;
    this.stopSellAllIv = stopSellAllIv;
    this.stopSellAllSelectLayout = stopSellAllSelectLayout;
    this.topStopPriceUnitTv = topStopPriceUnitTv;
    this.tpLayout = tpLayout;
    this.tpPriceEt = tpPriceEt;
    this.triggerLayout = triggerLayout;
    this.triggerPriceEt = triggerPriceEt;
    this.triggerPriceSelectIv = triggerPriceSelectIv;
    this.triggerPriceSelectLayout = triggerPriceSelectLayout;
    this.triggerPriceTitleTv = triggerPriceTitleTv;
    this.triggerUnitTv = triggerUnitTv;
  }

  /**
   * Satisfies ViewBinding by returning the root stored at construction, so every call returns the
   * same view.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument inflate with no parent and no attaching, so the returned root
   * has no parent and gets no layout params generated from one.
   */
  @NonNull
  public static LayoutCreateSpotStrategyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it in one step; when attachToParent is true, parent must be
   * non-null because addView is then called on it.
   */
  @NonNull
  public static LayoutCreateSpotStrategyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the root
    // from the parent while leaving the attach to the next step, which does it by hand; the root
    // is therefore attached before bind runs, and a missing-view exception from bind leaves it
    // already added to parent.
    View root = inflater.inflate(R.layout.layout_create_spot_strategy, parent, false);
    if (attachToParent) {
      // addView with no index puts the root after the parent's existing children.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds every required child of rootView by id and wraps them in a new binding. rootView itself
   * must be a LinearLayout, since it is cast to one for both rootView and layoutRoot. Works on any
   * tree of this layout, whether it came from inflate or was inflated elsewhere.
   */
  @NonNull
  public static LayoutCreateSpotStrategyBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so that after a failed lookup it still names the
    // view that was missing.
    int id;
    // Labelled block: each failed lookup breaks out of it, skipping the constructor call and
    // falling through to the throw below; reaching the end of the block means every lookup
    // succeeded.
    missingId: {
      id = R.id.advanceArrowIv;
      // findChildViewById searches the descendants of rootView and returns null when no view
      // carries the id; the result takes the type of the variable it is assigned to, so a view of
      // another class under this id fails with ClassCastException rather than the missing-view
      // error.
      ImageView advanceArrowIv = ViewBindings.findChildViewById(rootView, id);
      if (advanceArrowIv == null) {
        break missingId;
      }

      // Lookups run in a fixed order and stop at the first null, so if both advanceContentLayout
      // and gradeTv were absent, only advanceContentLayout would be reported.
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

      id = R.id.amountPerGridTv;
      TextView amountPerGridTv = ViewBindings.findChildViewById(rootView, id);
      if (amountPerGridTv == null) {
        break missingId;
      }

      id = R.id.availableTitleTv;
      DashTextView availableTitleTv = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.bottomStopPriceUnitTv;
      TextView bottomStopPriceUnitTv = ViewBindings.findChildViewById(rootView, id);
      if (bottomStopPriceUnitTv == null) {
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

      id = R.id.gradeLayout;
      LinearLayout gradeLayout = ViewBindings.findChildViewById(rootView, id);
      if (gradeLayout == null) {
        break missingId;
      }

      id = R.id.gradeTv;
      TextView gradeTv = ViewBindings.findChildViewById(rootView, id);
      if (gradeTv == null) {
        break missingId;
      }

      // TradeEditText, DashTextView and SelnenorSeekbar lookups follow the same pattern; only the
      // target type differs.
      id = R.id.gridNumEt;
      TradeEditText gridNumEt = ViewBindings.findChildViewById(rootView, id);
      if (gridNumEt == null) {
        break missingId;
      }

      id = R.id.highPriceEt;
      TradeEditText highPriceEt = ViewBindings.findChildViewById(rootView, id);
      if (highPriceEt == null) {
        break missingId;
      }

      id = R.id.highUnitTv;
      TextView highUnitTv = ViewBindings.findChildViewById(rootView, id);
      if (highUnitTv == null) {
        break missingId;
      }

      id = R.id.investmentAmountEt;
      TradeEditText investmentAmountEt = ViewBindings.findChildViewById(rootView, id);
      if (investmentAmountEt == null) {
        break missingId;
      }

      id = R.id.investmentTitleTv;
      DashTextView investmentTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (investmentTitleTv == null) {
        break missingId;
      }

      id = R.id.investmentUnitLayout;
      LinearLayout investmentUnitLayout = ViewBindings.findChildViewById(rootView, id);
      if (investmentUnitLayout == null) {
        break missingId;
      }

      id = R.id.investmentUnitTv;
      TextView investmentUnitTv = ViewBindings.findChildViewById(rootView, id);
      if (investmentUnitTv == null) {
        break missingId;
      }

      // The root is cast here, before the remaining lookups, so a root of another class throws
      // ClassCastException at this point even if later views are missing; the same cast is
      // repeated for the constructor's first argument.
      LinearLayout layoutRoot = (LinearLayout) rootView;

      id = R.id.lowPriceEt;
      TradeEditText lowPriceEt = ViewBindings.findChildViewById(rootView, id);
      if (lowPriceEt == null) {
        break missingId;
      }

      id = R.id.lowUnitTv;
      TextView lowUnitTv = ViewBindings.findChildViewById(rootView, id);
      if (lowUnitTv == null) {
        break missingId;
      }

      id = R.id.previewGridIv;
      ImageView previewGridIv = ViewBindings.findChildViewById(rootView, id);
      if (previewGridIv == null) {
        break missingId;
      }

      id = R.id.previewGridLayout;
      LinearLayout previewGridLayout = ViewBindings.findChildViewById(rootView, id);
      if (previewGridLayout == null) {
        break missingId;
      }

      id = R.id.profitPerGrid;
      TextView profitPerGrid = ViewBindings.findChildViewById(rootView, id);
      if (profitPerGrid == null) {
        break missingId;
      }

      id = R.id.profitPerGridTitleTv;
      DashTextView profitPerGridTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (profitPerGridTitleTv == null) {
        break missingId;
      }

      id = R.id.seekbar;
      SelnenorSeekbar seekbar = ViewBindings.findChildViewById(rootView, id);
      if (seekbar == null) {
        break missingId;
      }

      id = R.id.sellAllStopTipTv;
      DashTextView sellAllStopTipTv = ViewBindings.findChildViewById(rootView, id);
      if (sellAllStopTipTv == null) {
        break missingId;
      }

      id = R.id.slLayout;
      LinearLayout slLayout = ViewBindings.findChildViewById(rootView, id);
      if (slLayout == null) {
        break missingId;
      }

      id = R.id.slPriceEt;
      TradeEditText slPriceEt = ViewBindings.findChildViewById(rootView, id);
      if (slPriceEt == null) {
        break missingId;
      }

      id = R.id.stopPriceSelectIv;
      ImageView stopPriceSelectIv = ViewBindings.findChildViewById(rootView, id);
      if (stopPriceSelectIv == null) {
        break missingId;
      }

      id = R.id.stopPriceSelectLayout;
      LinearLayout stopPriceSelectLayout = ViewBindings.findChildViewById(rootView, id);
      if (stopPriceSelectLayout == null) {
        break missingId;
      }

      id = R.id.stopPriceTitleTv;
      DashTextView stopPriceTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (stopPriceTitleTv == null) {
        break missingId;
      }

      id = R.id.stopSellAllIv;
      ImageView stopSellAllIv = ViewBindings.findChildViewById(rootView, id);
      if (stopSellAllIv == null) {
        break missingId;
      }

      id = R.id.stopSellAllSelectLayout;
      LinearLayout stopSellAllSelectLayout = ViewBindings.findChildViewById(rootView, id);
      if (stopSellAllSelectLayout == null) {
        break missingId;
      }

      id = R.id.topStopPriceUnitTv;
      TextView topStopPriceUnitTv = ViewBindings.findChildViewById(rootView, id);
      if (topStopPriceUnitTv == null) {
        break missingId;
      }

      id = R.id.tpLayout;
      LinearLayout tpLayout = ViewBindings.findChildViewById(rootView, id);
      if (tpLayout == null) {
        break missingId;
      }

      id = R.id.tpPriceEt;
      TradeEditText tpPriceEt = ViewBindings.findChildViewById(rootView, id);
      if (tpPriceEt == null) {
        break missingId;
      }

      id = R.id.triggerLayout;
      LinearLayout triggerLayout = ViewBindings.findChildViewById(rootView, id);
      if (triggerLayout == null) {
        break missingId;
      }

      id = R.id.triggerPriceEt;
      TradeEditText triggerPriceEt = ViewBindings.findChildViewById(rootView, id);
      if (triggerPriceEt == null) {
        break missingId;
      }

      id = R.id.triggerPriceSelectIv;
      ImageView triggerPriceSelectIv = ViewBindings.findChildViewById(rootView, id);
      if (triggerPriceSelectIv == null) {
        break missingId;
      }

      id = R.id.triggerPriceSelectLayout;
      LinearLayout triggerPriceSelectLayout = ViewBindings.findChildViewById(rootView, id);
      if (triggerPriceSelectLayout == null) {
        break missingId;
      }

      id = R.id.triggerPriceTitleTv;
      DashTextView triggerPriceTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (triggerPriceTitleTv == null) {
        break missingId;
      }

      id = R.id.triggerUnitTv;
      TextView triggerUnitTv = ViewBindings.findChildViewById(rootView, id);
      if (triggerUnitTv == null) {
        break missingId;
      }

      // Only reached when every lookup found a view; the arguments follow the constructor's
      // parameter order, which must be kept in step if a view is added or removed.
      return new LayoutCreateSpotStrategyBinding((LinearLayout) rootView, advanceArrowIv,
          advanceContentLayout, advanceLayout, amountPerGridTv, availableTitleTv, availableValueTv,
          botDirectionDescIv, bottomStopPriceUnitTv, convertIv, createBtn, gradeLayout, gradeTv,
          gridNumEt, highPriceEt, highUnitTv, investmentAmountEt, investmentTitleTv,
          investmentUnitLayout, investmentUnitTv, layoutRoot, lowPriceEt, lowUnitTv, previewGridIv,
          previewGridLayout, profitPerGrid, profitPerGridTitleTv, seekbar, sellAllStopTipTv,
          slLayout, slPriceEt, stopPriceSelectIv, stopPriceSelectLayout, stopPriceTitleTv,
          stopSellAllIv, stopSellAllSelectLayout, topStopPriceUnitTv, tpLayout, tpPriceEt,
          triggerLayout, triggerPriceEt, triggerPriceSelectIv, triggerPriceSelectLayout,
          triggerPriceTitleTv, triggerUnitTv);
    }
    // Reached only through a break; id still holds the failed lookup's id, and getResourceName
    // turns it into package:type/entry form, for example ending in id/gradeTv when that view was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the missing view as an unchecked NullPointerException whose message carries the
    // resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
