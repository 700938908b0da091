/*
 * Binds a frag_contract_trade_tab layout whose FrameLayout root must contain one ListView. inflate
 * builds the tree and passes it to bind, which finds the list by id and either returns the binding
 * or throws an exception naming the missing id.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

public final class FragContractTradeTabBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ListView listviewContractTradeOrder;

  /**
   * Private, so an instance exists only after bind has found the list.
   */
  private FragContractTradeTabBinding(@NonNull FrameLayout rootView,
      @NonNull ListView listviewContractTradeOrder) {
    this.rootView = rootView;
    this.listviewContractTradeOrder = listviewContractTradeOrder;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragContractTradeTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragContractTradeTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params at this point; attachToParent set to true adds the
    // view afterwards and requires a non-null parent.
    View root = inflater.inflate(R.layout.frag_contract_trade_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragContractTradeTabBinding bind(@NonNull View rootView) {
    int id;
    // There is a single lookup, so a break here can only report listview_contract_trade_order.
    missingId: {
      id = R.id.listview_contract_trade_order;
      ListView listviewContractTradeOrder = ViewBindings.findChildViewById(rootView, id);
      if (listviewContractTradeOrder == null) {
        break missingId;
      }

      // The cast comes after the lookup, so a root of another ViewGroup type that still holds the
      // list fails here with a ClassCastException.
      return new FragContractTradeTabBinding((FrameLayout) rootView, listviewContractTradeOrder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
