/*
 * Holds typed references to the views of the transfer-coins dialog layout: a search field with its
 * clear button and rounded container, plus a RecyclerView list. Both inflate overloads end in
 * bind. bind looks up each required child by id. It throws a NullPointerException naming the first
 * view it cannot find; otherwise it builds an immutable holder whose getRoot returns the inflated
 * LinearLayout.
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

import com.google.android.material.textfield.TextInputEditText;
import com.selnenor.android.runtime.roundRect.RoundLinearLayout;
import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

public final class DialogAccountTransferCoinsBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the view it receives to LinearLayout, so a layout with any
   * other root type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnSearchClear;

  @NonNull
  public final TextInputEditText etSearch;

  @NonNull
  public final RoundLinearLayout layoutSearchCoin;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Private, so the only way to get an instance is through bind, after all four child views have
   * been found non-null.
   */
  private DialogAccountTransferCoinsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnSearchClear, @NonNull TextInputEditText etSearch,
      @NonNull RoundLinearLayout layoutSearchCoin, @NonNull RecyclerView recyclerView) {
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
  public static DialogAccountTransferCoinsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach set to false so the call returns the layout's own root rather than
   * parent, while parent can still supply layout params; attaching is then done by hand with
   * addView. Passing true with a null parent fails at addView.
   */
  @NonNull
  public static DialogAccountTransferCoinsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_account_transfer_coins, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAccountTransferCoinsBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id currently being looked up, so a break out of this block leaves the
    // failing view's id for the error below; checks run in field order and stop at the first miss.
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
      RoundLinearLayout layoutSearchCoin = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearchCoin == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new DialogAccountTransferCoinsBinding((LinearLayout) rootView, btnSearchClear,
          etSearch, layoutSearchCoin, recyclerView);
    }
    // Example: if et_search is absent, id equals R.id.et_search and getResourceName yields a
    // package:type/entry name ending in id/et_search for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
