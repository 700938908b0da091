/*
 * Turns the adapter_market_item layout into a holder with typed references to its RelativeLayout
 * root and eighteen child fields. These include image views, frame and linear layouts,
 * RoundTextView and RoundLinearLayout views, and a ProductTrendView. inflate builds the tree and
 * calls bind. bind makes seventeen lookups in a fixed order and gives them, plus the root, to the
 * private constructor, and it throws on the first lookup that returns null. The marketItemLayout
 * field is the root itself, not a looked-up child. All fields are final, so one holder serves
 * exactly one inflated row.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnenor.android.runtime.roundRect.RoundLinearLayout;
import com.selnenor.android.runtime.roundRect.RoundTextView;
import com.selnenor.app.R;

import com.selnenor.app.ui.view.ProductTrendView;

import androidx.viewbinding.ViewBindings;

public final class AdapterMarketItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView chainIv;

  @NonNull
  public final FrameLayout coinImgLayout;

  @NonNull
  public final ImageView coinIv;

  @NonNull
  public final RoundLinearLayout listTimeLayout;

  @NonNull
  public final TextView listTimeTv;

  /**
   * The field name is the camel-case form of the id ll_price_change. Renaming the id changes the
   * expected name, and bind must use the new R.id constant.
   */
  @NonNull
  public final LinearLayout llPriceChange;

  @NonNull
  public final RoundTextView marginLeverageTv;

  @NonNull
  public final TextView marginTv;

  /**
   * This field is the same object as the one getRoot returns; bind fills it from rootView without
   * a lookup.
   */
  @NonNull
  public final RelativeLayout marketItemLayout;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final FrameLayout rightLayout;

  @NonNull
  public final RoundTextView stTv;

  /**
   * This field is typed as the app's custom view class. The layout must declare that class under
   * this id, or the cast in bind throws ClassCastException.
   */
  @NonNull
  public final ProductTrendView trendView;

  /**
   * The field comes from the id tv_change2, and tvPrice2 comes from tv_price2, following the same
   * camel-case mapping as llPriceChange.
   */
  @NonNull
  public final TextView tvChange2;

  @NonNull
  public final TextView tvPrice2;

  @NonNull
  public final TextView typeTv;

  @NonNull
  public final RoundTextView volumeTv;

  /**
   * The nineteen parameters are positional, and several share a type, such as the eight TextView
   * ones. A reordered call at the end of bind would still compile but would store views in the
   * wrong fields.
   */
  private AdapterMarketItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView chainIv,
      @NonNull FrameLayout coinImgLayout, @NonNull ImageView coinIv,
      @NonNull RoundLinearLayout listTimeLayout, @NonNull TextView listTimeTv,
      @NonNull LinearLayout llPriceChange, @NonNull RoundTextView marginLeverageTv,
      @NonNull TextView marginTv, @NonNull RelativeLayout marketItemLayout, @NonNull TextView nameTv,
      @NonNull TextView priceTv, @NonNull FrameLayout rightLayout, @NonNull RoundTextView stTv,
      @NonNull ProductTrendView trendView, @NonNull TextView tvChange2, @NonNull TextView tvPrice2,
      @NonNull TextView typeTv, @NonNull RoundTextView volumeTv) {
    this.rootView = rootView;
    this.chainIv = chainIv;
    this.coinImgLayout = coinImgLayout;
    this.coinIv = coinIv;
    this.listTimeLayout = listTimeLayout;
    this.listTimeTv = listTimeTv;
    this.llPriceChange = llPriceChange;
    this.marginLeverageTv = marginLeverageTv;
    this.marginTv = marginTv;
    this.marketItemLayout = marketItemLayout;
    this.nameTv = nameTv;
    this.priceTv = priceTv;
    this.rightLayout = rightLayout;
    this.stTv = stTv;
    this.trendView = trendView;
    this.tvChange2 = tvChange2;
    this.tvPrice2 = tvPrice2;
    this.typeTv = typeTv;
    this.volumeTv = volumeTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterMarketItemBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload passes no parent, so the root is created without container layout params and
    // left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterMarketItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the root here; only the addView below does, which makes a non-null
    // parent a precondition when attachToParent is true. The parent still supplies layout params
    // for the root.
    View root = inflater.inflate(R.layout.adapter_market_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterMarketItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // The lookups follow declaration order, and id is reassigned before each one. For example, if
    // coinIv and stTv are both absent, the break happens at coinIv, so only coinIv appears in the
    // exception and the later lookups do not run.
    missingId: {
      id = R.id.chainIv;
      ImageView chainIv = ViewBindings.findChildViewById(rootView, id);
      if (chainIv == null) {
        break missingId;
      }

      id = R.id.coinImgLayout;
      FrameLayout coinImgLayout = ViewBindings.findChildViewById(rootView, id);
      if (coinImgLayout == null) {
        break missingId;
      }

      id = R.id.coinIv;
      ImageView coinIv = ViewBindings.findChildViewById(rootView, id);
      if (coinIv == null) {
        break missingId;
      }

      id = R.id.listTimeLayout;
      RoundLinearLayout listTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (listTimeLayout == null) {
        break missingId;
      }

      id = R.id.listTimeTv;
      TextView listTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (listTimeTv == null) {
        break missingId;
      }

      id = R.id.ll_price_change;
      // A view that carries this id but is not a LinearLayout fails the cast inside the generic
      // lookup with ClassCastException, not with the missing-view exception.
      LinearLayout llPriceChange = ViewBindings.findChildViewById(rootView, id);
      if (llPriceChange == null) {
        break missingId;
      }

      id = R.id.marginLeverageTv;
      RoundTextView marginLeverageTv = ViewBindings.findChildViewById(rootView, id);
      if (marginLeverageTv == null) {
        break missingId;
      }

      id = R.id.marginTv;
      TextView marginTv = ViewBindings.findChildViewById(rootView, id);
      if (marginTv == null) {
        break missingId;
      }

      // The root is cast here, halfway through the lookups, and id is left alone. A root that is
      // not a RelativeLayout therefore throws ClassCastException before nameTv and the later
      // children are checked.
      RelativeLayout marketItemLayout = (RelativeLayout) rootView;

      id = R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.priceTv;
      TextView priceTv = ViewBindings.findChildViewById(rootView, id);
      if (priceTv == null) {
        break missingId;
      }

      id = R.id.rightLayout;
      FrameLayout rightLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightLayout == null) {
        break missingId;
      }

      id = R.id.stTv;
      // This lookup expects a RoundTextView; volumeTv and marginLeverageTv do too, so each of
      // those ids must belong to that class in the layout.
      RoundTextView stTv = ViewBindings.findChildViewById(rootView, id);
      if (stTv == null) {
        break missingId;
      }

      id = R.id.trendView;
      ProductTrendView trendView = ViewBindings.findChildViewById(rootView, id);
      if (trendView == null) {
        break missingId;
      }

      id = R.id.tv_change2;
      TextView tvChange2 = ViewBindings.findChildViewById(rootView, id);
      if (tvChange2 == null) {
        break missingId;
      }

      id = R.id.tv_price2;
      TextView tvPrice2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice2 == null) {
        break missingId;
      }

      id = R.id.typeTv;
      TextView typeTv = ViewBindings.findChildViewById(rootView, id);
      if (typeTv == null) {
        break missingId;
      }

      id = R.id.volumeTv;
      RoundTextView volumeTv = ViewBindings.findChildViewById(rootView, id);
      if (volumeTv == null) {
        break missingId;
      }

      // The root is passed twice, once as itself and once as marketItemLayout, so the holder keeps
      // two references to one view.
      return new AdapterMarketItemBinding((RelativeLayout) rootView, chainIv, coinImgLayout, coinIv,
          listTimeLayout, listTimeTv, llPriceChange, marginLeverageTv, marginTv, marketItemLayout,
          nameTv, priceTv, rightLayout, stTv, trendView, tvChange2, tvPrice2, typeTv, volumeTv);
    }
    // The name comes from the last id assigned, which is always the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
