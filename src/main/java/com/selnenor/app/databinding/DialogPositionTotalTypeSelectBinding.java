/*
 * Binds R.layout.dialog_position_total_type_select, whose two children found by ID are each
 * wrapped in a LayoutCommonSelectItemBinding. bind finds each child as a plain View, hands it to
 * that class's bind, and stores the resulting binding. Callers then reach the inner views through
 * totalPnlLayout and totalValueLayout instead of looking them up under this root.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

public final class DialogPositionTotalTypeSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds a nested binding rather than a view; that binding wraps the child found under ID
   * totalPnlLayout.
   */
  @NonNull
  public final LayoutCommonSelectItemBinding totalPnlLayout;

  @NonNull
  public final LayoutCommonSelectItemBinding totalValueLayout;

  private DialogPositionTotalTypeSelectBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutCommonSelectItemBinding totalPnlLayout,
      @NonNull LayoutCommonSelectItemBinding totalValueLayout) {
    this.rootView = rootView;
    this.totalPnlLayout = totalPnlLayout;
    this.totalValueLayout = totalValueLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPositionTotalTypeSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPositionTotalTypeSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_position_total_type_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPositionTotalTypeSelectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.totalPnlLayout;
      // Looked up as a plain View because only the nested binding's bind needs its concrete type.
      View totalPnlLayout = ViewBindings.findChildViewById(rootView, id);
      if (totalPnlLayout == null) {
        break missingId;
      }
      // The nested binding is built immediately after its view is found, before the second child
      // is searched for.
      LayoutCommonSelectItemBinding binding_totalPnlLayout = LayoutCommonSelectItemBinding.bind(totalPnlLayout);

      id = R.id.totalValueLayout;
      View totalValueLayout = ViewBindings.findChildViewById(rootView, id);
      if (totalValueLayout == null) {
        break missingId;
      }
      LayoutCommonSelectItemBinding binding_totalValueLayout = LayoutCommonSelectItemBinding.bind(totalValueLayout);

      return new DialogPositionTotalTypeSelectBinding((LinearLayout) rootView,
          binding_totalPnlLayout, binding_totalValueLayout);
    }
    // Only a missing top-level child reaches here. id names whichever of the two lookups failed
    // first, so a missing totalPnlLayout is reported even if totalValueLayout is also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
