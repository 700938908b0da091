/*
 * Binds the activity_sub_account_transfer_history layout: a LinearLayout root holding a
 * SettingTopBar, a HistoryTabLayout and a SelnenorViewPager. inflate creates the tree and passes
 * it to bind. bind looks up the three ids in order and builds the instance through the private
 * constructor only when all are found; otherwise it throws, naming the first missing id.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnenor.android.runtime.widget.pager.SelnenorViewPager;
import com.selnenor.app.R;

import com.selnenor.app.ui.settings.subaccount.HistoryTabLayout;
import com.selnenor.app.ui.settings.widget.SettingTopBar;

import androidx.viewbinding.ViewBindings;

public final class ActivitySubAccountTransferHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SettingTopBar topbar;

  @NonNull
  public final HistoryTabLayout transferHistoryTabLayout;

  @NonNull
  public final SelnenorViewPager viewpager;

  private ActivitySubAccountTransferHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull SettingTopBar topbar, @NonNull HistoryTabLayout transferHistoryTabLayout,
      @NonNull SelnenorViewPager viewpager) {
    this.rootView = rootView;
    this.topbar = topbar;
    this.transferHistoryTabLayout = transferHistoryTabLayout;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubAccountTransferHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubAccountTransferHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflated root, not the parent, is returned and bound.
    // If attachToParent is true with a null parent, the call fails at addView.
    View root = inflater.inflate(R.layout.activity_sub_account_transfer_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubAccountTransferHistoryBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The lookup order decides which id is reported when several are missing: topbar first, then
    // the tab layout, then the pager.
    missingId: {
      id = R.id.topbar;
      SettingTopBar topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      id = R.id.transferHistoryTabLayout;
      HistoryTabLayout transferHistoryTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (transferHistoryTabLayout == null) {
        break missingId;
      }

      id = R.id.viewpager;
      SelnenorViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The LinearLayout cast comes after the lookups. A root of another type therefore passes the
      // id checks and then throws ClassCastException.
      return new ActivitySubAccountTransferHistoryBinding((LinearLayout) rootView, topbar,
          transferHistoryTabLayout, viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
