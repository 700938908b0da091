/*
 * Binds the adapter_deposit_history_item row, which has text fields, a status area with a tips
 * image, an action container and a divider. inflate creates the view tree and passes it to bind.
 * bind fetches ten children in a fixed order and builds the binding only if all are present.
 * Otherwise it throws a NullPointerException naming the first id not found, so callers can use
 * every field without null checks.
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

public final class AdapterDepositHistoryItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so any kind of view under divider_line satisfies the lookup.
   */
  @NonNull
  public final View dividerLine;

  @NonNull
  public final ImageView imgStatusTips;

  /**
   * A FrameLayout container; bind requires the view under layout_action to be a FrameLayout.
   */
  @NonNull
  public final FrameLayout layoutAction;

  /**
   * A LinearLayout that must exist under layout_status as a descendant of the root, separate from
   * the root itself.
   */
  @NonNull
  public final LinearLayout layoutStatus;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvChain;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTxid;

  /**
   * Private; bind is the only path that creates a binding, and it does so only after every lookup
   * has returned a view.
   */
  private AdapterDepositHistoryItemBinding(@NonNull LinearLayout rootView,
      @NonNull View dividerLine, @NonNull ImageView imgStatusTips, @NonNull FrameLayout layoutAction,
      @NonNull LinearLayout layoutStatus, @NonNull TextView tvAction, @NonNull TextView tvAmount,
      @NonNull TextView tvChain, @NonNull TextView tvStatus, @NonNull TextView tvTime,
      @NonNull TextView tvTxid) {
    this.rootView = rootView;
    this.dividerLine = dividerLine;
    this.imgStatusTips = imgStatusTips;
    this.layoutAction = layoutAction;
    this.layoutStatus = layoutStatus;
    this.tvAction = tvAction;
    this.tvAmount = tvAmount;
    this.tvChain = tvChain;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
    this.tvTxid = tvTxid;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterDepositHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterDepositHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still lets a non-null parent generate layout params. The
    // addView below performs the attach only when asked.
    View root = inflater.inflate(R.layout.adapter_deposit_history_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterDepositHistoryItemBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookup order decides which id is reported. If both divider_line and tv_txid are absent,
      // only divider_line appears in the exception.
      id = R.id.divider_line;
      View dividerLine = ViewBindings.findChildViewById(rootView, id);
      if (dividerLine == null) {
        break missingId;
      }

      id = R.id.img_status_tips;
      ImageView imgStatusTips = ViewBindings.findChildViewById(rootView, id);
      if (imgStatusTips == null) {
        break missingId;
      }

      id = R.id.layout_action;
      FrameLayout layoutAction = ViewBindings.findChildViewById(rootView, id);
      if (layoutAction == null) {
        break missingId;
      }

      id = R.id.layout_status;
      LinearLayout layoutStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatus == null) {
        break missingId;
      }

      id = R.id.tv_action;
      TextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_chain;
      TextView tvChain = ViewBindings.findChildViewById(rootView, id);
      if (tvChain == null) {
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

      id = R.id.tv_txid;
      TextView tvTxid = ViewBindings.findChildViewById(rootView, id);
      if (tvTxid == null) {
        break missingId;
      }

      // Runs only when all ten lookups succeeded. The cast requires the layout's top element to be
      // a LinearLayout.
      return new AdapterDepositHistoryItemBinding((LinearLayout) rootView, dividerLine,
          imgStatusTips, layoutAction, layoutStatus, tvAction, tvAmount, tvChain, tvStatus, tvTime,
          tvTxid);
    }
    // The message carries the full resource name, such as package:id/tv_chain, of the lookup that
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
