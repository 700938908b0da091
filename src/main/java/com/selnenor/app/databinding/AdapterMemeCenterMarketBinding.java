/*
 * Binds the adapter_meme_center_market layout, whose root is a ConstraintLayout, to six typed
 * child fields: four TextViews, a CoinNetworkLayout and a LinearLayout. The inflate overloads
 * inflate the layout and pass the root to bind. bind looks up the six ids in order and stops at
 * the first missing one, throwing a NullPointerException with its resource name.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selnenor.app.R;
import com.selnenor.app.ui.widget.CoinNetworkLayout;

import androidx.viewbinding.ViewBindings;

public final class AdapterMemeCenterMarketBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout so that getRoot returns that class without a cast by callers; bind
   * performs the cast once.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView capTv;

  @NonNull
  public final TextView changeTv;

  /**
   * Cast to CoinNetworkLayout in bind, so the view with this id must be that class or a subclass.
   */
  @NonNull
  public final CoinNetworkLayout coinNetworkLayout;

  @NonNull
  public final LinearLayout layoutChangeStatus;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView priceTv;

  private AdapterMemeCenterMarketBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView capTv, @NonNull TextView changeTv,
      @NonNull CoinNetworkLayout coinNetworkLayout, @NonNull LinearLayout layoutChangeStatus,
      @NonNull TextView nameTv, @NonNull TextView priceTv) {
    this.rootView = rootView;
    this.capTv = capTv;
    this.changeTv = changeTv;
    this.coinNetworkLayout = coinNetworkLayout;
    this.layoutChangeStatus = layoutChangeStatus;
    this.nameTv = nameTv;
    this.priceTv = priceTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterMemeCenterMarketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent supplies layout parameters during inflation even when attachToParent is false. true
   * needs a non-null parent, because addView is called on it.
   */
  @NonNull
  public static AdapterMemeCenterMarketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_meme_center_market, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterMemeCenterMarketBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    // The lookup order decides which id is reported when several are missing: capTv is checked
    // first and priceTv last.
    missingId: {
      id = R.id.capTv;
      TextView capTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (capTv == null) {
        break missingId;
      }

      id = R.id.changeTv;
      TextView changeTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (changeTv == null) {
        break missingId;
      }

      id = R.id.coinNetworkLayout;
      CoinNetworkLayout coinNetworkLayout = (CoinNetworkLayout) ViewBindings.findChildViewById(rootView, id);
      if (coinNetworkLayout == null) {
        break missingId;
      }

      id = R.id.layoutChangeStatus;
      LinearLayout layoutChangeStatus = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutChangeStatus == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.priceTv;
      TextView priceTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (priceTv == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all six lookups succeed; a root of another
      // class throws ClassCastException here.
      return new AdapterMemeCenterMarketBinding((ConstraintLayout) rootView, capTv, changeTv,
          coinNetworkLayout, layoutChangeStatus, nameTv, priceTv);
    }
    // Same error path for every lookup: id still holds the one that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
