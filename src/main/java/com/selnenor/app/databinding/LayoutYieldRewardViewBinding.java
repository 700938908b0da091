/*
 * Holds typed references to the views of the yield reward layout, which is inflated straight into
 * a caller-supplied parent rather than under a root of its own. inflate adds the layout's children
 * to the parent and then hands the parent to bind, so the parent itself becomes the binding's
 * root. bind looks up each required child by id in a fixed order and stops at the first one it
 * cannot find, throwing with that id's resource name. Only when every lookup succeeds does bind
 * call the private constructor, which just stores the references.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.selnenor.android.runtime.roundRect.RoundTextView;
import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

/**
 * Instances come only from bind, so every public field refers to a view that was found under the
 * root when the binding was made; the fields are final and never reassigned.
 */
public final class LayoutYieldRewardViewBinding implements ViewBinding {
  /**
   * Typed as a plain View because the root is whatever view was passed to bind, which after
   * inflate is the caller's parent container.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView ivAddFunds;

  @NonNull
  public final AppCompatImageView ivChecked;

  @NonNull
  public final AppCompatImageView ivSymbol;

  @NonNull
  public final LinearLayout layoutApr;

  @NonNull
  public final TableLayout layoutTotal;

  @NonNull
  public final TextView tvAPR;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvAddFunds;

  @NonNull
  public final TextView tvClaim;

  @NonNull
  public final TextView tvExpired;

  @NonNull
  public final TextView tvFiatValue;

  @NonNull
  public final TextView tvQualified;

  @NonNull
  public final TextView tvRangeTime;

  @NonNull
  public final TextView tvSymbol;

  @NonNull
  public final TextView tvTotalEarn;

  @NonNull
  public final TextView tvTotalEarnFiat;

  @NonNull
  public final TextView tvUnClaimTitle;

  @NonNull
  public final TextView tvUnclaimReward;

  @NonNull
  public final TextView tvUnclaimRewardFiat;

  @NonNull
  public final TextView tvVip;

  @NonNull
  public final TextView tvWeekReward;

  @NonNull
  public final TextView tvWeekRewardFiat;

  @NonNull
  public final TextView tvWeekRewardTitle;

  @NonNull
  public final RoundTextView tvYieldTips;

  /**
   * Private so that the lookups and checks in bind cannot be skipped; it stores each argument as
   * given, with no further checks.
   */
  private LayoutYieldRewardViewBinding(@NonNull View rootView,
      @NonNull AppCompatImageView ivAddFunds, @NonNull AppCompatImageView ivChecked,
      @NonNull AppCompatImageView ivSymbol, @NonNull LinearLayout layoutApr,
      @NonNull TableLayout layoutTotal, @NonNull TextView tvAPR, @NonNull TextView tvAccount,
      @NonNull TextView tvAddFunds, @NonNull TextView tvClaim, @NonNull TextView tvExpired,
      @NonNull TextView tvFiatValue, @NonNull TextView tvQualified, @NonNull TextView tvRangeTime,
      @NonNull TextView tvSymbol, @NonNull TextView tvTotalEarn, @NonNull TextView tvTotalEarnFiat,
      @NonNull TextView tvUnClaimTitle, @NonNull TextView tvUnclaimReward,
      @NonNull TextView tvUnclaimRewardFiat, @NonNull TextView tvVip, @NonNull TextView tvWeekReward,
      @NonNull TextView tvWeekRewardFiat, @NonNull TextView tvWeekRewardTitle,
      @NonNull RoundTextView tvYieldTips) {
    this.rootView = rootView;
    this.ivAddFunds = ivAddFunds;
    this.ivChecked = ivChecked;
    this.ivSymbol = ivSymbol;
    this.layoutApr = layoutApr;
    this.layoutTotal = layoutTotal;
    this.tvAPR = tvAPR;
    this.tvAccount = tvAccount;
    this.tvAddFunds = tvAddFunds;
    this.tvClaim = tvClaim;
    this.tvExpired = tvExpired;
    this.tvFiatValue = tvFiatValue;
    this.tvQualified = tvQualified;
    this.tvRangeTime = tvRangeTime;
    this.tvSymbol = tvSymbol;
    this.tvTotalEarn = tvTotalEarn;
    this.tvTotalEarnFiat = tvTotalEarnFiat;
    this.tvUnClaimTitle = tvUnClaimTitle;
    this.tvUnclaimReward = tvUnclaimReward;
    this.tvUnclaimRewardFiat = tvUnclaimRewardFiat;
    this.tvVip = tvVip;
    this.tvWeekReward = tvWeekReward;
    this.tvWeekRewardFiat = tvWeekRewardFiat;
    this.tvWeekRewardTitle = tvWeekRewardTitle;
    this.tvYieldTips = tvYieldTips;
  }

  /**
   * Returns the view given to bind, not a view created for this layout, so after inflate this is
   * the parent container.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Binds to a view that already contains the layout's children and inflates nothing itself. Only
   * the first absent id appears in the exception, so a layout missing several ids reports them one
   * at a time.
   */
  @NonNull
  public static LayoutYieldRewardViewBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id for the error below.
    int id;
    // The labeled block lets each failed lookup jump past the constructor call to the shared error
    // code, with id still holding the id that failed.
    missingId: {
      id = R.id.ivAddFunds;
      // The lookup's generic result is cast to the declared variable type on assignment, so a view
      // with this id but a different class raises ClassCastException here rather than the
      // missing-view error.
      AppCompatImageView ivAddFunds = ViewBindings.findChildViewById(rootView, id);
      if (ivAddFunds == null) {
        break missingId;
      }

      id = R.id.ivChecked;
      AppCompatImageView ivChecked = ViewBindings.findChildViewById(rootView, id);
      if (ivChecked == null) {
        break missingId;
      }

      id = R.id.ivSymbol;
      AppCompatImageView ivSymbol = ViewBindings.findChildViewById(rootView, id);
      if (ivSymbol == null) {
        break missingId;
      }

      id = R.id.layoutApr;
      LinearLayout layoutApr = ViewBindings.findChildViewById(rootView, id);
      if (layoutApr == null) {
        break missingId;
      }

      id = R.id.layoutTotal;
      TableLayout layoutTotal = ViewBindings.findChildViewById(rootView, id);
      if (layoutTotal == null) {
        break missingId;
      }

      id = R.id.tvAPR;
      TextView tvAPR = ViewBindings.findChildViewById(rootView, id);
      if (tvAPR == null) {
        break missingId;
      }

      id = R.id.tvAccount;
      TextView tvAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tvAddFunds;
      TextView tvAddFunds = ViewBindings.findChildViewById(rootView, id);
      if (tvAddFunds == null) {
        break missingId;
      }

      id = R.id.tvClaim;
      TextView tvClaim = ViewBindings.findChildViewById(rootView, id);
      if (tvClaim == null) {
        break missingId;
      }

      id = R.id.tvExpired;
      TextView tvExpired = ViewBindings.findChildViewById(rootView, id);
      if (tvExpired == null) {
        break missingId;
      }

      id = R.id.tvFiatValue;
      TextView tvFiatValue = ViewBindings.findChildViewById(rootView, id);
      if (tvFiatValue == null) {
        break missingId;
      }

      id = R.id.tvQualified;
      TextView tvQualified = ViewBindings.findChildViewById(rootView, id);
      if (tvQualified == null) {
        break missingId;
      }

      id = R.id.tvRangeTime;
      TextView tvRangeTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRangeTime == null) {
        break missingId;
      }

      id = R.id.tvSymbol;
      TextView tvSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvSymbol == null) {
        break missingId;
      }

      id = R.id.tvTotalEarn;
      TextView tvTotalEarn = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalEarn == null) {
        break missingId;
      }

      id = R.id.tvTotalEarnFiat;
      TextView tvTotalEarnFiat = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalEarnFiat == null) {
        break missingId;
      }

      id = R.id.tvUnClaimTitle;
      TextView tvUnClaimTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUnClaimTitle == null) {
        break missingId;
      }

      id = R.id.tvUnclaimReward;
      TextView tvUnclaimReward = ViewBindings.findChildViewById(rootView, id);
      if (tvUnclaimReward == null) {
        break missingId;
      }

      id = R.id.tvUnclaimRewardFiat;
      TextView tvUnclaimRewardFiat = ViewBindings.findChildViewById(rootView, id);
      if (tvUnclaimRewardFiat == null) {
        break missingId;
      }

      id = R.id.tvVip;
      TextView tvVip = ViewBindings.findChildViewById(rootView, id);
      if (tvVip == null) {
        break missingId;
      }

      id = R.id.tvWeekReward;
      TextView tvWeekReward = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekReward == null) {
        break missingId;
      }

      id = R.id.tvWeekRewardFiat;
      TextView tvWeekRewardFiat = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekRewardFiat == null) {
        break missingId;
      }

      id = R.id.tvWeekRewardTitle;
      TextView tvWeekRewardTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekRewardTitle == null) {
        break missingId;
      }

      id = R.id.tvYieldTips;
      // Declared as the runtime library's RoundTextView, so the view under this id must be of that
      // class or the assignment's cast fails.
      RoundTextView tvYieldTips = ViewBindings.findChildViewById(rootView, id);
      if (tvYieldTips == null) {
        break missingId;
      }

      // Reached only when every lookup above found a view; the arguments are positional and must
      // stay in the constructor's parameter order.
      return new LayoutYieldRewardViewBinding(rootView, ivAddFunds, ivChecked, ivSymbol, layoutApr,
          layoutTotal, tvAPR, tvAccount, tvAddFunds, tvClaim, tvExpired, tvFiatValue, tvQualified,
          tvRangeTime, tvSymbol, tvTotalEarn, tvTotalEarnFiat, tvUnClaimTitle, tvUnclaimReward,
          tvUnclaimRewardFiat, tvVip, tvWeekReward, tvWeekRewardFiat, tvWeekRewardTitle,
          tvYieldTips);
    }
    // getResourceName turns the numeric id into its package:type/entry name; for example, if
    // ivAddFunds and ivChecked are found but ivSymbol is not, the message ends in id/ivSymbol.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Only a parent-taking form exists: the layout's views are always added to an existing
   * container, never returned as a root of their own.
   */
  @NonNull
  public static LayoutYieldRewardViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked before inflation so that a null parent fails at once with the message "parent"
    // rather than somewhere inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, the two-argument inflate attaches the inflated views to parent; its
    // return value is ignored because bind works on parent directly.
    inflater.inflate(R.layout.layout_yield_reward_view, parent);
    // bind then searches parent as the root, so ids must be unique within parent for the lookups
    // to reach the newly inflated views.
    return bind(parent);
  }
}
