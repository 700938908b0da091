/*
 * Binds the page_lending_ongoing_order layout, a list page with a refresh container, one currency
 * selector and an empty-or-error view. The inflate overloads create the tree and hand it to bind.
 * bind looks up the four children in a fixed order and throws, naming the first one that is
 * missing. It wraps them with the LinearLayout root in an immutable holder.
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

import com.selnenor.app.R;

import com.selnenor.app.ui.view.EmptyOrErrorView;
import com.selnenor.app.ui.widget.SelectPopMenuSingleView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.viewbinding.ViewBindings;

public final class PageLendingOngoingOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the custom EmptyOrErrorView and found directly, so no nested binding is involved,
   * even though the id matches the one the history page uses for an included layout.
   */
  @NonNull
  public final EmptyOrErrorView emptyLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final SelectPopMenuSingleView selectCurrencyView;

  private PageLendingOngoingOrderBinding(@NonNull LinearLayout rootView,
      @NonNull EmptyOrErrorView emptyLayout, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout,
      @NonNull SelectPopMenuSingleView selectCurrencyView) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.selectCurrencyView = selectCurrencyView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageLendingOngoingOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageLendingOngoingOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. The root is added to it afterwards only when
    // attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.page_lending_ongoing_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageLendingOngoingOrderBinding bind(@NonNull View rootView) {
    // On leaving the block early, id holds the first required child that was not found.
    int id;
    missingId: {
      id = R.id.emptyLayout;
      EmptyOrErrorView emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      // Lookup order is emptyLayout, recyclerView, refresh_layout, selectCurrencyView. For
      // example, with both recyclerView and selectCurrencyView absent, the exception names
      // recyclerView.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The resource id is refresh_layout while the field is refreshLayout. A rename in the layout
      // must be matched here.
      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.selectCurrencyView;
      SelectPopMenuSingleView selectCurrencyView = ViewBindings.findChildViewById(rootView, id);
      if (selectCurrencyView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root element is not a LinearLayout.
      return new PageLendingOngoingOrderBinding((LinearLayout) rootView, emptyLayout, recyclerView,
          refreshLayout, selectCurrencyView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
