/*
 * Inflates the activity_category_detail layout and exposes its empty-state view, view-more row,
 * description block, refresh layout and RecyclerView as public final fields under a LinearLayout
 * root. inflate always ends in bind, which checks the eight required ids in a fixed order. It
 * stops at the first one missing, so the exception names only that id even when several are
 * absent. Instances come only from bind, and each field is assigned once in the constructor.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnenor.app.R;
import com.selnenor.app.ui.widget.CommonEmptyStateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityCategoryDetailBinding implements ViewBinding {
  /**
   * Kept private and handed out through getRoot, whose LinearLayout return type narrows the
   * ViewBinding contract so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonEmptyStateView emptyStateView;

  @NonNull
  public final ImageView ivViewMore;

  @NonNull
  public final LinearLayout layoutCategoryDesc;

  @NonNull
  public final LinearLayout llViewMore;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvCategoryDesc;

  @NonNull
  public final TextView tvViewMore;

  private ActivityCategoryDetailBinding(@NonNull LinearLayout rootView,
      @NonNull CommonEmptyStateView emptyStateView, @NonNull ImageView ivViewMore,
      @NonNull LinearLayout layoutCategoryDesc, @NonNull LinearLayout llViewMore,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TextView tvCategoryDesc, @NonNull TextView tvViewMore) {
    this.rootView = rootView;
    this.emptyStateView = emptyStateView;
    this.ivViewMore = ivViewMore;
    this.layoutCategoryDesc = layoutCategoryDesc;
    this.llViewMore = llViewMore;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tvCategoryDesc = tvCategoryDesc;
    this.tvViewMore = tvViewMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCategoryDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes have no container to resolve against, and the
    // returned root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCategoryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root instead of parent, which bind
    // needs. The addView below performs the attach and requires a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_category_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCategoryDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.emptyStateView;
      // findChildViewById searches the root's descendants, not the root itself, and returns null
      // rather than throwing. That null is what lets each lookup fall through to the break.
      CommonEmptyStateView emptyStateView = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateView == null) {
        break missingId;
      }

      id = R.id.iv_view_more;
      ImageView ivViewMore = ViewBindings.findChildViewById(rootView, id);
      if (ivViewMore == null) {
        break missingId;
      }

      id = R.id.layoutCategoryDesc;
      LinearLayout layoutCategoryDesc = ViewBindings.findChildViewById(rootView, id);
      if (layoutCategoryDesc == null) {
        break missingId;
      }

      id = R.id.ll_view_more;
      LinearLayout llViewMore = ViewBindings.findChildViewById(rootView, id);
      if (llViewMore == null) {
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

      id = R.id.tv_category_desc;
      TextView tvCategoryDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryDesc == null) {
        break missingId;
      }

      id = R.id.tv_view_more;
      TextView tvViewMore = ViewBindings.findChildViewById(rootView, id);
      if (tvViewMore == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the cast assumes the bound view is this
      // layout's LinearLayout root.
      return new ActivityCategoryDetailBinding((LinearLayout) rootView, emptyStateView, ivViewMore,
          layoutCategoryDesc, llViewMore, recyclerView, refreshLayout, tvCategoryDesc, tvViewMore);
    }
    // Example: if both ll_view_more and tv_view_more are absent, the block broke at ll_view_more.
    // The message is then Missing required view with ID: com.selnenor.app:id/ll_view_more.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
