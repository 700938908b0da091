/*
 * Binds the views of the layout_asset_symbol_pop layout: an ImageView and a TextView held under a
 * LinearLayout root. Callers either inflate the layout through inflate, which hands the new root
 * to bind, or pass an already inflated root to bind directly. bind resolves each child by id and
 * builds the immutable holder, throwing if any required child is absent.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnenor.app.R;

public final class LayoutAssetSymbolPopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgCheck;

  @NonNull
  public final TextView nameTv;

  private LayoutAssetSymbolPopBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgCheck,
      @NonNull TextView nameTv) {
    this.rootView = rootView;
    this.imgCheck = imgCheck;
    this.nameTv = nameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAssetSymbolPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAssetSymbolPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching, so the parent only lends its layout
    // params to the root. The explicit addView below then does the attaching, which means a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_asset_symbol_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAssetSymbolPopBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imgCheck;
      ImageView imgCheck = ViewBindings.findChildViewById(rootView, id);
      if (imgCheck == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      return new LayoutAssetSymbolPopBinding((LinearLayout) rootView, imgCheck, nameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
