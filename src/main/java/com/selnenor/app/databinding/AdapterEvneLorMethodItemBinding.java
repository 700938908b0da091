/*
 * Binds a deposit-method choice row on a RoundFrameLayout root: channel and selection icons, a
 * zero-fee container, and text for lower fee, name and work days. Every public field comes from a
 * child lookup; the root is kept only in the private field returned by getRoot. The constructor is
 * private, so inflate and bind are the only ways to obtain an instance.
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

import com.selnenor.android.runtime.roundRect.RoundFrameLayout;
import com.selnenor.app.R;

/**
 * Binding for {@code adapter_fiat_deposit_method_item.xml}; keys view fields by R.ViewIds
 * ids.
 */
public final class AdapterEvneLorMethodItemBinding implements ViewBinding {
  private final RoundFrameLayout rootView;

  public final ImageView imgChannel;

  public final ImageView imgSelected;

  /**
   * A nested LinearLayout found by id, not the root, so it must exist as a descendant of the row.
   */
  public final LinearLayout layoutZeroFee;

  public final TextView tvLowerFee;

  public final TextView tvName;

  public final TextView tvWorkDays;

  private AdapterEvneLorMethodItemBinding(RoundFrameLayout rootView, ImageView imgChannel,
      ImageView imgSelected, LinearLayout layoutZeroFee, TextView tvLowerFee, TextView tvName,
      TextView tvWorkDays) {
    this.rootView = rootView;
    this.imgChannel = imgChannel;
    this.imgSelected = imgSelected;
    this.layoutZeroFee = layoutZeroFee;
    this.tvLowerFee = tvLowerFee;
    this.tvName = tvName;
    this.tvWorkDays = tvWorkDays;
  }

  @Override
  public RoundFrameLayout getRoot() {
    return rootView;
  }

  public static AdapterEvneLorMethodItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AdapterEvneLorMethodItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // bind requires every id it looks up to appear in this layout, so removing one from the XML
    // makes each bind throw.
    View root = inflater.inflate(R.layout.adapter_fiat_deposit_method_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AdapterEvneLorMethodItemBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.img_channel;
      ImageView imgChannel = ViewBindings.findChildViewById(rootView, id);
      if (imgChannel == null) {
        break missingId;
      }

      id = R.id.img_selected;
      ImageView imgSelected = ViewBindings.findChildViewById(rootView, id);
      if (imgSelected == null) {
        break missingId;
      }

      id = R.id.layout_zero_fee;
      LinearLayout layoutZeroFee = ViewBindings.findChildViewById(rootView, id);
      if (layoutZeroFee == null) {
        break missingId;
      }

      // Ids mix camelCase and snake_case and must match the XML exactly; this one is checked
      // fourth, after the zero-fee layout.
      id = R.id.tvLowerFee;
      TextView tvLowerFee = ViewBindings.findChildViewById(rootView, id);
      if (tvLowerFee == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_work_days;
      TextView tvWorkDays = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkDays == null) {
        break missingId;
      }

      // Casting to RoundFrameLayout ties bind to that root type; any other root throws
      // ClassCastException even when all six children exist.
      return new AdapterEvneLorMethodItemBinding((RoundFrameLayout) rootView, imgChannel,
          imgSelected, layoutZeroFee, tvLowerFee, tvName, tvWorkDays);
    }
    // Missing identifier
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
