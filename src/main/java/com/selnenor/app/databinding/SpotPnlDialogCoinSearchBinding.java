/*
 * Holds the views of a coin search dialog: a clear-search ImageView, a TextInputEditText for the
 * query, a RoundLinearLayout around the search field, and a RecyclerView for results. The inflate
 * overloads create the layout and pass its root to bind. bind resolves the four views and returns
 * an immutable holder. Callers wire listeners and adapters through the public fields; nothing else
 * is stored.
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
import com.selnenor.android.runtime.roundRect.RoundLinearLayout;
import com.selnenor.app.R;

public final class SpotPnlDialogCoinSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnSearchClear;

  @NonNull
  public final TextInputEditText etSearch;

  @NonNull
  public final RoundLinearLayout layoutSearch;

  @NonNull
  public final RecyclerView recyclerView;

  private SpotPnlDialogCoinSearchBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnSearchClear, @NonNull TextInputEditText etSearch,
      @NonNull RoundLinearLayout layoutSearch, @NonNull RecyclerView recyclerView) {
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
  public static SpotPnlDialogCoinSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpotPnlDialogCoinSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the dialog's own root even when a parent is
    // given, and the parent then only supplies layout params. Attaching, when requested, is done
    // separately and requires a non-null parent.
    View root = inflater.inflate(R.layout.spot_pnl_dialog_coin_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpotPnlDialogCoinSearchBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the order btn_search_clear, et_search, layout_search, recycler_view. On
    // the first null, the break leaves id naming that view for the error below.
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
      // RoundLinearLayout comes from a library package outside the app, so the layout must declare
      // the view with that exact class for this typed lookup to return it.
      RoundLinearLayout layoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearch == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // All four views were found by this point. The cast still requires the root to be a
      // LinearLayout and throws ClassCastException otherwise.
      return new SpotPnlDialogCoinSearchBinding((LinearLayout) rootView, btnSearchClear, etSearch,
          layoutSearch, recyclerView);
    }
    // The numeric id is turned into its resource name, so the message identifies the missing view
    // by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
