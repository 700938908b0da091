/*
 * Binds a pull-to-refresh list layout whose root is a SmartRefreshLayout holding a RecyclerView
 * and an included empty-state view. Inflation goes through bind, which finds the included view,
 * wraps it in its own LayoutCommonNoDataKolBinding, and then checks for the list. The root serves
 * both as getRoot() and as the refresh layout field.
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

public final class LayoutMyCopyPositionCurrentBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final LayoutCommonNoDataKolBinding currentPosEmptyView;

  @NonNull
  public final RecyclerView myCopyCurrentRecyclerView;

  /**
   * Same object as rootView, because bind sets it from the root itself.
   */
  @NonNull
  public final SmartRefreshLayout myCopyCurrentRefreshLayout;

  private LayoutMyCopyPositionCurrentBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull LayoutCommonNoDataKolBinding currentPosEmptyView,
      @NonNull RecyclerView myCopyCurrentRecyclerView,
      @NonNull SmartRefreshLayout myCopyCurrentRefreshLayout) {
    this.rootView = rootView;
    this.currentPosEmptyView = currentPosEmptyView;
    this.myCopyCurrentRecyclerView = myCopyCurrentRecyclerView;
    this.myCopyCurrentRefreshLayout = myCopyCurrentRefreshLayout;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMyCopyPositionCurrentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMyCopyPositionCurrentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind gets the layout's own root; attaching happens afterwards only
    // when asked, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_my_copy_position_current, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMyCopyPositionCurrentBinding bind(@NonNull View rootView) {
    // A missing required child breaks out to the exception below.
    int id;
    // Checks run in declaration order and id tracks the current one, so the exception names the
    // first required child that was not found.
    missingId: {
      id = R.id.current_pos_empty_view;
      View currentPosEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (currentPosEmptyView == null) {
        break missingId;
      }
      // The included view is wrapped in its own binding before the RecyclerView lookup, so that
      // binding's checks run first.
      LayoutCommonNoDataKolBinding binding_currentPosEmptyView = LayoutCommonNoDataKolBinding.bind(currentPosEmptyView);

      id = R.id.myCopyCurrentRecyclerView;
      RecyclerView myCopyCurrentRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (myCopyCurrentRecyclerView == null) {
        break missingId;
      }

      // No lookup is needed because the root is itself the refresh layout; if the layout's root
      // changes type, this cast fails with ClassCastException.
      SmartRefreshLayout myCopyCurrentRefreshLayout = (SmartRefreshLayout) rootView;

      return new LayoutMyCopyPositionCurrentBinding((SmartRefreshLayout) rootView,
          binding_currentPosEmptyView, myCopyCurrentRecyclerView, myCopyCurrentRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
