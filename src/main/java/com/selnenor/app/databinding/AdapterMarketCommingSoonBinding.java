/*
 * Turns the adapter_market_comming_soon layout into a holder with typed references to its
 * RelativeLayout root and child views, one of them a RoundTextView. inflate produces the tree and
 * delegates to bind, which resolves each child in a fixed order and throws on the first one
 * missing. The root does double duty: it is returned by getRoot and also stored as
 * marketItemLayout, so both references point to the same object. Every field is final and set once
 * by the private constructor.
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

import com.selnenor.android.runtime.roundRect.RoundTextView;
import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

public final class AdapterMarketCommingSoonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView countDownTv;

  @NonNull
  public final TextView marginTv;

  /**
   * This field always holds the same object as the root, because bind assigns it from rootView
   * instead of looking it up.
   */
  @NonNull
  public final RelativeLayout marketItemLayout;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final RoundTextView preTv;

  @NonNull
  public final TextView typeTv;

  private AdapterMarketCommingSoonBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView countDownTv, @NonNull TextView marginTv,
      @NonNull RelativeLayout marketItemLayout, @NonNull TextView nameTv,
      @NonNull RoundTextView preTv, @NonNull TextView typeTv) {
    this.rootView = rootView;
    this.countDownTv = countDownTv;
    this.marginTv = marginTv;
    this.marketItemLayout = marketItemLayout;
    this.nameTv = nameTv;
    this.preTv = preTv;
    this.typeTv = typeTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterMarketCommingSoonBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterMarketCommingSoonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. The inflater does not attach, and the addView
    // below runs only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.adapter_market_comming_soon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterMarketCommingSoonBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.countDownTv;
      TextView countDownTv = ViewBindings.findChildViewById(rootView, id);
      if (countDownTv == null) {
        break missingId;
      }

      id = R.id.marginTv;
      TextView marginTv = ViewBindings.findChildViewById(rootView, id);
      if (marginTv == null) {
        break missingId;
      }

      // This step has no lookup and cannot break, so id is not changed. The cast runs before the
      // nameTv lookup, so a root that is not a RelativeLayout throws ClassCastException before the
      // later children are checked.
      RelativeLayout marketItemLayout = (RelativeLayout) rootView;

      id = R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.preTv;
      // The lookup result is cast to RoundTextView. If the view with this id is a plain TextView,
      // a ClassCastException is thrown instead of the missing-view exception.
      RoundTextView preTv = ViewBindings.findChildViewById(rootView, id);
      if (preTv == null) {
        break missingId;
      }

      id = R.id.typeTv;
      TextView typeTv = ViewBindings.findChildViewById(rootView, id);
      if (typeTv == null) {
        break missingId;
      }

      // rootView and marketItemLayout are the same object here, so the holder stores the root
      // under two fields.
      return new AdapterMarketCommingSoonBinding((RelativeLayout) rootView, countDownTv, marginTv,
          marketItemLayout, nameTv, preTv, typeTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
