/*
 * Binds layout_wallet_earn_entrance, whose four quick-action views are inflated straight into a
 * parent supplied by the caller rather than under a root of their own. The only inflate form
 * always attaches, and bind is then run on that parent. As a result the binding's root is the
 * caller's container, and the four WalletQuickActionView fields are found among its descendants.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.selnenor.app.R;
import com.selnenor.app.ui.main.tabwallet.widget.WalletQuickActionView;

import androidx.viewbinding.ViewBindings;

public final class LayoutWalletEarnEntranceBinding implements ViewBinding {
  /**
   * Typed as plain View because it holds whatever container was passed in, not a view from this
   * layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final WalletQuickActionView layoutBTCVault;

  @NonNull
  public final WalletQuickActionView layoutEarning;

  @NonNull
  public final WalletQuickActionView layoutLaunchPool;

  @NonNull
  public final WalletQuickActionView layoutOnChain;

  private LayoutWalletEarnEntranceBinding(@NonNull View rootView,
      @NonNull WalletQuickActionView layoutBTCVault,
      @NonNull WalletQuickActionView layoutEarning,
      @NonNull WalletQuickActionView layoutLaunchPool,
      @NonNull WalletQuickActionView layoutOnChain) {
    this.rootView = rootView;
    this.layoutBTCVault = layoutBTCVault;
    this.layoutEarning = layoutEarning;
    this.layoutLaunchPool = layoutLaunchPool;
    this.layoutOnChain = layoutOnChain;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWalletEarnEntranceBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent is required because the inflated views are added to it at once; no detached form
    // exists for this layout.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, so after this call the layout's views sit
    // inside parent and can be found by searching from it.
    inflater.inflate(R.layout.layout_wallet_earn_entrance, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutWalletEarnEntranceBinding bind(@NonNull View rootView) {
    int id;
    // Each id is set before its search, so when layoutLaunchPool is absent the exception names
    // that id and layoutOnChain is never looked up.
    missingId: {
      id = R.id.layoutBTCVault;
      WalletQuickActionView layoutBTCVault = ViewBindings.findChildViewById(rootView, id);
      if (layoutBTCVault == null) {
        break missingId;
      }

      id = R.id.layoutEarning;
      WalletQuickActionView layoutEarning = ViewBindings.findChildViewById(rootView, id);
      if (layoutEarning == null) {
        break missingId;
      }

      id = R.id.layoutLaunchPool;
      WalletQuickActionView layoutLaunchPool = ViewBindings.findChildViewById(rootView, id);
      if (layoutLaunchPool == null) {
        break missingId;
      }

      id = R.id.layoutOnChain;
      WalletQuickActionView layoutOnChain = ViewBindings.findChildViewById(rootView, id);
      if (layoutOnChain == null) {
        break missingId;
      }

      // No cast is done here, since any View can serve as the root of this binding.
      return new LayoutWalletEarnEntranceBinding(rootView, layoutBTCVault, layoutEarning,
          layoutLaunchPool, layoutOnChain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
