/*
 * Binds activity_contract_pair_pos_mode_settings, a linear-layout root with two required
 * preference rows for hedge mode and one-way mode. inflate creates the tree and delegates to bind,
 * which finds both rows by id and builds the binding only when both exist, otherwise throwing with
 * the missing one's name.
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
import com.selnenor.app.ui.settings.widget.SettingPreferenceNew;

public final class ActivityContractPairPosModeSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SettingPreferenceNew prefHedgeMode;

  @NonNull
  public final SettingPreferenceNew prefOneWayMode;

  private ActivityContractPairPosModeSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull SettingPreferenceNew prefHedgeMode,
      @NonNull SettingPreferenceNew prefOneWayMode) {
    this.rootView = rootView;
    this.prefHedgeMode = prefHedgeMode;
    this.prefOneWayMode = prefOneWayMode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContractPairPosModeSettingsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, so nothing is attached and no parent layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContractPairPosModeSettingsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done below only when attachToParent is true, which needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.activity_contract_pair_pos_mode_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContractPairPosModeSettingsBinding bind(@NonNull View rootView) {
    int id;
    // prefHedgeMode is looked up first; if both rows are absent the error names pref_hedge_mode.
    missingId: {
      id = R.id.pref_hedge_mode;
      SettingPreferenceNew prefHedgeMode = ViewBindings.findChildViewById(rootView, id);
      if (prefHedgeMode == null) {
        break missingId;
      }

      id = R.id.pref_one_way_mode;
      SettingPreferenceNew prefOneWayMode = ViewBindings.findChildViewById(rootView, id);
      if (prefOneWayMode == null) {
        break missingId;
      }

      // Both fields share a type, so only the argument order keeps hedge and one-way from being
      // swapped; the cast needs a LinearLayout root.
      return new ActivityContractPairPosModeSettingsBinding((LinearLayout) rootView, prefHedgeMode,
          prefOneWayMode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
