/*
 * Gives typed access to the views of the dialog_stake_confirm layout. Either inflate method
 * inflates that layout and hands its root to bind. bind looks up eleven required descendants by ID
 * in a fixed order, then passes them with the root cast to LinearLayout to the private
 * constructor. An instance exists only after every lookup has succeeded, so each public final
 * field can be read without a null check. The first ID not found ends the lookup with a
 * NullPointerException that names that resource.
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
import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

public final class DialogStakeConfirmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton cancelBtn;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final TextView confirmTitleTv;

  @NonNull
  public final TextView expireDateTv;

  @NonNull
  public final TextView gasFeeValueTv;

  @NonNull
  public final TextView getVePTValueTv;

  @NonNull
  public final LinearLayout modifyExpiryDateLayout;

  @NonNull
  public final TextView newExpireDateTv;

  @NonNull
  public final TextView oldExpireDateTv;

  @NonNull
  public final MaterialButton stakeBtn;

  @NonNull
  public final TextView stakeValueTv;

  /**
   * Private, so bind is the only way to get an instance; the references are stored exactly as
   * given, and only bind's lookups keep them non-null.
   */
  private DialogStakeConfirmBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton cancelBtn,
      @NonNull ImageView closeIv, @NonNull TextView confirmTitleTv, @NonNull TextView expireDateTv,
      @NonNull TextView gasFeeValueTv, @NonNull TextView getVePTValueTv,
      @NonNull LinearLayout modifyExpiryDateLayout, @NonNull TextView newExpireDateTv,
      @NonNull TextView oldExpireDateTv, @NonNull MaterialButton stakeBtn,
      @NonNull TextView stakeValueTv) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.closeIv = closeIv;
    this.confirmTitleTv = confirmTitleTv;
    this.expireDateTv = expireDateTv;
    this.gasFeeValueTv = gasFeeValueTv;
    this.getVePTValueTv = getVePTValueTv;
    this.modifyExpiryDateLayout = modifyExpiryDateLayout;
    this.newExpireDateTv = newExpireDateTv;
    this.oldExpireDateTv = oldExpireDateTv;
    this.stakeBtn = stakeBtn;
    this.stakeValueTv = stakeValueTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Narrows ViewBinding's View return type to LinearLayout, so callers can use LinearLayout
    // methods on the root without casting.
    return rootView;
  }

  @NonNull
  public static DialogStakeConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater cannot turn the root element's layout_ attributes into
    // LayoutParams, so they have no effect until the view is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStakeConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, even when attachToParent is true. The parent is passed only so
    // the root gets matching LayoutParams. Attaching is done explicitly below, so the root given
    // to bind is the inflated view rather than the parent, which is what inflate returns when it
    // attaches.
    View root = inflater.inflate(R.layout.dialog_stake_confirm, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; with a null parent this call
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStakeConfirmBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      // The check order decides which ID the error names when several are absent: with both
      // closeIv and stakeBtn missing, the message names closeIv.
      id = R.id.cancelBtn;
      MaterialButton cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.closeIv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.confirmTitleTv;
      TextView confirmTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (confirmTitleTv == null) {
        break missingId;
      }

      id = R.id.expireDateTv;
      TextView expireDateTv = ViewBindings.findChildViewById(rootView, id);
      if (expireDateTv == null) {
        break missingId;
      }

      id = R.id.gasFeeValueTv;
      TextView gasFeeValueTv = ViewBindings.findChildViewById(rootView, id);
      if (gasFeeValueTv == null) {
        break missingId;
      }

      id = R.id.getVePTValueTv;
      TextView getVePTValueTv = ViewBindings.findChildViewById(rootView, id);
      if (getVePTValueTv == null) {
        break missingId;
      }

      id = R.id.modifyExpiryDateLayout;
      LinearLayout modifyExpiryDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (modifyExpiryDateLayout == null) {
        break missingId;
      }

      id = R.id.newExpireDateTv;
      TextView newExpireDateTv = ViewBindings.findChildViewById(rootView, id);
      if (newExpireDateTv == null) {
        break missingId;
      }

      id = R.id.oldExpireDateTv;
      TextView oldExpireDateTv = ViewBindings.findChildViewById(rootView, id);
      if (oldExpireDateTv == null) {
        break missingId;
      }

      id = R.id.stakeBtn;
      MaterialButton stakeBtn = ViewBindings.findChildViewById(rootView, id);
      if (stakeBtn == null) {
        break missingId;
      }

      id = R.id.stakeValueTv;
      TextView stakeValueTv = ViewBindings.findChildViewById(rootView, id);
      if (stakeValueTv == null) {
        break missingId;
      }

      // The LinearLayout cast is first checked here, so a root of another type passes every lookup
      // and then throws ClassCastException.
      return new DialogStakeConfirmBinding((LinearLayout) rootView, cancelBtn, closeIv,
          confirmTitleTv, expireDateTv, gasFeeValueTv, getVePTValueTv, modifyExpiryDateLayout,
          newExpireDateTv, oldExpireDateTv, stakeBtn, stakeValueTv);
    }
    // Reached only through a break, so id holds the first ID not found. getResourceName returns
    // the full package:type/entry form, for example one ending in id/cancelBtn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
