/*
 * Gives typed access to the two buttons of the dialog_stake_unmint_notice layout. inflate inflates
 * the layout and passes the root to bind. bind finds cancelBtn and then goToMintBtn by ID, casts
 * the root to LinearLayout and builds the binding. The first button not found raises a
 * NullPointerException naming its resource.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

public final class DialogStakeUnmintNoticeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton cancelBtn;

  @NonNull
  public final MaterialButton goToMintBtn;

  private DialogStakeUnmintNoticeBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton cancelBtn, @NonNull MaterialButton goToMintBtn) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.goToMintBtn = goToMintBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogStakeUnmintNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStakeUnmintNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams and is never attached by the inflater, so the binding
    // wraps the inflated view; a null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.dialog_stake_unmint_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStakeUnmintNoticeBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      id = R.id.cancelBtn;
      MaterialButton cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.goToMintBtn;
      MaterialButton goToMintBtn = ViewBindings.findChildViewById(rootView, id);
      if (goToMintBtn == null) {
        break missingId;
      }

      // Both lookups succeeded to reach this point, so neither button field can be null; a root
      // that is not a LinearLayout throws ClassCastException at this cast.
      return new DialogStakeUnmintNoticeBinding((LinearLayout) rootView, cancelBtn, goToMintBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
