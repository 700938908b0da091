/*
 * Gives typed access to the eight views of the layout_withdraw_address_inside_add layout, whose
 * root must be a LinearLayout. Both inflate overloads end in bind, which looks up every view by id
 * and only then calls the private constructor. A missing id makes bind throw instead of returning,
 * so any returned binding has every field set.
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

import androidx.viewbinding.ViewBindings;

public final class LayoutWithdrawAddressInsideAddBinding implements ViewBinding {
  /**
   * The root passed to bind, exposed only through getRoot; bind casts it to LinearLayout, so any
   * other root type throws a ClassCastException there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnClearAddress;

  @NonNull
  public final TextView btnEmail;

  @NonNull
  public final TextView btnUid;

  @NonNull
  public final TextInputEditText edtAddress;

  @NonNull
  public final TextInputEditText edtNote;

  @NonNull
  public final TextView tvAddressTitle;

  @NonNull
  public final TextView tvAddressWarn;

  @NonNull
  public final TextView tvNotesTitle;

  private LayoutWithdrawAddressInsideAddBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnClearAddress, @NonNull TextView btnEmail, @NonNull TextView btnUid,
      @NonNull TextInputEditText edtAddress, @NonNull TextInputEditText edtNote,
      @NonNull TextView tvAddressTitle, @NonNull TextView tvAddressWarn,
      @NonNull TextView tvNotesTitle) {
    this.rootView = rootView;
    this.btnClearAddress = btnClearAddress;
    this.btnEmail = btnEmail;
    this.btnUid = btnUid;
    this.edtAddress = edtAddress;
    this.edtNote = edtNote;
    this.tvAddressTitle = tvAddressTitle;
    this.tvAddressWarn = tvAddressWarn;
    this.tvNotesTitle = tvNotesTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWithdrawAddressInsideAddBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to build layout params from, so the root's own
    // layout_ attributes are dropped; use the three-argument overload when they matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWithdrawAddressInsideAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false here because an attaching inflate returns the parent rather than
    // the inflated view, and bind needs the layout's own root; passing the parent still yields
    // matching layout params.
    View root = inflater.inflate(R.layout.layout_withdraw_address_inside_add, parent, false);
    if (attachToParent) {
      // Attachment happens here instead; attachToParent true with a null parent throws a
      // NullPointerException on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWithdrawAddressInsideAddBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Lookups run in a fixed order and stop at the first miss, so only that first absent view is
    // reported even if later ones are also absent.
    missingId: {
      id = R.id.btn_clear_address;
      ImageView btnClearAddress = ViewBindings.findChildViewById(rootView, id);
      if (btnClearAddress == null) {
        break missingId;
      }

      id = R.id.btn_email;
      TextView btnEmail = ViewBindings.findChildViewById(rootView, id);
      if (btnEmail == null) {
        break missingId;
      }

      id = R.id.btn_uid;
      TextView btnUid = ViewBindings.findChildViewById(rootView, id);
      if (btnUid == null) {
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

      id = R.id.tv_notes_title;
      TextView tvNotesTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNotesTitle == null) {
        break missingId;
      }

      return new LayoutWithdrawAddressInsideAddBinding((LinearLayout) rootView, btnClearAddress,
          btnEmail, btnUid, edtAddress, edtNote, tvAddressTitle, tvAddressWarn, tvNotesTitle);
    }
    // Converts the numeric id to its full resource name, in the form package:id/entry, so the
    // message names the absent layout element.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
