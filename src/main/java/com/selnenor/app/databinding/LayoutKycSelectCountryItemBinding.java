/*
 * Binds one row of the KYC country selection list: a LinearLayout root holding a check image and a
 * name label. inflate creates R.layout.layout_kyc_select_country_item without attaching it and
 * optionally adds it to the parent. bind then requires both children and throws, naming the first
 * missing id, if either is absent.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnenor.app.R;

public final class LayoutKycSelectCountryItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Check indicator for the row; it is kept beside tvName so a list can update both from one
   * binding without further lookups.
   */
  @NonNull
  public final ImageView imgChecked;

  @NonNull
  public final TextView tvName;

  private LayoutKycSelectCountryItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgChecked, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.imgChecked = imgChecked;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutKycSelectCountryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutKycSelectCountryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_kyc_select_country_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutKycSelectCountryItemBinding bind(@NonNull View rootView) {
    // The first missing child leaves the block and reports its id below.
    int id;
    missingId: {
      // img_checked is checked before tv_name, so a layout missing both reports img_checked.
      id = R.id.img_checked;
      ImageView imgChecked = ViewBindings.findChildViewById(rootView, id);
      if (imgChecked == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Requires the row's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new LayoutKycSelectCountryItemBinding((LinearLayout) rootView, imgChecked, tvName);
    }
    // Turns the integer id into its resource name so that the exception message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
