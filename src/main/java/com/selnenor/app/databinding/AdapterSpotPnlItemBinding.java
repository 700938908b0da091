/*
 * Wraps the adapter_spot_pnl_item layout. inflate builds the view tree and bind looks up five
 * TextView children by id. bind then passes them to the private constructor, and the object
 * exposes them as public fields next to the LinearLayout root. Both inflate overloads end in bind,
 * so every instance comes out of a successful bind, and a missing child stops construction with a
 * NullPointerException.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

public final class AdapterSpotPnlItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView coinNameTv;

  @NonNull
  public final TextView currencyTv;

  @NonNull
  public final TextView sellBuyTv;

  @NonNull
  public final TextView usdtVolumeTv;

  @NonNull
  public final TextView volumeTv;

  private AdapterSpotPnlItemBinding(@NonNull LinearLayout rootView, @NonNull TextView coinNameTv,
      @NonNull TextView currencyTv, @NonNull TextView sellBuyTv, @NonNull TextView usdtVolumeTv,
      @NonNull TextView volumeTv) {
    this.rootView = rootView;
    this.coinNameTv = coinNameTv;
    this.currencyTv = currencyTv;
    this.sellBuyTv = sellBuyTv;
    this.usdtVolumeTv = usdtVolumeTv;
    this.volumeTv = volumeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterSpotPnlItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no parent layout params are applied to the inflated root, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSpotPnlItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, because attaching through it would return the
    // parent instead of the layout's own root. Attaching is done by hand below, so when
    // attachToParent is true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.adapter_spot_pnl_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSpotPnlItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      id = R.id.coinNameTv;
      TextView coinNameTv = ViewBindings.findChildViewById(rootView, id);
      if (coinNameTv == null) {
        break missingId;
      }

      id = R.id.currencyTv;
      TextView currencyTv = ViewBindings.findChildViewById(rootView, id);
      if (currencyTv == null) {
        break missingId;
      }

      id = R.id.sellBuyTv;
      TextView sellBuyTv = ViewBindings.findChildViewById(rootView, id);
      if (sellBuyTv == null) {
        break missingId;
      }

      id = R.id.usdtVolumeTv;
      TextView usdtVolumeTv = ViewBindings.findChildViewById(rootView, id);
      if (usdtVolumeTv == null) {
        break missingId;
      }

      id = R.id.volumeTv;
      TextView volumeTv = ViewBindings.findChildViewById(rootView, id);
      if (volumeTv == null) {
        break missingId;
      }

      // This is reached only when all five lookups succeeded, so every field is non-null. The cast
      // throws ClassCastException if rootView is not a LinearLayout.
      return new AdapterSpotPnlItemBinding((LinearLayout) rootView, coinNameTv, currencyTv,
          sellBuyTv, usdtVolumeTv, volumeTv);
    }
    // id still holds the lookup that failed. For example, if currencyTv and volumeTv are both
    // absent, only currencyTv is reported, because the checks run in field order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
