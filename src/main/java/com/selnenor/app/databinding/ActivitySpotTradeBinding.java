/*
 * Binds the spot trade screen layout to typed fields: inflate() builds the view tree from
 * R.layout.activity_spot_trade, and bind() looks up twelve required child views by ID and hands
 * them to the private constructor. The resulting object only holds references, so callers read its
 * public fields to reach the views and use getRoot() as the content view. Instances come only from
 * bind(), so every field is non-null once construction succeeds. A missing child stops binding
 * with a NullPointerException naming the first absent ID.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnenor.android.runtime.widget.pager.SelnenorViewPager;
import com.selnenor.android.view.flycotablayout.SlidingScaleTabLayout;
import com.selnenor.app.R;
import com.selnenor.app.ui.main.tabcontract.OrderBookView;
import com.selnenor.app.ui.trade.pin.PinScrollView;
import com.selnenor.app.ui.trade.view.TradeBottomBtnView;
import com.selnenor.app.ui.widget.NetworkTipWidget;

import androidx.viewbinding.ViewBindings;

@SuppressWarnings("all")
public final class ActivitySpotTradeBinding implements ViewBinding {
  /**
   * Top of the inflated tree and the value getRoot() returns; it is the same object stored in
   * layoutSpotTrade.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgSpotTradeClose;

  /**
   * Not found by an ID lookup: bind() casts the root itself to FrameLayout and stores it here, so
   * this and rootView name one view.
   */
  @NonNull
  public final FrameLayout layoutSpotTrade;

  @NonNull
  public final NetworkTipWidget networkTipWidget;

  @NonNull
  public final OrderBookView orderBookView;

  @NonNull
  public final SelnenorViewPager spotBuyViewpager;

  @NonNull
  public final TradeBottomBtnView spotTradeBottomView;

  @NonNull
  public final SlidingScaleTabLayout spotTradeTabLayout;

  @NonNull
  public final SlidingScaleTabLayout spotTradeTabLayoutTop;

  @NonNull
  public final FrameLayout spotTradeTabTop;

  @NonNull
  public final PinScrollView svSpotTrade;

  @NonNull
  public final TextView tvSpotTradeSymbol;

  @NonNull
  public final TextView txtSpotBuyCurrentPercent;

  @NonNull
  public final TextView txtSpotBuyCurrentPrice;

  /**
   * Private, so the only way in is through bind(), which calls this only after every lookup has
   * found its view.
   */
  private ActivitySpotTradeBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView imgSpotTradeClose, @NonNull FrameLayout layoutSpotTrade,
      @NonNull NetworkTipWidget networkTipWidget, @NonNull OrderBookView orderBookView,
      @NonNull SelnenorViewPager spotBuyViewpager, @NonNull TradeBottomBtnView spotTradeBottomView,
      @NonNull SlidingScaleTabLayout spotTradeTabLayout,
      @NonNull SlidingScaleTabLayout spotTradeTabLayoutTop, @NonNull FrameLayout spotTradeTabTop,
      @NonNull PinScrollView svSpotTrade, @NonNull TextView tvSpotTradeSymbol,
      @NonNull TextView txtSpotBuyCurrentPercent, @NonNull TextView txtSpotBuyCurrentPrice) {
    this.rootView = rootView;
    this.imgSpotTradeClose = imgSpotTradeClose;
    this.layoutSpotTrade = layoutSpotTrade;
    this.networkTipWidget = networkTipWidget;
    this.orderBookView = orderBookView;
    this.spotBuyViewpager = spotBuyViewpager;
    this.spotTradeBottomView = spotTradeBottomView;
    this.spotTradeTabLayout = spotTradeTabLayout;
    this.spotTradeTabLayoutTop = spotTradeTabLayoutTop;
    this.spotTradeTabTop = spotTradeTabTop;
    this.svSpotTrade = svSpotTrade;
    this.tvSpotTradeSymbol = tvSpotTradeSymbol;
    this.txtSpotBuyCurrentPercent = txtSpotBuyCurrentPercent;
    this.txtSpotBuyCurrentPrice = txtSpotBuyCurrentPrice;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySpotTradeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build the root's layout params from, so the
    // root's layout_* attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySpotTradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can make fitting layout params; attaching is left
    // to the step below so the root is added only when asked for.
    View root = inflater.inflate(R.layout.activity_spot_trade, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySpotTradeBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its ID for the error message.
    int id;
    // Each step stores the ID before its lookup, so after a break id still names the view that was
    // missing; success returns inside the block, so the code after it runs only on failure.
    missingId: {
      id = R.id.img_spot_trade_close;
      // findChildViewById searches the descendants of rootView for the ID and returns null when
      // none matches, which sends control to the failure path.
      ImageView imgSpotTradeClose = ViewBindings.findChildViewById(rootView, id);
      if (imgSpotTradeClose == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a FrameLayout; this runs after the
      // first lookup has succeeded.
      FrameLayout layoutSpotTrade = (FrameLayout) rootView;

      id = R.id.networkTipWidget;
      NetworkTipWidget networkTipWidget = ViewBindings.findChildViewById(rootView, id);
      if (networkTipWidget == null) {
        break missingId;
      }

      id = R.id.order_book_view;
      OrderBookView orderBookView = ViewBindings.findChildViewById(rootView, id);
      if (orderBookView == null) {
        break missingId;
      }

      id = R.id.spot_buy_viewpager;
      SelnenorViewPager spotBuyViewpager = ViewBindings.findChildViewById(rootView, id);
      if (spotBuyViewpager == null) {
        break missingId;
      }

      id = R.id.spot_trade_bottom_view;
      TradeBottomBtnView spotTradeBottomView = ViewBindings.findChildViewById(rootView, id);
      if (spotTradeBottomView == null) {
        break missingId;
      }

      id = R.id.spot_trade_tabLayout;
      SlidingScaleTabLayout spotTradeTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (spotTradeTabLayout == null) {
        break missingId;
      }

      id = R.id.spot_trade_tabLayout_top;
      SlidingScaleTabLayout spotTradeTabLayoutTop = ViewBindings.findChildViewById(rootView, id);
      if (spotTradeTabLayoutTop == null) {
        break missingId;
      }

      id = R.id.spot_trade_tab_top;
      FrameLayout spotTradeTabTop = ViewBindings.findChildViewById(rootView, id);
      if (spotTradeTabTop == null) {
        break missingId;
      }

      id = R.id.sv_spot_trade;
      PinScrollView svSpotTrade = ViewBindings.findChildViewById(rootView, id);
      if (svSpotTrade == null) {
        break missingId;
      }

      id = R.id.tv_spot_trade_symbol;
      TextView tvSpotTradeSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvSpotTradeSymbol == null) {
        break missingId;
      }

      id = R.id.txt_spot_buy_current_percent;
      TextView txtSpotBuyCurrentPercent = ViewBindings.findChildViewById(rootView, id);
      if (txtSpotBuyCurrentPercent == null) {
        break missingId;
      }

      id = R.id.txt_spot_buy_current_price;
      TextView txtSpotBuyCurrentPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtSpotBuyCurrentPrice == null) {
        break missingId;
      }

      // The constructor's arguments follow the order of the field declarations.
      return new ActivitySpotTradeBinding((FrameLayout) rootView, imgSpotTradeClose, layoutSpotTrade,
          networkTipWidget, orderBookView, spotBuyViewpager, spotTradeBottomView, spotTradeTabLayout,
          spotTradeTabLayoutTop, spotTradeTabTop, svSpotTrade, tvSpotTradeSymbol,
          txtSpotBuyCurrentPercent, txtSpotBuyCurrentPrice);
    }
    // getResourceName turns the integer ID into its full resource name, which makes the error
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view in lookup order is reported: if both networkTipWidget and
    // tv_spot_trade_symbol are absent, the message names networkTipWidget alone, because the break
    // comes before the later lookup.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
