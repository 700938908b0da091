/*
 * Binds the views of the content_arbitrage_overview layout to typed final fields, so callers reach
 * them without their own findViewById calls. A caller either inflates the layout through one of
 * the inflate overloads or hands an already inflated root to bind. Both paths end in bind, which
 * looks up each required child by id under the root and, only if all are present, passes them with
 * the root to the private constructor. The first id that cannot be found stops the lookup and
 * becomes a NullPointerException naming that id's resource, so a returned binding never holds a
 * null view. The binding keeps no other state, and its fields, all final, never change after
 * construction.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnenor.android.runtime.roundRect.RoundTextView;
import com.selnenor.app.R;
import com.selnenor.app.ui.widget.view.LabelValueItemLayout;

/**
 * Implements ViewBinding so generic code can obtain the layout root through getRoot. Instances
 * come only from bind, because the constructor is private.
 */
public final class ContentArbitrageOverviewBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed through getRoot. bind casts the view it
   * is given to this type, so the layout's top element must be a NestedScrollView or binding ends
   * in a ClassCastException.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Guideline with id guidelineEntry. A Guideline is a ConstraintLayout helper that other views
   * constrain to and that draws nothing itself.
   */
  @NonNull
  public final Guideline guidelineEntry;

  @NonNull
  public final Guideline guidelineExit;

  /**
   * Each LabelValueItemLayout field holds the view whose id matches the field name. The binding
   * only finds these views and writes no values into them; that is left to callers.
   */
  @NonNull
  public final LabelValueItemLayout labelValueEntry;

  /**
   * The EntryFutures rows (AvgFillPrice, EntryValue, LiqPrice, PositionSize, TradingFee) are
   * looked up one by one in bind, in this same order.
   */
  @NonNull
  public final LabelValueItemLayout labelValueEntryFuturesAvgFillPrice;

  @NonNull
  public final LabelValueItemLayout labelValueEntryFuturesEntryValue;

  @NonNull
  public final LabelValueItemLayout labelValueEntryFuturesLiqPrice;

  @NonNull
  public final LabelValueItemLayout labelValueEntryFuturesPositionSize;

  @NonNull
  public final LabelValueItemLayout labelValueEntryFuturesTradingFee;

  /**
   * The EntrySpot rows mirror the EntryFutures rows field for field, with the same five suffixes.
   */
  @NonNull
  public final LabelValueItemLayout labelValueEntrySpotAvgFillPrice;

  @NonNull
  public final LabelValueItemLayout labelValueEntrySpotEntryValue;

  @NonNull
  public final LabelValueItemLayout labelValueEntrySpotLiqPrice;

  @NonNull
  public final LabelValueItemLayout labelValueEntrySpotPositionSize;

  @NonNull
  public final LabelValueItemLayout labelValueEntrySpotTradingFee;

  /**
   * The exit group has no LiqPrice row: its Futures and Spot sets each carry AvgFillPrice,
   * ExitValue, PositionSize and TradingFee. Code shared between entry and exit therefore cannot
   * assume a matching LiqPrice field.
   */
  @NonNull
  public final LabelValueItemLayout labelValueExit;

  @NonNull
  public final LabelValueItemLayout labelValueExitFuturesAvgFillPrice;

  @NonNull
  public final LabelValueItemLayout labelValueExitFuturesExitValue;

  @NonNull
  public final LabelValueItemLayout labelValueExitFuturesPositionSize;

  @NonNull
  public final LabelValueItemLayout labelValueExitFuturesTradingFee;

  @NonNull
  public final LabelValueItemLayout labelValueExitSpotAvgFillPrice;

  @NonNull
  public final LabelValueItemLayout labelValueExitSpotExitValue;

  @NonNull
  public final LabelValueItemLayout labelValueExitSpotPositionSize;

  @NonNull
  public final LabelValueItemLayout labelValueExitSpotTradingFee;

  /**
   * The summary rows (Investment, TotalApr, TotalFundingFee, TotalPnl, UnRealizedPnl) sit outside
   * the Entry/Exit naming but are bound the same way, by id under the root.
   */
  @NonNull
  public final LabelValueItemLayout labelValueInvestment;

  @NonNull
  public final LabelValueItemLayout labelValueTotalApr;

  @NonNull
  public final LabelValueItemLayout labelValueTotalFundingFee;

  @NonNull
  public final LabelValueItemLayout labelValueTotalPnl;

  @NonNull
  public final LabelValueItemLayout labelValueUnRealizedPnl;

  /**
   * Container fields: four LinearLayouts and one ConstraintLayout. Hiding one of them with
   * setVisibility hides whatever the layout nests inside it, not just a single row.
   */
  @NonNull
  public final LinearLayout layoutEntryPointFutures;

  @NonNull
  public final LinearLayout layoutEntrySpot;

  /**
   * layoutExit is the only ConstraintLayout among the bound containers, and its type must agree
   * with the layout file. A view of another type under this id makes the assignment in bind fail
   * with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout layoutExit;

  @NonNull
  public final LinearLayout layoutExitPointFutures;

  @NonNull
  public final LinearLayout layoutExitSpot;

  /**
   * tvCrossEntry, tvCrossExit, tvSideEntry and tvSideExit are typed to RoundTextView rather than a
   * plain TextView, so callers can use that class's own methods without casting.
   */
  @NonNull
  public final RoundTextView tvCrossEntry;

  @NonNull
  public final RoundTextView tvCrossExit;

  /**
   * tvOnGoing and the four tvSymbol fields are plain TextView references. The binding sets no
   * text, so their content is whatever the layout declares until a caller changes it.
   */
  @NonNull
  public final TextView tvOnGoing;

  @NonNull
  public final RoundTextView tvSideEntry;

  @NonNull
  public final RoundTextView tvSideExit;

  @NonNull
  public final TextView tvSymbolEntryFutures;

  @NonNull
  public final TextView tvSymbolEntrySpot;

  @NonNull
  public final TextView tvSymbolExitFutures;

  @NonNull
  public final TextView tvSymbolExitSpot;

  /**
   * Stores each looked-up view. It is private so the only way in is bind, which has already
   * checked every argument for null. Parameter order must match the call in bind exactly: many
   * parameters share a type, so a swap would still compile but bind the wrong view to a field.
   */
  private ContentArbitrageOverviewBinding(@NonNull NestedScrollView rootView,
      @NonNull Guideline guidelineEntry, @NonNull Guideline guidelineExit,
      @NonNull LabelValueItemLayout labelValueEntry,
      @NonNull LabelValueItemLayout labelValueEntryFuturesAvgFillPrice,
      @NonNull LabelValueItemLayout labelValueEntryFuturesEntryValue,
      @NonNull LabelValueItemLayout labelValueEntryFuturesLiqPrice,
      @NonNull LabelValueItemLayout labelValueEntryFuturesPositionSize,
      @NonNull LabelValueItemLayout labelValueEntryFuturesTradingFee,
      @NonNull LabelValueItemLayout labelValueEntrySpotAvgFillPrice,
      @NonNull LabelValueItemLayout labelValueEntrySpotEntryValue,
      @NonNull LabelValueItemLayout labelValueEntrySpotLiqPrice,
      @NonNull LabelValueItemLayout labelValueEntrySpotPositionSize,
      @NonNull LabelValueItemLayout labelValueEntrySpotTradingFee,
      @NonNull LabelValueItemLayout labelValueExit,
      @NonNull LabelValueItemLayout labelValueExitFuturesAvgFillPrice,
      @NonNull LabelValueItemLayout labelValueExitFuturesExitValue,
      @NonNull LabelValueItemLayout labelValueExitFuturesPositionSize,
      @NonNull LabelValueItemLayout labelValueExitFuturesTradingFee,
      @NonNull LabelValueItemLayout labelValueExitSpotAvgFillPrice,
      @NonNull LabelValueItemLayout labelValueExitSpotExitValue,
      @NonNull LabelValueItemLayout labelValueExitSpotPositionSize,
      @NonNull LabelValueItemLayout labelValueExitSpotTradingFee,
      @NonNull LabelValueItemLayout labelValueInvestment,
      @NonNull LabelValueItemLayout labelValueTotalApr,
      @NonNull LabelValueItemLayout labelValueTotalFundingFee,
      @NonNull LabelValueItemLayout labelValueTotalPnl,
      @NonNull LabelValueItemLayout labelValueUnRealizedPnl,
      @NonNull LinearLayout layoutEntryPointFutures, @NonNull LinearLayout layoutEntrySpot,
      @NonNull ConstraintLayout layoutExit, @NonNull LinearLayout layoutExitPointFutures,
      @NonNull LinearLayout layoutExitSpot, @NonNull RoundTextView tvCrossEntry,
      @NonNull RoundTextView tvCrossExit, @NonNull TextView tvOnGoing,
      @NonNull RoundTextView tvSideEntry, @NonNull RoundTextView tvSideExit,
      @NonNull TextView tvSymbolEntryFutures, @NonNull TextView tvSymbolEntrySpot,
      @NonNull TextView tvSymbolExitFutures, @NonNull TextView tvSymbolExitSpot) {
    this.rootView = rootView;
    this.guidelineEntry = guidelineEntry;
    this.guidelineExit = guidelineExit;
    this.labelValueEntry = labelValueEntry;
    this.labelValueEntryFuturesAvgFillPrice = labelValueEntryFuturesAvgFillPrice;
    this.labelValueEntryFuturesEntryValue = labelValueEntryFuturesEntryValue;
    this.labelValueEntryFuturesLiqPrice = labelValueEntryFuturesLiqPrice;
    this.labelValueEntryFuturesPositionSize = labelValueEntryFuturesPositionSize;
    this.labelValueEntryFuturesTradingFee = labelValueEntryFuturesTradingFee;
    this.labelValueEntrySpotAvgFillPrice = labelValueEntrySpotAvgFillPrice;
    this.labelValueEntrySpotEntryValue = labelValueEntrySpotEntryValue;
    this.labelValueEntrySpotLiqPrice = labelValueEntrySpotLiqPrice;
    this.labelValueEntrySpotPositionSize = labelValueEntrySpotPositionSize;
    this.labelValueEntrySpotTradingFee = labelValueEntrySpotTradingFee;
    this.labelValueExit = labelValueExit;
    this.labelValueExitFuturesAvgFillPrice = labelValueExitFuturesAvgFillPrice;
    this.labelValueExitFuturesExitValue = labelValueExitFuturesExitValue;
    this.labelValueExitFuturesPositionSize = labelValueExitFuturesPositionSize;
    this.labelValueExitFuturesTradingFee = labelValueExitFuturesTradingFee;
    this.labelValueExitSpotAvgFillPrice = labelValueExitSpotAvgFillPrice;
    this.labelValueExitSpotExitValue = labelValueExitSpotExitValue;
    this.labelValueExitSpotPositionSize = labelValueExitSpotPositionSize;
    this.labelValueExitSpotTradingFee = labelValueExitSpotTradingFee;
    this.labelValueInvestment = labelValueInvestment;
    this.labelValueTotalApr = labelValueTotalApr;
    this.labelValueTotalFundingFee = labelValueTotalFundingFee;
    this.labelValueTotalPnl = labelValueTotalPnl;
    this.labelValueUnRealizedPnl = labelValueUnRealizedPnl;
    this.layoutEntryPointFutures = layoutEntryPointFutures;
    this.layoutEntrySpot = layoutEntrySpot;
    this.layoutExit = layoutExit;
    this.layoutExitPointFutures = layoutExitPointFutures;
    this.layoutExitSpot = layoutExitSpot;
    this.tvCrossEntry = tvCrossEntry;
    this.tvCrossExit = tvCrossExit;
    this.tvOnGoing = tvOnGoing;
    this.tvSideEntry = tvSideEntry;
    this.tvSideExit = tvSideExit;
    this.tvSymbolEntryFutures = tvSymbolEntryFutures;
    this.tvSymbolEntrySpot = tvSymbolEntrySpot;
    this.tvSymbolExitFutures = tvSymbolExitFutures;
    this.tvSymbolExitSpot = tvSymbolExitSpot;
  }

  /**
   * Returns the same NestedScrollView that bind received. It is narrowed from the View type of the
   * ViewBinding interface by a covariant return, so callers can use scroll-view methods without a
   * cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Convenience overload for when no parent is known. It passes a null parent and false, so the
   * root is attached nowhere and gets no layout params from a parent; the caller must add getRoot
   * to a hierarchy itself.
   */
  @NonNull
  public static ContentArbitrageOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the root is added to it with
   * addView after inflation.
   */
  @NonNull
  public static ContentArbitrageOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot fixed to false even when attaching. LayoutInflater would
    // otherwise return the parent rather than the layout's own root, and bind needs the
    // NestedScrollView itself. Passing parent still lets the inflater build the root's layout
    // params from the parent's type.
    View root = inflater.inflate(R.layout.content_arbitrage_overview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both overloads end here, so they fail the same way. If an id is missing, bind throws after
    // the root may already have been added to parent.
    return bind(root);
  }

  /**
   * Looks up each child view by id under rootView and builds the binding only when all are found.
   * It works on any already inflated instance of this layout. A rootView that is not a
   * NestedScrollView fails at the cast, but only after every child lookup has succeeded.
   */
  @NonNull
  public static ContentArbitrageOverviewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by resource name.
    int id;
    // The labeled block turns each null check into a jump past the return statement, straight to
    // the throw below, and id still holds the id of the lookup that failed. Example: if
    // guidelineEntry is found but guidelineExit is not, id is R.id.guidelineExit when the break
    // runs. The later lookups are never attempted, so only the first missing view in this order is
    // reported.
    missingId: {
      id = R.id.guidelineEntry;
      // findChildViewById searches the views beneath rootView and never matches rootView itself.
      // Its generic return type lets the result be assigned to Guideline without an explicit cast,
      // so a view of another type with this id fails with ClassCastException here rather than
      // returning null.
      Guideline guidelineEntry = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEntry == null) {
        break missingId;
      }

      id = R.id.guidelineExit;
      Guideline guidelineExit = ViewBindings.findChildViewById(rootView, id);
      if (guidelineExit == null) {
        break missingId;
      }

      id = R.id.labelValueEntry;
      LabelValueItemLayout labelValueEntry = ViewBindings.findChildViewById(rootView, id);
      if (labelValueEntry == null) {
        break missingId;
      }

      id = R.id.labelValueEntryFuturesAvgFillPrice;
      LabelValueItemLayout labelValueEntryFuturesAvgFillPrice = ViewBindings.findChildViewById(rootView, id);
      if (labelValueEntryFuturesAvgFillPrice == null) {
        break missingId;
      }

      id = R.id.labelValueEntryFuturesEntryValue;
      LabelValueItemLayout labelValueEntryFuturesEntryValue = ViewBindings.findChildViewById(rootView, id);
      if (labelValueEntryFuturesEntryValue == null) {
        break missingId;
      }

      id = R.id.labelValueEntryFuturesLiqPrice;
      LabelValueItemLayout labelValueEntryFuturesLiqPrice = ViewBindings.findChildViewById(rootView, id);
      if (labelValueEntryFuturesLiqPrice == null) {
        break missingId;
      }

      id = R.id.labelValueEntryFuturesPositionSize;
      LabelValueItemLayout labelValueEntryFuturesPositionSize = ViewBindings.findChildViewById(rootView, id);
      if (labelValueEntryFuturesPositionSize == null) {
        break missingId;
      }

      id = R.id.labelValueEntryFuturesTradingFee;
      LabelValueItemLayout labelValueEntryFuturesTradingFee = ViewBindings.findChildViewById(rootView, id);
      if (labelValueEntryFuturesTradingFee == null) {
        break missingId;
      }

      id = R.id.labelValueEntrySpotAvgFillPrice;
      LabelValueItemLayout labelValueEntrySpotAvgFillPrice = ViewBindings.findChildViewById(rootView, id);
      if (labelValueEntrySpotAvgFillPrice == null) {
        break missingId;
      }

      id = R.id.labelValueEntrySpotEntryValue;
      LabelValueItemLayout labelValueEntrySpotEntryValue = ViewBindings.findChildViewById(rootView, id);
      if (labelValueEntrySpotEntryValue == null) {
        break missingId;
      }

      id = R.id.labelValueEntrySpotLiqPrice;
      LabelValueItemLayout labelValueEntrySpotLiqPrice = ViewBindings.findChildViewById(rootView, id);
      if (labelValueEntrySpotLiqPrice == null) {
        break missingId;
      }

      id = R.id.labelValueEntrySpotPositionSize;
      LabelValueItemLayout labelValueEntrySpotPositionSize = ViewBindings.findChildViewById(rootView, id);
      if (labelValueEntrySpotPositionSize == null) {
        break missingId;
      }

      id = R.id.labelValueEntrySpotTradingFee;
      LabelValueItemLayout labelValueEntrySpotTradingFee = ViewBindings.findChildViewById(rootView, id);
      if (labelValueEntrySpotTradingFee == null) {
        break missingId;
      }

      id = R.id.labelValueExit;
      LabelValueItemLayout labelValueExit = ViewBindings.findChildViewById(rootView, id);
      if (labelValueExit == null) {
        break missingId;
      }

      id = R.id.labelValueExitFuturesAvgFillPrice;
      LabelValueItemLayout labelValueExitFuturesAvgFillPrice = ViewBindings.findChildViewById(rootView, id);
      if (labelValueExitFuturesAvgFillPrice == null) {
        break missingId;
      }

      id = R.id.labelValueExitFuturesExitValue;
      LabelValueItemLayout labelValueExitFuturesExitValue = ViewBindings.findChildViewById(rootView, id);
      if (labelValueExitFuturesExitValue == null) {
        break missingId;
      }

      id = R.id.labelValueExitFuturesPositionSize;
      LabelValueItemLayout labelValueExitFuturesPositionSize = ViewBindings.findChildViewById(rootView, id);
      if (labelValueExitFuturesPositionSize == null) {
        break missingId;
      }

      id = R.id.labelValueExitFuturesTradingFee;
      LabelValueItemLayout labelValueExitFuturesTradingFee = ViewBindings.findChildViewById(rootView, id);
      if (labelValueExitFuturesTradingFee == null) {
        break missingId;
      }

      id = R.id.labelValueExitSpotAvgFillPrice;
      LabelValueItemLayout labelValueExitSpotAvgFillPrice = ViewBindings.findChildViewById(rootView, id);
      if (labelValueExitSpotAvgFillPrice == null) {
        break missingId;
      }

      id = R.id.labelValueExitSpotExitValue;
      LabelValueItemLayout labelValueExitSpotExitValue = ViewBindings.findChildViewById(rootView, id);
      if (labelValueExitSpotExitValue == null) {
        break missingId;
      }

      id = R.id.labelValueExitSpotPositionSize;
      LabelValueItemLayout labelValueExitSpotPositionSize = ViewBindings.findChildViewById(rootView, id);
      if (labelValueExitSpotPositionSize == null) {
        break missingId;
      }

      id = R.id.labelValueExitSpotTradingFee;
      LabelValueItemLayout labelValueExitSpotTradingFee = ViewBindings.findChildViewById(rootView, id);
      if (labelValueExitSpotTradingFee == null) {
        break missingId;
      }

      id = R.id.labelValueInvestment;
      LabelValueItemLayout labelValueInvestment = ViewBindings.findChildViewById(rootView, id);
      if (labelValueInvestment == null) {
        break missingId;
      }

      id = R.id.labelValueTotalApr;
      LabelValueItemLayout labelValueTotalApr = ViewBindings.findChildViewById(rootView, id);
      if (labelValueTotalApr == null) {
        break missingId;
      }

      id = R.id.labelValueTotalFundingFee;
      LabelValueItemLayout labelValueTotalFundingFee = ViewBindings.findChildViewById(rootView, id);
      if (labelValueTotalFundingFee == null) {
        break missingId;
      }

      id = R.id.labelValueTotalPnl;
      LabelValueItemLayout labelValueTotalPnl = ViewBindings.findChildViewById(rootView, id);
      if (labelValueTotalPnl == null) {
        break missingId;
      }

      id = R.id.labelValueUnRealizedPnl;
      LabelValueItemLayout labelValueUnRealizedPnl = ViewBindings.findChildViewById(rootView, id);
      if (labelValueUnRealizedPnl == null) {
        break missingId;
      }

      // Containers are checked like any other view. Each view nested in them also has its own
      // lookup, since findChildViewById searches the whole tree under the root rather than inside
      // a particular container.
      id = R.id.layoutEntryPointFutures;
      LinearLayout layoutEntryPointFutures = ViewBindings.findChildViewById(rootView, id);
      if (layoutEntryPointFutures == null) {
        break missingId;
      }

      id = R.id.layoutEntrySpot;
      LinearLayout layoutEntrySpot = ViewBindings.findChildViewById(rootView, id);
      if (layoutEntrySpot == null) {
        break missingId;
      }

      id = R.id.layoutExit;
      ConstraintLayout layoutExit = ViewBindings.findChildViewById(rootView, id);
      if (layoutExit == null) {
        break missingId;
      }

      id = R.id.layoutExitPointFutures;
      LinearLayout layoutExitPointFutures = ViewBindings.findChildViewById(rootView, id);
      if (layoutExitPointFutures == null) {
        break missingId;
      }

      id = R.id.layoutExitSpot;
      LinearLayout layoutExitSpot = ViewBindings.findChildViewById(rootView, id);
      if (layoutExitSpot == null) {
        break missingId;
      }

      id = R.id.tvCrossEntry;
      RoundTextView tvCrossEntry = ViewBindings.findChildViewById(rootView, id);
      if (tvCrossEntry == null) {
        break missingId;
      }

      id = R.id.tvCrossExit;
      RoundTextView tvCrossExit = ViewBindings.findChildViewById(rootView, id);
      if (tvCrossExit == null) {
        break missingId;
      }

      // tvOnGoing sits between the RoundTextView lookups because lookups follow the field names in
      // alphabetical order, not view type. That order only decides which id is reported when
      // several are missing.
      id = R.id.tvOnGoing;
      TextView tvOnGoing = ViewBindings.findChildViewById(rootView, id);
      if (tvOnGoing == null) {
        break missingId;
      }

      id = R.id.tvSideEntry;
      RoundTextView tvSideEntry = ViewBindings.findChildViewById(rootView, id);
      if (tvSideEntry == null) {
        break missingId;
      }

      id = R.id.tvSideExit;
      RoundTextView tvSideExit = ViewBindings.findChildViewById(rootView, id);
      if (tvSideExit == null) {
        break missingId;
      }

      id = R.id.tvSymbolEntryFutures;
      TextView tvSymbolEntryFutures = ViewBindings.findChildViewById(rootView, id);
      if (tvSymbolEntryFutures == null) {
        break missingId;
      }

      id = R.id.tvSymbolEntrySpot;
      TextView tvSymbolEntrySpot = ViewBindings.findChildViewById(rootView, id);
      if (tvSymbolEntrySpot == null) {
        break missingId;
      }

      id = R.id.tvSymbolExitFutures;
      TextView tvSymbolExitFutures = ViewBindings.findChildViewById(rootView, id);
      if (tvSymbolExitFutures == null) {
        break missingId;
      }

      id = R.id.tvSymbolExitSpot;
      TextView tvSymbolExitSpot = ViewBindings.findChildViewById(rootView, id);
      if (tvSymbolExitSpot == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view, so each constructor argument is non-null.
      // The cast of rootView to NestedScrollView happens here, after all child lookups.
      return new ContentArbitrageOverviewBinding((NestedScrollView) rootView, guidelineEntry,
          guidelineExit, labelValueEntry, labelValueEntryFuturesAvgFillPrice,
          labelValueEntryFuturesEntryValue, labelValueEntryFuturesLiqPrice,
          labelValueEntryFuturesPositionSize, labelValueEntryFuturesTradingFee,
          labelValueEntrySpotAvgFillPrice, labelValueEntrySpotEntryValue,
          labelValueEntrySpotLiqPrice, labelValueEntrySpotPositionSize,
          labelValueEntrySpotTradingFee, labelValueExit, labelValueExitFuturesAvgFillPrice,
          labelValueExitFuturesExitValue, labelValueExitFuturesPositionSize,
          labelValueExitFuturesTradingFee, labelValueExitSpotAvgFillPrice,
          labelValueExitSpotExitValue, labelValueExitSpotPositionSize,
          labelValueExitSpotTradingFee, labelValueInvestment, labelValueTotalApr,
          labelValueTotalFundingFee, labelValueTotalPnl, labelValueUnRealizedPnl,
          layoutEntryPointFutures, layoutEntrySpot, layoutExit, layoutExitPointFutures,
          layoutExitSpot, tvCrossEntry, tvCrossExit, tvOnGoing, tvSideEntry, tvSideExit,
          tvSymbolEntryFutures, tvSymbolEntrySpot, tvSymbolExitFutures, tvSymbolExitSpot);
    }
    // Reached only through a break, so id is the first missing view's id. getResourceName turns it
    // into a name of the form package:type/entry, for example one ending in id/guidelineExit,
    // which is easier to match against the layout than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked NullPointerException needs no throws clause, so callers of bind and inflate are
    // not forced into a try block. Code that may bind a layout lacking some of these ids has to
    // catch it itself.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
