/*
 * Binds the views of the fragment_strategy_create_spot_grid layout to typed, final fields so
 * callers can reach each input, label and sub-layout without their own lookups. The two inflate
 * overloads inflate the layout and pass its root to bind. bind resolves every required child by
 * resource ID, in a fixed order, and calls the private constructor only when every one was found.
 * If any ID is missing, bind throws a NullPointerException that names that ID, so no instance ever
 * exists with a null field. The layoutRoot field and getRoot() both refer to the inflated root
 * view itself.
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

import com.selnenor.app.R;
import com.selnenor.app.ui.trade.strategy.view.HintsInputView;
import com.selnenor.app.ui.widget.DashTextView;
import com.selnenor.app.ui.widget.seekbar.SelnenorSeekbar;

import androidx.viewbinding.ViewBindings;

/**
 * Each field is assigned once in the constructor and never reassigned, so the binding keeps the
 * exact view instances found at bind time for as long as it is held.
 */
public final class FragmentStrategyCreateSpotGridBinding implements ViewBinding {
  @NonNull
  public final LinearLayout advanceContentLayout;

  @NonNull
  public final TextView amountPerGridTv;

  @NonNull
  public final DashTextView availableTitleTv;

  @NonNull
  public final TextView availableValueTv;

  @NonNull
  public final ImageView convertIv;

  @NonNull
  public final HintsInputView inputGrids;

  @NonNull
  public final HintsInputView inputHighPrice;

  @NonNull
  public final HintsInputView inputInvestment;

  @NonNull
  public final HintsInputView inputLowPrice;

  @NonNull
  public final DashTextView investmentTitleTv;

  @NonNull
  public final LinearLayout layoutGridMode;

  @NonNull
  public final LinearLayout layoutProfitShare;

  /**
   * Kept private and exposed only through getRoot(); it is the same object as layoutRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Unlike the other fields, this is not found by ID: bind takes the root view itself and casts it
   * to LinearLayout.
   */
  @NonNull
  public final LinearLayout layoutRoot;

  @NonNull
  public final TextView profitPerGrid;

  @NonNull
  public final DashTextView profitPerGridTitleTv;

  /**
   * Typed as the app's own seekbar widget, so the view found under R.id.seekbar must be an
   * instance of that class.
   */
  @NonNull
  public final SelnenorSeekbar seekbar;

  @NonNull
  public final DashTextView sellAllStopTipTv;

  @NonNull
  public final LinearLayout stopPriceSelectLayout;

  @NonNull
  public final DashTextView stopPriceTitleTv;

  @NonNull
  public final ImageView stopSellAllIv;

  @NonNull
  public final LinearLayout stopSellAllSelectLayout;

  @NonNull
  public final LinearLayout triggerPriceSelectLayout;

  @NonNull
  public final DashTextView triggerPriceTitleTv;

  @NonNull
  public final TextView tvAdvancedSetting;

  @NonNull
  public final TextView tvAmountPerGridTitle;

  @NonNull
  public final TextView tvGridModeValue;

  @NonNull
  public final TextView tvLeadBotsProfitShare;

  @NonNull
  public final TextView tvTPSLValue;

  @NonNull
  public final TextView tvTriggerPriceValue;

  /**
   * Declared as plain View, so any view type under R.id.viewPriceRangeJoin is accepted without a
   * narrower cast.
   */
  @NonNull
  public final View viewPriceRangeJoin;

  private FragmentStrategyCreateSpotGridBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout advanceContentLayout, @NonNull TextView amountPerGridTv,
      @NonNull DashTextView availableTitleTv, @NonNull TextView availableValueTv,
      @NonNull ImageView convertIv, @NonNull HintsInputView inputGrids,
      @NonNull HintsInputView inputHighPrice, @NonNull HintsInputView inputInvestment,
      @NonNull HintsInputView inputLowPrice, @NonNull DashTextView investmentTitleTv,
      @NonNull LinearLayout layoutGridMode, @NonNull LinearLayout layoutProfitShare,
      @NonNull LinearLayout layoutRoot, @NonNull TextView profitPerGrid,
      @NonNull DashTextView profitPerGridTitleTv, @NonNull SelnenorSeekbar seekbar,
      @NonNull DashTextView sellAllStopTipTv, @NonNull LinearLayout stopPriceSelectLayout,
      @NonNull DashTextView stopPriceTitleTv, @NonNull ImageView stopSellAllIv,
      @NonNull LinearLayout stopSellAllSelectLayout,
      @NonNull LinearLayout triggerPriceSelectLayout, @NonNull DashTextView triggerPriceTitleTv,
      @NonNull TextView tvAdvancedSetting, @NonNull TextView tvAmountPerGridTitle,
      @NonNull TextView tvGridModeValue, @NonNull TextView tvLeadBotsProfitShare,
      @NonNull TextView tvTPSLValue, @NonNull TextView tvTriggerPriceValue,
      @NonNull View viewPriceRangeJoin) {
    this.rootView = rootView;
    this.advanceContentLayout = advanceContentLayout;
    this.amountPerGridTv = amountPerGridTv;
    this.availableTitleTv = availableTitleTv;
    this.availableValueTv = availableValueTv;
    this.convertIv = convertIv;
    this.inputGrids = inputGrids;
    this.inputHighPrice = inputHighPrice;
    this.inputInvestment = inputInvestment;
    this.inputLowPrice = inputLowPrice;
    this.investmentTitleTv = investmentTitleTv;
    this.layoutGridMode = layoutGridMode;
    this.layoutProfitShare = layoutProfitShare;
    this.layoutRoot = layoutRoot;
    this.profitPerGrid = profitPerGrid;
    this.profitPerGridTitleTv = profitPerGridTitleTv;
    this.seekbar = seekbar;
    this.sellAllStopTipTv = sellAllStopTipTv;
    this.stopPriceSelectLayout = stopPriceSelectLayout;
    this.stopPriceTitleTv = stopPriceTitleTv;
    this.stopSellAllIv = stopSellAllIv;
    this.stopSellAllSelectLayout = stopSellAllSelectLayout;
    this.triggerPriceSelectLayout = triggerPriceSelectLayout;
    this.triggerPriceTitleTv = triggerPriceTitleTv;
    this.tvAdvancedSetting = tvAdvancedSetting;
    this.tvAmountPerGridTitle = tvAmountPerGridTitle;
    this.tvGridModeValue = tvGridModeValue;
    this.tvLeadBotsProfitShare = tvLeadBotsProfitShare;
    this.tvTPSLValue = tvTPSLValue;
    this.tvTriggerPriceValue = tvTriggerPriceValue;
    this.viewPriceRangeJoin = viewPriceRangeJoin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Narrows the ViewBinding return type to LinearLayout, since bind has already cast the root to
    // that type.
    return rootView;
  }

  @NonNull
  public static FragmentStrategyCreateSpotGridBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is not attached to anything, and layout
    // parameters declared on the XML root cannot be resolved against a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStrategyCreateSpotGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false, so LayoutInflater returns the layout's own root
    // instead of the parent. The parent is still passed so the root's layout parameters are built
    // for that container.
    View root = inflater.inflate(R.layout.fragment_strategy_create_spot_grid, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after the root is attached, so the returned binding wraps the same view that
    // now sits in the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentStrategyCreateSpotGridBinding bind(@NonNull View rootView) {
    // Overwritten before each lookup so that, after a break, it holds the ID of the view that was
    // not found.
    int id;
    // Labeled block: any break jumps past the constructor call to the error path below, and normal
    // exit from the block is only through the return.
    missingId: {
      id = R.id.advanceContentLayout;
      // findChildViewById returns null when no descendant has the ID. A view that exists but has
      // an incompatible class fails the implied cast with a ClassCastException instead of reaching
      // the missing-ID path.
      LinearLayout advanceContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (advanceContentLayout == null) {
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

      id = R.id.convertIv;
      ImageView convertIv = ViewBindings.findChildViewById(rootView, id);
      if (convertIv == null) {
        break missingId;
      }

      // The four HintsInputView fields (grids, high price, investment, low price) are each
      // required; a layout without any one of them cannot be bound.
      id = R.id.inputGrids;
      HintsInputView inputGrids = ViewBindings.findChildViewById(rootView, id);
      if (inputGrids == null) {
        break missingId;
      }

      id = R.id.inputHighPrice;
      HintsInputView inputHighPrice = ViewBindings.findChildViewById(rootView, id);
      if (inputHighPrice == null) {
        break missingId;
      }

      id = R.id.inputInvestment;
      HintsInputView inputInvestment = ViewBindings.findChildViewById(rootView, id);
      if (inputInvestment == null) {
        break missingId;
      }

      id = R.id.inputLowPrice;
      HintsInputView inputLowPrice = ViewBindings.findChildViewById(rootView, id);
      if (inputLowPrice == null) {
        break missingId;
      }

      id = R.id.investmentTitleTv;
      DashTextView investmentTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (investmentTitleTv == null) {
        break missingId;
      }

      id = R.id.layoutGridMode;
      LinearLayout layoutGridMode = ViewBindings.findChildViewById(rootView, id);
      if (layoutGridMode == null) {
        break missingId;
      }

      id = R.id.layoutProfitShare;
      LinearLayout layoutProfitShare = ViewBindings.findChildViewById(rootView, id);
      if (layoutProfitShare == null) {
        break missingId;
      }

      // The root view itself is the layoutRoot view.
      LinearLayout layoutRoot = (LinearLayout) rootView;

      // The root cast just above runs before this lookup, so a root that is not a LinearLayout
      // fails with ClassCastException, even if every child ID is present.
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

      // Lookups run in a fixed order, and the exception reports only the first missing ID even
      // when several are absent.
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

      id = R.id.tvAdvancedSetting;
      TextView tvAdvancedSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvAdvancedSetting == null) {
        break missingId;
      }

      id = R.id.tvAmountPerGridTitle;
      TextView tvAmountPerGridTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountPerGridTitle == null) {
        break missingId;
      }

      id = R.id.tvGridModeValue;
      TextView tvGridModeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvGridModeValue == null) {
        break missingId;
      }

      id = R.id.tvLeadBotsProfitShare;
      TextView tvLeadBotsProfitShare = ViewBindings.findChildViewById(rootView, id);
      if (tvLeadBotsProfitShare == null) {
        break missingId;
      }

      id = R.id.tvTPSLValue;
      TextView tvTPSLValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTPSLValue == null) {
        break missingId;
      }

      id = R.id.tvTriggerPriceValue;
      TextView tvTriggerPriceValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTriggerPriceValue == null) {
        break missingId;
      }

      // The last lookup; reaching the return below means every required view was found.
      id = R.id.viewPriceRangeJoin;
      View viewPriceRangeJoin = ViewBindings.findChildViewById(rootView, id);
      if (viewPriceRangeJoin == null) {
        break missingId;
      }

      // rootView is cast and passed twice, once as the private root and once as layoutRoot, so
      // both refer to the same view.
      return new FragmentStrategyCreateSpotGridBinding((LinearLayout) rootView,
          advanceContentLayout, amountPerGridTv, availableTitleTv, availableValueTv, convertIv,
          inputGrids, inputHighPrice, inputInvestment, inputLowPrice, investmentTitleTv,
          layoutGridMode, layoutProfitShare, layoutRoot, profitPerGrid, profitPerGridTitleTv,
          seekbar, sellAllStopTipTv, stopPriceSelectLayout, stopPriceTitleTv, stopSellAllIv,
          stopSellAllSelectLayout, triggerPriceSelectLayout, triggerPriceTitleTv,
          tvAdvancedSetting, tvAmountPerGridTitle, tvGridModeValue, tvLeadBotsProfitShare,
          tvTPSLValue, tvTriggerPriceValue, viewPriceRangeJoin);
    }
    // Converts the numeric ID into its full resource name through the root view's resources; an ID
    // unknown to those resources makes this call throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing required view is reported as a NullPointerException whose message ends with the
    // resolved resource name of that ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
