/*
 * Inflates or binds activity_contract_closing_settings, whose linear-layout root holds three
 * required preference rows for close-all, close confirmation and showing the close position.
 * Construction goes through bind alone: inflate creates the tree and calls it, and bind resolves
 * each row by id in that order, building the binding only once all three are present.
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

public final class ActivityContractClosingSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SettingPreferenceNew prefCloseAll;

  @NonNull
  public final SettingPreferenceNew prefCloseConfirmation;

  @NonNull
  public final SettingPreferenceNew prefShowClosePosition;

  private ActivityContractClosingSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull SettingPreferenceNew prefCloseAll,
      @NonNull SettingPreferenceNew prefCloseConfirmation,
      @NonNull SettingPreferenceNew prefShowClosePosition) {
    this.rootView = rootView;
    this.prefCloseAll = prefCloseAll;
    this.prefCloseConfirmation = prefCloseConfirmation;
    this.prefShowClosePosition = prefShowClosePosition;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContractClosingSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached inflation with a null parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContractClosingSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never handed to the inflater; the root is added below only when it is
    // true, which assumes a non-null parent.
    View root = inflater.inflate(R.layout.activity_contract_closing_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContractClosingSettingsBinding bind(@NonNull View rootView) {
    // The labeled block lets every failed lookup break to one shared error path; id records the
    // lookup in progress, so if pref_close_all and pref_close_confirmation resolve but
    // pref_show_close_position does not, the thrown message names pref_show_close_position.
    int id;
    missingId: {
      id = R.id.pref_close_all;
      SettingPreferenceNew prefCloseAll = ViewBindings.findChildViewById(rootView, id);
      if (prefCloseAll == null) {
        break missingId;
      }

      id = R.id.pref_close_confirmation;
      SettingPreferenceNew prefCloseConfirmation = ViewBindings.findChildViewById(rootView, id);
      if (prefCloseConfirmation == null) {
        break missingId;
      }

      id = R.id.pref_show_close_position;
      SettingPreferenceNew prefShowClosePosition = ViewBindings.findChildViewById(rootView, id);
      if (prefShowClosePosition == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root.
      return new ActivityContractClosingSettingsBinding((LinearLayout) rootView, prefCloseAll,
          prefCloseConfirmation, prefShowClosePosition);
    }
    // The message is the fixed prefix joined to the resource name of the id left by the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
