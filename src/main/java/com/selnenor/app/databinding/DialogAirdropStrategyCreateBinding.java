/*
 * Binds the dialog_airdrop_strategy_create layout. inflate builds the view tree, then bind finds
 * seventeen child views under the RoundLinearLayout root, and the private constructor stores them
 * in public final fields that callers read directly. The fields cover the create button, chart,
 * both recycler lists, the strategy switch texts and the labels. The lookups run in a fixed order
 * and the first absent view stops the search, so an instance exists only when every field is
 * filled. getRoot returns the root so it can be placed in a dialog or window.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.selnenor.android.runtime.roundRect.RoundLinearLayout;
import com.selnenor.android.runtime.roundRect.RoundTextView;
import com.selnenor.app.R;
import com.selnenor.app.ui.trade.strategy.chart.ProfitChartView;

import androidx.viewbinding.ViewBindings;

public final class DialogAirdropStrategyCreateBinding implements ViewBinding {
  /**
   * The root of the layout, typed as RoundLinearLayout because bind casts the view it receives to
   * that class. A root of another class therefore fails with ClassCastException, but only after
   * all the child lookups succeed.
   */
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final MaterialButton btnCreateBot;

  @NonNull
  public final ImageView ivCurrencyIcon;

  @NonNull
  public final LinearLayout layoutStrategySwitch;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final ProfitChartView profitChartView;

  @NonNull
  public final RecyclerView recyclerAdvanced;

  @NonNull
  public final RecyclerView recyclerBase;

  @NonNull
  public final TextView tvAdvancedTitle;

  @NonNull
  public final TextView tvExpiryTips;

  @NonNull
  public final RoundTextView tvFuturesDca;

  @NonNull
  public final RoundTextView tvFuturesGrid;

  @NonNull
  public final TextView tvLeverage;

  @NonNull
  public final TextView tvMainLabel;

  @NonNull
  public final TextView tvPairName;

  @NonNull
  public final TextView tvStrategyType;

  @NonNull
  public final TextView tvTotalRoi;

  @NonNull
  public final View viewLintel;

  /**
   * The constructor is private, so only bind creates instances, and only after every lookup has
   * returned non-null. The same parameter list is passed by position in bind's return statement.
   * Adding a view means changing the field, this signature and that call together, keeping the
   * argument order the same.
   */
  private DialogAirdropStrategyCreateBinding(@NonNull RoundLinearLayout rootView,
      @NonNull MaterialButton btnCreateBot, @NonNull ImageView ivCurrencyIcon,
      @NonNull LinearLayout layoutStrategySwitch, @NonNull NestedScrollView nestedScrollView,
      @NonNull ProfitChartView profitChartView, @NonNull RecyclerView recyclerAdvanced,
      @NonNull RecyclerView recyclerBase, @NonNull TextView tvAdvancedTitle,
      @NonNull TextView tvExpiryTips, @NonNull RoundTextView tvFuturesDca,
      @NonNull RoundTextView tvFuturesGrid, @NonNull TextView tvLeverage,
      @NonNull TextView tvMainLabel, @NonNull TextView tvPairName, @NonNull TextView tvStrategyType,
      @NonNull TextView tvTotalRoi, @NonNull View viewLintel) {
    this.rootView = rootView;
    this.btnCreateBot = btnCreateBot;
    this.ivCurrencyIcon = ivCurrencyIcon;
    this.layoutStrategySwitch = layoutStrategySwitch;
    this.nestedScrollView = nestedScrollView;
    this.profitChartView = profitChartView;
    this.recyclerAdvanced = recyclerAdvanced;
    this.recyclerBase = recyclerBase;
    this.tvAdvancedTitle = tvAdvancedTitle;
    this.tvExpiryTips = tvExpiryTips;
    this.tvFuturesDca = tvFuturesDca;
    this.tvFuturesGrid = tvFuturesGrid;
    this.tvLeverage = tvLeverage;
    this.tvMainLabel = tvMainLabel;
    this.tvPairName = tvPairName;
    this.tvStrategyType = tvStrategyType;
    this.tvTotalRoi = tvTotalRoi;
    this.viewLintel = viewLintel;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAirdropStrategyCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAirdropStrategyCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes the returned view the layout root itself, which
    // bind then casts. Attaching happens by hand below.
    View root = inflater.inflate(R.layout.dialog_airdrop_strategy_create, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAirdropStrategyCreateBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // The order of these lookups decides which view is reported. For example, if tvLeverage and
      // tvPairName are both absent, the break runs while id holds R.id.tvLeverage, so only
      // tvLeverage is named, and tvMainLabel onward are never searched.
      id = R.id.btnCreateBot;
      MaterialButton btnCreateBot = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateBot == null) {
        break missingId;
      }

      id = R.id.ivCurrencyIcon;
      ImageView ivCurrencyIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCurrencyIcon == null) {
        break missingId;
      }

      id = R.id.layoutStrategySwitch;
      LinearLayout layoutStrategySwitch = ViewBindings.findChildViewById(rootView, id);
      if (layoutStrategySwitch == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.profitChartView;
      ProfitChartView profitChartView = ViewBindings.findChildViewById(rootView, id);
      if (profitChartView == null) {
        break missingId;
      }

      id = R.id.recyclerAdvanced;
      RecyclerView recyclerAdvanced = ViewBindings.findChildViewById(rootView, id);
      if (recyclerAdvanced == null) {
        break missingId;
      }

      id = R.id.recyclerBase;
      RecyclerView recyclerBase = ViewBindings.findChildViewById(rootView, id);
      if (recyclerBase == null) {
        break missingId;
      }

      id = R.id.tvAdvancedTitle;
      TextView tvAdvancedTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAdvancedTitle == null) {
        break missingId;
      }

      id = R.id.tvExpiryTips;
      TextView tvExpiryTips = ViewBindings.findChildViewById(rootView, id);
      if (tvExpiryTips == null) {
        break missingId;
      }

      id = R.id.tvFuturesDca;
      // findChildViewById returns whatever view carries this id. Assigning it to a RoundTextView
      // local inserts a cast, so a plain TextView with this id throws ClassCastException here
      // rather than a missing-view error.
      RoundTextView tvFuturesDca = ViewBindings.findChildViewById(rootView, id);
      if (tvFuturesDca == null) {
        break missingId;
      }

      id = R.id.tvFuturesGrid;
      RoundTextView tvFuturesGrid = ViewBindings.findChildViewById(rootView, id);
      if (tvFuturesGrid == null) {
        break missingId;
      }

      id = R.id.tvLeverage;
      TextView tvLeverage = ViewBindings.findChildViewById(rootView, id);
      if (tvLeverage == null) {
        break missingId;
      }

      id = R.id.tvMainLabel;
      TextView tvMainLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvMainLabel == null) {
        break missingId;
      }

      id = R.id.tvPairName;
      TextView tvPairName = ViewBindings.findChildViewById(rootView, id);
      if (tvPairName == null) {
        break missingId;
      }

      id = R.id.tvStrategyType;
      TextView tvStrategyType = ViewBindings.findChildViewById(rootView, id);
      if (tvStrategyType == null) {
        break missingId;
      }

      id = R.id.tvTotalRoi;
      TextView tvTotalRoi = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalRoi == null) {
        break missingId;
      }

      id = R.id.viewLintel;
      // viewLintel is typed as plain View, so a view of any class with this id is accepted.
      View viewLintel = ViewBindings.findChildViewById(rootView, id);
      if (viewLintel == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded.
      return new DialogAirdropStrategyCreateBinding((RoundLinearLayout) rootView, btnCreateBot,
          ivCurrencyIcon, layoutStrategySwitch, nestedScrollView, profitChartView, recyclerAdvanced,
          recyclerBase, tvAdvancedTitle, tvExpiryTips, tvFuturesDca, tvFuturesGrid, tvLeverage,
          tvMainLabel, tvPairName, tvStrategyType, tvTotalRoi, viewLintel);
    }
    // getResourceName turns the numeric id into its package:type/entry form. The message then
    // reads, for example, "Missing required view with ID: package:id/tvLeverage" rather than a raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
