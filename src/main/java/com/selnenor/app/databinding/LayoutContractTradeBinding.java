/*
 * Wraps the inflated contract-trade layout in an object holding a typed, non-null reference to
 * each named view, so callers use fields instead of repeated lookups. Control enters through
 * either inflate overload, which builds the tree from R.layout.layout_contract_trade and hands its
 * root to bind; bind may also be called directly on a tree inflated elsewhere. bind resolves every
 * ID in a fixed order and passes the results to the private constructor, so a binding exists only
 * when all views were found. The three included sub-layouts are wrapped by their own binding
 * classes, whose bind runs inside this one.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnenor.android.runtime.roundRect.RoundLinearLayout;
import com.selnenor.app.R;
import com.selnenor.app.ui.main.tabcontract.trade.ContractTradeCreateOrderView;
import com.selnenor.app.ui.main.tabcontract.trade.TradeKLineView;
import com.selnenor.app.ui.main.tabcontract.trade.TradeOrderBookView;
import com.selnenor.app.ui.main.tabcontract.view.DelistingNoticeView;
import com.selnenor.app.ui.trade.contract.tabview.ContractOrderTabView;
import com.selnenor.app.ui.view.FirstUpNestedScrollView;
import com.selnenor.app.ui.widget.DashTextView;
import com.selnenor.app.ui.widget.FlipCardView;
import com.selnenor.app.ui.widget.NetworkTipWidget;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.viewbinding.ViewBindings;

/**
 * Instances cannot change: every field is final and set once by the constructor. The only way to
 * get one is through bind, either directly or through inflate.
 */
public final class LayoutContractTradeBinding implements ViewBinding {
  /**
   * The layout's outermost view. bind casts the given root to FrameLayout, so the layout's top
   * element must be a FrameLayout or that cast throws ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView btnCloseRenraVia;

  @NonNull
  public final LinearLayout cardLayout;

  @NonNull
  public final ContractTradeCreateOrderView createOrderView;

  @NonNull
  public final DelistingNoticeView delistingNoticeLayout;

  @NonNull
  public final FlipCardView flipCardView;

  /**
   * Binding for one included copy of the contract header layout. headerLayout below is a second,
   * separate instance of the same binding type, so the two fields point at different child views
   * even though their members share names.
   */
  @NonNull
  public final LayoutContractHeaderBinding floatHeaderView;

  @NonNull
  public final DashTextView fundingCountDownTv;

  @NonNull
  public final TextView fundingCountdownValueTv;

  @NonNull
  public final FrameLayout fundingFullLayout;

  @NonNull
  public final LinearLayout fundingLayout;

  @NonNull
  public final LayoutContractHeaderBinding headerLayout;

  @NonNull
  public final RelativeLayout leverageAndFundingLayout;

  @NonNull
  public final LinearLayout leverageFullLayout;

  @NonNull
  public final LinearLayout leverageLayout;

  @NonNull
  public final TextView leverageLongTv;

  @NonNull
  public final TextView leverageMergeTv;

  @NonNull
  public final LinearLayout leverageModeLayout;

  @NonNull
  public final TextView leverageShortTv;

  @NonNull
  public final TextView leverageTypeTv;

  @NonNull
  public final LinearLayout leverageValueLayout;

  @NonNull
  public final TextView marginModeTv;

  @NonNull
  public final NetworkTipWidget networkTipWidget;

  @NonNull
  public final TradeOrderBookView orderBookView;

  @NonNull
  public final ContractOrderTabView orderPositionView;

  @NonNull
  public final ImageView pilotNoticeCloseIv;

  @NonNull
  public final LinearLayout pilotNoticeLayout;

  @NonNull
  public final ImageView preContractNoticeCloseIv;

  @NonNull
  public final LinearLayout preContractNoticeLayout;

  @NonNull
  public final TextView preContractNoticeTv;

  /**
   * Binding over the included prelist chart layout. It is built by LayoutChartPrelistBinding.bind
   * once the include's root view has been found.
   */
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

  @NonNull
  public final RelativeLayout tradeContentView;

  /**
   * Takes the views bind has already resolved and does no lookups or checks of its own. The
   * argument order must match what bind passes. Many adjacent parameters share a type, such as
   * several TextView or LinearLayout in a row, so a swap would still compile but wire the wrong
   * view to a field.
   */
  private LayoutContractTradeBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView btnCloseRenraVia, @NonNull LinearLayout cardLayout,
      @NonNull ContractTradeCreateOrderView createOrderView,
      @NonNull DelistingNoticeView delistingNoticeLayout, @NonNull FlipCardView flipCardView,
      @NonNull LayoutContractHeaderBinding floatHeaderView,
      @NonNull DashTextView fundingCountDownTv, @NonNull TextView fundingCountdownValueTv,
      @NonNull FrameLayout fundingFullLayout, @NonNull LinearLayout fundingLayout,
      @NonNull LayoutContractHeaderBinding headerLayout,
      @NonNull RelativeLayout leverageAndFundingLayout, @NonNull LinearLayout leverageFullLayout,
      @NonNull LinearLayout leverageLayout, @NonNull TextView leverageLongTv,
      @NonNull TextView leverageMergeTv, @NonNull LinearLayout leverageModeLayout,
      @NonNull TextView leverageShortTv, @NonNull TextView leverageTypeTv,
      @NonNull LinearLayout leverageValueLayout, @NonNull TextView marginModeTv,
      @NonNull NetworkTipWidget networkTipWidget, @NonNull TradeOrderBookView orderBookView,
      @NonNull ContractOrderTabView orderPositionView, @NonNull ImageView pilotNoticeCloseIv,
      @NonNull LinearLayout pilotNoticeLayout, @NonNull ImageView preContractNoticeCloseIv,
      @NonNull LinearLayout preContractNoticeLayout, @NonNull TextView preContractNoticeTv,
      @NonNull LayoutChartPrelistBinding preListLayout,
      @NonNull RoundLinearLayout renraViaLayout, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull LinearLayout scrollContentView, @NonNull FirstUpNestedScrollView scrollView,
      @NonNull TradeKLineView smallKlineView, @NonNull RelativeLayout tradeContentView) {
    this.rootView = rootView;
    this.btnCloseRenraVia = btnCloseRenraVia;
    this.cardLayout = cardLayout;
    this.createOrderView = createOrderView;
    this.delistingNoticeLayout = delistingNoticeLayout;
    this.flipCardView = flipCardView;
    this.floatHeaderView = floatHeaderView;
    this.fundingCountDownTv = fundingCountDownTv;
    this.fundingCountdownValueTv = fundingCountdownValueTv;
    this.fundingFullLayout = fundingFullLayout;
    this.fundingLayout = fundingLayout;
    this.headerLayout = headerLayout;
    this.leverageAndFundingLayout = leverageAndFundingLayout;
    this.leverageFullLayout = leverageFullLayout;
    this.leverageLayout = leverageLayout;
    this.leverageLongTv = leverageLongTv;
    this.leverageMergeTv = leverageMergeTv;
    this.leverageModeLayout = leverageModeLayout;
    this.leverageShortTv = leverageShortTv;
    this.leverageTypeTv = leverageTypeTv;
    this.leverageValueLayout = leverageValueLayout;
    this.marginModeTv = marginModeTv;
    this.networkTipWidget = networkTipWidget;
    this.orderBookView = orderBookView;
    this.orderPositionView = orderPositionView;
    this.pilotNoticeCloseIv = pilotNoticeCloseIv;
    this.pilotNoticeLayout = pilotNoticeLayout;
    this.preContractNoticeCloseIv = preContractNoticeCloseIv;
    this.preContractNoticeLayout = preContractNoticeLayout;
    this.preContractNoticeTv = preContractNoticeTv;
    this.preListLayout = preListLayout;
    this.renraViaLayout = renraViaLayout;
    this.refreshLayout = refreshLayout;
    this.scrollContentView = scrollContentView;
    this.scrollView = scrollView;
    this.smallKlineView = smallKlineView;
    this.tradeContentView = tradeContentView;
  }

  /**
   * Narrows the ViewBinding return type to FrameLayout, so callers can use frame-specific methods
   * on the root without a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and must be given
   * them when the caller adds it somewhere.
   */
  @NonNull
  public static LayoutContractTradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Setting attachToParent to true needs a non-null parent, because parent.addView is called on it
   * directly.
   */
  @NonNull
  public static LayoutContractTradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always receives false for attachToRoot. Passing parent still lets it build
    // layout params that fit that parent. The result stays the layout's own root rather than the
    // parent, and bind needs that root as its argument.
    View root = inflater.inflate(R.layout.layout_contract_trade, parent, false);
    if (attachToParent) {
      // Adding the child by hand keeps the returned binding's root the same view that bind
      // inspects.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up every required descendant of rootView and returns a binding only if all of them are
   * present. It inflates nothing, so it also works on a view tree created elsewhere.
   */
  @NonNull
  public static LayoutContractTradeBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up at each step. When a lookup fails and the block is left early,
    // this value still names the view that was missing.
    int id;
    // A labeled block gives all lookups one shared error path: any break jumps past the return to
    // the exception below. For example, if cardLayout is absent, id is R.id.cardLayout at the
    // break, and the message names that resource.
    missingId: {
      id = R.id.btnCloseRenraVia;
      // ViewBindings.findChildViewById searches the descendants of rootView, not rootView itself,
      // and returns null when nothing matches. Its generic result takes the type of the local
      // variable.
      ImageView btnCloseRenraVia = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseRenraVia == null) {
        break missingId;
      }

      id = R.id.cardLayout;
      LinearLayout cardLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardLayout == null) {
        break missingId;
      }

      id = R.id.createOrderView;
      ContractTradeCreateOrderView createOrderView = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.floatHeaderView;
      // Included layouts are found as a plain View first, since their root type belongs to the
      // included layout. That view is then wrapped by the included layout's own binding.
      View floatHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (floatHeaderView == null) {
        break missingId;
      }
      // This nested bind can throw its own missing-view exception for a child inside the header.
      // In that case no later lookup in this method runs.
      LayoutContractHeaderBinding binding_floatHeaderView = LayoutContractHeaderBinding.bind(floatHeaderView);

      id = R.id.fundingCountDownTv;
      DashTextView fundingCountDownTv = ViewBindings.findChildViewById(rootView, id);
      if (fundingCountDownTv == null) {
        break missingId;
      }

      id = R.id.fundingCountdownValueTv;
      TextView fundingCountdownValueTv = ViewBindings.findChildViewById(rootView, id);
      if (fundingCountdownValueTv == null) {
        break missingId;
      }

      id = R.id.fundingFullLayout;
      FrameLayout fundingFullLayout = ViewBindings.findChildViewById(rootView, id);
      if (fundingFullLayout == null) {
        break missingId;
      }

      id = R.id.fundingLayout;
      LinearLayout fundingLayout = ViewBindings.findChildViewById(rootView, id);
      if (fundingLayout == null) {
        break missingId;
      }

      // The resource ID is written in snake case while the field is camelCase, so the field name
      // need not match the ID text. order_position_view, scroll_content_view and small_kline_view
      // below follow the same pattern.
      id = R.id.header_layout;
      View headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }
      LayoutContractHeaderBinding binding_headerLayout = LayoutContractHeaderBinding.bind(headerLayout);

      id = R.id.leverageAndFundingLayout;
      RelativeLayout leverageAndFundingLayout = ViewBindings.findChildViewById(rootView, id);
      if (leverageAndFundingLayout == null) {
        break missingId;
      }

      id = R.id.leverageFullLayout;
      LinearLayout leverageFullLayout = ViewBindings.findChildViewById(rootView, id);
      if (leverageFullLayout == null) {
        break missingId;
      }

      id = R.id.leverageLayout;
      LinearLayout leverageLayout = ViewBindings.findChildViewById(rootView, id);
      if (leverageLayout == null) {
        break missingId;
      }

      id = R.id.leverageLongTv;
      TextView leverageLongTv = ViewBindings.findChildViewById(rootView, id);
      if (leverageLongTv == null) {
        break missingId;
      }

      id = R.id.leverageMergeTv;
      TextView leverageMergeTv = ViewBindings.findChildViewById(rootView, id);
      if (leverageMergeTv == null) {
        break missingId;
      }

      id = R.id.leverageModeLayout;
      LinearLayout leverageModeLayout = ViewBindings.findChildViewById(rootView, id);
      if (leverageModeLayout == null) {
        break missingId;
      }

      id = R.id.leverageShortTv;
      TextView leverageShortTv = ViewBindings.findChildViewById(rootView, id);
      if (leverageShortTv == null) {
        break missingId;
      }

      id = R.id.leverageTypeTv;
      TextView leverageTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (leverageTypeTv == null) {
        break missingId;
      }

      id = R.id.leverageValueLayout;
      LinearLayout leverageValueLayout = ViewBindings.findChildViewById(rootView, id);
      if (leverageValueLayout == null) {
        break missingId;
      }

      id = R.id.marginModeTv;
      TextView marginModeTv = ViewBindings.findChildViewById(rootView, id);
      if (marginModeTv == null) {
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

      id = R.id.order_position_view;
      ContractOrderTabView orderPositionView = ViewBindings.findChildViewById(rootView, id);
      if (orderPositionView == null) {
        break missingId;
      }

      id = R.id.pilotNoticeCloseIv;
      ImageView pilotNoticeCloseIv = ViewBindings.findChildViewById(rootView, id);
      if (pilotNoticeCloseIv == null) {
        break missingId;
      }

      id = R.id.pilotNoticeLayout;
      LinearLayout pilotNoticeLayout = ViewBindings.findChildViewById(rootView, id);
      if (pilotNoticeLayout == null) {
        break missingId;
      }

      id = R.id.preContractNoticeCloseIv;
      ImageView preContractNoticeCloseIv = ViewBindings.findChildViewById(rootView, id);
      if (preContractNoticeCloseIv == null) {
        break missingId;
      }

      id = R.id.preContractNoticeLayout;
      LinearLayout preContractNoticeLayout = ViewBindings.findChildViewById(rootView, id);
      if (preContractNoticeLayout == null) {
        break missingId;
      }

      id = R.id.preContractNoticeTv;
      TextView preContractNoticeTv = ViewBindings.findChildViewById(rootView, id);
      if (preContractNoticeTv == null) {
        break missingId;
      }

      id = R.id.preListLayout;
      View preListLayout = ViewBindings.findChildViewById(rootView, id);
      if (preListLayout == null) {
        break missingId;
      }
      // As with the two header includes, a failure inside LayoutChartPrelistBinding.bind ends this
      // method before renraViaLayout is looked up.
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

      id = R.id.tradeContentView;
      RelativeLayout tradeContentView = ViewBindings.findChildViewById(rootView, id);
      if (tradeContentView == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded. The cast to FrameLayout happens last, so a
      // root of another type fails with ClassCastException rather than the missing-view message.
      return new LayoutContractTradeBinding((FrameLayout) rootView, btnCloseRenraVia, cardLayout,
          createOrderView, delistingNoticeLayout, flipCardView, binding_floatHeaderView,
          fundingCountDownTv, fundingCountdownValueTv, fundingFullLayout, fundingLayout,
          binding_headerLayout, leverageAndFundingLayout, leverageFullLayout, leverageLayout,
          leverageLongTv, leverageMergeTv, leverageModeLayout, leverageShortTv, leverageTypeTv,
          leverageValueLayout, marginModeTv, networkTipWidget, orderBookView, orderPositionView,
          pilotNoticeCloseIv, pilotNoticeLayout, preContractNoticeCloseIv,
          preContractNoticeLayout, preContractNoticeTv, binding_preListLayout, renraViaLayout,
          refreshLayout, scrollContentView, scrollView, smallKlineView, tradeContentView);
    }
    // getResourceName turns the numeric ID into its full resource name for the message. Lookups
    // stop at the first missing view, so only one name is reported even if several views are
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is reported as a NullPointerException. Nothing here catches it, so it
    // propagates out of both bind and inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
