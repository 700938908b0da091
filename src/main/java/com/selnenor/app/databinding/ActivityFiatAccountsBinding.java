/*
 * Binds the fiat accounts layout to its two required children, an add-account RoundLinearLayout
 * and a CommonListLoaderView. Either inflate overload produces the root and passes it to bind.
 * bind looks up both ids before it constructs the binding and throws on the first one it cannot
 * find.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnenor.android.runtime.roundRect.RoundLinearLayout;
import com.selnenor.app.R;
import com.selnenor.app.ui.common.CommonListLoaderView;

import androidx.viewbinding.ViewBindings;

public final class ActivityFiatAccountsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundLinearLayout btnAddAccount;

  /**
   * Held under list_loader_view in the layout; bind fails unless the view found there is a
   * CommonListLoaderView.
   */
  @NonNull
  public final CommonListLoaderView listLoaderView;

  private ActivityFiatAccountsBinding(@NonNull LinearLayout rootView,
      @NonNull RoundLinearLayout btnAddAccount, @NonNull CommonListLoaderView listLoaderView) {
    this.rootView = rootView;
    this.btnAddAccount = btnAddAccount;
    this.listLoaderView = listLoaderView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFiatAccountsBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the root is returned detached and without layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFiatAccountsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_fiat_accounts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFiatAccountsBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.btnAddAccount;
      RoundLinearLayout btnAddAccount = ViewBindings.findChildViewById(rootView, id);
      if (btnAddAccount == null) {
        break missingId;
      }

      // Reached only after btnAddAccount was found, so if both ids are missing the error names
      // btnAddAccount.
      id = R.id.list_loader_view;
      CommonListLoaderView listLoaderView = ViewBindings.findChildViewById(rootView, id);
      if (listLoaderView == null) {
        break missingId;
      }

      return new ActivityFiatAccountsBinding((LinearLayout) rootView, btnAddAccount, listLoaderView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is reported as a NullPointerException carrying the resolved resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
