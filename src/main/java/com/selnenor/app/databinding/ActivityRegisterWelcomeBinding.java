/*
 * Binds the welcome layout, rooted at a LinearLayout, to thirteen typed children: a close image,
 * two MaterialButtons, five container layouts and five TextViews. bind resolves them one by one in
 * field order and either returns a fully populated binding or throws, naming the first id it could
 * not find. inflate builds the tree from the layout resource and hands its root to bind,
 * optionally adding it to a parent first. The binding holds nothing beyond these final references.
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

import com.google.android.material.button.MaterialButton;
import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityRegisterWelcomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnHeadClose;

  @NonNull
  public final MaterialButton btnKycAuth;

  @NonNull
  public final MaterialButton btnKycReward;

  @NonNull
  public final LinearLayout layoutBuyCrypto;

  /**
   * Unlike the other containers this one is a FrameLayout; if the layout changes its class, the
   * field, the constructor and bind must change together.
   */
  @NonNull
  public final FrameLayout layoutGoogleAuth;

  @NonNull
  public final LinearLayout layoutHaveCrypto;

  @NonNull
  public final LinearLayout layoutKycAuth;

  @NonNull
  public final LinearLayout layoutKycRewardTask;

  @NonNull
  public final TextView tvKycEstTimeAuth;

  @NonNull
  public final TextView tvKycEstTimeReward;

  @NonNull
  public final TextView tvKycRewardInfo;

  @NonNull
  public final TextView tvProvideCard;

  @NonNull
  public final TextView tvProvideFace;

  /**
   * Takes the thirteen children in the same order as the fields; several share a type, so the
   * argument order in bind's call is all that keeps each view in its own field.
   */
  private ActivityRegisterWelcomeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnHeadClose, @NonNull MaterialButton btnKycAuth,
      @NonNull MaterialButton btnKycReward, @NonNull LinearLayout layoutBuyCrypto,
      @NonNull FrameLayout layoutGoogleAuth, @NonNull LinearLayout layoutHaveCrypto,
      @NonNull LinearLayout layoutKycAuth, @NonNull LinearLayout layoutKycRewardTask,
      @NonNull TextView tvKycEstTimeAuth, @NonNull TextView tvKycEstTimeReward,
      @NonNull TextView tvKycRewardInfo, @NonNull TextView tvProvideCard,
      @NonNull TextView tvProvideFace) {
    this.rootView = rootView;
    this.btnHeadClose = btnHeadClose;
    this.btnKycAuth = btnKycAuth;
    this.btnKycReward = btnKycReward;
    this.layoutBuyCrypto = layoutBuyCrypto;
    this.layoutGoogleAuth = layoutGoogleAuth;
    this.layoutHaveCrypto = layoutHaveCrypto;
    this.layoutKycAuth = layoutKycAuth;
    this.layoutKycRewardTask = layoutKycRewardTask;
    this.tvKycEstTimeAuth = tvKycEstTimeAuth;
    this.tvKycEstTimeReward = tvKycEstTimeReward;
    this.tvKycRewardInfo = tvKycRewardInfo;
    this.tvProvideCard = tvProvideCard;
    this.tvProvideFace = tvProvideFace;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while leaving attachToRoot false lets the parent produce the root's layout
    // params without the inflater adding it; addView below does the adding when requested.
    View root = inflater.inflate(R.layout.activity_register_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterWelcomeBinding bind(@NonNull View rootView) {
    int id;
    // Thirteen lookups follow; in a layout missing only tvKycRewardInfo, ten lookups succeed, the
    // eleventh breaks out, and the error names tvKycRewardInfo.
    missingId: {
      // The error path reports whichever id was set just before the failing search, so a new child
      // needs both the id assignment and the null check in this same pattern.
      id = R.id.btnHeadClose;
      ImageView btnHeadClose = ViewBindings.findChildViewById(rootView, id);
      if (btnHeadClose == null) {
        break missingId;
      }

      id = R.id.btnKycAuth;
      MaterialButton btnKycAuth = ViewBindings.findChildViewById(rootView, id);
      if (btnKycAuth == null) {
        break missingId;
      }

      id = R.id.btnKycReward;
      MaterialButton btnKycReward = ViewBindings.findChildViewById(rootView, id);
      if (btnKycReward == null) {
        break missingId;
      }

      id = R.id.layout_buy_crypto;
      LinearLayout layoutBuyCrypto = ViewBindings.findChildViewById(rootView, id);
      if (layoutBuyCrypto == null) {
        break missingId;
      }

      id = R.id.layout_google_auth;
      FrameLayout layoutGoogleAuth = ViewBindings.findChildViewById(rootView, id);
      if (layoutGoogleAuth == null) {
        break missingId;
      }

      id = R.id.layout_have_crypto;
      LinearLayout layoutHaveCrypto = ViewBindings.findChildViewById(rootView, id);
      if (layoutHaveCrypto == null) {
        break missingId;
      }

      id = R.id.layout_kyc_auth;
      LinearLayout layoutKycAuth = ViewBindings.findChildViewById(rootView, id);
      if (layoutKycAuth == null) {
        break missingId;
      }

      id = R.id.layout_kyc_reward_task;
      LinearLayout layoutKycRewardTask = ViewBindings.findChildViewById(rootView, id);
      if (layoutKycRewardTask == null) {
        break missingId;
      }

      id = R.id.tvKycEstTimeAuth;
      TextView tvKycEstTimeAuth = ViewBindings.findChildViewById(rootView, id);
      if (tvKycEstTimeAuth == null) {
        break missingId;
      }

      id = R.id.tvKycEstTimeReward;
      TextView tvKycEstTimeReward = ViewBindings.findChildViewById(rootView, id);
      if (tvKycEstTimeReward == null) {
        break missingId;
      }

      id = R.id.tvKycRewardInfo;
      TextView tvKycRewardInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvKycRewardInfo == null) {
        break missingId;
      }

      id = R.id.tvProvideCard;
      TextView tvProvideCard = ViewBindings.findChildViewById(rootView, id);
      if (tvProvideCard == null) {
        break missingId;
      }

      id = R.id.tvProvideFace;
      TextView tvProvideFace = ViewBindings.findChildViewById(rootView, id);
      if (tvProvideFace == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned non-null views, which is what keeps the
      // NonNull annotations on the fields true.
      return new ActivityRegisterWelcomeBinding((LinearLayout) rootView, btnHeadClose, btnKycAuth,
          btnKycReward, layoutBuyCrypto, layoutGoogleAuth, layoutHaveCrypto, layoutKycAuth,
          layoutKycRewardTask, tvKycEstTimeAuth, tvKycEstTimeReward, tvKycRewardInfo, tvProvideCard,
          tvProvideFace);
    }
    // Runs only after a break, with id still holding the last id assigned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
