/*
 * Wraps the APR dialog layout in typed view references. inflate turns the layout resource into
 * views and passes the root to bind. bind resolves every required child by id and hands them all
 * to the private constructor. Callers may also call bind on a root they inflated some other way;
 * both paths run the same lookups, so a missing view fails the same way. Once built, the object
 * only holds final references and never reassigns them.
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
import androidx.viewbinding.ViewBindings;

import com.selnenor.android.runtime.widget.SelnenorLoadingView;
import com.selnenor.app.R;
import com.selnenor.app.ui.lending.widget.LendingAPRView;

public final class DialogLendingAprBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LendingAPRView aprView;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final LinearLayout layoutTypes;

  @NonNull
  public final SelnenorLoadingView loadingView;

  @NonNull
  public final TextView tvAprValue;

  private DialogLendingAprBinding(@NonNull LinearLayout rootView, @NonNull LendingAPRView aprView,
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
    // Returns the LinearLayout that bind cast and stored; every public view field lies beneath
    // this root.
    return rootView;
  }

  @NonNull
  public static DialogLendingAprBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the layout's root gets no LayoutParams from a container
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLendingAprBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false, even when attachToParent is true. That way inflate
    // returns the layout's own root rather than the parent, which is what bind needs, while a
    // non-null parent still supplies matching LayoutParams. The manual addView then does the
    // attaching.
    View root = inflater.inflate(R.layout.dialog_lending_apr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLendingAprBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the id that
    // failed, so the code after the block names the first missing view in this order. For example,
    // with both closeIv and tv_apr_value absent, only closeIv is reported.
    missingId: {
      id = R.id.apr_view;
      LendingAPRView aprView = ViewBindings.findChildViewById(rootView, id);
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

      // The cast throws ClassCastException if the view passed to bind is not a LinearLayout.
      return new DialogLendingAprBinding((LinearLayout) rootView, aprView, closeIv, layoutTypes,
          loadingView, tvAprValue);
    }
    // getResourceName turns the int id into its package:id/name form so the exception says which
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
