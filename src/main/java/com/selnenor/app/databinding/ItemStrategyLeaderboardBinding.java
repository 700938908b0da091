/*
 * Binds the item_strategy_leaderboard layout, whose root is a ConstraintLayout, to typed fields:
 * two guidelines, an avatar image and five text views. inflate creates the tree without attaching
 * and optionally adds it to parent before calling bind. bind resolves the eight children by id in
 * field order and constructs the holder only when all are present. On failure it turns the id of
 * the first absent child into its resource name and throws.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnenor.app.R;

public final class ItemStrategyLeaderboardBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout so getRoot needs no cast; bind casts the incoming root to this
   * class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Guidelines are looked up like any other child, so removing one from the layout makes bind
   * throw even though a Guideline draws nothing.
   */
  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView tvInvestment;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPnl;

  @NonNull
  public final TextView tvRank;

  @NonNull
  public final TextView tvRuntime;

  private ItemStrategyLeaderboardBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline1, @NonNull Guideline guideline2, @NonNull ImageView ivAvatar,
      @NonNull TextView tvInvestment, @NonNull TextView tvName, @NonNull TextView tvPnl,
      @NonNull TextView tvRank, @NonNull TextView tvRuntime) {
    this.rootView = rootView;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.ivAvatar = ivAvatar;
    this.tvInvestment = tvInvestment;
    this.tvName = tvName;
    this.tvPnl = tvPnl;
    this.tvRank = tvRank;
    this.tvRuntime = tvRuntime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStrategyLeaderboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStrategyLeaderboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes layout params only; when attachToParent is true, addView below needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_strategy_leaderboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStrategyLeaderboardBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // If tvPnl and tvRank are both absent, the break happens at tvPnl, and the message names
    // tvPnl.
    missingId: {
      id = R.id.guideline1;
      Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tvInvestment;
      TextView tvInvestment = ViewBindings.findChildViewById(rootView, id);
      if (tvInvestment == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPnl;
      TextView tvPnl = ViewBindings.findChildViewById(rootView, id);
      if (tvPnl == null) {
        break missingId;
      }

      id = R.id.tvRank;
      TextView tvRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      id = R.id.tvRuntime;
      TextView tvRuntime = ViewBindings.findChildViewById(rootView, id);
      if (tvRuntime == null) {
        break missingId;
      }

      // The ConstraintLayout cast follows the lookups, so a wrong root type surfaces only after
      // all eight views were found.
      return new ItemStrategyLeaderboardBinding((ConstraintLayout) rootView, guideline1, guideline2,
          ivAvatar, tvInvestment, tvName, tvPnl, tvRank, tvRuntime);
    }
    // getResourceName turns the int id into its package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
