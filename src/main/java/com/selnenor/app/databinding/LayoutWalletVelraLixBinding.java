/*
 * Wraps the layout_wallet_chain_select resource, whose root is a RecyclerView; getRoot and
 * chainRecyclerView return the same object. The inflate overloads pass through bind, which only
 * checks for null and casts.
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

public final class LayoutWalletVelraLixBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView chainRecyclerView;

  private LayoutWalletVelraLixBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView chainRecyclerView) {
    this.rootView = rootView;
    this.chainRecyclerView = chainRecyclerView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWalletVelraLixBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWalletVelraLixBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the list its layout params; attaching happens through addView, which needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.layout_wallet_chain_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWalletVelraLixBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Both fields come from this one cast, so a root that is not a RecyclerView throws
    // ClassCastException.
    RecyclerView chainRecyclerView = (RecyclerView) rootView;
    return new LayoutWalletVelraLixBinding((RecyclerView) rootView, chainRecyclerView);
  }
}
