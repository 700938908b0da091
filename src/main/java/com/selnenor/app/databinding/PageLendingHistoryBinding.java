/*
 * Binds the page_lending_history layout, a list page with a refresh container, two pop-menu
 * selectors and an included empty-state layout. The inflate overloads build the tree and call
 * bind. bind finds each required child in order. For the empty state it finds the include's root
 * view and wraps it in that layout's own binding. The result gives typed access to all five pieces
 * under a LinearLayout root.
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

import com.selnenor.app.ui.widget.SelectPopMenuSingleView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.viewbinding.ViewBindings;

public final class PageLendingHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding, not a View. Its root is the child found under R.id.emptyLayout, and its own
   * children are reached through it.
   */
  @NonNull
  public final LayoutCommonNoDataNewBinding emptyLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final SelectPopMenuSingleView selectCurrencyView;

  @NonNull
  public final SelectPopMenuSingleView selectTypeView;

  private PageLendingHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutCommonNoDataNewBinding emptyLayout, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout,
      @NonNull SelectPopMenuSingleView selectCurrencyView,
      @NonNull SelectPopMenuSingleView selectTypeView) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.selectCurrencyView = selectCurrencyView;
    this.selectTypeView = selectTypeView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageLendingHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageLendingHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attachment is done afterwards on request, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.page_lending_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageLendingHistoryBinding bind(@NonNull View rootView) {
    // On leaving the block early, id holds the first required child that was not found.
    int id;
    missingId: {
      id = R.id.emptyLayout;
      View emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }
      // The included layout's binding is built before any of the later lookups. Any exception it
      // throws therefore propagates before recyclerView, refresh_layout or either selector is
      // checked, and the labelled block's message is not produced for it.
      LayoutCommonNoDataNewBinding binding_emptyLayout = LayoutCommonNoDataNewBinding.bind(emptyLayout);

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The resource id is refresh_layout while the field is refreshLayout. Renaming the id in the
      // layout must be matched here and in R.id.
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

      // The two selectors are the same class, and they are told apart only by their ids,
      // selectCurrencyView and selectTypeView.
      id = R.id.selectTypeView;
      SelectPopMenuSingleView selectTypeView = ViewBindings.findChildViewById(rootView, id);
      if (selectTypeView == null) {
        break missingId;
      }

      // binding_emptyLayout is stored, not the raw emptyLayout view. The cast throws
      // ClassCastException if the layout's root element is not a LinearLayout.
      return new PageLendingHistoryBinding((LinearLayout) rootView, binding_emptyLayout, recyclerView,
          refreshLayout, selectCurrencyView, selectTypeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
