/*
 * Gives typed access to the close icon and the two buttons of the common share bottom layout,
 * whose root is a RoundLinearLayout. The inflate methods build the tree and pass its root to bind,
 * which finds the three children by id and throws, naming the first one missing.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.selnenor.android.runtime.roundRect.RoundLinearLayout;
import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

public final class LayoutShareCommonBottomBinding implements ViewBinding {
  /**
   * The root is the custom RoundLinearLayout type, which getRoot returns as such.
   */
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final MaterialButton btnShareNow;

  @NonNull
  public final ImageView ivClose;

  private LayoutShareCommonBottomBinding(@NonNull RoundLinearLayout rootView,
      @NonNull MaterialButton btnSave, @NonNull MaterialButton btnShareNow,
      @NonNull ImageView ivClose) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.btnShareNow = btnShareNow;
    this.ivClose = ivClose;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShareCommonBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without parent-derived LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShareCommonBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the call returns the root, which bind needs; the parent, if any, still
    // supplies LayoutParams.
    View root = inflater.inflate(R.layout.layout_share_common_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Order is btn_save, btn_share_now, iv_close. If btn_save is missing, the exception names it and
   * no other lookup runs.
   */
  @NonNull
  public static LayoutShareCommonBottomBinding bind(@NonNull View rootView) {
    // Stops at the first missing child; id then holds the resource id reported in the error.
    int id;
    missingId: {
      id = R.id.btn_save;
      MaterialButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btn_share_now;
      MaterialButton btnShareNow = ViewBindings.findChildViewById(rootView, id);
      if (btnShareNow == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RoundLinearLayout.
      return new LayoutShareCommonBottomBinding((RoundLinearLayout) rootView, btnSave, btnShareNow,
          ivClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
