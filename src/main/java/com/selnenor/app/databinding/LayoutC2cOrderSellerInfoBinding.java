/*
 * Holds typed references to the two text views of the layout_c2c_order_seller_info layout, whose
 * root is a LinearLayout. Both inflate overloads build the layout detached, optionally add it to a
 * parent, then pass the root to bind, which looks up each child by ID and either builds the holder
 * or throws naming the first ID it could not find.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

public final class LayoutC2cOrderSellerInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvSellerFirst;

  @NonNull
  public final TextView tvSellerFull;

  private LayoutC2cOrderSellerInfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvSellerFirst, @NonNull TextView tvSellerFull) {
    this.rootView = rootView;
    this.tvSellerFirst = tvSellerFirst;
    this.tvSellerFull = tvSellerFull;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutC2cOrderSellerInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutC2cOrderSellerInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the parent supply layout params while inflate still
    // returns the layout's own root; with attach true it would return the parent, and bind would
    // search the wrong view. Calling with attachToParent true and a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_c2c_order_seller_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutC2cOrderSellerInfoBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump straight to the error path with id still
    // holding the failing ID, so if both views are absent the message names tv_seller_first, the
    // first one checked.
    missingId: {
      id = R.id.tv_seller_first;
      TextView tvSellerFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvSellerFirst == null) {
        break missingId;
      }

      id = R.id.tv_seller_full;
      TextView tvSellerFull = ViewBindings.findChildViewById(rootView, id);
      if (tvSellerFull == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type fails here with
      // ClassCastException, not the missing-view message.
      return new LayoutC2cOrderSellerInfoBinding((LinearLayout) rootView, tvSellerFirst,
          tvSellerFull);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
