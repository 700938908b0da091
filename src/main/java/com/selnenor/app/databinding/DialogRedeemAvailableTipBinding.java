/*
 * Binds the dialog_redeem_available_tip layout, a LinearLayout root, to typed fields for a confirm
 * button, two custom checkboxes, a dashed-underline text and five plain texts. inflate builds the
 * tree and passes its root to bind. bind resolves all nine children in order and builds the holder
 * only when each one exists. A missing view ends the lookups and throws NullPointerException with
 * that view's resource name.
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
import com.selnenor.android.runtime.widget.DashedUnderlineTextView;
import com.selnenor.android.runtime.widget.SelnenorCheckBox;
import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

/**
 * Holds typed references to the dialog_redeem_available_tip views, including two SelnenorCheckBox
 * fields and a DashedUnderlineTextView.
 */
public final class DialogRedeemAvailableTipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnConfirm;

  @NonNull
  public final SelnenorCheckBox checkOnchain;

  @NonNull
  public final SelnenorCheckBox checkSpot;

  @NonNull
  public final DashedUnderlineTextView dashLine;

  @NonNull
  public final TextView invesAccount;

  @NonNull
  public final TextView spotAccount;

  @NonNull
  public final TextView tvAvailable;

  /**
   * tvBrilaTia is filled from R.id.tv_on_chain_earn, so this field name does not appear in the
   * layout file.
   */
  @NonNull
  public final TextView tvBrilaTia;

  @NonNull
  public final TextView tvTotalHolding;

  private DialogRedeemAvailableTipBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnConfirm, @NonNull SelnenorCheckBox checkOnchain,
      @NonNull SelnenorCheckBox checkSpot, @NonNull DashedUnderlineTextView dashLine,
      @NonNull TextView invesAccount, @NonNull TextView spotAccount, @NonNull TextView tvAvailable,
      @NonNull TextView tvBrilaTia, @NonNull TextView tvTotalHolding) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.checkOnchain = checkOnchain;
    this.checkSpot = checkSpot;
    this.dashLine = dashLine;
    this.invesAccount = invesAccount;
    this.spotAccount = spotAccount;
    this.tvAvailable = tvAvailable;
    this.tvBrilaTia = tvBrilaTia;
    this.tvTotalHolding = tvTotalHolding;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRedeemAvailableTipBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the root comes back detached and without layout params taken from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRedeemAvailableTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false. When requested, the addView below does the attaching, and a null
    // parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_redeem_available_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRedeemAvailableTipBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so a break out of this block leaves it naming the view that
    // was not found. For example, if btn_confirm and check_onchain exist but check_spot does not,
    // the message names check_spot.
    missingId: {
      id = R.id.btn_confirm;
      MaterialButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.check_onchain;
      // The view with this id must be a SelnenorCheckBox or a subclass. Any other class throws
      // ClassCastException on assignment.
      SelnenorCheckBox checkOnchain = ViewBindings.findChildViewById(rootView, id);
      if (checkOnchain == null) {
        break missingId;
      }

      id = R.id.check_spot;
      // Like check_onchain, this view must be a SelnenorCheckBox or a subclass, or the assignment
      // throws ClassCastException.
      SelnenorCheckBox checkSpot = ViewBindings.findChildViewById(rootView, id);
      if (checkSpot == null) {
        break missingId;
      }

      id = R.id.dash_line;
      // The view must be a DashedUnderlineTextView. A plain TextView with this id would fail the
      // cast on assignment.
      DashedUnderlineTextView dashLine = ViewBindings.findChildViewById(rootView, id);
      if (dashLine == null) {
        break missingId;
      }

      id = R.id.inves_account;
      TextView invesAccount = ViewBindings.findChildViewById(rootView, id);
      if (invesAccount == null) {
        break missingId;
      }

      id = R.id.spot_account;
      TextView spotAccount = ViewBindings.findChildViewById(rootView, id);
      if (spotAccount == null) {
        break missingId;
      }

      id = R.id.tv_available;
      TextView tvAvailable = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailable == null) {
        break missingId;
      }

      // The id differs from the field name: the view with id tv_on_chain_earn becomes tvBrilaTia.
      // Renaming either the id or the field needs this line changed to match.
      id = R.id.tv_on_chain_earn;
      TextView tvBrilaTia = ViewBindings.findChildViewById(rootView, id);
      if (tvBrilaTia == null) {
        break missingId;
      }

      id = R.id.tv_total_holding;
      TextView tvTotalHolding = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalHolding == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded. The cast requires the root to be a
      // LinearLayout.
      return new DialogRedeemAvailableTipBinding((LinearLayout) rootView, btnConfirm, checkOnchain,
          checkSpot, dashLine, invesAccount, spotAccount, tvAvailable, tvBrilaTia,
          tvTotalHolding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
