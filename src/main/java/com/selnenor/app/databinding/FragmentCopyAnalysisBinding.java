/*
 * Binds the fragment_copy_analysis layout to one object whose fields point at its NestedScrollView
 * root and nineteen descendant views: sixteen AnalysisItem widgets, two TextViews and a plain
 * View. inflate creates the view tree and passes its root to bind, and bind can also be called on
 * a tree built elsewhere. bind looks up every id in a fixed order inside a labeled block and only
 * constructs the binding when all nineteen are present. The first missing one ends the search and
 * is named in a NullPointerException.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.selnenor.app.R;
import com.selnenor.app.ui.leaderboard.widget.AnalysisItem;

import androidx.viewbinding.ViewBindings;

public final class FragmentCopyAnalysisBinding implements ViewBinding {
  /**
   * Root of the layout, exposed through getRoot; it is the view bind received, cast to
   * NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Each AnalysisItem field is found by a snake_case id of the same words, such as at_all_balance
   * for atAllBalance; minAmount's id is min_amount, without the at_ prefix the others share.
   */
  @NonNull
  public final AnalysisItem atAllBalance;

  @NonNull
  public final AnalysisItem atAllCount;

  @NonNull
  public final AnalysisItem atCopierPnl;

  @NonNull
  public final AnalysisItem atCumulativePnl;

  @NonNull
  public final AnalysisItem atHoldTime;

  @NonNull
  public final AnalysisItem atParis;

  @NonNull
  public final AnalysisItem atRatio;

  @NonNull
  public final AnalysisItem atThreeCount;

  @NonNull
  public final AnalysisItem atThreePnlCount;

  @NonNull
  public final AnalysisItem atTradingParis;

  @NonNull
  public final AnalysisItem atWinCount;

  @NonNull
  public final AnalysisItem atWinPnlCount;

  @NonNull
  public final AnalysisItem atWinRateCount;

  @NonNull
  public final AnalysisItem atWinThreeCount;

  @NonNull
  public final AnalysisItem atWinThreeRate;

  @NonNull
  public final AnalysisItem minAmount;

  /**
   * tvParis and tvTradingParis are TextViews found by tv_paris and tv_trading_paris, separate from
   * the atParis and atTradingParis items.
   */
  @NonNull
  public final TextView tvParis;

  @NonNull
  public final TextView tvTradingParis;

  /**
   * Found by view_bottom and typed only as View, so no widget-specific methods are available on it
   * without a cast.
   */
  @NonNull
  public final View viewBottom;

  /**
   * Private, so bind is the only caller and every argument is already non-null. Sixteen adjacent
   * parameters share the AnalysisItem type, so swapping two of them in the call compiles but wires
   * each field to the wrong widget; keep the call in bind in the same order as this list.
   */
  private FragmentCopyAnalysisBinding(@NonNull NestedScrollView rootView,
      @NonNull AnalysisItem atAllBalance, @NonNull AnalysisItem atAllCount,
      @NonNull AnalysisItem atCopierPnl, @NonNull AnalysisItem atCumulativePnl,
      @NonNull AnalysisItem atHoldTime, @NonNull AnalysisItem atParis,
      @NonNull AnalysisItem atRatio, @NonNull AnalysisItem atThreeCount,
      @NonNull AnalysisItem atThreePnlCount, @NonNull AnalysisItem atTradingParis,
      @NonNull AnalysisItem atWinCount, @NonNull AnalysisItem atWinPnlCount,
      @NonNull AnalysisItem atWinRateCount, @NonNull AnalysisItem atWinThreeCount,
      @NonNull AnalysisItem atWinThreeRate, @NonNull AnalysisItem minAmount,
      @NonNull TextView tvParis, @NonNull TextView tvTradingParis, @NonNull View viewBottom) {
    this.rootView = rootView;
    this.atAllBalance = atAllBalance;
    this.atAllCount = atAllCount;
    this.atCopierPnl = atCopierPnl;
    this.atCumulativePnl = atCumulativePnl;
    this.atHoldTime = atHoldTime;
    this.atParis = atParis;
    this.atRatio = atRatio;
    this.atThreeCount = atThreeCount;
    this.atThreePnlCount = atThreePnlCount;
    this.atTradingParis = atTradingParis;
    this.atWinCount = atWinCount;
    this.atWinPnlCount = atWinPnlCount;
    this.atWinRateCount = atWinRateCount;
    this.atWinThreeCount = atWinThreeCount;
    this.atWinThreeRate = atWinThreeRate;
    this.minAmount = minAmount;
    this.tvParis = tvParis;
    this.tvTradingParis = tvTradingParis;
    this.viewBottom = viewBottom;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Shorthand with no parent and no attachment; the returned root has no container layout
   * parameters until the caller adds it somewhere.
   */
  @NonNull
  public static FragmentCopyAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCopyAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false so inflate returns the layout root rather than the parent;
    // the parent, if any, only supplies layout parameters. Attaching follows by hand, which needs
    // a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.fragment_copy_analysis, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCopyAnalysisBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the view that was not
    // found.
    int id;
    // Every lookup below follows the same pattern: store the id, search the descendants of
    // rootView, and break out of this block on null, skipping the constructor call at its end.
    missingId: {
      id = R.id.at_all_balance;
      AnalysisItem atAllBalance = ViewBindings.findChildViewById(rootView, id);
      if (atAllBalance == null) {
        break missingId;
      }

      id = R.id.at_all_count;
      AnalysisItem atAllCount = ViewBindings.findChildViewById(rootView, id);
      if (atAllCount == null) {
        break missingId;
      }

      id = R.id.at_copier_pnl;
      AnalysisItem atCopierPnl = ViewBindings.findChildViewById(rootView, id);
      if (atCopierPnl == null) {
        break missingId;
      }

      id = R.id.at_cumulative_pnl;
      AnalysisItem atCumulativePnl = ViewBindings.findChildViewById(rootView, id);
      if (atCumulativePnl == null) {
        break missingId;
      }

      id = R.id.at_hold_time;
      AnalysisItem atHoldTime = ViewBindings.findChildViewById(rootView, id);
      if (atHoldTime == null) {
        break missingId;
      }

      id = R.id.at_paris;
      AnalysisItem atParis = ViewBindings.findChildViewById(rootView, id);
      if (atParis == null) {
        break missingId;
      }

      id = R.id.at_ratio;
      AnalysisItem atRatio = ViewBindings.findChildViewById(rootView, id);
      if (atRatio == null) {
        break missingId;
      }

      id = R.id.at_three_count;
      AnalysisItem atThreeCount = ViewBindings.findChildViewById(rootView, id);
      if (atThreeCount == null) {
        break missingId;
      }

      id = R.id.at_three_pnl_count;
      AnalysisItem atThreePnlCount = ViewBindings.findChildViewById(rootView, id);
      if (atThreePnlCount == null) {
        break missingId;
      }

      id = R.id.at_trading_paris;
      AnalysisItem atTradingParis = ViewBindings.findChildViewById(rootView, id);
      if (atTradingParis == null) {
        break missingId;
      }

      id = R.id.at_win_count;
      AnalysisItem atWinCount = ViewBindings.findChildViewById(rootView, id);
      if (atWinCount == null) {
        break missingId;
      }

      id = R.id.at_win_pnl_count;
      AnalysisItem atWinPnlCount = ViewBindings.findChildViewById(rootView, id);
      if (atWinPnlCount == null) {
        break missingId;
      }

      id = R.id.at_win_rate_count;
      AnalysisItem atWinRateCount = ViewBindings.findChildViewById(rootView, id);
      if (atWinRateCount == null) {
        break missingId;
      }

      id = R.id.at_win_three_count;
      AnalysisItem atWinThreeCount = ViewBindings.findChildViewById(rootView, id);
      if (atWinThreeCount == null) {
        break missingId;
      }

      id = R.id.at_win_three_rate;
      AnalysisItem atWinThreeRate = ViewBindings.findChildViewById(rootView, id);
      if (atWinThreeRate == null) {
        break missingId;
      }

      id = R.id.min_amount;
      AnalysisItem minAmount = ViewBindings.findChildViewById(rootView, id);
      if (minAmount == null) {
        break missingId;
      }

      id = R.id.tv_paris;
      TextView tvParis = ViewBindings.findChildViewById(rootView, id);
      if (tvParis == null) {
        break missingId;
      }

      id = R.id.tv_trading_paris;
      TextView tvTradingParis = ViewBindings.findChildViewById(rootView, id);
      if (tvTradingParis == null) {
        break missingId;
      }

      id = R.id.view_bottom;
      View viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups returned a view; the cast throws ClassCastException
      // if the root is not a NestedScrollView.
      return new FragmentCopyAnalysisBinding((NestedScrollView) rootView, atAllBalance, atAllCount,
          atCopierPnl, atCumulativePnl, atHoldTime, atParis, atRatio, atThreeCount, atThreePnlCount,
          atTradingParis, atWinCount, atWinPnlCount, atWinRateCount, atWinThreeCount, atWinThreeRate,
          minAmount, tvParis, tvTradingParis, viewBottom);
    }
    // Example: if at_ratio is absent, the six earlier lookups succeed, id holds R.id.at_ratio and
    // the message becomes Missing required view with ID: followed by a name of the form
    // package:id/at_ratio. Views later in the order are never checked, so supplying one missing id
    // can expose the next.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
