/*
 * Binds the fragment_contract_trade layout to one object whose fields point at its LinearLayout
 * root and the views below it, including a header tab layout, an app bar and a ContractTradeView.
 * inflate creates the layout and forwards the root to bind, which checks eight ids in order inside
 * a labeled block. Unlike the other fields, rootFragmentFuturesTrade is not searched for but taken
 * from the root itself, so it is the same object getRoot returns. A missing id ends the block and
 * is reported by name in a NullPointerException.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.selnenor.android.runtime.fitwindow.StatusBarInsetView;
import com.selnenor.android.runtime.roundRect.RoundLinearLayout;
import com.selnenor.android.view.flycotablayout.SlidingScaleTabLayout;
import com.selnenor.app.R;
import com.selnenor.app.ui.main.tabcontract.trade.ContractTradeView;

import androidx.viewbinding.ViewBindings;

public final class FragmentContractTradeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundLinearLayout backToLiveLayout;

  @NonNull
  public final View headDivider;

  @NonNull
  public final SlidingScaleTabLayout headTabLayout;

  @NonNull
  public final LinearLayout headTradeMenu;

  @NonNull
  public final ImageView rewardIv;

  /**
   * Always the same object as rootView, since bind assigns it by casting the root; either
   * reference can be used.
   */
  @NonNull
  public final LinearLayout rootFragmentFuturesTrade;

  @NonNull
  public final StatusBarInsetView spotStatusBarView;

  @NonNull
  public final AppBarLayout spotTradeAppbar;

  @NonNull
  public final ContractTradeView tradeView;

  /**
   * Private; bind is the only caller, passing rootView twice, once as the root and once as
   * rootFragmentFuturesTrade.
   */
  private FragmentContractTradeBinding(@NonNull LinearLayout rootView,
      @NonNull RoundLinearLayout backToLiveLayout, @NonNull View headDivider,
      @NonNull SlidingScaleTabLayout headTabLayout, @NonNull LinearLayout headTradeMenu,
      @NonNull ImageView rewardIv, @NonNull LinearLayout rootFragmentFuturesTrade,
      @NonNull StatusBarInsetView spotStatusBarView, @NonNull AppBarLayout spotTradeAppbar,
      @NonNull ContractTradeView tradeView) {
    this.rootView = rootView;
    this.backToLiveLayout = backToLiveLayout;
    this.headDivider = headDivider;
    this.headTabLayout = headTabLayout;
    this.headTradeMenu = headTradeMenu;
    this.rewardIv = rewardIv;
    this.rootFragmentFuturesTrade = rootFragmentFuturesTrade;
    this.spotStatusBarView = spotStatusBarView;
    this.spotTradeAppbar = spotTradeAppbar;
    this.tradeView = tradeView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContractTradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContractTradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachment off, so the returned view is the layout root and not the parent;
    // the parent only lends layout parameters. Passing attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_contract_trade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContractTradeBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, so when a null result breaks out of the block, id names the
    // first view that could not be found.
    missingId: {
      id = R.id.backToLiveLayout;
      RoundLinearLayout backToLiveLayout = ViewBindings.findChildViewById(rootView, id);
      if (backToLiveLayout == null) {
        break missingId;
      }

      id = R.id.headDivider;
      View headDivider = ViewBindings.findChildViewById(rootView, id);
      if (headDivider == null) {
        break missingId;
      }

      id = R.id.headTabLayout;
      SlidingScaleTabLayout headTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (headTabLayout == null) {
        break missingId;
      }

      id = R.id.headTradeMenu;
      LinearLayout headTradeMenu = ViewBindings.findChildViewById(rootView, id);
      if (headTradeMenu == null) {
        break missingId;
      }

      id = R.id.rewardIv;
      ImageView rewardIv = ViewBindings.findChildViewById(rootView, id);
      if (rewardIv == null) {
        break missingId;
      }

      // findChildViewById does not match the view it is called on, so this field is taken by
      // casting the root directly; a root that is not a LinearLayout throws ClassCastException
      // here, before the remaining lookups run.
      LinearLayout rootFragmentFuturesTrade = (LinearLayout) rootView;

      id = R.id.spotStatusBarView;
      StatusBarInsetView spotStatusBarView = ViewBindings.findChildViewById(rootView, id);
      if (spotStatusBarView == null) {
        break missingId;
      }

      // The resource ids spot_trade_appbar and trade_view use underscores while their fields are
      // camelCase; search the layout for the underscore names when renaming.
      id = R.id.spot_trade_appbar;
      AppBarLayout spotTradeAppbar = ViewBindings.findChildViewById(rootView, id);
      if (spotTradeAppbar == null) {
        break missingId;
      }

      id = R.id.trade_view;
      ContractTradeView tradeView = ViewBindings.findChildViewById(rootView, id);
      if (tradeView == null) {
        break missingId;
      }

      return new FragmentContractTradeBinding((LinearLayout) rootView, backToLiveLayout, headDivider,
          headTabLayout, headTradeMenu, rewardIv, rootFragmentFuturesTrade, spotStatusBarView,
          spotTradeAppbar, tradeView);
    }
    // Example: if rewardIv is missing, the four earlier lookups pass, id holds R.id.rewardIv and
    // the exception message ends with a name of the form package:id/rewardIv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
