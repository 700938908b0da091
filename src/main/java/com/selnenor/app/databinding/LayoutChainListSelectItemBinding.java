/*
 * Wraps a layout_chain_list_select_item view whose root is itself the only bound view, so no child
 * lookup and no missing-id path exist. bind checks for null, casts the root to RoundTextView, and
 * stores that one object in both rootView and tvName.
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

public final class LayoutChainListSelectItemBinding implements ViewBinding {
  @NonNull
  private final RoundTextView rootView;

  @NonNull
  public final RoundTextView tvName;

  private LayoutChainListSelectItemBinding(@NonNull RoundTextView rootView,
      @NonNull RoundTextView tvName) {
    this.rootView = rootView;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RoundTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChainListSelectItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChainListSelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_chain_list_select_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChainListSelectItemBinding bind(@NonNull View rootView) {
    // Turns a null root into a NullPointerException with the message rootView before any cast is
    // tried.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // tvName is the root itself, cast; a root of any other type throws ClassCastException here.
    RoundTextView tvName = (RoundTextView) rootView;

    return new LayoutChainListSelectItemBinding((RoundTextView) rootView, tvName);
  }
}
