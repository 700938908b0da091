/*
 * Wraps the activity_contract_pnl layout, whose LinearLayout root must contain one
 * NewContractPNLView. Both inflate overloads build the view tree and pass its root to bind.
 * Callers holding an already inflated root can call bind directly. Either way, bind finds the
 * child and throws at once when it is absent.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnenor.app.R;
import com.selnenor.app.ui.main.tabcontract.pnl.NewContractPNLView;

public final class ActivityContractPnlBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final NewContractPNLView pnlView;

  private ActivityContractPnlBinding(LinearLayout rootView,
      NewContractPNLView pnlView) {
    this.rootView = rootView;
    this.pnlView = pnlView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityContractPnlBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityContractPnlBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent supplies layout params for the root, and attachToRoot false makes inflate
    // return the layout root rather than parent. That lets bind receive the right view, while
    // attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.activity_contract_pnl, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityContractPnlBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.pnlView;
      NewContractPNLView pnlView = ViewBindings.findChildViewById(rootView, id);
      if (pnlView == null) {
        break missingId;
      }

      return new ActivityContractPnlBinding((LinearLayout) rootView, pnlView);
    }
    // id still holds R.id.pnlView here, so getResourceName yields its package:id/pnlView name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
