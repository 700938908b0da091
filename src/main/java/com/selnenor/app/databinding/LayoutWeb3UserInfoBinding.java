/*
 * Binds a LinearLayout-rooted layout that holds ten required views: a RoundTextView, a
 * FrameLayout, an ImageView, three LinearLayouts and four TextViews. Both inflate overloads
 * inflate the layout without attaching it, optionally add it to the parent, and hand the root to
 * bind. bind looks the ten ids up one after another, in constructor order, and the first one not
 * found ends the search with a NullPointerException carrying its resource name. A successful bind
 * returns an instance whose final fields hold those views.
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

import com.selnenor.android.runtime.roundRect.RoundTextView;
import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

public final class LayoutWeb3UserInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as RoundTextView, so the layout must use that class or a subclass for
   * btn_wallet_connect; a plain TextView there would fail the cast in bind.
   */
  @NonNull
  public final RoundTextView btnWalletConnect;

  @NonNull
  public final FrameLayout flCoinImgContainer;

  @NonNull
  public final ImageView ivWeb3UserAvtar;

  @NonNull
  public final LinearLayout layoutWalletAddress;

  @NonNull
  public final LinearLayout llCopyLayout;

  @NonNull
  public final LinearLayout llLogoutLayout;

  @NonNull
  public final TextView tvWalletAddress;

  @NonNull
  public final TextView tvWeb3Assets;

  @NonNull
  public final TextView tvWeb3WalletConnDesc;

  @NonNull
  public final TextView tvWeb3WalletName;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private LayoutWeb3UserInfoBinding(@NonNull LinearLayout rootView,
      @NonNull RoundTextView btnWalletConnect, @NonNull FrameLayout flCoinImgContainer,
      @NonNull ImageView ivWeb3UserAvtar, @NonNull LinearLayout layoutWalletAddress,
      @NonNull LinearLayout llCopyLayout, @NonNull LinearLayout llLogoutLayout,
      @NonNull TextView tvWalletAddress, @NonNull TextView tvWeb3Assets,
      @NonNull TextView tvWeb3WalletConnDesc, @NonNull TextView tvWeb3WalletName) {
    this.rootView = rootView;
    this.btnWalletConnect = btnWalletConnect;
    this.flCoinImgContainer = flCoinImgContainer;
    this.ivWeb3UserAvtar = ivWeb3UserAvtar;
    this.layoutWalletAddress = layoutWalletAddress;
    this.llCopyLayout = llCopyLayout;
    this.llLogoutLayout = llLogoutLayout;
    this.tvWalletAddress = tvWalletAddress;
    this.tvWeb3Assets = tvWeb3Assets;
    this.tvWeb3WalletConnDesc = tvWeb3WalletConnDesc;
    this.tvWeb3WalletName = tvWeb3WalletName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWeb3UserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToParent false, the returned root is detached, and its layout_*
    // attributes produce no LayoutParams until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWeb3UserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the layout's own root for bind, while a given
    // parent still supplies layout params. attachToParent true with a null parent throws
    // NullPointerException from addView.
    View root = inflater.inflate(R.layout.layout_web3_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWeb3UserInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each lookup searches the views below rootView by id, and this order decides which id is
      // reported when several are missing. For example, with both btn_wallet_connect and
      // tv_web3_wallet_name absent, only btn_wallet_connect is named.
      RoundTextView btnWalletConnect = (RoundTextView) ViewBindings.findChildViewById(rootView, R.id.btn_wallet_connect);
      if (btnWalletConnect == null) {
        id = R.id.btn_wallet_connect;
        break missingId;
      }

      FrameLayout flCoinImgContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.fl_coin_img_container);
      if (flCoinImgContainer == null) {
        id = R.id.fl_coin_img_container;
        break missingId;
      }

      ImageView ivWeb3UserAvtar = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_web3_user_avtar);
      if (ivWeb3UserAvtar == null) {
        id = R.id.iv_web3_user_avtar;
        break missingId;
      }

      LinearLayout layoutWalletAddress = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.layout_wallet_address);
      if (layoutWalletAddress == null) {
        id = R.id.layout_wallet_address;
        break missingId;
      }

      LinearLayout llCopyLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_copy_layout);
      if (llCopyLayout == null) {
        id = R.id.ll_copy_layout;
        break missingId;
      }

      LinearLayout llLogoutLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_logout_layout);
      if (llLogoutLayout == null) {
        id = R.id.ll_logout_layout;
        break missingId;
      }

      TextView tvWalletAddress = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_wallet_address);
      if (tvWalletAddress == null) {
        id = R.id.tv_wallet_address;
        break missingId;
      }

      TextView tvWeb3Assets = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_web3_assets);
      if (tvWeb3Assets == null) {
        id = R.id.tv_web3_assets;
        break missingId;
      }

      TextView tvWeb3WalletConnDesc = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_web3_wallet_conn_desc);
      if (tvWeb3WalletConnDesc == null) {
        id = R.id.tv_web3_wallet_conn_desc;
        break missingId;
      }

      TextView tvWeb3WalletName = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_web3_wallet_name);
      if (tvWeb3WalletName == null) {
        id = R.id.tv_web3_wallet_name;
        break missingId;
      }

      // Reached only when all ten lookups succeed. The root cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new LayoutWeb3UserInfoBinding((LinearLayout) rootView, btnWalletConnect,
          flCoinImgContainer, ivWeb3UserAvtar, layoutWalletAddress, llCopyLayout, llLogoutLayout,
          tvWalletAddress, tvWeb3Assets, tvWeb3WalletConnDesc, tvWeb3WalletName);
    }
    // getResourceName turns the int id into a readable name, so the message reads like Missing
    // required view with ID: package:id/ll_copy_layout rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
