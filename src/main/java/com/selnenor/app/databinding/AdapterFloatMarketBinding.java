/*
 * Binds the adapter_float_market layout, a LinearLayout holding a price TextView and a symbol
 * TextView. inflate builds the tree and passes it to bind, and bind either returns a binding with
 * both views found or throws naming the missing one.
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
import androidx.viewbinding.ViewBindings;

import com.selnenor.app.R;

public final class AdapterFloatMarketBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final TextView symbolTv;

  private AdapterFloatMarketBinding(@NonNull LinearLayout rootView, @NonNull TextView priceTv,
      @NonNull TextView symbolTv) {
    this.rootView = rootView;
    this.priceTv = priceTv;
    this.symbolTv = symbolTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterFloatMarketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterFloatMarketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching lets the root pick up the parent's layout
    // params, while the add itself is done below only on request.
    View root = inflater.inflate(R.layout.adapter_float_market, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterFloatMarketBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block records each ID before its lookup, so on failure id is exactly the view
    // that came back null.
    missingId: {
      id = R.id.priceTv;
      TextView priceTv = ViewBindings.findChildViewById(rootView, id);
      if (priceTv == null) {
        break missingId;
      }

      id = R.id.symbolTv;
      TextView symbolTv = ViewBindings.findChildViewById(rootView, id);
      if (symbolTv == null) {
        break missingId;
      }

      // Reached only when priceTv and symbolTv were both found; the root must be a LinearLayout or
      // this cast fails.
      return new AdapterFloatMarketBinding((LinearLayout) rootView, priceTv, symbolTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
