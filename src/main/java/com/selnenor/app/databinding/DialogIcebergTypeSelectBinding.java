/*
 * Binds the dialog_iceberg_type_select layout: a LinearLayout root with two included sections,
 * each exposed as its own LayoutCommonSelectItemBinding, not as a plain view. bind finds each
 * section's root by id and then hands it to LayoutCommonSelectItemBinding.bind, so callers reach
 * the inner views through coinLayout and ordersLayout. Both inflate overloads end in this same
 * bind.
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

public final class DialogIcebergTypeSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding rather than a view. Its own fields give access to the views inside the
   * included section, and its getRoot gives the section itself.
   */
  @NonNull
  public final LayoutCommonSelectItemBinding coinLayout;

  @NonNull
  public final LayoutCommonSelectItemBinding ordersLayout;

  private DialogIcebergTypeSelectBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutCommonSelectItemBinding coinLayout,
      @NonNull LayoutCommonSelectItemBinding ordersLayout) {
    this.rootView = rootView;
    this.coinLayout = coinLayout;
    this.ordersLayout = ordersLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogIcebergTypeSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogIcebergTypeSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false here, so root is the dialog's own LinearLayout and bind receives
    // the view it expects.
    View root = inflater.inflate(R.layout.dialog_iceberg_type_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogIcebergTypeSelectBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.coinLayout;
      // Found as a plain View because only its presence is checked here. Its typed children are
      // resolved by the nested bind on the next step.
      View coinLayout = ViewBindings.findChildViewById(rootView, id);
      if (coinLayout == null) {
        break missingId;
      }
      // The nested bind runs before ordersLayout is searched for. Anything it throws leaves this
      // method before the second section is looked up.
      LayoutCommonSelectItemBinding binding_coinLayout = LayoutCommonSelectItemBinding.bind(coinLayout);

      id = R.id.ordersLayout;
      View ordersLayout = ViewBindings.findChildViewById(rootView, id);
      if (ordersLayout == null) {
        break missingId;
      }
      LayoutCommonSelectItemBinding binding_ordersLayout = LayoutCommonSelectItemBinding.bind(ordersLayout);

      // Stores the two nested bindings, not the raw views, so callers always go through
      // LayoutCommonSelectItemBinding to reach a section's contents.
      return new DialogIcebergTypeSelectBinding((LinearLayout) rootView, binding_coinLayout,
          binding_ordersLayout);
    }
    // This message covers only the two section ids checked in this method. If coinLayout is
    // absent, it ends with that id's resource name, such as com.selnenor.app:id/coinLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
