/*
 * Binds the activity_notification_settings layout, whose LinearLayout root holds five
 * SettingSubPreference rows. The inflate overloads build the view tree and pass it to bind. bind
 * looks up each row by id and either returns a binding that holds all five or throws a
 * NullPointerException naming the first id it could not find. Every public field is final and set
 * once by the private constructor.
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

public final class ActivityNotificationSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SettingSubPreference prefFundRateNotify;

  @NonNull
  public final SettingSubPreference prefMailNotify;

  @NonNull
  public final SettingSubPreference prefMarketNotify;

  @NonNull
  public final SettingSubPreference prefNewsletterNotify;

  @NonNull
  public final SettingSubPreference prefTradeNotify;

  /**
   * Only reached from bind after all five rows were found, so no field of an instance is null.
   */
  private ActivityNotificationSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull SettingSubPreference prefFundRateNotify, @NonNull SettingSubPreference prefMailNotify,
      @NonNull SettingSubPreference prefMarketNotify,
      @NonNull SettingSubPreference prefNewsletterNotify,
      @NonNull SettingSubPreference prefTradeNotify) {
    this.rootView = rootView;
    this.prefFundRateNotify = prefFundRateNotify;
    this.prefMailNotify = prefMailNotify;
    this.prefMarketNotify = prefMarketNotify;
    this.prefNewsletterNotify = prefNewsletterNotify;
    this.prefTradeNotify = prefTradeNotify;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the caller must add getRoot to a container or
   * set it as content.
   */
  @NonNull
  public static ActivityNotificationSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deferred to the addView below, so the inflater returns the inflated root
    // itself, which is what bind needs; with attachToRoot true it would return the parent instead.
    View root = inflater.inflate(R.layout.activity_notification_settings, parent, false);
    // A true flag with a null parent fails at addView with a NullPointerException before bind
    // runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationSettingsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The order of the five lookups decides which absence is reported. If both the mail and trade
    // rows are absent, the error names pref_mail_notify, because the block exits at the first
    // null.
    missingId: {
      id = R.id.pref_fund_rate_notify;
      SettingSubPreference prefFundRateNotify = ViewBindings.findChildViewById(rootView, id);
      if (prefFundRateNotify == null) {
        break missingId;
      }

      id = R.id.pref_mail_notify;
      SettingSubPreference prefMailNotify = ViewBindings.findChildViewById(rootView, id);
      if (prefMailNotify == null) {
        break missingId;
      }

      id = R.id.pref_market_notify;
      SettingSubPreference prefMarketNotify = ViewBindings.findChildViewById(rootView, id);
      if (prefMarketNotify == null) {
        break missingId;
      }

      id = R.id.pref_newsletter_notify;
      SettingSubPreference prefNewsletterNotify = ViewBindings.findChildViewById(rootView, id);
      if (prefNewsletterNotify == null) {
        break missingId;
      }

      id = R.id.pref_trade_notify;
      SettingSubPreference prefTradeNotify = ViewBindings.findChildViewById(rootView, id);
      if (prefTradeNotify == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with a ClassCastException, even when all
      // five rows were found.
      return new ActivityNotificationSettingsBinding((LinearLayout) rootView, prefFundRateNotify,
          prefMailNotify, prefMarketNotify, prefNewsletterNotify, prefTradeNotify);
    }
    // Reached only through a break, with id still holding the failed lookup, which getResourceName
    // expands to its package:id/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
