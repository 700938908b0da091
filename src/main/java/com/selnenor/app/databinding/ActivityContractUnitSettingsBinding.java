/*
 * Wraps the activity_contract_unit_settings layout, a LinearLayout with two SettingSubPreference
 * rows, one for the USD margin unit and one for the USDT margin unit. inflate builds the tree and
 * delegates to bind. bind resolves both rows, checking the USD row first, and returns a binding
 * only when both exist; otherwise it throws naming the missing one.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnenor.app.R;
import com.selnenor.app.ui.settings.widget.SettingSubPreference;

public final class ActivityContractUnitSettingsBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final SettingSubPreference prefUnitUsdMargin;

  public final SettingSubPreference prefUnitUsdtMargin;

  /**
   * Private, so instances come only from bind, which guarantees both preference fields are
   * non-null.
   */
  private ActivityContractUnitSettingsBinding(LinearLayout rootView,
      SettingSubPreference prefUnitUsdMargin,
      SettingSubPreference prefUnitUsdtMargin) {
    this.rootView = rootView;
    this.prefUnitUsdMargin = prefUnitUsdMargin;
    this.prefUnitUsdtMargin = prefUnitUsdtMargin;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityContractUnitSettingsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityContractUnitSettingsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Using attachToRoot false keeps the returned view the layout root, and parent still supplies
    // its layout params.
    View root = inflater.inflate(R.layout.activity_contract_unit_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityContractUnitSettingsBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.pref_unit_usd_margin;
      SettingSubPreference prefUnitUsdMargin = ViewBindings.findChildViewById(rootView, id);
      if (prefUnitUsdMargin == null) {
        break missingId;
      }

      // Reached only when the USD row was found, so if both rows are absent the error names
      // pref_unit_usd_margin.
      id = R.id.pref_unit_usdt_margin;
      SettingSubPreference prefUnitUsdtMargin = ViewBindings.findChildViewById(rootView, id);
      if (prefUnitUsdtMargin == null) {
        break missingId;
      }

      return new ActivityContractUnitSettingsBinding((LinearLayout) rootView, prefUnitUsdMargin,
          prefUnitUsdtMargin);
    }
    // The label block exits here only via break, with id set to the row that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
