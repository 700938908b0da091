/*
 * Binds the borrow-coin picker dialog. It has a search field with a clear icon, a close icon, a
 * RecyclerView, and an empty-state layout that is itself wrapped in a LayoutCommonNoDataBinding.
 * inflate builds the views from the layout resource and passes the root to bind. bind resolves
 * each child in a fixed order, binding the included empty-state layout as soon as its root is
 * found. The binding is constructed only after every lookup succeeds; otherwise it throws naming
 * the first id not found.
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

public final class DialogLendingSelectBorrowCoinBinding implements ViewBinding {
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

  private DialogLendingSelectBorrowCoinBinding(@NonNull FrameLayout rootView,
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
  public static DialogLendingSelectBorrowCoinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLendingSelectBorrowCoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the returned view is the layout's root, which bind requires. The
    // parent gives LayoutParams and is attached to manually only when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_lending_select_borrow_coin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLendingSelectBorrowCoinBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is btn_clear_txt, emptyView, et_search, iv_close, recycler_view. id is
    // reassigned before each, so a break leaves it naming the view that failed; for example, a
    // missing iv_close is reported even if recycler_view is also missing.
    missingId: {
      id = R.id.btn_clear_txt;
      ImageView btnClearTxt = ViewBindings.findChildViewById(rootView, id);
      if (btnClearTxt == null) {
        break missingId;
      }

      // The included layout is found as a plain View, because only its root id lives in this
      // layout; its own children are typed by the nested binding.
      id = R.id.emptyView;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      // Nested binding runs before et_search is looked up, so whatever
      // LayoutCommonNoDataBinding.bind does with the include's contents happens before the
      // remaining lookups here.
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

      // Stores the nested binding object, not the raw include view, in emptyView. The root must be
      // a FrameLayout or the cast throws.
      return new DialogLendingSelectBorrowCoinBinding((FrameLayout) rootView, btnClearTxt,
          binding_emptyView, etSearch, ivClose, recyclerView);
    }
    // Names the missing view by resource name, using the id left over from the lookup that broke
    // out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
