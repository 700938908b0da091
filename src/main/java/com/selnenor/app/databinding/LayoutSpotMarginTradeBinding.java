/*
 * Binds the layout_spot_margin_trade screen. Its FrameLayout root contains a refresh layout and
 * scroll view, an order book, a K-line chart, order-entry and order-tab views, a risk row, a
 * network tip, and three included layouts held as nested bindings. bind resolves the nineteen
 * children in the order written and builds each nested binding right after its view is found. Only
 * then does it cast the root and construct the instance. Any absent id ends the search and raises
 * an exception carrying that id's resource name. The inflate overloads differ only in whether a
 * parent supplies layout params and receives the root.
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

import com.selnenor.app.R;
import com.selnenor.app.ui.main.tabcontract.trade.TradeKLineView;
import com.selnenor.app.ui.main.tabcontract.trade.TradeOrderBookView;
import com.selnenor.app.ui.main.tabcontract.view.DelistingNoticeView;
import com.selnenor.app.ui.main.tabspot.trade.SpotMarginTradeCreateOrderView;
import com.selnenor.app.ui.trade.spot.tabview.SpotMarginTradeOrderTabView;
import com.selnenor.app.ui.view.FirstUpNestedScrollView;
import com.selnenor.app.ui.widget.NetworkTipWidget;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class LayoutSpotMarginTradeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView borrowRepayTv;

  @NonNull
  public final LinearLayout cardLayout;

  @NonNull
  public final LinearLayout coreLayout;

  @NonNull
  public final SpotMarginTradeCreateOrderView createOrderView;

  @NonNull
  public final DelistingNoticeView delistingNoticeLayout;

  /**
   * Bound from the header_layout include. spotFloatHeaderView is a second
   * LayoutContractHeaderBinding wrapping a different found view, so the two header bindings are
   * separate objects over separate roots.
   */
  @NonNull
  public final LayoutContractHeaderBinding headerLayout;

  @NonNull
  public final NetworkTipWidget networkTipWidget;

  @NonNull
  public final TradeOrderBookView orderBookView;

  @NonNull
  public final SpotMarginTradeOrderTabView orderWalletView;

  /**
   * A nested binding for the preListLayout include, built in bind as soon as that view is found.
   */
  @NonNull
  public final LayoutChartPrelistBinding preListLayout;

  /**
   * The refresh layout is a separate field from scrollView; each is found by its own id.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ImageView riskIv;

  @NonNull
  public final LinearLayout riskLayout;

  @NonNull
  public final TextView riskNameTv;

  @NonNull
  public final TextView riskNumTv;

  @NonNull
  public final LinearLayout scrollContentView;

  /**
   * Typed as the app's FirstUpNestedScrollView, so the layout must declare that class under the
   * scrollView id for the generic lookup to succeed.
   */
  @NonNull
  public final FirstUpNestedScrollView scrollView;

  @NonNull
  public final TradeKLineView smallKlineView;

  /**
   * Bound from the spotFloatHeaderView view, independent of headerLayout even though both share a
   * binding type.
   */
  @NonNull
  public final LayoutContractHeaderBinding spotFloatHeaderView;

  /**
   * Private; the three binding parameters arrive already built by bind, not as raw views.
   */
  private LayoutSpotMarginTradeBinding(@NonNull FrameLayout rootView,
      @NonNull TextView borrowRepayTv, @NonNull LinearLayout cardLayout,
      @NonNull LinearLayout coreLayout, @NonNull SpotMarginTradeCreateOrderView createOrderView,
      @NonNull DelistingNoticeView delistingNoticeLayout,
      @NonNull LayoutContractHeaderBinding headerLayout,
      @NonNull NetworkTipWidget networkTipWidget, @NonNull TradeOrderBookView orderBookView,
      @NonNull SpotMarginTradeOrderTabView orderWalletView,
      @NonNull LayoutChartPrelistBinding preListLayout, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull ImageView riskIv, @NonNull LinearLayout riskLayout, @NonNull TextView riskNameTv,
      @NonNull TextView riskNumTv, @NonNull LinearLayout scrollContentView,
      @NonNull FirstUpNestedScrollView scrollView, @NonNull TradeKLineView smallKlineView,
      @NonNull LayoutContractHeaderBinding spotFloatHeaderView) {
    this.rootView = rootView;
    this.borrowRepayTv = borrowRepayTv;
    this.cardLayout = cardLayout;
    this.coreLayout = coreLayout;
    this.createOrderView = createOrderView;
    this.delistingNoticeLayout = delistingNoticeLayout;
    this.headerLayout = headerLayout;
    this.networkTipWidget = networkTipWidget;
    this.orderBookView = orderBookView;
    this.orderWalletView = orderWalletView;
    this.preListLayout = preListLayout;
    this.refreshLayout = refreshLayout;
    this.riskIv = riskIv;
    this.riskLayout = riskLayout;
    this.riskNameTv = riskNameTv;
    this.riskNumTv = riskNumTv;
    this.scrollContentView = scrollContentView;
    this.scrollView = scrollView;
    this.smallKlineView = smallKlineView;
    this.spotFloatHeaderView = spotFloatHeaderView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns FrameLayout, narrowing ViewBinding's View return type, so callers get frame-specific
    // methods without a cast.
    return rootView;
  }

  @NonNull
  public static LayoutSpotMarginTradeBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attach, leaving the root without container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSpotMarginTradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so inflate returns the layout's own root, which
    // bind needs. Attaching, when asked, is done afterwards with addView and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_spot_margin_trade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSpotMarginTradeBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Each lookup first stores its id in id; if several views are absent, only the first in this
      // order is ever reported.
      id = R.id.borrowRepayTv;
      TextView borrowRepayTv = ViewBindings.findChildViewById(rootView, id);
      if (borrowRepayTv == null) {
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
      SpotMarginTradeCreateOrderView createOrderView = ViewBindings.findChildViewById(rootView, id);
      if (createOrderView == null) {
        break missingId;
      }

      id = R.id.delistingNoticeLayout;
      DelistingNoticeView delistingNoticeLayout = ViewBindings.findChildViewById(rootView, id);
      if (delistingNoticeLayout == null) {
        break missingId;
      }

      id = R.id.header_layout;
      // Found as a plain View because the include is wrapped by its own binding on the next step.
      // The null check must come first, since that nested bind is given this view directly.
      View headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }
      // Any exception thrown inside this nested bind propagates straight out of it, not through
      // the missingId path below.
      LayoutContractHeaderBinding binding_headerLayout = LayoutContractHeaderBinding.bind(headerLayout);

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
      SpotMarginTradeOrderTabView orderWalletView = ViewBindings.findChildViewById(rootView, id);
      if (orderWalletView == null) {
        break missingId;
      }

      id = R.id.preListLayout;
      // Another include found as a plain View and checked for null before its binding is built.
      View preListLayout = ViewBindings.findChildViewById(rootView, id);
      if (preListLayout == null) {
        break missingId;
      }
      // Built before the next id is assigned, in the same way as the header binding.
      LayoutChartPrelistBinding binding_preListLayout = LayoutChartPrelistBinding.bind(preListLayout);

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.riskIv;
      ImageView riskIv = ViewBindings.findChildViewById(rootView, id);
      if (riskIv == null) {
        break missingId;
      }

      id = R.id.riskLayout;
      LinearLayout riskLayout = ViewBindings.findChildViewById(rootView, id);
      if (riskLayout == null) {
        break missingId;
      }

      id = R.id.riskNameTv;
      TextView riskNameTv = ViewBindings.findChildViewById(rootView, id);
      if (riskNameTv == null) {
        break missingId;
      }

      id = R.id.riskNumTv;
      TextView riskNumTv = ViewBindings.findChildViewById(rootView, id);
      if (riskNumTv == null) {
        break missingId;
      }

      id = R.id.scroll_content_view;
      // The content container and the scroll view are looked up by separate ids, so both must
      // exist in the layout even if one sits inside the other.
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
      // The third nested binding, created only after every other child has been found.
      LayoutContractHeaderBinding binding_spotFloatHeaderView = LayoutContractHeaderBinding.bind(spotFloatHeaderView);

      // The FrameLayout cast runs last, after all nineteen children and the three nested bindings
      // exist.
      return new LayoutSpotMarginTradeBinding((FrameLayout) rootView, borrowRepayTv, cardLayout,
          coreLayout, createOrderView, delistingNoticeLayout, binding_headerLayout, networkTipWidget,
          orderBookView, orderWalletView, binding_preListLayout, refreshLayout, riskIv, riskLayout,
          riskNameTv, riskNumTv, scrollContentView, scrollView, smallKlineView,
          binding_spotFloatHeaderView);
    }
    // If, say, riskNumTv were absent while every view before it was found, id would still hold
    // R.id.riskNumTv here, and the message would end in id/riskNumTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
