/*
 * Binds the fin_earn_flex_product_item layout, rooted at a RoundLinearLayout, and keeps references
 * to its twelve required child views. Nine of its ids and field types match
 * FinEarnFlexPositionItemBinding, including btnTransferIn, switchAutoTrans and tvTag. It adds
 * layoutApy, tvApyCoupon and tvApyValue, and omits tvBoosting, itemYesterdayEarn and the tvTotal
 * and tvYesterday fields. inflate builds the view and hands it to bind, which is also the entry
 * point for an existing view and the sole path to the private constructor.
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

public final class FinEarnFlexProductItemBinding implements ViewBinding {
  /**
   * Held as RoundLinearLayout and returned by getRoot with that type, so callers need no cast.
   */
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final MaterialButton btnTransferIn;

  @NonNull
  public final MaterialButton btnTransferOut;

  @NonNull
  public final ImageView ivCurrency;

  @NonNull
  public final LinearLayout layoutApy;

  @NonNull
  public final LinearLayout layoutAutoTransfer;

  @NonNull
  public final SelnenorSwitch switchAutoTrans;

  @NonNull
  public final TextView tvApyCoupon;

  /**
   * A DashTextView, as is tvAutoTransTitle, while tvApyCoupon is a plain TextView; bind checks
   * each view against its own declared class.
   */
  @NonNull
  public final DashTextView tvApyValue;

  @NonNull
  public final DashTextView tvAutoTransTitle;

  @NonNull
  public final TextView tvCurrency;

  @NonNull
  public final TextView tvCurrencyName;

  @NonNull
  public final RoundTextView tvTag;

  /**
   * Several parameters share a type, such as tvCurrency and tvCurrencyName, so arguments swapped
   * in the call from bind would still compile but would store the wrong views.
   */
  private FinEarnFlexProductItemBinding(@NonNull RoundLinearLayout rootView,
      @NonNull MaterialButton btnTransferIn, @NonNull MaterialButton btnTransferOut,
      @NonNull ImageView ivCurrency, @NonNull LinearLayout layoutApy,
      @NonNull LinearLayout layoutAutoTransfer, @NonNull SelnenorSwitch switchAutoTrans,
      @NonNull TextView tvApyCoupon, @NonNull DashTextView tvApyValue,
      @NonNull DashTextView tvAutoTransTitle, @NonNull TextView tvCurrency,
      @NonNull TextView tvCurrencyName, @NonNull RoundTextView tvTag) {
    this.rootView = rootView;
    this.btnTransferIn = btnTransferIn;
    this.btnTransferOut = btnTransferOut;
    this.ivCurrency = ivCurrency;
    this.layoutApy = layoutApy;
    this.layoutAutoTransfer = layoutAutoTransfer;
    this.switchAutoTrans = switchAutoTrans;
    this.tvApyCoupon = tvApyCoupon;
    this.tvApyValue = tvApyValue;
    this.tvAutoTransTitle = tvAutoTransTitle;
    this.tvCurrency = tvCurrency;
    this.tvCurrencyName = tvCurrencyName;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  /**
   * Produces a detached root with no parent layout params.
   */
  @NonNull
  public static FinEarnFlexProductItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, since the true branch calls
   * parent.addView.
   */
  @NonNull
  public static FinEarnFlexProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent informs the root's layout params while attachToRoot stays false, so attaching
    // happens only in the branch below and never twice.
    View root = inflater.inflate(R.layout.fin_earn_flex_product_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns a binding only for a RoundLinearLayout root holding all twelve ids; otherwise it
   * throws NullPointerException for an absent id or ClassCastException for a view of the wrong
   * type.
   */
  @NonNull
  public static FinEarnFlexProductItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // Setting id before the lookup lets the failure path name it; if layoutApy is the first
      // absent id, the three lookups before it pass and the message names layoutApy.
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

      id = R.id.ivCurrency;
      ImageView ivCurrency = ViewBindings.findChildViewById(rootView, id);
      if (ivCurrency == null) {
        break missingId;
      }

      id = R.id.layoutApy;
      LinearLayout layoutApy = ViewBindings.findChildViewById(rootView, id);
      if (layoutApy == null) {
        break missingId;
      }

      id = R.id.layoutAutoTransfer;
      LinearLayout layoutAutoTransfer = ViewBindings.findChildViewById(rootView, id);
      if (layoutAutoTransfer == null) {
        break missingId;
      }

      id = R.id.switchAutoTrans;
      SelnenorSwitch switchAutoTrans = ViewBindings.findChildViewById(rootView, id);
      if (switchAutoTrans == null) {
        break missingId;
      }

      id = R.id.tvApyCoupon;
      TextView tvApyCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tvApyCoupon == null) {
        break missingId;
      }

      id = R.id.tvApyValue;
      DashTextView tvApyValue = ViewBindings.findChildViewById(rootView, id);
      if (tvApyValue == null) {
        break missingId;
      }

      id = R.id.tvAutoTransTitle;
      DashTextView tvAutoTransTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAutoTransTitle == null) {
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

      // The RoundLinearLayout cast runs only after all twelve checks pass.
      return new FinEarnFlexProductItemBinding((RoundLinearLayout) rootView, btnTransferIn,
          btnTransferOut, ivCurrency, layoutApy, layoutAutoTransfer, switchAutoTrans, tvApyCoupon,
          tvApyValue, tvAutoTransTitle, tvCurrency, tvCurrencyName, tvTag);
    }
    // Resources.getResourceName maps the failing id to its name, and the NullPointerException
    // below carries that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
