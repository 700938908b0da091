/*
 * Binds the adapter_copy_list layout, with a LinearLayout root, to four text views so callers can
 * fill them without their own lookups. inflate creates the view and passes it to bind, which looks
 * up each child once. The resulting references stay fixed for the life of the binding.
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

public final class AdapterCopyListBinding implements ViewBinding {
  /**
   * This field is private and exposed through getRoot, which returns the LinearLayout type rather
   * than plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView profitValue;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvData;

  @NonNull
  public final TextView tvName;

  private AdapterCopyListBinding(@NonNull LinearLayout rootView, @NonNull TextView profitValue,
      @NonNull TextView tvCancel, @NonNull TextView tvData, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.profitValue = profitValue;
    this.tvCancel = tvCancel;
    this.tvData = tvData;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterCopyListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterCopyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_copy_list, parent, false);
    if (attachToParent) {
      // Attaching happens here, after inflating without attaching, so that root stays the inflated
      // view itself. With attachToParent true, a null parent throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterCopyListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.profit_value;
      TextView profitValue = ViewBindings.findChildViewById(rootView, id);
      if (profitValue == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_data;
      TextView tvData = ViewBindings.findChildViewById(rootView, id);
      if (tvData == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new AdapterCopyListBinding((LinearLayout) rootView, profitValue, tvCancel, tvData,
          tvName);
    }
    // The exception type is NullPointerException even though the cause is a layout mismatch. Its
    // message names the first id not found, in the order profit_value, tv_cancel, tv_data,
    // tv_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
