/*
 * Binds the withdraw-order confirmation dialog layout to typed view references. Either inflate
 * overload loads R.layout.dialog_withdraw_order_confirm and passes the new root to bind. bind
 * looks up twenty-two child IDs under that root in a fixed order and calls the private constructor
 * only when every one is found. Instances therefore come only from inflate or bind, and each
 * public field points at a view inside the tree returned by getRoot. The binding holds no other
 * state; filling in or reacting to the views is left to whoever owns the instance.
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
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.selnenor.android.runtime.widget.SelnenorCheckBox;
import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

public final class DialogWithdrawOrderConfirmBinding implements ViewBinding {
  /**
   * Root of the inflated tree. bind casts the view it receives to LinearLayout, so this is the
   * same object every child was searched under.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public view field is final and is set once by the constructor. bind throws before
   * construction if any lookup returns null, so none of these fields is null on a live instance.
   */
  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final MaterialButton btnWithdraw;

  @NonNull
  public final TextInputEditText edtAddressNotes;

  @NonNull
  public final ImageView imgCurrency;

  @NonNull
  public final LinearLayout layoutItemAddress;

  @NonNull
  public final LinearLayout layoutItemEmail;

  @NonNull
  public final LinearLayout layoutItemFees;

  @NonNull
  public final LinearLayout layoutItemNetwork;

  @NonNull
  public final LinearLayout layoutItemNote;

  @NonNull
  public final LinearLayout layoutItemReceive;

  @NonNull
  public final LinearLayout layoutItemUid;

  @NonNull
  public final LinearLayout layoutWarnInfo;

  @NonNull
  public final SelnenorCheckBox saveCheckbox;

  @NonNull
  public final TextView tvAddressNoteValue;

  @NonNull
  public final TextView tvAddressValue;

  @NonNull
  public final TextView tvAmountValue;

  @NonNull
  public final TextView tvEmailValue;

  @NonNull
  public final TextView tvFeesValue;

  @NonNull
  public final TextView tvNetworkValue;

  @NonNull
  public final TextView tvReceiveValue;

  @NonNull
  public final TextView tvUidValue;

  @NonNull
  public final TextView tvWarnDesc;

  /**
   * Private and called only from bind, after all twenty-two lookups succeeded. It stores the
   * references in parameter order. Adding or removing a view means changing the field, this
   * parameter list, the assignments and the bind call together.
   */
  private DialogWithdrawOrderConfirmBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnClose, @NonNull MaterialButton btnWithdraw,
      @NonNull TextInputEditText edtAddressNotes, @NonNull ImageView imgCurrency,
      @NonNull LinearLayout layoutItemAddress, @NonNull LinearLayout layoutItemEmail,
      @NonNull LinearLayout layoutItemFees, @NonNull LinearLayout layoutItemNetwork,
      @NonNull LinearLayout layoutItemNote, @NonNull LinearLayout layoutItemReceive,
      @NonNull LinearLayout layoutItemUid, @NonNull LinearLayout layoutWarnInfo,
      @NonNull SelnenorCheckBox saveCheckbox, @NonNull TextView tvAddressNoteValue,
      @NonNull TextView tvAddressValue, @NonNull TextView tvAmountValue,
      @NonNull TextView tvEmailValue, @NonNull TextView tvFeesValue,
      @NonNull TextView tvNetworkValue, @NonNull TextView tvReceiveValue,
      @NonNull TextView tvUidValue, @NonNull TextView tvWarnDesc) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnWithdraw = btnWithdraw;
    this.edtAddressNotes = edtAddressNotes;
    this.imgCurrency = imgCurrency;
    this.layoutItemAddress = layoutItemAddress;
    this.layoutItemEmail = layoutItemEmail;
    this.layoutItemFees = layoutItemFees;
    this.layoutItemNetwork = layoutItemNetwork;
    this.layoutItemNote = layoutItemNote;
    this.layoutItemReceive = layoutItemReceive;
    this.layoutItemUid = layoutItemUid;
    this.layoutWarnInfo = layoutWarnInfo;
    this.saveCheckbox = saveCheckbox;
    this.tvAddressNoteValue = tvAddressNoteValue;
    this.tvAddressValue = tvAddressValue;
    this.tvAmountValue = tvAmountValue;
    this.tvEmailValue = tvEmailValue;
    this.tvFeesValue = tvFeesValue;
    this.tvNetworkValue = tvNetworkValue;
    this.tvReceiveValue = tvReceiveValue;
    this.tvUidValue = tvUidValue;
    this.tvWarnDesc = tvWarnDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root element's layout_* attributes have no parent to build
   * LayoutParams from, and the view stays detached.
   */
  @NonNull
  public static DialogWithdrawOrderConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null whenever attachToParent is true, otherwise
   * parent.addView throws NullPointerException. When attachToParent is false, parent is still used
   * to generate the root's LayoutParams.
   */
  @NonNull
  public static DialogWithdrawOrderConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view by hand makes inflate return the new layout root itself
    // rather than the parent. bind needs that root both as its search root and as its cast target.
    View root = inflater.inflate(R.layout.dialog_withdraw_order_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already-inflated tree that matches the layout. Each lookup uses
   * ViewBindings.findChildViewById, which searches below rootView rather than rootView itself. The
   * constructor call also needs rootView to be a LinearLayout.
   */
  @NonNull
  public static DialogWithdrawOrderConfirmBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // The labeled block lets every failed lookup jump through one break to the shared error path
    // after it. id is reassigned just before each lookup, so at the break it still holds the ID
    // that failed. For example, if btn_close, btn_withdraw and edt_address_notes are found but
    // img_currency is not, the message names img_currency. The same happens if later views are
    // missing as well, because they are never looked up.
    missingId: {
      // The lookup order only decides which ID is reported when several are absent; it has no
      // effect on a successful binding.
      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_withdraw;
      MaterialButton btnWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (btnWithdraw == null) {
        break missingId;
      }

      id = R.id.edt_address_notes;
      TextInputEditText edtAddressNotes = ViewBindings.findChildViewById(rootView, id);
      if (edtAddressNotes == null) {
        break missingId;
      }

      id = R.id.img_currency;
      ImageView imgCurrency = ViewBindings.findChildViewById(rootView, id);
      if (imgCurrency == null) {
        break missingId;
      }

      id = R.id.layout_item_address;
      LinearLayout layoutItemAddress = ViewBindings.findChildViewById(rootView, id);
      if (layoutItemAddress == null) {
        break missingId;
      }

      id = R.id.layout_item_email;
      LinearLayout layoutItemEmail = ViewBindings.findChildViewById(rootView, id);
      if (layoutItemEmail == null) {
        break missingId;
      }

      id = R.id.layout_item_fees;
      LinearLayout layoutItemFees = ViewBindings.findChildViewById(rootView, id);
      if (layoutItemFees == null) {
        break missingId;
      }

      id = R.id.layout_item_network;
      LinearLayout layoutItemNetwork = ViewBindings.findChildViewById(rootView, id);
      if (layoutItemNetwork == null) {
        break missingId;
      }

      id = R.id.layout_item_note;
      LinearLayout layoutItemNote = ViewBindings.findChildViewById(rootView, id);
      if (layoutItemNote == null) {
        break missingId;
      }

      id = R.id.layout_item_receive;
      LinearLayout layoutItemReceive = ViewBindings.findChildViewById(rootView, id);
      if (layoutItemReceive == null) {
        break missingId;
      }

      id = R.id.layout_item_uid;
      LinearLayout layoutItemUid = ViewBindings.findChildViewById(rootView, id);
      if (layoutItemUid == null) {
        break missingId;
      }

      id = R.id.layout_warn_info;
      LinearLayout layoutWarnInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutWarnInfo == null) {
        break missingId;
      }

      id = R.id.save_checkbox;
      SelnenorCheckBox saveCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (saveCheckbox == null) {
        break missingId;
      }

      id = R.id.tv_address_note_value;
      TextView tvAddressNoteValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressNoteValue == null) {
        break missingId;
      }

      id = R.id.tv_address_value;
      TextView tvAddressValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressValue == null) {
        break missingId;
      }

      id = R.id.tv_amount_value;
      TextView tvAmountValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountValue == null) {
        break missingId;
      }

      id = R.id.tv_email_value;
      TextView tvEmailValue = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailValue == null) {
        break missingId;
      }

      id = R.id.tv_fees_value;
      TextView tvFeesValue = ViewBindings.findChildViewById(rootView, id);
      if (tvFeesValue == null) {
        break missingId;
      }

      id = R.id.tv_network_value;
      TextView tvNetworkValue = ViewBindings.findChildViewById(rootView, id);
      if (tvNetworkValue == null) {
        break missingId;
      }

      id = R.id.tv_receive_value;
      TextView tvReceiveValue = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiveValue == null) {
        break missingId;
      }

      id = R.id.tv_uid_value;
      TextView tvUidValue = ViewBindings.findChildViewById(rootView, id);
      if (tvUidValue == null) {
        break missingId;
      }

      id = R.id.tv_warn_desc;
      TextView tvWarnDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvWarnDesc == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded. The root cast happens here, after the children
      // were found, so a tree with the right IDs but the wrong root type passes every check and
      // then fails with ClassCastException.
      return new DialogWithdrawOrderConfirmBinding((LinearLayout) rootView, btnClose, btnWithdraw,
          edtAddressNotes, imgCurrency, layoutItemAddress, layoutItemEmail, layoutItemFees,
          layoutItemNetwork, layoutItemNote, layoutItemReceive, layoutItemUid, layoutWarnInfo,
          saveCheckbox, tvAddressNoteValue, tvAddressValue, tvAmountValue, tvEmailValue,
          tvFeesValue, tvNetworkValue, tvReceiveValue, tvUidValue, tvWarnDesc);
    }
    // Turns the numeric ID into a resource name of the form package:id/entry, so the message names
    // the view readably instead of by number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound instance. The
    // message is the fixed prefix followed by a name such as package:id/img_currency.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
