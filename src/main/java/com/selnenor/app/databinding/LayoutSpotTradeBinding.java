/*
 * Binds the spot trading screen layout, whose root is a FrameLayout, to typed references for its
 * child views. Callers either inflate the layout through one of the inflate overloads, which then
 * call bind, or pass an existing root to bind directly. bind looks up each required view by ID,
 * wraps the three included sub-layouts in their own bindings, and hands everything to the private
 * constructor. The resulting object only holds references, so the views stay owned by the view
 * hierarchy under getRoot.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnenor.android.runtime.roundRect.RoundLinearLayout;
import com.selnenor.app.R;
import com.selnenor.app.ui.main.tabcontract.trade.TradeKLineView;
import com.selnenor.app.ui.main.tabcontract.trade.TradeOrderBookView;
import com.selnenor.app.ui.main.tabcontract.view.DelistingNoticeView;
import com.selnenor.app.ui.main.tabspot.trade.SpotTradeCreateOrderView;
import com.selnenor.app.ui.trade.spot.tabview.SpotOrderTabView;
import com.selnenor.app.ui.view.FirstUpNestedScrollView;
import com.selnenor.app.ui.widget.FlipCardView;
import com.selnenor.app.ui.widget.NetworkTipWidget;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Instances are immutable holders: every field is final and set once in the constructor, and bind
 * is the only path that reaches that constructor.
 */
public final class LayoutSpotTradeBinding implements ViewBinding {
  /**
   * Root of the bound hierarchy, kept private and exposed only through getRoot, and typed as
   * FrameLayout because bind casts the root to that type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView btnCloseRenraVia;

  @NonNull
  public final LinearLayout cardLayout;

  @NonNull
  public final LinearLayout coreLayout;

  @NonNull
  public final SpotTradeCreateOrderView createOrderView;

  @NonNull
  public final DelistingNoticeView delistingNoticeLayout;

  @NonNull
  public final FlipCardView flipCardView;

  /**
   * Holds a nested binding for the included header layout rather than the raw view, so the
   * header's children are reached through this object's own fields.
   */
  @NonNull
  public final LayoutContractHeaderBinding headerLayout;

  @NonNull
  public final ImageView innovationNoticeCloseIv;

  @NonNull
  public final LinearLayout innovationNoticeLayout;

  @NonNull
  public final TextView innovationNoticeTv;

  @NonNull
  public final NetworkTipWidget networkTipWidget;

  @NonNull
  public final TradeOrderBookView orderBookView;

  @NonNull
  public final SpotOrderTabView orderWalletView;

  @NonNull
  public final LayoutChartPrelistBinding preListLayout;

  @NonNull
  public final RoundLinearLayout renraViaLayout;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final LinearLayout scrollContentView;

  @NonNull
  public final FirstUpNestedScrollView scrollView;

  @NonNull
  public final TradeKLineView smallKlineView;

  /**
   * A second, separate LayoutContractHeaderBinding built over the view with a different ID from
   * headerLayout, so the two header bindings refer to different view instances.
   */
  @NonNull
  public final LayoutContractHeaderBinding spotFloatHeaderView;

  /**
   * Private, so an instance exists only after every lookup in bind has succeeded; it only stores
   * the references it is given and does no lookups itself.
   */
  private LayoutSpotTradeBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView btnCloseRenraVia, @NonNull LinearLayout cardLayout,
      @NonNull LinearLayout coreLayout, @NonNull SpotTradeCreateOrderView createOrderView,
      @NonNull DelistingNoticeView delistingNoticeLayout, @NonNull FlipCardView flipCardView,
      @NonNull LayoutContractHeaderBinding headerLayout, @NonNull ImageView innovationNoticeCloseIv,
      @NonNull LinearLayout innovationNoticeLayout, @NonNull TextView innovationNoticeTv,
      @NonNull NetworkTipWidget networkTipWidget, @NonNull TradeOrderBookView orderBookView,
      @NonNull SpotOrderTabView orderWalletView, @NonNull LayoutChartPrelistBinding preListLayout,
      @NonNull RoundLinearLayout renraViaLayout, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull LinearLayout scrollContentView, @NonNull FirstUpNestedScrollView scrollView,
      @NonNull TradeKLineView smallKlineView,
      @NonNull LayoutContractHeaderBinding spotFloatHeaderView) {
    this.rootView = rootView;
    this.btnCloseRenraVia = btnCloseRenraVia;
    this.cardLayout = cardLayout;
    this.coreLayout = coreLayout;
    this.createOrderView = createOrderView;
    this.delistingNoticeLayout = delistingNoticeLayout;
    this.flipCardView = flipCardView;
    this.headerLayout = headerLayout;
    this.innovationNoticeCloseIv = innovationNoticeCloseIv;
    this.innovationNoticeLayout = innovationNoticeLayout;
    this.innovationNoticeTv = innovationNoticeTv;
    this.networkTipWidget = networkTipWidget;
    this.orderBookView = orderBookView;
    this.orderWalletView = orderWalletView;
    this.preListLayout = preListLayout;
    this.renraViaLayout = renraViaLayout;
    this.refreshLayout = refreshLayout;
    this.scrollContentView = scrollContentView;
    this.scrollView = scrollView;
    this.smallKlineView = smallKlineView;
    this.spotFloatHeaderView = spotFloatHeaderView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSpotTradeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are not resolved against any
    // container, and the caller must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSpotTradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root rather than
    // parent, while parent is still used to build the root's layout params. Attachment, when
    // requested, is done on the next lines, so parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.layout_spot_trade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the root whether or not it was attached, so the lookup results do not depend on
    // attachToParent.
    return bind(root);
  }

  @NonNull
  public static LayoutSpotTradeBinding bind(@NonNull View rootView) {
    // Set before each lookup, so when a lookup fails and control breaks out of the labeled block,
    // id holds the first view that was not found.
    int id;
    // Labeled block used as a forward jump: any failed lookup breaks to the exception below, and
    // success returns from inside, so the code after the block runs only on failure.
    missingId: {
      id = R.id.btnCloseRenraVia;
      // findChildViewById searches below rootView, and the result is assigned through a generic
      // cast, so a view of another class under this ID throws ClassCastException here instead of
      // taking the missing-view path.
      ImageView btnCloseRenraVia = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseRenraVia == null) {
        break missingId;
      }

      id = R.id.cardLayout;
      LinearLayout cardLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardLayout == null) {
        break missingId;
      }

      id = R.id.coreLayout;
      LinearLayout coreLayout = ViewBindings.findChildViewById(rootView, id);
      if (coreLayout == null) {
        break missingId;
      }

      id = R.id.createOrderView;
      SpotTradeCreateOrderView createOrderView = ViewBindings.findChildViewById(rootView, id);
      if (createOrderView == null) {
        break missingId;
      }

      id = R.id.delistingNoticeLayout;
      DelistingNoticeView delistingNoticeLayout = ViewBindings.findChildViewById(rootView, id);
      if (delistingNoticeLayout == null) {
        break missingId;
      }

      id = R.id.flipCardView;
      FlipCardView flipCardView = ViewBindings.findChildViewById(rootView, id);
      if (flipCardView == null) {
        break missingId;
      }

      id = R.id.header_layout;
      // Included layouts are looked up as a plain View and then handed to the sub-layout's own
      // bind, which gives typed access to that layout's children.
      View headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }
      LayoutContractHeaderBinding binding_headerLayout = LayoutContractHeaderBinding.bind(headerLayout);

      id = R.id.innovationNoticeCloseIv;
      ImageView innovationNoticeCloseIv = ViewBindings.findChildViewById(rootView, id);
      if (innovationNoticeCloseIv == null) {
        break missingId;
      }

      id = R.id.innovationNoticeLayout;
      LinearLayout innovationNoticeLayout = ViewBindings.findChildViewById(rootView, id);
      if (innovationNoticeLayout == null) {
        break missingId;
      }

      id = R.id.innovationNoticeTv;
      TextView innovationNoticeTv = ViewBindings.findChildViewById(rootView, id);
      if (innovationNoticeTv == null) {
        break missingId;
      }

      id = R.id.networkTipWidget;
      NetworkTipWidget networkTipWidget = ViewBindings.findChildViewById(rootView, id);
      if (networkTipWidget == null) {
        break missingId;
      }

      id = R.id.orderBookView;
      TradeOrderBookView orderBookView = ViewBindings.findChildViewById(rootView, id);
      if (orderBookView == null) {
        break missingId;
      }

      id = R.id.order_wallet_view;
      SpotOrderTabView orderWalletView = ViewBindings.findChildViewById(rootView, id);
      if (orderWalletView == null) {
        break missingId;
      }

      id = R.id.preListLayout;
      View preListLayout = ViewBindings.findChildViewById(rootView, id);
      if (preListLayout == null) {
        break missingId;
      }
      // Same pattern as the header: the included pre-list chart layout is wrapped, so the
      // preListLayout field exposes a binding, not a View.
      LayoutChartPrelistBinding binding_preListLayout = LayoutChartPrelistBinding.bind(preListLayout);

      id = R.id.renraViaLayout;
      RoundLinearLayout renraViaLayout = ViewBindings.findChildViewById(rootView, id);
      if (renraViaLayout == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.scroll_content_view;
      LinearLayout scrollContentView = ViewBindings.findChildViewById(rootView, id);
      if (scrollContentView == null) {
        break missingId;
      }

      id = R.id.scrollView;
      FirstUpNestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.small_kline_view;
      TradeKLineView smallKlineView = ViewBindings.findChildViewById(rootView, id);
      if (smallKlineView == null) {
        break missingId;
      }

      id = R.id.spotFloatHeaderView;
      View spotFloatHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (spotFloatHeaderView == null) {
        break missingId;
      }
      // Second use of LayoutContractHeaderBinding: the same sub-layout appears twice in this
      // screen, once under header_layout and once under this ID, and each gets its own binding
      // object.
      LayoutContractHeaderBinding binding_spotFloatHeaderView = LayoutContractHeaderBinding.bind(spotFloatHeaderView);

      // The root is cast only after all lookups succeed, so a root that is not a FrameLayout
      // throws ClassCastException here rather than the missing-view exception. Argument order must
      // match the constructor's parameter list exactly, because several neighbours share a type
      // (three LinearLayouts, two header bindings) and a swap would still compile.
      return new LayoutSpotTradeBinding((FrameLayout) rootView, btnCloseRenraVia, cardLayout,
          coreLayout, createOrderView, delistingNoticeLayout, flipCardView, binding_headerLayout,
          innovationNoticeCloseIv, innovationNoticeLayout, innovationNoticeTv, networkTipWidget,
          orderBookView, orderWalletView, binding_preListLayout, renraViaLayout, refreshLayout,
          scrollContentView, scrollView, smallKlineView, binding_spotFloatHeaderView);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its
    // package:type/entry name, so a missing cardLayout is reported as something like
    // com.selnenor.app:id/cardLayout rather than as a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException whose message names only the first absent ID in lookup
    // order, even when more views are missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
