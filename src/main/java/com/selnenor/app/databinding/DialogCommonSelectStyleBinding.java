/*
 * Binds the dialog_common_select_style layout, whose root is a RoundConstraintLayout, to a confirm
 * MaterialButton and a RecyclerView. bind finds btnConfirm before recyclerView and builds the
 * holder only when both exist; otherwise it throws a NullPointerException with the first missing
 * id's name.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.selnenor.android.runtime.roundRect.RoundConstraintLayout;
import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

public final class DialogCommonSelectStyleBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnConfirm;

  @NonNull
  public final RecyclerView recyclerView;

  private DialogCommonSelectStyleBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull MaterialButton btnConfirm, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    // Returns the root with its own type, RoundConstraintLayout, narrowing the View type that
    // ViewBinding declares.
    return rootView;
  }

  @NonNull
  public static DialogCommonSelectStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommonSelectStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return the layout's own root, which is
    // what bind needs; attaching happens on the next lines.
    View root = inflater.inflate(R.layout.dialog_common_select_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommonSelectStyleBinding bind(@NonNull View rootView) {
    // Each step stores the id it looks up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btnConfirm;
      MaterialButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        // If the button is missing, the list is never looked up, so each call reports at most one
        // missing id.
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // A root that is not a RoundConstraintLayout fails this cast with ClassCastException.
      return new DialogCommonSelectStyleBinding((RoundConstraintLayout) rootView, btnConfirm,
          recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
