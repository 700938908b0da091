/*
 * Binds the borrow detail dialog layout, rooted in a LinearLayout, to two image views and eleven
 * text views. inflate produces the root and hands it to bind. bind checks all thirteen ids in
 * declaration order before it calls the private constructor, so a live instance has every field
 * set. Any absent id aborts binding with a NullPointerException that names the first one missing.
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

import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

public final class DialogBorrowVeptDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView apyTv;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final TextView detailsTv;

  @NonNull
  public final TextView discountAmountTv;

  @NonNull
  public final TextView discountApyTv;

  @NonNull
  public final ImageView ivAmountTips;

  @NonNull
  public final TextView normalApyTv;

  @NonNull
  public final TextView normalBorrowAmountTv;

  @NonNull
  public final TextView originalApyTv;

  @NonNull
  public final TextView toStakeTv;

  @NonNull
  public final TextView tvVeptTips;

  @NonNull
  public final TextView vePtBalanceTv;

  @NonNull
  public final TextView veptExchangeTv;

  /**
   * Private so that only bind, after its null checks, can create the binding.
   */
  private DialogBorrowVeptDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView apyTv,
      @NonNull ImageView closeIv, @NonNull TextView detailsTv, @NonNull TextView discountAmountTv,
      @NonNull TextView discountApyTv, @NonNull ImageView ivAmountTips,
      @NonNull TextView normalApyTv, @NonNull TextView normalBorrowAmountTv,
      @NonNull TextView originalApyTv, @NonNull TextView toStakeTv,
      @NonNull TextView tvVeptTips, @NonNull TextView vePtBalanceTv,
      @NonNull TextView veptExchangeTv) {
    this.rootView = rootView;
    this.apyTv = apyTv;
    this.closeIv = closeIv;
    this.detailsTv = detailsTv;
    this.discountAmountTv = discountAmountTv;
    this.discountApyTv = discountApyTv;
    this.ivAmountTips = ivAmountTips;
    this.normalApyTv = normalApyTv;
    this.normalBorrowAmountTv = normalBorrowAmountTv;
    this.originalApyTv = originalApyTv;
    this.toStakeTv = toStakeTv;
    this.tvVeptTips = tvVeptTips;
    this.vePtBalanceTv = vePtBalanceTv;
    this.veptExchangeTv = veptExchangeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBorrowVeptDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, leaving the caller to attach the root returned by getRoot.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBorrowVeptDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated root, not the parent, is what bind receives.
    View root = inflater.inflate(R.layout.dialog_borrow_vept_detail, parent, false);
    // When this is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBorrowVeptDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // Each id is stored before its lookup, so a break carries the id of the view that failed.
      id = R.id.apyTv;
      TextView apyTv = ViewBindings.findChildViewById(rootView, id);
      if (apyTv == null) {
        break missingId;
      }

      id = R.id.closeIv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.detailsTv;
      TextView detailsTv = ViewBindings.findChildViewById(rootView, id);
      if (detailsTv == null) {
        break missingId;
      }

      id = R.id.discountAmountTv;
      TextView discountAmountTv = ViewBindings.findChildViewById(rootView, id);
      if (discountAmountTv == null) {
        break missingId;
      }

      id = R.id.discountApyTv;
      TextView discountApyTv = ViewBindings.findChildViewById(rootView, id);
      if (discountApyTv == null) {
        break missingId;
      }

      // findChildViewById is generic and the result is cast to the declared type on assignment, so
      // this id must name an ImageView in the layout or a ClassCastException follows.
      id = R.id.iv_amount_tips;
      ImageView ivAmountTips = ViewBindings.findChildViewById(rootView, id);
      if (ivAmountTips == null) {
        break missingId;
      }

      id = R.id.normalApyTv;
      TextView normalApyTv = ViewBindings.findChildViewById(rootView, id);
      if (normalApyTv == null) {
        break missingId;
      }

      id = R.id.normalBorrowAmountTv;
      TextView normalBorrowAmountTv = ViewBindings.findChildViewById(rootView, id);
      if (normalBorrowAmountTv == null) {
        break missingId;
      }

      id = R.id.originalApyTv;
      TextView originalApyTv = ViewBindings.findChildViewById(rootView, id);
      if (originalApyTv == null) {
        break missingId;
      }

      id = R.id.toStakeTv;
      TextView toStakeTv = ViewBindings.findChildViewById(rootView, id);
      if (toStakeTv == null) {
        break missingId;
      }

      id = R.id.tv_vept_tips;
      TextView tvVeptTips = ViewBindings.findChildViewById(rootView, id);
      if (tvVeptTips == null) {
        break missingId;
      }

      // With thirteen ids in sequence, a layout missing only this one passes the first eleven
      // checks and fails here, so the message names vePtBalanceTv.
      id = R.id.vePtBalanceTv;
      TextView vePtBalanceTv = ViewBindings.findChildViewById(rootView, id);
      if (vePtBalanceTv == null) {
        break missingId;
      }

      id = R.id.veptExchangeTv;
      TextView veptExchangeTv = ViewBindings.findChildViewById(rootView, id);
      if (veptExchangeTv == null) {
        break missingId;
      }

      // Thirteen children are passed in the constructor's parameter order; the root cast throws
      // ClassCastException if the root is not a LinearLayout.
      return new DialogBorrowVeptDetailBinding((LinearLayout) rootView, apyTv, closeIv, detailsTv,
          discountAmountTv, discountApyTv, ivAmountTips, normalApyTv, normalBorrowAmountTv,
          originalApyTv, toStakeTv, tvVeptTips, vePtBalanceTv, veptExchangeTv);
    }
    // Resolves the numeric id held by id to its resource name, so the exception message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
