/*
 * Binds the adapter_deposit_history_item_new row: a currency image, amount and unit text, account
 * type and network confirmation containers with their text, plus a status area and time. inflate
 * turns the layout into a view tree and passes it to bind. bind resolves eleven children in a
 * fixed order and returns a binding only if every one is found. A missing view stops the chain at
 * once and produces a NullPointerException carrying that view's resource name.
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
import androidx.viewbinding.ViewBindings;

import com.selnenor.app.R;

public final class AdapterDepositHistoryItemNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Must be an ImageView under img_currency, or the assignment in bind throws a
   * ClassCastException.
   */
  @NonNull
  public final ImageView imgCurrency;

  @NonNull
  public final ImageView imgStatusTips;

  /**
   * layoutAccountType and layoutNetworkConfirm are FrameLayout containers. tvAccountType and
   * tvNetworkConfirm are looked up separately, so the text views are held directly rather than
   * reached through these containers.
   */
  @NonNull
  public final FrameLayout layoutAccountType;

  @NonNull
  public final FrameLayout layoutNetworkConfirm;

  /**
   * A LinearLayout found among the root's descendants, distinct from the LinearLayout root.
   */
  @NonNull
  public final LinearLayout layoutStatus;

  @NonNull
  public final TextView tvAccountType;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvCurrencyUnit;

  @NonNull
  public final TextView tvNetworkConfirm;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  /**
   * Private, so a binding exists only after bind has found all eleven children.
   */
  private AdapterDepositHistoryItemNewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgCurrency, @NonNull ImageView imgStatusTips,
      @NonNull FrameLayout layoutAccountType, @NonNull FrameLayout layoutNetworkConfirm,
      @NonNull LinearLayout layoutStatus, @NonNull TextView tvAccountType,
      @NonNull TextView tvAmount, @NonNull TextView tvCurrencyUnit,
      @NonNull TextView tvNetworkConfirm, @NonNull TextView tvStatus, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.imgCurrency = imgCurrency;
    this.imgStatusTips = imgStatusTips;
    this.layoutAccountType = layoutAccountType;
    this.layoutNetworkConfirm = layoutNetworkConfirm;
    this.layoutStatus = layoutStatus;
    this.tvAccountType = tvAccountType;
    this.tvAmount = tvAmount;
    this.tvCurrencyUnit = tvCurrencyUnit;
    this.tvNetworkConfirm = tvNetworkConfirm;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterDepositHistoryItemNewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root has no layout params from a container until it is added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterDepositHistoryItemNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root. A non-null parent only supplies layout params, and
    // addView attaches when attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_deposit_history_item_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterDepositHistoryItemNewBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress so a missing view can be reported by name.
    int id;
    missingId: {
      // Order matters for error reporting. With img_currency present but img_status_tips missing,
      // the exception names img_status_tips and nothing after it is searched.
      id = R.id.img_currency;
      ImageView imgCurrency = ViewBindings.findChildViewById(rootView, id);
      if (imgCurrency == null) {
        break missingId;
      }

      id = R.id.img_status_tips;
      ImageView imgStatusTips = ViewBindings.findChildViewById(rootView, id);
      if (imgStatusTips == null) {
        break missingId;
      }

      id = R.id.layout_account_type;
      FrameLayout layoutAccountType = ViewBindings.findChildViewById(rootView, id);
      if (layoutAccountType == null) {
        break missingId;
      }

      id = R.id.layout_network_confirm;
      FrameLayout layoutNetworkConfirm = ViewBindings.findChildViewById(rootView, id);
      if (layoutNetworkConfirm == null) {
        break missingId;
      }

      id = R.id.layout_status;
      LinearLayout layoutStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatus == null) {
        break missingId;
      }

      id = R.id.tv_account_type;
      TextView tvAccountType = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountType == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_currency_unit;
      TextView tvCurrencyUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrencyUnit == null) {
        break missingId;
      }

      id = R.id.tv_network_confirm;
      TextView tvNetworkConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvNetworkConfirm == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only after all eleven lookups have returned non-null views. The cast requires the
      // layout's top element to be a LinearLayout.
      return new AdapterDepositHistoryItemNewBinding((LinearLayout) rootView, imgCurrency,
          imgStatusTips, layoutAccountType, layoutNetworkConfirm, layoutStatus, tvAccountType,
          tvAmount, tvCurrencyUnit, tvNetworkConfirm, tvStatus, tvTime);
    }
    // Resolves the failing id to a name such as package:id/tv_time for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
