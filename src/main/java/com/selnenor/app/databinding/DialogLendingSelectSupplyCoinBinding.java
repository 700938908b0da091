/*
 * Binds the supply-coin picker dialog: a search EditText with a clear icon, a close icon, a
 * RecyclerView, and an included empty-state view. Unlike the borrow and collateral pickers, the
 * empty state here is bound with CommonLayoutEmptyDataBinding, so emptyView exposes that type's
 * members. inflate creates the views from the layout resource and passes the root to bind. bind
 * resolves each child in order and constructs the binding only if none is missing.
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

public final class DialogLendingSelectSupplyCoinBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView btnClearTxt;

  @NonNull
  public final CommonLayoutEmptyDataBinding emptyView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView recyclerView;

  private DialogLendingSelectSupplyCoinBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView btnClearTxt, @NonNull CommonLayoutEmptyDataBinding emptyView,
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
  public static DialogLendingSelectSupplyCoinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLendingSelectSupplyCoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so bind works on this layout's root, not the parent. When a parent is
    // given, it supplies LayoutParams, and addView attaches only if attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_lending_select_supply_coin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLendingSelectSupplyCoinBinding bind(@NonNull View rootView) {
    int id;
    // The search order is btn_clear_txt, emptyView, et_search, iv_close, recycler_view. id is set
    // before each lookup, so the exception names the first view in that order that is absent, and
    // later ids are left unchecked.
    missingId: {
      id = R.id.btn_clear_txt;
      ImageView btnClearTxt = ViewBindings.findChildViewById(rootView, id);
      if (btnClearTxt == null) {
        break missingId;
      }

      // The include is located by its root id as a plain View; its inner views are typed by the
      // nested binding created next.
      id = R.id.emptyView;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      // Binding the include here, before et_search is searched, means whatever
      // CommonLayoutEmptyDataBinding.bind does with its own children runs ahead of the remaining
      // lookups.
      CommonLayoutEmptyDataBinding binding_emptyView = CommonLayoutEmptyDataBinding.bind(emptyView);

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

      // Holds the nested binding in emptyView. The root passed to bind must be a FrameLayout, or
      // the cast throws ClassCastException.
      return new DialogLendingSelectSupplyCoinBinding((FrameLayout) rootView, btnClearTxt,
          binding_emptyView, etSearch, ivClose, recyclerView);
    }
    // Turns the id left by the failed lookup into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
