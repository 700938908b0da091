/*
 * Holds typed references to the five required child views of the medium market widget layout, plus
 * its FrameLayout root. Both inflate overloads create the view tree and pass its root to bind.
 * bind looks up each child by id in a fixed order and builds the instance only when all five are
 * found; otherwise it throws, so a partly bound instance never exists. The fields are final, so an
 * instance always refers to the one tree it was bound to.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnenor.app.R;

public final class LayoutDesktopMarketWidgetMediumBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView backgroundView;

  @NonNull
  public final ImageView btnRefresh;

  @NonNull
  public final ImageView imgAppIcon;

  @NonNull
  public final ListView marketList;

  @NonNull
  public final TextView tvRefreshTime;

  private LayoutDesktopMarketWidgetMediumBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView backgroundView, @NonNull ImageView btnRefresh,
      @NonNull ImageView imgAppIcon, @NonNull ListView marketList,
      @NonNull TextView tvRefreshTime) {
    this.rootView = rootView;
    this.backgroundView = backgroundView;
    this.btnRefresh = btnRefresh;
    this.imgAppIcon = imgAppIcon;
    this.marketList = marketList;
    this.tvRefreshTime = tvRefreshTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDesktopMarketWidgetMediumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDesktopMarketWidgetMediumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with false so the root's layout params are built for that parent's type
    // without attaching it. The explicit addView below then attaches it at most once. If
    // attachToParent is true, the parent must be non-null, or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.layout_desktop_market_widget_medium, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDesktopMarketWidgetMediumBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so breaking out on the first null leaves id
    // naming that view. For example, with background_view found and btn_refresh absent, the
    // message names btn_refresh and the later ids are never checked.
    missingId: {
      id = R.id.background_view;
      ImageView backgroundView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundView == null) {
        break missingId;
      }

      id = R.id.btn_refresh;
      ImageView btnRefresh = ViewBindings.findChildViewById(rootView, id);
      if (btnRefresh == null) {
        break missingId;
      }

      id = R.id.img_app_icon;
      ImageView imgAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgAppIcon == null) {
        break missingId;
      }

      id = R.id.market_list;
      ListView marketList = ViewBindings.findChildViewById(rootView, id);
      if (marketList == null) {
        break missingId;
      }

      id = R.id.tv_refresh_time;
      TextView tvRefreshTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRefreshTime == null) {
        break missingId;
      }

      return new LayoutDesktopMarketWidgetMediumBinding((FrameLayout) rootView, backgroundView,
          btnRefresh, imgAppIcon, marketList, tvRefreshTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
