/*
 * Binds the adapter_copy_news layout, with a LinearLayout root, to a line view and three text
 * views. inflate produces the view and passes it to bind. bind checks each child and builds the
 * binding, or throws naming the first missing id.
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

public final class AdapterCopyNewsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as plain View, so a widget of any type with id line satisfies bind.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView tvOrderInfo;

  @NonNull
  public final TextView tvSide;

  @NonNull
  public final TextView tvTime;

  private AdapterCopyNewsBinding(@NonNull LinearLayout rootView, @NonNull View line,
      @NonNull TextView tvOrderInfo, @NonNull TextView tvSide, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.line = line;
    this.tvOrderInfo = tvOrderInfo;
    this.tvSide = tvSide;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterCopyNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterCopyNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_copy_news, parent, false);
    // When attachToParent is true, parent must be non-null. Inflating without attaching first
    // keeps root as the inflated view rather than parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterCopyNewsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.line;
      // Because this is a plain View, the lookup can fail only when the view is absent, not
      // through a type mismatch as the text view lookups can.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tv_orderInfo;
      TextView tvOrderInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderInfo == null) {
        break missingId;
      }

      id = R.id.tv_side;
      TextView tvSide = ViewBindings.findChildViewById(rootView, id);
      if (tvSide == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The root cast happens last, so a layout whose root is not a LinearLayout throws
      // ClassCastException only after all four children are found.
      return new AdapterCopyNewsBinding((LinearLayout) rootView, line, tvOrderInfo, tvSide, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
