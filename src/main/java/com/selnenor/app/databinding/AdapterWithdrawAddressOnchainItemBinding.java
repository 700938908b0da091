/*
 * Binds the adapter_withdraw_address_onchain_item layout: a FrameLayout root, eight required
 * children found by id, and the root exposed again as containerView. inflate creates the tree and
 * passes it to bind. bind tries the ids in the order written and throws on the first miss, so
 * every public field is non-null once a binding is returned.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnenor.android.runtime.roundRect.RoundLinearLayout;
import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

public final class AdapterWithdrawAddressOnchainItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView btnDelete;

  /**
   * Same reference as rootView, not a child of it.
   */
  @NonNull
  public final FrameLayout containerView;

  /**
   * Declared as RoundLinearLayout, so the view under R.id.layoutChainInfo must be of that class.
   */
  @NonNull
  public final RoundLinearLayout layoutChainInfo;

  @NonNull
  public final View tagSelected;

  @NonNull
  public final TextView tvAddressLockWarn;

  @NonNull
  public final TextView tvAddressNote;

  @NonNull
  public final TextView tvChainAddress;

  @NonNull
  public final TextView tvChainName;

  @NonNull
  public final TextView tvChainTag;

  private AdapterWithdrawAddressOnchainItemBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView btnDelete, @NonNull FrameLayout containerView,
      @NonNull RoundLinearLayout layoutChainInfo, @NonNull View tagSelected,
      @NonNull TextView tvAddressLockWarn, @NonNull TextView tvAddressNote,
      @NonNull TextView tvChainAddress, @NonNull TextView tvChainName,
      @NonNull TextView tvChainTag) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.containerView = containerView;
    this.layoutChainInfo = layoutChainInfo;
    this.tagSelected = tagSelected;
    this.tvAddressLockWarn = tvAddressLockWarn;
    this.tvAddressNote = tvAddressNote;
    this.tvChainAddress = tvChainAddress;
    this.tvChainName = tvChainName;
    this.tvChainTag = tvChainTag;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterWithdrawAddressOnchainItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, so the caller is responsible for adding getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterWithdrawAddressOnchainItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; parent, if given, only supplies layout params, and a true flag
    // below calls addView on it, so it must be non-null then.
    View root = inflater.inflate(R.layout.adapter_withdraw_address_onchain_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterWithdrawAddressOnchainItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each lookup stores its id before searching; a break leaves the block with id naming the
    // first view not found, and the code after the block builds the message from it.
    missingId: {
      id = R.id.btn_delete;
      ImageView btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      // Taken by casting the root instead of looking it up, so it cannot be the missing view, but
      // it requires a FrameLayout root.
      FrameLayout containerView = (FrameLayout) rootView;

      id = R.id.layoutChainInfo;
      // A generic lookup, so a view of another class under this id throws ClassCastException here
      // rather than reporting it missing.
      RoundLinearLayout layoutChainInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutChainInfo == null) {
        break missingId;
      }

      id = R.id.tag_selected;
      View tagSelected = ViewBindings.findChildViewById(rootView, id);
      if (tagSelected == null) {
        break missingId;
      }

      id = R.id.tv_address_lock_warn;
      TextView tvAddressLockWarn = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressLockWarn == null) {
        break missingId;
      }

      id = R.id.tv_address_note;
      TextView tvAddressNote = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressNote == null) {
        break missingId;
      }

      id = R.id.tv_chain_address;
      TextView tvChainAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvChainAddress == null) {
        break missingId;
      }

      id = R.id.tv_chain_name;
      TextView tvChainName = ViewBindings.findChildViewById(rootView, id);
      if (tvChainName == null) {
        break missingId;
      }

      id = R.id.tv_chain_tag;
      TextView tvChainTag = ViewBindings.findChildViewById(rootView, id);
      if (tvChainTag == null) {
        break missingId;
      }

      // rootView and containerView are the same object; the remaining arguments follow the
      // constructor's parameter order.
      return new AdapterWithdrawAddressOnchainItemBinding((FrameLayout) rootView, btnDelete,
          containerView, layoutChainInfo, tagSelected, tvAddressLockWarn, tvAddressNote,
          tvChainAddress, tvChainName, tvChainTag);
    }
    // If only tv_chain_tag is absent, the seven lookups before it succeed and the message names
    // R.id.tv_chain_tag.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
