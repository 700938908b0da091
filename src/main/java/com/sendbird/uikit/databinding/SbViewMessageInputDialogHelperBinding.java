/*
 * Binds the message input dialog helper layout, whose two FrameLayout children, a content view and
 * a pillar view, are exposed as fields. The inflate methods load the layout and hand the root to
 * bind, which requires both children before constructing the binding and otherwise throws with the
 * name of the first absent one.
 */
package com.sendbird.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.sendbird.uikit.R;

import androidx.viewbinding.ViewBindings;

public final class SbViewMessageInputDialogHelperBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout contentView;

  @NonNull
  public final FrameLayout pillarView;

  private SbViewMessageInputDialogHelperBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout contentView, @NonNull FrameLayout pillarView) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.pillarView = pillarView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SbViewMessageInputDialogHelperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SbViewMessageInputDialogHelperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout root is returned; the parent, if any, only provides
    // layout params.
    View root = inflater.inflate(R.layout.sb_view_message_input_dialog_helper, parent, false);
    // A true flag with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SbViewMessageInputDialogHelperBinding bind(@NonNull View rootView) {
    // Set before each lookup so the exception below reports the id that could not be found.
    int id;
    missingId: {
      id = R.id.contentView;
      FrameLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.pillarView;
      FrameLayout pillarView = ViewBindings.findChildViewById(rootView, id);
      if (pillarView == null) {
        break missingId;
      }

      return new SbViewMessageInputDialogHelperBinding((ConstraintLayout) rootView, contentView,
          pillarView);
    }
    // getResourceName converts the failed id into a readable name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
