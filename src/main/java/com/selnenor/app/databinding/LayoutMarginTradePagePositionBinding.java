/*
 * Binds the margin-trade position page layout, a LinearLayout root, to seven required child views,
 * including a RecyclerView inside a SmartRefreshLayout and an empty-state view. Inflation in
 * either inflate overload always goes through bind, which can also wrap a view the caller
 * inflated. bind looks up each child in a fixed order and throws NullPointerException naming the
 * first absent id. Because of that, all seven public fields are non-null in any binding that is
 * returned.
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

import com.selnenor.app.R;
import com.selnenor.app.ui.widget.CommonEmptyStateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.viewbinding.ViewBindings;

public final class LayoutMarginTradePagePositionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so any view class carrying this id satisfies the lookup.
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

  /**
   * Private, so only bind can construct the binding, and only after all seven lookups succeeded.
   */
  private LayoutMarginTradePagePositionBinding(@NonNull LinearLayout rootView,
      @NonNull View dividerLine, @NonNull CommonEmptyStateView emptyLayout,
      @NonNull ImageView imgHideCheck, @NonNull FrameLayout layoutHeaderView,
      @NonNull LinearLayout layoutHiddenOthers, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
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
  public static LayoutMarginTradePagePositionBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the result is detached and its root has no layout
    // params taken from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMarginTradePagePositionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the parent only provides layout params. Attaching is done
    // separately by addView, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_margin_trade_page_position, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMarginTradePagePositionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Each of the seven lookups below breaks out of this labeled block on null. That skips the
    // constructor and leaves id set to the failing lookup. For example, if only recyclerView is
    // missing, the first five checks pass and the error names recyclerView's resource.
    missingId: {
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
      // The lookup returns whatever type the local variable declares, so a view with this id that
      // is not an ImageView throws ClassCastException rather than reaching the null check.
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

      // Reached only after every check above passed.
      return new LayoutMarginTradePagePositionBinding((LinearLayout) rootView, dividerLine,
          emptyLayout, imgHideCheck, layoutHeaderView, layoutHiddenOthers, recyclerView,
          refreshLayout);
    }
    // Only reachable through a break. The numeric id is expanded into its full resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
