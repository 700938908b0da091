/*
 * Wraps the inflated market new-listing layout, whose root is a LinearLayout, and exposes its
 * seven required child views as final fields, including a nested binding for the no-network
 * section. Both inflate overloads lead into bind. bind looks up each child by id in a fixed order
 * and builds the object only when all of them are present. If one is absent it throws an exception
 * naming the first missing id. The fields cannot change after construction, so callers can keep
 * the binding instead of repeating lookups.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnenor.app.R;

public final class LayoutHomeMarketNewlistingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout listSwitchLayout;

  @NonNull
  public final TextView listTypeTv;

  @NonNull
  public final LayoutNoNetworkBinding noNetLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView upDownTv;

  /**
   * Private so that instances come only from bind, after every child has been found non-null.
   */
  private LayoutHomeMarketNewlistingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout listSwitchLayout, @NonNull TextView listTypeTv,
      @NonNull LayoutNoNetworkBinding noNetLayout, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvName, @NonNull TextView tvPrice, @NonNull TextView upDownTv) {
    this.rootView = rootView;
    this.listSwitchLayout = listSwitchLayout;
    this.listTypeTv = listTypeTv;
    this.noNetLayout = noNetLayout;
    this.recyclerView = recyclerView;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.upDownTv = upDownTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeMarketNewlistingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is inflated without parent layout parameters and left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeMarketNewlistingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attachToParent is true, then adds the view separately;
    // parent must be non-null in that case or addView throws.
    View root = inflater.inflate(R.layout.layout_home_market_newlisting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeMarketNewlistingBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Each lookup breaks out on null, so only the first missing id in this order is reported even
    // if several are absent.
    missingId: {
      id = R.id.listSwitchLayout;
      LinearLayout listSwitchLayout = ViewBindings.findChildViewById(rootView, id);
      if (listSwitchLayout == null) {
        break missingId;
      }

      id = R.id.listTypeTv;
      TextView listTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (listTypeTv == null) {
        break missingId;
      }

      id = R.id.noNetLayout;
      View noNetLayout = ViewBindings.findChildViewById(rootView, id);
      if (noNetLayout == null) {
        break missingId;
      }
      // Binding the include here runs its own checks, so a missing child inside it throws from
      // LayoutNoNetworkBinding.bind before the later ids are looked up.
      LayoutNoNetworkBinding binding_noNetLayout = LayoutNoNetworkBinding.bind(noNetLayout);

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.upDownTv;
      TextView upDownTv = ViewBindings.findChildViewById(rootView, id);
      if (upDownTv == null) {
        break missingId;
      }

      return new LayoutHomeMarketNewlistingBinding((LinearLayout) rootView, listSwitchLayout,
          listTypeTv, binding_noNetLayout, recyclerView, tvName, tvPrice, upDownTv);
    }
    // Turns the numeric id into its resource name; for example, a missing upDownTv gives a message
    // ending in the form package:id/upDownTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
