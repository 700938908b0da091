/*
 * Ties the layout R.layout.layout_web3_dashboard to typed references for thirty-two child views
 * under a NestedScrollView root: buttons, text and image views, linear layouts, a switch and other
 * widgets. inflate builds the tree and calls bind, which looks each id up in the order of the
 * fields, then casts the root and passes all thirty-three views to the private constructor. Each
 * lookup also casts to the field's type, so a view of the wrong class fails with
 * ClassCastException rather than the missing-view error. A binding exists only when every id was
 * found.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.selnenor.android.runtime.roundRect.RoundLinearLayout;
import com.selnenor.android.runtime.widget.SelnenorSwitch;
import com.selnenor.app.R;
import com.selnenor.app.ui.widget.DashTextView;

public final class LayoutWeb3DashboardBinding implements ViewBinding {
  /**
   * Holds the scrolling container that encloses every other bound view; getRoot returns it so
   * callers can place the whole dashboard in a parent.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Like every view field below, public and final: callers read views straight from the binding,
   * and each reference is fixed when bind runs.
   */
  @NonNull
  public final MaterialButton addBtn;

  @NonNull
  public final LinearLayout addExtendLayout;

  @NonNull
  public final LinearLayout addressLayout;

  @NonNull
  public final TextView addressTv;

  @NonNull
  public final ImageView aprValueImg;

  @NonNull
  public final TextView aprValueTv;

  /**
   * Declared as the SelnenorSwitch class rather than a platform switch, so callers get that
   * class's API directly.
   */
  @NonNull
  public final SelnenorSwitch autoCompoundSwitch;

  /**
   * A DashTextView; bind requires the view under autoCompoundTipTv to be that class or a subclass.
   */
  @NonNull
  public final DashTextView autoCompoundTipTv;

  @NonNull
  public final MaterialButton claimBtn;

  @NonNull
  public final TextView expireDateTv;

  @NonNull
  public final MaterialButton extendBtn;

  @NonNull
  public final LinearLayout extendDateDescLayout;

  @NonNull
  public final TextView extendDateDescTv;

  @NonNull
  public final LinearLayout layoutAprItem;

  /**
   * A RoundLinearLayout, not a plain LinearLayout, so the layout must use that class or a subclass
   * under layout_lending_entrance.
   */
  @NonNull
  public final RoundLinearLayout layoutLendingEntrance;

  @NonNull
  public final TextView ptValueTv;

  /**
   * Typed as ImageView, not TextView: the view under rewardsTipTv must be an ImageView or a
   * subclass, and callers can only use ImageView methods on it.
   */
  @NonNull
  public final ImageView rewardsTipTv;

  @NonNull
  public final MaterialButton stakeBtn;

  @NonNull
  public final ImageView stakeTipIv;

  @NonNull
  public final TextView stakeTipTv;

  @NonNull
  public final TextView stakedValueTv;

  @NonNull
  public final LinearLayout stakingDescLayout;

  @NonNull
  public final TextView stakingDescTv;

  @NonNull
  public final TextView unclaimedYieldTv;

  @NonNull
  public final TextView vePtValueTv;

  @NonNull
  public final TextView vestingPtValueTv;

  @NonNull
  public final LinearLayout vipLayout;

  @NonNull
  public final TextView vipLevelTv;

  @NonNull
  public final TextView vipUpgradeDescTv;

  @NonNull
  public final LinearLayout waitingWithdrawLayout;

  @NonNull
  public final MaterialButton withdrawBtn;

  @NonNull
  public final TextView withdrawTransactionTv;

  private LayoutWeb3DashboardBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialButton addBtn, @NonNull LinearLayout addExtendLayout,
      @NonNull LinearLayout addressLayout, @NonNull TextView addressTv,
      @NonNull ImageView aprValueImg, @NonNull TextView aprValueTv,
      @NonNull SelnenorSwitch autoCompoundSwitch, @NonNull DashTextView autoCompoundTipTv,
      @NonNull MaterialButton claimBtn, @NonNull TextView expireDateTv,
      @NonNull MaterialButton extendBtn, @NonNull LinearLayout extendDateDescLayout,
      @NonNull TextView extendDateDescTv, @NonNull LinearLayout layoutAprItem,
      @NonNull RoundLinearLayout layoutLendingEntrance, @NonNull TextView ptValueTv,
      @NonNull ImageView rewardsTipTv, @NonNull MaterialButton stakeBtn,
      @NonNull ImageView stakeTipIv, @NonNull TextView stakeTipTv, @NonNull TextView stakedValueTv,
      @NonNull LinearLayout stakingDescLayout, @NonNull TextView stakingDescTv,
      @NonNull TextView unclaimedYieldTv, @NonNull TextView vePtValueTv,
      @NonNull TextView vestingPtValueTv, @NonNull LinearLayout vipLayout,
      @NonNull TextView vipLevelTv, @NonNull TextView vipUpgradeDescTv,
      @NonNull LinearLayout waitingWithdrawLayout, @NonNull MaterialButton withdrawBtn,
      @NonNull TextView withdrawTransactionTv) {
    // Assignments follow the parameter order, which matches the argument order in bind; swapping
    // two same-typed arguments there, such as two TextViews, would compile but bind the wrong
    // views.
    this.rootView = rootView;
    this.addBtn = addBtn;
    this.addExtendLayout = addExtendLayout;
    this.addressLayout = addressLayout;
    this.addressTv = addressTv;
    this.aprValueImg = aprValueImg;
    this.aprValueTv = aprValueTv;
    this.autoCompoundSwitch = autoCompoundSwitch;
    this.autoCompoundTipTv = autoCompoundTipTv;
    this.claimBtn = claimBtn;
    this.expireDateTv = expireDateTv;
    this.extendBtn = extendBtn;
    this.extendDateDescLayout = extendDateDescLayout;
    this.extendDateDescTv = extendDateDescTv;
    this.layoutAprItem = layoutAprItem;
    this.layoutLendingEntrance = layoutLendingEntrance;
    this.ptValueTv = ptValueTv;
    this.rewardsTipTv = rewardsTipTv;
    this.stakeBtn = stakeBtn;
    this.stakeTipIv = stakeTipIv;
    this.stakeTipTv = stakeTipTv;
    this.stakedValueTv = stakedValueTv;
    this.stakingDescLayout = stakingDescLayout;
    this.stakingDescTv = stakingDescTv;
    this.unclaimedYieldTv = unclaimedYieldTv;
    this.vePtValueTv = vePtValueTv;
    this.vestingPtValueTv = vestingPtValueTv;
    this.vipLayout = vipLayout;
    this.vipLevelTv = vipLevelTv;
    this.vipUpgradeDescTv = vipUpgradeDescTv;
    this.waitingWithdrawLayout = waitingWithdrawLayout;
    this.withdrawBtn = withdrawBtn;
    this.withdrawTransactionTv = withdrawTransactionTv;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Returns the NestedScrollView type rather than plain View, so callers can use scrolling
    // methods on the root without a cast.
    return rootView;
  }

  @NonNull
  public static LayoutWeb3DashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching; the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWeb3DashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's root rather than parent;
    // parent, if any, only shapes the root's layout parameters.
    View root = inflater.inflate(R.layout.layout_web3_dashboard, parent, false);
    // With attachToParent true, parent must be non-null; the root is added as its last child
    // before bind checks any id.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWeb3DashboardBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    missingId: {
      id = R.id.addBtn;
      // Each lookup searches the subtrees under the root's children in child order and returns the
      // first view with the id, so a duplicated id binds whichever copy comes first.
      MaterialButton addBtn = ViewBindings.findChildViewById(rootView, id);
      if (addBtn == null) {
        break missingId;
      }

      id = R.id.addExtendLayout;
      LinearLayout addExtendLayout = ViewBindings.findChildViewById(rootView, id);
      if (addExtendLayout == null) {
        break missingId;
      }

      id = R.id.addressLayout;
      LinearLayout addressLayout = ViewBindings.findChildViewById(rootView, id);
      if (addressLayout == null) {
        break missingId;
      }

      id = R.id.addressTv;
      TextView addressTv = ViewBindings.findChildViewById(rootView, id);
      if (addressTv == null) {
        break missingId;
      }

      id = R.id.aprValueImg;
      ImageView aprValueImg = ViewBindings.findChildViewById(rootView, id);
      if (aprValueImg == null) {
        break missingId;
      }

      id = R.id.aprValueTv;
      TextView aprValueTv = ViewBindings.findChildViewById(rootView, id);
      if (aprValueTv == null) {
        break missingId;
      }

      id = R.id.autoCompoundSwitch;
      // The view with this id must be a SelnenorSwitch or a subclass of it; any other switch class
      // fails the cast.
      SelnenorSwitch autoCompoundSwitch = ViewBindings.findChildViewById(rootView, id);
      if (autoCompoundSwitch == null) {
        break missingId;
      }

      id = R.id.autoCompoundTipTv;
      DashTextView autoCompoundTipTv = ViewBindings.findChildViewById(rootView, id);
      if (autoCompoundTipTv == null) {
        break missingId;
      }

      id = R.id.claimBtn;
      MaterialButton claimBtn = ViewBindings.findChildViewById(rootView, id);
      if (claimBtn == null) {
        break missingId;
      }

      id = R.id.expireDateTv;
      TextView expireDateTv = ViewBindings.findChildViewById(rootView, id);
      if (expireDateTv == null) {
        break missingId;
      }

      id = R.id.extendBtn;
      MaterialButton extendBtn = ViewBindings.findChildViewById(rootView, id);
      if (extendBtn == null) {
        break missingId;
      }

      id = R.id.extendDateDescLayout;
      LinearLayout extendDateDescLayout = ViewBindings.findChildViewById(rootView, id);
      if (extendDateDescLayout == null) {
        break missingId;
      }

      id = R.id.extendDateDescTv;
      TextView extendDateDescTv = ViewBindings.findChildViewById(rootView, id);
      if (extendDateDescTv == null) {
        break missingId;
      }

      // The order of these checks decides which id an error names: with addBtn and layout_apr_item
      // both absent, only addBtn is reported, since it is checked first.
      id = R.id.layout_apr_item;
      LinearLayout layoutAprItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutAprItem == null) {
        break missingId;
      }

      id = R.id.layout_lending_entrance;
      RoundLinearLayout layoutLendingEntrance = ViewBindings.findChildViewById(rootView, id);
      if (layoutLendingEntrance == null) {
        break missingId;
      }

      id = R.id.ptValueTv;
      TextView ptValueTv = ViewBindings.findChildViewById(rootView, id);
      if (ptValueTv == null) {
        break missingId;
      }

      id = R.id.rewardsTipTv;
      ImageView rewardsTipTv = ViewBindings.findChildViewById(rootView, id);
      if (rewardsTipTv == null) {
        break missingId;
      }

      id = R.id.stakeBtn;
      MaterialButton stakeBtn = ViewBindings.findChildViewById(rootView, id);
      if (stakeBtn == null) {
        break missingId;
      }

      id = R.id.stakeTipIv;
      // stakeTipIv and stakeTipTv are looked up separately, so the layout needs both an ImageView
      // and a TextView under their own ids.
      ImageView stakeTipIv = ViewBindings.findChildViewById(rootView, id);
      if (stakeTipIv == null) {
        break missingId;
      }

      id = R.id.stakeTipTv;
      TextView stakeTipTv = ViewBindings.findChildViewById(rootView, id);
      if (stakeTipTv == null) {
        break missingId;
      }

      id = R.id.stakedValueTv;
      TextView stakedValueTv = ViewBindings.findChildViewById(rootView, id);
      if (stakedValueTv == null) {
        break missingId;
      }

      id = R.id.stakingDescLayout;
      LinearLayout stakingDescLayout = ViewBindings.findChildViewById(rootView, id);
      if (stakingDescLayout == null) {
        break missingId;
      }

      id = R.id.stakingDescTv;
      TextView stakingDescTv = ViewBindings.findChildViewById(rootView, id);
      if (stakingDescTv == null) {
        break missingId;
      }

      id = R.id.unclaimedYieldTv;
      TextView unclaimedYieldTv = ViewBindings.findChildViewById(rootView, id);
      if (unclaimedYieldTv == null) {
        break missingId;
      }

      id = R.id.vePtValueTv;
      TextView vePtValueTv = ViewBindings.findChildViewById(rootView, id);
      if (vePtValueTv == null) {
        break missingId;
      }

      id = R.id.vestingPtValueTv;
      TextView vestingPtValueTv = ViewBindings.findChildViewById(rootView, id);
      if (vestingPtValueTv == null) {
        break missingId;
      }

      id = R.id.vipLayout;
      LinearLayout vipLayout = ViewBindings.findChildViewById(rootView, id);
      if (vipLayout == null) {
        break missingId;
      }

      id = R.id.vipLevelTv;
      TextView vipLevelTv = ViewBindings.findChildViewById(rootView, id);
      if (vipLevelTv == null) {
        break missingId;
      }

      id = R.id.vipUpgradeDescTv;
      TextView vipUpgradeDescTv = ViewBindings.findChildViewById(rootView, id);
      if (vipUpgradeDescTv == null) {
        break missingId;
      }

      id = R.id.waitingWithdrawLayout;
      LinearLayout waitingWithdrawLayout = ViewBindings.findChildViewById(rootView, id);
      if (waitingWithdrawLayout == null) {
        break missingId;
      }

      id = R.id.withdrawBtn;
      MaterialButton withdrawBtn = ViewBindings.findChildViewById(rootView, id);
      if (withdrawBtn == null) {
        break missingId;
      }

      // The final check; only after it passes does control fall through to the constructor call
      // instead of the error path.
      id = R.id.withdrawTransactionTv;
      TextView withdrawTransactionTv = ViewBindings.findChildViewById(rootView, id);
      if (withdrawTransactionTv == null) {
        break missingId;
      }

      // Only reached once every lookup succeeded; the root cast happens here, so a root that is
      // not a NestedScrollView throws ClassCastException after all children were found.
      return new LayoutWeb3DashboardBinding((NestedScrollView) rootView, addBtn, addExtendLayout,
          addressLayout, addressTv, aprValueImg, aprValueTv, autoCompoundSwitch, autoCompoundTipTv,
          claimBtn, expireDateTv, extendBtn, extendDateDescLayout, extendDateDescTv, layoutAprItem,
          layoutLendingEntrance, ptValueTv, rewardsTipTv, stakeBtn, stakeTipIv, stakeTipTv,
          stakedValueTv, stakingDescLayout, stakingDescTv, unclaimedYieldTv, vePtValueTv,
          vestingPtValueTv, vipLayout, vipLevelTv, vipUpgradeDescTv, waitingWithdrawLayout,
          withdrawBtn, withdrawTransactionTv);
    }
    // id keeps the last id assigned, which is the one whose lookup failed; getResourceName turns
    // it into package:type/entry form, so when only claimBtn is absent the message ends with
    // com.selnenor.app:id/claimBtn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
