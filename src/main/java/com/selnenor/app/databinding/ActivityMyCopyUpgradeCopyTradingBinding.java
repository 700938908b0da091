/*
 * Turns the activity_my_copy_upgrade_copy_trading layout into a typed holder for three buttons,
 * three trader cards, a bottom panel, a source switch row and four text labels. inflate builds the
 * view tree and passes it to bind, which resolves the children one by one in a fixed order and
 * stops at the first absent id. Each card is also handed to ZalmeVikUpgradeItemBinding.bind, so
 * one call checks both this screen and the card contents. Every field is final and set once in the
 * private constructor, so a returned binding holds no null view.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.selnenor.android.runtime.roundRect.RoundLinearLayout;
import com.selnenor.app.R;
import com.selnenor.app.ui.brilatia.view.AutoSizeTextView;

import androidx.viewbinding.ViewBindings;

/**
 * Binding for activity_my_copy_upgrade_copy_trading. The three trader cards are included layouts,
 * so they are exposed as nested ZalmeVikUpgradeItemBinding objects rather than as plain views.
 */
public final class ActivityMyCopyUpgradeCopyTradingBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as LinearLayout rather than
   * as a plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnConfirm;

  @NonNull
  public final MaterialButton btnDeposit;

  @NonNull
  public final MaterialButton btnTransfer;

  @NonNull
  public final ZalmeVikUpgradeItemBinding cardTrader1;

  @NonNull
  public final ZalmeVikUpgradeItemBinding cardTrader2;

  @NonNull
  public final ZalmeVikUpgradeItemBinding cardTrader3;

  @NonNull
  public final RoundLinearLayout layoutBottom;

  @NonNull
  public final LinearLayout llSwitchSource;

  @NonNull
  public final TextView tvAvail;

  @NonNull
  public final AutoSizeTextView tvAvailUsdc;

  @NonNull
  public final AutoSizeTextView tvAvailUsdt;

  @NonNull
  public final TextView tvDollar;

  private ActivityMyCopyUpgradeCopyTradingBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnConfirm, @NonNull MaterialButton btnDeposit,
      @NonNull MaterialButton btnTransfer, @NonNull ZalmeVikUpgradeItemBinding cardTrader1,
      @NonNull ZalmeVikUpgradeItemBinding cardTrader2,
      @NonNull ZalmeVikUpgradeItemBinding cardTrader3, @NonNull RoundLinearLayout layoutBottom,
      @NonNull LinearLayout llSwitchSource, @NonNull TextView tvAvail,
      @NonNull AutoSizeTextView tvAvailUsdc, @NonNull AutoSizeTextView tvAvailUsdt,
      @NonNull TextView tvDollar) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.btnDeposit = btnDeposit;
    this.btnTransfer = btnTransfer;
    this.cardTrader1 = cardTrader1;
    this.cardTrader2 = cardTrader2;
    this.cardTrader3 = cardTrader3;
    this.layoutBottom = layoutBottom;
    this.llSwitchSource = llSwitchSource;
    this.tvAvail = tvAvail;
    this.tvAvailUsdc = tvAvailUsdc;
    this.tvAvailUsdt = tvAvailUsdt;
    this.tvDollar = tvDollar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyCopyUpgradeCopyTradingBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates without a parent, so the root gets no layout params from a
    // container and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyCopyUpgradeCopyTradingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to parent before bind runs, so if bind then throws, the view stays
    // attached even though the call fails.
    View root = inflater.inflate(R.layout.activity_my_copy_upgrade_copy_trading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyCopyUpgradeCopyTradingBinding bind(@NonNull View rootView) {
    // A missing required child breaks out with its id to report it.
    int id;
    missingId: {
      // Lookups run in declaration order, so the reported id is the first one missing even when
      // several are absent. Reordering these blocks changes which id appears in the message.
      id = R.id.btn_confirm;
      MaterialButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btn_deposit;
      MaterialButton btnDeposit = ViewBindings.findChildViewById(rootView, id);
      if (btnDeposit == null) {
        break missingId;
      }

      id = R.id.btn_transfer;
      MaterialButton btnTransfer = ViewBindings.findChildViewById(rootView, id);
      if (btnTransfer == null) {
        break missingId;
      }

      // Card roots are fetched as plain View, because only the nested binding needs their concrete
      // child types.
      id = R.id.card_trader1;
      View cardTrader1 = ViewBindings.findChildViewById(rootView, id);
      if (cardTrader1 == null) {
        break missingId;
      }
      // Only the card root is checked here. The card's own children are resolved by
      // ZalmeVikUpgradeItemBinding.bind.
      ZalmeVikUpgradeItemBinding binding_cardTrader1 = ZalmeVikUpgradeItemBinding.bind(cardTrader1);

      id = R.id.card_trader2;
      View cardTrader2 = ViewBindings.findChildViewById(rootView, id);
      if (cardTrader2 == null) {
        break missingId;
      }
      // Any exception thrown by the nested bind escapes directly, so a fault inside card 2
      // surfaces before the lookups for card 3 and the later views run.
      ZalmeVikUpgradeItemBinding binding_cardTrader2 = ZalmeVikUpgradeItemBinding.bind(cardTrader2);

      id = R.id.card_trader3;
      View cardTrader3 = ViewBindings.findChildViewById(rootView, id);
      if (cardTrader3 == null) {
        break missingId;
      }
      ZalmeVikUpgradeItemBinding binding_cardTrader3 = ZalmeVikUpgradeItemBinding.bind(cardTrader3);

      id = R.id.layoutBottom;
      RoundLinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.ll_switch_source;
      LinearLayout llSwitchSource = ViewBindings.findChildViewById(rootView, id);
      if (llSwitchSource == null) {
        break missingId;
      }

      id = R.id.tv_avail;
      TextView tvAvail = ViewBindings.findChildViewById(rootView, id);
      if (tvAvail == null) {
        break missingId;
      }

      id = R.id.tv_avail_usdc;
      AutoSizeTextView tvAvailUsdc = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailUsdc == null) {
        break missingId;
      }

      id = R.id.tv_avail_usdt;
      AutoSizeTextView tvAvailUsdt = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailUsdt == null) {
        break missingId;
      }

      id = R.id.tv_dollar;
      TextView tvDollar = ViewBindings.findChildViewById(rootView, id);
      if (tvDollar == null) {
        break missingId;
      }

      // This line is reached only when all twelve lookups succeed. The cast requires the inflated
      // root to be a LinearLayout, otherwise a ClassCastException replaces the missing-view
      // message.
      return new ActivityMyCopyUpgradeCopyTradingBinding((LinearLayout) rootView, btnConfirm,
          btnDeposit, btnTransfer, binding_cardTrader1, binding_cardTrader2, binding_cardTrader3,
          layoutBottom, llSwitchSource, tvAvail, tvAvailUsdc, tvAvailUsdt, tvDollar);
    }
    // getResourceName yields package:type/entry, e.g. com.selnenor.app:id/tv_dollar when the last
    // lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
