/*
 * Binds a coin-selection row, holding its coin image and coin label beside the LinearLayout root.
 * Creation runs inflate and then bind, or bind alone on an existing root. bind checks coinIv
 * before coinTv and stops at the first one it cannot find, so a constructed binding has every
 * field filled.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnenor.app.R;

public final class AdapterReddemCoinSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView coinIv;

  @NonNull
  public final TextView coinTv;

  private AdapterReddemCoinSelectBinding(@NonNull LinearLayout rootView, @NonNull ImageView coinIv,
      @NonNull TextView coinTv) {
    this.rootView = rootView;
    this.coinIv = coinIv;
    this.coinTv = coinTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterReddemCoinSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the row gets no container layout params until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterReddemCoinSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; the optional addView below does it, and only then is a
    // non-null parent required.
    View root = inflater.inflate(R.layout.adapter_reddem_coin_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterReddemCoinSelectBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, reported if it is missing.
    int id;
    missingId: {
      id = R.id.coinIv;
      // A view that matches this ID but is not an ImageView fails the typed assignment with
      // ClassCastException.
      ImageView coinIv = ViewBindings.findChildViewById(rootView, id);
      if (coinIv == null) {
        break missingId;
      }

      id = R.id.coinTv;
      TextView coinTv = ViewBindings.findChildViewById(rootView, id);
      if (coinTv == null) {
        break missingId;
      }

      return new AdapterReddemCoinSelectBinding((LinearLayout) rootView, coinIv, coinTv);
    }
    // If coinIv is found but coinTv is not, the break leaves id at coinTv's ID, and the message
    // names coinTv in the form package:id/coinTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
