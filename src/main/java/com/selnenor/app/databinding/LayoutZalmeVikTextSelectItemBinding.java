/*
 * Binds a tick ImageView and a label TextView of the text-select item layout under a
 * RelativeLayout root. inflate reads R.layout.layout_copy_trade_text_select_item and passes the
 * root to bind. bind requires both iv_tick and tv_select and builds the binding only when both are
 * found. Otherwise it throws, naming the first missing id, so ivTick and tvSelect are set on every
 * returned instance.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnenor.app.R;

public final class LayoutZalmeVikTextSelectItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivTick;

  @NonNull
  public final TextView tvSelect;

  private LayoutZalmeVikTextSelectItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivTick, @NonNull TextView tvSelect) {
    this.rootView = rootView;
    this.ivTick = ivTick;
    this.tvSelect = tvSelect;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutZalmeVikTextSelectItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutZalmeVikTextSelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; adding to the parent is a separate step, so attachToParent set to true
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.layout_copy_trade_text_select_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutZalmeVikTextSelectItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing id breaks out and is reported.
    int id;
    missingId: {
      // Looked up first, so when both children are absent only iv_tick appears in the exception
      // message.
      id = R.id.iv_tick;
      ImageView ivTick = ViewBindings.findChildViewById(rootView, id);
      if (ivTick == null) {
        break missingId;
      }

      id = R.id.tv_select;
      TextView tvSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvSelect == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout's top element stops being a RelativeLayout.
      return new LayoutZalmeVikTextSelectItemBinding((RelativeLayout) rootView, ivTick, tvSelect);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
