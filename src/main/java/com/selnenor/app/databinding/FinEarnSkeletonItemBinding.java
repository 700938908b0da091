/*
 * Connects a fin_earn_skeleton_item layout with a RoundLinearLayout root to three fields: two
 * plain Views and a LinearLayout. inflate builds the root without attaching it, adds it to the
 * parent only on request, then hands it to bind. bind looks up each required ID in turn and throws
 * a NullPointerException naming the first one it cannot find.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.selnenor.android.runtime.roundRect.RoundLinearLayout;
import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

public final class FinEarnSkeletonItemBinding implements ViewBinding {
  private final RoundLinearLayout rootView;

  /**
   * Typed as plain View, so callers get no subclass-specific methods through this field;
   * tvCurrency is typed the same way.
   */
  public final View ivCurrency;

  public final LinearLayout layoutAutoTransfer;

  public final View tvCurrency;

  private FinEarnSkeletonItemBinding(RoundLinearLayout rootView, View ivCurrency,
      LinearLayout layoutAutoTransfer, View tvCurrency) {
    this.rootView = rootView;
    this.ivCurrency = ivCurrency;
    this.layoutAutoTransfer = layoutAutoTransfer;
    this.tvCurrency = tvCurrency;
  }

  @Override
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  public static FinEarnSkeletonItemBinding bind(View rootView) {
    int id;
    // As in the other bindings, id records the current lookup so a failed one can be reported by
    // name after the break.
    missingId: {
      id = R.id.ivCurrency;
      View ivCurrency = ViewBindings.findChildViewById(rootView, R.id.ivCurrency);
      if (ivCurrency == null) {
        break missingId;
      }

      id = R.id.layoutAutoTransfer;
      LinearLayout layoutAutoTransfer = ViewBindings.findChildViewById(rootView, R.id.layoutAutoTransfer);
      if (layoutAutoTransfer == null) {
        break missingId;
      }

      id = R.id.tvCurrency;
      View tvCurrency = ViewBindings.findChildViewById(rootView, R.id.tvCurrency);
      if (tvCurrency == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RoundLinearLayout; any other root type makes this
      // throw ClassCastException.
      return new FinEarnSkeletonItemBinding((RoundLinearLayout) rootView, ivCurrency,
          layoutAutoTransfer, tvCurrency);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static FinEarnSkeletonItemBinding inflate(LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and stays detached
    // until the caller adds getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  public static FinEarnSkeletonItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing false stops the inflater from attaching, so it returns the layout root instead of
    // the parent; attaching is done by hand below.
    View root = inflater.inflate(R.layout.fin_earn_skeleton_item, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
