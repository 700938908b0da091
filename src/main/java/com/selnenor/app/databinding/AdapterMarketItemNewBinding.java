/*
 * Holds typed references to the views of the adapter_market_item_new layout, whose root is a
 * LinearLayout. Both inflate overloads inflate that layout without attaching it, optionally add it
 * to the parent, and then hand the root to bind. bind looks up twenty-one child ids in a fixed
 * order and builds the instance only when every lookup succeeds. The first missing id stops the
 * search and is reported by its resource name in a NullPointerException. Once built, the instance
 * exposes only final fields, so its references never change for the life of the binding.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnenor.android.runtime.roundRect.RoundLinearLayout;
import com.selnenor.android.runtime.roundRect.RoundTextView;
import com.selnenor.app.R;
import com.selnenor.app.ui.main.tabmarket.widget.DelistingTagView;
import com.selnenor.app.ui.view.ProductTrendView;

import androidx.viewbinding.ViewBindings;

/**
 * Every view reference is final and is assigned once in the private constructor, so inflate and
 * bind are the only ways to get an instance, and each field is non-null once bind returns.
 */
public final class AdapterMarketItemNewBinding implements ViewBinding {
  /**
   * Private so that callers reach the root through getRoot, which the ViewBinding interface
   * defines.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView chainIv;

  @NonNull
  public final FrameLayout coinImgLayout;

  @NonNull
  public final ImageView coinIv;

  @NonNull
  public final DelistingTagView delistingView;

  @NonNull
  public final LinearLayout layoutLabels;

  @NonNull
  public final RoundLinearLayout listTimeLayout;

  @NonNull
  public final TextView listTimeTv;

  @NonNull
  public final LinearLayout llPriceChange;

  @NonNull
  public final RoundTextView marginInfoTv;

  /**
   * Not found by id: bind fills it by casting rootView, so it is the same object as the root
   * rather than a nested view.
   */
  @NonNull
  public final LinearLayout marketItemLayout;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final RoundTextView preTv;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final RoundTextView rateDiscountTv;

  @NonNull
  public final RoundTextView stTv;

  @NonNull
  public final TextView tradeVolumeTv;

  @NonNull
  public final ProductTrendView trendView;

  @NonNull
  public final RoundTextView tvFenleNia;

  @NonNull
  public final TextView tvChange2;

  @NonNull
  public final TextView tvPrice2;

  @NonNull
  public final TextView tvSpotUnit;

  @NonNull
  public final RoundTextView volumeTv;

  private AdapterMarketItemNewBinding(@NonNull LinearLayout rootView, @NonNull ImageView chainIv,
      @NonNull FrameLayout coinImgLayout, @NonNull ImageView coinIv,
      @NonNull DelistingTagView delistingView, @NonNull LinearLayout layoutLabels,
      @NonNull RoundLinearLayout listTimeLayout, @NonNull TextView listTimeTv,
      @NonNull LinearLayout llPriceChange, @NonNull RoundTextView marginInfoTv,
      @NonNull LinearLayout marketItemLayout, @NonNull TextView nameTv, @NonNull RoundTextView preTv,
      @NonNull TextView priceTv, @NonNull RoundTextView rateDiscountTv,
      @NonNull RoundTextView stTv, @NonNull TextView tradeVolumeTv,
      @NonNull ProductTrendView trendView, @NonNull RoundTextView tvFenleNia,
      @NonNull TextView tvChange2, @NonNull TextView tvPrice2, @NonNull TextView tvSpotUnit,
      @NonNull RoundTextView volumeTv) {
    this.rootView = rootView;
    this.chainIv = chainIv;
    this.coinImgLayout = coinImgLayout;
    this.coinIv = coinIv;
    this.delistingView = delistingView;
    this.layoutLabels = layoutLabels;
    this.listTimeLayout = listTimeLayout;
    this.listTimeTv = listTimeTv;
    this.llPriceChange = llPriceChange;
    this.marginInfoTv = marginInfoTv;
    this.marketItemLayout = marketItemLayout;
    this.nameTv = nameTv;
    this.preTv = preTv;
    this.priceTv = priceTv;
    this.rateDiscountTv = rateDiscountTv;
    this.stTv = stTv;
    this.tradeVolumeTv = tradeVolumeTv;
    this.trendView = trendView;
    this.tvFenleNia = tvFenleNia;
    this.tvChange2 = tvChange2;
    this.tvPrice2 = tvPrice2;
    this.tvSpotUnit = tvSpotUnit;
    this.volumeTv = volumeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so LayoutInflater has no container to build layout parameters from, and the
   * root's own layout attributes are not applied.
   */
  @NonNull
  public static AdapterMarketItemNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true with a null parent throws NullPointerException at addView, because parent
   * is used directly.
   */
  @NonNull
  public static AdapterMarketItemNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the parent only supplies layout parameters; the actual attaching is
    // left to the addView call below.
    View root = inflater.inflate(R.layout.adapter_market_item_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing child throws only after the root has already been
    // added to the parent.
    return bind(root);
  }

  /**
   * Works on any view inflated from this layout, not only one from inflate. Each lookup is cast to
   * its declared class, so a child with the right id but a different class throws
   * ClassCastException instead of the missing-view error.
   */
  @NonNull
  public static AdapterMarketItemNewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    // The labeled block gives a single exit: a failed lookup breaks out with id still set to that
    // lookup, skips the constructor call and falls through to the error path after the block.
    missingId: {
      id = R.id.chainIv;
      // ViewBindings.findChildViewById searches the views under rootView and returns null when
      // none of them has the id.
      ImageView chainIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (chainIv == null) {
        break missingId;
      }

      id = R.id.coinImgLayout;
      FrameLayout coinImgLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (coinImgLayout == null) {
        break missingId;
      }

      id = R.id.coinIv;
      ImageView coinIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (coinIv == null) {
        break missingId;
      }

      id = R.id.delistingView;
      DelistingTagView delistingView = (DelistingTagView) ViewBindings.findChildViewById(rootView, id);
      if (delistingView == null) {
        break missingId;
      }

      id = R.id.layoutLabels;
      LinearLayout layoutLabels = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutLabels == null) {
        break missingId;
      }

      id = R.id.listTimeLayout;
      RoundLinearLayout listTimeLayout = (RoundLinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (listTimeLayout == null) {
        break missingId;
      }

      id = R.id.listTimeTv;
      TextView listTimeTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (listTimeTv == null) {
        break missingId;
      }

      id = R.id.ll_price_change;
      LinearLayout llPriceChange = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llPriceChange == null) {
        break missingId;
      }

      id = R.id.marginInfoTv;
      RoundTextView marginInfoTv = (RoundTextView) ViewBindings.findChildViewById(rootView, id);
      if (marginInfoTv == null) {
        break missingId;
      }

      // This cast comes after the first nine lookups. If the root is not a LinearLayout, a
      // ClassCastException is thrown here rather than a missing-view error, and the same cast is
      // repeated in the constructor call.
      LinearLayout marketItemLayout = (LinearLayout) rootView;

      id = R.id.nameTv;
      TextView nameTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.preTv;
      RoundTextView preTv = (RoundTextView) ViewBindings.findChildViewById(rootView, id);
      if (preTv == null) {
        break missingId;
      }

      id = R.id.priceTv;
      TextView priceTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (priceTv == null) {
        break missingId;
      }

      id = R.id.rateDiscountTv;
      RoundTextView rateDiscountTv = (RoundTextView) ViewBindings.findChildViewById(rootView, id);
      if (rateDiscountTv == null) {
        break missingId;
      }

      id = R.id.stTv;
      RoundTextView stTv = (RoundTextView) ViewBindings.findChildViewById(rootView, id);
      if (stTv == null) {
        break missingId;
      }

      id = R.id.tradeVolumeTv;
      TextView tradeVolumeTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tradeVolumeTv == null) {
        break missingId;
      }

      id = R.id.trendView;
      ProductTrendView trendView = (ProductTrendView) ViewBindings.findChildViewById(rootView, id);
      if (trendView == null) {
        break missingId;
      }

      id = R.id.tvFenleNia;
      RoundTextView tvFenleNia = (RoundTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFenleNia == null) {
        break missingId;
      }

      id = R.id.tv_change2;
      TextView tvChange2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvChange2 == null) {
        break missingId;
      }

      id = R.id.tv_price2;
      TextView tvPrice2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPrice2 == null) {
        break missingId;
      }

      id = R.id.tvSpotUnit;
      TextView tvSpotUnit = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSpotUnit == null) {
        break missingId;
      }

      id = R.id.volumeTv;
      RoundTextView volumeTv = (RoundTextView) ViewBindings.findChildViewById(rootView, id);
      if (volumeTv == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups returned non-null. The root is passed twice, once
      // as the private root and once as marketItemLayout.
      return new AdapterMarketItemNewBinding((LinearLayout) rootView, chainIv, coinImgLayout,
          coinIv, delistingView, layoutLabels, listTimeLayout, listTimeTv, llPriceChange,
          marginInfoTv, marketItemLayout, nameTv, preTv, priceTv, rateDiscountTv, stTv,
          tradeVolumeTv, trendView, tvFenleNia, tvChange2, tvPrice2, tvSpotUnit, volumeTv);
    }
    // getResourceName gives the full package:type/entry form of the id. For example, a missing
    // nameTv is reported with a name ending in id/nameTv.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked NullPointerException, so callers need not declare it. It means the inflated
    // view lacks a view this class requires.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
