/*
 * Inflates the dialog_choose_web3_currency layout and binds its LinearLayout root to a
 * clear-search image, a search field, a RecyclerView, and an included empty-state section. That
 * section is held as a nested LayoutTradeTabEmptyLayoutBinding. Both inflate overloads go through
 * bind. bind looks up four ids in a fixed order and binds the included view as soon as it is
 * found. It constructs the outer binding only when every lookup succeeded.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.selnenor.app.R;

public final class DialogChooseWeb3CurrencyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnSearchClear;

  @NonNull
  public final LayoutTradeTabEmptyLayoutBinding emptyView;

  @NonNull
  public final TextInputEditText etSearch;

  @NonNull
  public final RecyclerView recyclerView;

  private DialogChooseWeb3CurrencyBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnSearchClear, @NonNull LayoutTradeTabEmptyLayoutBinding emptyView,
      @NonNull TextInputEditText etSearch, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.btnSearchClear = btnSearchClear;
    this.emptyView = emptyView;
    this.etSearch = etSearch;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChooseWeb3CurrencyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChooseWeb3CurrencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding by hand keeps the parent's layout params without
    // attaching unless asked. Asking with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_choose_web3_currency, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChooseWeb3CurrencyBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.btn_search_clear;
      ImageView btnSearchClear = ViewBindings.findChildViewById(rootView, id);
      if (btnSearchClear == null) {
        break missingId;
      }

      id = R.id.emptyView;
      // Fetched as a plain View because the included layout is wrapped in its own binding on the
      // next step.
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      // The nested binding is created before et_search and recycler_view are checked, so it is
      // built even if a later lookup then fails.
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

      // The cast needs the root to be a LinearLayout.
      return new DialogChooseWeb3CurrencyBinding((LinearLayout) rootView, btnSearchClear,
          binding_emptyView, etSearch, recyclerView);
    }
    // id tracks the latest attempted lookup. With btn_search_clear present and both emptyView and
    // et_search absent, emptyView is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
