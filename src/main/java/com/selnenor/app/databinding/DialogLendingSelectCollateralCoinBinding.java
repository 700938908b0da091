/*
 * Binds the collateral-coin picker dialog under a FrameLayout root. It exposes a search EditText
 * with a clear icon, a close icon, a RecyclerView, and an included empty-state layout held as a
 * LayoutCommonNoDataBinding. inflate produces the view tree from the layout resource and forwards
 * its root to bind. bind resolves the children in order and builds the binding only when all were
 * found. Otherwise it throws with the resource name of the first missing id.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnenor.app.R;

public final class DialogLendingSelectCollateralCoinBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView btnClearTxt;

  @NonNull
  public final LayoutCommonNoDataBinding emptyView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView recyclerView;

  private DialogLendingSelectCollateralCoinBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView btnClearTxt, @NonNull LayoutCommonNoDataBinding emptyView,
      @NonNull EditText etSearch, @NonNull ImageView ivClose, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.btnClearTxt = btnClearTxt;
    this.emptyView = emptyView;
    this.etSearch = etSearch;
    this.ivClose = ivClose;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLendingSelectCollateralCoinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLendingSelectCollateralCoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false here keeps the return value as the layout's root rather than the parent. A
    // supplied parent still determines the root's LayoutParams, and attachment happens through
    // addView afterwards.
    View root = inflater.inflate(R.layout.dialog_lending_select_collateral_coin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLendingSelectCollateralCoinBinding bind(@NonNull View rootView) {
    int id;
    // Children are searched as btn_clear_txt, emptyView, et_search, iv_close, recycler_view.
    // Because id is updated before each search, a break leaves it pointing at the first absent
    // view; with et_search and recycler_view both missing, only et_search is reported.
    missingId: {
      id = R.id.btn_clear_txt;
      ImageView btnClearTxt = ViewBindings.findChildViewById(rootView, id);
      if (btnClearTxt == null) {
        break missingId;
      }

      // Only the include's root id is known to this layout, so it is fetched as an untyped View
      // and converted next.
      id = R.id.emptyView;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      // The include is bound right after its root is found and before et_search is searched.
      // Anything LayoutCommonNoDataBinding.bind does about the include's own children therefore
      // occurs ahead of the later lookups here.
      LayoutCommonNoDataBinding binding_emptyView = LayoutCommonNoDataBinding.bind(emptyView);

      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // emptyView receives the nested binding rather than the include's root view. The cast
      // requires the root to be a FrameLayout.
      return new DialogLendingSelectCollateralCoinBinding((FrameLayout) rootView, btnClearTxt,
          binding_emptyView, etSearch, ivClose, recyclerView);
    }
    // Reports the failed view through its resource name, taken from the id set just before the
    // lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
