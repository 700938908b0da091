/*
 * Binds the layout_c2c_p2p screen, a LinearLayout holding an advertise list, coin selector,
 * header, menu, refresh container and two included pop-up menus. Both inflate overloads inflate
 * detached, optionally add the root to a parent and call bind. bind looks up each child in order;
 * for the two includes it finds the included root and builds a nested binding from it through that
 * class's own bind. Any missing direct child makes bind throw with the resource name of the first
 * ID not found.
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
import com.selnenor.app.ui.c2c.p2p.HomeCoinSelectView;
import com.selnenor.app.ui.c2c.p2p.HomeHeaderView;
import com.selnenor.app.ui.c2c.p2p.P2PMenuView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.viewbinding.ViewBindings;

public final class LayoutC2cP2pBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView advertiseRecyclerView;

  @NonNull
  public final HomeCoinSelectView coinSelectView;

  @NonNull
  public final HomeHeaderView headerView;

  @NonNull
  public final P2PMenuView menuView;

  /**
   * A nested binding rather than a view, so the included layout's children are reached as
   * popMenuAmount's fields and its root through popMenuAmount.getRoot().
   */
  @NonNull
  public final LayoutC2cP2pPopMenuAmountBinding popMenuAmount;

  @NonNull
  public final LayoutC2cP2pPopMenuPaymentBinding popMenuPayment;

  /**
   * From the SmartRefresh library; only the reference is stored, and refresh listeners are left to
   * the caller.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private LayoutC2cP2pBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView advertiseRecyclerView, @NonNull HomeCoinSelectView coinSelectView,
      @NonNull HomeHeaderView headerView, @NonNull P2PMenuView menuView,
      @NonNull LayoutC2cP2pPopMenuAmountBinding popMenuAmount,
      @NonNull LayoutC2cP2pPopMenuPaymentBinding popMenuPayment, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.advertiseRecyclerView = advertiseRecyclerView;
    this.coinSelectView = coinSelectView;
    this.headerView = headerView;
    this.menuView = menuView;
    this.popMenuAmount = popMenuAmount;
    this.popMenuPayment = popMenuPayment;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutC2cP2pBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutC2cP2pBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned view is the LinearLayout root that bind casts; when
    // asked, attaching is done by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_c2c_p2p, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutC2cP2pBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order, and the first null breaks to the exception with id still
    // holding that ID.
    missingId: {
      id = R.id.advertise_recycler_view;
      RecyclerView advertiseRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (advertiseRecyclerView == null) {
        break missingId;
      }

      id = R.id.coin_select_view;
      HomeCoinSelectView coinSelectView = ViewBindings.findChildViewById(rootView, id);
      if (coinSelectView == null) {
        break missingId;
      }

      id = R.id.header_view;
      HomeHeaderView headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.menu_view;
      P2PMenuView menuView = ViewBindings.findChildViewById(rootView, id);
      if (menuView == null) {
        break missingId;
      }

      id = R.id.pop_menu_amount;
      // Found as a plain View because it is used only as the root for the nested binding.
      View popMenuAmount = ViewBindings.findChildViewById(rootView, id);
      if (popMenuAmount == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so a view missing inside the included
      // menu throws from LayoutC2cP2pPopMenuAmountBinding with its own ID, even if refreshLayout
      // is also absent.
      LayoutC2cP2pPopMenuAmountBinding binding_popMenuAmount = LayoutC2cP2pPopMenuAmountBinding.bind(popMenuAmount);

      id = R.id.pop_menu_payment;
      View popMenuPayment = ViewBindings.findChildViewById(rootView, id);
      if (popMenuPayment == null) {
        break missingId;
      }
      // Same as the amount menu: a failure inside this include is raised by the nested class
      // before refreshLayout is checked.
      LayoutC2cP2pPopMenuPaymentBinding binding_popMenuPayment = LayoutC2cP2pPopMenuPaymentBinding.bind(popMenuPayment);

      // This ID is camelCase, unlike the other IDs in this layout, and must match the layout
      // exactly.
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // Receives the nested bindings, not the raw include views, so callers never see
      // popMenuAmount or popMenuPayment as plain views.
      return new LayoutC2cP2pBinding((LinearLayout) rootView, advertiseRecyclerView, coinSelectView,
          headerView, menuView, binding_popMenuAmount, binding_popMenuPayment, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
