/*
 * Binds a history row of four text fields (balance, change, date and type) to typed fields.
 * inflate builds R.layout.adapter_xpt_history and calls bind. bind resolves each field by a
 * web3_his_adapter id and constructs the binding only when all four are present. Because the
 * fields are final and set once, each instance stays tied to one inflated row.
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

public final class AdapterXptHistoryBinding implements ViewBinding {
  /**
   * The row's top-level view, returned by getRoot.
   */
  private final LinearLayout rootView;

  public final TextView web3HisAdapterBalanceTv;

  public final TextView web3HisAdapterChangeTv;

  public final TextView web3HisAdapterDateTv;

  public final TextView web3HisAdapterTypeTv;

  private AdapterXptHistoryBinding(LinearLayout rootView, TextView web3HisAdapterBalanceTv,
      TextView web3HisAdapterChangeTv, TextView web3HisAdapterDateTv,
      TextView web3HisAdapterTypeTv) {
    this.rootView = rootView;
    this.web3HisAdapterBalanceTv = web3HisAdapterBalanceTv;
    this.web3HisAdapterChangeTv = web3HisAdapterChangeTv;
    this.web3HisAdapterDateTv = web3HisAdapterDateTv;
    this.web3HisAdapterTypeTv = web3HisAdapterTypeTv;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The order is balance, change, date, then type. The first missing id stops the search, so for a
   * missing change view the message names web3_his_adapter_change_tv, and the date and type views
   * are never looked up.
   */
  public static AdapterXptHistoryBinding bind(View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.web3_his_adapter_balance_tv;
      TextView web3HisAdapterBalanceTv = ViewBindings.findChildViewById(rootView, id);
      if (web3HisAdapterBalanceTv == null) {
        break missingId;
      }

      id = R.id.web3_his_adapter_change_tv;
      TextView web3HisAdapterChangeTv = ViewBindings.findChildViewById(rootView, id);
      if (web3HisAdapterChangeTv == null) {
        break missingId;
      }

      id = R.id.web3_his_adapter_date_tv;
      TextView web3HisAdapterDateTv = ViewBindings.findChildViewById(rootView, id);
      if (web3HisAdapterDateTv == null) {
        break missingId;
      }

      id = R.id.web3_his_adapter_type_tv;
      TextView web3HisAdapterTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (web3HisAdapterTypeTv == null) {
        break missingId;
      }

      // Needs rootView to be a LinearLayout; any other root class makes the cast throw
      // ClassCastException.
      return new AdapterXptHistoryBinding((LinearLayout) rootView, web3HisAdapterBalanceTv,
          web3HisAdapterChangeTv, web3HisAdapterDateTv, web3HisAdapterTypeTv);
    }
    // getResourceName maps the numeric id held in id to its readable resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static AdapterXptHistoryBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AdapterXptHistoryBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so that the returned view is the row, not parent. Passing parent still
    // lets it supply the root's layout params.
    View root = inflater.inflate(R.layout.adapter_xpt_history, parent, false);
    // parent must not be null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
