/*
 * Inflates the dialog_choose_digital_currency layout and keeps typed references to its
 * LinearLayout root and four children: a clear-search image, a search text field, a search
 * container and a RecyclerView. Both inflate overloads end in bind, and callers with an already
 * inflated view can call bind directly. bind is the only caller of the private constructor. It
 * either returns an instance whose fields are all non-null or throws.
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

public final class DialogChooseDigitalCurrencyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnSearchClear;

  @NonNull
  public final TextInputEditText etSearch;

  @NonNull
  public final LinearLayout layoutSearchCoin;

  @NonNull
  public final RecyclerView recyclerView;

  private DialogChooseDigitalCurrencyBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnSearchClear, @NonNull TextInputEditText etSearch,
      @NonNull LinearLayout layoutSearchCoin, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.btnSearchClear = btnSearchClear;
    this.etSearch = etSearch;
    this.layoutSearchCoin = layoutSearchCoin;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChooseDigitalCurrencyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChooseDigitalCurrencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can still build the root's
    // layout params from it. Attaching then happens by hand below, which means attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_choose_digital_currency, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChooseDigitalCurrencyBinding bind(@NonNull View rootView) {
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

      id = R.id.layout_search_coin;
      LinearLayout layoutSearchCoin = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearchCoin == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast requires the layout's top-level view to be a LinearLayout. Any other root type
      // throws ClassCastException here rather than a missing-view error.
      return new DialogChooseDigitalCurrencyBinding((LinearLayout) rootView, btnSearchClear, etSearch,
          layoutSearchCoin, recyclerView);
    }
    // id still holds the lookup that failed. For example, if et_search and recycler_view were both
    // absent, the message names et_search, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
