/*
 * Binds the pay_sele_method_item layout, a FrameLayout holding an ImageView img_select and a
 * TextView txt_method, and exposes both as fields. inflate creates the tree, and bind resolves
 * both IDs or throws naming the first one it could not find.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnenor.app.R;

public final class PaySeleMethodItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgSelect;

  @NonNull
  public final TextView txtMethod;

  private PaySeleMethodItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView imgSelect,
      @NonNull TextView txtMethod) {
    this.rootView = rootView;
    this.imgSelect = imgSelect;
    this.txtMethod = txtMethod;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaySeleMethodItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaySeleMethodItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only lends layout params, and the root is added by hand below, so a
    // true attachToParent with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.pay_sele_method_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaySeleMethodItemBinding bind(@NonNull View rootView) {
    int id;
    // img_select is checked before txt_method, so a layout lacking both reports img_select. A
    // found view of the wrong class throws ClassCastException at the assignment instead of
    // reaching the message.
    missingId: {
      id = R.id.img_select;
      ImageView imgSelect = ViewBindings.findChildViewById(rootView, id);
      if (imgSelect == null) {
        break missingId;
      }

      id = R.id.txt_method;
      TextView txtMethod = ViewBindings.findChildViewById(rootView, id);
      if (txtMethod == null) {
        break missingId;
      }

      return new PaySeleMethodItemBinding((FrameLayout) rootView, imgSelect, txtMethod);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
