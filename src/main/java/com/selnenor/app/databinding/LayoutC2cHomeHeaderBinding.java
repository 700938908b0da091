/*
 * Holds references to the ten child views of the layout_c2c_home_header layout under a
 * LinearLayout root. inflate creates the tree and delegates to bind. bind resolves each child in a
 * fixed order and throws on the first one absent, so a returned binding always has all ten fields
 * set.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

public final class LayoutC2cHomeHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View buyDivider;

  @NonNull
  public final RelativeLayout buyLayout;

  @NonNull
  public final TextView buyTv;

  @NonNull
  public final ImageView fiatIv;

  @NonNull
  public final TextView fiatTv;

  @NonNull
  public final ImageView moreIv;

  @NonNull
  public final LinearLayout selectFaitLayout;

  @NonNull
  public final View sellDivider;

  @NonNull
  public final RelativeLayout sellLayout;

  @NonNull
  public final TextView sellTv;

  /**
   * Private so that only bind, after finding all ten views, can create an instance.
   */
  private LayoutC2cHomeHeaderBinding(@NonNull LinearLayout rootView, @NonNull View buyDivider,
      @NonNull RelativeLayout buyLayout, @NonNull TextView buyTv, @NonNull ImageView fiatIv,
      @NonNull TextView fiatTv, @NonNull ImageView moreIv, @NonNull LinearLayout selectFaitLayout,
      @NonNull View sellDivider, @NonNull RelativeLayout sellLayout, @NonNull TextView sellTv) {
    this.rootView = rootView;
    this.buyDivider = buyDivider;
    this.buyLayout = buyLayout;
    this.buyTv = buyTv;
    this.fiatIv = fiatIv;
    this.fiatTv = fiatTv;
    this.moreIv = moreIv;
    this.selectFaitLayout = selectFaitLayout;
    this.sellDivider = sellDivider;
    this.sellLayout = sellLayout;
    this.sellTv = sellTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutC2cHomeHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's XML layout parameters are not resolved and the header is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutC2cHomeHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching; addView below does it when asked, so the binding's
    // root is the inflated LinearLayout either way; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_c2c_home_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutC2cHomeHeaderBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its ID.
    int id;
    missingId: {
      // Lookups follow the alphabetical order of the field names, so if both buyDivider and sellTv
      // are absent, the message names buyDivider.
      id = R.id.buyDivider;
      View buyDivider = ViewBindings.findChildViewById(rootView, id);
      if (buyDivider == null) {
        break missingId;
      }

      id = R.id.buyLayout;
      RelativeLayout buyLayout = ViewBindings.findChildViewById(rootView, id);
      if (buyLayout == null) {
        break missingId;
      }

      id = R.id.buyTv;
      TextView buyTv = ViewBindings.findChildViewById(rootView, id);
      if (buyTv == null) {
        break missingId;
      }

      id = R.id.fiatIv;
      ImageView fiatIv = ViewBindings.findChildViewById(rootView, id);
      if (fiatIv == null) {
        break missingId;
      }

      id = R.id.fiatTv;
      TextView fiatTv = ViewBindings.findChildViewById(rootView, id);
      if (fiatTv == null) {
        break missingId;
      }

      id = R.id.moreIv;
      ImageView moreIv = ViewBindings.findChildViewById(rootView, id);
      if (moreIv == null) {
        break missingId;
      }

      // The ID constant is spelled selectFaitLayout like the field; the lookup succeeds only if
      // the layout XML uses that same ID name.
      id = R.id.selectFaitLayout;
      LinearLayout selectFaitLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectFaitLayout == null) {
        break missingId;
      }

      id = R.id.sellDivider;
      View sellDivider = ViewBindings.findChildViewById(rootView, id);
      if (sellDivider == null) {
        break missingId;
      }

      id = R.id.sellLayout;
      RelativeLayout sellLayout = ViewBindings.findChildViewById(rootView, id);
      if (sellLayout == null) {
        break missingId;
      }

      id = R.id.sellTv;
      TextView sellTv = ViewBindings.findChildViewById(rootView, id);
      if (sellTv == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after all the
      // lookups have succeeded.
      return new LayoutC2cHomeHeaderBinding((LinearLayout) rootView, buyDivider, buyLayout, buyTv,
          fiatIv, fiatTv, moreIv, selectFaitLayout, sellDivider, sellLayout, sellTv);
    }
    // getResourceName yields a readable package:id/name string, so the exception names the view
    // rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
