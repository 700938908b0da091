/*
 * Gives typed access to the activity_copy_news layout: an empty-state view, a SmartRefreshLayout
 * and a RecyclerView under a LinearLayout root. inflate creates the view tree and passes its root
 * to bind. bind either returns an instance with all three fields set or throws a
 * NullPointerException naming the first id it could not find.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnenor.app.R;
import com.selnenor.app.ui.widget.CommonEmptyStateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityCopyNewsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as CommonEmptyStateView; the element with id no_data in the layout must be that class,
   * because the found view is cast on assignment.
   */
  @NonNull
  public final CommonEmptyStateView noData;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvNews;

  private ActivityCopyNewsBinding(@NonNull LinearLayout rootView,
      @NonNull CommonEmptyStateView noData, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView rvNews) {
    this.rootView = rootView;
    this.noData = noData;
    this.refreshLayout = refreshLayout;
    this.rvNews = rvNews;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCopyNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCopyNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns this layout's root for bind; parent must be
    // non-null when attachToParent is true, since addView is called on it directly.
    View root = inflater.inflate(R.layout.activity_copy_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCopyNewsBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out with its id for the error message.
    int id;
    // The three lookups run in field order, and the first one that returns null ends the block
    // with id still holding its id.
    missingId: {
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

      id = R.id.rv_news;
      RecyclerView rvNews = ViewBindings.findChildViewById(rootView, id);
      if (rvNews == null) {
        break missingId;
      }

      // The root cast to LinearLayout throws ClassCastException if the layout's root is declared
      // as another class.
      return new ActivityCopyNewsBinding((LinearLayout) rootView, noData, refreshLayout, rvNews);
    }
    // An absent rv_news gives a resource name ending in id/rv_news, which is appended to the fixed
    // message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
