/*
 * Holds typed references to the views of R.layout.dialog_copy_trade_show_investment: a
 * LinearLayout root, one MaterialButton and five TextViews. Callers go through one of the inflate
 * overloads, which inflate that layout and then delegate to bind, or they call bind on an inflated
 * root. bind finds the six children in a fixed order and stops at the first one that is absent. No
 * instance is created in that case, so a returned object always carries six non-null views.
 * Setting text on these fields and handling the button click happens outside this class.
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

import com.google.android.material.button.MaterialButton;
import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

/**
 * Instances never change after construction; the private constructor is only reached from bind
 * once all six lookups succeed.
 */
public final class DialogZalmeVikShowInvestmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnAdjust;

  @NonNull
  public final TextView tvTotalInvestment;

  @NonNull
  public final TextView tvUsdcInvestment;

  @NonNull
  public final TextView tvUsdcInvestmentDollar;

  @NonNull
  public final TextView tvUsdtInvestment;

  @NonNull
  public final TextView tvUsdtInvestmentDollar;

  private DialogZalmeVikShowInvestmentBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnAdjust, @NonNull TextView tvTotalInvestment,
      @NonNull TextView tvUsdcInvestment, @NonNull TextView tvUsdcInvestmentDollar,
      @NonNull TextView tvUsdtInvestment, @NonNull TextView tvUsdtInvestmentDollar) {
    this.rootView = rootView;
    this.btnAdjust = btnAdjust;
    this.tvTotalInvestment = tvTotalInvestment;
    this.tvUsdcInvestment = tvUsdcInvestment;
    this.tvUsdcInvestmentDollar = tvUsdcInvestmentDollar;
    this.tvUsdtInvestment = tvUsdtInvestment;
    this.tvUsdtInvestmentDollar = tvUsdtInvestmentDollar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogZalmeVikShowInvestmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogZalmeVikShowInvestmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here because the third argument is false; the parent only supplies
    // layout params. With attachToParent true and a null parent, the addView call throws.
    View root = inflater.inflate(R.layout.dialog_copy_trade_show_investment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs whether or not the root was attached, so a missing child fails the same way in
    // both cases.
    return bind(root);
  }

  @NonNull
  public static DialogZalmeVikShowInvestmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookup order is btn_adjust, then tv_total_investment, tv_usdc_investment,
    // tv_usdc_investment_dollar, tv_usdt_investment and tv_usdt_investment_dollar. For example, if
    // only tv_usdc_investment is missing, the first two lookups succeed, id is left at
    // R.id.tv_usdc_investment, and the three later ids are not searched.
    missingId: {
      id = R.id.btn_adjust;
      MaterialButton btnAdjust = ((MaterialButton) ViewBindings.findChildViewById(rootView, id));
      if (btnAdjust == null) {
        break missingId;
      }
      id = R.id.tv_total_investment;
      TextView tvTotalInvestment = ((TextView) ViewBindings.findChildViewById(rootView, id));
      if (tvTotalInvestment == null) {
        break missingId;
      }
      id = R.id.tv_usdc_investment;
      TextView tvUsdcInvestment = ((TextView) ViewBindings.findChildViewById(rootView, id));
      if (tvUsdcInvestment == null) {
        break missingId;
      }
      id = R.id.tv_usdc_investment_dollar;
      TextView tvUsdcInvestmentDollar = ((TextView) ViewBindings.findChildViewById(rootView, id));
      if (tvUsdcInvestmentDollar == null) {
        break missingId;
      }
      id = R.id.tv_usdt_investment;
      TextView tvUsdtInvestment = ((TextView) ViewBindings.findChildViewById(rootView, id));
      if (tvUsdtInvestment == null) {
        break missingId;
      }
      id = R.id.tv_usdt_investment_dollar;
      TextView tvUsdtInvestmentDollar = ((TextView) ViewBindings.findChildViewById(rootView, id));
      if (tvUsdtInvestmentDollar == null) {
        break missingId;
      }
      // Requires the root view itself to be a LinearLayout, or the cast throws ClassCastException.
      return new DialogZalmeVikShowInvestmentBinding((LinearLayout) rootView, btnAdjust,
          tvTotalInvestment, tvUsdcInvestment, tvUsdcInvestmentDollar, tvUsdtInvestment,
          tvUsdtInvestmentDollar);
    }
    // Reached only through a break, so id is the first id whose lookup returned null. The failure
    // surfaces as a NullPointerException carrying that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
