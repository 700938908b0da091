/*
 * Inflates or wraps the dialog_modify_leverage_value layout and exposes its LinearLayout root plus
 * four required children: one MaterialButton and three LeverageInputView instances. Both inflate
 * overloads end in bind, which is the only place an instance is built, so every field is resolved
 * once and never reassigned. A caller either gets a binding with all four views present or a
 * NullPointerException naming the first id that could not be found.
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
import com.selnenor.app.ui.trade.contract.leverage.LeverageInputView;

import androidx.viewbinding.ViewBindings;

public final class DialogModifyLeverageValueBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given view to LinearLayout, so a root of any other type
   * fails with ClassCastException before the constructor runs.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton confirmBtn;

  @NonNull
  public final LeverageInputView longLeverageInputView;

  @NonNull
  public final LeverageInputView oneWayLeverageInputView;

  @NonNull
  public final LeverageInputView shortLeverageInputView;

  private DialogModifyLeverageValueBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton confirmBtn, @NonNull LeverageInputView longLeverageInputView,
      @NonNull LeverageInputView oneWayLeverageInputView,
      @NonNull LeverageInputView shortLeverageInputView) {
    this.rootView = rootView;
    this.confirmBtn = confirmBtn;
    this.longLeverageInputView = longLeverageInputView;
    this.oneWayLeverageInputView = oneWayLeverageInputView;
    this.shortLeverageInputView = shortLeverageInputView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogModifyLeverageValueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets false so that parent only supplies layout params and the call returns the
   * inflated root rather than parent, which is what bind needs; attaching is then done by hand.
   * Passing attachToParent true with a null parent throws at addView.
   */
  @NonNull
  public static DialogModifyLeverageValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_modify_leverage_value, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Ids are checked in a fixed order. If confirmBtn and longLeverageInputView are found but
   * oneWayLeverageInputView is absent, id still holds R.id.oneWayLeverageInputView when the block
   * is left, and shortLeverageInputView is never looked up.
   */
  @NonNull
  public static DialogModifyLeverageValueBinding bind(@NonNull View rootView) {
      // Leaves the block with the id of the first missing view.
      int id;
      missingId: {
        id = R.id.confirmBtn;
        MaterialButton confirmBtn = ViewBindings.findChildViewById(rootView, id);
        if (confirmBtn == null) {
          break missingId;
        }

        id = R.id.longLeverageInputView;
        LeverageInputView longLeverageInputView = ViewBindings.findChildViewById(rootView, id);
        if (longLeverageInputView == null) {
          break missingId;
        }

        id = R.id.oneWayLeverageInputView;
        LeverageInputView oneWayLeverageInputView = ViewBindings.findChildViewById(rootView, id);
        if (oneWayLeverageInputView == null) {
          break missingId;
        }

        id = R.id.shortLeverageInputView;
        LeverageInputView shortLeverageInputView = ViewBindings.findChildViewById(rootView, id);
        if (shortLeverageInputView == null) {
          break missingId;
        }

        return new DialogModifyLeverageValueBinding((LinearLayout) rootView, confirmBtn,
            longLeverageInputView, oneWayLeverageInputView, shortLeverageInputView);
      }
      // The label and this local are both called missingId, which Java allows because labels have
      // their own namespace.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
