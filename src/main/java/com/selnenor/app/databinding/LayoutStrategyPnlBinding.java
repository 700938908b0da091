/*
 * Gives callers typed, final references to the 27 child views of the inflated layout_strategy_pnl
 * tree, so they do not need repeated lookups. Both inflate overloads end in bind. bind looks up
 * every required id in a fixed order and only then calls the private constructor, so a built
 * instance holds every view. A missing id aborts with a NullPointerException that names that id,
 * and a root that is not a NestedScrollView fails the cast. Instances keep no other state, and
 * callers fill the views through the public fields.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.selnenor.app.R;
import com.selnenor.app.ui.trade.strategy.detail.StrategyProfitChartView;
import com.selnenor.app.ui.widget.DashTextView;

import androidx.viewbinding.ViewBindings;

/**
 * The class is final and instances are built only through bind, so each one comes from a complete
 * lookup pass; the references never change after construction and none of them is null.
 */
public final class LayoutStrategyPnlBinding implements ViewBinding {
  /**
   * The scroll container at the top of the tree stays private and is handed out through getRoot,
   * which is how ViewBinding users add the whole tree to a screen.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout amountPerGridLayout;

  @NonNull
  public final TextView amountPerGridTv;

  @NonNull
  public final TextView aprPercentTv;

  @NonNull
  public final LinearLayout availableMarginLayout;

  @NonNull
  public final TextView availableMarginTv;

  /**
   * findChildViewById is generic, so the assignment to this custom chart type carries an implicit
   * cast. If a view of another class sits under this id, bind throws ClassCastException here
   * rather than returning null.
   */
  @NonNull
  public final StrategyProfitChartView chartView;

  @NonNull
  public final LinearLayout currentHoldingLayout;

  @NonNull
  public final TextView currentHoldingTv;

  @NonNull
  public final LinearLayout gridAprLayout;

  /**
   * Six fields are DashTextView rather than plain TextView. Their layout entries must use that
   * class (or a subclass) for the same implicit-cast reason as chartView.
   */
  @NonNull
  public final DashTextView gridAprTitleTv;

  @NonNull
  public final LinearLayout gridProfitLayout;

  @NonNull
  public final DashTextView gridProfitTitleTv;

  @NonNull
  public final TextView gridProfitTv;

  @NonNull
  public final TextView gridTv;

  @NonNull
  public final LinearLayout initialHoldingLayout;

  @NonNull
  public final TextView initialHoldingTv;

  @NonNull
  public final TextView investmentTv;

  @NonNull
  public final TextView pnlPercentTv;

  @NonNull
  public final TextView pnlValueTv;

  @NonNull
  public final TextView posBalanceTv;

  @NonNull
  public final LinearLayout posMarginLayout;

  @NonNull
  public final DashTextView realPNLTitleTv;

  @NonNull
  public final TextView realizedPnlTv;

  @NonNull
  public final DashTextView totalAPRTitleTv;

  @NonNull
  public final DashTextView totalPNLTitleTv;

  @NonNull
  public final DashTextView unrealPNLTitleTv;

  @NonNull
  public final TextView unrealizedPnlTv;

  /**
   * This private constructor is reached only from bind, after every lookup has succeeded, and it
   * only stores references. Many parameters share the TextView or LinearLayout type, so swapping
   * two arguments in the call from bind would still compile and bind the wrong view; keep the
   * order matched to the field list.
   */
  private LayoutStrategyPnlBinding(@NonNull NestedScrollView rootView,
                                   @NonNull LinearLayout amountPerGridLayout,
                                   @NonNull TextView amountPerGridTv, @NonNull TextView aprPercentTv,
                                   @NonNull LinearLayout availableMarginLayout,
                                   @NonNull TextView availableMarginTv,
                                   @NonNull StrategyProfitChartView chartView,
                                   @NonNull LinearLayout currentHoldingLayout,
                                   @NonNull TextView currentHoldingTv,
                                   @NonNull LinearLayout gridAprLayout,
                                   @NonNull DashTextView gridAprTitleTv,
                                   @NonNull LinearLayout gridProfitLayout,
                                   @NonNull DashTextView gridProfitTitleTv,
                                   @NonNull TextView gridProfitTv, @NonNull TextView gridTv,
                                   @NonNull LinearLayout initialHoldingLayout,
                                   @NonNull TextView initialHoldingTv,
                                   @NonNull TextView investmentTv, @NonNull TextView pnlPercentTv,
                                   @NonNull TextView pnlValueTv, @NonNull TextView posBalanceTv,
                                   @NonNull LinearLayout posMarginLayout,
                                   @NonNull DashTextView realPNLTitleTv,
                                   @NonNull TextView realizedPnlTv,
                                   @NonNull DashTextView totalAPRTitleTv,
                                   @NonNull DashTextView totalPNLTitleTv,
                                   @NonNull DashTextView unrealPNLTitleTv,
                                   @NonNull TextView unrealizedPnlTv) {
    this.rootView = rootView;
    this.amountPerGridLayout = amountPerGridLayout;
    this.amountPerGridTv = amountPerGridTv;
    this.aprPercentTv = aprPercentTv;
    this.availableMarginLayout = availableMarginLayout;
    this.availableMarginTv = availableMarginTv;
    this.chartView = chartView;
    this.currentHoldingLayout = currentHoldingLayout;
    this.currentHoldingTv = currentHoldingTv;
    this.gridAprLayout = gridAprLayout;
    this.gridAprTitleTv = gridAprTitleTv;
    this.gridProfitLayout = gridProfitLayout;
    this.gridProfitTitleTv = gridProfitTitleTv;
    this.gridProfitTv = gridProfitTv;
    this.gridTv = gridTv;
    this.initialHoldingLayout = initialHoldingLayout;
    this.initialHoldingTv = initialHoldingTv;
    this.investmentTv = investmentTv;
    this.pnlPercentTv = pnlPercentTv;
    this.pnlValueTv = pnlValueTv;
    this.posBalanceTv = posBalanceTv;
    this.posMarginLayout = posMarginLayout;
    this.realPNLTitleTv = realPNLTitleTv;
    this.realizedPnlTv = realizedPnlTv;
    this.totalAPRTitleTv = totalAPRTitleTv;
    this.totalPNLTitleTv = totalPNLTitleTv;
    this.unrealPNLTitleTv = unrealPNLTitleTv;
    this.unrealizedPnlTv = unrealizedPnlTv;
  }

  /**
   * Narrows the View return type declared by ViewBinding to NestedScrollView, so callers can use
   * scroll methods on the root without a cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached; the caller adds getRoot to a hierarchy later.
   */
  @NonNull
  public static LayoutStrategyPnlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always called with attachToRoot false, so parent only supplies layout params.
   * Attaching is a separate addView, which keeps the returned root the layout's own root rather
   * than the parent. Passing attachToParent true with a null parent throws at addView.
   */
  @NonNull
  public static LayoutStrategyPnlBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_strategy_pnl, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a lookup fails the inflated tree is still left inside
    // parent.
    return bind(root);
  }

  /**
   * Works on any tree already inflated from this layout, checking each required id in declaration
   * order before it constructs anything.
   */
  @NonNull
  public static LayoutStrategyPnlBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so the code after the block still knows which
    // lookup ran last.
    int id;
    // The labeled block acts as a forward jump. Each failed lookup breaks past the return and
    // lands on the throw with id still set to that view's id, and the block can only finish
    // through its return.
    missingId: {
      id = R.id.amountPerGridLayout;
      // findChildViewById searches below the root and returns null on a miss. The result type is
      // inferred from the variable it is assigned to.
      LinearLayout amountPerGridLayout = ViewBindings.findChildViewById(rootView, id);
      if (amountPerGridLayout == null) {
        break missingId;
      }

      id = R.id.amountPerGridTv;
      TextView amountPerGridTv = ViewBindings.findChildViewById(rootView, id);
      if (amountPerGridTv == null) {
        break missingId;
      }

      id = R.id.aprPercentTv;
      TextView aprPercentTv = ViewBindings.findChildViewById(rootView, id);
      if (aprPercentTv == null) {
        break missingId;
      }

      id = R.id.availableMarginLayout;
      LinearLayout availableMarginLayout = ViewBindings.findChildViewById(rootView, id);
      if (availableMarginLayout == null) {
        break missingId;
      }

      id = R.id.availableMarginTv;
      TextView availableMarginTv = ViewBindings.findChildViewById(rootView, id);
      if (availableMarginTv == null) {
        break missingId;
      }

      id = R.id.chartView;
      StrategyProfitChartView chartView = ViewBindings.findChildViewById(rootView, id);
      if (chartView == null) {
        break missingId;
      }

      id = R.id.currentHoldingLayout;
      LinearLayout currentHoldingLayout = ViewBindings.findChildViewById(rootView, id);
      if (currentHoldingLayout == null) {
        break missingId;
      }

      id = R.id.currentHoldingTv;
      TextView currentHoldingTv = ViewBindings.findChildViewById(rootView, id);
      if (currentHoldingTv == null) {
        break missingId;
      }

      id = R.id.gridAprLayout;
      LinearLayout gridAprLayout = ViewBindings.findChildViewById(rootView, id);
      if (gridAprLayout == null) {
        break missingId;
      }

      id = R.id.gridAprTitleTv;
      DashTextView gridAprTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (gridAprTitleTv == null) {
        break missingId;
      }

      id = R.id.gridProfitLayout;
      LinearLayout gridProfitLayout = ViewBindings.findChildViewById(rootView, id);
      if (gridProfitLayout == null) {
        break missingId;
      }

      id = R.id.gridProfitTitleTv;
      DashTextView gridProfitTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (gridProfitTitleTv == null) {
        break missingId;
      }

      id = R.id.gridProfitTv;
      TextView gridProfitTv = ViewBindings.findChildViewById(rootView, id);
      if (gridProfitTv == null) {
        break missingId;
      }

      id = R.id.gridTv;
      TextView gridTv = ViewBindings.findChildViewById(rootView, id);
      if (gridTv == null) {
        break missingId;
      }

      id = R.id.initialHoldingLayout;
      LinearLayout initialHoldingLayout = ViewBindings.findChildViewById(rootView, id);
      if (initialHoldingLayout == null) {
        break missingId;
      }

      id = R.id.initialHoldingTv;
      TextView initialHoldingTv = ViewBindings.findChildViewById(rootView, id);
      if (initialHoldingTv == null) {
        break missingId;
      }

      id = R.id.investmentTv;
      TextView investmentTv = ViewBindings.findChildViewById(rootView, id);
      if (investmentTv == null) {
        break missingId;
      }

      id = R.id.pnlPercentTv;
      TextView pnlPercentTv = ViewBindings.findChildViewById(rootView, id);
      if (pnlPercentTv == null) {
        break missingId;
      }

      id = R.id.pnlValueTv;
      TextView pnlValueTv = ViewBindings.findChildViewById(rootView, id);
      if (pnlValueTv == null) {
        break missingId;
      }

      id = R.id.posBalanceTv;
      TextView posBalanceTv = ViewBindings.findChildViewById(rootView, id);
      if (posBalanceTv == null) {
        break missingId;
      }

      id = R.id.posMarginLayout;
      LinearLayout posMarginLayout = ViewBindings.findChildViewById(rootView, id);
      if (posMarginLayout == null) {
        break missingId;
      }

      id = R.id.realPNLTitleTv;
      DashTextView realPNLTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (realPNLTitleTv == null) {
        break missingId;
      }

      id = R.id.realizedPnlTv;
      TextView realizedPnlTv = ViewBindings.findChildViewById(rootView, id);
      if (realizedPnlTv == null) {
        break missingId;
      }

      id = R.id.totalAPRTitleTv;
      DashTextView totalAPRTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (totalAPRTitleTv == null) {
        break missingId;
      }

      id = R.id.totalPNLTitleTv;
      DashTextView totalPNLTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (totalPNLTitleTv == null) {
        break missingId;
      }

      id = R.id.unrealPNLTitleTv;
      DashTextView unrealPNLTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (unrealPNLTitleTv == null) {
        break missingId;
      }

      id = R.id.unrealizedPnlTv;
      TextView unrealizedPnlTv = ViewBindings.findChildViewById(rootView, id);
      if (unrealizedPnlTv == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root of another class throws
      // ClassCastException even after every child was found. The arguments follow the
      // constructor's parameter order exactly.
      return new LayoutStrategyPnlBinding((NestedScrollView) rootView, amountPerGridLayout,
              amountPerGridTv, aprPercentTv, availableMarginLayout, availableMarginTv, chartView,
              currentHoldingLayout, currentHoldingTv, gridAprLayout, gridAprTitleTv,
              gridProfitLayout, gridProfitTitleTv, gridProfitTv, gridTv, initialHoldingLayout,
              initialHoldingTv, investmentTv, pnlPercentTv, pnlValueTv, posBalanceTv,
              posMarginLayout, realPNLTitleTv, realizedPnlTv, totalAPRTitleTv, totalPNLTitleTv,
              unrealPNLTitleTv, unrealizedPnlTv);
    }
    // Example: if chartView is absent, the first five lookups succeed and the sixth breaks out
    // with id equal to R.id.chartView. getResourceName then yields a name of the form
    // package:id/chartView, which ends the message. Views found before the miss are dropped.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception is used, so callers need no try block. Only the first missing id is
    // reported, even when several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
