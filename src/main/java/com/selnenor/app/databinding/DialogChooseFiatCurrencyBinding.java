/*
 * Inflates the dialog_choose_fiat_currency layout and binds its LinearLayout root to a
 * clear-search image, a search field, a search container and a MaxHeightRecyclerView. Each path
 * in, whether inflate with or without a parent or bind on an existing view, runs the same lookup
 * in bind before the private constructor is reached. A returned binding therefore holds every
 * child. A layout lacking any of the four ids throws instead of giving a partial binding.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.selnenor.android.runtime.widget.recycler.MaxHeightRecyclerView;
import com.selnenor.app.R;

public final class DialogChooseFiatCurrencyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnSearchClear;

  @NonNull
  public final TextInputEditText etSearch;

  @NonNull
  public final LinearLayout layoutSearch;

  @NonNull
  public final MaxHeightRecyclerView recyclerView;

  private DialogChooseFiatCurrencyBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnSearchClear, @NonNull TextInputEditText etSearch,
      @NonNull LinearLayout layoutSearch, @NonNull MaxHeightRecyclerView recyclerView) {
    this.rootView = rootView;
    this.btnSearchClear = btnSearchClear;
    this.etSearch = etSearch;
    this.layoutSearch = layoutSearch;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChooseFiatCurrencyBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a container. The result is detached and its root's layout
    // params come only from the XML.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChooseFiatCurrencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here. The parent only supplies layout params, and the separate
    // addView below performs the attach, so a null parent with attachToParent true fails at that
    // call.
    View root = inflater.inflate(R.layout.dialog_choose_fiat_currency, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChooseFiatCurrencyBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    missingId: {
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
      LinearLayout layoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearch == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      // Typed as the custom MaxHeightRecyclerView, so the view with this id in the layout must be
      // that class for the assignment to hold.
      MaxHeightRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new DialogChooseFiatCurrencyBinding((LinearLayout) rootView, btnSearchClear, etSearch,
          layoutSearch, recyclerView);
    }
    // Because id was overwritten before each lookup, its resource name identifies exactly the
    // first child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
