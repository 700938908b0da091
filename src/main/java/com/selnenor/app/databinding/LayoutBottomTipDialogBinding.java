/*
 * Binds a tip dialog layout with a title, a tips text and one MaterialButton under a LinearLayout
 * root. bind checks that all three exist before it builds the immutable binding.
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
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.selnenor.app.R;

public final class LayoutBottomTipDialogBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind sets it from the view it was given, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btn;

  @NonNull
  public final TextView txtBottomDialogTips;

  @NonNull
  public final TextView txtBottomDialogTitle;

  private LayoutBottomTipDialogBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btn,
      @NonNull TextView txtBottomDialogTips, @NonNull TextView txtBottomDialogTitle) {
    this.rootView = rootView;
    this.btn = btn;
    this.txtBottomDialogTips = txtBottomDialogTips;
    this.txtBottomDialogTitle = txtBottomDialogTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBottomTipDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomTipDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from the parent when one is given, but attaching happens only through
    // addView. attachToParent true with a null parent therefore fails there.
    View root = inflater.inflate(R.layout.layout_bottom_tip_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomTipDialogBinding bind(@NonNull View rootView) {
    int id;
    // Because each id is saved before its lookup, leaving this block early keeps the id of the
    // first missing child, checked in the order btn, tips, title.
    missingId: {
      id = R.id.btn;
      MaterialButton btn = ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.txt_bottom_dialog_tips;
      TextView txtBottomDialogTips = ViewBindings.findChildViewById(rootView, id);
      if (txtBottomDialogTips == null) {
        break missingId;
      }

      id = R.id.txt_bottom_dialog_title;
      TextView txtBottomDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtBottomDialogTitle == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after all three children
      // were found.
      return new LayoutBottomTipDialogBinding((LinearLayout) rootView, btn, txtBottomDialogTips,
          txtBottomDialogTitle);
    }
    // The message carries the resource name of the saved id, not its raw integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
