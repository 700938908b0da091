/*
 * Binds the web3 history row layout to typed references for its balance, change, date and type
 * text views. inflate builds the tree, optionally adds it to parent, and delegates to bind. bind
 * checks the four ids in a fixed order and stops at the first one it cannot find. A binding it
 * returns holds four non-null text views under a LinearLayout root.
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

public final class AdapterWeb3HistoryBinding implements ViewBinding {
  /**
   * Private root of the history row, available through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView web3HisAdapterBalanceTv;

  @NonNull
  public final TextView web3HisAdapterChangeTv;

  @NonNull
  public final TextView web3HisAdapterDateTv;

  @NonNull
  public final TextView web3HisAdapterTypeTv;

  /**
   * Only bind constructs instances, after checking every child for null.
   */
  private AdapterWeb3HistoryBinding(@NonNull LinearLayout rootView,
      @NonNull TextView web3HisAdapterBalanceTv, @NonNull TextView web3HisAdapterChangeTv,
      @NonNull TextView web3HisAdapterDateTv, @NonNull TextView web3HisAdapterTypeTv) {
    this.rootView = rootView;
    this.web3HisAdapterBalanceTv = web3HisAdapterBalanceTv;
    this.web3HisAdapterChangeTv = web3HisAdapterChangeTv;
    this.web3HisAdapterDateTv = web3HisAdapterDateTv;
    this.web3HisAdapterTypeTv = web3HisAdapterTypeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterWeb3HistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterWeb3HistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build the root's layout params. Attachment is left
    // to addView below, which throws NullPointerException if attachToParent is true and parent is
    // null.
    View root = inflater.inflate(R.layout.adapter_web3_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterWeb3HistoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Balance is checked first, then change, date and type. That order decides which id appears
      // in the error when several are missing.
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

      // All four history views exist. The cast throws ClassCastException if the root is not a
      // LinearLayout.
      return new AdapterWeb3HistoryBinding((LinearLayout) rootView, web3HisAdapterBalanceTv,
          web3HisAdapterChangeTv, web3HisAdapterDateTv, web3HisAdapterTypeTv);
    }
    // For example, a layout without web3_his_adapter_date_tv reaches here with id equal to that
    // id, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
