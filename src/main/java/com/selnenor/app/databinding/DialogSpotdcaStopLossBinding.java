/*
 * Binds the dialog_stake_loss layout, whose root is a RoundLinearLayout, to typed fields for its
 * confirm button, stop-loss input and title. inflate creates the view tree and passes its root to
 * bind, which looks up the three children in declaration order and builds the binding only when
 * all of them exist; otherwise it throws a NullPointerException naming the first missing id.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.selnenor.android.runtime.roundRect.RoundLinearLayout;
import com.selnenor.app.R;
import com.selnenor.app.ui.trade.strategy.view.HintsInputView;

import androidx.viewbinding.ViewBindings;

public final class DialogSpotdcaStopLossBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final MaterialButton btnConfirm;

  @NonNull
  public final HintsInputView inputStopLoss;

  @NonNull
  public final TextView tvTitle;

  private DialogSpotdcaStopLossBinding(@NonNull RoundLinearLayout rootView,
      @NonNull MaterialButton btnConfirm, @NonNull HintsInputView inputStopLoss,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.inputStopLoss = inputStopLoss;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSpotdcaStopLossBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSpotdcaStopLossBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflating so that bind receives the layout root, not the
    // parent that the inflater returns when it attaches itself.
    View root = inflater.inflate(R.layout.dialog_spotdca_stop_loss, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSpotdcaStopLossBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported.
    int id;
    missingId: {
      id = R.id.btnConfirm;
      MaterialButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      // Example: if btnConfirm exists but inputStopLoss does not, id is R.id.inputStopLoss when
      // the break fires, and tvTitle is never searched.
      id = R.id.inputStopLoss;
      HintsInputView inputStopLoss = ViewBindings.findChildViewById(rootView, id);
      if (inputStopLoss == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogSpotdcaStopLossBinding((RoundLinearLayout) rootView, btnConfirm,
          inputStopLoss, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
