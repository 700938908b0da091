/*
 * Holds typed references to the views of the amount layout: an editable amount field, a text view
 * beside it, apply and reset buttons and an area view, all under a LinearLayout root. Callers get
 * an instance in one of two ways. inflate builds the layout and hands its root to bind, or a
 * caller runs bind on a view that already exists. bind resolves each child by id and stops at the
 * first one absent, so a returned binding never holds a null field.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

public final class LayoutC2cP2pPopMenuAmountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnApply;

  @NonNull
  public final MaterialButton btnReset;

  @NonNull
  public final TextInputEditText inputAmountEdt;

  @NonNull
  public final TextView inputAmountFiat;

  @NonNull
  public final View otherArea;

  private LayoutC2cP2pPopMenuAmountBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnApply, @NonNull MaterialButton btnReset,
      @NonNull TextInputEditText inputAmountEdt, @NonNull TextView inputAmountFiat,
      @NonNull View otherArea) {
    this.rootView = rootView;
    this.btnApply = btnApply;
    this.btnReset = btnReset;
    this.inputAmountEdt = inputAmountEdt;
    this.inputAmountFiat = inputAmountFiat;
    this.otherArea = otherArea;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutC2cP2pPopMenuAmountBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the inflater has no container to build layout params from, so the
    // root's layout attributes take effect only once a caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutC2cP2pPopMenuAmountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false here because attaching during inflation would make inflate return
    // the parent instead of this layout's root, which bind must receive; the parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.layout_c2c_p2p_pop_menu_amount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutC2cP2pPopMenuAmountBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labeled block and skips the return. id then holds the
    // first missing view in the order btn_apply, btn_reset, input_amount_edt, input_amount_fiat,
    // other_area.
    missingId: {
      id = R.id.btn_apply;
      MaterialButton btnApply = ViewBindings.findChildViewById(rootView, id);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.btn_reset;
      MaterialButton btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.input_amount_edt;
      TextInputEditText inputAmountEdt = ViewBindings.findChildViewById(rootView, id);
      if (inputAmountEdt == null) {
        break missingId;
      }

      id = R.id.input_amount_fiat;
      TextView inputAmountFiat = ViewBindings.findChildViewById(rootView, id);
      if (inputAmountFiat == null) {
        break missingId;
      }

      id = R.id.other_area;
      View otherArea = ViewBindings.findChildViewById(rootView, id);
      if (otherArea == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new LayoutC2cP2pPopMenuAmountBinding((LinearLayout) rootView, btnApply, btnReset,
          inputAmountEdt, inputAmountFiat, otherArea);
    }
    // Example: if btn_apply is found but btn_reset is not, id is R.id.btn_reset here and the
    // message ends with that entry's full package:id/btn_reset resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
