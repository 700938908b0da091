/*
 * Binds the adapter_withdraw_address_list_item layout, whose FrameLayout root carries fifteen
 * required children found by id, while containerView is the root itself. The two inflate overloads
 * build the tree and defer to bind. bind checks each id in the order written, stops at the first
 * missing one and throws with its resource name. Only when all fifteen are found does it call the
 * private constructor, which exposes both the inside_address and outside_address groups together
 * with the chain, currency and inside-address text views.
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

import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

public final class AdapterWithdrawAddressListItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView btnDelete;

  /**
   * Same object as rootView, so getRoot and containerView return one FrameLayout.
   */
  @NonNull
  public final FrameLayout containerView;

  @NonNull
  public final ImageView imgCurrency;

  @NonNull
  public final ImageView imgTag;

  /**
   * Required like every other child, so bind fails unless the layout contains both inside_address
   * and outside_address.
   */
  @NonNull
  public final LinearLayout insideAddress;

  @NonNull
  public final LinearLayout outsideAddress;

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

  @NonNull
  public final TextView tvCurrency;

  @NonNull
  public final TextView tvInsideAddress;

  @NonNull
  public final TextView tvInsideAddressLockWarn;

  /**
   * A plain TextView here, while the internal-item binding types the same id as RoundTextView; the
   * two layouts can differ on this view's class.
   */
  @NonNull
  public final TextView tvInsideType;

  private AdapterWithdrawAddressListItemBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView btnDelete, @NonNull FrameLayout containerView,
      @NonNull ImageView imgCurrency, @NonNull ImageView imgTag,
      @NonNull LinearLayout insideAddress, @NonNull LinearLayout outsideAddress,
      @NonNull View tagSelected, @NonNull TextView tvAddressLockWarn,
      @NonNull TextView tvAddressNote, @NonNull TextView tvChainAddress,
      @NonNull TextView tvChainName, @NonNull TextView tvChainTag, @NonNull TextView tvCurrency,
      @NonNull TextView tvInsideAddress, @NonNull TextView tvInsideAddressLockWarn,
      @NonNull TextView tvInsideType) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.containerView = containerView;
    this.imgCurrency = imgCurrency;
    this.imgTag = imgTag;
    this.insideAddress = insideAddress;
    this.outsideAddress = outsideAddress;
    this.tagSelected = tagSelected;
    this.tvAddressLockWarn = tvAddressLockWarn;
    this.tvAddressNote = tvAddressNote;
    this.tvChainAddress = tvChainAddress;
    this.tvChainName = tvChainName;
    this.tvChainTag = tvChainTag;
    this.tvCurrency = tvCurrency;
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
  public static AdapterWithdrawAddressListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without parent layout params; the caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterWithdrawAddressListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; a true attachToParent below then calls addView and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.adapter_withdraw_address_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterWithdrawAddressListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Every lookup sets id first, so a break carries the failing id out; if outside_address is
    // missing, the search stops right after inside_address succeeded and id is
    // R.id.outside_address.
    missingId: {
      id = R.id.btn_delete;
      ImageView btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      // Cast, not looked up, so it can never be the missing view; a root that is not a FrameLayout
      // throws ClassCastException here, before any later id is checked.
      FrameLayout containerView = (FrameLayout) rootView;

      id = R.id.img_currency;
      ImageView imgCurrency = ViewBindings.findChildViewById(rootView, id);
      if (imgCurrency == null) {
        break missingId;
      }

      id = R.id.img_tag;
      ImageView imgTag = ViewBindings.findChildViewById(rootView, id);
      if (imgTag == null) {
        break missingId;
      }

      id = R.id.inside_address;
      LinearLayout insideAddress = ViewBindings.findChildViewById(rootView, id);
      if (insideAddress == null) {
        break missingId;
      }

      id = R.id.outside_address;
      LinearLayout outsideAddress = ViewBindings.findChildViewById(rootView, id);
      if (outsideAddress == null) {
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

      id = R.id.tv_currency;
      TextView tvCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrency == null) {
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
      TextView tvInsideType = ViewBindings.findChildViewById(rootView, id);
      if (tvInsideType == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly, with rootView and
      // containerView getting the same reference; swapping two TextViews here would compile and
      // silently mislabel the fields.
      return new AdapterWithdrawAddressListItemBinding((FrameLayout) rootView, btnDelete,
          containerView, imgCurrency, imgTag, insideAddress, outsideAddress, tagSelected,
          tvAddressLockWarn, tvAddressNote, tvChainAddress, tvChainName, tvChainTag, tvCurrency,
          tvInsideAddress, tvInsideAddressLockWarn, tvInsideType);
    }
    // Turns the numeric id into its resource name so the exception shows which view is absent
    // rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
