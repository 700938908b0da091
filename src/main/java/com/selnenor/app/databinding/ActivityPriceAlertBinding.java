/*
 * Gives typed access to the activity_price_alert layout, a LinearLayout root that holds four
 * settings rows built from the app's SettingSubPreference and SettingNotificationPreference
 * widgets. inflate creates the tree and passes it to bind. bind looks up the four rows in
 * declaration order and returns a fully filled binding, or throws naming the first missing id.
 * There are no nested bindings here: each field is the view that was found.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnenor.app.R;
import com.selnenor.app.ui.settings.widget.SettingNotificationPreference;
import com.selnenor.app.ui.settings.widget.SettingSubPreference;

import androidx.viewbinding.ViewBindings;

public final class ActivityPriceAlertBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SettingSubPreference prefFloatWindowSetting;

  @NonNull
  public final SettingSubPreference prefPriceAlertSettings;

  /**
   * This is the one row typed SettingNotificationPreference; if the layout puts another class at
   * this id, the cast implied by the generic lookup fails with ClassCastException during bind.
   */
  @NonNull
  public final SettingNotificationPreference prefPriceNotification;

  @NonNull
  public final SettingSubPreference prefWidgetSettings;

  private ActivityPriceAlertBinding(@NonNull LinearLayout rootView,
      @NonNull SettingSubPreference prefFloatWindowSetting,
      @NonNull SettingSubPreference prefPriceAlertSettings,
      @NonNull SettingNotificationPreference prefPriceNotification,
      @NonNull SettingSubPreference prefWidgetSettings) {
    this.rootView = rootView;
    this.prefFloatWindowSetting = prefFloatWindowSetting;
    this.prefPriceAlertSettings = prefPriceAlertSettings;
    this.prefPriceNotification = prefPriceNotification;
    this.prefWidgetSettings = prefWidgetSettings;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPriceAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPriceAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the layout root stays the returned view; attaching is done by the
    // addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_price_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPriceAlertBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    // id is set just before each lookup, so a miss that breaks to the throw reports that view. For
    // example, if pref_price_notification is absent, the message names it and pref_widget_settings
    // is never looked up.
    missingId: {
      id = R.id.pref_float_window_setting;
      SettingSubPreference prefFloatWindowSetting = ViewBindings.findChildViewById(rootView, id);
      if (prefFloatWindowSetting == null) {
        break missingId;
      }

      id = R.id.pref_price_alert_settings;
      SettingSubPreference prefPriceAlertSettings = ViewBindings.findChildViewById(rootView, id);
      if (prefPriceAlertSettings == null) {
        break missingId;
      }

      id = R.id.pref_price_notification;
      SettingNotificationPreference prefPriceNotification = ViewBindings.findChildViewById(rootView, id);
      if (prefPriceNotification == null) {
        break missingId;
      }

      id = R.id.pref_widget_settings;
      SettingSubPreference prefWidgetSettings = ViewBindings.findChildViewById(rootView, id);
      if (prefWidgetSettings == null) {
        break missingId;
      }

      // Requires the inflated root to be a LinearLayout, otherwise the cast throws
      // ClassCastException.
      return new ActivityPriceAlertBinding((LinearLayout) rootView, prefFloatWindowSetting,
          prefPriceAlertSettings, prefPriceNotification, prefWidgetSettings);
    }
    // The package:type/entry name identifies which of the four rows the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
