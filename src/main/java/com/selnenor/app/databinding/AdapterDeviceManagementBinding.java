/*
 * Binds the device-management row layout: a device icon, name, date, IP address, location and a
 * trailing image, all held in final fields. Callers inflate through either overload or pass an
 * existing view to bind. getRoot returns the same LinearLayout that itemLayout holds.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnenor.app.R;

/**
 * Binding for {@code adapter_device_management.xml}; keys view fields by R.ViewIds ids.
 */
public final class AdapterDeviceManagementBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind stores the root here and again in itemLayout, so both fields point
   * to one view.
   */
  private final LinearLayout rootView;

  public final TextView dateTv;

  public final ImageView deviceIv;

  public final TextView deviceNameTv;

  public final TextView ipAddressTv;

  public final LinearLayout itemLayout;

  public final TextView locationTv;

  public final ImageView rightIv;

  private AdapterDeviceManagementBinding(LinearLayout rootView, TextView dateTv,
      ImageView deviceIv, TextView deviceNameTv, TextView ipAddressTv, LinearLayout itemLayout,
      TextView locationTv, ImageView rightIv) {
    this.rootView = rootView;
    this.dateTv = dateTv;
    this.deviceIv = deviceIv;
    this.deviceNameTv = deviceNameTv;
    this.ipAddressTv = ipAddressTv;
    this.itemLayout = itemLayout;
    this.locationTv = locationTv;
    this.rightIv = rightIv;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the XML root's layout attributes are not turned into layout params, and
   * nothing is attached.
   */
  public static AdapterDeviceManagementBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AdapterDeviceManagementBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_device_management, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Seven public fields are filled but only six lookups run, because itemLayout comes from casting
   * the root.
   */
  public static AdapterDeviceManagementBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.dateTv;
      TextView dateTv = ViewBindings.findChildViewById(rootView, id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.deviceIv;
      ImageView deviceIv = ViewBindings.findChildViewById(rootView, id);
      if (deviceIv == null) {
        break missingId;
      }

      id = R.id.deviceNameTv;
      TextView deviceNameTv = ViewBindings.findChildViewById(rootView, id);
      if (deviceNameTv == null) {
        break missingId;
      }

      id = R.id.ipAddressTv;
      TextView ipAddressTv = ViewBindings.findChildViewById(rootView, id);
      if (ipAddressTv == null) {
        break missingId;
      }

      LinearLayout itemLayout = (LinearLayout) rootView;

      id = R.id.locationTv;
      TextView locationTv = ViewBindings.findChildViewById(rootView, id);
      if (locationTv == null) {
        break missingId;
      }

      id = R.id.rightIv;
      ImageView rightIv = ViewBindings.findChildViewById(rootView, id);
      if (rightIv == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null views, so every public field of the
      // result is non-null.
      return new AdapterDeviceManagementBinding(itemLayout, dateTv, deviceIv, deviceNameTv,
          ipAddressTv, itemLayout, locationTv, rightIv);
    }
    // Missing identifier
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name in package:type/entry form, for example ending in
    // id/rightIv when the trailing image was the one missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
