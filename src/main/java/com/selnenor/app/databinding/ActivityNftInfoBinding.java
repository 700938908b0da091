/*
 * Wraps the activity_nft_info layout and gives typed references to its root NestedScrollView and
 * ten named descendants. Both inflate overloads end in bind. bind finds each required view by id
 * in a fixed order and calls the private constructor only when all ten exist. A missing view stops
 * the search and raises a NullPointerException that names the id's resource. Every field is final
 * and only bind constructs an instance, so a caller holding a binding can use each view without
 * null checks.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnenor.app.R;
import com.selnenor.app.ui.main.tabwallet.web3.widget.NftInfoItemView;

public final class ActivityNftInfoBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, so callers get the root with its concrete
   * NestedScrollView type rather than a plain View.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final FrameLayout backLayout;

  /**
   * The three item-details fields share the NftInfoItemView type and are told apart only by their
   * ids in the layout.
   */
  @NonNull
  public final NftInfoItemView itemDetailsContractAddress;

  @NonNull
  public final NftInfoItemView itemDetailsNetwork;

  @NonNull
  public final NftInfoItemView itemDetailsTokenId;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final LinearLayout llPropertiesContainer;

  @NonNull
  public final TextView tvContractName;

  @NonNull
  public final TextView tvPageTitle;

  @NonNull
  public final TextView tvPropertyTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only path to an instance; it passes views it has already checked for
   * null, in the same order as the parameters.
   */
  private ActivityNftInfoBinding(@NonNull NestedScrollView rootView, @NonNull FrameLayout backLayout,
      @NonNull NftInfoItemView itemDetailsContractAddress, @NonNull NftInfoItemView itemDetailsNetwork,
      @NonNull NftInfoItemView itemDetailsTokenId, @NonNull ImageView ivImg,
      @NonNull LinearLayout llPropertiesContainer, @NonNull TextView tvContractName,
      @NonNull TextView tvPageTitle, @NonNull TextView tvPropertyTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.backLayout = backLayout;
    this.itemDetailsContractAddress = itemDetailsContractAddress;
    this.itemDetailsNetwork = itemDetailsNetwork;
    this.itemDetailsTokenId = itemDetailsTokenId;
    this.ivImg = ivImg;
    this.llPropertiesContainer = llPropertiesContainer;
    this.tvContractName = tvContractName;
    this.tvPageTitle = tvPageTitle;
    this.tvPropertyTitle = tvPropertyTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the view is built with no parent, so no parent-derived
   * layout parameters are generated for the root, and nothing is attached.
   */
  @NonNull
  public static ActivityNftInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNftInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can create layout parameters
    // for the root from the parent without adding it; the add happens below, by hand.
    View root = inflater.inflate(R.layout.activity_nft_info, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNftInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Ten lookups run top to bottom; one that finds nothing leaves the block with id still set to
    // that view, so the code after the block reports the first missing one.
    missingId: {
      id = R.id.backLayout;
      FrameLayout backLayout = ViewBindings.findChildViewById(rootView, id);
      if (backLayout == null) {
        break missingId;
      }

      id = R.id.item_details_contract_address;
      NftInfoItemView itemDetailsContractAddress = ViewBindings.findChildViewById(rootView, id);
      if (itemDetailsContractAddress == null) {
        break missingId;
      }

      id = R.id.item_details_network;
      NftInfoItemView itemDetailsNetwork = ViewBindings.findChildViewById(rootView, id);
      if (itemDetailsNetwork == null) {
        break missingId;
      }

      id = R.id.item_details_token_id;
      NftInfoItemView itemDetailsTokenId = ViewBindings.findChildViewById(rootView, id);
      if (itemDetailsTokenId == null) {
        break missingId;
      }

      id = R.id.iv_img;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.ll_properties_container;
      LinearLayout llPropertiesContainer = ViewBindings.findChildViewById(rootView, id);
      if (llPropertiesContainer == null) {
        break missingId;
      }

      id = R.id.tv_contract_name;
      TextView tvContractName = ViewBindings.findChildViewById(rootView, id);
      if (tvContractName == null) {
        break missingId;
      }

      id = R.id.tv_page_title;
      TextView tvPageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPageTitle == null) {
        break missingId;
      }

      id = R.id.tv_property_title;
      TextView tvPropertyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPropertyTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires rootView to be a NestedScrollView; any other view type that contains all
      // ten ids throws a ClassCastException here.
      return new ActivityNftInfoBinding((NestedScrollView) rootView, backLayout,
          itemDetailsContractAddress, itemDetailsNetwork, itemDetailsTokenId, ivImg,
          llPropertiesContainer, tvContractName, tvPageTitle, tvPropertyTitle, tvTitle);
    }
    // getResourceName turns the integer id into its full name, in the form package:id/entry; if
    // only the title text view is absent, the name ends in id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
