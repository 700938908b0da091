/*
 * Binds the cast-success dialog layout, which exposes a single MaterialButton under a FrameLayout
 * root. bind performs one lookup: if btn_bottom is absent it throws naming that id, otherwise it
 * wraps the root and the button.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.selnenor.app.R;

public final class LayoutDialogCastSuccessBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton btnBottom;

  private LayoutDialogCastSuccessBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton btnBottom) {
    this.rootView = rootView;
    this.btnBottom = btnBottom;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogCastSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogCastSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // addView below attaches the root only when attachToParent is true, so a true flag needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_dialog_cast_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogCastSuccessBinding bind(@NonNull View rootView) {
    int id;
    // With one required view, the labeled block has a single break, so id can only be
    // R.id.btn_bottom when the throw is reached.
    missingId: {
      id = R.id.btn_bottom;
      MaterialButton btnBottom = ViewBindings.findChildViewById(rootView, id);
      if (btnBottom == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a FrameLayout.
      return new LayoutDialogCastSuccessBinding((FrameLayout) rootView, btnBottom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
