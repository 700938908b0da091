/*
 * Gives typed access to the faucet layout's seven required views, held in public final fields: a
 * back icon, a balance text, an invite container and four MaterialButtons. Inflation through
 * either inflate overload ends in bind. bind resolves the ids in declaration order and builds the
 * binding only when none is missing; otherwise it throws with the name of the first absent id.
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

public final class ActivityFaucetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backIv;

  /**
   * bind assigns the lookup result to MaterialButton, so the view under balanceReceiveTv must be a
   * MaterialButton or a subclass of it.
   */
  @NonNull
  public final MaterialButton balanceReceiveTv;

  @NonNull
  public final TextView balanceTv;

  @NonNull
  public final MaterialButton dayReceiveTv;

  @NonNull
  public final MaterialButton depositTv;

  @NonNull
  public final LinearLayout inviteLayout;

  @NonNull
  public final MaterialButton inviteTv;

  private ActivityFaucetBinding(@NonNull LinearLayout rootView, @NonNull ImageView backIv,
      @NonNull MaterialButton balanceReceiveTv, @NonNull TextView balanceTv,
      @NonNull MaterialButton dayReceiveTv, @NonNull MaterialButton depositTv,
      @NonNull LinearLayout inviteLayout, @NonNull MaterialButton inviteTv) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.balanceReceiveTv = balanceReceiveTv;
    this.balanceTv = balanceTv;
    this.dayReceiveTv = dayReceiveTv;
    this.depositTv = depositTv;
    this.inviteLayout = inviteLayout;
    this.inviteTv = inviteTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFaucetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFaucetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to give the root layout params; attaching happens separately, so
    // attachToParent alone controls it.
    View root = inflater.inflate(R.layout.activity_faucet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFaucetBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // Each step sets id before its lookup so that a break leaves the failing id in place; the
    // seven ids are checked from backIv to inviteTv.
    missingId: {
      id = R.id.backIv;
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.balanceReceiveTv;
      MaterialButton balanceReceiveTv = ViewBindings.findChildViewById(rootView, id);
      if (balanceReceiveTv == null) {
        break missingId;
      }

      id = R.id.balanceTv;
      TextView balanceTv = ViewBindings.findChildViewById(rootView, id);
      if (balanceTv == null) {
        break missingId;
      }

      id = R.id.dayReceiveTv;
      MaterialButton dayReceiveTv = ViewBindings.findChildViewById(rootView, id);
      if (dayReceiveTv == null) {
        break missingId;
      }

      id = R.id.depositTv;
      MaterialButton depositTv = ViewBindings.findChildViewById(rootView, id);
      if (depositTv == null) {
        break missingId;
      }

      id = R.id.inviteLayout;
      LinearLayout inviteLayout = ViewBindings.findChildViewById(rootView, id);
      if (inviteLayout == null) {
        break missingId;
      }

      id = R.id.inviteTv;
      MaterialButton inviteTv = ViewBindings.findChildViewById(rootView, id);
      if (inviteTv == null) {
        break missingId;
      }

      // All seven views were found; the root itself is not looked up by id but cast to
      // LinearLayout.
      return new ActivityFaucetBinding((LinearLayout) rootView, backIv, balanceReceiveTv, balanceTv,
          dayReceiveTv, depositTv, inviteLayout, inviteTv);
    }
    // getResourceName resolves the int to a readable name; if the id is not in the resources, this
    // call itself throws Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
