/*
 * Binds the trade button layout, R.layout.layout_contract_trade_btnview, whose root is a
 * LinearLayout, to one field per named view. inflate builds the tree and passes its root to bind.
 * bind resolves each of the thirteen IDs in order and builds the binding through the private
 * constructor only when all are found. This layout has no included sub-layouts, so every lookup
 * yields a view directly.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnenor.android.runtime.roundRect.RoundLinearLayout;
import com.selnenor.app.R;
import com.selnenor.app.ui.widget.DashTextView;

import androidx.viewbinding.ViewBindings;

public final class LayoutContractTradeBtnviewBinding implements ViewBinding {
  /**
   * bind casts the given root to LinearLayout, so a layout whose top element is another type fails
   * with ClassCastException after all lookups succeed.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundLinearLayout actionLayout;

  @NonNull
  public final TextView actionTv;

  @NonNull
  public final TextView actionValueTv;

  @NonNull
  public final LinearLayout costLayout;

  @NonNull
  public final TextView costValueCurrencyTv;

  @NonNull
  public final TextView costValueTv;

  @NonNull
  public final DashTextView esLiqPriceTv;

  @NonNull
  public final TextView esLiqPriceValueTv;

  @NonNull
  public final LinearLayout liqLayout;

  @NonNull
  public final TextView liqPriceValueCurrencyTv;

  @NonNull
  public final TextView maxCloseCurrencyTv;

  @NonNull
  public final LinearLayout maxCloseLayout;

  @NonNull
  public final TextView maxCloseValueTv;

  /**
   * Only stores references. The argument order must follow what bind passes, because most
   * parameters are TextView and a swapped pair would still compile.
   */
  private LayoutContractTradeBtnviewBinding(@NonNull LinearLayout rootView,
      @NonNull RoundLinearLayout actionLayout, @NonNull TextView actionTv,
      @NonNull TextView actionValueTv, @NonNull LinearLayout costLayout,
      @NonNull TextView costValueCurrencyTv, @NonNull TextView costValueTv,
      @NonNull DashTextView esLiqPriceTv, @NonNull TextView esLiqPriceValueTv,
      @NonNull LinearLayout liqLayout, @NonNull TextView liqPriceValueCurrencyTv,
      @NonNull TextView maxCloseCurrencyTv, @NonNull LinearLayout maxCloseLayout,
      @NonNull TextView maxCloseValueTv) {
    this.rootView = rootView;
    this.actionLayout = actionLayout;
    this.actionTv = actionTv;
    this.actionValueTv = actionValueTv;
    this.costLayout = costLayout;
    this.costValueCurrencyTv = costValueCurrencyTv;
    this.costValueTv = costValueTv;
    this.esLiqPriceTv = esLiqPriceTv;
    this.esLiqPriceValueTv = esLiqPriceValueTv;
    this.liqLayout = liqLayout;
    this.liqPriceValueCurrencyTv = liqPriceValueCurrencyTv;
    this.maxCloseCurrencyTv = maxCloseCurrencyTv;
    this.maxCloseLayout = maxCloseLayout;
    this.maxCloseValueTv = maxCloseValueTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutContractTradeBtnviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing true for attachToParent needs a non-null parent, since addView is called on it
   * directly. The inflater itself is always told not to attach, so the returned root is the
   * layout's own root and not the parent.
   */
  @NonNull
  public static LayoutContractTradeBtnviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_contract_trade_btnview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutContractTradeBtnviewBinding bind(@NonNull View rootView) {
    // Set before each lookup, so that after a break it identifies the first view that was not
    // found.
    int id;
    // Any break leaves the block before the return and falls through to the throw. For example, if
    // costLayout is absent, id holds R.id.costLayout and the message carries its resource name.
    missingId: {
      id = R.id.actionLayout;
      RoundLinearLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionLayout == null) {
        break missingId;
      }

      id = R.id.actionTv;
      TextView actionTv = ViewBindings.findChildViewById(rootView, id);
      if (actionTv == null) {
        break missingId;
      }

      id = R.id.actionValueTv;
      TextView actionValueTv = ViewBindings.findChildViewById(rootView, id);
      if (actionValueTv == null) {
        break missingId;
      }

      id = R.id.costLayout;
      LinearLayout costLayout = ViewBindings.findChildViewById(rootView, id);
      if (costLayout == null) {
        break missingId;
      }

      id = R.id.costValueCurrencyTv;
      TextView costValueCurrencyTv = ViewBindings.findChildViewById(rootView, id);
      if (costValueCurrencyTv == null) {
        break missingId;
      }

      id = R.id.costValueTv;
      TextView costValueTv = ViewBindings.findChildViewById(rootView, id);
      if (costValueTv == null) {
        break missingId;
      }

      // The label view is a DashTextView while its value beside it is a plain TextView. The field
      // types must match the layout's elements, or the assignment from findChildViewById throws
      // ClassCastException.
      id = R.id.esLiqPriceTv;
      DashTextView esLiqPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (esLiqPriceTv == null) {
        break missingId;
      }

      id = R.id.esLiqPriceValueTv;
      TextView esLiqPriceValueTv = ViewBindings.findChildViewById(rootView, id);
      if (esLiqPriceValueTv == null) {
        break missingId;
      }

      id = R.id.liqLayout;
      LinearLayout liqLayout = ViewBindings.findChildViewById(rootView, id);
      if (liqLayout == null) {
        break missingId;
      }

      id = R.id.liqPriceValueCurrencyTv;
      TextView liqPriceValueCurrencyTv = ViewBindings.findChildViewById(rootView, id);
      if (liqPriceValueCurrencyTv == null) {
        break missingId;
      }

      id = R.id.maxCloseCurrencyTv;
      TextView maxCloseCurrencyTv = ViewBindings.findChildViewById(rootView, id);
      if (maxCloseCurrencyTv == null) {
        break missingId;
      }

      id = R.id.maxCloseLayout;
      LinearLayout maxCloseLayout = ViewBindings.findChildViewById(rootView, id);
      if (maxCloseLayout == null) {
        break missingId;
      }

      id = R.id.maxCloseValueTv;
      TextView maxCloseValueTv = ViewBindings.findChildViewById(rootView, id);
      if (maxCloseValueTv == null) {
        break missingId;
      }

      // Reached only after all lookups succeeded. When an earlier view is missing, the views
      // checked later in order are never searched.
      return new LayoutContractTradeBtnviewBinding((LinearLayout) rootView, actionLayout, actionTv,
          actionValueTv, costLayout, costValueCurrencyTv, costValueTv, esLiqPriceTv,
          esLiqPriceValueTv, liqLayout, liqPriceValueCurrencyTv, maxCloseCurrencyTv,
          maxCloseLayout, maxCloseValueTv);
    }
    // Converts the failed numeric ID into its resource name. Only the first missing view is
    // reported, and the exception propagates out of bind and inflate alike.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
