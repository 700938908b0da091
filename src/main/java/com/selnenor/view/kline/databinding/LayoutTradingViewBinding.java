/*
 * Binds the trading-view layout, which has one required child, loading_view. bind looks that child
 * up under a given root and throws if it is absent. inflate adds the layout into a non-null parent
 * and then binds that parent, so the parent becomes the root.
 */
package com.selnenor.view.kline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnenor.android.runtime.widget.SelnenorLoadingView;
import com.selnenor.app.R;

public final class LayoutTradingViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final SelnenorLoadingView loadingView;

  private LayoutTradingViewBinding(@NonNull View rootView,
      @NonNull SelnenorLoadingView loadingView) {
    this.rootView = rootView;
    this.loadingView = loadingView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTradingViewBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets a missing view break out to the shared error path below instead of
    // returning.
    missingId: {
      id = R.id.loading_view;
      SelnenorLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      return new LayoutTradingViewBinding(rootView, loadingView);
    }
    // Gives the full resource name, in package:id/entry form, so the exception names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LayoutTradingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflating with a parent attaches the layout to it, which is why the parent, not the inflated
    // view, is bound.
    inflater.inflate(R.layout.layout_trading_view, parent);
    return bind(parent);
  }
}
