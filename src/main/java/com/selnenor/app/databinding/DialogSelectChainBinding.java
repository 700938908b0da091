/*
 * Binds the dialog_select_chain layout to typed fields: two ImageViews, a RoundConstraintLayout
 * with id layout_warning, a RecyclerView and two TextViews, all found by id under a LinearLayout
 * root. inflate builds the tree and calls bind. bind either fills all six fields or throws, so a
 * binding never holds a null view.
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

import com.selnenor.android.runtime.roundRect.RoundConstraintLayout;
import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

public final class DialogSelectChainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final ImageView ivWarningIcon;

  @NonNull
  public final RoundConstraintLayout layoutWarning;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvToolbarTitle;

  @NonNull
  public final TextView tvWarning;

  /**
   * Private; bind passes the root and the six views in this parameter order, which matches the
   * field declarations.
   */
  private DialogSelectChainBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnClose,
      @NonNull ImageView ivWarningIcon, @NonNull RoundConstraintLayout layoutWarning,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvToolbarTitle,
      @NonNull TextView tvWarning) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.ivWarningIcon = ivWarningIcon;
    this.layoutWarning = layoutWarning;
    this.recyclerView = recyclerView;
    this.tvToolbarTitle = tvToolbarTitle;
    this.tvWarning = tvWarning;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectChainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectChainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching inside inflate is always disabled so the call returns the layout root itself. When
    // attachToParent is set, the root is added to the parent afterwards, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_select_chain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectChainBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be named in the exception.
    int id;
    // In this labelled block, break jumps to the code after it and leaves id at the value of the
    // failed lookup. A normal pass returns from inside the block and never reaches that code.
    missingId: {
      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.iv_warning_icon;
      ImageView ivWarningIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivWarningIcon == null) {
        break missingId;
      }

      id = R.id.layout_warning;
      // The generic lookup is checked against the declared type at this assignment, so a view with
      // this id but another class fails with ClassCastException rather than being treated as
      // missing.
      RoundConstraintLayout layoutWarning = ViewBindings.findChildViewById(rootView, id);
      if (layoutWarning == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_title;
      TextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      id = R.id.tv_warning;
      TextView tvWarning = ViewBindings.findChildViewById(rootView, id);
      if (tvWarning == null) {
        break missingId;
      }

      return new DialogSelectChainBinding((LinearLayout) rootView, btnClose, ivWarningIcon,
          layoutWarning, recyclerView, tvToolbarTitle, tvWarning);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
