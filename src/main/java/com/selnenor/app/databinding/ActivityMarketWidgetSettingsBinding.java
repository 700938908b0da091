/*
 * Gives typed access to the root LinearLayout of activity_market_widget_settings and ten child
 * views: a DragListView, two LinearLayouts, an ImageView, two TextViews and four preference
 * widgets. inflate creates the view tree and hands it to bind. bind resolves each child by ID in a
 * fixed order and either returns a fully filled instance or throws a NullPointerException naming
 * the first ID it could not find. Every field is final and non-null once constructed, so callers
 * need no null checks.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnenor.android.view.draglistview.DragListView;
import com.selnenor.app.R;
import com.selnenor.app.ui.settings.widget.SettingNotificationPreference;
import com.selnenor.app.ui.settings.widget.SettingSubPreference;

import androidx.viewbinding.ViewBindings;

public final class ActivityMarketWidgetSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DragListView dragListView;

  /**
   * layoutEmptyMarket and layoutListMarket must both exist under the root whatever their
   * visibility, because bind treats each as required.
   */
  @NonNull
  public final LinearLayout layoutEmptyMarket;

  @NonNull
  public final LinearLayout layoutListMarket;

  /**
   * bind assigns whatever view carries this ID; if it is not an ImageView, the assignment fails
   * with a ClassCastException rather than the missing-view exception.
   */
  @NonNull
  public final ImageView layoutPairsTip;

  @NonNull
  public final TextView prefAddAlert;

  @NonNull
  public final SettingSubPreference prefFont;

  @NonNull
  public final TextView prefParis;

  @NonNull
  public final SettingNotificationPreference prefPriceNotification;

  @NonNull
  public final SettingSubPreference prefRefreshTime;

  @NonNull
  public final SettingSubPreference prefTransparency;

  /**
   * Only bind calls this, after every lookup has succeeded, so no argument here is ever null.
   */
  private ActivityMarketWidgetSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull DragListView dragListView, @NonNull LinearLayout layoutEmptyMarket,
      @NonNull LinearLayout layoutListMarket, @NonNull ImageView layoutPairsTip,
      @NonNull TextView prefAddAlert, @NonNull SettingSubPreference prefFont,
      @NonNull TextView prefParis, @NonNull SettingNotificationPreference prefPriceNotification,
      @NonNull SettingSubPreference prefRefreshTime,
      @NonNull SettingSubPreference prefTransparency) {
    this.rootView = rootView;
    this.dragListView = dragListView;
    this.layoutEmptyMarket = layoutEmptyMarket;
    this.layoutListMarket = layoutListMarket;
    this.layoutPairsTip = layoutPairsTip;
    this.prefAddAlert = prefAddAlert;
    this.prefFont = prefFont;
    this.prefParis = prefParis;
    this.prefPriceNotification = prefPriceNotification;
    this.prefRefreshTime = prefRefreshTime;
    this.prefTransparency = prefTransparency;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMarketWidgetSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached; the caller attaches getRoot() where it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMarketWidgetSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root's layout parameters come from it, while false defers any
    // attaching to the addView call below.
    View root = inflater.inflate(R.layout.activity_market_widget_settings, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMarketWidgetSettingsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.drag_list_view;
      // The search covers views below rootView only; a null here breaks out of the labelled block
      // with id set to this ID.
      DragListView dragListView = ViewBindings.findChildViewById(rootView, id);
      if (dragListView == null) {
        break missingId;
      }

      id = R.id.layout_empty_market;
      LinearLayout layoutEmptyMarket = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmptyMarket == null) {
        break missingId;
      }

      id = R.id.layout_list_market;
      LinearLayout layoutListMarket = ViewBindings.findChildViewById(rootView, id);
      if (layoutListMarket == null) {
        break missingId;
      }

      id = R.id.layout_pairs_tip;
      ImageView layoutPairsTip = ViewBindings.findChildViewById(rootView, id);
      if (layoutPairsTip == null) {
        break missingId;
      }

      id = R.id.pref_add_alert;
      TextView prefAddAlert = ViewBindings.findChildViewById(rootView, id);
      if (prefAddAlert == null) {
        break missingId;
      }

      id = R.id.pref_font;
      SettingSubPreference prefFont = ViewBindings.findChildViewById(rootView, id);
      if (prefFont == null) {
        break missingId;
      }

      id = R.id.pref_paris;
      TextView prefParis = ViewBindings.findChildViewById(rootView, id);
      if (prefParis == null) {
        break missingId;
      }

      id = R.id.pref_price_notification;
      SettingNotificationPreference prefPriceNotification = ViewBindings.findChildViewById(rootView, id);
      if (prefPriceNotification == null) {
        break missingId;
      }

      id = R.id.pref_refresh_time;
      SettingSubPreference prefRefreshTime = ViewBindings.findChildViewById(rootView, id);
      if (prefRefreshTime == null) {
        break missingId;
      }

      id = R.id.pref_transparency;
      SettingSubPreference prefTransparency = ViewBindings.findChildViewById(rootView, id);
      if (prefTransparency == null) {
        break missingId;
      }

      // Casting rootView requires the layout's root to be a LinearLayout; any other type throws
      // ClassCastException here.
      return new ActivityMarketWidgetSettingsBinding((LinearLayout) rootView, dragListView,
          layoutEmptyMarket, layoutListMarket, layoutPairsTip, prefAddAlert, prefFont, prefParis,
          prefPriceNotification, prefRefreshTime, prefTransparency);
    }
    // id holds the ID that failed; getResourceName turns it into a package:id/name string for the
    // message, and an ID unknown to these resources makes it throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
