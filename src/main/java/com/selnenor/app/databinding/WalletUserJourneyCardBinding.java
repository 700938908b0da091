/*
 * Binds the wallet user journey card layout by inflating R.layout.wallet_user_journey_card,
 * looking up eight required child views by id and storing them in public final fields. Both
 * inflate overloads end in bind, and the constructor is private, so a binding exists only after
 * every lookup has succeeded. The root must be a LinearLayout, because bind casts it to one before
 * constructing the binding.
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
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.selnenor.android.runtime.roundRect.RoundConstraintLayout;
import com.selnenor.app.R;
import com.youth.banner.Banner;

public final class WalletUserJourneyCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Banner bannerWalletUserJourneyTips;

  @NonNull
  public final MaterialButton btnDeposit;

  @NonNull
  public final ImageView ivHolder;

  @NonNull
  public final ImageView ivRewardIcon;

  @NonNull
  public final RoundConstraintLayout layoutDepositReward;

  @NonNull
  public final TextView tvContractUs;

  @NonNull
  public final TextView tvDepositRewardTip;

  @NonNull
  public final TextView tvDepositTip;

  private WalletUserJourneyCardBinding(@NonNull LinearLayout rootView,
      @NonNull Banner bannerWalletUserJourneyTips, @NonNull MaterialButton btnDeposit,
      @NonNull ImageView ivHolder, @NonNull ImageView ivRewardIcon,
      @NonNull RoundConstraintLayout layoutDepositReward, @NonNull TextView tvContractUs,
      @NonNull TextView tvDepositRewardTip, @NonNull TextView tvDepositTip) {
    this.rootView = rootView;
    this.bannerWalletUserJourneyTips = bannerWalletUserJourneyTips;
    this.btnDeposit = btnDeposit;
    this.ivHolder = ivHolder;
    this.ivRewardIcon = ivRewardIcon;
    this.layoutDepositReward = layoutDepositReward;
    this.tvContractUs = tvContractUs;
    this.tvDepositRewardTip = tvDepositRewardTip;
    this.tvDepositTip = tvDepositTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WalletUserJourneyCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root comes back detached, and the layout parameters declared on
    // its XML root are not applied by any parent; the caller must add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WalletUserJourneyCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets parent supply layout parameters without adding the
    // view, and returns the new root rather than parent. Attaching separately below keeps that
    // root as the value that gets bound.
    View root = inflater.inflate(R.layout.wallet_user_journey_card, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WalletUserJourneyCardBinding bind(@NonNull View rootView) {
    // A failed lookup leaves its id in 'id' for the error message.
    int id;
    // Any lookup that returns null breaks to the throw below, so reaching the return means all
    // eight views exist. Lookups run in field order and only the first gap is reported: if
    // btnDeposit and ivHolder are both absent, the message names btnDeposit only.
    missingId: {
      id = R.id.bannerWalletUserJourneyTips;
      Banner bannerWalletUserJourneyTips = ViewBindings.findChildViewById(rootView, id);
      if (bannerWalletUserJourneyTips == null) {
        break missingId;
      }

      id = R.id.btnDeposit;
      MaterialButton btnDeposit = ViewBindings.findChildViewById(rootView, id);
      if (btnDeposit == null) {
        break missingId;
      }

      id = R.id.ivHolder;
      ImageView ivHolder = ViewBindings.findChildViewById(rootView, id);
      if (ivHolder == null) {
        break missingId;
      }

      id = R.id.ivRewardIcon;
      ImageView ivRewardIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivRewardIcon == null) {
        break missingId;
      }

      id = R.id.layoutDepositReward;
      // findChildViewById is generic, so the cast to RoundConstraintLayout happens at this
      // assignment. A view with this id but of another type throws ClassCastException instead of
      // taking the missing-id path.
      RoundConstraintLayout layoutDepositReward = ViewBindings.findChildViewById(rootView, id);
      if (layoutDepositReward == null) {
        break missingId;
      }

      id = R.id.tvContractUs;
      TextView tvContractUs = ViewBindings.findChildViewById(rootView, id);
      if (tvContractUs == null) {
        break missingId;
      }

      id = R.id.tvDepositRewardTip;
      TextView tvDepositRewardTip = ViewBindings.findChildViewById(rootView, id);
      if (tvDepositRewardTip == null) {
        break missingId;
      }

      id = R.id.tvDepositTip;
      TextView tvDepositTip = ViewBindings.findChildViewById(rootView, id);
      if (tvDepositTip == null) {
        break missingId;
      }

      // The cast requires the given root to be a LinearLayout; any other type throws
      // ClassCastException here even though every child was found.
      return new WalletUserJourneyCardBinding((LinearLayout) rootView, bannerWalletUserJourneyTips,
          btnDeposit, ivHolder, ivRewardIcon, layoutDepositReward, tvContractUs, tvDepositRewardTip,
          tvDepositTip);
    }
    // getResourceName returns the package:type/entry form, for example
    // com.selnenor.app:id/btnDeposit, so the message shows a readable name rather than a raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
