/*
 * Binds the zalmevik_frag_kol_home_overview layout, whose root is a NestedScrollView holding four
 * custom card views. The inflate overloads create the layout and pass its root to bind. bind
 * resolves each card by id in a fixed order and throws on the first one it cannot find. The result
 * gives callers direct typed access to the cards; any data loading happens in the card classes or
 * their callers.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnenor.app.R;
import com.selnenor.app.ui.leaderboard.kolhome.AssetAllocationCardView;
import com.selnenor.app.ui.leaderboard.kolhome.PerformanceCardView;
import com.selnenor.app.ui.leaderboard.kolhome.PnlCardView;
import com.selnenor.app.ui.leaderboard.kolhome.TradeOverviewCardView;

public final class ZalmevikFragKolHomeOverviewBinding implements ViewBinding {
  /**
   * Returned by getRoot as a NestedScrollView, so callers get the concrete scroll container
   * without casting.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AssetAllocationCardView cardAllocation;

  @NonNull
  public final TradeOverviewCardView cardOverview;

  @NonNull
  public final PerformanceCardView cardPerformance;

  @NonNull
  public final PnlCardView cardPnl;

  /**
   * Private, so every instance has passed bind's null checks and all four card fields are
   * non-null.
   */
  private ZalmevikFragKolHomeOverviewBinding(@NonNull NestedScrollView rootView,
      @NonNull AssetAllocationCardView cardAllocation,
      @NonNull TradeOverviewCardView cardOverview,
      @NonNull PerformanceCardView cardPerformance, @NonNull PnlCardView cardPnl) {
    this.rootView = rootView;
    this.cardAllocation = cardAllocation;
    this.cardOverview = cardOverview;
    this.cardPerformance = cardPerformance;
    this.cardPnl = cardPnl;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ZalmevikFragKolHomeOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent, so the root gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZalmevikFragKolHomeOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attachToRoot keeps the returned view as the layout root, which bind needs
    // for the cast below; parent only influences its layout params.
    View root = inflater.inflate(R.layout.zalmevik_frag_kol_home_overview, parent, false);
    // A true attachToParent with a null parent fails at addView, so callers that attach must
    // supply the container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZalmevikFragKolHomeOverviewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Any null card lookup breaks out to the shared error path, with id still set to the card that
    // failed.
    missingId: {
      id = R.id.card_allocation;
      // The declared card type must match the view class in the layout; the lookup returns the
      // view cast to this type.
      AssetAllocationCardView cardAllocation = ViewBindings.findChildViewById(rootView, id);
      if (cardAllocation == null) {
        break missingId;
      }

      id = R.id.card_overview;
      TradeOverviewCardView cardOverview = ViewBindings.findChildViewById(rootView, id);
      if (cardOverview == null) {
        break missingId;
      }

      id = R.id.card_performance;
      PerformanceCardView cardPerformance = ViewBindings.findChildViewById(rootView, id);
      if (cardPerformance == null) {
        break missingId;
      }

      id = R.id.card_pnl;
      PnlCardView cardPnl = ViewBindings.findChildViewById(rootView, id);
      if (cardPnl == null) {
        break missingId;
      }

      // Casting fails with ClassCastException if the layout's root element is not a
      // NestedScrollView.
      return new ZalmevikFragKolHomeOverviewBinding((NestedScrollView) rootView, cardAllocation,
          cardOverview, cardPerformance, cardPnl);
    }
    // For example, if card_pnl is the only card missing, the three earlier lookups succeed and the
    // message ends with the resource name for card_pnl.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
