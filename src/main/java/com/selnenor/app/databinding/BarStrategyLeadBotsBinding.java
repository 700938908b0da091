/*
 * Binds the bar_strategy_lead_bots layout, whose root is a RoundConstraintLayout, to typed fields
 * for five child views plus the root. inflate builds the tree and calls bind. bind casts the root,
 * looks up the children in a fixed order and throws NullPointerException naming the first absent
 * id; otherwise it returns a binding with every field set.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnenor.android.runtime.roundRect.RoundConstraintLayout;
import com.selnenor.android.runtime.roundRect.RoundTextView;
import com.selnenor.app.R;

public final class BarStrategyLeadBotsBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  /**
   * Same object as rootView: bind casts the root once and passes it for both constructor slots, so
   * the root is reachable through getRoot and through this public field.
   */
  @NonNull
  public final RoundConstraintLayout barLeadBotLayout;

  @NonNull
  public final ImageView ivLeadBotsAvatar;

  @NonNull
  public final TextView tvLeadBotProfitLabel;

  @NonNull
  public final TextView tvLeadBotProfitValue;

  @NonNull
  public final TextView tvLeadBotTraderName;

  @NonNull
  public final RoundTextView tvLeadBotType;

  private BarStrategyLeadBotsBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull RoundConstraintLayout barLeadBotLayout, @NonNull ImageView ivLeadBotsAvatar,
      @NonNull TextView tvLeadBotProfitLabel, @NonNull TextView tvLeadBotProfitValue,
      @NonNull TextView tvLeadBotTraderName, @NonNull RoundTextView tvLeadBotType) {
    this.rootView = rootView;
    this.barLeadBotLayout = barLeadBotLayout;
    this.ivLeadBotsAvatar = ivLeadBotsAvatar;
    this.tvLeadBotProfitLabel = tvLeadBotProfitLabel;
    this.tvLeadBotProfitValue = tvLeadBotProfitValue;
    this.tvLeadBotTraderName = tvLeadBotTraderName;
    this.tvLeadBotType = tvLeadBotType;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BarStrategyLeadBotsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BarStrategyLeadBotsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's root for bind; when attachToParent
    // is true, addView runs on parent, which must then be non-null.
    View root = inflater.inflate(R.layout.bar_strategy_lead_bots, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BarStrategyLeadBotsBinding bind(@NonNull View rootView) {
    // The root view itself is also exposed as barLeadBotLayout.
    RoundConstraintLayout barLeadBotLayout = (RoundConstraintLayout) rootView;

    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // findChildViewById searches only the root's children and their subtrees, never the root
      // itself, so the root needs no lookup and the checks begin with the first child id.
      id = R.id.ivLeadBotsAvatar;
      ImageView ivLeadBotsAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivLeadBotsAvatar == null) {
        break missingId;
      }

      id = R.id.tvLeadBotProfitLabel;
      TextView tvLeadBotProfitLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLeadBotProfitLabel == null) {
        break missingId;
      }

      id = R.id.tvLeadBotProfitValue;
      TextView tvLeadBotProfitValue = ViewBindings.findChildViewById(rootView, id);
      if (tvLeadBotProfitValue == null) {
        break missingId;
      }

      id = R.id.tvLeadBotTraderName;
      TextView tvLeadBotTraderName = ViewBindings.findChildViewById(rootView, id);
      if (tvLeadBotTraderName == null) {
        break missingId;
      }

      id = R.id.tvLeadBotType;
      RoundTextView tvLeadBotType = ViewBindings.findChildViewById(rootView, id);
      if (tvLeadBotType == null) {
        break missingId;
      }

      // The root appears twice, as rootView and as barLeadBotLayout; because the cast ran before
      // the block, a root of another class fails with ClassCastException before any child is
      // checked.
      return new BarStrategyLeadBotsBinding((RoundConstraintLayout) rootView, barLeadBotLayout,
          ivLeadBotsAvatar, tvLeadBotProfitLabel, tvLeadBotProfitValue, tvLeadBotTraderName,
          tvLeadBotType);
    }
    // If tvLeadBotProfitValue is absent, id was set to R.id.tvLeadBotProfitValue just before its
    // lookup, so the message names that entry even when tvLeadBotTraderName or tvLeadBotType are
    // missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
