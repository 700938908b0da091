/*
 * Binds the maker top card, which has thirteen child references; six of them are bindings built by
 * delegating to the two item binding classes. Bind looks up each child in a fixed order. For the
 * item slots it finds the container view and passes it to the nested bind, which resolves that
 * container's own children. A miss at either level throws a NullPointerException naming the first
 * missing resource id, so no partly built binding is returned.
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

public final class LayoutC2cP2pMakerTopcardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding for the item1 view. Its tvTitle and tvValue are looked up inside that view
   * only, which keeps them apart from the same ids in item2 and item3.
   */
  @NonNull
  public final LayoutC2cP2pMakerTopcardItemBinding item1;

  @NonNull
  public final LayoutC2cP2pMakerTopcardItemBinding item2;

  @NonNull
  public final LayoutC2cP2pMakerTopcardItemBinding item3;

  /**
   * The itemDes slots use the three-text item binding, while item1 to item3 use the two-view
   * binding whose title is a DashTextView.
   */
  @NonNull
  public final LayoutC2cP2pMakerTopcardItem1Binding itemDes1;

  @NonNull
  public final LayoutC2cP2pMakerTopcardItem1Binding itemDes2;

  @NonNull
  public final LayoutC2cP2pMakerTopcardItem1Binding itemDes3;

  @NonNull
  public final ImageView ivMerchantAuth;

  @NonNull
  public final ImageView ivOnlineStatus;

  /**
   * Despite the layout prefix in its name, this is a TextView, and bind casts it as one.
   */
  @NonNull
  public final TextView layoutAdTitle;

  @NonNull
  public final FrameLayout layoutMarkerIcon;

  @NonNull
  public final LinearLayout topPart;

  @NonNull
  public final TextView tvFullName;

  @NonNull
  public final TextView tvMakerFirstname;

  /**
   * Private; bind is the only caller, and it calls this only after every view and nested binding
   * has been resolved.
   */
  private LayoutC2cP2pMakerTopcardBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutC2cP2pMakerTopcardItemBinding item1,
      @NonNull LayoutC2cP2pMakerTopcardItemBinding item2,
      @NonNull LayoutC2cP2pMakerTopcardItemBinding item3,
      @NonNull LayoutC2cP2pMakerTopcardItem1Binding itemDes1,
      @NonNull LayoutC2cP2pMakerTopcardItem1Binding itemDes2,
      @NonNull LayoutC2cP2pMakerTopcardItem1Binding itemDes3, @NonNull ImageView ivMerchantAuth,
      @NonNull ImageView ivOnlineStatus, @NonNull TextView layoutAdTitle,
      @NonNull FrameLayout layoutMarkerIcon, @NonNull LinearLayout topPart,
      @NonNull TextView tvFullName, @NonNull TextView tvMakerFirstname) {
    this.rootView = rootView;
    this.item1 = item1;
    this.item2 = item2;
    this.item3 = item3;
    this.itemDes1 = itemDes1;
    this.itemDes2 = itemDes2;
    this.itemDes3 = itemDes3;
    this.ivMerchantAuth = ivMerchantAuth;
    this.ivOnlineStatus = ivOnlineStatus;
    this.layoutAdTitle = layoutAdTitle;
    this.layoutMarkerIcon = layoutMarkerIcon;
    this.topPart = topPart;
    this.tvFullName = tvFullName;
    this.tvMakerFirstname = tvMakerFirstname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutC2cP2pMakerTopcardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutC2cP2pMakerTopcardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent is required when attachToParent is true, since the root is added with
    // parent.addView after inflating.
    View root = inflater.inflate(R.layout.layout_c2c_p2p_maker_topcard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutC2cP2pMakerTopcardBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before the lookup so a break can report it. The block is left at the
    // first miss, and later views are never looked up.
    missingId: {
      id = R.id.item1;
      // Looked up as a plain View because it is only handed to the nested bind, which does the
      // LinearLayout cast and its own child lookups.
      View item1 = ViewBindings.findChildViewById(rootView, id);
      if (item1 == null) {
        break missingId;
      }
      // The nested bind throws its own NullPointerException if item1 lacks tv_title or tv_value.
      // That exception names the inner id and leaves this method before the outer checks finish.
      LayoutC2cP2pMakerTopcardItemBinding binding_item1 = LayoutC2cP2pMakerTopcardItemBinding.bind(item1);

      id = R.id.item2;
      View item2 = ViewBindings.findChildViewById(rootView, id);
      if (item2 == null) {
        break missingId;
      }
      LayoutC2cP2pMakerTopcardItemBinding binding_item2 = LayoutC2cP2pMakerTopcardItemBinding.bind(item2);

      id = R.id.item3;
      View item3 = ViewBindings.findChildViewById(rootView, id);
      if (item3 == null) {
        break missingId;
      }
      LayoutC2cP2pMakerTopcardItemBinding binding_item3 = LayoutC2cP2pMakerTopcardItemBinding.bind(item3);

      id = R.id.item_des_1;
      View itemDes1 = ViewBindings.findChildViewById(rootView, id);
      if (itemDes1 == null) {
        break missingId;
      }
      LayoutC2cP2pMakerTopcardItem1Binding binding_itemDes1 = LayoutC2cP2pMakerTopcardItem1Binding.bind(itemDes1);

      id = R.id.item_des_2;
      View itemDes2 = ViewBindings.findChildViewById(rootView, id);
      if (itemDes2 == null) {
        break missingId;
      }
      LayoutC2cP2pMakerTopcardItem1Binding binding_itemDes2 = LayoutC2cP2pMakerTopcardItem1Binding.bind(itemDes2);

      id = R.id.item_des_3;
      View itemDes3 = ViewBindings.findChildViewById(rootView, id);
      if (itemDes3 == null) {
        break missingId;
      }
      LayoutC2cP2pMakerTopcardItem1Binding binding_itemDes3 = LayoutC2cP2pMakerTopcardItem1Binding.bind(itemDes3);

      id = R.id.iv_merchant_auth;
      ImageView ivMerchantAuth = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivMerchantAuth == null) {
        break missingId;
      }

      id = R.id.ivOnlineStatus;
      ImageView ivOnlineStatus = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivOnlineStatus == null) {
        break missingId;
      }

      id = R.id.layout_ad_title;
      TextView layoutAdTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (layoutAdTitle == null) {
        break missingId;
      }

      id = R.id.layout_marker_icon;
      FrameLayout layoutMarkerIcon = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutMarkerIcon == null) {
        break missingId;
      }

      // topPart is a LinearLayout nested inside the root and is a different view from rootView.
      id = R.id.top_part;
      LinearLayout topPart = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (topPart == null) {
        break missingId;
      }

      id = R.id.tv_full_name;
      TextView tvFullName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFullName == null) {
        break missingId;
      }

      id = R.id.tv_maker_firstname;
      TextView tvMakerFirstname = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMakerFirstname == null) {
        break missingId;
      }

      // All thirteen references are non-null here. The root cast throws ClassCastException if the
      // layout's root is not a LinearLayout.
      return new LayoutC2cP2pMakerTopcardBinding((LinearLayout) rootView, binding_item1,
          binding_item2, binding_item3, binding_itemDes1, binding_itemDes2, binding_itemDes3,
          ivMerchantAuth, ivOnlineStatus, layoutAdTitle, layoutMarkerIcon, topPart, tvFullName,
          tvMakerFirstname);
    }
    // Only misses at the outer level reach this line; misses inside the item views have already
    // thrown from the nested bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
