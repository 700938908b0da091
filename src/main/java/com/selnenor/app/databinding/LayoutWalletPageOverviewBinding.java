/*
 * Wraps the inflated wallet overview page, whose root is a SmartRefreshLayout, in an object with
 * public final fields for its scroll container, head card, five quick action views, text and
 * layout views, a ViewStub and six nested section bindings. Both inflate overloads pass the
 * inflated root to bind. bind looks up every required view under the root in a fixed order, then
 * either builds the binding through the private constructor or throws on the first view it cannot
 * find. Each section is exposed as a LayoutWalletPageOverviewItemBinding bound from its included
 * view, so a section's inner views are reached through that nested object.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnenor.android.runtime.roundRect.RoundLinearLayout;
import com.selnenor.app.R;
import com.selnenor.app.ui.main.tabwallet.tab.AccountHeadCardView;
import com.selnenor.app.ui.main.tabwallet.widget.WalletQuickActionView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Instances come only from bind, because the constructor is private, and no field is reassigned,
 * so a binding stays tied to the views of one inflated layout.
 */
public final class LayoutWalletPageOverviewBinding implements ViewBinding {
  /**
   * getRoot returns this view, and bind passes the same cast object as refreshLayout, so both
   * names refer to one view.
   */
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final AccountHeadCardView headCardView;

  @NonNull
  public final WalletQuickActionView itemBuySell;

  @NonNull
  public final WalletQuickActionView itemConvert;

  @NonNull
  public final WalletQuickActionView itemDeposit;

  @NonNull
  public final WalletQuickActionView itemTransfer;

  @NonNull
  public final WalletQuickActionView itemWithdraw;

  @NonNull
  public final LinearLayout layoutMainContent;

  /**
   * Filled from the view with id layout_pt_discount, not from an id that follows this field's
   * name, so a search for that id in the layout leads here.
   */
  @NonNull
  public final RoundLinearLayout layoutRenraVia;

  /**
   * Each of the six section fields holds a child binding built from the included view found under
   * its own id, so that section's four inner views are checked in the same bind call.
   */
  @NonNull
  public final LayoutWalletPageOverviewItemBinding layoutWalletContract;

  @NonNull
  public final LayoutWalletPageOverviewItemBinding layoutWalletFiat;

  @NonNull
  public final LayoutWalletPageOverviewItemBinding layoutWalletInvestment;

  @NonNull
  public final LayoutWalletPageOverviewItemBinding layoutWalletLending;

  @NonNull
  public final LayoutWalletPageOverviewItemBinding layoutWalletSpot;

  @NonNull
  public final LayoutWalletPageOverviewItemBinding layoutWalletSpotMargin;

  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * Not looked up by id: bind assigns the root itself here, so a lookup under the root cannot fail
   * for this field.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvPersonalProof;

  /**
   * Holds the stub as it was at bind time; once a ViewStub is inflated it removes itself from the
   * hierarchy, so this field does not point at the content that replaces it.
   */
  @NonNull
  public final ViewStub vsUserJourneyWallet;

  /**
   * Only stores the views; nothing here checks them, because bind has already rejected every null
   * lookup before calling this.
   */
  private LayoutWalletPageOverviewBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull AccountHeadCardView headCardView, @NonNull WalletQuickActionView itemBuySell,
      @NonNull WalletQuickActionView itemConvert, @NonNull WalletQuickActionView itemDeposit,
      @NonNull WalletQuickActionView itemTransfer, @NonNull WalletQuickActionView itemWithdraw,
      @NonNull LinearLayout layoutMainContent, @NonNull RoundLinearLayout layoutRenraVia,
      @NonNull LayoutWalletPageOverviewItemBinding layoutWalletContract,
      @NonNull LayoutWalletPageOverviewItemBinding layoutWalletFiat,
      @NonNull LayoutWalletPageOverviewItemBinding layoutWalletInvestment,
      @NonNull LayoutWalletPageOverviewItemBinding layoutWalletLending,
      @NonNull LayoutWalletPageOverviewItemBinding layoutWalletSpot,
      @NonNull LayoutWalletPageOverviewItemBinding layoutWalletSpotMargin,
      @NonNull NestedScrollView nestedScrollView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TextView tvPersonalProof, @NonNull ViewStub vsUserJourneyWallet) {
    this.rootView = rootView;
    this.headCardView = headCardView;
    this.itemBuySell = itemBuySell;
    this.itemConvert = itemConvert;
    this.itemDeposit = itemDeposit;
    this.itemTransfer = itemTransfer;
    this.itemWithdraw = itemWithdraw;
    this.layoutMainContent = layoutMainContent;
    this.layoutRenraVia = layoutRenraVia;
    this.layoutWalletContract = layoutWalletContract;
    this.layoutWalletFiat = layoutWalletFiat;
    this.layoutWalletInvestment = layoutWalletInvestment;
    this.layoutWalletLending = layoutWalletLending;
    this.layoutWalletSpot = layoutWalletSpot;
    this.layoutWalletSpotMargin = layoutWalletSpotMargin;
    this.nestedScrollView = nestedScrollView;
    this.refreshLayout = refreshLayout;
    this.tvPersonalProof = tvPersonalProof;
    this.vsUserJourneyWallet = vsUserJourneyWallet;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached; the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static LayoutWalletPageOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWalletPageOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, because a true value would make inflate return the
    // parent instead of this layout's root; passing parent still lets the inflater build layout
    // params for the root.
    View root = inflater.inflate(R.layout.layout_wallet_page_overview, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, or this call throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The view must be a root inflated from this layout: a root that is not a SmartRefreshLayout
   * makes the cast below throw ClassCastException, and an id that cannot be found makes the method
   * throw NullPointerException.
   */
  @NonNull
  public static LayoutWalletPageOverviewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported after the block.
    int id;
    // Lookups run in field order, and the first null ends the block, so only one missing view is
    // reported. For example, if both item_buy_sell and item_convert are absent, id still holds
    // R.id.item_buy_sell when the break happens.
    missingId: {
      id = R.id.head_card_view;
      AccountHeadCardView headCardView = ViewBindings.findChildViewById(rootView, id);
      if (headCardView == null) {
        break missingId;
      }

      id = R.id.item_buy_sell;
      WalletQuickActionView itemBuySell = ViewBindings.findChildViewById(rootView, id);
      if (itemBuySell == null) {
        break missingId;
      }

      id = R.id.item_convert;
      WalletQuickActionView itemConvert = ViewBindings.findChildViewById(rootView, id);
      if (itemConvert == null) {
        break missingId;
      }

      id = R.id.item_deposit;
      WalletQuickActionView itemDeposit = ViewBindings.findChildViewById(rootView, id);
      if (itemDeposit == null) {
        break missingId;
      }

      id = R.id.item_transfer;
      WalletQuickActionView itemTransfer = ViewBindings.findChildViewById(rootView, id);
      if (itemTransfer == null) {
        break missingId;
      }

      id = R.id.item_withdraw;
      WalletQuickActionView itemWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (itemWithdraw == null) {
        break missingId;
      }

      id = R.id.layoutMainContent;
      LinearLayout layoutMainContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutMainContent == null) {
        break missingId;
      }

      id = R.id.layout_pt_discount;
      RoundLinearLayout layoutRenraVia = ViewBindings.findChildViewById(rootView, id);
      if (layoutRenraVia == null) {
        break missingId;
      }

      id = R.id.layout_wallet_contract;
      View layoutWalletContract = ViewBindings.findChildViewById(rootView, id);
      if (layoutWalletContract == null) {
        break missingId;
      }
      // If the included section lacks one of its own children, this nested bind throws with that
      // child's id, such as tv_amount, instead of returning, so the error names a view inside the
      // section.
      LayoutWalletPageOverviewItemBinding binding_layoutWalletContract = LayoutWalletPageOverviewItemBinding.bind(layoutWalletContract);

      id = R.id.layout_wallet_fiat;
      View layoutWalletFiat = ViewBindings.findChildViewById(rootView, id);
      if (layoutWalletFiat == null) {
        break missingId;
      }
      LayoutWalletPageOverviewItemBinding binding_layoutWalletFiat = LayoutWalletPageOverviewItemBinding.bind(layoutWalletFiat);

      id = R.id.layout_wallet_investment;
      View layoutWalletInvestment = ViewBindings.findChildViewById(rootView, id);
      if (layoutWalletInvestment == null) {
        break missingId;
      }
      LayoutWalletPageOverviewItemBinding binding_layoutWalletInvestment = LayoutWalletPageOverviewItemBinding.bind(layoutWalletInvestment);

      id = R.id.layout_wallet_lending;
      View layoutWalletLending = ViewBindings.findChildViewById(rootView, id);
      if (layoutWalletLending == null) {
        break missingId;
      }
      LayoutWalletPageOverviewItemBinding binding_layoutWalletLending = LayoutWalletPageOverviewItemBinding.bind(layoutWalletLending);

      id = R.id.layout_wallet_spot;
      View layoutWalletSpot = ViewBindings.findChildViewById(rootView, id);
      if (layoutWalletSpot == null) {
        break missingId;
      }
      LayoutWalletPageOverviewItemBinding binding_layoutWalletSpot = LayoutWalletPageOverviewItemBinding.bind(layoutWalletSpot);

      id = R.id.layout_wallet_spot_margin;
      View layoutWalletSpotMargin = ViewBindings.findChildViewById(rootView, id);
      if (layoutWalletSpotMargin == null) {
        break missingId;
      }
      LayoutWalletPageOverviewItemBinding binding_layoutWalletSpotMargin = LayoutWalletPageOverviewItemBinding.bind(layoutWalletSpotMargin);

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      // The cast runs only after all earlier lookups succeed. If the root has the wrong type, the
      // ClassCastException here is thrown before any report on the tv_personal_proof or
      // vsUserJourneyWallet lookups that follow.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      id = R.id.tv_personal_proof;
      TextView tvPersonalProof = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonalProof == null) {
        break missingId;
      }

      id = R.id.vsUserJourneyWallet;
      ViewStub vsUserJourneyWallet = ViewBindings.findChildViewById(rootView, id);
      if (vsUserJourneyWallet == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the one cast root fills both rootView and
      // refreshLayout.
      return new LayoutWalletPageOverviewBinding((SmartRefreshLayout) rootView, headCardView,
          itemBuySell, itemConvert, itemDeposit, itemTransfer, itemWithdraw, layoutMainContent,
          layoutRenraVia, binding_layoutWalletContract, binding_layoutWalletFiat,
          binding_layoutWalletInvestment, binding_layoutWalletLending, binding_layoutWalletSpot,
          binding_layoutWalletSpotMargin, nestedScrollView, refreshLayout, tvPersonalProof,
          vsUserJourneyWallet);
    }
    // getResourceName turns the int id back into its full resource name. For example, a missing
    // tv_personal_proof gives a name ending in ":id/tv_personal_proof", which is appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
