/*
 * Binds an inflated layout_calculator_targetprice tree to typed fields: eight views found by id,
 * plus the root itself under both rootView and scrollView. inflate creates the tree and hands its
 * root to bind, and bind also accepts a root inflated elsewhere. bind calls the private
 * constructor only when all eight lookups succeed; otherwise it throws a NullPointerException
 * naming the first id not found.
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

import com.google.android.material.button.MaterialButton;
import com.selnenor.android.runtime.roundRect.RoundLinearLayout;
import com.selnenor.android.runtime.roundRect.RoundTextView;
import com.selnenor.app.R;
import com.selnenor.app.ui.trade.view.TradeInputEditView;
import com.selnenor.app.ui.widget.seekbar.SelnenorSeekbar;

import androidx.viewbinding.ViewBindings;

public final class LayoutCalculatorTargetpriceBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final SelnenorSeekbar bubbleSeekBar;

  @NonNull
  public final RoundTextView buyTv;

  @NonNull
  public final MaterialButton calculateBtn;

  @NonNull
  public final RoundLinearLayout detailLayout;

  @NonNull
  public final TradeInputEditView entryPriceEt;

  @NonNull
  public final TradeInputEditView roeEt;

  /**
   * Not looked up by id: bind assigns the root cast to NestedScrollView, so this field and getRoot
   * return the same view.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final RoundTextView sellTv;

  @NonNull
  public final TextView targetPriceTv;

  private LayoutCalculatorTargetpriceBinding(@NonNull NestedScrollView rootView,
      @NonNull SelnenorSeekbar bubbleSeekBar, @NonNull RoundTextView buyTv,
      @NonNull MaterialButton calculateBtn, @NonNull RoundLinearLayout detailLayout,
      @NonNull TradeInputEditView entryPriceEt, @NonNull TradeInputEditView roeEt,
      @NonNull NestedScrollView scrollView, @NonNull RoundTextView sellTv,
      @NonNull TextView targetPriceTv) {
    this.rootView = rootView;
    this.bubbleSeekBar = bubbleSeekBar;
    this.buyTv = buyTv;
    this.calculateBtn = calculateBtn;
    this.detailLayout = detailLayout;
    this.entryPriceEt = entryPriceEt;
    this.roeEt = roeEt;
    this.scrollView = scrollView;
    this.sellTv = sellTv;
    this.targetPriceTv = targetPriceTv;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCalculatorTargetpriceBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the root is inflated without LayoutParams from a parent and is
    // returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCalculatorTargetpriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so inflate returns the layout's own root rather than
    // parent; parent only gives the root its LayoutParams.
    View root = inflater.inflate(R.layout.layout_calculator_targetprice, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a NestedScrollView. Any other type fails with ClassCastException at the
   * scrollView cast, but only after the first six lookups have passed.
   */
  @NonNull
  public static LayoutCalculatorTargetpriceBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    missingId: {
      // Each id is stored before its lookup, so a break leaves it pointing at the one that failed;
      // if only roeEt is absent, id is R.id.roeEt, and sellTv and targetPriceTv are never
      // searched.
      id = R.id.bubbleSeekBar;
      SelnenorSeekbar bubbleSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (bubbleSeekBar == null) {
        break missingId;
      }

      id = R.id.buyTv;
      RoundTextView buyTv = ViewBindings.findChildViewById(rootView, id);
      if (buyTv == null) {
        break missingId;
      }

      id = R.id.calculateBtn;
      MaterialButton calculateBtn = ViewBindings.findChildViewById(rootView, id);
      if (calculateBtn == null) {
        break missingId;
      }

      id = R.id.detailLayout;
      RoundLinearLayout detailLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailLayout == null) {
        break missingId;
      }

      id = R.id.entryPriceEt;
      TradeInputEditView entryPriceEt = ViewBindings.findChildViewById(rootView, id);
      if (entryPriceEt == null) {
        break missingId;
      }

      id = R.id.roeEt;
      TradeInputEditView roeEt = ViewBindings.findChildViewById(rootView, id);
      if (roeEt == null) {
        break missingId;
      }

      // The cast uses no id, so a wrong root type is never reported as a missing view.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      id = R.id.sellTv;
      RoundTextView sellTv = ViewBindings.findChildViewById(rootView, id);
      if (sellTv == null) {
        break missingId;
      }

      id = R.id.targetPriceTv;
      TextView targetPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (targetPriceTv == null) {
        break missingId;
      }

      return new LayoutCalculatorTargetpriceBinding((NestedScrollView) rootView, bubbleSeekBar,
          buyTv, calculateBtn, detailLayout, entryPriceEt, roeEt, scrollView, sellTv,
          targetPriceTv);
    }
    // getResourceName gives the readable name of the id in force at the break, which the message
    // below then shows.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
