/*
 * Binds the layout_activity_select_bsdlg_item resource: a ConstraintLayout row with a FrameLayout
 * content area, a selection ImageView and a new-user TextView. Every path to a binding goes
 * through bind, which insists that all three children exist.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

public final class LayoutActivitySelectBsdlgItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * As a FrameLayout, frContent accepts child views through addView.
   */
  @NonNull
  public final FrameLayout frContent;

  @NonNull
  public final ImageView ivItemSelected;

  @NonNull
  public final TextView txtNewUser;

  private LayoutActivitySelectBsdlgItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frContent, @NonNull ImageView ivItemSelected,
      @NonNull TextView txtNewUser) {
    this.rootView = rootView;
    this.frContent = frContent;
    this.ivItemSelected = ivItemSelected;
    this.txtNewUser = txtNewUser;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutActivitySelectBsdlgItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutActivitySelectBsdlgItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater. The root is attached only by the addView
    // below, and a null parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.layout_activity_select_bsdlg_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutActivitySelectBsdlgItemBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out to report the id of the missing view.
    int id;
    // Lookups follow the order fr_content, iv_item_selected, txt_newUser, and only the first
    // absent id is reported.
    missingId: {
      id = R.id.fr_content;
      FrameLayout frContent = ViewBindings.findChildViewById(rootView, id);
      if (frContent == null) {
        break missingId;
      }

      id = R.id.iv_item_selected;
      ImageView ivItemSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivItemSelected == null) {
        break missingId;
      }

      // txt_newUser is the last id. If only it is missing, the first two lookups succeed and its
      // resource name appears in the exception.
      id = R.id.txt_newUser;
      TextView txtNewUser = ViewBindings.findChildViewById(rootView, id);
      if (txtNewUser == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new LayoutActivitySelectBsdlgItemBinding((ConstraintLayout) rootView, frContent,
          ivItemSelected, txtNewUser);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
