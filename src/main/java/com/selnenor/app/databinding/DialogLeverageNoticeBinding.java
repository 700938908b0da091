/*
 * Holds typed references to the views of the dialog_leverage_notice layout. Both inflate methods
 * build the view tree and hand its root to bind, and bind can also be called on an existing root.
 * bind resolves each child once, so later access needs no id lookups.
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

import com.google.android.material.button.MaterialButton;
import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

/**
 * Only bind creates instances, so each public field is non-null in any returned binding.
 */
public final class DialogLeverageNoticeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView checkImg;

  @NonNull
  public final LinearLayout checkLayout;

  @NonNull
  public final MaterialButton confirmBtn;

  private DialogLeverageNoticeBinding(@NonNull LinearLayout rootView, @NonNull ImageView checkImg,
      @NonNull LinearLayout checkLayout, @NonNull MaterialButton confirmBtn) {
    this.rootView = rootView;
    this.checkImg = checkImg;
    this.checkLayout = checkLayout;
    this.confirmBtn = confirmBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLeverageNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLeverageNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater take layout params from parent but still
    // return the inflated root rather than parent. Attaching is then done by hand, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_leverage_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLeverageNoticeBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so a missing view can be named in the exception.
    int id;
    // The first missing child breaks out of the block. For example, if checkImg exists but
    // checkLayout does not, id holds R.id.checkLayout and confirmBtn is never searched.
    missingId: {
      id = R.id.checkImg;
      ImageView checkImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (checkImg == null) {
        break missingId;
      }

      id = R.id.checkLayout;
      LinearLayout checkLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (checkLayout == null) {
        break missingId;
      }

      id = R.id.confirmBtn;
      MaterialButton confirmBtn = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      return new DialogLeverageNoticeBinding((LinearLayout) rootView, checkImg, checkLayout,
          confirmBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
