/*
 * Wraps the adapter_tpsl_ts_list layout, exposing cancel and edit buttons as RoundTextView plus
 * title and value text pairs for size and trigger price, with no order price views. The inflate
 * overloads inflate the layout and pass its root to bind. bind resolves the six children in order
 * and throws on the first one absent, so a built holder has all six views set.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.selnenor.android.runtime.roundRect.RoundTextView;
import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

public final class AdapterTpslTsListBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * cancelTv and editTv share ids with the other tpsl list bindings, but each binding searches
   * only under its own root, so they do not clash.
   */
  public final RoundTextView cancelTv;

  public final RoundTextView editTv;

  public final TextView sizeTitleTv;

  public final TextView sizeTv;

  public final TextView triggerPriceTitleTv;

  public final TextView triggerPriceTv;

  private AdapterTpslTsListBinding(LinearLayout rootView, RoundTextView cancelTv,
      RoundTextView editTv, TextView sizeTitleTv, TextView sizeTv, TextView triggerPriceTitleTv,
      TextView triggerPriceTv) {
    this.rootView = rootView;
    this.cancelTv = cancelTv;
    this.editTv = editTv;
    this.sizeTitleTv = sizeTitleTv;
    this.sizeTv = sizeTv;
    this.triggerPriceTitleTv = triggerPriceTitleTv;
    this.triggerPriceTv = triggerPriceTv;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static AdapterTpslTsListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AdapterTpslTsListBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater size the root for that parent while
    // returning the root itself; it is attached separately just below.
    View root = inflater.inflate(R.layout.adapter_tpsl_ts_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AdapterTpslTsListBinding bind(View rootView) {
    // id holds the view currently looked up, so a missing one can be reported by name.
    int id;
    // Checks follow field order; if only triggerPriceTv is missing, the five earlier lookups
    // succeed and the error names triggerPriceTv.
    missingId: {
      id = R.id.cancelTv;
      RoundTextView cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.editTv;
      RoundTextView editTv = ViewBindings.findChildViewById(rootView, id);
      if (editTv == null) {
        break missingId;
      }

      id = R.id.sizeTitleTv;
      TextView sizeTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (sizeTitleTv == null) {
        break missingId;
      }

      id = R.id.sizeTv;
      TextView sizeTv = ViewBindings.findChildViewById(rootView, id);
      if (sizeTv == null) {
        break missingId;
      }

      id = R.id.triggerPriceTitleTv;
      TextView triggerPriceTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (triggerPriceTitleTv == null) {
        break missingId;
      }

      id = R.id.triggerPriceTv;
      TextView triggerPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (triggerPriceTv == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new AdapterTpslTsListBinding((LinearLayout) rootView, cancelTv, editTv, sizeTitleTv,
          sizeTv, triggerPriceTitleTv, triggerPriceTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
