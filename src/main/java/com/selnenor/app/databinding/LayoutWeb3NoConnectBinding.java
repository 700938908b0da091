/*
 * Binds a layout whose LinearLayout root contains one required child LinearLayout,
 * layoutWalletConn. Either inflate overload hands the inflated root to bind, which finds that
 * child below the root and returns the binding, or throws NullPointerException naming its id.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

public final class LayoutWeb3NoConnectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutWalletConn;

  private LayoutWeb3NoConnectBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutWalletConn) {
    this.rootView = rootView;
    this.layoutWalletConn = layoutWalletConn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWeb3NoConnectBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root is returned detached and its layout_* attributes
    // produce no LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWeb3NoConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If a parent is given, it only supplies layout params here; attaching is done separately. A
    // null parent with attachToParent true fails in addView.
    View root = inflater.inflate(R.layout.layout_web3_no_connect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWeb3NoConnectBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      LinearLayout layoutWalletConn = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.layout_wallet_conn);
      if (layoutWalletConn == null) {
        id = R.id.layout_wallet_conn;
        break missingId;
      }

      // Requires the root itself to be a LinearLayout; any other root class throws
      // ClassCastException instead of the missing-view error.
      return new LayoutWeb3NoConnectBinding((LinearLayout) rootView, layoutWalletConn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
