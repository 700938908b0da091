/*
 * Binds the two views of the maker top-card item layout: a DashTextView title and a plain TextView
 * value. The top-card binding calls bind three times, once per item container, so each instance
 * holds the views of one container only.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnenor.app.R;
import com.selnenor.app.ui.widget.DashTextView;

import androidx.viewbinding.ViewBindings;

public final class LayoutC2cP2pMakerTopcardItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the app's DashTextView, so bind casts the found view to that class. It throws
   * ClassCastException if the layout declares a different widget with this id.
   */
  @NonNull
  public final DashTextView tvTitle;

  @NonNull
  public final TextView tvValue;

  private LayoutC2cP2pMakerTopcardItemBinding(@NonNull LinearLayout rootView,
      @NonNull DashTextView tvTitle, @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutC2cP2pMakerTopcardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutC2cP2pMakerTopcardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and attaches afterwards only when asked; attaching needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_c2c_p2p_maker_topcard_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutC2cP2pMakerTopcardItemBinding bind(@NonNull View rootView) {
    int id;
    // tv_title is checked before tv_value, so a layout missing both reports tv_title.
    missingId: {
      id = R.id.tv_title;
      DashTextView tvTitle = (DashTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView tvValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      return new LayoutC2cP2pMakerTopcardItemBinding((LinearLayout) rootView, tvTitle, tvValue);
    }
    // The id is resolved to its resource name, so the message names the view instead of an
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
