/*
 * Binds the activity_full_screen_kline layout, whose LinearLayout root holds a KLineChartView, a
 * TradingView, a RecyclerView, an ImageView, a RoundTextView, a LinearLayout area and many
 * TextViews. inflate creates the tree from the resource and hands the root to bind, which resolves
 * twenty-seven children by id one after another and stops at the first missing one. Only after all
 * are found does the private constructor store them in final fields, so a returned binding never
 * has a null view and code using it needs no null checks.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.selnenor.android.runtime.roundRect.RoundTextView;
import com.selnenor.app.R;

import com.selnenor.view.kline.KLineChartView;
import com.selnenor.view.kline.tradingview.TradingView;

import androidx.viewbinding.ViewBindings;

public final class ActivityFullScreenKlineBinding implements ViewBinding {
  /**
   * Private; getRoot returns it with the narrowed LinearLayout type so callers can use it without
   * a cast.
   */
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
   * Takes the root plus twenty-seven children; called only from bind, which passes them in the
   * same order as the fields are declared.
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
    // Each argument is stored as given; the constructor does no checks of its own and relies on
    // bind having rejected every null.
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

  /**
   * Returns the same root instance that bind received, so it can be handed to setContentView while
   * the child fields keep pointing into that tree.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFullScreenKlineBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the caller must later put getRoot() into a view hierarchy, for
    // example with setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFullScreenKlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches through the inflater, so the returned View is always the layout's
    // own root, which bind requires; the parent, if any, only supplies layout params.
    View root = inflater.inflate(R.layout.activity_full_screen_kline, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFullScreenKlineBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so after a failure the value left here names the missing view
    // in the exception; for example, if only wrTv is absent, twenty-six lookups succeed and id
    // ends as R.id.wrTv.
    int id;
    // A break from anywhere inside this labeled block skips the return and falls through to the
    // throw below.
    missingId: {
      id = R.id.bollTv;
      TextView bollTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bollTv == null) {
        break missingId;
      }

      id = R.id.changeRateTv;
      TextView changeRateTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (changeRateTv == null) {
        break missingId;
      }

      id = R.id.closeIv;
      ImageView closeIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.emaTv;
      TextView emaTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (emaTv == null) {
        break missingId;
      }

      id = R.id.highPriceTv;
      TextView highPriceTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (highPriceTv == null) {
        break missingId;
      }

      id = R.id.highPriceValueTv;
      TextView highPriceValueTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (highPriceValueTv == null) {
        break missingId;
      }

      id = R.id.kdjTv;
      TextView kdjTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (kdjTv == null) {
        break missingId;
      }

      // The cast must match the class the layout declares for this id; a mismatch throws
      // ClassCastException here rather than the missing-view NullPointerException.
      id = R.id.klineView;
      KLineChartView klineView = (KLineChartView) ViewBindings.findChildViewById(rootView, id);
      if (klineView == null) {
        break missingId;
      }

      id = R.id.lowPriceTv;
      TextView lowPriceTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (lowPriceTv == null) {
        break missingId;
      }

      id = R.id.lowPriceValueTv;
      TextView lowPriceValueTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (lowPriceValueTv == null) {
        break missingId;
      }

      id = R.id.maTv;
      TextView maTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (maTv == null) {
        break missingId;
      }

      id = R.id.macdTv;
      TextView macdTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (macdTv == null) {
        break missingId;
      }

      id = R.id.marginTv;
      TextView marginTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (marginTv == null) {
        break missingId;
      }

      id = R.id.markTv;
      TextView markTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (markTv == null) {
        break missingId;
      }

      // Looked up by R.id.native_kline_area, whose spelling differs from the field name. Search
      // the layout by this id, not by the field.
      id = R.id.native_kline_area;
      LinearLayout nativeKlineArea = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (nativeKlineArea == null) {
        break missingId;
      }

      id = R.id.priceTv;
      TextView priceTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (priceTv == null) {
        break missingId;
      }

      id = R.id.rsiTv;
      TextView rsiTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rsiTv == null) {
        break missingId;
      }

      id = R.id.symbolTv;
      TextView symbolTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (symbolTv == null) {
        break missingId;
      }

      // Typed as the AndroidX RecyclerView, so the layout must use that class or a subclass under
      // this id.
      id = R.id.timeRecyclerView;
      RecyclerView timeRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (timeRecyclerView == null) {
        break missingId;
      }

      // Likewise looked up by R.id.trading_view, not by the field name.
      id = R.id.trading_view;
      TradingView tradingView = (TradingView) ViewBindings.findChildViewById(rootView, id);
      if (tradingView == null) {
        break missingId;
      }

      id = R.id.tvMarginInfo;
      // Cast from the looked-up View like the others: the null check only tests presence, and the
      // cast tests the class.
      RoundTextView tvMarginInfo = (RoundTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMarginInfo == null) {
        break missingId;
      }

      id = R.id.tvPriceSubTitle;
      TextView tvPriceSubTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPriceSubTitle == null) {
        break missingId;
      }

      id = R.id.tvPriceSubValue;
      TextView tvPriceSubValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPriceSubValue == null) {
        break missingId;
      }

      id = R.id.volTv;
      TextView volTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (volTv == null) {
        break missingId;
      }

      id = R.id.volumeTv;
      TextView volumeTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (volumeTv == null) {
        break missingId;
      }

      id = R.id.volumeValueTv;
      TextView volumeValueTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (volumeValueTv == null) {
        break missingId;
      }

      id = R.id.wrTv;
      TextView wrTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (wrTv == null) {
        break missingId;
      }

      // Reached only when all twenty-seven lookups returned non-null; the root is cast to
      // LinearLayout here, after the child checks, so a wrong root type shows up only once every
      // child has been found.
      return new ActivityFullScreenKlineBinding((LinearLayout) rootView, bollTv, changeRateTv,
          closeIv, emaTv, highPriceTv, highPriceValueTv, kdjTv, klineView, lowPriceTv,
          lowPriceValueTv, maTv, macdTv, marginTv, markTv, nativeKlineArea, priceTv, rsiTv, symbolTv,
          timeRecyclerView, tradingView, tvMarginInfo, tvPriceSubTitle, tvPriceSubValue, volTv,
          volumeTv, volumeValueTv, wrTv);
    }
    // getResourceName gives the package:type/entry form, such as "com.selnenor.app:id/wrTv", which
    // is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is ever returned; any missing child ends construction with this
    // exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
