/*
 * Builds a typed handle over a LinearLayout-rooted layout with eight required children, reached
 * through final public fields. Either inflate overload creates the view tree and hands it to bind,
 * and bind can also be called directly on a tree that is already inflated. Construction succeeds
 * only when every child is found, so callers may use each field without null checks for as long as
 * the binding lives.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.selnenor.android.runtime.roundRect.RoundTextView;
import com.selnenor.app.R;
import com.selnenor.app.ui.widget.CommonEmptyStateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.viewbinding.ViewBindings;

public final class LayoutSpotPageOpenOrdersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundTextView btnCancelAll;

  /**
   * Typed as plain View, so the layout may use any view class under divider_line.
   */
  @NonNull
  public final View dividerLine;

  @NonNull
  public final CommonEmptyStateView emptyLayout;

  @NonNull
  public final ImageView imgHideCheck;

  @NonNull
  public final FrameLayout layoutHeaderView;

  @NonNull
  public final LinearLayout layoutHiddenOthers;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private LayoutSpotPageOpenOrdersBinding(@NonNull LinearLayout rootView,
      @NonNull RoundTextView btnCancelAll, @NonNull View dividerLine,
      @NonNull CommonEmptyStateView emptyLayout, @NonNull ImageView imgHideCheck,
      @NonNull FrameLayout layoutHeaderView, @NonNull LinearLayout layoutHiddenOthers,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.btnCancelAll = btnCancelAll;
    this.dividerLine = dividerLine;
    this.emptyLayout = emptyLayout;
    this.imgHideCheck = imgHideCheck;
    this.layoutHeaderView = layoutHeaderView;
    this.layoutHiddenOthers = layoutHiddenOthers;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSpotPageOpenOrdersBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated without layout parameters from a container and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSpotPageOpenOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so attachment happens at most once, through
    // addView below; parent may be null only while attachToParent is false.
    View root = inflater.inflate(R.layout.layout_spot_page_open_orders, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSpotPageOpenOrdersBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // Lookups run in the order written, so when several children are absent the exception names
    // the earliest, btn_cancel_all before divider_line and so on.
    missingId: {
      id = R.id.btn_cancel_all;
      RoundTextView btnCancelAll = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelAll == null) {
        break missingId;
      }

      id = R.id.divider_line;
      View dividerLine = ViewBindings.findChildViewById(rootView, id);
      if (dividerLine == null) {
        break missingId;
      }

      id = R.id.emptyLayout;
      CommonEmptyStateView emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.img_hide_check;
      ImageView imgHideCheck = ViewBindings.findChildViewById(rootView, id);
      if (imgHideCheck == null) {
        break missingId;
      }

      id = R.id.layout_header_view;
      FrameLayout layoutHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeaderView == null) {
        break missingId;
      }

      id = R.id.layout_hidden_others;
      LinearLayout layoutHiddenOthers = ViewBindings.findChildViewById(rootView, id);
      if (layoutHiddenOthers == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null; the cast assumes the root is a
      // LinearLayout and throws ClassCastException otherwise.
      return new LayoutSpotPageOpenOrdersBinding((LinearLayout) rootView, btnCancelAll, dividerLine,
          emptyLayout, imgHideCheck, layoutHeaderView, layoutHiddenOthers, recyclerView,
          refreshLayout);
    }
    // The message carries the full resource name, for example one ending in :id/img_hide_check
    // when that image is absent, which points to the layout entry to check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
