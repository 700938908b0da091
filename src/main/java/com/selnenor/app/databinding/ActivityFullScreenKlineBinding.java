package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.selnenor.android.runtime.roundRect.RoundTextView;
import com.selnenor.app.R;
import com.selnenor.app.R.ResIds;
import com.selnenor.view.kline.KLineChartView;
import com.selnenor.view.kline.tradingview.TradingView;

import s5.a_2;

/**
 * References to the 27 child views of activity_full_screen_kline plus its LinearLayout root. Every
 * one is required. A layout variant that drops any of them makes bind throw instead of returning a
 * partial binding.
 */
public final class ActivityFullScreenKlineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bollTv;

  @NonNull
  public final TextView changeRateTv;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final TextView emaTv;

  @NonNull
  public final TextView highPriceTv;

  @NonNull
  public final TextView highPriceValueTv;

  @NonNull
  public final TextView kdjTv;

  /**
   * klineView and tradingView are both mandatory lookups, so the layout must contain both chart
   * views for bind to succeed.
   */
  @NonNull
  public final KLineChartView klineView;

  @NonNull
  public final TextView lowPriceTv;

  @NonNull
  public final TextView lowPriceValueTv;

  @NonNull
  public final TextView maTv;

  @NonNull
  public final TextView macdTv;

  @NonNull
  public final TextView marginTv;

  @NonNull
  public final TextView markTv;

  @NonNull
  public final LinearLayout nativeKlineArea;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final TextView rsiTv;

  @NonNull
  public final TextView symbolTv;

  @NonNull
  public final RecyclerView timeRecyclerView;

  @NonNull
  public final TradingView tradingView;

  @NonNull
  public final RoundTextView tvMarginInfo;

  @NonNull
  public final TextView tvPriceSubTitle;

  @NonNull
  public final TextView tvPriceSubValue;

  @NonNull
  public final TextView volTv;

  @NonNull
  public final TextView volumeTv;

  @NonNull
  public final TextView volumeValueTv;

  @NonNull
  public final TextView wrTv;

  /**
   * Private, so that bind is the only caller and every argument has already been checked for null.
   * Most parameters are TextView, so a swapped pair of arguments would still compile. The order
   * here must match the call in bind exactly.
   */
  private ActivityFullScreenKlineBinding(@NonNull LinearLayout rootView, @NonNull TextView bollTv,
      @NonNull TextView changeRateTv, @NonNull ImageView closeIv, @NonNull TextView emaTv,
      @NonNull TextView highPriceTv, @NonNull TextView highPriceValueTv, @NonNull TextView kdjTv,
      @NonNull KLineChartView klineView, @NonNull TextView lowPriceTv,
      @NonNull TextView lowPriceValueTv, @NonNull TextView maTv, @NonNull TextView macdTv,
      @NonNull TextView marginTv, @NonNull TextView markTv, @NonNull LinearLayout nativeKlineArea,
      @NonNull TextView priceTv, @NonNull TextView rsiTv, @NonNull TextView symbolTv,
      @NonNull RecyclerView timeRecyclerView, @NonNull TradingView tradingView,
      @NonNull RoundTextView tvMarginInfo, @NonNull TextView tvPriceSubTitle,
      @NonNull TextView tvPriceSubValue, @NonNull TextView volTv, @NonNull TextView volumeTv,
      @NonNull TextView volumeValueTv, @NonNull TextView wrTv) {
    this.rootView = rootView;
    this.bollTv = bollTv;
    this.changeRateTv = changeRateTv;
    this.closeIv = closeIv;
    this.emaTv = emaTv;
    this.highPriceTv = highPriceTv;
    this.highPriceValueTv = highPriceValueTv;
    this.kdjTv = kdjTv;
    this.klineView = klineView;
    this.lowPriceTv = lowPriceTv;
    this.lowPriceValueTv = lowPriceValueTv;
    this.maTv = maTv;
    this.macdTv = macdTv;
    this.marginTv = marginTv;
    this.markTv = markTv;
    this.nativeKlineArea = nativeKlineArea;
    this.priceTv = priceTv;
    this.rsiTv = rsiTv;
    this.symbolTv = symbolTv;
    this.timeRecyclerView = timeRecyclerView;
    this.tradingView = tradingView;
    this.tvMarginInfo = tvMarginInfo;
    this.tvPriceSubTitle = tvPriceSubTitle;
    this.tvPriceSubValue = tvPriceSubValue;
    this.volTv = volTv;
    this.volumeTv = volumeTv;
    this.volumeValueTv = volumeValueTv;
    this.wrTv = wrTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFullScreenKlineBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no parent-derived layout params until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFullScreenKlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the following addView because inflating with true would return the
    // parent rather than this layout's root.
    View root = inflater.inflate(R.layout.activity_full_screen_kline, parent, false);
    // A null parent with attachToParent true fails on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFullScreenKlineBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; after a break it identifies the first missing view.
    int id;
    // 27 lookups run in sequence. Any null leaves the block at once, and later views are not
    // looked up.
    missingId: {
      id = ResIds.bollTv;
      TextView bollTv = (TextView) a_2.findChildViewById(rootView, id);
      if (bollTv == null) {
        break missingId;
      }

      id = ResIds.changeRateTv;
      TextView changeRateTv = (TextView) a_2.findChildViewById(rootView, id);
      if (changeRateTv == null) {
        break missingId;
      }

      id = ResIds.closeIv;
      ImageView closeIv = (ImageView) a_2.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = ResIds.emaTv;
      TextView emaTv = (TextView) a_2.findChildViewById(rootView, id);
      if (emaTv == null) {
        break missingId;
      }

      id = ResIds.highPriceTv;
      TextView highPriceTv = (TextView) a_2.findChildViewById(rootView, id);
      if (highPriceTv == null) {
        break missingId;
      }

      id = ResIds.highPriceValueTv;
      TextView highPriceValueTv = (TextView) a_2.findChildViewById(rootView, id);
      if (highPriceValueTv == null) {
        break missingId;
      }

      id = ResIds.kdjTv;
      TextView kdjTv = (TextView) a_2.findChildViewById(rootView, id);
      if (kdjTv == null) {
        break missingId;
      }

      id = ResIds.klineView;
      KLineChartView klineView = (KLineChartView) a_2.findChildViewById(rootView, id);
      if (klineView == null) {
        break missingId;
      }

      id = ResIds.lowPriceTv;
      TextView lowPriceTv = (TextView) a_2.findChildViewById(rootView, id);
      if (lowPriceTv == null) {
        break missingId;
      }

      id = ResIds.lowPriceValueTv;
      TextView lowPriceValueTv = (TextView) a_2.findChildViewById(rootView, id);
      if (lowPriceValueTv == null) {
        break missingId;
      }

      id = ResIds.maTv;
      TextView maTv = (TextView) a_2.findChildViewById(rootView, id);
      if (maTv == null) {
        break missingId;
      }

      id = ResIds.macdTv;
      TextView macdTv = (TextView) a_2.findChildViewById(rootView, id);
      if (macdTv == null) {
        break missingId;
      }

      id = ResIds.marginTv;
      TextView marginTv = (TextView) a_2.findChildViewById(rootView, id);
      if (marginTv == null) {
        break missingId;
      }

      id = ResIds.markTv;
      TextView markTv = (TextView) a_2.findChildViewById(rootView, id);
      if (markTv == null) {
        break missingId;
      }

      // Looked up by ResIds.native_kline_area, whose spelling differs from the field name. Search
      // the layout by this id, not by the field.
      id = ResIds.native_kline_area;
      LinearLayout nativeKlineArea = (LinearLayout) a_2.findChildViewById(rootView, id);
      if (nativeKlineArea == null) {
        break missingId;
      }

      id = ResIds.priceTv;
      TextView priceTv = (TextView) a_2.findChildViewById(rootView, id);
      if (priceTv == null) {
        break missingId;
      }

      id = ResIds.rsiTv;
      TextView rsiTv = (TextView) a_2.findChildViewById(rootView, id);
      if (rsiTv == null) {
        break missingId;
      }

      id = ResIds.symbolTv;
      TextView symbolTv = (TextView) a_2.findChildViewById(rootView, id);
      if (symbolTv == null) {
        break missingId;
      }

      id = ResIds.timeRecyclerView;
      RecyclerView timeRecyclerView = (RecyclerView) a_2.findChildViewById(rootView, id);
      if (timeRecyclerView == null) {
        break missingId;
      }

      // Likewise looked up by ResIds.trading_view, not by the field name.
      id = ResIds.trading_view;
      TradingView tradingView = (TradingView) a_2.findChildViewById(rootView, id);
      if (tradingView == null) {
        break missingId;
      }

      id = ResIds.tvMarginInfo;
      // The layout must declare this id as a RoundTextView. A plain TextView under the same id
      // throws ClassCastException here.
      RoundTextView tvMarginInfo = (RoundTextView) a_2.findChildViewById(rootView, id);
      if (tvMarginInfo == null) {
        break missingId;
      }

      id = ResIds.tvPriceSubTitle;
      TextView tvPriceSubTitle = (TextView) a_2.findChildViewById(rootView, id);
      if (tvPriceSubTitle == null) {
        break missingId;
      }

      id = ResIds.tvPriceSubValue;
      TextView tvPriceSubValue = (TextView) a_2.findChildViewById(rootView, id);
      if (tvPriceSubValue == null) {
        break missingId;
      }

      id = ResIds.volTv;
      TextView volTv = (TextView) a_2.findChildViewById(rootView, id);
      if (volTv == null) {
        break missingId;
      }

      id = ResIds.volumeTv;
      TextView volumeTv = (TextView) a_2.findChildViewById(rootView, id);
      if (volumeTv == null) {
        break missingId;
      }

      id = ResIds.volumeValueTv;
      TextView volumeValueTv = (TextView) a_2.findChildViewById(rootView, id);
      if (volumeValueTv == null) {
        break missingId;
      }

      id = ResIds.wrTv;
      TextView wrTv = (TextView) a_2.findChildViewById(rootView, id);
      if (wrTv == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, not the lookup order, although the two
      // currently coincide.
      return new ActivityFullScreenKlineBinding((LinearLayout) rootView, bollTv, changeRateTv,
          closeIv, emaTv, highPriceTv, highPriceValueTv, kdjTv, klineView, lowPriceTv,
          lowPriceValueTv, maTv, macdTv, marginTv, markTv, nativeKlineArea, priceTv, rsiTv, symbolTv,
          timeRecyclerView, tradingView, tvMarginInfo, tvPriceSubTitle, tvPriceSubValue, volTv,
          volumeTv, volumeValueTv, wrTv);
    }
    // Names the missing view by resource name, so a layout edit that removes an id shows up here
    // by name rather than as a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
