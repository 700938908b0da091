/*
 * Binds the adapter_withdraw_address_internal_item layout, a FrameLayout root with six required
 * children found by id, plus the root itself exposed a second time as containerView. inflate
 * creates the tree and calls bind. bind checks the ids in the order written and throws on the
 * first one it cannot find, so a binding exists only when every view is present.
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

import com.selnenor.android.runtime.roundRect.RoundTextView;
import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

public final class AdapterWithdrawAddressInternalItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView btnDelete;

  /**
   * Same object as the root returned by getRoot, not a separate child view.
   */
  @NonNull
  public final FrameLayout containerView;

  @NonNull
  public final View tagSelected;

  @NonNull
  public final TextView tvAddressNote;

  @NonNull
  public final TextView tvInsideAddress;

  @NonNull
  public final TextView tvInsideAddressLockWarn;

  /**
   * Typed as RoundTextView, so the view with id tv_inside_type must be that class or a subclass.
   */
  @NonNull
  public final RoundTextView tvInsideType;

  private AdapterWithdrawAddressInternalItemBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView btnDelete, @NonNull FrameLayout containerView, @NonNull View tagSelected,
      @NonNull TextView tvAddressNote, @NonNull TextView tvInsideAddress,
      @NonNull TextView tvInsideAddressLockWarn, @NonNull RoundTextView tvInsideType) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.containerView = containerView;
    this.tagSelected = tagSelected;
    this.tvAddressNote = tvAddressNote;
    this.tvInsideAddress = tvInsideAddress;
    this.tvInsideAddressLockWarn = tvInsideAddressLockWarn;
    this.tvInsideType = tvInsideType;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterWithdrawAddressInternalItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterWithdrawAddressInternalItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; parent, if given, only supplies layout params, and
    // addView below runs when the flag is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_withdraw_address_internal_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterWithdrawAddressInternalItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_delete;
      ImageView btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      // Taken from the root by a cast rather than a lookup, so it can never be missing and sets no
      // id; it also requires the root to be a FrameLayout.
      FrameLayout containerView = (FrameLayout) rootView;

      id = R.id.tag_selected;
      View tagSelected = ViewBindings.findChildViewById(rootView, id);
      if (tagSelected == null) {
        break missingId;
      }

      id = R.id.tv_address_note;
      TextView tvAddressNote = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressNote == null) {
        break missingId;
      }

      id = R.id.tv_inside_address;
      TextView tvInsideAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvInsideAddress == null) {
        break missingId;
      }

      id = R.id.tv_inside_address_lock_warn;
      TextView tvInsideAddressLockWarn = ViewBindings.findChildViewById(rootView, id);
      if (tvInsideAddressLockWarn == null) {
        break missingId;
      }

      id = R.id.tv_inside_type;
      // findChildViewById is generic, so a view of another class under this id fails here with
      // ClassCastException rather than with the missing-view error.
      RoundTextView tvInsideType = ViewBindings.findChildViewById(rootView, id);
      if (tvInsideType == null) {
        break missingId;
      }

      return new AdapterWithdrawAddressInternalItemBinding((FrameLayout) rootView, btnDelete,
          containerView, tagSelected, tvAddressNote, tvInsideAddress, tvInsideAddressLockWarn,
          tvInsideType);
    }
    // id holds the last value set before the break; if only tv_address_note is absent, it is
    // R.id.tv_address_note even though btn_delete and tag_selected were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
