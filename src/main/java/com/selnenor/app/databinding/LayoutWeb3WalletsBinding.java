/*
 * Binds a CoordinatorLayout-rooted layout holding a Web3UserInfoView, a SlidingScaleTabLayout and
 * a ViewPager. Inflation goes through bind, which looks the three views up in that order. bind
 * either returns them together or throws NullPointerException naming the first missing id. The tab
 * layout and pager are handed out as separate fields, and this class does not link them to each
 * other.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.selnenor.android.view.flycotablayout.SlidingScaleTabLayout;
import com.selnenor.app.R;
import com.selnenor.app.ui.main.tabwallet.web3.widget.Web3UserInfoView;

import androidx.viewbinding.ViewBindings;

public final class LayoutWeb3WalletsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * bind casts the view found under id_web3_uer_info to this class, so the layout must declare a
   * Web3UserInfoView or a subclass there.
   */
  @NonNull
  public final Web3UserInfoView idWeb3UerInfo;

  @NonNull
  public final SlidingScaleTabLayout walletTabLayout;

  @NonNull
  public final ViewPager walletViewpager;

  private LayoutWeb3WalletsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Web3UserInfoView idWeb3UerInfo, @NonNull SlidingScaleTabLayout walletTabLayout,
      @NonNull ViewPager walletViewpager) {
    this.rootView = rootView;
    this.idWeb3UerInfo = idWeb3UerInfo;
    this.walletTabLayout = walletTabLayout;
    this.walletViewpager = walletViewpager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWeb3WalletsBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the CoordinatorLayout root is returned detached and its layout_*
    // attributes produce no LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWeb3WalletsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind sees the CoordinatorLayout itself; attaching afterwards
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_web3_wallets, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWeb3WalletsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      Web3UserInfoView idWeb3UerInfo = (Web3UserInfoView) ViewBindings.findChildViewById(rootView, R.id.id_web3_uer_info);
      if (idWeb3UerInfo == null) {
        id = R.id.id_web3_uer_info;
        break missingId;
      }

      SlidingScaleTabLayout walletTabLayout = (SlidingScaleTabLayout) ViewBindings.findChildViewById(rootView, R.id.wallet_tab_layout);
      if (walletTabLayout == null) {
        id = R.id.wallet_tab_layout;
        break missingId;
      }

      ViewPager walletViewpager = (ViewPager) ViewBindings.findChildViewById(rootView, R.id.wallet_viewpager);
      if (walletViewpager == null) {
        id = R.id.wallet_viewpager;
        break missingId;
      }

      // The cast demands a CoordinatorLayout root; any other root class throws ClassCastException
      // here.
      return new LayoutWeb3WalletsBinding((CoordinatorLayout) rootView, idWeb3UerInfo,
          walletTabLayout, walletViewpager);
    }
    // Turns the int id into its resource name; for example, a missing pager gives a message ending
    // in package:id/wallet_viewpager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
