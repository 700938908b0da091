/*
 * Binds a rewards layer whose RelativeLayout root contains a close image, a rewards image and a
 * title text. Both inflate overloads funnel into bind, which resolves iv_close_reward, iv_rewards
 * and tvRewardHubTitle in that order. bind then returns a holder of final references, or throws
 * with the name of the first id it could not find.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

public final class LayerRewardsHubBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCloseReward;

  @NonNull
  public final ImageView ivRewards;

  @NonNull
  public final TextView tvRewardHubTitle;

  private LayerRewardsHubBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivCloseReward, @NonNull ImageView ivRewards,
      @NonNull TextView tvRewardHubTitle) {
    this.rootView = rootView;
    this.ivCloseReward = ivCloseReward;
    this.ivRewards = ivRewards;
    this.tvRewardHubTitle = tvRewardHubTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayerRewardsHubBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayerRewardsHubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as the RelativeLayout root that bind
    // casts below.
    View root = inflater.inflate(R.layout.layer_rewards_hub, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent makes this throw a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayerRewardsHubBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing child view.
    int id;
    // Each id is assigned before its lookup, so a break leaves it pointing at the view that was
    // not found.
    missingId: {
      id = R.id.iv_close_reward;
      ImageView ivCloseReward = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseReward == null) {
        break missingId;
      }

      id = R.id.iv_rewards;
      ImageView ivRewards = ViewBindings.findChildViewById(rootView, id);
      if (ivRewards == null) {
        break missingId;
      }

      id = R.id.tvRewardHubTitle;
      TextView tvRewardHubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardHubTitle == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws a ClassCastException here instead of the
      // missing-view exception.
      return new LayerRewardsHubBinding((RelativeLayout) rootView, ivCloseReward, ivRewards,
          tvRewardHubTitle);
    }
    // The name comes from the root's own Resources. If the title is the only missing child, the
    // message names tvRewardHubTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
