/*
 * Wraps an inflated layout whose root is a LinearLayout and exposes seventeen required child
 * references as public final fields, one of which is a nested binding for an included layout.
 * Callers either use one of the two inflate overloads, which both end in bind, or pass an already
 * inflated view straight to bind. bind looks up every child by resource id in a fixed order and
 * constructs the binding only after every lookup succeeds, so each field of a returned instance is
 * non-null. If any child is missing, binding stops with a NullPointerException that names that id.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.selnenor.android.runtime.roundRect.RoundTextView;
import com.selnenor.app.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.viewbinding.ViewBindings;

public final class LayoutContractPageOpenPositionsBinding implements ViewBinding {
  /**
   * The layout's root is private and reachable only through getRoot. bind casts the view it
   * receives to LinearLayout before it is stored here.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundTextView closeAllPosTv;

  @NonNull
  public final ImageView closeDisPilotIv;

  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final LinearLayout contractPosTipLayout;

  @NonNull
  public final TextView contractPosTipTv;

  @NonNull
  public final LinearLayout disPilotTipLayout;

  @NonNull
  public final View dividerLine;

  /**
   * Unlike the other fields this is a binding, not a view. bind builds it from the child found
   * under R.id.emptyLayout, and callers reach that included layout's views through it.
   */
  @NonNull
  public final LayoutContractTradePosEmptyLayoutBinding emptyLayout;

  @NonNull
  public final ImageView imgHideCheck;

  @NonNull
  public final LinearLayout layoutHeaderView;

  @NonNull
  public final LinearLayout layoutHiddenOthers;

  @NonNull
  public final LinearLayout layoutTotalPnl;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final LinearLayout totalPnlTitleLayout;

  @NonNull
  public final TextView totalPnlTitleTv;

  @NonNull
  public final TextView tvTotalPnl;

  /**
   * The constructor is private, so instances come only from bind, which has already null-checked
   * every argument; here the references are only stored.
   */
  private LayoutContractPageOpenPositionsBinding(@NonNull LinearLayout rootView,
      @NonNull RoundTextView closeAllPosTv, @NonNull ImageView closeDisPilotIv,
      @NonNull FrameLayout contentLayout, @NonNull LinearLayout contractPosTipLayout,
      @NonNull TextView contractPosTipTv, @NonNull LinearLayout disPilotTipLayout,
      @NonNull View dividerLine, @NonNull LayoutContractTradePosEmptyLayoutBinding emptyLayout,
      @NonNull ImageView imgHideCheck, @NonNull LinearLayout layoutHeaderView,
      @NonNull LinearLayout layoutHiddenOthers, @NonNull LinearLayout layoutTotalPnl,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull LinearLayout totalPnlTitleLayout, @NonNull TextView totalPnlTitleTv,
      @NonNull TextView tvTotalPnl) {
    this.rootView = rootView;
    this.closeAllPosTv = closeAllPosTv;
    this.closeDisPilotIv = closeDisPilotIv;
    this.contentLayout = contentLayout;
    this.contractPosTipLayout = contractPosTipLayout;
    this.contractPosTipTv = contractPosTipTv;
    this.disPilotTipLayout = disPilotTipLayout;
    this.dividerLine = dividerLine;
    this.emptyLayout = emptyLayout;
    this.imgHideCheck = imgHideCheck;
    this.layoutHeaderView = layoutHeaderView;
    this.layoutHiddenOthers = layoutHiddenOthers;
    this.layoutTotalPnl = layoutTotalPnl;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.totalPnlTitleLayout = totalPnlTitleLayout;
    this.totalPnlTitleTv = totalPnlTitleTv;
    this.tvTotalPnl = tvTotalPnl;
  }

  /**
   * Returns the root stored at construction, as ViewBinding requires; every view held in the
   * fields sits below it.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is attached
   * nowhere; the caller must add getRoot to a hierarchy itself.
   */
  @NonNull
  public static LayoutContractPageOpenPositionsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutContractPageOpenPositionsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. A non-null parent still lets it build the root's
    // layout params from that parent.
    View root = inflater.inflate(R.layout.layout_contract_page_open_positions, parent, false);
    // Attaching is done here by hand, so when attachToParent is true the parent must be non-null,
    // or addView fails with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so a layout that lacks a required child throws rather than
    // returning a partial binding.
    return bind(root);
  }

  /**
   * Precondition: rootView must be a LinearLayout, and each id below must occur beneath it on a
   * view of the declared type. A view of the wrong type fails the generic cast with a
   * ClassCastException instead of the missing-view error.
   */
  @NonNull
  public static LayoutContractPageOpenPositionsBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its resource name.
    int id;
    // id is set before each lookup, so after a break it holds the id that failed. For example, if
    // closeAllPosTv, closeDisPilotIv and contentLayout are found but contractPosTipLayout is not,
    // id is left equal to R.id.contractPosTipLayout and the message names that resource.
    missingId: {
      id = R.id.closeAllPosTv;
      RoundTextView closeAllPosTv = ViewBindings.findChildViewById(rootView, id);
      if (closeAllPosTv == null) {
        break missingId;
      }

      id = R.id.closeDisPilotIv;
      ImageView closeDisPilotIv = ViewBindings.findChildViewById(rootView, id);
      if (closeDisPilotIv == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      FrameLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.contractPosTipLayout;
      LinearLayout contractPosTipLayout = ViewBindings.findChildViewById(rootView, id);
      if (contractPosTipLayout == null) {
        break missingId;
      }

      id = R.id.contractPosTipTv;
      TextView contractPosTipTv = ViewBindings.findChildViewById(rootView, id);
      if (contractPosTipTv == null) {
        break missingId;
      }

      id = R.id.disPilotTipLayout;
      LinearLayout disPilotTipLayout = ViewBindings.findChildViewById(rootView, id);
      if (disPilotTipLayout == null) {
        break missingId;
      }

      id = R.id.divider_line;
      View dividerLine = ViewBindings.findChildViewById(rootView, id);
      if (dividerLine == null) {
        break missingId;
      }

      id = R.id.emptyLayout;
      // Only presence is checked here, as a plain View; the included layout's own children are
      // resolved by the nested bind call that follows.
      View emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }
      // The nested binding is created as soon as its container is found, before the remaining
      // lookups. It is therefore built even when a later id is missing and the method goes on to
      // throw.
      LayoutContractTradePosEmptyLayoutBinding binding_emptyLayout = LayoutContractTradePosEmptyLayoutBinding.bind(emptyLayout);

      id = R.id.img_hide_check;
      ImageView imgHideCheck = ViewBindings.findChildViewById(rootView, id);
      if (imgHideCheck == null) {
        break missingId;
      }

      id = R.id.layout_header_view;
      LinearLayout layoutHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeaderView == null) {
        break missingId;
      }

      id = R.id.layout_hidden_others;
      LinearLayout layoutHiddenOthers = ViewBindings.findChildViewById(rootView, id);
      if (layoutHiddenOthers == null) {
        break missingId;
      }

      id = R.id.layout_total_pnl;
      LinearLayout layoutTotalPnl = ViewBindings.findChildViewById(rootView, id);
      if (layoutTotalPnl == null) {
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

      id = R.id.totalPnlTitleLayout;
      LinearLayout totalPnlTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (totalPnlTitleLayout == null) {
        break missingId;
      }

      id = R.id.totalPnlTitleTv;
      TextView totalPnlTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (totalPnlTitleTv == null) {
        break missingId;
      }

      id = R.id.tv_total_pnl;
      TextView tvTotalPnl = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPnl == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups returned non-null, which is what lets every field
      // carry @NonNull.
      return new LayoutContractPageOpenPositionsBinding((LinearLayout) rootView, closeAllPosTv,
          closeDisPilotIv, contentLayout, contractPosTipLayout, contractPosTipTv, disPilotTipLayout,
          dividerLine, binding_emptyLayout, imgHideCheck, layoutHeaderView, layoutHiddenOthers,
          layoutTotalPnl, recyclerView, refreshLayout, totalPnlTitleLayout, totalPnlTitleTv,
          tvTotalPnl);
    }
    // Runs only after a break; getResourceName turns the numeric id into its package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
