/*
 * Gives typed access to the dialog_stake_apr layout: an APRView, a close icon, a layoutTypes
 * container, a loading view and a text for the APR value. Either inflate overload produces the
 * view tree and delegates to bind, which also works on a root inflated elsewhere. bind resolves
 * the five children in a fixed order and constructs the binding only after every lookup succeeds,
 * so no field is ever null.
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
import androidx.viewbinding.ViewBinding;

import com.selnenor.android.runtime.widget.SelnenorLoadingView;
import com.selnenor.app.R;
import com.selnenor.app.ui.main.tabwallet.web3.widget.APRView;

import androidx.viewbinding.ViewBindings;

public final class DialogStakeAprBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final APRView aprView;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final LinearLayout layoutTypes;

  @NonNull
  public final SelnenorLoadingView loadingView;

  @NonNull
  public final TextView tvAprValue;

  /**
   * Private and reached only from bind, after all five lookups have returned non-null.
   */
  private DialogStakeAprBinding(@NonNull LinearLayout rootView, @NonNull APRView aprView,
      @NonNull ImageView closeIv, @NonNull LinearLayout layoutTypes,
      @NonNull SelnenorLoadingView loadingView, @NonNull TextView tvAprValue) {
    this.rootView = rootView;
    this.aprView = aprView;
    this.closeIv = closeIv;
    this.layoutTypes = layoutTypes;
    this.loadingView = loadingView;
    this.tvAprValue = tvAprValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogStakeAprBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStakeAprBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root that bind casts to
    // LinearLayout; any attaching happens on the next lines and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_stake_apr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStakeAprBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported.
    int id;
    missingId: {
      // Resource ids here use underscores, such as apr_view and tv_apr_value, while the fields are
      // camelCase, so renaming an id in the layout changes both the R.id name used here and the
      // name shown in the error text.
      id = R.id.apr_view;
      APRView aprView = ViewBindings.findChildViewById(rootView, id);
      if (aprView == null) {
        break missingId;
      }

      id = R.id.closeIv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.layout_types;
      LinearLayout layoutTypes = ViewBindings.findChildViewById(rootView, id);
      if (layoutTypes == null) {
        break missingId;
      }

      id = R.id.loading_view;
      SelnenorLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.tv_apr_value;
      TextView tvAprValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAprValue == null) {
        break missingId;
      }

      return new DialogStakeAprBinding((LinearLayout) rootView, aprView, closeIv, layoutTypes,
          loadingView, tvAprValue);
    }
    // Reached only through a break, with id holding the first missing view's id; for example, it
    // is R.id.loading_view when apr_view, closeIv and layout_types exist but loading_view does
    // not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
