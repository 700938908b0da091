/*
 * Binds a layout whose root is itself a ScrollGridView, so bind does no child lookups: the view
 * passed in is both the root and the gridView field. inflate creates that view and forwards it to
 * bind.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnenor.app.R;
import com.selnenor.app.ui.asset.widget.ScrollGridView;

public final class LayoutAssetHotProductCardBinding implements ViewBinding {
  @NonNull
  private final ScrollGridView rootView;

  @NonNull
  public final ScrollGridView gridView;

  private LayoutAssetHotProductCardBinding(@NonNull ScrollGridView rootView,
      @NonNull ScrollGridView gridView) {
    this.rootView = rootView;
    this.gridView = gridView;
  }

  @Override
  @NonNull
  public ScrollGridView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAssetHotProductCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAssetHotProductCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_asset_hot_product_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAssetHotProductCardBinding bind(@NonNull View rootView) {
    // The null check is explicit because there are no lookups that would fail first; the message
    // is just the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Same object as the root; a view that is not a ScrollGridView fails here with
    // ClassCastException.
    ScrollGridView gridView = (ScrollGridView) rootView;

    return new LayoutAssetHotProductCardBinding((ScrollGridView) rootView, gridView);
  }
}
