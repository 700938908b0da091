/*
 * Holds typed references to a confirm MaterialButton and a HintsInputView inside a
 * LinearLayout-rooted dialog. Callers get an instance from an inflate overload or from bind. bind
 * checks btnConfirm first, then inputView, and throws naming whichever one is missing first.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.selnenor.app.R;
import com.selnenor.app.ui.trade.strategy.view.HintsInputView;

public final class DialogEditMovingGridBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnConfirm;

  @NonNull
  public final HintsInputView inputView;

  private DialogEditMovingGridBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnConfirm, @NonNull HintsInputView inputView) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.inputView = inputView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditMovingGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditMovingGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout parameters here; attaching happens below when asked, and a
    // true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.dialog_edit_moving_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditMovingGridBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be reported by name.
    int id;
    // The labelled block is the success path; breaking out of it skips the constructor and falls
    // to the throw with id still set to the lookup that failed.
    missingId: {
      id = R.id.btnConfirm;
      MaterialButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.inputView;
      HintsInputView inputView = ViewBindings.findChildViewById(rootView, id);
      if (inputView == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout.
      return new DialogEditMovingGridBinding((LinearLayout) rootView, btnConfirm, inputView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
