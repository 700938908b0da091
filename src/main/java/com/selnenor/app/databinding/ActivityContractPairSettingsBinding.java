/*
 * Binds activity_contract_pair_settings, a linear-layout root with an apply text view and two
 * required sub-preference rows for position mode and slip. inflate builds the tree and calls bind,
 * the only constructor caller, which resolves applyTv, pref_position_mode and pref_slip in that
 * order and throws at the first missing one.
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
import androidx.viewbinding.ViewBindings;

import com.selnenor.app.R;
import com.selnenor.app.ui.settings.widget.SettingSubPreference;

public final class ActivityContractPairSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView applyTv;

  @NonNull
  public final SettingSubPreference prefPositionMode;

  @NonNull
  public final SettingSubPreference prefSlip;

  private ActivityContractPairSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView applyTv, @NonNull SettingSubPreference prefPositionMode,
      @NonNull SettingSubPreference prefSlip) {
    this.rootView = rootView;
    this.applyTv = applyTv;
    this.prefPositionMode = prefPositionMode;
    this.prefSlip = prefSlip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContractPairSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with a null parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContractPairSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is added to parent below only when attachToParent is true, which then needs parent
    // to be non-null.
    View root = inflater.inflate(R.layout.activity_contract_pair_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContractPairSettingsBinding bind(@NonNull View rootView) {
    int id;
    // id marks the lookup in progress; e.g. with applyTv found but pref_position_mode missing, the
    // break leaves id at R.id.pref_position_mode and the message names it.
    missingId: {
      id = R.id.applyTv;
      TextView applyTv = ViewBindings.findChildViewById(rootView, id);
      if (applyTv == null) {
        break missingId;
      }

      id = R.id.pref_position_mode;
      SettingSubPreference prefPositionMode = ViewBindings.findChildViewById(rootView, id);
      if (prefPositionMode == null) {
        break missingId;
      }

      id = R.id.pref_slip;
      SettingSubPreference prefSlip = ViewBindings.findChildViewById(rootView, id);
      if (prefSlip == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root; prefPositionMode and prefSlip share a type, so their
      // argument order must match the constructor's.
      return new ActivityContractPairSettingsBinding((LinearLayout) rootView, applyTv,
          prefPositionMode, prefSlip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
