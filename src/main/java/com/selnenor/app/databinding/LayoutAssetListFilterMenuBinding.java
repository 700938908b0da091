/*
 * Binds the asset list filter menu: a LinearLayout root holding the ImageViews btnAssetSetting and
 * btnSearchClear, the EditText edtSearch and the RoundLinearLayout layoutSearch. inflate hands the
 * new root to bind. bind resolves these four views by ID in order and throws a
 * NullPointerException naming the first missing one.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnenor.android.runtime.roundRect.RoundLinearLayout;
import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

public final class LayoutAssetListFilterMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnAssetSetting;

  @NonNull
  public final ImageView btnSearchClear;

  /**
   * Exposed as EditText so callers can read and change the search text directly; the binding
   * attaches no listeners itself.
   */
  @NonNull
  public final EditText edtSearch;

  @NonNull
  public final RoundLinearLayout layoutSearch;

  private LayoutAssetListFilterMenuBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnAssetSetting, @NonNull ImageView btnSearchClear,
      @NonNull EditText edtSearch, @NonNull RoundLinearLayout layoutSearch) {
    this.rootView = rootView;
    this.btnAssetSetting = btnAssetSetting;
    this.btnSearchClear = btnSearchClear;
    this.edtSearch = edtSearch;
    this.layoutSearch = layoutSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAssetListFilterMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAssetListFilterMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout parameters; the attach, if requested, happens through
    // addView, so the return value stays the menu's root.
    View root = inflater.inflate(R.layout.layout_asset_list_filter_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAssetListFilterMenuBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If several IDs are absent, the error names the first in this order: btnAssetSetting,
      // btnSearchClear, edtSearch, layoutSearch.
      id = R.id.btnAssetSetting;
      ImageView btnAssetSetting = ViewBindings.findChildViewById(rootView, id);
      if (btnAssetSetting == null) {
        break missingId;
      }

      id = R.id.btnSearchClear;
      ImageView btnSearchClear = ViewBindings.findChildViewById(rootView, id);
      if (btnSearchClear == null) {
        break missingId;
      }

      id = R.id.edtSearch;
      EditText edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.layoutSearch;
      RoundLinearLayout layoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearch == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; otherwise it throws ClassCastException.
      return new LayoutAssetListFilterMenuBinding((LinearLayout) rootView, btnAssetSetting,
          btnSearchClear, edtSearch, layoutSearch);
    }
    // Runs only after a break; id still holds the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
