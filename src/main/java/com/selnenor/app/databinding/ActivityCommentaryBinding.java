/*
 * Inflates the activity_commentary layout and holds its title bar, icons, header text, refresh
 * layout, commentary RecyclerView and empty-state view under a RelativeLayout root. inflate always
 * ends in bind, which resolves seven required ids in a fixed order. It throws NullPointerException
 * naming the first absent one, so no half-filled instance can exist.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnenor.app.R;
import com.selnenor.app.ui.widget.CommonEmptyStateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityCommentaryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final CommonEmptyStateView noData;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rlCommentary;

  /**
   * Unlike the root, this RelativeLayout is a descendant found by id, so it is a different view
   * from the one getRoot returns.
   */
  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final TextView tvHeaderTitle;

  private ActivityCommentaryBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivAdd,
      @NonNull ImageView ivBack, @NonNull CommonEmptyStateView noData,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rlCommentary,
      @NonNull RelativeLayout titleLayout, @NonNull TextView tvHeaderTitle) {
    this.rootView = rootView;
    this.ivAdd = ivAdd;
    this.ivBack = ivBack;
    this.noData = noData;
    this.refreshLayout = refreshLayout;
    this.rlCommentary = rlCommentary;
    this.titleLayout = titleLayout;
    this.tvHeaderTitle = tvHeaderTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommentaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, leaving the root detached and without parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommentaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater's return value the layout root instead of parent. The
    // following addView attaches it and requires parent to be non-null in that case.
    View root = inflater.inflate(R.layout.activity_commentary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommentaryBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.iv_add;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.no_data;
      CommonEmptyStateView noData = ViewBindings.findChildViewById(rootView, id);
      if (noData == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The generic lookup is cast to RecyclerView at this assignment, so a view of another class
      // under this id fails with ClassCastException rather than null.
      id = R.id.rl_commentary;
      RecyclerView rlCommentary = ViewBindings.findChildViewById(rootView, id);
      if (rlCommentary == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tv_header_title;
      TextView tvHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderTitle == null) {
        break missingId;
      }

      return new ActivityCommentaryBinding((RelativeLayout) rootView, ivAdd, ivBack, noData,
          refreshLayout, rlCommentary, titleLayout, tvHeaderTitle);
    }
    // Example: if no_data is missing, ivAdd and ivBack were found first, and id was set to
    // R.id.no_data before the break. That produces Missing required view with ID:
    // com.selnenor.app:id/no_data.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
