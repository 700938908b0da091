/*
 * Ties the layout R.layout.layout_wallet_wallet_list_page to typed references for its four child
 * views under a LinearLayout root. inflate builds the tree and calls bind, which finds each view
 * by id in field order, then casts the root and calls the private constructor; the first id not
 * found ends binding with a NullPointerException that names it.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnenor.app.R;
import com.selnenor.app.ui.main.tabwallet.widget.AssetListFilterMenuView;

public final class LayoutWalletWalletListPageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AssetListFilterMenuView filterMenuView;

  @NonNull
  public final LinearLayout layoutFilter;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvListTitle;

  /**
   * Each field is set once here and never changes, so a binding stays tied to the tree it was
   * built from.
   */
  private LayoutWalletWalletListPageBinding(@NonNull LinearLayout rootView,
      @NonNull AssetListFilterMenuView filterMenuView, @NonNull LinearLayout layoutFilter,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvListTitle) {
    this.rootView = rootView;
    this.filterMenuView = filterMenuView;
    this.layoutFilter = layoutFilter;
    this.recyclerView = recyclerView;
    this.tvListTitle = tvListTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWalletWalletListPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWalletWalletListPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached; with attachToParent true the root is added to parent afterwards,
    // so parent must then be non-null.
    View root = inflater.inflate(R.layout.layout_wallet_wallet_list_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWalletWalletListPageBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    missingId: {
      id = R.id.filterMenuView;
      // The found view must be an AssetListFilterMenuView or a subclass; a view of another class
      // under this id throws ClassCastException instead of the missing-view error.
      AssetListFilterMenuView filterMenuView = ViewBindings.findChildViewById(rootView, id);
      if (filterMenuView == null) {
        break missingId;
      }

      id = R.id.layout_filter;
      LinearLayout layoutFilter = ViewBindings.findChildViewById(rootView, id);
      if (layoutFilter == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_list_title;
      TextView tvListTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvListTitle == null) {
        break missingId;
      }

      // The root cast comes only after all four lookups, so a root that is not a LinearLayout
      // fails with ClassCastException only when every child was found.
      return new LayoutWalletWalletListPageBinding((LinearLayout) rootView, filterMenuView,
          layoutFilter, recyclerView, tvListTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
