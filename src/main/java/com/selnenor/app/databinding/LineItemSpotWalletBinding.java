/*
 * Binds the line_item_spot_wallet layout: a RelativeLayout root holding one ImageView and four
 * TextViews. Each inflate overload creates the tree and passes its root to bind. bind resolves the
 * five children by ID in order, then constructs the instance. All references are final, and the
 * first child that cannot be found causes an exception naming its resource.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnenor.app.R;

public final class LineItemSpotWalletBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The only non-text child, typed as ImageView; a different view class under this ID would make
   * using it fail with ClassCastException.
   */
  @NonNull
  public final ImageView imgLineSpotWalletCoin;

  @NonNull
  public final TextView txtLineSpotWalletCoinnum;

  @NonNull
  public final TextView txtLineSpotWalletName;

  @NonNull
  public final TextView txtLineSpotWalletOthername;

  @NonNull
  public final TextView txtLineSpotWalletPrice;

  /**
   * Private, so every instance comes from bind with all five children present.
   */
  private LineItemSpotWalletBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgLineSpotWalletCoin, @NonNull TextView txtLineSpotWalletCoinnum,
      @NonNull TextView txtLineSpotWalletName, @NonNull TextView txtLineSpotWalletOthername,
      @NonNull TextView txtLineSpotWalletPrice) {
    this.rootView = rootView;
    this.imgLineSpotWalletCoin = imgLineSpotWalletCoin;
    this.txtLineSpotWalletCoinnum = txtLineSpotWalletCoinnum;
    this.txtLineSpotWalletName = txtLineSpotWalletName;
    this.txtLineSpotWalletOthername = txtLineSpotWalletOthername;
    this.txtLineSpotWalletPrice = txtLineSpotWalletPrice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LineItemSpotWalletBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the row detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LineItemSpotWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here; attaching happens in the next step when
    // requested.
    View root = inflater.inflate(R.layout.line_item_spot_wallet, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LineItemSpotWalletBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this block, skipping the return inside it, so reaching the code
    // below always means a child was missing.
    missingId: {
      id = R.id.img_line_spot_wallet_coin;
      ImageView imgLineSpotWalletCoin = ViewBindings.findChildViewById(rootView, id);
      if (imgLineSpotWalletCoin == null) {
        break missingId;
      }

      id = R.id.txt_line_spot_wallet_coinnum;
      TextView txtLineSpotWalletCoinnum = ViewBindings.findChildViewById(rootView, id);
      if (txtLineSpotWalletCoinnum == null) {
        break missingId;
      }

      id = R.id.txt_line_spot_wallet_name;
      TextView txtLineSpotWalletName = ViewBindings.findChildViewById(rootView, id);
      if (txtLineSpotWalletName == null) {
        break missingId;
      }

      id = R.id.txt_line_spot_wallet_othername;
      TextView txtLineSpotWalletOthername = ViewBindings.findChildViewById(rootView, id);
      if (txtLineSpotWalletOthername == null) {
        break missingId;
      }

      id = R.id.txt_line_spot_wallet_price;
      TextView txtLineSpotWalletPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtLineSpotWalletPrice == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout, after all lookups have
      // succeeded.
      return new LineItemSpotWalletBinding((RelativeLayout) rootView, imgLineSpotWalletCoin,
          txtLineSpotWalletCoinnum, txtLineSpotWalletName, txtLineSpotWalletOthername,
          txtLineSpotWalletPrice);
    }
    // id still holds the failed lookup's ID, for example R.id.txt_line_spot_wallet_price if only
    // the price text is absent, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
