/*
 * Binds a scrollable form layout rooted at a NestedScrollView. Its views include RoundTextViews
 * named buyTv, sellTv, crossTv and isolateTv, entry price and margin balance inputs, and a
 * TradeEditText quantity field. It also has a unit selector built from a layout, an arrow image
 * and a text view, plus a seek bar, a calculate button, the liqPriceTv text view and a detail
 * block. inflate creates the layout and calls bind, which looks up fourteen children by id, takes
 * the scroll view from the root and throws on the first missing child. Every field of a returned
 * binding is non-null, and rootView and scrollView are one object.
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
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.selnenor.android.runtime.roundRect.RoundLinearLayout;
import com.selnenor.android.runtime.roundRect.RoundTextView;
import com.selnenor.app.R;
import com.selnenor.app.ui.main.tabcontract.trade.TradeEditText;
import com.selnenor.app.ui.trade.view.TradeInputEditView;
import com.selnenor.app.ui.widget.seekbar.SelnenorSeekbar;

import androidx.viewbinding.ViewBindings;

public final class LayoutCalculatorLiqpriceBinding implements ViewBinding {
  /**
   * Returned by getRoot; the scrollView field refers to this same view.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final SelnenorSeekbar bubbleSeekBar;

  @NonNull
  public final RoundTextView buyTv;

  @NonNull
  public final MaterialButton calculateBtn;

  @NonNull
  public final RoundTextView crossTv;

  @NonNull
  public final RoundLinearLayout detailLayout;

  @NonNull
  public final TradeInputEditView entryPriceEt;

  @NonNull
  public final RoundTextView isolateTv;

  @NonNull
  public final TextView liqPriceTv;

  @NonNull
  public final TradeInputEditView marginBalanceEt;

  @NonNull
  public final TradeEditText qualityEt;

  /**
   * Not looked up: bind assigns the root itself here.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final RoundTextView sellTv;

  @NonNull
  public final ImageView unitArrowIv;

  @NonNull
  public final LinearLayout unitLayout;

  @NonNull
  public final TextView unitTv;

  private LayoutCalculatorLiqpriceBinding(@NonNull NestedScrollView rootView,
      @NonNull SelnenorSeekbar bubbleSeekBar, @NonNull RoundTextView buyTv,
      @NonNull MaterialButton calculateBtn, @NonNull RoundTextView crossTv,
      @NonNull RoundLinearLayout detailLayout, @NonNull TradeInputEditView entryPriceEt,
      @NonNull RoundTextView isolateTv, @NonNull TextView liqPriceTv,
      @NonNull TradeInputEditView marginBalanceEt, @NonNull TradeEditText qualityEt,
      @NonNull NestedScrollView scrollView, @NonNull RoundTextView sellTv,
      @NonNull ImageView unitArrowIv, @NonNull LinearLayout unitLayout, @NonNull TextView unitTv) {
    this.rootView = rootView;
    this.bubbleSeekBar = bubbleSeekBar;
    this.buyTv = buyTv;
    this.calculateBtn = calculateBtn;
    this.crossTv = crossTv;
    this.detailLayout = detailLayout;
    this.entryPriceEt = entryPriceEt;
    this.isolateTv = isolateTv;
    this.liqPriceTv = liqPriceTv;
    this.marginBalanceEt = marginBalanceEt;
    this.qualityEt = qualityEt;
    this.scrollView = scrollView;
    this.sellTv = sellTv;
    this.unitArrowIv = unitArrowIv;
    this.unitLayout = unitLayout;
    this.unitTv = unitTv;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCalculatorLiqpriceBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root has no container-derived layout params until a caller
    // adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCalculatorLiqpriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching stays false because attaching during inflation would make inflate return the
    // parent instead of the NestedScrollView root that bind expects.
    View root = inflater.inflate(R.layout.layout_calculator_liqprice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCalculatorLiqpriceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The fourteen lookups run in alphabetical order of their field names, from bubbleSeekBar to
    // unitTv, with the scroll view taken between qualityEt and sellTv. The first null leaves id at
    // that child's id and breaks out.
    missingId: {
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

      id = R.id.crossTv;
      RoundTextView crossTv = ViewBindings.findChildViewById(rootView, id);
      if (crossTv == null) {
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

      id = R.id.isolateTv;
      RoundTextView isolateTv = ViewBindings.findChildViewById(rootView, id);
      if (isolateTv == null) {
        break missingId;
      }

      id = R.id.liqPriceTv;
      TextView liqPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (liqPriceTv == null) {
        break missingId;
      }

      id = R.id.marginBalanceEt;
      // entryPriceEt and marginBalanceEt share the TradeInputEditView type, so only their ids keep
      // them apart; exchanging the ids in the layout would swap the two fields silently.
      TradeInputEditView marginBalanceEt = ViewBindings.findChildViewById(rootView, id);
      if (marginBalanceEt == null) {
        break missingId;
      }

      id = R.id.qualityEt;
      // qualityEt is a TradeEditText, a different class from the two TradeInputEditView fields.
      // The generic lookup takes its type from this assignment, so a view of another class under
      // that id fails here with ClassCastException rather than returning null.
      TradeEditText qualityEt = ViewBindings.findChildViewById(rootView, id);
      if (qualityEt == null) {
        break missingId;
      }

      // The root is the scroll view; findChildViewById does not match the root itself, so it is
      // cast rather than searched, and id is left unchanged.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      id = R.id.sellTv;
      RoundTextView sellTv = ViewBindings.findChildViewById(rootView, id);
      if (sellTv == null) {
        break missingId;
      }

      id = R.id.unitArrowIv;
      ImageView unitArrowIv = ViewBindings.findChildViewById(rootView, id);
      if (unitArrowIv == null) {
        break missingId;
      }

      id = R.id.unitLayout;
      LinearLayout unitLayout = ViewBindings.findChildViewById(rootView, id);
      if (unitLayout == null) {
        break missingId;
      }

      id = R.id.unitTv;
      TextView unitTv = ViewBindings.findChildViewById(rootView, id);
      if (unitTv == null) {
        break missingId;
      }

      // Both the rootView and scrollView parameters get the same NestedScrollView; all fourteen
      // looked-up children are non-null at this point.
      return new LayoutCalculatorLiqpriceBinding((NestedScrollView) rootView, bubbleSeekBar, buyTv,
          calculateBtn, crossTv, detailLayout, entryPriceEt, isolateTv, liqPriceTv,
          marginBalanceEt, qualityEt, scrollView, sellTv, unitArrowIv, unitLayout, unitTv);
    }
    // Example: with every view present except unitArrowIv, the lookups stop right after sellTv
    // succeeds and the message names the unitArrowIv resource, leaving unitLayout and unitTv
    // unchecked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
