/*
 * Inflates dialog_position_interface_settings and exposes its RoundLinearLayout root, a nested
 * AdapterContractOpenPositionBinding for the included template, and four SettingPreferenceNew
 * views. inflate builds the view tree and hands its root to bind. bind resolves each child by id
 * in a fixed order, then either builds the binding or throws a NullPointerException naming the
 * first id it could not find. The nested binding is created inside bind, before the preferences
 * are looked up.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnenor.android.runtime.roundRect.RoundLinearLayout;
import com.selnenor.app.R;
import com.selnenor.app.ui.settings.widget.SettingPreferenceNew;

public final class DialogPositionInterfaceSettingsBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  /**
   * Holds the included layout's binding rather than its root view, so callers reach the included
   * views through this object's own fields.
   */
  @NonNull
  public final AdapterContractOpenPositionBinding includeTemplate;

  @NonNull
  public final SettingPreferenceNew prefClose;

  @NonNull
  public final SettingPreferenceNew prefReversePostion;

  @NonNull
  public final SettingPreferenceNew prefTPSL;

  @NonNull
  public final SettingPreferenceNew prefTrailingStrop;

  private DialogPositionInterfaceSettingsBinding(@NonNull RoundLinearLayout rootView,
      @NonNull AdapterContractOpenPositionBinding includeTemplate,
      @NonNull SettingPreferenceNew prefClose, @NonNull SettingPreferenceNew prefReversePostion,
      @NonNull SettingPreferenceNew prefTPSL, @NonNull SettingPreferenceNew prefTrailingStrop) {
    this.rootView = rootView;
    this.includeTemplate = includeTemplate;
    this.prefClose = prefClose;
    this.prefReversePostion = prefReversePostion;
    this.prefTPSL = prefTPSL;
    this.prefTrailingStrop = prefTrailingStrop;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPositionInterfaceSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPositionInterfaceSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand through addView, so bind always gets the inflated root
    // itself; a true value with a null parent cannot work.
    View root = inflater.inflate(R.layout.dialog_position_interface_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPositionInterfaceSettingsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.includeTemplate;
      // The include is first found as a plain View by its include id, then handed to the nested
      // bind. A missing include breaks out here, while an exception thrown by the nested bind
      // propagates from that call and skips the message below.
      View includeTemplate = ViewBindings.findChildViewById(rootView, id);
      if (includeTemplate == null) {
        break missingId;
      }
      AdapterContractOpenPositionBinding binding_includeTemplate = AdapterContractOpenPositionBinding.bind(includeTemplate);

      id = R.id.prefClose;
      SettingPreferenceNew prefClose = ViewBindings.findChildViewById(rootView, id);
      if (prefClose == null) {
        break missingId;
      }

      id = R.id.prefReversePostion;
      SettingPreferenceNew prefReversePostion = ViewBindings.findChildViewById(rootView, id);
      if (prefReversePostion == null) {
        break missingId;
      }

      id = R.id.prefTPSL;
      SettingPreferenceNew prefTPSL = ViewBindings.findChildViewById(rootView, id);
      if (prefTPSL == null) {
        break missingId;
      }

      id = R.id.prefTrailingStrop;
      SettingPreferenceNew prefTrailingStrop = ViewBindings.findChildViewById(rootView, id);
      if (prefTrailingStrop == null) {
        break missingId;
      }

      // The cast requires a RoundLinearLayout root; any other root type throws ClassCastException.
      return new DialogPositionInterfaceSettingsBinding((RoundLinearLayout) rootView,
          binding_includeTemplate, prefClose, prefReversePostion, prefTPSL, prefTrailingStrop);
    }
    // getResourceName turns the stored int id into a package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
