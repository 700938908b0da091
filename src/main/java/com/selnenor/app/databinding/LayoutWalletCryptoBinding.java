/*
 * Collects the views of the wallet crypto panel: close and search images, a search field, the coin
 * list, a zero-balance group with its image, a content container, and two views from the app's
 * web3 widget package. Inflation funnels into bind, which checks the ids one by one and throws on
 * the first that is not found. Callers then use the returned fields instead of looking views up,
 * and the fields never change after construction.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.selnenor.app.R;
import com.selnenor.app.ui.main.tabwallet.web3.widget.NoConnectView;
import com.selnenor.app.ui.main.tabwallet.web3.widget.WalletVelraLixView;

import androidx.viewbinding.ViewBindings;

/**
 * Binds layout_wallet_crypto: nine required children under a FrameLayout root, including the
 * custom NoConnectView and WalletVelraLixView.
 */
public final class LayoutWalletCryptoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView imvSearch;

  @NonNull
  public final ImageView ivZeroBalance;

  @NonNull
  public final LinearLayout llZeroBalance;

  @NonNull
  public final NoConnectView noConnView;

  @NonNull
  public final RecyclerView rvCoinList;

  @NonNull
  public final LinearLayout viewContent;

  @NonNull
  public final WalletVelraLixView viewWalletChain;

  private LayoutWalletCryptoBinding(@NonNull FrameLayout rootView, @NonNull ImageView btnClose,
      @NonNull EditText etSearch, @NonNull ImageView imvSearch, @NonNull ImageView ivZeroBalance,
      @NonNull LinearLayout llZeroBalance, @NonNull NoConnectView noConnView,
      @NonNull RecyclerView rvCoinList, @NonNull LinearLayout viewContent,
      @NonNull WalletVelraLixView viewWalletChain) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.etSearch = etSearch;
    this.imvSearch = imvSearch;
    this.ivZeroBalance = ivZeroBalance;
    this.llZeroBalance = llZeroBalance;
    this.noConnView = noConnView;
    this.rvCoinList = rvCoinList;
    this.viewContent = viewContent;
    this.viewWalletChain = viewWalletChain;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWalletCryptoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the panel is returned detached and its root's
    // layout attributes are not applied until it is added to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWalletCryptoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params of the parent's
    // type; addView attaches it only when requested, which fails on a null parent.
    View root = inflater.inflate(R.layout.layout_wallet_crypto, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWalletCryptoBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow the order of the fields; if every view but rv_coin_list exists, the first six
    // succeed, id is left at rv_coin_list, the message names it, and view_content and
    // view_wallet_chain are never searched.
    missingId: {
      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.imv_search;
      ImageView imvSearch = ViewBindings.findChildViewById(rootView, id);
      if (imvSearch == null) {
        break missingId;
      }

      id = R.id.iv_zero_balance;
      ImageView ivZeroBalance = ViewBindings.findChildViewById(rootView, id);
      if (ivZeroBalance == null) {
        break missingId;
      }

      id = R.id.ll_zero_balance;
      LinearLayout llZeroBalance = ViewBindings.findChildViewById(rootView, id);
      if (llZeroBalance == null) {
        break missingId;
      }

      id = R.id.no_conn_view;
      // The result is assigned to the app's own NoConnectView type, so a view of another class
      // under no_conn_view throws ClassCastException rather than the missing-view error; the same
      // holds for WalletVelraLixView below.
      NoConnectView noConnView = ViewBindings.findChildViewById(rootView, id);
      if (noConnView == null) {
        break missingId;
      }

      id = R.id.rv_coin_list;
      RecyclerView rvCoinList = ViewBindings.findChildViewById(rootView, id);
      if (rvCoinList == null) {
        break missingId;
      }

      id = R.id.view_content;
      LinearLayout viewContent = ViewBindings.findChildViewById(rootView, id);
      if (viewContent == null) {
        break missingId;
      }

      id = R.id.view_wallet_chain;
      WalletVelraLixView viewWalletChain = ViewBindings.findChildViewById(rootView, id);
      if (viewWalletChain == null) {
        break missingId;
      }

      // The root must be a FrameLayout or this cast throws even though every child was found.
      return new LayoutWalletCryptoBinding((FrameLayout) rootView, btnClose, etSearch, imvSearch,
          ivZeroBalance, llZeroBalance, noConnView, rvCoinList, viewContent, viewWalletChain);
    }
    // The id left over from the failed lookup is converted to its resource name so the message
    // identifies the absent view; an id with no name makes getResourceName throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
