/*
 * Binds one scale-order preview row, whose two children are price and size inputs of the app's
 * TradeEditText type under a LinearLayout root. inflate creates the row and passes it to bind.
 * bind finds priceEt and then sizeEt, and it throws naming whichever is missing first, so both
 * fields are non-null once the binding exists.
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
import com.selnenor.app.ui.main.tabcontract.trade.TradeEditText;

public final class AdapterScaleOrderPreviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TradeEditText priceEt;

  @NonNull
  public final TradeEditText sizeEt;

  private AdapterScaleOrderPreviewBinding(@NonNull LinearLayout rootView,
      @NonNull TradeEditText priceEt, @NonNull TradeEditText sizeEt) {
    this.rootView = rootView;
    this.priceEt = priceEt;
    this.sizeEt = sizeEt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterScaleOrderPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container; the caller attaches getRoot later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterScaleOrderPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so the inflater only borrows the parent's layout params; the addView step
    // below needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_scale_order_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterScaleOrderPreviewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, reported if it is missing.
    int id;
    missingId: {
      id = R.id.priceEt;
      // The typed lookup means a view with this ID that is not a TradeEditText throws
      // ClassCastException rather than breaking out.
      TradeEditText priceEt = ViewBindings.findChildViewById(rootView, id);
      if (priceEt == null) {
        break missingId;
      }

      id = R.id.sizeEt;
      TradeEditText sizeEt = ViewBindings.findChildViewById(rootView, id);
      if (sizeEt == null) {
        break missingId;
      }

      // The root cast needs the layout's top element to be a LinearLayout.
      return new AdapterScaleOrderPreviewBinding((LinearLayout) rootView, priceEt, sizeEt);
    }
    // id still holds priceEt's or sizeEt's ID, whichever was null first, and is turned into a
    // readable package:id/name string for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
