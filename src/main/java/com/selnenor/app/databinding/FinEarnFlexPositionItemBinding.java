/*
 * Binds the fin_earn_flex_position_item layout, whose root is a RoundLinearLayout, and keeps its
 * fourteen required child views as public final fields. Unlike the two ConstraintLayout bindings,
 * its ids are camelCase, and its views include app widgets such as SelnenorSwitch, DashTextView
 * and RoundTextView, each looked up by exact class. The inflate overloads produce a view and pass
 * it to bind. bind verifies every id in field order and either returns a complete instance or
 * throws, naming the first id it could not find.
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
import com.selnenor.android.runtime.roundRect.RoundLinearLayout;
import com.selnenor.android.runtime.roundRect.RoundTextView;
import com.selnenor.android.runtime.widget.SelnenorSwitch;
import com.selnenor.app.R;
import com.selnenor.app.ui.widget.DashTextView;

import androidx.viewbinding.ViewBindings;

public final class FinEarnFlexPositionItemBinding implements ViewBinding {
  /**
   * Kept as RoundLinearLayout so getRoot can return that type; the constructor receives it from
   * the cast in bind.
   */
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final MaterialButton btnTransferIn;

  @NonNull
  public final MaterialButton btnTransferOut;

  /**
   * A plain LinearLayout container, as is layoutAutoTransfer; both are required like the other
   * fields, so bind fails without them.
   */
  @NonNull
  public final LinearLayout itemYesterdayEarn;

  @NonNull
  public final ImageView ivCurrency;

  @NonNull
  public final LinearLayout layoutAutoTransfer;

  /**
   * Typed as SelnenorSwitch rather than the SwitchMaterial used by the ConstraintLayout bindings.
   */
  @NonNull
  public final SelnenorSwitch switchAutoTrans;

  @NonNull
  public final DashTextView tvAutoTransTitle;

  @NonNull
  public final DashTextView tvBoosting;

  @NonNull
  public final TextView tvCurrency;

  @NonNull
  public final TextView tvCurrencyName;

  @NonNull
  public final RoundTextView tvTag;

  @NonNull
  public final TextView tvTotalBalance;

  @NonNull
  public final TextView tvTotalIncome;

  @NonNull
  public final TextView tvYesterdayEarn;

  /**
   * Accepts views already checked non-null by bind and stores them unchanged; no other code path
   * constructs this class.
   */
  private FinEarnFlexPositionItemBinding(@NonNull RoundLinearLayout rootView,
      @NonNull MaterialButton btnTransferIn, @NonNull MaterialButton btnTransferOut,
      @NonNull LinearLayout itemYesterdayEarn, @NonNull ImageView ivCurrency,
      @NonNull LinearLayout layoutAutoTransfer, @NonNull SelnenorSwitch switchAutoTrans,
      @NonNull DashTextView tvAutoTransTitle, @NonNull DashTextView tvBoosting,
      @NonNull TextView tvCurrency, @NonNull TextView tvCurrencyName, @NonNull RoundTextView tvTag,
      @NonNull TextView tvTotalBalance, @NonNull TextView tvTotalIncome,
      @NonNull TextView tvYesterdayEarn) {
    this.rootView = rootView;
    this.btnTransferIn = btnTransferIn;
    this.btnTransferOut = btnTransferOut;
    this.itemYesterdayEarn = itemYesterdayEarn;
    this.ivCurrency = ivCurrency;
    this.layoutAutoTransfer = layoutAutoTransfer;
    this.switchAutoTrans = switchAutoTrans;
    this.tvAutoTransTitle = tvAutoTransTitle;
    this.tvBoosting = tvBoosting;
    this.tvCurrency = tvCurrency;
    this.tvCurrencyName = tvCurrencyName;
    this.tvTag = tvTag;
    this.tvTotalBalance = tvTotalBalance;
    this.tvTotalIncome = tvTotalIncome;
    this.tvYesterdayEarn = tvYesterdayEarn;
  }

  /**
   * Returns the root as RoundLinearLayout; it is the same object that was passed to bind.
   */
  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  /**
   * Leaves the inflated root without parent layout params and unattached; the caller decides where
   * it goes.
   */
  @NonNull
  public static FinEarnFlexPositionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, the root is added to parent before bind checks its children, so
   * parent must not be null.
   */
  @NonNull
  public static FinEarnFlexPositionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false here; the boolean only decides whether the explicit addView
    // below runs.
    View root = inflater.inflate(R.layout.fin_earn_flex_position_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Needs rootView to be a RoundLinearLayout holding all fourteen ids; the id checks come first
   * and the cast comes last.
   */
  @NonNull
  public static FinEarnFlexPositionItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // Each id assignment precedes its lookup so that the labeled break leaves id pointing at the
      // failure; for a layout lacking both tvTag and tvTotalIncome, the chain stops at tvTag and
      // tvTotalIncome is never checked.
      id = R.id.btnTransferIn;
      MaterialButton btnTransferIn = ViewBindings.findChildViewById(rootView, id);
      if (btnTransferIn == null) {
        break missingId;
      }

      id = R.id.btnTransferOut;
      MaterialButton btnTransferOut = ViewBindings.findChildViewById(rootView, id);
      if (btnTransferOut == null) {
        break missingId;
      }

      id = R.id.itemYesterdayEarn;
      LinearLayout itemYesterdayEarn = ViewBindings.findChildViewById(rootView, id);
      if (itemYesterdayEarn == null) {
        break missingId;
      }

      id = R.id.ivCurrency;
      ImageView ivCurrency = ViewBindings.findChildViewById(rootView, id);
      if (ivCurrency == null) {
        break missingId;
      }

      id = R.id.layoutAutoTransfer;
      LinearLayout layoutAutoTransfer = ViewBindings.findChildViewById(rootView, id);
      if (layoutAutoTransfer == null) {
        break missingId;
      }

      id = R.id.switchAutoTrans;
      // The assignment casts to SelnenorSwitch, so a view of another class under this id throws
      // ClassCastException, not the missing-view error.
      SelnenorSwitch switchAutoTrans = ViewBindings.findChildViewById(rootView, id);
      if (switchAutoTrans == null) {
        break missingId;
      }

      id = R.id.tvAutoTransTitle;
      DashTextView tvAutoTransTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAutoTransTitle == null) {
        break missingId;
      }

      id = R.id.tvBoosting;
      DashTextView tvBoosting = ViewBindings.findChildViewById(rootView, id);
      if (tvBoosting == null) {
        break missingId;
      }

      id = R.id.tvCurrency;
      TextView tvCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrency == null) {
        break missingId;
      }

      id = R.id.tvCurrencyName;
      TextView tvCurrencyName = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrencyName == null) {
        break missingId;
      }

      id = R.id.tvTag;
      RoundTextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tvTotalBalance;
      TextView tvTotalBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalBalance == null) {
        break missingId;
      }

      id = R.id.tvTotalIncome;
      TextView tvTotalIncome = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalIncome == null) {
        break missingId;
      }

      id = R.id.tvYesterdayEarn;
      TextView tvYesterdayEarn = ViewBindings.findChildViewById(rootView, id);
      if (tvYesterdayEarn == null) {
        break missingId;
      }

      // Only reached once every lookup above returned a view; the cast can still throw
      // ClassCastException if the root is another type.
      return new FinEarnFlexPositionItemBinding((RoundLinearLayout) rootView, btnTransferIn,
          btnTransferOut, itemYesterdayEarn, ivCurrency, layoutAutoTransfer, switchAutoTrans,
          tvAutoTransTitle, tvBoosting, tvCurrency, tvCurrencyName, tvTag, tvTotalBalance,
          tvTotalIncome, tvYesterdayEarn);
    }
    // Converts the id left by the break into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
