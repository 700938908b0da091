/*
 * Binds a small dialog layout holding three text views under a LinearLayout root. Either inflate
 * overload creates the view and passes it to bind. bind confirms every child exists before it
 * returns an immutable binding and throws on the first one absent.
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

import com.selnenor.app.R;

public final class LayoutBottomTpapQuickDialogBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind sets it by casting the view it receives.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtBottomTpslQuickCancel;

  @NonNull
  public final TextView txtBottomTpslQuickCloseTrail;

  @NonNull
  public final TextView txtBottomTpslQuickEditTrail;

  private LayoutBottomTpapQuickDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView txtBottomTpslQuickCancel, @NonNull TextView txtBottomTpslQuickCloseTrail,
      @NonNull TextView txtBottomTpslQuickEditTrail) {
    this.rootView = rootView;
    this.txtBottomTpslQuickCancel = txtBottomTpslQuickCancel;
    this.txtBottomTpslQuickCloseTrail = txtBottomTpslQuickCloseTrail;
    this.txtBottomTpslQuickEditTrail = txtBottomTpslQuickEditTrail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBottomTpapQuickDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomTpapQuickDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent only controls the addView call below. With true and a null parent, that call
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_bottom_tpap_quick_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomTpapQuickDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each id is saved before its lookup, so a break leaves id holding the first missing one,
    // checked as cancel, close_trail, then edit_trail.
    missingId: {
      id = R.id.txt_bottom_tpsl_quick_cancel;
      TextView txtBottomTpslQuickCancel = ViewBindings.findChildViewById(rootView, id);
      if (txtBottomTpslQuickCancel == null) {
        break missingId;
      }

      id = R.id.txt_bottom_tpsl_quick_close_trail;
      TextView txtBottomTpslQuickCloseTrail = ViewBindings.findChildViewById(rootView, id);
      if (txtBottomTpslQuickCloseTrail == null) {
        break missingId;
      }

      id = R.id.txt_bottom_tpsl_quick_edit_trail;
      TextView txtBottomTpslQuickEditTrail = ViewBindings.findChildViewById(rootView, id);
      if (txtBottomTpslQuickEditTrail == null) {
        break missingId;
      }

      // The root is cast only once all three lookups succeed. A non-LinearLayout root then fails
      // with ClassCastException.
      return new LayoutBottomTpapQuickDialogBinding((LinearLayout) rootView,
          txtBottomTpslQuickCancel, txtBottomTpslQuickCloseTrail, txtBottomTpslQuickEditTrail);
    }
    // Converts the saved id to its package:type/entry resource name for the message. For example,
    // an absent close_trail view is reported by that entry's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
