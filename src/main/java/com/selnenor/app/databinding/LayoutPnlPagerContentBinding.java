/*
 * Wraps an inflated layout_pnl_pager_content hierarchy in an object holding its FrameLayout root
 * and direct references to six child views: an empty layout, a load-more footer, a loading view, a
 * RecyclerView, a SmartRefreshLayout and a NestedScrollView. Both inflate overloads inflate the
 * layout and pass the result to bind, and bind is the only caller of the private constructor. bind
 * looks the ids up in a fixed order and either returns a binding whose every field is non-null or
 * throws naming the first id it could not find. The fields are final, so the object keeps the
 * views found at bind time.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnenor.android.runtime.widget.SelnenorLoadingView;
import com.selnenor.app.R;
import com.selnenor.app.ui.view.SelnenorLoadMoreFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class LayoutPnlPagerContentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final SelnenorLoadMoreFooter loadMoreFooter;

  @NonNull
  public final SelnenorLoadingView loadingView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Private, so every instance comes from bind after all six lookups have succeeded.
   */
  private LayoutPnlPagerContentBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout emptyLayout, @NonNull SelnenorLoadMoreFooter loadMoreFooter,
      @NonNull SelnenorLoadingView loadingView, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull NestedScrollView scrollView) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.loadMoreFooter = loadMoreFooter;
    this.loadingView = loadingView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPnlPagerContentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPnlPagerContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the parent only supplies layout params and
    // root stays the inflated view rather than the parent the inflater would return when
    // attaching. Attaching is done by hand below, which requires a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_pnl_pager_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPnlPagerContentBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    // id always holds the id being searched for, so a break leaves it naming the first missing
    // view; the ids after it are never checked.
    missingId: {
      id = R.id.emptyLayout;
      LinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.loadMoreFooter;
      SelnenorLoadMoreFooter loadMoreFooter = ViewBindings.findChildViewById(rootView, id);
      if (loadMoreFooter == null) {
        break missingId;
      }

      id = R.id.loadingView;
      SelnenorLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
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

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // Reached only when all six views were found; the cast requires the given root to be a
      // FrameLayout, otherwise a ClassCastException is thrown here.
      return new LayoutPnlPagerContentBinding((FrameLayout) rootView, emptyLayout, loadMoreFooter,
          loadingView, recyclerView, refreshLayout, scrollView);
    }
    // Turns the numeric id into its resource name so the message names the view, for example
    // emptyLayout when the first lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
