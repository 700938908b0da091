/*
 * Binds the views of the activity_web3_detail layout: a LinearLayout root plus fifteen required
 * descendants, of which twelve are TextViews and the rest are a FrameLayout, an ImageView and a
 * LinearLayout. Both inflate overloads inflate the layout, optionally add it to a parent and hand
 * the root to bind. bind looks up every required view by id and either builds an instance holding
 * them all or throws naming the first id it could not find. An instance therefore exists only when
 * every lookup succeeded, so its public fields are never null, and getRoot returns the same view
 * bind received.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityWeb3DetailBinding implements ViewBinding {
  /**
   * Private and reached through getRoot, as ViewBinding requires; it is the view passed to bind,
   * cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView accountIdTv;

  @NonNull
  public final FrameLayout backLayout;

  @NonNull
  public final TextView dataDescTv;

  @NonNull
  public final ImageView detailPlayerView;

  @NonNull
  public final TextView equityTv;

  @NonNull
  public final TextView externalUrlTv;

  @NonNull
  public final TextView imageUrlTv;

  @NonNull
  public final TextView mintTimeTv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView passIdTv;

  @NonNull
  public final TextView regTimeTv;

  @NonNull
  public final TextView revokeTv;

  @NonNull
  public final TextView web3DetailDescTv;

  @NonNull
  public final LinearLayout xPTBalanceLayout;

  @NonNull
  public final TextView xPTBalanceTitleTv;

  /**
   * Called only from bind after every lookup succeeded, so each argument is non-null; it stores
   * them without further checks.
   */
  private ActivityWeb3DetailBinding(@NonNull LinearLayout rootView, @NonNull TextView accountIdTv,
      @NonNull FrameLayout backLayout, @NonNull TextView dataDescTv,
      @NonNull ImageView detailPlayerView, @NonNull TextView equityTv,
      @NonNull TextView externalUrlTv, @NonNull TextView imageUrlTv, @NonNull TextView mintTimeTv,
      @NonNull TextView nameTv, @NonNull TextView passIdTv, @NonNull TextView regTimeTv,
      @NonNull TextView revokeTv, @NonNull TextView web3DetailDescTv,
      @NonNull LinearLayout xPTBalanceLayout, @NonNull TextView xPTBalanceTitleTv) {
    this.rootView = rootView;
    this.accountIdTv = accountIdTv;
    this.backLayout = backLayout;
    this.dataDescTv = dataDescTv;
    this.detailPlayerView = detailPlayerView;
    this.equityTv = equityTv;
    this.externalUrlTv = externalUrlTv;
    this.imageUrlTv = imageUrlTv;
    this.mintTimeTv = mintTimeTv;
    this.nameTv = nameTv;
    this.passIdTv = passIdTv;
    this.regTimeTv = regTimeTv;
    this.revokeTv = revokeTv;
    this.web3DetailDescTv = web3DetailDescTv;
    this.xPTBalanceLayout = xPTBalanceLayout;
    this.xPTBalanceTitleTv = xPTBalanceTitleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater ignores the layout parameters declared on the layout's root
   * element, and the result is attached nowhere.
   */
  @NonNull
  public static ActivityWeb3DetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWeb3DetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so inflate returns the layout's own root rather
    // than the parent, which is what bind must receive; any parent only supplies layout
    // parameters, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_web3_detail, parent, false);
    // A true attachToParent requires a non-null parent; with null, addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWeb3DetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in field declaration order; if both dataDescTv and nameTv were absent, only
    // dataDescTv would be reported, because the block is left at the first miss.
    missingId: {
      id = R.id.accountIdTv;
      TextView accountIdTv = ViewBindings.findChildViewById(rootView, id);
      if (accountIdTv == null) {
        break missingId;
      }

      id = R.id.backLayout;
      FrameLayout backLayout = ViewBindings.findChildViewById(rootView, id);
      if (backLayout == null) {
        break missingId;
      }

      id = R.id.dataDescTv;
      TextView dataDescTv = ViewBindings.findChildViewById(rootView, id);
      if (dataDescTv == null) {
        break missingId;
      }

      // The generic lookup result is cast to ImageView at this assignment, so a view with this id
      // of another type throws ClassCastException here instead of being reported as missing.
      id = R.id.detail_player_view;
      ImageView detailPlayerView = ViewBindings.findChildViewById(rootView, id);
      if (detailPlayerView == null) {
        break missingId;
      }

      id = R.id.equityTv;
      TextView equityTv = ViewBindings.findChildViewById(rootView, id);
      if (equityTv == null) {
        break missingId;
      }

      id = R.id.externalUrlTv;
      TextView externalUrlTv = ViewBindings.findChildViewById(rootView, id);
      if (externalUrlTv == null) {
        break missingId;
      }

      id = R.id.imageUrlTv;
      TextView imageUrlTv = ViewBindings.findChildViewById(rootView, id);
      if (imageUrlTv == null) {
        break missingId;
      }

      id = R.id.mintTimeTv;
      TextView mintTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (mintTimeTv == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.passIdTv;
      TextView passIdTv = ViewBindings.findChildViewById(rootView, id);
      if (passIdTv == null) {
        break missingId;
      }

      id = R.id.regTimeTv;
      TextView regTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (regTimeTv == null) {
        break missingId;
      }

      id = R.id.revokeTv;
      TextView revokeTv = ViewBindings.findChildViewById(rootView, id);
      if (revokeTv == null) {
        break missingId;
      }

      id = R.id.web3_detail_desc_tv;
      TextView web3DetailDescTv = ViewBindings.findChildViewById(rootView, id);
      if (web3DetailDescTv == null) {
        break missingId;
      }

      id = R.id.xPTBalanceLayout;
      LinearLayout xPTBalanceLayout = ViewBindings.findChildViewById(rootView, id);
      if (xPTBalanceLayout == null) {
        break missingId;
      }

      id = R.id.xPTBalanceTitleTv;
      TextView xPTBalanceTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (xPTBalanceTitleTv == null) {
        break missingId;
      }

      // The cast requires the root itself to be a LinearLayout; any other root type throws
      // ClassCastException even when every child was found.
      return new ActivityWeb3DetailBinding((LinearLayout) rootView, accountIdTv, backLayout,
          dataDescTv, detailPlayerView, equityTv, externalUrlTv, imageUrlTv, mintTimeTv, nameTv,
          passIdTv, regTimeTv, revokeTv, web3DetailDescTv, xPTBalanceLayout, xPTBalanceTitleTv);
    }
    // Reached only by break, with id still holding the failed lookup; getResourceName gives its
    // full name, e.g. one ending in id/detail_player_view when the ImageView is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces to callers as a NullPointerException carrying that name, never as a
    // null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
