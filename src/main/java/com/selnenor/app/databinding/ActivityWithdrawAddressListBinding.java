/*
 * Maps the views of the withdraw address list layout onto typed final fields, so callers reach the
 * add button, whitelist controls, refresh container, list and empty-state views without their own
 * id lookups. Both inflate overloads end in bind, which is also the entry point for a view
 * inflated elsewhere. bind either returns a binding whose twelve child fields are all non-null or
 * throws. Instances hold no state beyond these view references, and getRoot hands back the same
 * LinearLayout that bind received.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnenor.android.runtime.roundRect.RoundLinearLayout;
import com.selnenor.android.runtime.roundRect.RoundTextView;
import com.selnenor.app.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityWithdrawAddressListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundLinearLayout btnAdd;

  @NonNull
  public final RoundTextView btnWhitelistSet;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final ImageView imgWhitelist;

  @NonNull
  public final ImageView imgWhitelistLock;

  @NonNull
  public final LinearLayout layoutEmpty;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvAddAddress;

  @NonNull
  public final TextView tvWhitelistLockState;

  @NonNull
  public final TextView tvWhitelistState;

  @NonNull
  public final TextView txtNoData;

  private ActivityWithdrawAddressListBinding(@NonNull LinearLayout rootView,
      @NonNull RoundLinearLayout btnAdd, @NonNull RoundTextView btnWhitelistSet,
      @NonNull TextView headerTitle, @NonNull ImageView imgWhitelist,
      @NonNull ImageView imgWhitelistLock, @NonNull LinearLayout layoutEmpty,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TextView tvAddAddress, @NonNull TextView tvWhitelistLockState,
      @NonNull TextView tvWhitelistState, @NonNull TextView txtNoData) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.btnWhitelistSet = btnWhitelistSet;
    this.headerTitle = headerTitle;
    this.imgWhitelist = imgWhitelist;
    this.imgWhitelistLock = imgWhitelistLock;
    this.layoutEmpty = layoutEmpty;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tvAddAddress = tvAddAddress;
    this.tvWhitelistLockState = tvWhitelistLockState;
    this.tvWhitelistState = tvWhitelistState;
    this.txtNoData = txtNoData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWithdrawAddressListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWithdrawAddressListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, while false
    // stops it attaching; attaching is left to the addView below. When attachToParent is true the
    // parent must be non-null, because addView is called on it directly.
    View root = inflater.inflate(R.layout.activity_withdraw_address_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWithdrawAddressListBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // The labelled block gives all lookups one exit: the first null breaks out with id still
    // naming that view. Only the first missing view in this order is reported; for example, if
    // btn_add is found but btn_whitelist_set is not, the later ids such as tv_add_address are
    // never searched.
    missingId: {
      id = R.id.btn_add;
      RoundLinearLayout btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btn_whitelist_set;
      RoundTextView btnWhitelistSet = ViewBindings.findChildViewById(rootView, id);
      if (btnWhitelistSet == null) {
        break missingId;
      }

      id = R.id.header_title;
      TextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.img_whitelist;
      ImageView imgWhitelist = ViewBindings.findChildViewById(rootView, id);
      if (imgWhitelist == null) {
        break missingId;
      }

      id = R.id.img_whitelist_lock;
      ImageView imgWhitelistLock = ViewBindings.findChildViewById(rootView, id);
      if (imgWhitelistLock == null) {
        break missingId;
      }

      id = R.id.layout_empty;
      LinearLayout layoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_add_address;
      TextView tvAddAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddAddress == null) {
        break missingId;
      }

      id = R.id.tv_whitelist_lock_state;
      TextView tvWhitelistLockState = ViewBindings.findChildViewById(rootView, id);
      if (tvWhitelistLockState == null) {
        break missingId;
      }

      id = R.id.tv_whitelist_state;
      TextView tvWhitelistState = ViewBindings.findChildViewById(rootView, id);
      if (tvWhitelistState == null) {
        break missingId;
      }

      id = R.id.txt_no_data;
      TextView txtNoData = ViewBindings.findChildViewById(rootView, id);
      if (txtNoData == null) {
        break missingId;
      }

      // The cast is unchecked: a root that is not a LinearLayout fails here with
      // ClassCastException rather than with the missing-view message.
      return new ActivityWithdrawAddressListBinding((LinearLayout) rootView, btnAdd,
          btnWhitelistSet, headerTitle, imgWhitelist, imgWhitelistLock, layoutEmpty, recyclerView,
          refreshLayout, tvAddAddress, tvWhitelistLockState, tvWhitelistState, txtNoData);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name so the message shows which layout id is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
