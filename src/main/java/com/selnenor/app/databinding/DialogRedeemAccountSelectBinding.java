/*
 * Binds the dialog_redeem_account_select layout, a LinearLayout root, to typed fields for a close
 * icon and four account rows. Each row is a LinearLayout paired with an ImageView for its
 * selection mark. inflate builds the tree and passes the root to bind. bind resolves all nine
 * children in a fixed order and returns a holder only when every one exists. Otherwise it throws a
 * NullPointerException naming the first absent id.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

public final class DialogRedeemAccountSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnClose;

  /**
   * contractAccountLayout and the other three row fields below are typed LinearLayout, so each
   * row's view in the layout must be a LinearLayout or a subclass of it.
   */
  @NonNull
  public final LinearLayout contractAccountLayout;

  /**
   * contractSelectIv and the other three select fields below are separate ImageViews from their
   * rows, so marking a row as selected means updating its icon separately.
   */
  @NonNull
  public final ImageView contractSelectIv;

  @NonNull
  public final LinearLayout lendingAccountLayout;

  @NonNull
  public final ImageView lendingSelectIv;

  @NonNull
  public final LinearLayout marginAccountLayout;

  @NonNull
  public final ImageView marginSelectIv;

  @NonNull
  public final LinearLayout spotAccountLayout;

  @NonNull
  public final ImageView spotSelectIv;

  private DialogRedeemAccountSelectBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnClose, @NonNull LinearLayout contractAccountLayout,
      @NonNull ImageView contractSelectIv, @NonNull LinearLayout lendingAccountLayout,
      @NonNull ImageView lendingSelectIv, @NonNull LinearLayout marginAccountLayout,
      @NonNull ImageView marginSelectIv, @NonNull LinearLayout spotAccountLayout,
      @NonNull ImageView spotSelectIv) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.contractAccountLayout = contractAccountLayout;
    this.contractSelectIv = contractSelectIv;
    this.lendingAccountLayout = lendingAccountLayout;
    this.lendingSelectIv = lendingSelectIv;
    this.marginAccountLayout = marginAccountLayout;
    this.marginSelectIv = marginSelectIv;
    this.spotAccountLayout = spotAccountLayout;
    this.spotSelectIv = spotSelectIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRedeemAccountSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is not attached and has no layout params derived from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRedeemAccountSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. When attachToParent is true, the addView below attaches
    // the root, and a null parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_redeem_account_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRedeemAccountSelectBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so any break leaves id naming the view that was
    // missing. Unlike some of the other ids, these ids are camelCase, matching the field names.
    // For example, if lendingAccountLayout is absent, the message names lendingAccountLayout and
    // no later lookups run.
    missingId: {
      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.contractAccountLayout;
      // If the view with this id is not a LinearLayout, the generic lookup throws
      // ClassCastException on assignment rather than returning null.
      LinearLayout contractAccountLayout = ViewBindings.findChildViewById(rootView, id);
      if (contractAccountLayout == null) {
        break missingId;
      }

      id = R.id.contractSelectIv;
      ImageView contractSelectIv = ViewBindings.findChildViewById(rootView, id);
      if (contractSelectIv == null) {
        break missingId;
      }

      id = R.id.lendingAccountLayout;
      LinearLayout lendingAccountLayout = ViewBindings.findChildViewById(rootView, id);
      if (lendingAccountLayout == null) {
        break missingId;
      }

      id = R.id.lendingSelectIv;
      ImageView lendingSelectIv = ViewBindings.findChildViewById(rootView, id);
      if (lendingSelectIv == null) {
        break missingId;
      }

      id = R.id.marginAccountLayout;
      LinearLayout marginAccountLayout = ViewBindings.findChildViewById(rootView, id);
      if (marginAccountLayout == null) {
        break missingId;
      }

      id = R.id.marginSelectIv;
      ImageView marginSelectIv = ViewBindings.findChildViewById(rootView, id);
      if (marginSelectIv == null) {
        break missingId;
      }

      id = R.id.spotAccountLayout;
      LinearLayout spotAccountLayout = ViewBindings.findChildViewById(rootView, id);
      if (spotAccountLayout == null) {
        break missingId;
      }

      id = R.id.spotSelectIv;
      ImageView spotSelectIv = ViewBindings.findChildViewById(rootView, id);
      if (spotSelectIv == null) {
        break missingId;
      }

      // Reached only when all nine views were found. The root must itself be a LinearLayout for
      // this cast to succeed.
      return new DialogRedeemAccountSelectBinding((LinearLayout) rootView, btnClose,
          contractAccountLayout, contractSelectIv, lendingAccountLayout, lendingSelectIv,
          marginAccountLayout, marginSelectIv, spotAccountLayout, spotSelectIv);
    }
    // The message carries the full resource name, in package:id/entry form, of the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
