/*
 * Binds the settings details layout: a version and update area plus a column of preference rows.
 * The inflate overloads build the layout and call bind. bind finds twelve children by ID in a
 * fixed order, then passes them with the root to the private constructor. A missing child stops
 * the lookups at once and raises an exception naming its resource.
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

import com.selnenor.android.runtime.roundRect.RoundTextView;
import com.selnenor.app.R;
import com.selnenor.app.ui.settings.widget.SettingPreferenceNew;
import com.selnenor.app.ui.settings.widget.SettingSubPreference;

import androidx.viewbinding.ViewBindings;

public final class ActivitySettingDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout checkUpdateLayout;

  @NonNull
  public final TextView moreDownloadTv;

  /**
   * Typed as RoundTextView, so the view with this ID must be that class or a subclass.
   */
  @NonNull
  public final RoundTextView newVersionTv;

  @NonNull
  public final SettingSubPreference prefCurrency;

  @NonNull
  public final SettingSubPreference prefDeveloper;

  @NonNull
  public final SettingSubPreference prefFeedback;

  @NonNull
  public final SettingSubPreference prefLanguage;

  @NonNull
  public final SettingSubPreference prefMonitor;

  @NonNull
  public final SettingSubPreference prefNotification;

  /**
   * The one row typed SettingPreferenceNew among otherwise SettingSubPreference rows; its layout
   * element must match that class.
   */
  @NonNull
  public final SettingPreferenceNew prefSound;

  @NonNull
  public final SettingSubPreference prefVibration;

  @NonNull
  public final TextView versionNameTv;

  /**
   * Only bind calls this, and only after every lookup has returned a view, so no field is ever
   * null.
   */
  private ActivitySettingDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout checkUpdateLayout, @NonNull TextView moreDownloadTv,
      @NonNull RoundTextView newVersionTv, @NonNull SettingSubPreference prefCurrency,
      @NonNull SettingSubPreference prefDeveloper, @NonNull SettingSubPreference prefFeedback,
      @NonNull SettingSubPreference prefLanguage, @NonNull SettingSubPreference prefMonitor,
      @NonNull SettingSubPreference prefNotification, @NonNull SettingPreferenceNew prefSound,
      @NonNull SettingSubPreference prefVibration, @NonNull TextView versionNameTv) {
    this.rootView = rootView;
    this.checkUpdateLayout = checkUpdateLayout;
    this.moreDownloadTv = moreDownloadTv;
    this.newVersionTv = newVersionTv;
    this.prefCurrency = prefCurrency;
    this.prefDeveloper = prefDeveloper;
    this.prefFeedback = prefFeedback;
    this.prefLanguage = prefLanguage;
    this.prefMonitor = prefMonitor;
    this.prefNotification = prefNotification;
    this.prefSound = prefSound;
    this.prefVibration = prefVibration;
    this.versionNameTv = versionNameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach fixed to false, the parent is used just to build layout params for the root. The
    // manual addView below then attaches it.
    View root = inflater.inflate(R.layout.activity_setting_details, parent, false);
    // A true flag with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingDetailsBinding bind(@NonNull View rootView) {
    // Assigned before each lookup, so after a break it holds the ID that was not found.
    int id;
    // Every failed check breaks out to the throw below, so this block completes only through its
    // return.
    missingId: {
      // The IDs mix camel case and snake case; each must match the layout exactly. The first
      // absent one in this order is the one reported.
      id = R.id.checkUpdateLayout;
      LinearLayout checkUpdateLayout = ViewBindings.findChildViewById(rootView, id);
      if (checkUpdateLayout == null) {
        break missingId;
      }

      id = R.id.moreDownloadTv;
      TextView moreDownloadTv = ViewBindings.findChildViewById(rootView, id);
      if (moreDownloadTv == null) {
        break missingId;
      }

      id = R.id.newVersionTv;
      RoundTextView newVersionTv = ViewBindings.findChildViewById(rootView, id);
      if (newVersionTv == null) {
        break missingId;
      }

      id = R.id.pref_currency;
      SettingSubPreference prefCurrency = ViewBindings.findChildViewById(rootView, id);
      if (prefCurrency == null) {
        break missingId;
      }

      id = R.id.pref_developer;
      SettingSubPreference prefDeveloper = ViewBindings.findChildViewById(rootView, id);
      if (prefDeveloper == null) {
        break missingId;
      }

      id = R.id.pref_feedback;
      SettingSubPreference prefFeedback = ViewBindings.findChildViewById(rootView, id);
      if (prefFeedback == null) {
        break missingId;
      }

      id = R.id.pref_language;
      SettingSubPreference prefLanguage = ViewBindings.findChildViewById(rootView, id);
      if (prefLanguage == null) {
        break missingId;
      }

      id = R.id.pref_monitor;
      SettingSubPreference prefMonitor = ViewBindings.findChildViewById(rootView, id);
      if (prefMonitor == null) {
        break missingId;
      }

      id = R.id.pref_notification;
      SettingSubPreference prefNotification = ViewBindings.findChildViewById(rootView, id);
      if (prefNotification == null) {
        break missingId;
      }

      // The result is assigned to a SettingPreferenceNew variable, so a view of another class with
      // this ID fails with ClassCastException here.
      id = R.id.pref_sound;
      SettingPreferenceNew prefSound = ViewBindings.findChildViewById(rootView, id);
      if (prefSound == null) {
        break missingId;
      }

      id = R.id.pref_vibration;
      SettingSubPreference prefVibration = ViewBindings.findChildViewById(rootView, id);
      if (prefVibration == null) {
        break missingId;
      }

      id = R.id.versionNameTv;
      TextView versionNameTv = ViewBindings.findChildViewById(rootView, id);
      if (versionNameTv == null) {
        break missingId;
      }

      // The root is cast only after all twelve children are found, so a non-LinearLayout root
      // fails here.
      return new ActivitySettingDetailsBinding((LinearLayout) rootView, checkUpdateLayout,
          moreDownloadTv, newVersionTv, prefCurrency, prefDeveloper, prefFeedback, prefLanguage,
          prefMonitor, prefNotification, prefSound, prefVibration, versionNameTv);
    }
    // getResourceName gives the package, type and entry of the failing ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
