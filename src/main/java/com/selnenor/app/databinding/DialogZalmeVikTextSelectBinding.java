/*
 * Binds R.layout.dialog_copy_trade_text_select, whose LinearLayout root must contain a single
 * RecyclerView with id rv. The inflate overloads inflate it and then call bind, and bind throws
 * unless rv is found, so a binding always holds a non-null list view.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

public final class DialogZalmeVikTextSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rv;

  /**
   * Only bind reaches this constructor, after rv has been found.
   */
  private DialogZalmeVikTextSelectBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.rv = rv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogZalmeVikTextSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached root with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogZalmeVikTextSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only provides layout params; the root is added to it by the
    // following lines, not by the inflater.
    View root = inflater.inflate(R.layout.dialog_copy_trade_text_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogZalmeVikTextSelectBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the missing view.
    int id;
    // With a single view, id is always R.id.rv when the break is taken.
    missingId: {
      id = R.id.rv;
      RecyclerView rv = ((RecyclerView) ViewBindings.findChildViewById(rootView, id));
      if (rv == null) {
        break missingId;
      }
      // Throws ClassCastException if the root is not a LinearLayout.
      return new DialogZalmeVikTextSelectBinding((LinearLayout) rootView, rv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name of rv.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
