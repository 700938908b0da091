/*
 * Binds a two-image widget whose layout is inflated straight into a parent supplied by the caller.
 * inflate adds the layout's content to that parent and then binds the parent itself, so getRoot
 * returns the caller's view rather than a new one. bind needs ivCoin and ivNetwork among
 * rootView's children and reports the first missing one by resource name.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnenor.app.R;

public final class WidgetCoinNetworkBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivCoin;

  @NonNull
  public final ImageView ivNetwork;

  private WidgetCoinNetworkBinding(@NonNull View rootView, @NonNull ImageView ivCoin,
      @NonNull ImageView ivNetwork) {
    this.rootView = rootView;
    this.ivCoin = ivCoin;
    this.ivNetwork = ivNetwork;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetCoinNetworkBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked explicitly because the parent is the only root this binding can have.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // A non-null root in the two-argument inflate attaches the content to parent, which is why
    // bind searches parent for the ids.
    inflater.inflate(R.layout.widget_coin_network, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetCoinNetworkBinding bind(@NonNull View rootView) {
    // A failed lookup leaves its id in 'id' for the error message.
    int id;
    missingId: {
      id = R.id.ivCoin;
      ImageView ivCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivCoin == null) {
        break missingId;
      }

      id = R.id.ivNetwork;
      ImageView ivNetwork = ViewBindings.findChildViewById(rootView, id);
      if (ivNetwork == null) {
        break missingId;
      }

      return new WidgetCoinNetworkBinding(rootView, ivCoin, ivNetwork);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
