/*
 * Inflates the dialog_choose_margin_currency layout and binds its LinearLayout root to a
 * clear-search image, a search field, a RecyclerView, a TextView, and an included empty-state
 * section. The empty-state section is exposed as a nested LayoutTradeTabEmptyLayoutBinding rather
 * than a View. Both inflate overloads run through bind. bind checks five ids in order and builds
 * the binding only after all are found and the nested binding is made.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.selnenor.app.R;

public final class DialogChooseMarginCurrencyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnSearchClear;

  /**
   * Holds a binding of the included layout, so its children are reached through this object's own
   * fields.
   */
  @NonNull
  public final LayoutTradeTabEmptyLayoutBinding emptyView;

  @NonNull
  public final TextInputEditText etSearch;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView rightTv;

  private DialogChooseMarginCurrencyBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnSearchClear, @NonNull LayoutTradeTabEmptyLayoutBinding emptyView,
      @NonNull TextInputEditText etSearch, @NonNull RecyclerView recyclerView,
      @NonNull TextView rightTv) {
    this.rootView = rootView;
    this.btnSearchClear = btnSearchClear;
    this.emptyView = emptyView;
    this.etSearch = etSearch;
    this.recyclerView = recyclerView;
    this.rightTv = rightTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChooseMarginCurrencyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChooseMarginCurrencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is fixed at false so the parent only informs layout params. Attaching is left to
    // addView, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_choose_margin_currency, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChooseMarginCurrencyBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.btn_search_clear;
      ImageView btnSearchClear = ViewBindings.findChildViewById(rootView, id);
      if (btnSearchClear == null) {
        break missingId;
      }

      id = R.id.emptyView;
      // The included view is fetched as a plain View, and its root type is left to the nested
      // binding.
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      // The nested bind receives the included view as its root. It runs before the remaining
      // lookups, so any failure it raises comes ahead of a missing et_search, recycler_view or
      // rightTv.
      LayoutTradeTabEmptyLayoutBinding binding_emptyView = LayoutTradeTabEmptyLayoutBinding.bind(emptyView);

      id = R.id.et_search;
      TextInputEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rightTv;
      TextView rightTv = ViewBindings.findChildViewById(rootView, id);
      if (rightTv == null) {
        break missingId;
      }

      return new DialogChooseMarginCurrencyBinding((LinearLayout) rootView, btnSearchClear,
          binding_emptyView, etSearch, recyclerView, rightTv);
    }
    // Names the id that broke out of the block. If both emptyView and rightTv are absent,
    // emptyView is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
