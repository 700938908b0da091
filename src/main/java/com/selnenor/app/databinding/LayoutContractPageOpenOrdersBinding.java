/*
 * Binds the open orders page layout, a LinearLayout root containing a cancel-all button, a
 * divider, an empty-state view, a check image, a header frame, another linear layout, a
 * RecyclerView and a refresh layout. The inflate overloads build the view tree and pass its root
 * to bind. bind resolves the eight children by ID in a fixed order and constructs the binding only
 * when every one is found, so all public fields are non-null. A missing child ends bind with a
 * NullPointerException carrying that child's resource name.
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

public final class LayoutContractPageOpenOrdersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundTextView btnCancelAll;

  /**
   * Typed as plain View, so any widget class under divider_line is accepted. Typed fields such as
   * btnCancelAll need the matching class in the layout, or the assignment in bind throws
   * ClassCastException.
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

  private LayoutContractPageOpenOrdersBinding(@NonNull LinearLayout rootView,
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
  public static LayoutContractPageOpenOrdersBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutContractPageOpenOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns this layout's root, which bind needs, instead of
    // the parent. The parent, when given, only supplies layout params here.
    View root = inflater.inflate(R.layout.layout_contract_page_open_orders, parent, false);
    // Requires a non-null parent whenever attachToParent is true. The view is added before bind
    // runs, so it stays attached even if bind then throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutContractPageOpenOrdersBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID kept for the error message.
    int id;
    // id tracks the current lookup, so a break names the first view missing in this order. For
    // example, with empty_layout and refresh_layout both absent, empty_layout is reported because
    // it is checked third and refresh_layout last.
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

      id = R.id.empty_layout;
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

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed. The cast requires the root to be a
      // LinearLayout, otherwise it throws ClassCastException.
      return new LayoutContractPageOpenOrdersBinding((LinearLayout) rootView, btnCancelAll,
          dividerLine, emptyLayout, imgHideCheck, layoutHeaderView, layoutHiddenOthers, recyclerView,
          refreshLayout);
    }
    // The resource name in package:type/entry form makes the thrown message show which layout
    // entry is absent, rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
