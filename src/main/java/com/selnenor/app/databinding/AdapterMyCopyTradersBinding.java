/*
 * Holds typed references to the nine children of a copy-trader row under a linear-layout root: two
 * Material buttons, two images, three plain text views and two DashTextView fields. A row is made
 * by inflate, which delegates to bind, or by handing an existing view to bind directly. bind
 * resolves every child before building the holder, so a constructed binding never has a missing
 * field. The first id that cannot be resolved ends binding with a NullPointerException naming it.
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
import com.selnenor.app.ui.widget.DashTextView;

import androidx.viewbinding.ViewBindings;

public final class AdapterMyCopyTradersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnEdit;

  @NonNull
  public final MaterialButton btnStop;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final TextView tvInvestment;

  /**
   * Declared as DashTextView, so the view with this id must be that widget or a subclass. A view
   * of another type throws ClassCastException when bind assigns the generic lookup result to this
   * type.
   */
  @NonNull
  public final DashTextView tvInvestmentDash;

  @NonNull
  public final TextView tvMarginInUse;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final DashTextView tvTotalPnl;

  private AdapterMyCopyTradersBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnEdit, @NonNull MaterialButton btnStop, @NonNull ImageView ivAvatar,
      @NonNull ImageView ivEdit, @NonNull TextView tvInvestment,
      @NonNull DashTextView tvInvestmentDash, @NonNull TextView tvMarginInUse,
      @NonNull TextView tvNickname, @NonNull DashTextView tvTotalPnl) {
    this.rootView = rootView;
    this.btnEdit = btnEdit;
    this.btnStop = btnStop;
    this.ivAvatar = ivAvatar;
    this.ivEdit = ivEdit;
    this.tvInvestment = tvInvestment;
    this.tvInvestmentDash = tvInvestmentDash;
    this.tvMarginInUse = tvMarginInUse;
    this.tvNickname = tvNickname;
    this.tvTotalPnl = tvTotalPnl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterMyCopyTradersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterMyCopyTradersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when one is given, but the view is added to it only by the
    // explicit addView that follows.
    View root = inflater.inflate(R.layout.adapter_my_copy_traders, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterMyCopyTradersBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; on the first miss, id names the missing view.
    int id;
    missingId: {
      // Resource ids here are snake case while the fields are camel case. The mapping is written
      // out in this method, so renaming an id in the layout means changing it here too.
      id = R.id.btn_edit;
      MaterialButton btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.btn_stop;
      MaterialButton btnStop = ViewBindings.findChildViewById(rootView, id);
      if (btnStop == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.tv_investment;
      TextView tvInvestment = ViewBindings.findChildViewById(rootView, id);
      if (tvInvestment == null) {
        break missingId;
      }

      id = R.id.tv_investment_dash;
      // Lookups run in field declaration order, and that order decides which id the exception
      // reports when more than one child is absent.
      DashTextView tvInvestmentDash = ViewBindings.findChildViewById(rootView, id);
      if (tvInvestmentDash == null) {
        break missingId;
      }

      id = R.id.tv_margin_in_use;
      TextView tvMarginInUse = ViewBindings.findChildViewById(rootView, id);
      if (tvMarginInUse == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_total_pnl;
      DashTextView tvTotalPnl = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPnl == null) {
        break missingId;
      }

      // All nine lookups have succeeded by this point. The root cast requires the layout's top
      // view to be a LinearLayout.
      return new AdapterMyCopyTradersBinding((LinearLayout) rootView, btnEdit, btnStop, ivAvatar,
          ivEdit, tvInvestment, tvInvestmentDash, tvMarginInUse, tvNickname, tvTotalPnl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
