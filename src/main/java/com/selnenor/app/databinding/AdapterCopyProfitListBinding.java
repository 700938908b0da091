/*
 * Binds the adapter_copy_profit_list layout, with a LinearLayout root, to three text views. Either
 * inflate overload creates the view and delegates to bind, which can also wrap an existing view.
 * The binding it returns holds the root and the three children.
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

public final class AdapterCopyProfitListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cycleValue;

  @NonNull
  public final TextView tvRealized;

  @NonNull
  public final TextView tvStatus;

  private AdapterCopyProfitListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cycleValue, @NonNull TextView tvRealized, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.cycleValue = cycleValue;
    this.tvRealized = tvRealized;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterCopyProfitListBinding inflate(@NonNull LayoutInflater inflater) {
    // This behaves like the three-argument overload with parent null and no attaching. Because
    // attachToParent is false, addView never runs on the null parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterCopyProfitListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_copy_profit_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterCopyProfitListBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first failure. For example, if cycle_value exists but tv_realized does
    // not, tv_status is never searched and the message names tv_realized.
    missingId: {
      id = R.id.cycle_value;
      TextView cycleValue = ViewBindings.findChildViewById(rootView, id);
      if (cycleValue == null) {
        break missingId;
      }

      id = R.id.tv_realized;
      TextView tvRealized = ViewBindings.findChildViewById(rootView, id);
      if (tvRealized == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout here, so passing a view of another type to bind throws
      // ClassCastException after the lookups succeed.
      return new AdapterCopyProfitListBinding((LinearLayout) rootView, cycleValue, tvRealized,
          tvStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
