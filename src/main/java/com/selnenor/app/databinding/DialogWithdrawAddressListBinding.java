/*
 * Wraps the LinearLayout root of R.layout.dialog_withdraw_address_list with seventeen typed child
 * views. These include a search field with its clear icon, two RecyclerViews, an empty-state
 * group, lock and whitelist controls, and title and add-address texts. inflate creates the view
 * tree and hands its root to bind, and bind resolves the children in a fixed order. bind either
 * returns a binding whose fields are all non-null or throws at the first id it cannot find.
 * Several fields use RoundLinearLayout and RoundFrameLayout from the runtime.roundRect package, so
 * the layout must use those classes for the casts in bind to pass.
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

import com.google.android.material.textfield.TextInputEditText;
import com.selnenor.android.runtime.roundRect.RoundFrameLayout;
import com.selnenor.android.runtime.roundRect.RoundLinearLayout;
import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

/**
 * A {@link ViewBinding} implementation for dialog_withdraw_address_list.xml.
 */
public final class DialogWithdrawAddressListBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final RoundLinearLayout btnAdd;
  @NonNull
  public final ImageView btnClose;
  @NonNull
  public final ImageView btnCloseLock;
  @NonNull
  public final TextView btnEnableLock;
  @NonNull
  public final ImageView btnSearchClear;
  /**
   * Typed as TextInputEditText, so the view under et_search must be that class or a subclass, or
   * bind throws ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final TextInputEditText etSearch;
  @NonNull
  public final ImageView imgNoData;
  @NonNull
  public final LinearLayout layoutEmpty;
  @NonNull
  public final RoundFrameLayout layoutEnableLock;
  @NonNull
  public final RoundLinearLayout layoutSearch;
  @NonNull
  public final RoundLinearLayout layoutWhitelistSettings;
  @NonNull
  public final RecyclerView recyclerView;
  @NonNull
  public final RecyclerView rvChainTabs;
  @NonNull
  public final TextView tvAddAddress;
  @NonNull
  public final TextView tvHeadTitle;
  @NonNull
  public final TextView tvWhitelistSettings;
  @NonNull
  public final TextView txtNoData;
  /**
   * Private, so every instance comes from bind after all seventeen lookups succeeded, and the
   * constructor only copies its arguments into the final fields.
   */
  private DialogWithdrawAddressListBinding(@NonNull LinearLayout rootView,
      @NonNull RoundLinearLayout btnAdd, @NonNull ImageView btnClose,
      @NonNull ImageView btnCloseLock, @NonNull TextView btnEnableLock,
      @NonNull ImageView btnSearchClear, @NonNull TextInputEditText etSearch,
      @NonNull ImageView imgNoData, @NonNull LinearLayout layoutEmpty,
      @NonNull RoundFrameLayout layoutEnableLock, @NonNull RoundLinearLayout layoutSearch,
      @NonNull RoundLinearLayout layoutWhitelistSettings, @NonNull RecyclerView recyclerView,
      @NonNull RecyclerView rvChainTabs, @NonNull TextView tvAddAddress,
      @NonNull TextView tvHeadTitle, @NonNull TextView tvWhitelistSettings,
      @NonNull TextView txtNoData) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.btnClose = btnClose;
    this.btnCloseLock = btnCloseLock;
    this.btnEnableLock = btnEnableLock;
    this.btnSearchClear = btnSearchClear;
    this.etSearch = etSearch;
    this.imgNoData = imgNoData;
    this.layoutEmpty = layoutEmpty;
    this.layoutEnableLock = layoutEnableLock;
    this.layoutSearch = layoutSearch;
    this.layoutWhitelistSettings = layoutWhitelistSettings;
    this.recyclerView = recyclerView;
    this.rvChainTabs = rvChainTabs;
    this.tvAddAddress = tvAddAddress;
    this.tvHeadTitle = tvHeadTitle;
    this.tvWhitelistSettings = tvWhitelistSettings;
    this.txtNoData = txtNoData;
  }
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
  @NonNull
  public static DialogWithdrawAddressListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no LayoutParams from a container until the caller
    // adds it to one.
    return inflate(inflater, null, false);
  }
  @NonNull
  public static DialogWithdrawAddressListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the call returns the inflated root; attaching, when asked
    // for, is done by hand on the next lines.
    View root = inflater.inflate(R.layout.dialog_withdraw_address_list, parent, false);
    // If this is true while parent is null, addView is called on null, so callers asking to attach
    // must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so a missing child still throws even though the root has
    // already been added to parent.
    return bind(root);
  }
  @NonNull
  public static DialogWithdrawAddressListBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // Lookups run in field order, so if et_search and txt_no_data are both absent, the five checks
    // before et_search pass and the exception names et_search.
    missingId: {
      id = R.id.btn_add;
      // The cast needs btn_add to be a RoundLinearLayout; a plain LinearLayout under that id is
      // found but fails this cast.
      RoundLinearLayout btnAdd = (RoundLinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }
      id = R.id.btn_close;
      ImageView btnClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }
      id = R.id.btn_close_lock;
      ImageView btnCloseLock = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnCloseLock == null) {
        break missingId;
      }
      id = R.id.btn_enable_lock;
      TextView btnEnableLock = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnEnableLock == null) {
        break missingId;
      }
      id = R.id.btn_search_clear;
      ImageView btnSearchClear = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnSearchClear == null) {
        break missingId;
      }
      id = R.id.et_search;
      TextInputEditText etSearch = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }
      id = R.id.img_no_data;
      ImageView imgNoData = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgNoData == null) {
        break missingId;
      }
      id = R.id.layout_empty;
      LinearLayout layoutEmpty = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }
      id = R.id.layout_enable_lock;
      // layout_enable_lock must be a RoundFrameLayout, unlike the Round linear layouts around it.
      RoundFrameLayout layoutEnableLock = (RoundFrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutEnableLock == null) {
        break missingId;
      }
      id = R.id.layout_search;
      RoundLinearLayout layoutSearch = (RoundLinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutSearch == null) {
        break missingId;
      }
      id = R.id.layout_whitelist_settings;
      RoundLinearLayout layoutWhitelistSettings = (RoundLinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutWhitelistSettings == null) {
        break missingId;
      }
      // Two separate RecyclerViews are resolved, recycler_view here and rv_chain_tabs next, so the
      // ids must stay distinct for each field to get its own list.
      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }
      id = R.id.rv_chain_tabs;
      RecyclerView rvChainTabs = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvChainTabs == null) {
        break missingId;
      }
      id = R.id.tv_add_address;
      TextView tvAddAddress = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAddAddress == null) {
        break missingId;
      }
      id = R.id.tv_head_title;
      TextView tvHeadTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHeadTitle == null) {
        break missingId;
      }
      id = R.id.tv_whitelist_settings;
      TextView tvWhitelistSettings = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvWhitelistSettings == null) {
        break missingId;
      }
      id = R.id.txt_no_data;
      TextView txtNoData = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtNoData == null) {
        break missingId;
      }
      // The root is cast, not searched for, so its class must be LinearLayout; the seventeen
      // resolved children follow in constructor order.
      return new DialogWithdrawAddressListBinding((LinearLayout) rootView, btnAdd, btnClose,
          btnCloseLock, btnEnableLock, btnSearchClear, etSearch, imgNoData, layoutEmpty,
          layoutEnableLock, layoutSearch, layoutWhitelistSettings, recyclerView, rvChainTabs,
          tvAddAddress, tvHeadTitle, tvWhitelistSettings, txtNoData);
    }
    // id still holds the value set just before the failed lookup, so the message names the exact
    // view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
