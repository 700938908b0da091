/*
 * Wraps the dialog_strategy_detail layout in an object with one typed, non-null field for each
 * required child view, seventeen in all, plus the root LinearLayout. Callers either inflate the
 * layout, which adds it to a parent when asked and then binds it, or call bind on a tree they
 * already hold. bind looks up each child once, stops at the first id that has no view, and reports
 * that id by its resource name. When every child is found, it passes them to the private
 * constructor in the same order as the fields.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.selnenor.app.R;
import com.selnenor.app.ui.trade.strategy.chart.ProfitChartView;

public final class DialogStrategyDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton copyBtn;

  @NonNull
  public final ImageView currencyIv;

  @NonNull
  public final TextView gridsTv;

  @NonNull
  public final TextView priceRangeTv;

  /**
   * Typed as the app's ProfitChartView, so the layout must place that class, or a subclass, under
   * this id.
   */
  @NonNull
  public final ProfitChartView profitChartView;

  /**
   * A LinearLayout child distinct from rootView, found by its own id in the same way as the leaf
   * views; spotTotalRoiLayout below works the same way.
   */
  @NonNull
  public final LinearLayout profitPerGridLayout;

  @NonNull
  public final TextView profitPerGridTv;

  @NonNull
  public final TextView roiTitleTv;

  @NonNull
  public final TextView roiValueTv;

  @NonNull
  public final TextView runningTimeTv;

  @NonNull
  public final LinearLayout spotTotalRoiLayout;

  @NonNull
  public final TextView spotTotalRoiTv;

  @NonNull
  public final TextView startConditionTv;

  @NonNull
  public final TextView symbolTv;

  @NonNull
  public final TextView tag1Tv;

  @NonNull
  public final TextView tag2Tv;

  @NonNull
  public final TextView tpslTv;

  /**
   * Every argument arrives already checked by bind, so the fields are assigned without further
   * null checks.
   */
  private DialogStrategyDetailBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton copyBtn, @NonNull ImageView currencyIv, @NonNull TextView gridsTv,
      @NonNull TextView priceRangeTv, @NonNull ProfitChartView profitChartView,
      @NonNull LinearLayout profitPerGridLayout, @NonNull TextView profitPerGridTv,
      @NonNull TextView roiTitleTv, @NonNull TextView roiValueTv, @NonNull TextView runningTimeTv,
      @NonNull LinearLayout spotTotalRoiLayout, @NonNull TextView spotTotalRoiTv,
      @NonNull TextView startConditionTv, @NonNull TextView symbolTv, @NonNull TextView tag1Tv,
      @NonNull TextView tag2Tv, @NonNull TextView tpslTv) {
    this.rootView = rootView;
    this.copyBtn = copyBtn;
    this.currencyIv = currencyIv;
    this.gridsTv = gridsTv;
    this.priceRangeTv = priceRangeTv;
    this.profitChartView = profitChartView;
    this.profitPerGridLayout = profitPerGridLayout;
    this.profitPerGridTv = profitPerGridTv;
    this.roiTitleTv = roiTitleTv;
    this.roiValueTv = roiValueTv;
    this.runningTimeTv = runningTimeTv;
    this.spotTotalRoiLayout = spotTotalRoiLayout;
    this.spotTotalRoiTv = spotTotalRoiTv;
    this.startConditionTv = startConditionTv;
    this.symbolTv = symbolTv;
    this.tag1Tv = tag1Tv;
    this.tag2Tv = tag2Tv;
    this.tpslTv = tpslTv;
  }

  /**
   * Exposes the root as a LinearLayout; it is the same object that bind received and cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): there is no parent, so the root's own layout_
   * attributes are not turned into layout params.
   */
  @NonNull
  public static DialogStrategyDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStrategyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so that the returned view is the inflated root itself; any
    // attaching is done by addView below.
    View root = inflater.inflate(R.layout.dialog_strategy_detail, parent, false);
    // Requires a non-null parent whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Walks the required ids in the same order as the constructor's parameters, and the first lookup
   * that returns null decides the error. For instance, a layout lacking both tpslTv and roiTitleTv
   * reports roiTitleTv, because it is checked first.
   */
  @NonNull
  public static DialogStrategyDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.copyBtn;
      MaterialButton copyBtn = ViewBindings.findChildViewById(rootView, id);
      if (copyBtn == null) {
        break missingId;
      }

      id = R.id.currencyIv;
      ImageView currencyIv = ViewBindings.findChildViewById(rootView, id);
      if (currencyIv == null) {
        break missingId;
      }

      id = R.id.gridsTv;
      TextView gridsTv = ViewBindings.findChildViewById(rootView, id);
      if (gridsTv == null) {
        break missingId;
      }

      id = R.id.priceRangeTv;
      TextView priceRangeTv = ViewBindings.findChildViewById(rootView, id);
      if (priceRangeTv == null) {
        break missingId;
      }

      id = R.id.profitChartView;
      // The generic return type is inferred from the declared variable, so the cast to
      // ProfitChartView happens at this assignment.
      ProfitChartView profitChartView = ViewBindings.findChildViewById(rootView, id);
      if (profitChartView == null) {
        break missingId;
      }

      id = R.id.profitPerGridLayout;
      LinearLayout profitPerGridLayout = ViewBindings.findChildViewById(rootView, id);
      if (profitPerGridLayout == null) {
        break missingId;
      }

      id = R.id.profitPerGridTv;
      TextView profitPerGridTv = ViewBindings.findChildViewById(rootView, id);
      if (profitPerGridTv == null) {
        break missingId;
      }

      id = R.id.roiTitleTv;
      TextView roiTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (roiTitleTv == null) {
        break missingId;
      }

      id = R.id.roiValueTv;
      TextView roiValueTv = ViewBindings.findChildViewById(rootView, id);
      if (roiValueTv == null) {
        break missingId;
      }

      id = R.id.runningTimeTv;
      TextView runningTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (runningTimeTv == null) {
        break missingId;
      }

      id = R.id.spotTotalRoiLayout;
      LinearLayout spotTotalRoiLayout = ViewBindings.findChildViewById(rootView, id);
      if (spotTotalRoiLayout == null) {
        break missingId;
      }

      id = R.id.spotTotalRoiTv;
      TextView spotTotalRoiTv = ViewBindings.findChildViewById(rootView, id);
      if (spotTotalRoiTv == null) {
        break missingId;
      }

      id = R.id.startConditionTv;
      TextView startConditionTv = ViewBindings.findChildViewById(rootView, id);
      if (startConditionTv == null) {
        break missingId;
      }

      id = R.id.symbolTv;
      TextView symbolTv = ViewBindings.findChildViewById(rootView, id);
      if (symbolTv == null) {
        break missingId;
      }

      id = R.id.tag1Tv;
      TextView tag1Tv = ViewBindings.findChildViewById(rootView, id);
      if (tag1Tv == null) {
        break missingId;
      }

      id = R.id.tag2Tv;
      TextView tag2Tv = ViewBindings.findChildViewById(rootView, id);
      if (tag2Tv == null) {
        break missingId;
      }

      id = R.id.tpslTv;
      TextView tpslTv = ViewBindings.findChildViewById(rootView, id);
      if (tpslTv == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or this cast throws ClassCastException even though
      // every child was found.
      return new DialogStrategyDetailBinding((LinearLayout) rootView, copyBtn, currencyIv, gridsTv,
          priceRangeTv, profitChartView, profitPerGridLayout, profitPerGridTv, roiTitleTv,
          roiValueTv, runningTimeTv, spotTotalRoiLayout, spotTotalRoiTv, startConditionTv, symbolTv,
          tag1Tv, tag2Tv, tpslTv);
    }
    // id keeps the value of the failed lookup, so getResourceName receives exactly the missing
    // view's id.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by that name; if the copy button is absent, for
    // example, it ends in id/copyBtn.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
