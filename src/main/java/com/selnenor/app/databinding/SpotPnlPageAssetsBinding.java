/*
 * Binds the spot_pnl_page_assets layout, whose root is a SmartRefreshLayout holding several card
 * views, a date range widget and a bottom text view. inflate loads the layout and passes the root
 * to bind. bind finds each card by ID and wraps the card_summary subtree in its own
 * LayoutSpotPnlAssetsOverviewBinding. It takes refreshLayout from the root itself rather than by
 * lookup. A missing ID stops binding with an exception naming that ID.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnenor.app.R;
import com.selnenor.app.ui.funds.spot.pnl.AssetAllocationCardView;
import com.selnenor.app.ui.funds.spot.pnl.CumulativePnlCardView;
import com.selnenor.app.ui.funds.spot.pnl.DailyPnlCardView;
import com.selnenor.app.ui.funds.spot.pnl.PnlTrendCardView;
import com.selnenor.app.ui.funds.spot.widget.DateRangeQuickSelectWidget;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.viewbinding.ViewBindings;

public final class SpotPnlPageAssetsBinding implements ViewBinding {
  /**
   * Same object as refreshLayout; getRoot returns it typed as SmartRefreshLayout.
   */
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final AssetAllocationCardView cardAssetAllocation;

  /**
   * cardAssetsTrend and cardPnlTrend share the PnlTrendCardView class but come from different IDs,
   * card_assets_trend and card_pnl_trend.
   */
  @NonNull
  public final PnlTrendCardView cardAssetsTrend;

  @NonNull
  public final CumulativePnlCardView cardCumulativePnl;

  @NonNull
  public final DailyPnlCardView cardDailyPnl;

  @NonNull
  public final PnlTrendCardView cardPnlTrend;

  /**
   * A nested binding rather than a view: the summary's own child views are reached through this
   * object, and its root is the view found under R.id.card_summary.
   */
  @NonNull
  public final LayoutSpotPnlAssetsOverviewBinding cardSummary;

  @NonNull
  public final DateRangeQuickSelectWidget dateRangeWidget;

  /**
   * Refers to the same object as rootView, since bind casts the root instead of searching for a
   * child with this name.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvBottomNotes;

  private SpotPnlPageAssetsBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull AssetAllocationCardView cardAssetAllocation,
      @NonNull PnlTrendCardView cardAssetsTrend, @NonNull CumulativePnlCardView cardCumulativePnl,
      @NonNull DailyPnlCardView cardDailyPnl, @NonNull PnlTrendCardView cardPnlTrend,
      @NonNull LayoutSpotPnlAssetsOverviewBinding cardSummary,
      @NonNull DateRangeQuickSelectWidget dateRangeWidget,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView tvBottomNotes) {
    this.rootView = rootView;
    this.cardAssetAllocation = cardAssetAllocation;
    this.cardAssetsTrend = cardAssetsTrend;
    this.cardCumulativePnl = cardCumulativePnl;
    this.cardDailyPnl = cardDailyPnl;
    this.cardPnlTrend = cardPnlTrend;
    this.cardSummary = cardSummary;
    this.dateRangeWidget = dateRangeWidget;
    this.refreshLayout = refreshLayout;
    this.tvBottomNotes = tvBottomNotes;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpotPnlPageAssetsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpotPnlPageAssetsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false. The explicit addView below does the attaching, so a true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.spot_pnl_page_assets, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpotPnlPageAssetsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.card_asset_allocation;
      AssetAllocationCardView cardAssetAllocation = (AssetAllocationCardView) ViewBindings.findChildViewById(rootView, id);
      if (cardAssetAllocation == null) {
        break missingId;
      }

      id = R.id.card_assets_trend;
      PnlTrendCardView cardAssetsTrend = (PnlTrendCardView) ViewBindings.findChildViewById(rootView, id);
      if (cardAssetsTrend == null) {
        break missingId;
      }

      id = R.id.card_cumulative_pnl;
      CumulativePnlCardView cardCumulativePnl = (CumulativePnlCardView) ViewBindings.findChildViewById(rootView, id);
      if (cardCumulativePnl == null) {
        break missingId;
      }

      id = R.id.card_daily_pnl;
      DailyPnlCardView cardDailyPnl = (DailyPnlCardView) ViewBindings.findChildViewById(rootView, id);
      if (cardDailyPnl == null) {
        break missingId;
      }

      id = R.id.card_pnl_trend;
      PnlTrendCardView cardPnlTrend = (PnlTrendCardView) ViewBindings.findChildViewById(rootView, id);
      if (cardPnlTrend == null) {
        break missingId;
      }

      id = R.id.card_summary;
      // Looked up as a plain View because only its subtree matters here; typed access comes from
      // the nested bind that follows.
      View cardSummary = ViewBindings.findChildViewById(rootView, id);
      if (cardSummary == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so the summary subtree is already bound even if
      // date_range_widget or tv_bottom_notes later turns out to be absent and the method throws.
      LayoutSpotPnlAssetsOverviewBinding binding_cardSummary = LayoutSpotPnlAssetsOverviewBinding.bind(cardSummary);

      id = R.id.date_range_widget;
      DateRangeQuickSelectWidget dateRangeWidget = (DateRangeQuickSelectWidget) ViewBindings.findChildViewById(rootView, id);
      if (dateRangeWidget == null) {
        break missingId;
      }

      // No lookup and no null check: the root itself is the refresh layout, and a root of any
      // other type fails here with ClassCastException.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      id = R.id.tv_bottom_notes;
      TextView tvBottomNotes = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBottomNotes == null) {
        break missingId;
      }

      // The root is in effect passed twice, once as the private rootView and once as the public
      // refreshLayout.
      return new SpotPnlPageAssetsBinding((SmartRefreshLayout) rootView, cardAssetAllocation,
          cardAssetsTrend, cardCumulativePnl, cardDailyPnl, cardPnlTrend, binding_cardSummary,
          dateRangeWidget, refreshLayout, tvBottomNotes);
    }
    // id still holds the last ID attempted, which is the one whose lookup broke out of the
    // labelled block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
