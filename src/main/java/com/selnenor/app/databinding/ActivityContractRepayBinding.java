/*
 * Wraps the activity_contract_repay layout, whose LinearLayout root must contain one
 * ContractRepayView. The inflate overloads create the tree and hand its root to bind, which
 * resolves the repay view and either returns a binding holding both views or throws when the child
 * cannot be found.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnenor.app.R;
import com.selnenor.app.ui.trade.contract.borrows.ContractRepayView;

public final class ActivityContractRepayBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ContractRepayView repayView;

  private ActivityContractRepayBinding(LinearLayout rootView,
      ContractRepayView repayView) {
    this.rootView = rootView;
    this.repayView = repayView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityContractRepayBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityContractRepayBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view the layout root, which bind needs. The
    // parent still supplies layout params, and the optional addView attaches the root afterwards.
    View root = inflater.inflate(R.layout.activity_contract_repay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityContractRepayBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.repayView;
      ContractRepayView repayView = ViewBindings.findChildViewById(rootView, id);
      if (repayView == null) {
        break missingId;
      }

      return new ActivityContractRepayBinding((LinearLayout) rootView, repayView);
    }
    // Reached only when the lookup broke out, so id names the missing repay view in the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
