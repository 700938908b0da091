/*
 * Wraps the layout_buy_crypto_history_page layout. Its root is a SmartRefreshLayout that also
 * serves as the refreshLayout field. Two children, empty_layout and pop_view, are found by id and
 * then wrapped in their own bindings, while recyclerView and topHeadMenu are kept as views. Both
 * inflate overloads lead to bind, which builds the object only after all four lookups succeed.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.selnenor.app.R;
import com.selnenor.app.ui.trade.buycrypto.history.BuyCryptoHeadMenuView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.viewbinding.ViewBindings;

public final class LayoutBuyCryptoHistoryPageBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  /**
   * A nested binding built from the empty_layout child rather than the raw view; popView below is
   * held the same way.
   */
  @NonNull
  public final CommonLayoutEmptyDataBinding emptyLayout;

  @NonNull
  public final LayoutPopdownListviewBinding popView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final BuyCryptoHeadMenuView topHeadMenu;

  private LayoutBuyCryptoHistoryPageBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull CommonLayoutEmptyDataBinding emptyLayout, @NonNull LayoutPopdownListviewBinding popView,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull BuyCryptoHeadMenuView topHeadMenu) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.popView = popView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.topHeadMenu = topHeadMenu;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBuyCryptoHistoryPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBuyCryptoHistoryPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_buy_crypto_history_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBuyCryptoHistoryPageBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      id = R.id.empty_layout;
      View emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }
      // The found view is handed to CommonLayoutEmptyDataBinding.bind at once, so anything that
      // call throws leaves this bind before the remaining lookups run.
      CommonLayoutEmptyDataBinding binding_emptyLayout = CommonLayoutEmptyDataBinding.bind(emptyLayout);

      id = R.id.pop_view;
      View popView = ViewBindings.findChildViewById(rootView, id);
      if (popView == null) {
        break missingId;
      }
      LayoutPopdownListviewBinding binding_popView = LayoutPopdownListviewBinding.bind(popView);

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The refresh layout is the root itself, so it is taken by casting rather than searched for
      // among the root's children; refreshLayout and getRoot() return the same object.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      id = R.id.top_head_menu;
      // The generic lookup result is cast to BuyCryptoHeadMenuView at this assignment, so a view
      // of another class with this id throws ClassCastException.
      BuyCryptoHeadMenuView topHeadMenu = ViewBindings.findChildViewById(rootView, id);
      if (topHeadMenu == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as refreshLayout.
      return new LayoutBuyCryptoHistoryPageBinding((SmartRefreshLayout) rootView, binding_emptyLayout,
          binding_popView, recyclerView, refreshLayout, topHeadMenu);
    }
    // A missing top_head_menu, for example, is reported as a message ending in
    // ":id/top_head_menu".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
