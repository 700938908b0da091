/*
 * Wraps one inflated device-detail row so callers reach its date, IP address and location text
 * views through typed fields. Both inflate overloads load the layout and hand its root to bind,
 * which resolves each required child once and throws as soon as one is absent.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnenor.app.R;

/**
 * Binding for {@code adapter_device_detail.xml}; keys view fields by R.ViewIds ids.
 */
public final class AdapterDeviceDetailBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView dateTv;

  public final TextView ipAddressTv;

  public final LinearLayout itemLayout;

  public final TextView locationTv;

  private AdapterDeviceDetailBinding(LinearLayout rootView, TextView dateTv,
      TextView ipAddressTv, LinearLayout itemLayout, TextView locationTv) {
    this.rootView = rootView;
    this.dateTv = dateTv;
    this.ipAddressTv = ipAddressTv;
    this.itemLayout = itemLayout;
    this.locationTv = locationTv;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static AdapterDeviceDetailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches by itself; when attachToParent is true the view is added afterwards,
   * so parent must then be non-null.
   */
  public static AdapterDeviceDetailBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_device_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AdapterDeviceDetailBinding bind(View rootView) {
    int id;
    // Each step sets id before its lookup, so breaking out leaves id naming the first missing
    // view, and the views after it go unchecked.
    missingId: {
      id = R.id.dateTv;
      TextView dateTv = ViewBindings.findChildViewById(rootView, id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.ipAddressTv;
      TextView ipAddressTv = ViewBindings.findChildViewById(rootView, id);
      if (ipAddressTv == null) {
        break missingId;
      }

      // The root is the item layout itself, so it is cast instead of looked up; a root of any
      // other type throws ClassCastException here.
      LinearLayout itemLayout = (LinearLayout) rootView;

      id = R.id.locationTv;
      TextView locationTv = ViewBindings.findChildViewById(rootView, id);
      if (locationTv == null) {
        break missingId;
      }

      return new AdapterDeviceDetailBinding(itemLayout, dateTv, ipAddressTv, itemLayout, locationTv);
    }
    // Missing identifier
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
