/*
 * Binds the layout_c2c_express_2 screen: a LinearLayout root with a confirm MaterialButton, a
 * HomeCoinSelectView, a HomeHeaderView, a NestedScrollView and two sections with bindings of their
 * own. bind looks up the four plain views and then each section view, passing each section to its
 * own binding class's bind, so the whole tree is resolved in one call. The first absent id, at
 * either level, ends the process with an exception, and only a fully resolved tree reaches the
 * private constructor.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.selnenor.app.R;
import com.selnenor.app.ui.c2c.p2p.HomeCoinSelectView;
import com.selnenor.app.ui.c2c.p2p.HomeHeaderView;

import androidx.viewbinding.ViewBindings;

public final class LayoutC2cExpress2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnBottomConfirm;

  @NonNull
  public final HomeCoinSelectView coinSelectView;

  @NonNull
  public final HomeHeaderView headerView;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Each section is held as a whole nested binding rather than a single view, so callers reach its
   * inner views through sectionBuy or sectionSell.
   */
  @NonNull
  public final LayoutC2cExpressSectionBuyBinding sectionBuy;

  @NonNull
  public final LayoutC2cExpressSectionSellBinding sectionSell;

  private LayoutC2cExpress2Binding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnBottomConfirm, @NonNull HomeCoinSelectView coinSelectView,
      @NonNull HomeHeaderView headerView, @NonNull NestedScrollView scrollView,
      @NonNull LayoutC2cExpressSectionBuyBinding sectionBuy,
      @NonNull LayoutC2cExpressSectionSellBinding sectionSell) {
    this.rootView = rootView;
    this.btnBottomConfirm = btnBottomConfirm;
    this.coinSelectView = coinSelectView;
    this.headerView = headerView;
    this.scrollView = scrollView;
    this.sectionBuy = sectionBuy;
    this.sectionSell = sectionSell;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutC2cExpress2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutC2cExpress2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build LayoutParams; addView attaches the root afterwards, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_c2c_express_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutC2cExpress2Binding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the exception.
    int id;
    // Lookups run in field order: button, coin selector, header, scroll view, then the buy and
    // sell sections. If the header and the sell section are both missing, only header_view is
    // reported.
    missingId: {
      id = R.id.btn_bottom_confirm;
      MaterialButton btnBottomConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnBottomConfirm == null) {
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

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.section_buy;
      // Searched as a plain View because only the nested binding needs its concrete type.
      View sectionBuy = ViewBindings.findChildViewById(rootView, id);
      if (sectionBuy == null) {
        break missingId;
      }
      // Any exception from the nested bind propagates out of this method unchanged, bypassing the
      // missingId handler, and the sell section is never looked up.
      LayoutC2cExpressSectionBuyBinding binding_sectionBuy = LayoutC2cExpressSectionBuyBinding.bind(sectionBuy);

      id = R.id.section_sell;
      View sectionSell = ViewBindings.findChildViewById(rootView, id);
      if (sectionSell == null) {
        break missingId;
      }
      // Runs only after the buy section has been bound, so a fault inside both sections surfaces
      // from the buy section first.
      LayoutC2cExpressSectionSellBinding binding_sectionSell = LayoutC2cExpressSectionSellBinding.bind(sectionSell);

      // Built only after both nested bindings succeed; the root cast requires the layout's root to
      // be a LinearLayout.
      return new LayoutC2cExpress2Binding((LinearLayout) rootView, btnBottomConfirm, coinSelectView,
          headerView, scrollView, binding_sectionBuy, binding_sectionSell);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
