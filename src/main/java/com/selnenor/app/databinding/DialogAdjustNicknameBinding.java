/*
 * Binds the views of the nickname dialog layout: cancel and confirm buttons, a nickname edit field
 * in its row layout, a count label and a tip label. inflate builds the layout and passes the root
 * to bind. bind resolves the six children by id and fails with a NullPointerException naming the
 * first missing one. Otherwise it returns an immutable holder rooted at a LinearLayout.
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
import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

public final class DialogAdjustNicknameBinding implements ViewBinding {
  /**
   * getRoot returns this; bind casts the given view to LinearLayout, so another root type throws
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnConfirm;

  @NonNull
  public final AppCompatEditText edtNickname;

  /**
   * Name kept exactly as the layout id ll_nickanme; renaming the id in the layout would rename
   * this field.
   */
  @NonNull
  public final LinearLayout llNickanme;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvNicknameTip;

  /**
   * Private; only bind calls it, and only after every argument was checked non-null.
   */
  private DialogAdjustNicknameBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnCancel, @NonNull MaterialButton btnConfirm,
      @NonNull AppCompatEditText edtNickname, @NonNull LinearLayout llNickanme,
      @NonNull TextView tvCount, @NonNull TextView tvNicknameTip) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.edtNickname = edtNickname;
    this.llNickanme = llNickanme;
    this.tvCount = tvCount;
    this.tvNicknameTip = tvNicknameTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAdjustNicknameBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so layout params from a parent are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAdjustNicknameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the inflater returns the layout root, not parent, which is what bind
    // needs.
    View root = inflater.inflate(R.layout.dialog_adjust_nickname, parent, false);
    // attachToParent true with a null parent throws at addView, as parent is dereferenced.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAdjustNicknameBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order; the first null breaks out with id naming that view, so later
    // views are never searched.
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

      id = R.id.edt_nickname;
      AppCompatEditText edtNickname = ViewBindings.findChildViewById(rootView, id);
      if (edtNickname == null) {
        break missingId;
      }

      id = R.id.ll_nickanme;
      LinearLayout llNickanme = ViewBindings.findChildViewById(rootView, id);
      if (llNickanme == null) {
        break missingId;
      }

      id = R.id.tv_count;
      // A view with id tv_count of a non-TextView type fails with ClassCastException at this
      // assignment, since the generic lookup casts the result.
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_nickname_tip;
      TextView tvNicknameTip = ViewBindings.findChildViewById(rootView, id);
      if (tvNicknameTip == null) {
        break missingId;
      }

      return new DialogAdjustNicknameBinding((LinearLayout) rootView, btnCancel, btnConfirm,
          edtNickname, llNickanme, tvCount, tvNicknameTip);
    }
    // Example: if edt_nickname is missing, id is R.id.edt_nickname and the message names that
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
