/*
 * Gives typed access to an order-book row split into an ask side and a bid side under one
 * linear-layout root. Each side has a relative-layout container, an animation view and three text
 * views for index, price and size. inflate inflates the layout and passes it to bind. bind checks
 * all ten ids, ask side first and bid side second, and builds the holder only when every one is
 * found. The ask and bid fields pair up by name.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

public final class AdapterOrderbookContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so any widget carrying this id satisfies bind, and no narrower cast
   * applies.
   */
  @NonNull
  public final View askAnimationView;

  @NonNull
  public final TextView askIndexTv;

  /**
   * Must be a RelativeLayout in the layout file, otherwise the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final RelativeLayout askLayout;

  @NonNull
  public final TextView askPriceTv;

  @NonNull
  public final TextView askSizeTv;

  @NonNull
  public final View bidAnimationView;

  @NonNull
  public final TextView bidIndexTv;

  @NonNull
  public final RelativeLayout bidLayout;

  @NonNull
  public final TextView bidPriceTv;

  @NonNull
  public final TextView bidSizeTv;

  private AdapterOrderbookContentBinding(@NonNull LinearLayout rootView,
      @NonNull View askAnimationView, @NonNull TextView askIndexTv,
      @NonNull RelativeLayout askLayout, @NonNull TextView askPriceTv,
      @NonNull TextView askSizeTv, @NonNull View bidAnimationView, @NonNull TextView bidIndexTv,
      @NonNull RelativeLayout bidLayout, @NonNull TextView bidPriceTv,
      @NonNull TextView bidSizeTv) {
    this.rootView = rootView;
    this.askAnimationView = askAnimationView;
    this.askIndexTv = askIndexTv;
    this.askLayout = askLayout;
    this.askPriceTv = askPriceTv;
    this.askSizeTv = askSizeTv;
    this.bidAnimationView = bidAnimationView;
    this.bidIndexTv = bidIndexTv;
    this.bidLayout = bidLayout;
    this.bidPriceTv = bidPriceTv;
    this.bidSizeTv = bidSizeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterOrderbookContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterOrderbookContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so inflate returns the inflated root itself, which is what bind
    // needs. With true it would return parent instead.
    View root = inflater.inflate(R.layout.adapter_orderbook_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterOrderbookContentBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; on the first miss, id names the missing view.
    int id;
    missingId: {
      // The ask side is checked before the bid side, so if both askLayout and bidLayout are absent
      // the exception names askLayout.
      id = R.id.askAnimationView;
      View askAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (askAnimationView == null) {
        break missingId;
      }

      id = R.id.askIndexTv;
      TextView askIndexTv = ViewBindings.findChildViewById(rootView, id);
      if (askIndexTv == null) {
        break missingId;
      }

      id = R.id.askLayout;
      RelativeLayout askLayout = ViewBindings.findChildViewById(rootView, id);
      if (askLayout == null) {
        break missingId;
      }

      id = R.id.askPriceTv;
      TextView askPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (askPriceTv == null) {
        break missingId;
      }

      id = R.id.askSizeTv;
      TextView askSizeTv = ViewBindings.findChildViewById(rootView, id);
      if (askSizeTv == null) {
        break missingId;
      }

      // Bid lookups start only after all five ask lookups have succeeded.
      id = R.id.bidAnimationView;
      View bidAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (bidAnimationView == null) {
        break missingId;
      }

      id = R.id.bidIndexTv;
      TextView bidIndexTv = ViewBindings.findChildViewById(rootView, id);
      if (bidIndexTv == null) {
        break missingId;
      }

      id = R.id.bidLayout;
      RelativeLayout bidLayout = ViewBindings.findChildViewById(rootView, id);
      if (bidLayout == null) {
        break missingId;
      }

      id = R.id.bidPriceTv;
      TextView bidPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (bidPriceTv == null) {
        break missingId;
      }

      id = R.id.bidSizeTv;
      TextView bidSizeTv = ViewBindings.findChildViewById(rootView, id);
      if (bidSizeTv == null) {
        break missingId;
      }

      // All ten children were found. The root cast requires a LinearLayout at the top of the
      // layout.
      return new AdapterOrderbookContentBinding((LinearLayout) rootView, askAnimationView,
          askIndexTv, askLayout, askPriceTv, askSizeTv, bidAnimationView, bidIndexTv, bidLayout,
          bidPriceTv, bidSizeTv);
    }
    // id holds whichever lookup broke out of the block. For example, it holds bidPriceTv when the
    // first eight lookups succeeded and that one returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
