/*
 * Binds a list layout with refresh support: a SmartRefreshLayout, a RecyclerView and a no-data
 * section wrapped in its own binding, all under a FrameLayout root. bind resolves them in the
 * order no-data, recycler, refresh layout. It returns an instance only if every child is found,
 * and otherwise throws naming the first missing id.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.selnenor.app.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.viewbinding.ViewBindings;

public final class LayoutRecyclerNodataBinding implements ViewBinding {
  /**
   * A FrameLayout rather than the LinearLayout roots used by the other bindings here, so bind
   * casts to this type.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Nested binding of the child with the no_data id; callers reach that section's views through
   * it.
   */
  @NonNull
  public final LayoutSpotPnlNoDataBinding noData;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private LayoutRecyclerNodataBinding(@NonNull FrameLayout rootView,
      @NonNull LayoutSpotPnlNoDataBinding noData, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.noData = noData;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRecyclerNodataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRecyclerNodataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent argument supplies layout parameters without attaching; attaching follows when
    // requested and requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_recycler_nodata, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRecyclerNodataBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.no_data;
      View noData = ViewBindings.findChildViewById(rootView, id);
      if (noData == null) {
        break missingId;
      }
      // Built right after its view is found, before the recycler and refresh lookups.
      LayoutSpotPnlNoDataBinding noDataBinding = LayoutSpotPnlNoDataBinding.bind(noData);

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      // Looked up by id like the others, so it only needs to sit somewhere below the root, not as
      // a direct child.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      return new LayoutRecyclerNodataBinding((FrameLayout) rootView, noDataBinding, recyclerView,
          refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
