/*
 * Binds the adapter_float_window_pairs layout, a LinearLayout row with two TextViews and two
 * ImageViews, the latter named deleteIv and dragIv. Callers go through inflate or bind; bind finds
 * the four children in a fixed order and throws a NullPointerException naming the first ID it
 * cannot find.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnenor.app.R;

public final class AdapterFloatWindowPairsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView coinMTv;

  @NonNull
  public final ImageView deleteIv;

  @NonNull
  public final ImageView dragIv;

  @NonNull
  public final TextView symbolTv;

  private AdapterFloatWindowPairsBinding(@NonNull LinearLayout rootView, @NonNull TextView coinMTv,
      @NonNull ImageView deleteIv, @NonNull ImageView dragIv, @NonNull TextView symbolTv) {
    this.rootView = rootView;
    this.coinMTv = coinMTv;
    this.deleteIv = deleteIv;
    this.dragIv = dragIv;
    this.symbolTv = symbolTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterFloatWindowPairsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterFloatWindowPairsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the inflater only uses parent for layout params; the explicit
    // addView below does the attaching when attachToParent is true, and then parent must not be
    // null.
    View root = inflater.inflate(R.layout.adapter_float_window_pairs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterFloatWindowPairsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run coinMTv, deleteIv, dragIv, symbolTv; if, say, dragIv and symbolTv are both
    // absent, id stops at R.id.dragIv and only that name is reported.
    missingId: {
      id = R.id.coinMTv;
      TextView coinMTv = ViewBindings.findChildViewById(rootView, id);
      if (coinMTv == null) {
        break missingId;
      }

      id = R.id.deleteIv;
      ImageView deleteIv = ViewBindings.findChildViewById(rootView, id);
      if (deleteIv == null) {
        break missingId;
      }

      id = R.id.dragIv;
      ImageView dragIv = ViewBindings.findChildViewById(rootView, id);
      if (dragIv == null) {
        break missingId;
      }

      id = R.id.symbolTv;
      TextView symbolTv = ViewBindings.findChildViewById(rootView, id);
      if (symbolTv == null) {
        break missingId;
      }

      // All four children exist at this point; the cast throws if the layout's root is not a
      // LinearLayout.
      return new AdapterFloatWindowPairsBinding((LinearLayout) rootView, coinMTv, deleteIv, dragIv,
          symbolTv);
    }
    // The numeric ID is turned into its resource name so the message shows a readable identifier
    // rather than an int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
