/*
 * Binds the views of the minimum-investment dialog: cancel and confirm buttons, two edit fields
 * each with its own row layout and tip label, and a SelnenorSwitch. inflate creates the layout and
 * passes its root to bind. bind finds each child by id in field order. It stops with a
 * NullPointerException naming the first id it cannot resolve, or else returns a holder whose
 * fields never change afterwards.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.selnenor.android.runtime.widget.SelnenorSwitch;
import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

public final class DialogAdjustMinInvestmentBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind requires the root to be a LinearLayout and throws ClassCastException
   * otherwise.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnConfirm;

  @NonNull
  public final AppCompatEditText edtUsdc;

  @NonNull
  public final AppCompatEditText edtUsdt;

  @NonNull
  public final LinearLayout llUsdc;

  @NonNull
  public final LinearLayout llUsdt;

  /**
   * Custom switch widget; the view with id skip_switch must be this type, since the lookup result
   * is cast on assignment.
   */
  @NonNull
  public final SelnenorSwitch skipSwitch;

  @NonNull
  public final TextView tvUsdcTip;

  @NonNull
  public final TextView tvUsdtTip;

  /**
   * Private and only called from bind, once all nine children have been found.
   */
  private DialogAdjustMinInvestmentBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnCancel, @NonNull MaterialButton btnConfirm,
      @NonNull AppCompatEditText edtUsdc, @NonNull AppCompatEditText edtUsdt,
      @NonNull LinearLayout llUsdc, @NonNull LinearLayout llUsdt,
      @NonNull SelnenorSwitch skipSwitch, @NonNull TextView tvUsdcTip,
      @NonNull TextView tvUsdtTip) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.edtUsdc = edtUsdc;
    this.edtUsdt = edtUsdt;
    this.llUsdc = llUsdc;
    this.llUsdt = llUsdt;
    this.skipSwitch = skipSwitch;
    this.tvUsdcTip = tvUsdcTip;
    this.tvUsdtTip = tvUsdtTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAdjustMinInvestmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attach false, so the returned root has no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attach false makes inflate return the layout root instead of parent; addView
   * below then attaches it when asked. A true flag with a null parent fails at addView.
   */
  @NonNull
  public static DialogAdjustMinInvestmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_adjust_min_investment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAdjustMinInvestmentBinding bind(@NonNull View rootView) {
    int id;
    // A labeled block replaces nested ifs: each missing view breaks out with id still set to the
    // view that was not found.
    missingId: {
      id = R.id.btn_cancel;
      MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      MaterialButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.edt_usdc;
      AppCompatEditText edtUsdc = ViewBindings.findChildViewById(rootView, id);
      if (edtUsdc == null) {
        break missingId;
      }

      id = R.id.edt_usdt;
      AppCompatEditText edtUsdt = ViewBindings.findChildViewById(rootView, id);
      if (edtUsdt == null) {
        break missingId;
      }

      id = R.id.ll_usdc;
      LinearLayout llUsdc = ViewBindings.findChildViewById(rootView, id);
      if (llUsdc == null) {
        break missingId;
      }

      id = R.id.ll_usdt;
      LinearLayout llUsdt = ViewBindings.findChildViewById(rootView, id);
      if (llUsdt == null) {
        break missingId;
      }

      id = R.id.skip_switch;
      // Any earlier miss has already left the block, so reaching here means both buttons, both
      // edit fields and both rows were found.
      SelnenorSwitch skipSwitch = ViewBindings.findChildViewById(rootView, id);
      if (skipSwitch == null) {
        break missingId;
      }

      id = R.id.tv_usdc_tip;
      TextView tvUsdcTip = ViewBindings.findChildViewById(rootView, id);
      if (tvUsdcTip == null) {
        break missingId;
      }

      id = R.id.tv_usdt_tip;
      TextView tvUsdtTip = ViewBindings.findChildViewById(rootView, id);
      if (tvUsdtTip == null) {
        break missingId;
      }

      // The root cast happens only after every lookup succeeded.
      return new DialogAdjustMinInvestmentBinding((LinearLayout) rootView, btnCancel, btnConfirm,
          edtUsdc, edtUsdt, llUsdc, llUsdt, skipSwitch, tvUsdcTip, tvUsdtTip);
    }
    // Example: with tv_usdt_tip missing, id is R.id.tv_usdt_tip and the exception message ends
    // with that resource's full name, such as its package:id/tv_usdt_tip form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
