/*
 * Binds the adapter_strategy_main layout. inflate builds the view tree from that layout, and bind
 * resolves eighteen required child views by id into public final fields. The LinearLayout root is
 * kept privately and exposed through getRoot. Lookups run in declaration order and share one id
 * variable, so the first absent view ends the search and is named in a NullPointerException. A
 * successful bind therefore yields an object whose fields are all non-null and fixed for its
 * lifetime.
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

import com.google.android.material.button.MaterialButton;
import com.selnenor.app.R;
import com.selnenor.app.ui.trade.strategy.chart.ProfitChartView;

import androidx.viewbinding.ViewBindings;

/** @noinspection ClassCanBeRecord*/
public final class AdapterStrategyMainBinding implements ViewBinding {
  /**
   * The root is typed LinearLayout because bind casts to it. Changing the layout's outer element
   * type means changing this field, getRoot and that cast together.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView avatarIv;

  @NonNull
  public final MaterialButton copyBtn;

  @NonNull
  public final TextView copyNumTv;

  @NonNull
  public final ImageView currencyIv;

  @NonNull
  public final LinearLayout layoutPriceRange;

  @NonNull
  public final LinearLayout layoutPriceStep;

  @NonNull
  public final LinearLayout layoutTotalRoi;

  @NonNull
  public final TextView nickNameTv;

  @NonNull
  public final TextView priceRangeTv;

  /**
   * ProfitChartView is an app view class that bind assigns directly, so the layout must declare
   * that class or a subclass under the profitChartView id.
   */
  @NonNull
  public final ProfitChartView profitChartView;

  @NonNull
  public final TextView roiValueTv;

  @NonNull
  public final TextView runtimeTv;

  @NonNull
  public final TextView symbolTv;

  @NonNull
  public final TextView tag1Tv;

  @NonNull
  public final TextView tag2Tv;

  @NonNull
  public final TextView totalRoiValueTv;

  @NonNull
  public final TextView tvPriceStepAndOrders;

  @NonNull
  public final TextView tvTitleStepOrders;

  /**
   * Only bind calls this, after all eighteen lookups succeed, so each argument is known to be
   * non-null.
   */
  private AdapterStrategyMainBinding(@NonNull LinearLayout rootView, @NonNull ImageView avatarIv,
      @NonNull MaterialButton copyBtn, @NonNull TextView copyNumTv,
      @NonNull ImageView currencyIv, @NonNull LinearLayout layoutPriceRange,
      @NonNull LinearLayout layoutPriceStep, @NonNull LinearLayout layoutTotalRoi,
      @NonNull TextView nickNameTv, @NonNull TextView priceRangeTv,
      @NonNull ProfitChartView profitChartView, @NonNull TextView roiValueTv,
      @NonNull TextView runtimeTv, @NonNull TextView symbolTv, @NonNull TextView tag1Tv,
      @NonNull TextView tag2Tv, @NonNull TextView totalRoiValueTv,
      @NonNull TextView tvPriceStepAndOrders, @NonNull TextView tvTitleStepOrders) {
    this.rootView = rootView;
    this.avatarIv = avatarIv;
    this.copyBtn = copyBtn;
    this.copyNumTv = copyNumTv;
    this.currencyIv = currencyIv;
    this.layoutPriceRange = layoutPriceRange;
    this.layoutPriceStep = layoutPriceStep;
    this.layoutTotalRoi = layoutTotalRoi;
    this.nickNameTv = nickNameTv;
    this.priceRangeTv = priceRangeTv;
    this.profitChartView = profitChartView;
    this.roiValueTv = roiValueTv;
    this.runtimeTv = runtimeTv;
    this.symbolTv = symbolTv;
    this.tag1Tv = tag1Tv;
    this.tag2Tv = tag2Tv;
    this.totalRoiValueTv = totalRoiValueTv;
    this.tvPriceStepAndOrders = tvPriceStepAndOrders;
    this.tvTitleStepOrders = tvTitleStepOrders;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Covariant return: callers get a LinearLayout without casting, while code using the
    // ViewBinding interface still sees a View.
    return rootView;
  }

  @NonNull
  public static AdapterStrategyMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, which leaves the caller to place the returned
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterStrategyMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root, but attachToRoot is false. The root is added
    // manually below only when asked, and that branch needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_strategy_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterStrategyMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Each break from this label skips the return and lands on the throw after the block, where id
    // names the lookup that failed.
    missingId: {
      id = R.id.avatarIv;
      ImageView avatarIv = ViewBindings.findChildViewById(rootView, id);
      if (avatarIv == null) {
        break missingId;
      }

      id = R.id.copyBtn;
      // The generic lookup is cast to the variable's type. A view under copyBtn that is not a
      // MaterialButton therefore raises ClassCastException here instead of reaching the null
      // check.
      MaterialButton copyBtn = ViewBindings.findChildViewById(rootView, id);
      if (copyBtn == null) {
        break missingId;
      }

      id = R.id.copyNumTv;
      TextView copyNumTv = ViewBindings.findChildViewById(rootView, id);
      if (copyNumTv == null) {
        break missingId;
      }

      id = R.id.currencyIv;
      ImageView currencyIv = ViewBindings.findChildViewById(rootView, id);
      if (currencyIv == null) {
        break missingId;
      }

      // Snake-case ids such as layout_price_range map to camelCase fields. Renaming the id in the
      // layout changes the R.id constant used here.
      id = R.id.layout_price_range;
      LinearLayout layoutPriceRange = ViewBindings.findChildViewById(rootView, id);
      if (layoutPriceRange == null) {
        break missingId;
      }

      id = R.id.layout_price_step;
      LinearLayout layoutPriceStep = ViewBindings.findChildViewById(rootView, id);
      if (layoutPriceStep == null) {
        break missingId;
      }

      id = R.id.layout_total_roi;
      LinearLayout layoutTotalRoi = ViewBindings.findChildViewById(rootView, id);
      if (layoutTotalRoi == null) {
        break missingId;
      }

      id = R.id.nickNameTv;
      TextView nickNameTv = ViewBindings.findChildViewById(rootView, id);
      if (nickNameTv == null) {
        break missingId;
      }

      id = R.id.priceRangeTv;
      TextView priceRangeTv = ViewBindings.findChildViewById(rootView, id);
      if (priceRangeTv == null) {
        break missingId;
      }

      id = R.id.profitChartView;
      ProfitChartView profitChartView = ViewBindings.findChildViewById(rootView, id);
      if (profitChartView == null) {
        break missingId;
      }

      id = R.id.roiValueTv;
      TextView roiValueTv = ViewBindings.findChildViewById(rootView, id);
      if (roiValueTv == null) {
        break missingId;
      }

      id = R.id.runtimeTv;
      TextView runtimeTv = ViewBindings.findChildViewById(rootView, id);
      if (runtimeTv == null) {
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

      id = R.id.totalRoiValueTv;
      TextView totalRoiValueTv = ViewBindings.findChildViewById(rootView, id);
      if (totalRoiValueTv == null) {
        break missingId;
      }

      // This and the next lookup are the last two checks, so a view missing here is reported only
      // after all earlier views were found.
      id = R.id.tv_price_step_and_orders;
      TextView tvPriceStepAndOrders = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceStepAndOrders == null) {
        break missingId;
      }

      id = R.id.tv_title_step_orders;
      TextView tvTitleStepOrders = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleStepOrders == null) {
        break missingId;
      }

      // The root cast to LinearLayout throws ClassCastException if bind is given a view of another
      // class, even when all children were found.
      return new AdapterStrategyMainBinding((LinearLayout) rootView, avatarIv, copyBtn, copyNumTv,
          currencyIv, layoutPriceRange, layoutPriceStep, layoutTotalRoi, nickNameTv, priceRangeTv,
          profitChartView, roiValueTv, runtimeTv, symbolTv, tag1Tv, tag2Tv, totalRoiValueTv,
          tvPriceStepAndOrders, tvTitleStepOrders);
    }
    // Reached only by a break. The message carries the resource name, for example ending in
    // id/copyNumTv when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
