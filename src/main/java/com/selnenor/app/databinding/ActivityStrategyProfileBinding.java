/*
 * Binds the strategy profile layout by holding its LinearLayout root and typed, final references
 * to thirty-eight required descendant views, among them two RecyclerViews, a chart view, a
 * ScrollView and a pull-to-refresh container. The inflate overloads inflate the layout and hand
 * the root to bind. A caller with an already inflated root calls bind directly. bind resolves
 * every id in sequence and constructs the object only after all thirty-eight are found. The first
 * id that resolves to nothing ends the walk and is reported by name in a NullPointerException.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.selnenor.android.runtime.roundRect.RoundTextView;
import com.selnenor.app.R;

import com.selnenor.app.ui.leaderboard.kolhome.PnlRoiChartView;
import com.selnenor.app.ui.view.CustomEmptyView;
import com.selnenor.app.ui.widget.CommonEmptyStateView;
import com.selnenor.app.ui.widget.CommonTopBar;
import com.selnenor.app.ui.widget.view.LabelValueItemLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.viewbinding.ViewBindings;

/**
 * Every public field is final and assigned only by the private constructor, so once bind returns
 * each one can be read without a null check and always refers to the same view.
 */
public final class ActivityStrategyProfileBinding implements ViewBinding {
  /**
   * This is the view passed to bind, not a looked-up child, so none of the lookups in bind check
   * it; it is exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundTextView btnPeriod;

  @NonNull
  public final RoundTextView btnPnl;

  @NonNull
  public final MaterialButton confirmBtn;

  @NonNull
  public final CustomEmptyView emptyLeaderboard;

  @NonNull
  public final CommonEmptyStateView emptyView;

  /**
   * Group is a ConstraintLayout helper, but it is still a View with an id, so it is looked up and
   * required like any content view; removing it from the layout makes bind throw.
   */
  @NonNull
  public final Group groupLeaderboard;

  /**
   * Guidelines only position other views, yet both are bound and required here, so deleting either
   * one from the layout breaks bind even if no code reads the field.
   */
  @NonNull
  public final Guideline guidelineHeader1;

  @NonNull
  public final Guideline guidelineHeader2;

  @NonNull
  public final ImageView ivCurrencyIcon;

  @NonNull
  public final LabelValueItemLayout lviAUM;

  @NonNull
  public final LabelValueItemLayout lviBotROI;

  @NonNull
  public final LabelValueItemLayout lviCopiers;

  @NonNull
  public final LabelValueItemLayout lviTotalPNL;

  @NonNull
  public final LinearLayout moduleBasicInfo;

  @NonNull
  public final ConstraintLayout moduleBotDetail;

  @NonNull
  public final ConstraintLayout moduleLeaderboard;

  @NonNull
  public final ConstraintLayout modulePnl;

  @NonNull
  public final PnlRoiChartView pnlRoiChart;

  /**
   * The same R.id.refreshLayout id is bound as a SmartRefreshLayout in the dashboard binding too,
   * so each layout must keep this class under that id.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvBotDetailInfo;

  @NonNull
  public final RecyclerView rvLeaderboard;

  @NonNull
  public final ScrollView scrollView;

  /**
   * R.id.topBar is a plain ConstraintLayout in the dashboard binding but must be a CommonTopBar in
   * this layout; the type check is per layout, not per id.
   */
  @NonNull
  public final CommonTopBar topBar;

  @NonNull
  public final TextView tvBotDetailsTitle;

  @NonNull
  public final TextView tvInvestmentHeader;

  @NonNull
  public final TextView tvLeaderboardTitle;

  @NonNull
  public final RoundTextView tvLeverage;

  @NonNull
  public final TextView tvMinInvestment;

  @NonNull
  public final TextView tvMinInvestmentLabel;

  @NonNull
  public final TextView tvPairName;

  @NonNull
  public final TextView tvPnlHeader;

  @NonNull
  public final TextView tvPnlTitle;

  @NonNull
  public final TextView tvPnlValue;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceChange;

  @NonNull
  public final TextView tvRankingHeader;

  @NonNull
  public final RoundTextView tvStrategyDescription;

  @NonNull
  public final RoundTextView tvTradeType;

  /**
   * Arguments follow field order and the lookup order in bind. Twelve are TextView and five
   * RoundTextView, so reordering two at the call in bind would still compile but quietly bind the
   * wrong views.
   */
  private ActivityStrategyProfileBinding(@NonNull LinearLayout rootView,
      @NonNull RoundTextView btnPeriod, @NonNull RoundTextView btnPnl,
      @NonNull MaterialButton confirmBtn, @NonNull CustomEmptyView emptyLeaderboard,
      @NonNull CommonEmptyStateView emptyView, @NonNull Group groupLeaderboard,
      @NonNull Guideline guidelineHeader1, @NonNull Guideline guidelineHeader2,
      @NonNull ImageView ivCurrencyIcon, @NonNull LabelValueItemLayout lviAUM,
      @NonNull LabelValueItemLayout lviBotROI, @NonNull LabelValueItemLayout lviCopiers,
      @NonNull LabelValueItemLayout lviTotalPNL, @NonNull LinearLayout moduleBasicInfo,
      @NonNull ConstraintLayout moduleBotDetail, @NonNull ConstraintLayout moduleLeaderboard,
      @NonNull ConstraintLayout modulePnl, @NonNull PnlRoiChartView pnlRoiChart,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvBotDetailInfo,
      @NonNull RecyclerView rvLeaderboard, @NonNull ScrollView scrollView,
      @NonNull CommonTopBar topBar, @NonNull TextView tvBotDetailsTitle,
      @NonNull TextView tvInvestmentHeader, @NonNull TextView tvLeaderboardTitle,
      @NonNull RoundTextView tvLeverage, @NonNull TextView tvMinInvestment,
      @NonNull TextView tvMinInvestmentLabel, @NonNull TextView tvPairName,
      @NonNull TextView tvPnlHeader, @NonNull TextView tvPnlTitle, @NonNull TextView tvPnlValue,
      @NonNull TextView tvPrice, @NonNull TextView tvPriceChange, @NonNull TextView tvRankingHeader,
      @NonNull RoundTextView tvStrategyDescription, @NonNull RoundTextView tvTradeType) {
    this.rootView = rootView;
    this.btnPeriod = btnPeriod;
    this.btnPnl = btnPnl;
    this.confirmBtn = confirmBtn;
    this.emptyLeaderboard = emptyLeaderboard;
    this.emptyView = emptyView;
    this.groupLeaderboard = groupLeaderboard;
    this.guidelineHeader1 = guidelineHeader1;
    this.guidelineHeader2 = guidelineHeader2;
    this.ivCurrencyIcon = ivCurrencyIcon;
    this.lviAUM = lviAUM;
    this.lviBotROI = lviBotROI;
    this.lviCopiers = lviCopiers;
    this.lviTotalPNL = lviTotalPNL;
    this.moduleBasicInfo = moduleBasicInfo;
    this.moduleBotDetail = moduleBotDetail;
    this.moduleLeaderboard = moduleLeaderboard;
    this.modulePnl = modulePnl;
    this.pnlRoiChart = pnlRoiChart;
    this.refreshLayout = refreshLayout;
    this.rvBotDetailInfo = rvBotDetailInfo;
    this.rvLeaderboard = rvLeaderboard;
    this.scrollView = scrollView;
    this.topBar = topBar;
    this.tvBotDetailsTitle = tvBotDetailsTitle;
    this.tvInvestmentHeader = tvInvestmentHeader;
    this.tvLeaderboardTitle = tvLeaderboardTitle;
    this.tvLeverage = tvLeverage;
    this.tvMinInvestment = tvMinInvestment;
    this.tvMinInvestmentLabel = tvMinInvestmentLabel;
    this.tvPairName = tvPairName;
    this.tvPnlHeader = tvPnlHeader;
    this.tvPnlTitle = tvPnlTitle;
    this.tvPnlValue = tvPnlValue;
    this.tvPrice = tvPrice;
    this.tvPriceChange = tvPriceChange;
    this.tvRankingHeader = tvRankingHeader;
    this.tvStrategyDescription = tvStrategyDescription;
    this.tvTradeType = tvTradeType;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout, the class bind casts the root to.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as passing a null parent and false, so the root is neither attached nor given layout
   * params from a parent.
   */
  @NonNull
  public static ActivityStrategyProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets the parent only to build layout params and is always told not to attach;
   * attaching is done by addView here, before bind. A true attachToParent therefore needs a
   * non-null parent, since addView is called on it.
   */
  @NonNull
  public static ActivityStrategyProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_strategy_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Ids are checked in alphabetical order of their names, from btnPeriod to tvTradeType. When
   * several are absent only the first is reported: with both lviCopiers and tvPrice missing, the
   * walk stops at lviCopiers and tvPrice is never checked.
   */
  @NonNull
  public static ActivityStrategyProfileBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be reported by name.
    int id;
    // A break skips the return at the end of the block, so control reaches the code after the
    // block only with id set to the first view that was not found.
    missingId: {
      id = R.id.btnPeriod;
      // Each found view is cast to its local's declared type; if the layout holds a different
      // class under this id, this line throws ClassCastException instead of reaching the
      // missing-id message.
      RoundTextView btnPeriod = ViewBindings.findChildViewById(rootView, id);
      if (btnPeriod == null) {
        break missingId;
      }

      id = R.id.btnPnl;
      RoundTextView btnPnl = ViewBindings.findChildViewById(rootView, id);
      if (btnPnl == null) {
        break missingId;
      }

      id = R.id.confirmBtn;
      MaterialButton confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.emptyLeaderboard;
      CustomEmptyView emptyLeaderboard = ViewBindings.findChildViewById(rootView, id);
      if (emptyLeaderboard == null) {
        break missingId;
      }

      id = R.id.emptyView;
      CommonEmptyStateView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.groupLeaderboard;
      Group groupLeaderboard = ViewBindings.findChildViewById(rootView, id);
      if (groupLeaderboard == null) {
        break missingId;
      }

      id = R.id.guidelineHeader1;
      Guideline guidelineHeader1 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineHeader1 == null) {
        break missingId;
      }

      id = R.id.guidelineHeader2;
      Guideline guidelineHeader2 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineHeader2 == null) {
        break missingId;
      }

      id = R.id.ivCurrencyIcon;
      ImageView ivCurrencyIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCurrencyIcon == null) {
        break missingId;
      }

      id = R.id.lviAUM;
      LabelValueItemLayout lviAUM = ViewBindings.findChildViewById(rootView, id);
      if (lviAUM == null) {
        break missingId;
      }

      id = R.id.lviBotROI;
      LabelValueItemLayout lviBotROI = ViewBindings.findChildViewById(rootView, id);
      if (lviBotROI == null) {
        break missingId;
      }

      id = R.id.lviCopiers;
      LabelValueItemLayout lviCopiers = ViewBindings.findChildViewById(rootView, id);
      if (lviCopiers == null) {
        break missingId;
      }

      id = R.id.lviTotalPNL;
      LabelValueItemLayout lviTotalPNL = ViewBindings.findChildViewById(rootView, id);
      if (lviTotalPNL == null) {
        break missingId;
      }

      id = R.id.moduleBasicInfo;
      LinearLayout moduleBasicInfo = ViewBindings.findChildViewById(rootView, id);
      if (moduleBasicInfo == null) {
        break missingId;
      }

      id = R.id.moduleBotDetail;
      ConstraintLayout moduleBotDetail = ViewBindings.findChildViewById(rootView, id);
      if (moduleBotDetail == null) {
        break missingId;
      }

      id = R.id.moduleLeaderboard;
      ConstraintLayout moduleLeaderboard = ViewBindings.findChildViewById(rootView, id);
      if (moduleLeaderboard == null) {
        break missingId;
      }

      id = R.id.modulePnl;
      ConstraintLayout modulePnl = ViewBindings.findChildViewById(rootView, id);
      if (modulePnl == null) {
        break missingId;
      }

      id = R.id.pnlRoiChart;
      PnlRoiChartView pnlRoiChart = ViewBindings.findChildViewById(rootView, id);
      if (pnlRoiChart == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rvBotDetailInfo;
      RecyclerView rvBotDetailInfo = ViewBindings.findChildViewById(rootView, id);
      if (rvBotDetailInfo == null) {
        break missingId;
      }

      id = R.id.rvLeaderboard;
      RecyclerView rvLeaderboard = ViewBindings.findChildViewById(rootView, id);
      if (rvLeaderboard == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.topBar;
      CommonTopBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tvBotDetailsTitle;
      TextView tvBotDetailsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBotDetailsTitle == null) {
        break missingId;
      }

      id = R.id.tvInvestmentHeader;
      TextView tvInvestmentHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvInvestmentHeader == null) {
        break missingId;
      }

      id = R.id.tvLeaderboardTitle;
      TextView tvLeaderboardTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLeaderboardTitle == null) {
        break missingId;
      }

      id = R.id.tvLeverage;
      RoundTextView tvLeverage = ViewBindings.findChildViewById(rootView, id);
      if (tvLeverage == null) {
        break missingId;
      }

      id = R.id.tvMinInvestment;
      TextView tvMinInvestment = ViewBindings.findChildViewById(rootView, id);
      if (tvMinInvestment == null) {
        break missingId;
      }

      id = R.id.tvMinInvestmentLabel;
      TextView tvMinInvestmentLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvMinInvestmentLabel == null) {
        break missingId;
      }

      id = R.id.tvPairName;
      TextView tvPairName = ViewBindings.findChildViewById(rootView, id);
      if (tvPairName == null) {
        break missingId;
      }

      id = R.id.tvPnlHeader;
      TextView tvPnlHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvPnlHeader == null) {
        break missingId;
      }

      id = R.id.tvPnlTitle;
      TextView tvPnlTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPnlTitle == null) {
        break missingId;
      }

      id = R.id.tvPnlValue;
      TextView tvPnlValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPnlValue == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvPriceChange;
      TextView tvPriceChange = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceChange == null) {
        break missingId;
      }

      id = R.id.tvRankingHeader;
      TextView tvRankingHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvRankingHeader == null) {
        break missingId;
      }

      id = R.id.tvStrategyDescription;
      RoundTextView tvStrategyDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvStrategyDescription == null) {
        break missingId;
      }

      id = R.id.tvTradeType;
      RoundTextView tvTradeType = ViewBindings.findChildViewById(rootView, id);
      if (tvTradeType == null) {
        break missingId;
      }

      // Reached only when all thirty-eight lookups returned non-null. The cast requires the root
      // given to bind to be a LinearLayout; any other root class throws ClassCastException here.
      return new ActivityStrategyProfileBinding((LinearLayout) rootView, btnPeriod, btnPnl,
          confirmBtn, emptyLeaderboard, emptyView, groupLeaderboard, guidelineHeader1,
          guidelineHeader2, ivCurrencyIcon, lviAUM, lviBotROI, lviCopiers, lviTotalPNL,
          moduleBasicInfo, moduleBotDetail, moduleLeaderboard, modulePnl, pnlRoiChart, refreshLayout,
          rvBotDetailInfo, rvLeaderboard, scrollView, topBar, tvBotDetailsTitle, tvInvestmentHeader,
          tvLeaderboardTitle, tvLeverage, tvMinInvestment, tvMinInvestmentLabel, tvPairName,
          tvPnlHeader, tvPnlTitle, tvPnlValue, tvPrice, tvPriceChange, tvRankingHeader,
          tvStrategyDescription, tvTradeType);
    }
    // getResourceName gives the package:type/entry form of the failed id, so a missing price text
    // reports a name ending in :id/tvPrice.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown even though nothing was dereferenced; its message carries
    // the resolved name of the missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
