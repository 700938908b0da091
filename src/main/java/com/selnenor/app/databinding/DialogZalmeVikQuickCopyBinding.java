/*
 * Binds the views of the quick-copy dialog layout to typed, non-null fields, so callers can reach
 * its buttons, two edit fields, images, rows and text views without repeated lookups. A caller
 * either calls inflate, which builds the tree from R.layout.dialog_copy_trade_quick_copy and
 * passes it to bind, or calls bind on a tree it already holds. bind resolves all seventeen child
 * IDs in a fixed order before it builds the binding. The first ID it cannot find stops it with a
 * NullPointerException that names that ID.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.selnenor.app.R;

/**
 * The constructor is private, so instances come only from bind, either directly or through an
 * inflate overload. Every field is final and is fixed at construction.
 */
public final class DialogZalmeVikQuickCopyBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot. bind casts it to LinearLayout, so a root of any
   * other type never produces a binding.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnCopy;

  /**
   * Only the reference to this edit field is kept; nothing in this class reads or writes its text.
   */
  @NonNull
  public final AppCompatEditText edtUsdc;

  @NonNull
  public final AppCompatEditText edtUsdt;

  @NonNull
  public final ImageView ivChangeAvail;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final LinearLayout llSwitchSource;

  @NonNull
  public final LinearLayout llTransfer;

  @NonNull
  public final LinearLayout llUsdc;

  @NonNull
  public final LinearLayout llUsdt;

  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final TextView tvAvailUsdc;

  @NonNull
  public final TextView tvAvailUsdt;

  @NonNull
  public final TextView tvAvailable;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvUsdcTip;

  @NonNull
  public final TextView tvUsdtTip;

  private DialogZalmeVikQuickCopyBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnCancel, @NonNull MaterialButton btnCopy,
      @NonNull AppCompatEditText edtUsdc, @NonNull AppCompatEditText edtUsdt,
      @NonNull ImageView ivChangeAvail, @NonNull ImageView ivCheck,
      @NonNull LinearLayout llSwitchSource, @NonNull LinearLayout llTransfer,
      @NonNull LinearLayout llUsdc, @NonNull LinearLayout llUsdt, @NonNull TextView tvAgree,
      @NonNull TextView tvAvailUsdc, @NonNull TextView tvAvailUsdt, @NonNull TextView tvAvailable,
      @NonNull TextView tvTip, @NonNull TextView tvUsdcTip, @NonNull TextView tvUsdtTip) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnCopy = btnCopy;
    this.edtUsdc = edtUsdc;
    this.edtUsdt = edtUsdt;
    this.ivChangeAvail = ivChangeAvail;
    this.ivCheck = ivCheck;
    this.llSwitchSource = llSwitchSource;
    this.llTransfer = llTransfer;
    this.llUsdc = llUsdc;
    this.llUsdt = llUsdt;
    this.tvAgree = tvAgree;
    this.tvAvailUsdc = tvAvailUsdc;
    this.tvAvailUsdt = tvAvailUsdt;
    this.tvAvailable = tvAvailable;
    this.tvTip = tvTip;
    this.tvUsdcTip = tvUsdcTip;
    this.tvUsdtTip = tvUsdtTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogZalmeVikQuickCopyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogZalmeVikQuickCopyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout root itself, which bind
    // needs. A given parent still supplies LayoutParams for that root.
    View root = inflater.inflate(R.layout.dialog_copy_trade_quick_copy, parent, false);
    // Attaching is done by hand, so attachToParent true needs a non-null parent or addView throws
    // a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogZalmeVikQuickCopyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its ID in id before searching. When a null result breaks out of this
    // block, id still holds the ID that was not found. For example, if tv_tip is absent, the
    // fourteen lookups before it succeed, id is tv_tip, and the lookups after it never run.
    missingId: {
      id = R.id.btn_cancel;
      // findChildViewById searches the root's descendants, not the root itself. Its result is cast
      // to the declared type on assignment, so a view of another class under this ID throws
      // ClassCastException.
      MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_copy;
      MaterialButton btnCopy = ViewBindings.findChildViewById(rootView, id);
      if (btnCopy == null) {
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

      id = R.id.iv_change_avail;
      ImageView ivChangeAvail = ViewBindings.findChildViewById(rootView, id);
      if (ivChangeAvail == null) {
        break missingId;
      }

      id = R.id.iv_check;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.ll_switch_source;
      LinearLayout llSwitchSource = ViewBindings.findChildViewById(rootView, id);
      if (llSwitchSource == null) {
        break missingId;
      }

      id = R.id.ll_transfer;
      LinearLayout llTransfer = ViewBindings.findChildViewById(rootView, id);
      if (llTransfer == null) {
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

      id = R.id.tv_agree;
      TextView tvAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvAgree == null) {
        break missingId;
      }

      id = R.id.tv_avail_usdc;
      TextView tvAvailUsdc = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailUsdc == null) {
        break missingId;
      }

      id = R.id.tv_avail_usdt;
      TextView tvAvailUsdt = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailUsdt == null) {
        break missingId;
      }

      id = R.id.tv_available;
      TextView tvAvailable = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailable == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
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

      // Reached only when all seventeen lookups returned non-null. The cast throws
      // ClassCastException unless the root is a LinearLayout.
      return new DialogZalmeVikQuickCopyBinding((LinearLayout) rootView, btnCancel, btnCopy,
          edtUsdc, edtUsdt, ivChangeAvail, ivCheck, llSwitchSource, llTransfer, llUsdc, llUsdt,
          tvAgree, tvAvailUsdc, tvAvailUsdt, tvAvailable, tvTip, tvUsdcTip, tvUsdtTip);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the message
    // identifies the view rather than printing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
