/*
 * Wraps the layout_common_base_list_loader_view layout, whose root is a SmartRefreshLayout holding
 * a RecyclerView and an included layout under layout_empty. bind first finds the included layout
 * and binds it through CommonLayoutEmptyDataBinding.bind, then finds the RecyclerView. The refresh
 * layout field is the root itself, so it needs no lookup.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnenor.app.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class LayoutCommonBaseListLoaderViewBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  /**
   * Built by CommonLayoutEmptyDataBinding.bind from the view found under layout_empty, rather than
   * holding that view directly.
   */
  @NonNull
  public final CommonLayoutEmptyDataBinding layoutEmpty;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Refers to the same object as rootView, so this field and getRoot are interchangeable.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private LayoutCommonBaseListLoaderViewBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull CommonLayoutEmptyDataBinding layoutEmpty, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.layoutEmpty = layoutEmpty;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCommonBaseListLoaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommonBaseListLoaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_common_base_list_loader_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommonBaseListLoaderViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layout_empty;
      View layoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }
      // The included layout is bound before the RecyclerView lookup, so any exception from this
      // call surfaces before a missing recyclerView is checked.
      CommonLayoutEmptyDataBinding binding_layoutEmpty = CommonLayoutEmptyDataBinding.bind(layoutEmpty);

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is reused rather than looked up, so this view can never be reported missing. The
      // cast throws ClassCastException if the root is not a SmartRefreshLayout.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      return new LayoutCommonBaseListLoaderViewBinding((SmartRefreshLayout) rootView,
          binding_layoutEmpty, recyclerView, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
