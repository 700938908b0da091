/*
 * Binds an order-book header row with a relative-layout root holding left, center and right text
 * views. inflate inflates the layout and passes the root to bind. bind resolves the three children
 * in center, left, right order and returns the holder, or throws a NullPointerException naming the
 * first id it could not resolve.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

public final class AdapterOrderbookTitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView centerTv;

  @NonNull
  public final TextView leftTv;

  @NonNull
  public final TextView rightTv;

  /**
   * Kept private so instances come only from bind, which makes sure every field is non-null.
   */
  private AdapterOrderbookTitleBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView centerTv, @NonNull TextView leftTv, @NonNull TextView rightTv) {
    this.rootView = rootView;
    this.centerTv = centerTv;
    this.leftTv = leftTv;
    this.rightTv = rightTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterOrderbookTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterOrderbookTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_orderbook_title, parent, false);
    if (attachToParent) {
      // Needs a non-null parent, since this branch calls addView on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterOrderbookTitleBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; on the first miss, id names the missing view.
    int id;
    missingId: {
      id = R.id.centerTv;
      TextView centerTv = ViewBindings.findChildViewById(rootView, id);
      if (centerTv == null) {
        break missingId;
      }

      id = R.id.leftTv;
      TextView leftTv = ViewBindings.findChildViewById(rootView, id);
      if (leftTv == null) {
        break missingId;
      }

      id = R.id.rightTv;
      TextView rightTv = ViewBindings.findChildViewById(rootView, id);
      if (rightTv == null) {
        break missingId;
      }

      // The root cast expects a RelativeLayout; a layout with any other top-level view throws
      // ClassCastException.
      return new AdapterOrderbookTitleBinding((RelativeLayout) rootView, centerTv, leftTv, rightTv);
    }
    // With centerTv present but leftTv absent, the message names leftTv whether or not rightTv
    // exists.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
