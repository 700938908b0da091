/*
 * Binds a menu of three cells under a LinearLayout root, each cell wrapped in a
 * WidgetSeleToppopmenuCellBinding. bind finds item1, item2 and item3 and passes each to
 * WidgetSeleToppopmenuCellBinding.bind, which in turn requires an ivArrow and a tvTitle inside
 * that cell. A binding is therefore built only when all three cells and their six inner views are
 * present.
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

public final class WidgetSeleToppopmenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WidgetSeleToppopmenuCellBinding item1;

  @NonNull
  public final WidgetSeleToppopmenuCellBinding item2;

  @NonNull
  public final WidgetSeleToppopmenuCellBinding item3;

  private WidgetSeleToppopmenuBinding(@NonNull LinearLayout rootView,
      @NonNull WidgetSeleToppopmenuCellBinding item1,
      @NonNull WidgetSeleToppopmenuCellBinding item2,
      @NonNull WidgetSeleToppopmenuCellBinding item3) {
    this.rootView = rootView;
    this.item1 = item1;
    this.item2 = item2;
    this.item3 = item3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetSeleToppopmenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetSeleToppopmenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.widget_sele_toppopmenu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetSeleToppopmenuBinding bind(@NonNull View rootView) {
    // A failed lookup leaves its id in 'id' for the error message.
    int id;
    missingId: {
      id = R.id.item1;
      // Fetched as a plain View because the cell binding types the cell's children and casts the
      // cell itself to LinearLayout.
      View item1 = ViewBindings.findChildViewById(rootView, id);
      if (item1 == null) {
        break missingId;
      }
      // The nested bind runs before item2 is looked up. If item1 lacks ivArrow, the exception
      // comes from the cell binding and names ivArrow, and item2 and item3 are never checked.
      WidgetSeleToppopmenuCellBinding binding_item1 = WidgetSeleToppopmenuCellBinding.bind(item1);

      id = R.id.item2;
      View item2 = ViewBindings.findChildViewById(rootView, id);
      if (item2 == null) {
        break missingId;
      }
      WidgetSeleToppopmenuCellBinding binding_item2 = WidgetSeleToppopmenuCellBinding.bind(item2);

      id = R.id.item3;
      View item3 = ViewBindings.findChildViewById(rootView, id);
      if (item3 == null) {
        break missingId;
      }
      WidgetSeleToppopmenuCellBinding binding_item3 = WidgetSeleToppopmenuCellBinding.bind(item3);

      return new WidgetSeleToppopmenuBinding((LinearLayout) rootView, binding_item1, binding_item2,
          binding_item3);
    }
    // Reached only when an item id is missing; errors inside a cell are thrown by the cell binding
    // itself.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
