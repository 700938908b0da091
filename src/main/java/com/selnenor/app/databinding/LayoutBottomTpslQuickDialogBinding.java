/*
 * Wraps the layout_bottom_tpsl_quick_dialog layout in an object holding its LinearLayout root and
 * five TextViews found by id. Both inflate overloads end in bind. bind can also be called on a
 * root that was inflated elsewhere. It looks the children up in a fixed order and constructs the
 * binding only after all five are found. So every public field is non-null from construction on,
 * and the binding keeps no state beyond these final references.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

public final class LayoutBottomTpslQuickDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtBottomTpslQuickCancel;

  @NonNull
  public final TextView txtBottomTpslQuickCloseStoploss;

  @NonNull
  public final TextView txtBottomTpslQuickCloseTakeprofit;

  @NonNull
  public final TextView txtBottomTpslQuickEditStoploss;

  @NonNull
  public final TextView txtBottomTpslQuickEditTakeprofit;

  private LayoutBottomTpslQuickDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView txtBottomTpslQuickCancel, @NonNull TextView txtBottomTpslQuickCloseStoploss,
      @NonNull TextView txtBottomTpslQuickCloseTakeprofit,
      @NonNull TextView txtBottomTpslQuickEditStoploss,
      @NonNull TextView txtBottomTpslQuickEditTakeprofit) {
    this.rootView = rootView;
    this.txtBottomTpslQuickCancel = txtBottomTpslQuickCancel;
    this.txtBottomTpslQuickCloseStoploss = txtBottomTpslQuickCloseStoploss;
    this.txtBottomTpslQuickCloseTakeprofit = txtBottomTpslQuickCloseTakeprofit;
    this.txtBottomTpslQuickEditStoploss = txtBottomTpslQuickEditStoploss;
    this.txtBottomTpslQuickEditTakeprofit = txtBottomTpslQuickEditTakeprofit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBottomTpslQuickDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater has no container to build layout params from, so the root's
    // layout_ attributes are not applied until the caller adds the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomTpslQuickDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params can be made for it, and false stops the inflater
    // from attaching. With true, inflate would return the parent, and bind would then search from
    // the wrong view.
    View root = inflater.inflate(R.layout.layout_bottom_tpsl_quick_dialog, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, since it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomTpslQuickDialogBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which is reported in the exception below.
    int id;
    // Lookups run top to bottom, so when several children are absent only the first one in this
    // order is named.
    missingId: {
      id = R.id.txt_bottom_tpsl_quick_cancel;
      TextView txtBottomTpslQuickCancel = ViewBindings.findChildViewById(rootView, id);
      if (txtBottomTpslQuickCancel == null) {
        break missingId;
      }

      id = R.id.txt_bottom_tpsl_quick_close_stoploss;
      TextView txtBottomTpslQuickCloseStoploss = ViewBindings.findChildViewById(rootView, id);
      if (txtBottomTpslQuickCloseStoploss == null) {
        break missingId;
      }

      id = R.id.txt_bottom_tpsl_quick_close_takeprofit;
      TextView txtBottomTpslQuickCloseTakeprofit = ViewBindings.findChildViewById(rootView, id);
      if (txtBottomTpslQuickCloseTakeprofit == null) {
        break missingId;
      }

      id = R.id.txt_bottom_tpsl_quick_edit_stoploss;
      TextView txtBottomTpslQuickEditStoploss = ViewBindings.findChildViewById(rootView, id);
      if (txtBottomTpslQuickEditStoploss == null) {
        break missingId;
      }

      id = R.id.txt_bottom_tpsl_quick_edit_takeprofit;
      TextView txtBottomTpslQuickEditTakeprofit = ViewBindings.findChildViewById(rootView, id);
      if (txtBottomTpslQuickEditTakeprofit == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; a root of another type throws
      // ClassCastException here even if every id was found.
      return new LayoutBottomTpslQuickDialogBinding((LinearLayout) rootView,
          txtBottomTpslQuickCancel, txtBottomTpslQuickCloseStoploss,
          txtBottomTpslQuickCloseTakeprofit, txtBottomTpslQuickEditStoploss,
          txtBottomTpslQuickEditTakeprofit);
    }
    // Reached only through a break; a missing cancel text, for example, yields a message ending in
    // ":id/txt_bottom_tpsl_quick_cancel", because getResourceName returns the package, type and
    // entry of the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
