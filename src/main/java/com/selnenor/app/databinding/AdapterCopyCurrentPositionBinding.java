/*
 * Gives typed access to the views of one row whose root is a LinearLayout. The row holds
 * twenty-one TextViews, one ImageView, two nested LinearLayouts and one untyped View. Both inflate
 * overloads create the row from R.layout.adapter_copy_current_position and pass it to bind. bind
 * fetches the twenty-five children by id in declaration order and stops at the first one that is
 * absent. Only when all are found does it construct the binding, so a live instance never holds a
 * null field. Callers keep the instance and set text, images and listeners through the public
 * fields.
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

import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

public final class AdapterCopyCurrentPositionBinding implements ViewBinding {
  /**
   * Exposed through getRoot as a LinearLayout, so callers need no cast to use LinearLayout methods
   * on the row.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cpCloseTv;

  @NonNull
  public final TextView cpShareTv;

  /**
   * Typed as plain View: the lookup in bind casts nothing, so a view of any class carrying this id
   * satisfies the check.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView imgShortLong;

  /**
   * Titles and values are separate fields, each checked on its own in bind. A layout with the
   * title view but not the matching value view still fails to bind.
   */
  @NonNull
  public final TextView itemAvgPriceTitle;

  @NonNull
  public final TextView itemAvgPriceValue;

  @NonNull
  public final TextView itemLiqPriceTitle;

  @NonNull
  public final TextView itemLiqPriceValue;

  @NonNull
  public final TextView itemMarginTitle;

  @NonNull
  public final TextView itemMarginValue;

  @NonNull
  public final TextView itemMarkOrLastTitle;

  @NonNull
  public final TextView itemMarkOrLastValue;

  @NonNull
  public final TextView itemPnlTitle;

  @NonNull
  public final TextView itemPnlValue;

  @NonNull
  public final TextView itemValueTitle;

  @NonNull
  public final TextView itemValueValue;

  /**
   * Like the other fields, this container must be found by id. The binding does not reach its
   * children through it; each child it needs has its own field.
   */
  @NonNull
  public final LinearLayout layoutLeverage;

  @NonNull
  public final LinearLayout layoutSymbol;

  @NonNull
  public final TextView tvLeverage;

  @NonNull
  public final TextView tvMarginCurrency;

  @NonNull
  public final TextView tvRoeTitle;

  @NonNull
  public final TextView tvRoeValue;

  @NonNull
  public final TextView tvSymbol;

  @NonNull
  public final TextView tvUnrealizePnlTitle;

  @NonNull
  public final TextView tvUnrealizePnlValue;

  /**
   * Only assigns. All null checks were already done by bind, the only caller, since the
   * constructor is private.
   */
  private AdapterCopyCurrentPositionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cpCloseTv, @NonNull TextView cpShareTv, @NonNull View divider,
      @NonNull ImageView imgShortLong, @NonNull TextView itemAvgPriceTitle,
      @NonNull TextView itemAvgPriceValue, @NonNull TextView itemLiqPriceTitle,
      @NonNull TextView itemLiqPriceValue, @NonNull TextView itemMarginTitle,
      @NonNull TextView itemMarginValue, @NonNull TextView itemMarkOrLastTitle,
      @NonNull TextView itemMarkOrLastValue, @NonNull TextView itemPnlTitle,
      @NonNull TextView itemPnlValue, @NonNull TextView itemValueTitle,
      @NonNull TextView itemValueValue, @NonNull LinearLayout layoutLeverage,
      @NonNull LinearLayout layoutSymbol, @NonNull TextView tvLeverage,
      @NonNull TextView tvMarginCurrency, @NonNull TextView tvRoeTitle,
      @NonNull TextView tvRoeValue, @NonNull TextView tvSymbol,
      @NonNull TextView tvUnrealizePnlTitle, @NonNull TextView tvUnrealizePnlValue) {
    this.rootView = rootView;
    this.cpCloseTv = cpCloseTv;
    this.cpShareTv = cpShareTv;
    this.divider = divider;
    this.imgShortLong = imgShortLong;
    this.itemAvgPriceTitle = itemAvgPriceTitle;
    this.itemAvgPriceValue = itemAvgPriceValue;
    this.itemLiqPriceTitle = itemLiqPriceTitle;
    this.itemLiqPriceValue = itemLiqPriceValue;
    this.itemMarginTitle = itemMarginTitle;
    this.itemMarginValue = itemMarginValue;
    this.itemMarkOrLastTitle = itemMarkOrLastTitle;
    this.itemMarkOrLastValue = itemMarkOrLastValue;
    this.itemPnlTitle = itemPnlTitle;
    this.itemPnlValue = itemPnlValue;
    this.itemValueTitle = itemValueTitle;
    this.itemValueValue = itemValueValue;
    this.layoutLeverage = layoutLeverage;
    this.layoutSymbol = layoutSymbol;
    this.tvLeverage = tvLeverage;
    this.tvMarginCurrency = tvMarginCurrency;
    this.tvRoeTitle = tvRoeTitle;
    this.tvRoeValue = tvRoeValue;
    this.tvSymbol = tvSymbol;
    this.tvUnrealizePnlTitle = tvUnrealizePnlTitle;
    this.tvUnrealizePnlValue = tvUnrealizePnlValue;
  }

  /**
   * Returns the same view bind received, so the binding and the root stay in a one-to-one pair for
   * the row's lifetime.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Creates the row with no parent, so it has no parent-derived layout params; the caller must
   * attach it somewhere before it is shown.
   */
  @NonNull
  public static AdapterCopyCurrentPositionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterCopyCurrentPositionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only informs the layout params here because attachToRoot is false;
    // attaching happens in the next step under the caller's flag.
    View root = inflater.inflate(R.layout.adapter_copy_current_position, parent, false);
    // Precondition: attachToParent true requires a non-null parent, since addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing-view exception from bind comes after the optional addView, so the parent may
    // already contain the root when the call throws.
    return bind(root);
  }

  /**
   * Accepts a view inflated elsewhere, for example by a RecyclerView adapter. The root must be a
   * LinearLayout and must contain all twenty-five ids listed below.
   */
  @NonNull
  public static AdapterCopyCurrentPositionBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Each failed lookup jumps past the constructor call to the throw below, with id still naming
    // the lookup that failed. For example, if item_margin_value is missing, the ten lookups before
    // it have passed, id equals R.id.item_margin_value, and the fourteen after it are skipped.
    missingId: {
      id = R.id.cp_close_tv;
      TextView cpCloseTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cpCloseTv == null) {
        break missingId;
      }

      id = R.id.cp_share_tv;
      TextView cpShareTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cpShareTv == null) {
        break missingId;
      }

      id = R.id.divider;
      // No cast here, so this check passes for any view type, unlike the typed lookups around it,
      // where a wrong type would end in ClassCastException.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.img_short_long;
      ImageView imgShortLong = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgShortLong == null) {
        break missingId;
      }

      id = R.id.item_avg_price_title;
      TextView itemAvgPriceTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (itemAvgPriceTitle == null) {
        break missingId;
      }

      id = R.id.item_avg_price_value;
      TextView itemAvgPriceValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (itemAvgPriceValue == null) {
        break missingId;
      }

      id = R.id.item_liq_price_title;
      TextView itemLiqPriceTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (itemLiqPriceTitle == null) {
        break missingId;
      }

      id = R.id.item_liq_price_value;
      TextView itemLiqPriceValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (itemLiqPriceValue == null) {
        break missingId;
      }

      id = R.id.item_margin_title;
      TextView itemMarginTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (itemMarginTitle == null) {
        break missingId;
      }

      id = R.id.item_margin_value;
      TextView itemMarginValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (itemMarginValue == null) {
        break missingId;
      }

      id = R.id.item_mark_or_last_title;
      TextView itemMarkOrLastTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (itemMarkOrLastTitle == null) {
        break missingId;
      }

      id = R.id.item_mark_or_last_value;
      TextView itemMarkOrLastValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (itemMarkOrLastValue == null) {
        break missingId;
      }

      id = R.id.item_pnl_title;
      TextView itemPnlTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (itemPnlTitle == null) {
        break missingId;
      }

      id = R.id.item_pnl_value;
      TextView itemPnlValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (itemPnlValue == null) {
        break missingId;
      }

      id = R.id.item_value_title;
      TextView itemValueTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (itemValueTitle == null) {
        break missingId;
      }

      id = R.id.item_value_value;
      TextView itemValueValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (itemValueValue == null) {
        break missingId;
      }

      id = R.id.layout_leverage;
      LinearLayout layoutLeverage = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutLeverage == null) {
        break missingId;
      }

      id = R.id.layout_symbol;
      LinearLayout layoutSymbol = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutSymbol == null) {
        break missingId;
      }

      id = R.id.tv_leverage;
      TextView tvLeverage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLeverage == null) {
        break missingId;
      }

      id = R.id.tv_margin_currency;
      TextView tvMarginCurrency = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMarginCurrency == null) {
        break missingId;
      }

      id = R.id.tv_roe_title;
      TextView tvRoeTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRoeTitle == null) {
        break missingId;
      }

      id = R.id.tv_roe_value;
      TextView tvRoeValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRoeValue == null) {
        break missingId;
      }

      id = R.id.tv_symbol;
      TextView tvSymbol = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSymbol == null) {
        break missingId;
      }

      id = R.id.tv_unrealize_pnl_title;
      TextView tvUnrealizePnlTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUnrealizePnlTitle == null) {
        break missingId;
      }

      id = R.id.tv_unrealize_pnl_value;
      TextView tvUnrealizePnlValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUnrealizePnlValue == null) {
        break missingId;
      }

      // Runs only after every lookup succeeded. A root that is not a LinearLayout fails this cast
      // with ClassCastException instead of the missing-view message.
      return new AdapterCopyCurrentPositionBinding((LinearLayout) rootView, cpCloseTv, cpShareTv,
          divider, imgShortLong, itemAvgPriceTitle, itemAvgPriceValue, itemLiqPriceTitle,
          itemLiqPriceValue, itemMarginTitle, itemMarginValue, itemMarkOrLastTitle,
          itemMarkOrLastValue, itemPnlTitle, itemPnlValue, itemValueTitle, itemValueValue,
          layoutLeverage, layoutSymbol, tvLeverage, tvMarginCurrency, tvRoeTitle, tvRoeValue,
          tvSymbol, tvUnrealizePnlTitle, tvUnrealizePnlValue);
    }
    // Only a break reaches here. The numeric id is turned into its package:type/name resource name
    // so the exception says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
