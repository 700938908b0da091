/*
 * Turns the inflated spot trade form into an object with one typed field per required child view,
 * so callers can reach the action button, price and quantity inputs, iceberg and post-only
 * controls, the seekbar and the fee rows without looking each one up again. An instance can only
 * be made through bind, which looks up every id and throws if any is missing. The two inflate
 * overloads build the hierarchy from the layout resource and then pass its root to bind. getRoot
 * returns that root so callers can place it on screen.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.selnenor.app.R;
import com.selnenor.app.ui.main.tabcontract.trade.TradeEditText;
import com.selnenor.app.ui.trade.view.TradeCheckbox;
import com.selnenor.app.ui.widget.DashTextView;
import com.selnenor.app.ui.widget.seekbar.SelnenorSeekbar;

import androidx.viewbinding.ViewBindings;

/**
 * Every field is final and is set once in the private constructor, which only bind calls after all
 * lookups succeed. A caller therefore never holds a partly filled binding, and no public field is
 * null.
 */
public final class LayoutSpotTradeTradeviewBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. bind casts the root to LinearLayout, so the layout's
   * top element has to be a LinearLayout or binding fails with a ClassCastException.
   */
  private final LinearLayout rootView;

  public final MaterialButton actionButton;

  public final TextView amountTv;

  public final TextView availableCurrencyTv;

  public final TextView availableTv;

  public final TextView buyView;

  public final LinearLayout depositLayout;

  public final TextView getCostCurrencyTv;

  public final DashTextView getCostHintTv;

  public final TextView getCostValueTv;

  public final TradeCheckbox icebergBox;

  public final LinearLayout icebergLayout;

  public final TradeEditText icebergNumEt;

  public final ImageView icebergTypeArrowIv;

  public final LinearLayout icebergTypeLayout;

  public final TextView icebergTypeTv;

  /**
   * This field holds a nested binding for an included layout, not a view. Its own children are
   * reached through its fields, and the included view itself is that binding's root.
   */
  public final LayoutTradeIeoBinding ieoLayout;

  public final LinearLayout layoutItemFee;

  /**
   * This is also a nested binding, built by LayoutTradePriceQuickActionBinding.bind from the
   * included view with id layoutQuickPrice.
   */
  public final LayoutTradePriceQuickActionBinding layoutQuickPrice;

  public final TradeEditText limitPriceEt;

  public final TradeEditText quantityEt;

  public final TextView quantityTv;

  public final SelnenorSeekbar seekbar;

  public final TextView sellView;

  public final TradeCheckbox spotPostOnlyCheckbox;

  public final LinearLayout tradeLayout;

  public final LinearLayout tradeTypeLayout;

  public final TextView tradeTypeTv;

  public final TradeEditText triggerPriceEt;

  public final DashTextView tvFeeTitle;

  public final TextView tvFeeValue;

  public final TextView tvPriceImpact;

  /**
   * Arguments arrive in the same order as the lookups in bind. Reordering parameters here means
   * changing the single call in bind to match, since several neighbours share the type TextView or
   * LinearLayout and a swap would still compile.
   */
  private LayoutSpotTradeTradeviewBinding(LinearLayout rootView,
      MaterialButton actionButton, TextView amountTv,
      TextView availableCurrencyTv, TextView availableTv,
      TextView buyView, LinearLayout depositLayout,
      TextView getCostCurrencyTv, DashTextView getCostHintTv,
      TextView getCostValueTv, TradeCheckbox icebergBox,
      LinearLayout icebergLayout, TradeEditText icebergNumEt,
      ImageView icebergTypeArrowIv, LinearLayout icebergTypeLayout,
      TextView icebergTypeTv, LayoutTradeIeoBinding ieoLayout,
      LinearLayout layoutItemFee, LayoutTradePriceQuickActionBinding layoutQuickPrice,
      TradeEditText limitPriceEt, TradeEditText quantityEt,
      TextView quantityTv, SelnenorSeekbar seekbar, TextView sellView,
      TradeCheckbox spotPostOnlyCheckbox, LinearLayout tradeLayout,
      LinearLayout tradeTypeLayout, TextView tradeTypeTv,
      TradeEditText triggerPriceEt, DashTextView tvFeeTitle,
      TextView tvFeeValue, TextView tvPriceImpact) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.amountTv = amountTv;
    this.availableCurrencyTv = availableCurrencyTv;
    this.availableTv = availableTv;
    this.buyView = buyView;
    this.depositLayout = depositLayout;
    this.getCostCurrencyTv = getCostCurrencyTv;
    this.getCostHintTv = getCostHintTv;
    this.getCostValueTv = getCostValueTv;
    this.icebergBox = icebergBox;
    this.icebergLayout = icebergLayout;
    this.icebergNumEt = icebergNumEt;
    this.icebergTypeArrowIv = icebergTypeArrowIv;
    this.icebergTypeLayout = icebergTypeLayout;
    this.icebergTypeTv = icebergTypeTv;
    this.ieoLayout = ieoLayout;
    this.layoutItemFee = layoutItemFee;
    this.layoutQuickPrice = layoutQuickPrice;
    this.limitPriceEt = limitPriceEt;
    this.quantityEt = quantityEt;
    this.quantityTv = quantityTv;
    this.seekbar = seekbar;
    this.sellView = sellView;
    this.spotPostOnlyCheckbox = spotPostOnlyCheckbox;
    this.tradeLayout = tradeLayout;
    this.tradeTypeLayout = tradeTypeLayout;
    this.tradeTypeTv = tradeTypeTv;
    this.triggerPriceEt = triggerPriceEt;
    this.tvFeeTitle = tvFeeTitle;
    this.tvFeeValue = tvFeeValue;
    this.tvPriceImpact = tvPriceImpact;
  }

  @Override
  public LinearLayout getRoot() {
    // This returns the exact view object that was handed to bind, not a copy.
    return rootView;
  }

  /**
   * ViewBindings.findChildViewById searches the descendants of rootView for each id in turn. The
   * first null ends the search, so the order of lookups decides which id is reported. For example,
   * if both amountTv and seekbar are missing, the error names amountTv because it is checked
   * earlier.
   */
  public static LayoutSpotTradeTradeviewBinding bind(View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The labeled block acts as a single exit for failures. Any break skips the return and falls
    // through to the error code below, with id still holding the id that failed.
    missingId: {
      id = R.id.actionButton;
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.amountTv;
      TextView amountTv = ViewBindings.findChildViewById(rootView, id);
      if (amountTv == null) {
        break missingId;
      }

      id = R.id.availableCurrencyTv;
      TextView availableCurrencyTv = ViewBindings.findChildViewById(rootView, id);
      if (availableCurrencyTv == null) {
        break missingId;
      }

      id = R.id.availableTv;
      TextView availableTv = ViewBindings.findChildViewById(rootView, id);
      if (availableTv == null) {
        break missingId;
      }

      id = R.id.buyView;
      TextView buyView = ViewBindings.findChildViewById(rootView, id);
      if (buyView == null) {
        break missingId;
      }

      id = R.id.depositLayout;
      LinearLayout depositLayout = ViewBindings.findChildViewById(rootView, id);
      if (depositLayout == null) {
        break missingId;
      }

      id = R.id.getCostCurrencyTv;
      TextView getCostCurrencyTv = ViewBindings.findChildViewById(rootView, id);
      if (getCostCurrencyTv == null) {
        break missingId;
      }

      id = R.id.getCostHintTv;
      DashTextView getCostHintTv = ViewBindings.findChildViewById(rootView, id);
      if (getCostHintTv == null) {
        break missingId;
      }

      id = R.id.getCostValueTv;
      TextView getCostValueTv = ViewBindings.findChildViewById(rootView, id);
      if (getCostValueTv == null) {
        break missingId;
      }

      id = R.id.icebergBox;
      TradeCheckbox icebergBox = ViewBindings.findChildViewById(rootView, id);
      if (icebergBox == null) {
        break missingId;
      }

      id = R.id.icebergLayout;
      LinearLayout icebergLayout = ViewBindings.findChildViewById(rootView, id);
      if (icebergLayout == null) {
        break missingId;
      }

      id = R.id.icebergNumEt;
      TradeEditText icebergNumEt = ViewBindings.findChildViewById(rootView, id);
      if (icebergNumEt == null) {
        break missingId;
      }

      id = R.id.icebergTypeArrowIv;
      ImageView icebergTypeArrowIv = ViewBindings.findChildViewById(rootView, id);
      if (icebergTypeArrowIv == null) {
        break missingId;
      }

      id = R.id.icebergTypeLayout;
      LinearLayout icebergTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (icebergTypeLayout == null) {
        break missingId;
      }

      id = R.id.icebergTypeTv;
      TextView icebergTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (icebergTypeTv == null) {
        break missingId;
      }

      id = R.id.ieoLayout;
      // The included layout is fetched as a plain View because its binding class, not a widget
      // type, describes it. A null here means the include itself is absent.
      View ieoLayout = ViewBindings.findChildViewById(rootView, id);
      if (ieoLayout == null) {
        break missingId;
      }
      // The nested bind runs its own lookups and can throw its own NullPointerException naming a
      // missing id inside the included layout, before the remaining outer views are checked.
      LayoutTradeIeoBinding binding_ieoLayout = LayoutTradeIeoBinding.bind(ieoLayout);

      id = R.id.layoutItemFee;
      LinearLayout layoutItemFee = ViewBindings.findChildViewById(rootView, id);
      if (layoutItemFee == null) {
        break missingId;
      }

      id = R.id.layoutQuickPrice;
      View layoutQuickPrice = ViewBindings.findChildViewById(rootView, id);
      if (layoutQuickPrice == null) {
        break missingId;
      }
      // As with ieoLayout, a failure inside the quick price layout is reported by the nested bind,
      // not by this method's error path.
      LayoutTradePriceQuickActionBinding binding_layoutQuickPrice = LayoutTradePriceQuickActionBinding.bind(layoutQuickPrice);

      id = R.id.limitPriceEt;
      TradeEditText limitPriceEt = ViewBindings.findChildViewById(rootView, id);
      if (limitPriceEt == null) {
        break missingId;
      }

      id = R.id.quantityEt;
      TradeEditText quantityEt = ViewBindings.findChildViewById(rootView, id);
      if (quantityEt == null) {
        break missingId;
      }

      id = R.id.quantityTv;
      TextView quantityTv = ViewBindings.findChildViewById(rootView, id);
      if (quantityTv == null) {
        break missingId;
      }

      id = R.id.seekbar;
      SelnenorSeekbar seekbar = ViewBindings.findChildViewById(rootView, id);
      if (seekbar == null) {
        break missingId;
      }

      id = R.id.sellView;
      TextView sellView = ViewBindings.findChildViewById(rootView, id);
      if (sellView == null) {
        break missingId;
      }

      id = R.id.spotPostOnlyCheckbox;
      TradeCheckbox spotPostOnlyCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (spotPostOnlyCheckbox == null) {
        break missingId;
      }

      id = R.id.tradeLayout;
      LinearLayout tradeLayout = ViewBindings.findChildViewById(rootView, id);
      if (tradeLayout == null) {
        break missingId;
      }

      id = R.id.tradeTypeLayout;
      LinearLayout tradeTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (tradeTypeLayout == null) {
        break missingId;
      }

      id = R.id.tradeTypeTv;
      TextView tradeTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (tradeTypeTv == null) {
        break missingId;
      }

      id = R.id.triggerPriceEt;
      TradeEditText triggerPriceEt = ViewBindings.findChildViewById(rootView, id);
      if (triggerPriceEt == null) {
        break missingId;
      }

      id = R.id.tvFeeTitle;
      DashTextView tvFeeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFeeTitle == null) {
        break missingId;
      }

      id = R.id.tvFeeValue;
      TextView tvFeeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvFeeValue == null) {
        break missingId;
      }

      id = R.id.tvPriceImpact;
      TextView tvPriceImpact = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceImpact == null) {
        break missingId;
      }

      // This is reached only when all thirty lookups returned non-null views.
      return new LayoutSpotTradeTradeviewBinding((LinearLayout) rootView, actionButton, amountTv,
          availableCurrencyTv, availableTv, buyView, depositLayout, getCostCurrencyTv, getCostHintTv,
          getCostValueTv, icebergBox, icebergLayout, icebergNumEt, icebergTypeArrowIv, icebergTypeLayout,
          icebergTypeTv, binding_ieoLayout, layoutItemFee, binding_layoutQuickPrice, limitPriceEt,
          quantityEt, quantityTv, seekbar, sellView, spotPostOnlyCheckbox, tradeLayout, tradeTypeLayout,
          tradeTypeTv, triggerPriceEt, tvFeeTitle, tvFeeValue, tvPriceImpact);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message
    // carries a readable id such as the one for amountTv rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static LayoutSpotTradeTradeviewBinding inflate(LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container, and the returned binding is
    // detached until the caller adds getRoot to a view group.
    return inflate(inflater, null, false);
  }

  public static LayoutSpotTradeTradeviewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so that inflate returns the layout's own root rather than
    // the parent. The parent still supplies layout params for that root.
    View root = inflater.inflate(R.layout.layout_spot_trade_tradeview, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null, otherwise this call throws. The view
      // is added before bind runs, so it is already attached when the lookups happen.
      parent.addView(root);
    }
    return bind(root);
  }
}
