/*
 * Holds typed references to the views of the layout_share_pnl_content layout, whose top view is a
 * FrameLayout, including a nested binding for an included sub-layout. bind resolves the
 * sub-layout's view first and binds it through LayoutShareQrcodeWhiteBinding.bind. It then looks
 * up five text views, and the first absent id ends the lookups with a NullPointerException naming
 * it.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnenor.app.R;
import androidx.viewbinding.ViewBindings;

public final class LayoutSharePnlContentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Holds the nested binding object built from the included view, not the view itself.
   */
  @NonNull
  public final LayoutShareQrcodeWhiteBinding qrcodeLayout;

  @NonNull
  public final TextView tvClosePrice;

  @NonNull
  public final TextView tvContractName;

  @NonNull
  public final TextView tvLongShort;

  @NonNull
  public final TextView tvOpenPrice;

  @NonNull
  public final TextView tvRoiValue;

  private LayoutSharePnlContentBinding(@NonNull FrameLayout rootView,
      @NonNull LayoutShareQrcodeWhiteBinding qrcodeLayout, @NonNull TextView tvClosePrice,
      @NonNull TextView tvContractName, @NonNull TextView tvLongShort,
      @NonNull TextView tvOpenPrice, @NonNull TextView tvRoiValue) {
    this.rootView = rootView;
    this.qrcodeLayout = qrcodeLayout;
    this.tvClosePrice = tvClosePrice;
    this.tvContractName = tvContractName;
    this.tvLongShort = tvLongShort;
    this.tvOpenPrice = tvOpenPrice;
    this.tvRoiValue = tvRoiValue;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSharePnlContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSharePnlContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other bindings, the parent only supplies layout params. Attaching is done by hand
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_share_pnl_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSharePnlContentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.qrcode_layout;
      // Fetched as a plain View because only its presence is checked here. Its own children are
      // resolved by the nested bind call below.
      View qrcodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (qrcodeLayout == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so anything it throws surfaces before tv_close_price
      // and the later ids are checked.
      LayoutShareQrcodeWhiteBinding binding_qrcodeLayout = LayoutShareQrcodeWhiteBinding.bind(qrcodeLayout);

      id = R.id.tv_close_price;
      TextView tvClosePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvClosePrice == null) {
        break missingId;
      }

      id = R.id.tv_contract_name;
      TextView tvContractName = ViewBindings.findChildViewById(rootView, id);
      if (tvContractName == null) {
        break missingId;
      }

      id = R.id.tv_long_short;
      TextView tvLongShort = ViewBindings.findChildViewById(rootView, id);
      if (tvLongShort == null) {
        break missingId;
      }

      id = R.id.tv_open_price;
      TextView tvOpenPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenPrice == null) {
        break missingId;
      }

      id = R.id.tv_roi_value;
      TextView tvRoiValue = ViewBindings.findChildViewById(rootView, id);
      if (tvRoiValue == null) {
        break missingId;
      }

      // Receives the nested binding rather than the included view, matching the field's type.
      return new LayoutSharePnlContentBinding((FrameLayout) rootView, binding_qrcodeLayout,
          tvClosePrice, tvContractName, tvLongShort, tvOpenPrice, tvRoiValue);
    }
    // id still holds the last id assigned before the break. If tv_open_price is the first absent
    // view, the message names it and tv_roi_value is skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
