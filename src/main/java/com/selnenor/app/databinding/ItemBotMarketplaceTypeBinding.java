/*
 * Wraps a layout whose root is a single RoundTextView, exposing it both as the root and as tvType,
 * so getRoot and tvType return the same object.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnenor.android.runtime.roundRect.RoundTextView;
import com.selnenor.app.R;

public final class ItemBotMarketplaceTypeBinding implements ViewBinding {
  @NonNull
  private final RoundTextView rootView;

  @NonNull
  public final RoundTextView tvType;

  private ItemBotMarketplaceTypeBinding(@NonNull RoundTextView rootView,
      @NonNull RoundTextView tvType) {
    this.rootView = rootView;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public RoundTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBotMarketplaceTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBotMarketplaceTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_bot_marketplace_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBotMarketplaceTypeBinding bind(@NonNull View rootView) {
    // A cast of null succeeds in Java, so without this check a binding holding null for both
    // fields would be returned.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is needed because the type text view is the root; a root of another class
    // throws ClassCastException here.
    RoundTextView tvType = (RoundTextView) rootView;
    return new ItemBotMarketplaceTypeBinding((RoundTextView) rootView, tvType);
  }
}
