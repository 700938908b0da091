/*
 * Binds the yield-history row to five typed TextViews. Both inflate overloads create
 * R.layout.adapter_yield_history and delegate to bind. bind requires every view by id and
 * otherwise throws, naming the first absent one. The ids balanceTv, dateTv and typeTv are shared
 * with other row layouts, so bind must receive a root from the matching layout.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

public final class AdapterYieldHistoryBinding implements ViewBinding {
  /**
   * The row's top-level view, exposed through getRoot.
   */
  private final LinearLayout rootView;

  public final TextView balanceTitleTv;

  public final TextView balanceTv;

  public final TextView dateTv;

  public final TextView typeTv;

  public final TextView yieldTv;

  private AdapterYieldHistoryBinding(LinearLayout rootView, TextView balanceTitleTv,
      TextView balanceTv, TextView dateTv, TextView typeTv, TextView yieldTv) {
    this.rootView = rootView;
    this.balanceTitleTv = balanceTitleTv;
    this.balanceTv = balanceTv;
    this.dateTv = dateTv;
    this.typeTv = typeTv;
    this.yieldTv = yieldTv;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Checked in the order balanceTitleTv, balanceTv, dateTv, typeTv, yieldTv. With only yieldTv
   * absent, the four earlier lookups succeed, and the message names yieldTv.
   */
  public static AdapterYieldHistoryBinding bind(View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.balanceTitleTv;
      TextView balanceTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (balanceTitleTv == null) {
        break missingId;
      }

      id = R.id.balanceTv;
      TextView balanceTv = ViewBindings.findChildViewById(rootView, id);
      if (balanceTv == null) {
        break missingId;
      }

      id = R.id.dateTv;
      TextView dateTv = ViewBindings.findChildViewById(rootView, id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.typeTv;
      TextView typeTv = ViewBindings.findChildViewById(rootView, id);
      if (typeTv == null) {
        break missingId;
      }

      id = R.id.yieldTv;
      TextView yieldTv = ViewBindings.findChildViewById(rootView, id);
      if (yieldTv == null) {
        break missingId;
      }

      // rootView must be a LinearLayout for this cast to succeed.
      return new AdapterYieldHistoryBinding((LinearLayout) rootView, balanceTitleTv, balanceTv,
          dateTv, typeTv, yieldTv);
    }
    // getResourceName resolves the id recorded at the point of the break, so the message refers to
    // the exact missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static AdapterYieldHistoryBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AdapterYieldHistoryBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated detached so that bind gets the row root. inflate with attachToRoot true would
    // return parent instead.
    View root = inflater.inflate(R.layout.adapter_yield_history, parent, false);
    // Attaching needs a non-null parent; null here throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
