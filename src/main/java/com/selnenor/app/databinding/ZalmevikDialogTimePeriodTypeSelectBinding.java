/*
 * Binds the zalmevik_dialog_time_period_type_select layout. Its LinearLayout root contains three
 * included item layouts, and each one is wrapped in its own LayoutCommonSelectItemBinding. bind
 * finds each included root by id, delegates it to that nested binding, and stops at the first id
 * it cannot find. The resulting object exposes the three nested bindings rather than raw views.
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

public final class ZalmevikDialogTimePeriodTypeSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding rather than a view, so callers reach the item's children through this field.
   */
  @NonNull
  public final LayoutCommonSelectItemBinding layout180Day;

  @NonNull
  public final LayoutCommonSelectItemBinding layout30Day;

  @NonNull
  public final LayoutCommonSelectItemBinding layout90Day;

  /**
   * Takes the three nested bindings in the order 180, 30, 90 days, which is the same order bind
   * builds them.
   */
  private ZalmevikDialogTimePeriodTypeSelectBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutCommonSelectItemBinding layout180Day,
      @NonNull LayoutCommonSelectItemBinding layout30Day,
      @NonNull LayoutCommonSelectItemBinding layout90Day) {
    this.rootView = rootView;
    this.layout180Day = layout180Day;
    this.layout30Day = layout30Day;
    this.layout90Day = layout90Day;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZalmevikDialogTimePeriodTypeSelectBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZalmevikDialogTimePeriodTypeSelectBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params; attachment happens separately below, and only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.zalmevik_dialog_time_period_type_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZalmevikDialogTimePeriodTypeSelectBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.layout180Day;
      // Typed as plain View here; the children inside it are resolved by
      // LayoutCommonSelectItemBinding.bind on the next step.
      View layout180Day = ViewBindings.findChildViewById(rootView, id);
      if (layout180Day == null) {
        break missingId;
      }
      // No exception is caught here, so any exception from the nested bind propagates out
      // immediately and the remaining ids are never looked up.
      LayoutCommonSelectItemBinding binding_layout180Day = LayoutCommonSelectItemBinding.bind(layout180Day);

      id = R.id.layout30Day;
      View layout30Day = ViewBindings.findChildViewById(rootView, id);
      if (layout30Day == null) {
        break missingId;
      }
      LayoutCommonSelectItemBinding binding_layout30Day = LayoutCommonSelectItemBinding.bind(layout30Day);

      id = R.id.layout90Day;
      View layout90Day = ViewBindings.findChildViewById(rootView, id);
      if (layout90Day == null) {
        break missingId;
      }
      LayoutCommonSelectItemBinding binding_layout90Day = LayoutCommonSelectItemBinding.bind(layout90Day);

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new ZalmevikDialogTimePeriodTypeSelectBinding((LinearLayout) rootView,
          binding_layout180Day, binding_layout30Day, binding_layout90Day);
    }
    // Reached only through a break, so id names the included layout that was absent, for example
    // layout30Day when the first lookup succeeded but the second did not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
