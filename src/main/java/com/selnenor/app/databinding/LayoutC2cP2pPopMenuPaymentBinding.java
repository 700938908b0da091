/*
 * Wraps a LinearLayout holding an area view and a RecyclerView and exposes both as final fields.
 * inflate creates the layout and passes its root to bind. bind looks up the two children by id and
 * throws a NullPointerException naming the first one it cannot find.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

public final class LayoutC2cP2pPopMenuPaymentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View otherArea;

  @NonNull
  public final RecyclerView recyclerView;

  private LayoutC2cP2pPopMenuPaymentBinding(@NonNull LinearLayout rootView,
      @NonNull View otherArea, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.otherArea = otherArea;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutC2cP2pPopMenuPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container until it is added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutC2cP2pPopMenuPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching yields this layout's own root rather than the parent; attaching,
    // when asked, happens afterwards with addView.
    View root = inflater.inflate(R.layout.layout_c2c_p2p_pop_menu_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutC2cP2pPopMenuPaymentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // other_area is checked before recycler_view, so when both are missing the error names
    // other_area.
    missingId: {
      id = R.id.other_area;
      View otherArea = ViewBindings.findChildViewById(rootView, id);
      if (otherArea == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Both children were found; a root that is not a LinearLayout fails here with
      // ClassCastException.
      return new LayoutC2cP2pPopMenuPaymentBinding((LinearLayout) rootView, otherArea,
          recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
