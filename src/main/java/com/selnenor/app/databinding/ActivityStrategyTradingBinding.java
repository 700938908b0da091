/*
 * Gives typed access to the views of the activity_strategy_trading layout. Each inflate overload
 * builds the view tree from that layout and hands its root to bind. bind finds each required child
 * by ID, casts the root to LinearLayout and passes every view to the private constructor. bind can
 * also wrap a tree inflated elsewhere, as long as its root is a LinearLayout and it holds every
 * listed ID. The binding keeps no state beyond these final references, so callers read the public
 * fields directly and reach the root through getRoot.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.selnenor.android.runtime.roundRect.RoundConstraintLayout;
import com.selnenor.android.view.flycotablayout.SlidingScaleTabLayout;
import com.selnenor.app.R;
import com.selnenor.app.ui.widget.CommonTopBar;
import com.selnenor.app.ui.widget.DashTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.viewbinding.ViewBindings;

/**
 * Instances only come from bind, after every child lookup succeeded, so none of the public view
 * fields is ever null.
 */
public final class ActivityStrategyTradingBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed through getRoot, which narrows the
   * ViewBinding return type to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field holds the child found under the R.id of the same name, typed as bind
   * declares it; a view of another class under that ID makes the assignment in bind throw
   * ClassCastException.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final TextView botTradersTv;

  @NonNull
  public final CommonTopBar commonTopBar;

  @NonNull
  public final TextView earnPercentTv;

  @NonNull
  public final TextView earnsTv;

  @NonNull
  public final ImageView eyeIv;

  @NonNull
  public final ImageView filterIv;

  @NonNull
  public final ConstraintLayout fundsLayout;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final LinearLayout layoutInvestment;

  @NonNull
  public final RoundConstraintLayout layoutLeadBotEntrance;

  @NonNull
  public final LinearLayout noBotsLayout;

  @NonNull
  public final RecyclerView recyclerStrategyCreateEntrance;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView runningBotsTv;

  @NonNull
  public final LinearLayout runningStrategyLayout;

  @NonNull
  public final ConstraintLayout tabContentView;

  @NonNull
  public final SlidingScaleTabLayout tabMarketplace;

  @NonNull
  public final TextView todayEarnTv;

  @NonNull
  public final DashTextView todayPNLTitleTv;

  @NonNull
  public final DashTextView totalAssetsTitleTv;

  @NonNull
  public final TextView totalInvestmentTv;

  @NonNull
  public final TextView tvLeadBotCumulativeProfit;

  @NonNull
  public final ViewPager vpMarketplace;

  /**
   * Private so bind is the only way in; it stores the references without checks and relies on bind
   * having rejected nulls.
   */
  private ActivityStrategyTradingBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appBarLayout,
      @NonNull TextView botTradersTv, @NonNull CommonTopBar commonTopBar,
      @NonNull TextView earnPercentTv, @NonNull TextView earnsTv, @NonNull ImageView eyeIv,
      @NonNull ImageView filterIv, @NonNull ConstraintLayout fundsLayout, @NonNull ImageView ivSearch,
      @NonNull LinearLayout layoutInvestment, @NonNull RoundConstraintLayout layoutLeadBotEntrance,
      @NonNull LinearLayout noBotsLayout, @NonNull RecyclerView recyclerStrategyCreateEntrance,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView runningBotsTv,
      @NonNull LinearLayout runningStrategyLayout, @NonNull ConstraintLayout tabContentView,
      @NonNull SlidingScaleTabLayout tabMarketplace, @NonNull TextView todayEarnTv,
      @NonNull DashTextView todayPNLTitleTv, @NonNull DashTextView totalAssetsTitleTv,
      @NonNull TextView totalInvestmentTv, @NonNull TextView tvLeadBotCumulativeProfit,
      @NonNull ViewPager vpMarketplace) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.botTradersTv = botTradersTv;
    this.commonTopBar = commonTopBar;
    this.earnPercentTv = earnPercentTv;
    this.earnsTv = earnsTv;
    this.eyeIv = eyeIv;
    this.filterIv = filterIv;
    this.fundsLayout = fundsLayout;
    this.ivSearch = ivSearch;
    this.layoutInvestment = layoutInvestment;
    this.layoutLeadBotEntrance = layoutLeadBotEntrance;
    this.noBotsLayout = noBotsLayout;
    this.recyclerStrategyCreateEntrance = recyclerStrategyCreateEntrance;
    this.refreshLayout = refreshLayout;
    this.runningBotsTv = runningBotsTv;
    this.runningStrategyLayout = runningStrategyLayout;
    this.tabContentView = tabContentView;
    this.tabMarketplace = tabMarketplace;
    this.todayEarnTv = todayEarnTv;
    this.todayPNLTitleTv = todayPNLTitleTv;
    this.totalAssetsTitleTv = totalAssetsTitleTv;
    this.totalInvestmentTv = totalInvestmentTv;
    this.tvLeadBotCumulativeProfit = tvLeadBotCumulativeProfit;
    this.vpMarketplace = vpMarketplace;
  }

  /**
   * Returns the same LinearLayout that bind received, not a copy or a parent.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout attributes get no LayoutParams from a container
   * and the tree stays detached.
   */
  @NonNull
  public static ActivityStrategyTradingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStrategyTradingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build LayoutParams for the root. Attaching is
    // always false here and done by hand below, so bind always gets the layout's own root rather
    // than parent.
    View root = inflater.inflate(R.layout.activity_strategy_trading, parent, false);
    // A true flag needs a non-null parent, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Besides the NullPointerException for a missing ID, this throws ClassCastException when
   * rootView is not a LinearLayout.
   */
  @NonNull
  public static ActivityStrategyTradingBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one ends the search
    // and its ID is reported in the exception below.
    int id;
    // A break leaves this labeled block past its return, so control only reaches the lines after
    // the block when some lookup came back null.
    missingId: {
      // id is set before each lookup so that it still names the failed one after a break. For
      // example, if appBarLayout and botTradersTv are found but commonTopBar is not, id holds
      // R.id.commonTopBar when the message is built.
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.botTradersTv;
      TextView botTradersTv = ViewBindings.findChildViewById(rootView, id);
      if (botTradersTv == null) {
        break missingId;
      }

      id = R.id.commonTopBar;
      CommonTopBar commonTopBar = ViewBindings.findChildViewById(rootView, id);
      if (commonTopBar == null) {
        break missingId;
      }

      id = R.id.earnPercentTv;
      TextView earnPercentTv = ViewBindings.findChildViewById(rootView, id);
      if (earnPercentTv == null) {
        break missingId;
      }

      id = R.id.earnsTv;
      TextView earnsTv = ViewBindings.findChildViewById(rootView, id);
      if (earnsTv == null) {
        break missingId;
      }

      id = R.id.eyeIv;
      ImageView eyeIv = ViewBindings.findChildViewById(rootView, id);
      if (eyeIv == null) {
        break missingId;
      }

      id = R.id.filterIv;
      ImageView filterIv = ViewBindings.findChildViewById(rootView, id);
      if (filterIv == null) {
        break missingId;
      }

      id = R.id.fundsLayout;
      ConstraintLayout fundsLayout = ViewBindings.findChildViewById(rootView, id);
      if (fundsLayout == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.layoutInvestment;
      LinearLayout layoutInvestment = ViewBindings.findChildViewById(rootView, id);
      if (layoutInvestment == null) {
        break missingId;
      }

      id = R.id.layoutLeadBotEntrance;
      RoundConstraintLayout layoutLeadBotEntrance = ViewBindings.findChildViewById(rootView, id);
      if (layoutLeadBotEntrance == null) {
        break missingId;
      }

      id = R.id.noBotsLayout;
      LinearLayout noBotsLayout = ViewBindings.findChildViewById(rootView, id);
      if (noBotsLayout == null) {
        break missingId;
      }

      id = R.id.recyclerStrategyCreateEntrance;
      RecyclerView recyclerStrategyCreateEntrance = ViewBindings.findChildViewById(rootView, id);
      if (recyclerStrategyCreateEntrance == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.runningBotsTv;
      TextView runningBotsTv = ViewBindings.findChildViewById(rootView, id);
      if (runningBotsTv == null) {
        break missingId;
      }

      id = R.id.runningStrategyLayout;
      LinearLayout runningStrategyLayout = ViewBindings.findChildViewById(rootView, id);
      if (runningStrategyLayout == null) {
        break missingId;
      }

      id = R.id.tabContentView;
      ConstraintLayout tabContentView = ViewBindings.findChildViewById(rootView, id);
      if (tabContentView == null) {
        break missingId;
      }

      id = R.id.tabMarketplace;
      SlidingScaleTabLayout tabMarketplace = ViewBindings.findChildViewById(rootView, id);
      if (tabMarketplace == null) {
        break missingId;
      }

      id = R.id.todayEarnTv;
      TextView todayEarnTv = ViewBindings.findChildViewById(rootView, id);
      if (todayEarnTv == null) {
        break missingId;
      }

      id = R.id.todayPNLTitleTv;
      DashTextView todayPNLTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (todayPNLTitleTv == null) {
        break missingId;
      }

      id = R.id.totalAssetsTitleTv;
      DashTextView totalAssetsTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (totalAssetsTitleTv == null) {
        break missingId;
      }

      id = R.id.totalInvestmentTv;
      TextView totalInvestmentTv = ViewBindings.findChildViewById(rootView, id);
      if (totalInvestmentTv == null) {
        break missingId;
      }

      id = R.id.tvLeadBotCumulativeProfit;
      TextView tvLeadBotCumulativeProfit = ViewBindings.findChildViewById(rootView, id);
      if (tvLeadBotCumulativeProfit == null) {
        break missingId;
      }

      // vpMarketplace is the last of twenty-four lookups, so getting past this check means every
      // required view was found.
      id = R.id.vpMarketplace;
      ViewPager vpMarketplace = ViewBindings.findChildViewById(rootView, id);
      if (vpMarketplace == null) {
        break missingId;
      }

      // The cast matches getRoot's return type; a tree whose root is some other ViewGroup class
      // fails here after all lookups passed.
      return new ActivityStrategyTradingBinding((LinearLayout) rootView, appBarLayout, botTradersTv,
          commonTopBar, earnPercentTv, earnsTv, eyeIv, filterIv, fundsLayout, ivSearch,
          layoutInvestment, layoutLeadBotEntrance, noBotsLayout, recyclerStrategyCreateEntrance,
          refreshLayout, runningBotsTv, runningStrategyLayout, tabContentView, tabMarketplace,
          todayEarnTv, todayPNLTitleTv, totalAssetsTitleTv, totalInvestmentTv,
          tvLeadBotCumulativeProfit, vpMarketplace);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name, so the message
    // shows a readable ID rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
