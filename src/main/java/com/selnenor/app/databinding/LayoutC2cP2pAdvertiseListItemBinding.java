/*
 * Wraps the layout_c2c_p2p_advertise_list_item layout, whose root is itself a
 * P2PAdvertiseCardView. bind performs no child lookups: it checks for null, casts the root and
 * stores that same object as both the root and cardView.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnenor.app.R;
import com.selnenor.app.ui.c2c.p2p.P2PAdvertiseCardView;

public final class LayoutC2cP2pAdvertiseListItemBinding implements ViewBinding {
  @NonNull
  private final P2PAdvertiseCardView rootView;

  @NonNull
  public final P2PAdvertiseCardView cardView;

  private LayoutC2cP2pAdvertiseListItemBinding(@NonNull P2PAdvertiseCardView rootView,
      @NonNull P2PAdvertiseCardView cardView) {
    this.rootView = rootView;
    this.cardView = cardView;
  }

  @Override
  @NonNull
  public P2PAdvertiseCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutC2cP2pAdvertiseListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutC2cP2pAdvertiseListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned view is the card itself, which bind casts; adding it to
    // parent is done separately when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_c2c_p2p_advertise_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutC2cP2pAdvertiseListItemBinding bind(@NonNull View rootView) {
    // A null root is rejected with message "rootView" before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here.
    P2PAdvertiseCardView cardView = (P2PAdvertiseCardView) rootView;

    // rootView and cardView end up as the same instance.
    return new LayoutC2cP2pAdvertiseListItemBinding((P2PAdvertiseCardView) rootView, cardView);
  }
}
