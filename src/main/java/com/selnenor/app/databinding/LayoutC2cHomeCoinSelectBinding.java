/*
 * Wraps the layout_c2c_home_coin_select layout, whose root view is itself the RecyclerView, so
 * coinRecyclerView and getRoot return the same object. The inflate overloads build the view and
 * hand it to bind, which does no child lookup and so has no missing-ID path.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.selnenor.app.R;

public final class LayoutC2cHomeCoinSelectBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView coinRecyclerView;

  private LayoutC2cHomeCoinSelectBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView coinRecyclerView) {
    this.rootView = rootView;
    this.coinRecyclerView = coinRecyclerView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutC2cHomeCoinSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutC2cHomeCoinSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_c2c_home_coin_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutC2cHomeCoinSelectBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at run time, so a null root is rejected here with the parameter
    // name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No search by ID: the passed view must itself be a RecyclerView, or this cast throws
    // ClassCastException.
    RecyclerView coinRecyclerView = (RecyclerView) rootView;

    return new LayoutC2cHomeCoinSelectBinding((RecyclerView) rootView, coinRecyclerView);
  }
}
