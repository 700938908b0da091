/*
 * Gives typed access to the fifteen views of the layout_withdraw_address_outside_add layout, whose
 * root must be a LinearLayout. Either inflate overload passes the inflated root to bind, which
 * finds each view by id in a fixed order and only then builds the binding. The first id not found
 * stops the lookups and is reported in a NullPointerException, so a returned binding never holds a
 * null field. Each lookup result is assigned to a concrete widget type, and the layout must supply
 * that type for every id.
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

import com.google.android.material.textfield.TextInputEditText;
import com.selnenor.app.R;
import com.selnenor.app.ui.trade.deposit.VelraLixView;

import androidx.viewbinding.ViewBindings;

public final class LayoutWithdrawAddressOutsideAddBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind casts the view it receives to LinearLayout, so another root
   * type throws a ClassCastException there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnClearAddress;

  /**
   * Filled from the view with id chain_select, not from an id matching the field name, so renaming
   * either the field or the layout id must keep this pairing in bind.
   */
  @NonNull
  public final VelraLixView velraLix;

  @NonNull
  public final TextInputEditText edtAddress;

  @NonNull
  public final TextInputEditText edtNote;

  @NonNull
  public final TextInputEditText edtTag;

  @NonNull
  public final ImageView imgCurrencyIcon;

  @NonNull
  public final ImageView imgScan;

  /**
   * A container rather than a single widget; bind requires the view with id layout_select_currency
   * to be a LinearLayout or a subclass of it.
   */
  @NonNull
  public final LinearLayout layoutSelectCurrency;

  @NonNull
  public final TextView tvAddressTitle;

  @NonNull
  public final TextView tvAddressWarn;

  @NonNull
  public final TextView tvChainTitle;

  @NonNull
  public final TextView tvCurrency;

  @NonNull
  public final TextView tvCurrencyName;

  @NonNull
  public final TextView tvNotesTitle;

  @NonNull
  public final TextView tvTag;

  private LayoutWithdrawAddressOutsideAddBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnClearAddress, @NonNull VelraLixView velraLix,
      @NonNull TextInputEditText edtAddress, @NonNull TextInputEditText edtNote,
      @NonNull TextInputEditText edtTag, @NonNull ImageView imgCurrencyIcon,
      @NonNull ImageView imgScan, @NonNull LinearLayout layoutSelectCurrency,
      @NonNull TextView tvAddressTitle, @NonNull TextView tvAddressWarn,
      @NonNull TextView tvChainTitle, @NonNull TextView tvCurrency, @NonNull TextView tvCurrencyName,
      @NonNull TextView tvNotesTitle, @NonNull TextView tvTag) {
    this.rootView = rootView;
    this.btnClearAddress = btnClearAddress;
    this.velraLix = velraLix;
    this.edtAddress = edtAddress;
    this.edtNote = edtNote;
    this.edtTag = edtTag;
    this.imgCurrencyIcon = imgCurrencyIcon;
    this.imgScan = imgScan;
    this.layoutSelectCurrency = layoutSelectCurrency;
    this.tvAddressTitle = tvAddressTitle;
    this.tvAddressWarn = tvAddressWarn;
    this.tvChainTitle = tvChainTitle;
    this.tvCurrency = tvCurrency;
    this.tvCurrencyName = tvCurrencyName;
    this.tvNotesTitle = tvNotesTitle;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWithdrawAddressOutsideAddBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the inflated root without parent-derived layout params, so its layout_
    // attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWithdrawAddressOutsideAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, since an attaching inflate returns the parent instead of the
    // inflated root that bind needs; the parent is passed only so layout params match it.
    View root = inflater.inflate(R.layout.layout_withdraw_address_outside_add, parent, false);
    if (attachToParent) {
      // Adding the view here means attachToParent true needs a non-null parent, or this call
      // throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWithdrawAddressOutsideAddBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Leaving this block early skips the constructor and falls through to the exception below; the
    // id reported is the first one in this order that was not found.
    missingId: {
      id = R.id.btn_clear_address;
      ImageView btnClearAddress = ViewBindings.findChildViewById(rootView, id);
      if (btnClearAddress == null) {
        break missingId;
      }

      id = R.id.chain_select;
      // The view with this id must be a VelraLixView. The typed result is assigned without a
      // visible check, so a different widget type fails as a cast error, not through the null
      // check.
      VelraLixView velraLix = ViewBindings.findChildViewById(rootView, id);
      if (velraLix == null) {
        break missingId;
      }

      id = R.id.edt_address;
      TextInputEditText edtAddress = ViewBindings.findChildViewById(rootView, id);
      if (edtAddress == null) {
        break missingId;
      }

      id = R.id.edt_note;
      TextInputEditText edtNote = ViewBindings.findChildViewById(rootView, id);
      if (edtNote == null) {
        break missingId;
      }

      id = R.id.edt_tag;
      TextInputEditText edtTag = ViewBindings.findChildViewById(rootView, id);
      if (edtTag == null) {
        break missingId;
      }

      id = R.id.img_currency_icon;
      ImageView imgCurrencyIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgCurrencyIcon == null) {
        break missingId;
      }

      id = R.id.img_scan;
      ImageView imgScan = ViewBindings.findChildViewById(rootView, id);
      if (imgScan == null) {
        break missingId;
      }

      // The result is assigned to a LinearLayout, so whatever view carries this id must be one.
      id = R.id.layout_select_currency;
      LinearLayout layoutSelectCurrency = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelectCurrency == null) {
        break missingId;
      }

      id = R.id.tv_address_title;
      TextView tvAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressTitle == null) {
        break missingId;
      }

      id = R.id.tv_address_warn;
      TextView tvAddressWarn = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressWarn == null) {
        break missingId;
      }

      id = R.id.tv_chain_title;
      TextView tvChainTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvChainTitle == null) {
        break missingId;
      }

      id = R.id.tv_currency;
      TextView tvCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrency == null) {
        break missingId;
      }

      id = R.id.tv_currency_name;
      TextView tvCurrencyName = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrencyName == null) {
        break missingId;
      }

      id = R.id.tv_notes_title;
      TextView tvNotesTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNotesTitle == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded; argument order must match the
      // constructor's parameter order.
      return new LayoutWithdrawAddressOutsideAddBinding((LinearLayout) rootView, btnClearAddress,
          velraLix, edtAddress, edtNote, edtTag, imgCurrencyIcon, imgScan, layoutSelectCurrency,
          tvAddressTitle, tvAddressWarn, tvChainTitle, tvCurrency, tvCurrencyName, tvNotesTitle,
          tvTag);
    }
    // Builds a readable package:id/entry name from the numeric id for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
