/*
 * Binds a dialog layout whose root is a NestedScrollView holding two TradeInputEditView inputs, a
 * confirm button and four text views. The inflate overloads build the view and pass it to bind.
 * bind checks each child id in turn and throws on the first absent one. The root itself is exposed
 * twice, as rootView and as scrollView.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.selnenor.app.R;
import com.selnenor.app.ui.trade.view.TradeInputEditView;

public final class LayoutBottomTpapDialogBinding implements ViewBinding {
  /**
   * Returned by getRoot; the same NestedScrollView instance as scrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialButton btnContratTpapConfirm;

  /**
   * Lookup only proves that a view with this id exists. If its type is not TradeInputEditView, the
   * assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final TradeInputEditView inputTpsaAp;

  @NonNull
  public final TradeInputEditView inputTpsaTp;

  /**
   * Same object as rootView, obtained by casting the bound view rather than by looking it up by
   * id.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView txtBottomDialogApOpt;

  @NonNull
  public final TextView txtBottomDialogTitle;

  @NonNull
  public final TextView txtBottomTpapHint1;

  @NonNull
  public final TextView txtBottomTpapHint2;

  private LayoutBottomTpapDialogBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialButton btnContratTpapConfirm, @NonNull TradeInputEditView inputTpsaAp,
      @NonNull TradeInputEditView inputTpsaTp, @NonNull NestedScrollView scrollView,
      @NonNull TextView txtBottomDialogApOpt, @NonNull TextView txtBottomDialogTitle,
      @NonNull TextView txtBottomTpapHint1, @NonNull TextView txtBottomTpapHint2) {
    this.rootView = rootView;
    this.btnContratTpapConfirm = btnContratTpapConfirm;
    this.inputTpsaAp = inputTpsaAp;
    this.inputTpsaTp = inputTpsaTp;
    this.scrollView = scrollView;
    this.txtBottomDialogApOpt = txtBottomDialogApOpt;
    this.txtBottomDialogTitle = txtBottomDialogTitle;
    this.txtBottomTpapHint1 = txtBottomTpapHint1;
    this.txtBottomTpapHint2 = txtBottomTpapHint2;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBottomTpapDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomTpapDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView does it only when asked, and it requires a non-null
    // parent in that case.
    View root = inflater.inflate(R.layout.layout_bottom_tpap_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomTpapDialogBinding bind(@NonNull View rootView) {
    int id;
    // id is updated ahead of each search so that a break keeps the identifier of the first missing
    // child for the error message.
    missingId: {
      id = R.id.btn_contrat_tpap_confirm;
      MaterialButton btnContratTpapConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnContratTpapConfirm == null) {
        break missingId;
      }

      id = R.id.input_tpsa_ap;
      TradeInputEditView inputTpsaAp = ViewBindings.findChildViewById(rootView, id);
      if (inputTpsaAp == null) {
        break missingId;
      }

      id = R.id.input_tpsa_tp;
      TradeInputEditView inputTpsaTp = ViewBindings.findChildViewById(rootView, id);
      if (inputTpsaTp == null) {
        break missingId;
      }

      // An early cast: a root that is not a NestedScrollView throws ClassCastException here,
      // before the four text views are checked.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      id = R.id.txt_bottom_dialog_ap_opt;
      TextView txtBottomDialogApOpt = ViewBindings.findChildViewById(rootView, id);
      if (txtBottomDialogApOpt == null) {
        break missingId;
      }

      id = R.id.txt_bottom_dialog_title;
      TextView txtBottomDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtBottomDialogTitle == null) {
        break missingId;
      }

      id = R.id.txt_bottom_tpap_hint1;
      TextView txtBottomTpapHint1 = ViewBindings.findChildViewById(rootView, id);
      if (txtBottomTpapHint1 == null) {
        break missingId;
      }

      id = R.id.txt_bottom_tpap_hint2;
      TextView txtBottomTpapHint2 = ViewBindings.findChildViewById(rootView, id);
      if (txtBottomTpapHint2 == null) {
        break missingId;
      }

      return new LayoutBottomTpapDialogBinding((NestedScrollView) rootView, btnContratTpapConfirm,
          inputTpsaAp, inputTpsaTp, scrollView, txtBottomDialogApOpt, txtBottomDialogTitle,
          txtBottomTpapHint1, txtBottomTpapHint2);
    }
    // Reached only after a break. The resource name of the failed id makes up the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
