/*
 * Inflates or wraps the hot-trade page layout and exposes its two included item rows as nested
 * bindings, with a LinearLayout root. Both inflate overloads end in bind. bind resolves each child
 * by ID before it builds the object, so any binding it returns holds all three references.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

public final class AdapterHomeHotTradePageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AdapterHomeHotTradeItemBinding item1;

  @NonNull
  public final AdapterHomeHotTradeItemBinding item2;

  private AdapterHomeHotTradePageBinding(@NonNull LinearLayout rootView,
      @NonNull AdapterHomeHotTradeItemBinding item1,
      @NonNull AdapterHomeHotTradeItemBinding item2) {
    this.rootView = rootView;
    this.item1 = item1;
    this.item2 = item2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterHomeHotTradePageBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attachment means the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterHomeHotTradePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the inflater use parent only for layout params; attaching is done by hand
    // below, so attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_home_hot_trade_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterHomeHotTradePageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup writes its ID to id before searching. A failed lookup breaks out with id still
    // naming the first missing view, and the code after the block reports that view.
    missingId: {
      id = R.id.item_1;
      View item_1 = ViewBindings.findChildViewById(rootView, id);
      if (item_1 == null) {
        break missingId;
      }
      // The item_1 subtree is handed to the item binding's own bind, so a problem inside that row
      // surfaces there rather than through this method's error path.
      AdapterHomeHotTradeItemBinding binding_item_1 = AdapterHomeHotTradeItemBinding.bind(item_1);

      id = R.id.item_2;
      View item_2 = ViewBindings.findChildViewById(rootView, id);
      if (item_2 == null) {
        break missingId;
      }
      AdapterHomeHotTradeItemBinding binding_item_2 = AdapterHomeHotTradeItemBinding.bind(item_2);

      return new AdapterHomeHotTradePageBinding((LinearLayout) rootView, binding_item_1,
          binding_item_2);
    }
    // getResourceName turns the numeric ID into its package:type/entry form, so the message names
    // the view rather than showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
