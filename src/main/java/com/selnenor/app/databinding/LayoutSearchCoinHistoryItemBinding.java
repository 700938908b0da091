/*
 * Binds a FrameLayout root containing a single RoundTextView with id tv. bind does the one lookup
 * and the cast; both inflate overloads create the view detached and pass it to bind.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnenor.android.runtime.roundRect.RoundTextView;
import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

public final class LayoutSearchCoinHistoryItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RoundTextView tv;

  private LayoutSearchCoinHistoryItemBinding(@NonNull FrameLayout rootView,
      @NonNull RoundTextView tv) {
    this.rootView = rootView;
    this.tv = tv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSearchCoinHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSearchCoinHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation keeps the returned view as the layout root; with attachToParent true the
    // caller must supply a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.layout_search_coin_history_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSearchCoinHistoryItemBinding bind(@NonNull View rootView) {
    RoundTextView tv = ViewBindings.findChildViewById(rootView, R.id.tv);
    // A missing tv is reported in a NullPointerException by its resource name, which
    // getResourceName resolves from the id; the FrameLayout cast is reached only after the view is
    // found.
    if (tv == null) {
      String missingId = rootView.getResources().getResourceName(R.id.tv);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new LayoutSearchCoinHistoryItemBinding((FrameLayout) rootView, tv);
  }
}
