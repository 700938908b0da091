/*
 * Wraps the activity_contract_settings screen, whose LinearLayout root holds ten
 * SettingPreferenceNew rows. bind resolves them one by one in a fixed order and stores them in
 * public fields. It returns a binding only once every row is found; otherwise it throws naming the
 * first row that is missing. Both inflate overloads end by calling bind, so an incomplete layout
 * fails at inflation time rather than at first use of a field.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnenor.app.R;
import com.selnenor.app.ui.settings.widget.SettingPreferenceNew;

public final class ActivityContractSettingsBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * Like the other preference fields, this is non-null whenever a binding exists, because the
   * private constructor is reached only after all ten lookups succeed.
   */
  public final SettingPreferenceNew prefClosePosPop;

  public final SettingPreferenceNew prefClosingSettings;

  public final SettingPreferenceNew prefConfirmations;

  public final SettingPreferenceNew prefContractUnit;

  public final SettingPreferenceNew prefCrossLeverage;

  public final SettingPreferenceNew prefPnl;

  public final SettingPreferenceNew prefPositionInterface;

  public final SettingPreferenceNew prefPositionMode;

  public final SettingPreferenceNew prefTapPrice;

  public final SettingPreferenceNew prefTradeLayout;

  private ActivityContractSettingsBinding(LinearLayout rootView,
      SettingPreferenceNew prefClosePosPop,
      SettingPreferenceNew prefClosingSettings,
      SettingPreferenceNew prefConfirmations,
      SettingPreferenceNew prefContractUnit,
      SettingPreferenceNew prefCrossLeverage, SettingPreferenceNew prefPnl,
      SettingPreferenceNew prefPositionInterface,
      SettingPreferenceNew prefPositionMode,
      SettingPreferenceNew prefTapPrice,
      SettingPreferenceNew prefTradeLayout) {
    this.rootView = rootView;
    this.prefClosePosPop = prefClosePosPop;
    this.prefClosingSettings = prefClosingSettings;
    this.prefConfirmations = prefConfirmations;
    this.prefContractUnit = prefContractUnit;
    this.prefCrossLeverage = prefCrossLeverage;
    this.prefPnl = prefPnl;
    this.prefPositionInterface = prefPositionInterface;
    this.prefPositionMode = prefPositionMode;
    this.prefTapPrice = prefTapPrice;
    this.prefTradeLayout = prefTradeLayout;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityContractSettingsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityContractSettingsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root itself. Passing true would
    // return parent, and bind would then search from the wrong view.
    View root = inflater.inflate(R.layout.activity_contract_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityContractSettingsBinding bind(View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id pointing at the failed one.
    // Because the checks run from pref_close_pos_pop to pref_trade_layout, missing pref_pnl and
    // pref_tap_price together yield an error naming only pref_pnl.
    missingId: {
      id = R.id.pref_close_pos_pop;
      SettingPreferenceNew prefClosePosPop = ViewBindings.findChildViewById(rootView, id);
      if (prefClosePosPop == null) {
        break missingId;
      }

      id = R.id.pref_closing_settings;
      SettingPreferenceNew prefClosingSettings = ViewBindings.findChildViewById(rootView, id);
      if (prefClosingSettings == null) {
        break missingId;
      }

      id = R.id.pref_confirmations;
      SettingPreferenceNew prefConfirmations = ViewBindings.findChildViewById(rootView, id);
      if (prefConfirmations == null) {
        break missingId;
      }

      id = R.id.pref_contract_unit;
      SettingPreferenceNew prefContractUnit = ViewBindings.findChildViewById(rootView, id);
      if (prefContractUnit == null) {
        break missingId;
      }

      id = R.id.pref_cross_leverage;
      SettingPreferenceNew prefCrossLeverage = ViewBindings.findChildViewById(rootView, id);
      if (prefCrossLeverage == null) {
        break missingId;
      }

      id = R.id.pref_pnl;
      SettingPreferenceNew prefPnl = ViewBindings.findChildViewById(rootView, id);
      if (prefPnl == null) {
        break missingId;
      }

      id = R.id.pref_position_interface;
      SettingPreferenceNew prefPositionInterface = ViewBindings.findChildViewById(rootView, id);
      if (prefPositionInterface == null) {
        break missingId;
      }

      id = R.id.pref_position_mode;
      SettingPreferenceNew prefPositionMode = ViewBindings.findChildViewById(rootView, id);
      if (prefPositionMode == null) {
        break missingId;
      }

      id = R.id.pref_tap_price;
      SettingPreferenceNew prefTapPrice = ViewBindings.findChildViewById(rootView, id);
      if (prefTapPrice == null) {
        break missingId;
      }

      id = R.id.pref_trade_layout;
      SettingPreferenceNew prefTradeLayout = ViewBindings.findChildViewById(rootView, id);
      if (prefTradeLayout == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type makes this
      // throw ClassCastException even though every child was found.
      return new ActivityContractSettingsBinding((LinearLayout) rootView, prefClosePosPop,
          prefClosingSettings, prefConfirmations, prefContractUnit, prefCrossLeverage, prefPnl,
          prefPositionInterface, prefPositionMode, prefTapPrice, prefTradeLayout);
    }
    // getResourceName turns the numeric id into its package:id/entry form, giving the missing row
    // a readable name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
