/*
 * Binds the views of the copydialog_dialog_kol_preference_symbols layout to typed fields. The
 * inflate overloads produce a root view and pass it to bind, which looks up six ids under a
 * LinearLayout root. The emptyView entry is an included layout, so it is wrapped in its own
 * CommonLayoutEmptyDataBinding instead of being exposed as a View. The instance is constructed
 * only after every lookup succeeds.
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

import com.google.android.material.textfield.TextInputEditText;
import com.selnenor.android.runtime.roundRect.RoundLinearLayout;
import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

public final class CopydialogDialogKolPreferenceSymbolsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnSearchClear;

  /**
   * A nested binding, not a View; its root view is reached through that binding's getRoot.
   */
  @NonNull
  public final CommonLayoutEmptyDataBinding emptyView;

  @NonNull
  public final TextInputEditText etSearch;

  @NonNull
  public final RoundLinearLayout layoutSearch;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvHeadTitle;

  private CopydialogDialogKolPreferenceSymbolsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnSearchClear, @NonNull CommonLayoutEmptyDataBinding emptyView,
      @NonNull TextInputEditText etSearch, @NonNull RoundLinearLayout layoutSearch,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvHeadTitle) {
    this.rootView = rootView;
    this.btnSearchClear = btnSearchClear;
    this.emptyView = emptyView;
    this.etSearch = etSearch;
    this.layoutSearch = layoutSearch;
    this.recyclerView = recyclerView;
    this.tvHeadTitle = tvHeadTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CopydialogDialogKolPreferenceSymbolsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Needs a non-null parent when attachToParent is true, since addView is called on it.
   */
  @NonNull
  public static CopydialogDialogKolPreferenceSymbolsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false, so the returned view is the layout root that bind
    // expects.
    View root = inflater.inflate(R.layout.copydialog_dialog_kol_preference_symbols, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the ids in the order btn_search_clear, emptyView, et_search, layout_search,
   * recycler_view, tvHeadTitle, and throws for the first one not found.
   */
  @NonNull
  public static CopydialogDialogKolPreferenceSymbolsBinding bind(@NonNull View rootView) {
    // Leaves the block on the first missing view; id then holds the missing view's id.
    int id;
    missingId: {
      id = R.id.btn_search_clear;
      ImageView btnSearchClear = ViewBindings.findChildViewById(rootView, id);
      if (btnSearchClear == null) {
        break missingId;
      }

      id = R.id.emptyView;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      // The included layout is bound in the middle of the lookups, so a failure inside
      // CommonLayoutEmptyDataBinding.bind surfaces before et_search and the later ids are checked.
      CommonLayoutEmptyDataBinding binding_emptyView = CommonLayoutEmptyDataBinding.bind(emptyView);

      id = R.id.et_search;
      TextInputEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.layout_search;
      RoundLinearLayout layoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearch == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvHeadTitle;
      TextView tvHeadTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadTitle == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException if the tree's root is some
      // other view class.
      return new CopydialogDialogKolPreferenceSymbolsBinding((LinearLayout) rootView, btnSearchClear,
          binding_emptyView, etSearch, layoutSearch, recyclerView, tvHeadTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
