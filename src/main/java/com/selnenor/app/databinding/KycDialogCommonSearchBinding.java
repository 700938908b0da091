/*
 * Binds the kyc_dialog_common_search layout: a text field with a clear button inside a
 * RoundLinearLayout, a title TextView and a MaxHeightRecyclerView, all under a LinearLayout root.
 * inflate builds the tree and delegates to bind. bind finds the five children by id in order and
 * throws an exception naming the first one missing.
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

import com.google.android.material.textfield.TextInputEditText;
import com.selnenor.android.runtime.roundRect.RoundLinearLayout;
import com.selnenor.android.runtime.widget.recycler.MaxHeightRecyclerView;
import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

public final class KycDialogCommonSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnSearchClear;

  @NonNull
  public final TextInputEditText etSearch;

  /**
   * Type from the com.selnenor.android.runtime packages, like recyclerView below; the layout must
   * declare these classes or subclasses for the assignments in bind to succeed.
   */
  @NonNull
  public final RoundLinearLayout layoutSearch;

  @NonNull
  public final MaxHeightRecyclerView recyclerView;

  @NonNull
  public final TextView tvHeadTitle;

  private KycDialogCommonSearchBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnSearchClear, @NonNull TextInputEditText etSearch,
      @NonNull RoundLinearLayout layoutSearch, @NonNull MaxHeightRecyclerView recyclerView,
      @NonNull TextView tvHeadTitle) {
    this.rootView = rootView;
    this.btnSearchClear = btnSearchClear;
    this.etSearch = etSearch;
    this.layoutSearch = layoutSearch;
    this.recyclerView = recyclerView;
    this.tvHeadTitle = tvHeadTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KycDialogCommonSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KycDialogCommonSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false here a given parent only supplies layout params; attachToParent true needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.kyc_dialog_common_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KycDialogCommonSearchBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      // Most ids here are snake case (btn_search_clear, et_search, layout_search, recycler_view),
      // while tvHeadTitle is not, so an error message names the layout id rather than the field.
      id = R.id.btn_search_clear;
      ImageView btnSearchClear = ViewBindings.findChildViewById(rootView, id);
      if (btnSearchClear == null) {
        break missingId;
      }

      id = R.id.et_search;
      TextInputEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.layout_search;
      RoundLinearLayout layoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearch == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      MaxHeightRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvHeadTitle;
      TextView tvHeadTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadTitle == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the root must also be a LinearLayout, or this
      // cast throws ClassCastException.
      return new KycDialogCommonSearchBinding((LinearLayout) rootView, btnSearchClear, etSearch,
          layoutSearch, recyclerView, tvHeadTitle);
    }
    // Example: with every view but recycler_view present, id is R.id.recycler_view at the break,
    // and the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
