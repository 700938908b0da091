/*
 * Binds a dialog layout with a LinearLayout root holding two RoundFrameLayout containers and two
 * ImageView children. The inflate overloads create the view and pass it to bind, which checks all
 * four ids before constructing the binding and throws with the first missing one's name. The four
 * child fields are final and set once, so code holding a binding can use them without null checks.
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
import androidx.viewbinding.ViewBindings;

import com.selnenor.android.runtime.roundRect.RoundFrameLayout;
import com.selnenor.app.R;

public final class DialogContractCrossLeverageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundFrameLayout flActualLeverage;

  @NonNull
  public final RoundFrameLayout flPositionLeverage;

  @NonNull
  public final ImageView imgSelectActual;

  @NonNull
  public final ImageView imgSelectPosition;

  private DialogContractCrossLeverageBinding(@NonNull LinearLayout rootView,
      @NonNull RoundFrameLayout flActualLeverage, @NonNull RoundFrameLayout flPositionLeverage,
      @NonNull ImageView imgSelectActual, @NonNull ImageView imgSelectPosition) {
    this.rootView = rootView;
    this.flActualLeverage = flActualLeverage;
    this.flPositionLeverage = flPositionLeverage;
    this.imgSelectActual = imgSelectActual;
    this.imgSelectPosition = imgSelectPosition;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogContractCrossLeverageBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attaching off, leaving the root detached for the caller to
    // place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogContractCrossLeverageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_contract_cross_leverage, parent, false);
    // parent must be non-null here, because addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogContractCrossLeverageBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    // The order is fl_actual_leverage, fl_position_leverage, img_select_actual,
    // img_select_position; if the first two exist but img_select_actual does not, id is
    // R.id.img_select_actual at the break and the last lookup never runs.
    missingId: {
      id = R.id.fl_actual_leverage;
      RoundFrameLayout flActualLeverage = ViewBindings.findChildViewById(rootView, id);
      if (flActualLeverage == null) {
        break missingId;
      }

      id = R.id.fl_position_leverage;
      RoundFrameLayout flPositionLeverage = ViewBindings.findChildViewById(rootView, id);
      if (flPositionLeverage == null) {
        break missingId;
      }

      id = R.id.img_select_actual;
      ImageView imgSelectActual = ViewBindings.findChildViewById(rootView, id);
      if (imgSelectActual == null) {
        break missingId;
      }

      id = R.id.img_select_position;
      ImageView imgSelectPosition = ViewBindings.findChildViewById(rootView, id);
      if (imgSelectPosition == null) {
        break missingId;
      }

      return new DialogContractCrossLeverageBinding((LinearLayout) rootView, flActualLeverage,
          flPositionLeverage, imgSelectActual, imgSelectPosition);
    }
    // getResourceName converts the numeric id to its full resource name, so the exception shows
    // the id's name rather than its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
