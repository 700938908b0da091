/*
 * Binds activity_contract_confirmations, a linear-layout root with five required sub-preference
 * rows covering leverage adjustment, bot order confirmation, order cancelling, order placing and
 * position reversal. inflate produces the view tree and delegates to bind, the sole caller of the
 * private constructor, which checks the five ids in alphabetical field order and throws on the
 * first gap, so a returned binding has all five fields set.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnenor.app.R;
import com.selnenor.app.ui.settings.widget.SettingSubPreference;

public final class ActivityContractConfirmationsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SettingSubPreference prefAdjustLeverage;

  @NonNull
  public final SettingSubPreference prefBotOrderConfirm;

  @NonNull
  public final SettingSubPreference prefCancelOrders;

  @NonNull
  public final SettingSubPreference prefPlaceOrder;

  @NonNull
  public final SettingSubPreference prefReversePosition;

  private ActivityContractConfirmationsBinding(@NonNull LinearLayout rootView,
      @NonNull SettingSubPreference prefAdjustLeverage,
      @NonNull SettingSubPreference prefBotOrderConfirm,
      @NonNull SettingSubPreference prefCancelOrders,
      @NonNull SettingSubPreference prefPlaceOrder,
      @NonNull SettingSubPreference prefReversePosition) {
    this.rootView = rootView;
    this.prefAdjustLeverage = prefAdjustLeverage;
    this.prefBotOrderConfirm = prefBotOrderConfirm;
    this.prefCancelOrders = prefCancelOrders;
    this.prefPlaceOrder = prefPlaceOrder;
    this.prefReversePosition = prefReversePosition;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContractConfirmationsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and no parent-derived layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContractConfirmationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent but false; attaching happens below and only when requested,
    // requiring parent to be non-null in that case.
    View root = inflater.inflate(R.layout.activity_contract_confirmations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContractConfirmationsBinding bind(@NonNull View rootView) {
    // id is overwritten before each of the five lookups, so at a break it names the missing view;
    // with pref_place_order absent, the first three pass and the error reports pref_place_order,
    // even if pref_reverse_position is absent too.
    int id;
    missingId: {
      id = R.id.pref_adjust_leverage;
      SettingSubPreference prefAdjustLeverage = ViewBindings.findChildViewById(rootView, id);
      if (prefAdjustLeverage == null) {
        break missingId;
      }

      id = R.id.pref_bot_order_confirm;
      SettingSubPreference prefBotOrderConfirm = ViewBindings.findChildViewById(rootView, id);
      if (prefBotOrderConfirm == null) {
        break missingId;
      }

      id = R.id.pref_cancel_orders;
      SettingSubPreference prefCancelOrders = ViewBindings.findChildViewById(rootView, id);
      if (prefCancelOrders == null) {
        break missingId;
      }

      id = R.id.pref_place_order;
      SettingSubPreference prefPlaceOrder = ViewBindings.findChildViewById(rootView, id);
      if (prefPlaceOrder == null) {
        break missingId;
      }

      id = R.id.pref_reverse_position;
      SettingSubPreference prefReversePosition = ViewBindings.findChildViewById(rootView, id);
      if (prefReversePosition == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; since all five rows share one type, a swapped
      // constructor argument would still compile, so the order must match the parameter list.
      return new ActivityContractConfirmationsBinding((LinearLayout) rootView, prefAdjustLeverage,
          prefBotOrderConfirm, prefCancelOrders, prefPlaceOrder, prefReversePosition);
    }
    // getResourceName resolves the id recorded at the break into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
