/*
 * Binds the earn transfer-in screen: inflate builds the tree from
 * R.layout.activity_earn_transfer_in, and bind resolves every required child by id, in the order
 * the fields are declared, before any binding object exists. Two of the children are included
 * sub-layouts. For those, bind finds the container view and wraps it in that sub-layout's own
 * binding class, so callers reach their contents through earnActivityMenu and earnNormalMenu
 * rather than through flat fields here. The first id not found ends the search with a
 * NullPointerException naming it, so a returned binding has all thirty-two public fields non-null.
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
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.selnenor.android.runtime.roundRect.RoundLinearLayout;
import com.selnenor.android.runtime.roundRect.RoundTextView;
import com.selnenor.android.runtime.widget.DashedUnderlineTextView;
import com.selnenor.android.runtime.widget.SelnenorSwitch;
import com.selnenor.app.R;
import com.selnenor.app.ui.finance.view.CouponItemView;
import com.selnenor.app.ui.finance.view.InterestRuleView;
import com.selnenor.app.ui.widget.CommonTopBar;

import androidx.viewbinding.ViewBindings;

public final class ActivityEarnTransferInBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * btnMax below is typed only as TextView, so through this binding it offers TextView methods
   * alone.
   */
  @NonNull
  public final MaterialButton btnConfirm;

  @NonNull
  public final TextView btnMax;

  @NonNull
  public final CouponItemView couponView;

  /**
   * Holds the binding of an included layout, not a View; the container view found by bind is not
   * stored in this class.
   */
  @NonNull
  public final EarnLayoutTransferInActivityBinding earnActivityMenu;

  /**
   * Built the same way as earnActivityMenu, from its own container id. Both are required, so a
   * layout lacking either include fails to bind.
   */
  @NonNull
  public final EarnLayoutTransferInNormalBinding earnNormalMenu;

  /**
   * Typed as AppCompatEditText, so the view inflated under this id must be that class or a
   * subclass for bind's assignment to succeed.
   */
  @NonNull
  public final AppCompatEditText edtAmount;

  @NonNull
  public final ImageView ivAddBalance;

  @NonNull
  public final ImageView ivCurrency;

  @NonNull
  public final ImageView ivPayArrow;

  @NonNull
  public final LinearLayout layoutAddBalance;

  @NonNull
  public final LinearLayout layoutAutoRenewal;

  @NonNull
  public final LinearLayout layoutChooseAccount;

  /**
   * RoundLinearLayout here and for layoutPayAccount, while the other three layout fields are plain
   * LinearLayout. Each field's type must match the inflated view's class or one of its
   * superclasses.
   */
  @NonNull
  public final RoundLinearLayout layoutHeadNotice;

  @NonNull
  public final RoundLinearLayout layoutPayAccount;

  @NonNull
  public final InterestRuleView rulesView;

  @NonNull
  public final SelnenorSwitch switchAutoRenewal;

  @NonNull
  public final DashedUnderlineTextView tipAutoRenewal;

  @NonNull
  public final CommonTopBar topbar;

  @NonNull
  public final TextView tvAccountName;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvBalanceCurrency;

  @NonNull
  public final TextView tvEarnTitle;

  @NonNull
  public final TextView tvEstEarnValue;

  @NonNull
  public final TextView tvHeaderNotice;

  @NonNull
  public final TextView tvInputWarn;

  @NonNull
  public final TextView tvPayAccount;

  @NonNull
  public final TextView tvPoolCurrency;

  @NonNull
  public final TextView tvPoolSize;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvSubscribeAmount;

  @NonNull
  public final TextView tvSubscribeCurrency;

  /**
   * The one RoundTextView among the tv fields; the rest are plain TextView.
   */
  @NonNull
  public final RoundTextView tvUserTag;

  /**
   * Parameters follow the field order, and bind passes its locals in that same order. Because
   * neighbouring parameters often share a type, a swapped pair would still compile and assign the
   * wrong view.
   */
  private ActivityEarnTransferInBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnConfirm, @NonNull TextView btnMax,
      @NonNull CouponItemView couponView, @NonNull EarnLayoutTransferInActivityBinding earnActivityMenu,
      @NonNull EarnLayoutTransferInNormalBinding earnNormalMenu,
      @NonNull AppCompatEditText edtAmount, @NonNull ImageView ivAddBalance,
      @NonNull ImageView ivCurrency, @NonNull ImageView ivPayArrow,
      @NonNull LinearLayout layoutAddBalance, @NonNull LinearLayout layoutAutoRenewal,
      @NonNull LinearLayout layoutChooseAccount, @NonNull RoundLinearLayout layoutHeadNotice,
      @NonNull RoundLinearLayout layoutPayAccount, @NonNull InterestRuleView rulesView,
      @NonNull SelnenorSwitch switchAutoRenewal, @NonNull DashedUnderlineTextView tipAutoRenewal,
      @NonNull CommonTopBar topbar, @NonNull TextView tvAccountName, @NonNull TextView tvBalance,
      @NonNull TextView tvBalanceCurrency, @NonNull TextView tvEarnTitle,
      @NonNull TextView tvEstEarnValue, @NonNull TextView tvHeaderNotice,
      @NonNull TextView tvInputWarn, @NonNull TextView tvPayAccount,
      @NonNull TextView tvPoolCurrency, @NonNull TextView tvPoolSize,
      @NonNull TextView tvProductName, @NonNull TextView tvSubscribeAmount,
      @NonNull TextView tvSubscribeCurrency, @NonNull RoundTextView tvUserTag) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.btnMax = btnMax;
    this.couponView = couponView;
    this.earnActivityMenu = earnActivityMenu;
    this.earnNormalMenu = earnNormalMenu;
    this.edtAmount = edtAmount;
    this.ivAddBalance = ivAddBalance;
    this.ivCurrency = ivCurrency;
    this.ivPayArrow = ivPayArrow;
    this.layoutAddBalance = layoutAddBalance;
    this.layoutAutoRenewal = layoutAutoRenewal;
    this.layoutChooseAccount = layoutChooseAccount;
    this.layoutHeadNotice = layoutHeadNotice;
    this.layoutPayAccount = layoutPayAccount;
    this.rulesView = rulesView;
    this.switchAutoRenewal = switchAutoRenewal;
    this.tipAutoRenewal = tipAutoRenewal;
    this.topbar = topbar;
    this.tvAccountName = tvAccountName;
    this.tvBalance = tvBalance;
    this.tvBalanceCurrency = tvBalanceCurrency;
    this.tvEarnTitle = tvEarnTitle;
    this.tvEstEarnValue = tvEstEarnValue;
    this.tvHeaderNotice = tvHeaderNotice;
    this.tvInputWarn = tvInputWarn;
    this.tvPayAccount = tvPayAccount;
    this.tvPoolCurrency = tvPoolCurrency;
    this.tvPoolSize = tvPoolSize;
    this.tvProductName = tvProductName;
    this.tvSubscribeAmount = tvSubscribeAmount;
    this.tvSubscribeCurrency = tvSubscribeCurrency;
    this.tvUserTag = tvUserTag;
  }

  /**
   * Returns the same LinearLayout instance on every call, the view that was handed to bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent: the root is inflated without parent layout params and never attached.
   */
  @NonNull
  public static ActivityEarnTransferInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout params to the inflater. When attachToParent is true, parent must
   * be non-null, and the root is added to it before bind runs.
   */
  @NonNull
  public static ActivityEarnTransferInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_earn_transfer_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup below overwrites id before searching, so when a break leaves the block, id holds
   * exactly the failed lookup. With btnConfirm and btnMax found and couponView absent, the message
   * names couponView and no later id is checked.
   */
  @NonNull
  public static ActivityEarnTransferInBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id, reported below.
    int id;
    missingId: {
      id = R.id.btnConfirm;
      // findChildViewById searches beneath rootView, not rootView itself, and its generic result
      // is cast at this assignment. A view of another class under this id raises
      // ClassCastException rather than the missing-view error.
      MaterialButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btnMax;
      TextView btnMax = ViewBindings.findChildViewById(rootView, id);
      if (btnMax == null) {
        break missingId;
      }

      id = R.id.couponView;
      CouponItemView couponView = ViewBindings.findChildViewById(rootView, id);
      if (couponView == null) {
        break missingId;
      }

      id = R.id.earnActivityMenu;
      // Looked up as a plain View because the included layout's root type is left to the nested
      // binding; only presence is checked here.
      View earnActivityMenu = ViewBindings.findChildViewById(rootView, id);
      if (earnActivityMenu == null) {
        break missingId;
      }
      // The nested bind call runs before the next id is assigned, so anything it throws leaves
      // this method without reaching the missing-id message below.
      EarnLayoutTransferInActivityBinding binding_earnActivityMenu = EarnLayoutTransferInActivityBinding.bind(earnActivityMenu);

      id = R.id.earnNormalMenu;
      View earnNormalMenu = ViewBindings.findChildViewById(rootView, id);
      if (earnNormalMenu == null) {
        break missingId;
      }
      // Same pattern for the second include: its binding is created right after the container
      // passes the null check.
      EarnLayoutTransferInNormalBinding binding_earnNormalMenu = EarnLayoutTransferInNormalBinding.bind(earnNormalMenu);

      id = R.id.edtAmount;
      AppCompatEditText edtAmount = ViewBindings.findChildViewById(rootView, id);
      if (edtAmount == null) {
        break missingId;
      }

      id = R.id.ivAddBalance;
      ImageView ivAddBalance = ViewBindings.findChildViewById(rootView, id);
      if (ivAddBalance == null) {
        break missingId;
      }

      id = R.id.ivCurrency;
      ImageView ivCurrency = ViewBindings.findChildViewById(rootView, id);
      if (ivCurrency == null) {
        break missingId;
      }

      id = R.id.ivPayArrow;
      ImageView ivPayArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivPayArrow == null) {
        break missingId;
      }

      id = R.id.layoutAddBalance;
      LinearLayout layoutAddBalance = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddBalance == null) {
        break missingId;
      }

      id = R.id.layoutAutoRenewal;
      LinearLayout layoutAutoRenewal = ViewBindings.findChildViewById(rootView, id);
      if (layoutAutoRenewal == null) {
        break missingId;
      }

      id = R.id.layoutChooseAccount;
      LinearLayout layoutChooseAccount = ViewBindings.findChildViewById(rootView, id);
      if (layoutChooseAccount == null) {
        break missingId;
      }

      id = R.id.layoutHeadNotice;
      RoundLinearLayout layoutHeadNotice = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeadNotice == null) {
        break missingId;
      }

      id = R.id.layoutPayAccount;
      RoundLinearLayout layoutPayAccount = ViewBindings.findChildViewById(rootView, id);
      if (layoutPayAccount == null) {
        break missingId;
      }

      id = R.id.rulesView;
      InterestRuleView rulesView = ViewBindings.findChildViewById(rootView, id);
      if (rulesView == null) {
        break missingId;
      }

      id = R.id.switchAutoRenewal;
      // Custom view classes are handled like platform ones: the lookup casts to the declared
      // class, and nothing else about them is checked here.
      SelnenorSwitch switchAutoRenewal = ViewBindings.findChildViewById(rootView, id);
      if (switchAutoRenewal == null) {
        break missingId;
      }

      id = R.id.tipAutoRenewal;
      DashedUnderlineTextView tipAutoRenewal = ViewBindings.findChildViewById(rootView, id);
      if (tipAutoRenewal == null) {
        break missingId;
      }

      id = R.id.topbar;
      CommonTopBar topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      id = R.id.tvAccountName;
      TextView tvAccountName = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountName == null) {
        break missingId;
      }

      id = R.id.tvBalance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tvBalanceCurrency;
      TextView tvBalanceCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvBalanceCurrency == null) {
        break missingId;
      }

      id = R.id.tvEarnTitle;
      TextView tvEarnTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEarnTitle == null) {
        break missingId;
      }

      id = R.id.tvEstEarnValue;
      TextView tvEstEarnValue = ViewBindings.findChildViewById(rootView, id);
      if (tvEstEarnValue == null) {
        break missingId;
      }

      id = R.id.tvHeaderNotice;
      TextView tvHeaderNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderNotice == null) {
        break missingId;
      }

      id = R.id.tvInputWarn;
      TextView tvInputWarn = ViewBindings.findChildViewById(rootView, id);
      if (tvInputWarn == null) {
        break missingId;
      }

      id = R.id.tvPayAccount;
      TextView tvPayAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvPayAccount == null) {
        break missingId;
      }

      id = R.id.tvPoolCurrency;
      TextView tvPoolCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvPoolCurrency == null) {
        break missingId;
      }

      id = R.id.tvPoolSize;
      TextView tvPoolSize = ViewBindings.findChildViewById(rootView, id);
      if (tvPoolSize == null) {
        break missingId;
      }

      id = R.id.tvProductName;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tvSubscribeAmount;
      TextView tvSubscribeAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscribeAmount == null) {
        break missingId;
      }

      id = R.id.tvSubscribeCurrency;
      TextView tvSubscribeCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscribeCurrency == null) {
        break missingId;
      }

      id = R.id.tvUserTag;
      // Last lookup; passing it means every required id resolved, and execution falls through to
      // the constructor call.
      RoundTextView tvUserTag = ViewBindings.findChildViewById(rootView, id);
      if (tvUserTag == null) {
        break missingId;
      }

      // The cast of rootView to LinearLayout is the only check on the root itself. A layout whose
      // root is another ViewGroup throws ClassCastException here, after all lookups have
      // succeeded.
      return new ActivityEarnTransferInBinding((LinearLayout) rootView, btnConfirm, btnMax,
          couponView, binding_earnActivityMenu, binding_earnNormalMenu, edtAmount, ivAddBalance,
          ivCurrency, ivPayArrow, layoutAddBalance, layoutAutoRenewal, layoutChooseAccount,
          layoutHeadNotice, layoutPayAccount, rulesView, switchAutoRenewal, tipAutoRenewal, topbar,
          tvAccountName, tvBalance, tvBalanceCurrency, tvEarnTitle, tvEstEarnValue, tvHeaderNotice,
          tvInputWarn, tvPayAccount, tvPoolCurrency, tvPoolSize, tvProductName, tvSubscribeAmount,
          tvSubscribeCurrency, tvUserTag);
    }
    // Resolves the failed id to its full resource name, of the form package:id/name, for the
    // message. If tvUserTag is missing, the text ends with that entry's name, tvUserTag.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
