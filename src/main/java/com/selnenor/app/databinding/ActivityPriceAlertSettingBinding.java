/*
 * Gives typed access to the activity_price_alert_setting layout, a LinearLayout root with ten
 * required views: an included no-data layout, two TextViews, five SettingSubPreference rows, a
 * RecyclerView and an inner LinearLayout. inflate creates the tree and passes the root to bind.
 * bind looks up the ten ids in declaration order, wraps the included layout in
 * LayoutCommonNoDataBinding, and either returns a binding with every field set or throws naming
 * the first id it could not find.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.selnenor.app.R;
import com.selnenor.app.ui.settings.widget.SettingSubPreference;

import androidx.viewbinding.ViewBindings;

public final class ActivityPriceAlertSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding for the included layout at emptyView; its root is reached through
   * emptyView.getRoot().
   */
  @NonNull
  public final LayoutCommonNoDataBinding emptyView;

  /**
   * Typed as TextView, unlike the five SettingSubPreference rows, so the layout's view at
   * pref_add_alert must be a TextView or a subclass of it.
   */
  @NonNull
  public final TextView prefAddAlert;

  @NonNull
  public final TextView prefParis;

  @NonNull
  public final SettingSubPreference prefPopUp;

  @NonNull
  public final SettingSubPreference prefPushNotifications;

  @NonNull
  public final SettingSubPreference prefPushTelegram;

  @NonNull
  public final SettingSubPreference prefVolatilityWarn;

  @NonNull
  public final SettingSubPreference prefWarnMode;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * A LinearLayout found below the root, separate from rootView even though it has the same class.
   */
  @NonNull
  public final LinearLayout tipLayout;

  private ActivityPriceAlertSettingBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutCommonNoDataBinding emptyView, @NonNull TextView prefAddAlert,
      @NonNull TextView prefParis, @NonNull SettingSubPreference prefPopUp,
      @NonNull SettingSubPreference prefPushNotifications,
      @NonNull SettingSubPreference prefPushTelegram,
      @NonNull SettingSubPreference prefVolatilityWarn,
      @NonNull SettingSubPreference prefWarnMode, @NonNull RecyclerView recyclerView,
      @NonNull LinearLayout tipLayout) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.prefAddAlert = prefAddAlert;
    this.prefParis = prefParis;
    this.prefPopUp = prefPopUp;
    this.prefPushNotifications = prefPushNotifications;
    this.prefPushTelegram = prefPushTelegram;
    this.prefVolatilityWarn = prefVolatilityWarn;
    this.prefWarnMode = prefWarnMode;
    this.recyclerView = recyclerView;
    this.tipLayout = tipLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPriceAlertSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPriceAlertSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false for attachToRoot keeps the returned view as the layout root, and addView does the
    // attaching, so a null parent cannot be combined with attachToParent true.
    View root = inflater.inflate(R.layout.activity_price_alert_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPriceAlertSettingBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    // Ten lookups run in order and the first miss breaks to the throw. For example, if
    // pref_warn_mode is absent, the seven ids before it have been found, the message names
    // pref_warn_mode, and recyclerView and tipLayout are never looked up.
    missingId: {
      id = R.id.emptyView;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      // Built right after its root is found; any later miss discards this nested binding along
      // with the exception.
      LayoutCommonNoDataBinding binding_emptyView = LayoutCommonNoDataBinding.bind(emptyView);

      id = R.id.pref_add_alert;
      TextView prefAddAlert = ViewBindings.findChildViewById(rootView, id);
      if (prefAddAlert == null) {
        break missingId;
      }

      id = R.id.pref_paris;
      // The generic lookup casts to TextView on assignment, so another view class at pref_paris
      // throws ClassCastException here instead of being reported as missing.
      TextView prefParis = ViewBindings.findChildViewById(rootView, id);
      if (prefParis == null) {
        break missingId;
      }

      id = R.id.pref_pop_up;
      SettingSubPreference prefPopUp = ViewBindings.findChildViewById(rootView, id);
      if (prefPopUp == null) {
        break missingId;
      }

      id = R.id.pref_push_notifications;
      SettingSubPreference prefPushNotifications = ViewBindings.findChildViewById(rootView, id);
      if (prefPushNotifications == null) {
        break missingId;
      }

      id = R.id.pref_push_telegram;
      SettingSubPreference prefPushTelegram = ViewBindings.findChildViewById(rootView, id);
      if (prefPushTelegram == null) {
        break missingId;
      }

      id = R.id.pref_volatility_warn;
      SettingSubPreference prefVolatilityWarn = ViewBindings.findChildViewById(rootView, id);
      if (prefVolatilityWarn == null) {
        break missingId;
      }

      id = R.id.pref_warn_mode;
      SettingSubPreference prefWarnMode = ViewBindings.findChildViewById(rootView, id);
      if (prefWarnMode == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tipLayout;
      LinearLayout tipLayout = ViewBindings.findChildViewById(rootView, id);
      if (tipLayout == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout.
      return new ActivityPriceAlertSettingBinding((LinearLayout) rootView, binding_emptyView,
          prefAddAlert, prefParis, prefPopUp, prefPushNotifications, prefPushTelegram,
          prefVolatilityWarn, prefWarnMode, recyclerView, tipLayout);
    }
    // Reports the failing id by its package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
