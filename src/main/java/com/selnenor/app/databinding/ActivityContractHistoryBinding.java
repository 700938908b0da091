/*
 * Binds activity_contract_history, whose linear-layout root has a single required contract order
 * tab view. inflate builds the layout and passes it to bind, which returns a binding only when
 * that view is found and otherwise throws naming its id.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnenor.app.R;
import com.selnenor.app.ui.trade.contract.tabview.ContractOrderTabView;

public final class ActivityContractHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ContractOrderTabView tabview;

  private ActivityContractHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull ContractOrderTabView tabview) {
    this.rootView = rootView;
    this.tabview = tabview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContractHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContractHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent but attached only through the addView below, which needs parent
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_contract_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContractHistoryBinding bind(@NonNull View rootView) {
    int id;
    // Even with one view the labeled-block pattern is used; the break leaves id at R.id.tabview
    // for the error message.
    missingId: {
      id = R.id.tabview;
      ContractOrderTabView tabview = ViewBindings.findChildViewById(rootView, id);
      if (tabview == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root.
      return new ActivityContractHistoryBinding((LinearLayout) rootView, tabview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
