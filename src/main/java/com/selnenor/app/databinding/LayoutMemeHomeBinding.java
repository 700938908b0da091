/*
 * Binds the layout_meme_home layout. The inflate overloads build the view tree from that resource
 * and pass its root to bind, which resolves fourteen required descendant views by id and stores
 * them as public final fields. The root itself must be a LinearLayout and is kept privately for
 * getRoot. Unlike the holdings binding, the SmartRefreshLayout here is a descendant found by id,
 * not the root. Lookups run in field order and stop at the first missing view, which is reported
 * through a NullPointerException carrying its resource name.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnenor.android.runtime.drawable.RoundedImageView;
import com.selnenor.android.runtime.widget.SelnenorRecyclerView;
import com.selnenor.android.view.flycotablayout.SlidingScaleTabLayout;
import com.selnenor.app.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class LayoutMemeHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout assetLayout;

  @NonNull
  public final TextView assetTv;

  @NonNull
  public final LinearLayout availableLayout;

  @NonNull
  public final TextView availableTv;

  @NonNull
  public final SlidingScaleTabLayout filterTab;

  @NonNull
  public final RoundedImageView ivSwitchNetwork;

  @NonNull
  public final RoundedImageView ivSwitchNetworkArrow;

  @NonNull
  public final ConstraintLayout layoutSwitchNetwork;

  @NonNull
  public final SelnenorRecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final LinearLayout searchLayout;

  /**
   * A second SelnenorRecyclerView, resolved from its own id and independent of recyclerView.
   */
  @NonNull
  public final SelnenorRecyclerView themeRecyclerView;

  @NonNull
  public final TextView tvSwitchNetwork;

  /**
   * Typed as plain View, so callers get only the base View API for it without a cast.
   */
  @NonNull
  public final View viewNetworkCover;

  private LayoutMemeHomeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout assetLayout,
      @NonNull TextView assetTv, @NonNull LinearLayout availableLayout,
      @NonNull TextView availableTv, @NonNull SlidingScaleTabLayout filterTab,
      @NonNull RoundedImageView ivSwitchNetwork, @NonNull RoundedImageView ivSwitchNetworkArrow,
      @NonNull ConstraintLayout layoutSwitchNetwork, @NonNull SelnenorRecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull LinearLayout searchLayout,
      @NonNull SelnenorRecyclerView themeRecyclerView, @NonNull TextView tvSwitchNetwork,
      @NonNull View viewNetworkCover) {
    this.rootView = rootView;
    this.assetLayout = assetLayout;
    this.assetTv = assetTv;
    this.availableLayout = availableLayout;
    this.availableTv = availableTv;
    this.filterTab = filterTab;
    this.ivSwitchNetwork = ivSwitchNetwork;
    this.ivSwitchNetworkArrow = ivSwitchNetworkArrow;
    this.layoutSwitchNetwork = layoutSwitchNetwork;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.searchLayout = searchLayout;
    this.themeRecyclerView = themeRecyclerView;
    this.tvSwitchNetwork = tvSwitchNetwork;
    this.viewNetworkCover = viewNetworkCover;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMemeHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Parent-less inflation: the root's layout_ attributes have no container to produce params
    // from, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMemeHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is fixed at false, so the returned view is this layout's root even when a
    // parent is given; the parent only supplies layout params. Attachment happens next, only if
    // requested, and then requires parent to be non-null.
    View root = inflater.inflate(R.layout.layout_meme_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMemeHomeBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with its id when the view is missing.
    int id;
    // If any lookup fails, id keeps that view's id past the block. For example, with everything
    // present except searchLayout, the first ten checks pass and id is R.id.searchLayout when the
    // break lands.
    missingId: {
      id = R.id.assetLayout;
      LinearLayout assetLayout = ViewBindings.findChildViewById(rootView, id);
      if (assetLayout == null) {
        break missingId;
      }

      id = R.id.assetTv;
      TextView assetTv = ViewBindings.findChildViewById(rootView, id);
      if (assetTv == null) {
        break missingId;
      }

      id = R.id.availableLayout;
      LinearLayout availableLayout = ViewBindings.findChildViewById(rootView, id);
      if (availableLayout == null) {
        break missingId;
      }

      id = R.id.availableTv;
      TextView availableTv = ViewBindings.findChildViewById(rootView, id);
      if (availableTv == null) {
        break missingId;
      }

      id = R.id.filterTab;
      SlidingScaleTabLayout filterTab = ViewBindings.findChildViewById(rootView, id);
      if (filterTab == null) {
        break missingId;
      }

      id = R.id.ivSwitchNetwork;
      RoundedImageView ivSwitchNetwork = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitchNetwork == null) {
        break missingId;
      }

      id = R.id.ivSwitchNetworkArrow;
      RoundedImageView ivSwitchNetworkArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitchNetworkArrow == null) {
        break missingId;
      }

      id = R.id.layoutSwitchNetwork;
      ConstraintLayout layoutSwitchNetwork = ViewBindings.findChildViewById(rootView, id);
      if (layoutSwitchNetwork == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      SelnenorRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Found as a child, because this layout's root is the LinearLayout, not the refresh layout.
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.searchLayout;
      LinearLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.themeRecyclerView;
      SelnenorRecyclerView themeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (themeRecyclerView == null) {
        break missingId;
      }

      id = R.id.tvSwitchNetwork;
      TextView tvSwitchNetwork = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchNetwork == null) {
        break missingId;
      }

      // Last required view; reaching the return means all fourteen lookups succeeded.
      id = R.id.viewNetworkCover;
      View viewNetworkCover = ViewBindings.findChildViewById(rootView, id);
      if (viewNetworkCover == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; a different root type throws
      // ClassCastException here, after all child lookups have passed.
      return new LayoutMemeHomeBinding((LinearLayout) rootView, assetLayout, assetTv,
          availableLayout, availableTv, filterTab, ivSwitchNetwork, ivSwitchNetworkArrow,
          layoutSwitchNetwork, recyclerView, refreshLayout, searchLayout, themeRecyclerView,
          tvSwitchNetwork, viewNetworkCover);
    }
    // Resolves the failing id to its name for the exception message; reached only through a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
