/*
 * Inflates or binds guide_contract_trade_multi_assets and keeps its RelativeLayout root with six
 * required children: an arrow ImageView, a button LinearLayout, a content FrameLayout, two
 * TextViews and a MaterialButton. bind resolves them one by one, stops at the first absent id and
 * turns it into a NullPointerException carrying the resource name. When all six resolve, the
 * private constructor stores them and getRoot returns the cast root.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.selnenor.app.R;

public final class GuideContractTradeMultiAssetsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView arrowIv;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final TextView indexTv;

  @NonNull
  public final TextView marginModeTv;

  @NonNull
  public final MaterialButton okBtn;

  private GuideContractTradeMultiAssetsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView arrowIv, @NonNull LinearLayout buttonLayout,
      @NonNull FrameLayout contentLayout, @NonNull TextView indexTv, @NonNull TextView marginModeTv,
      @NonNull MaterialButton okBtn) {
    this.rootView = rootView;
    this.arrowIv = arrowIv;
    this.buttonLayout = buttonLayout;
    this.contentLayout = contentLayout;
    this.indexTv = indexTv;
    this.marginModeTv = marginModeTv;
    this.okBtn = okBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuideContractTradeMultiAssetsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): a detached root whose layout params are not derived
    // from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuideContractTradeMultiAssetsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled here rather than by the inflater; true with a null parent throws
    // NullPointerException at addView before bind is reached.
    View root = inflater.inflate(R.layout.guide_contract_trade_multi_assets, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuideContractTradeMultiAssetsBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error below.
    int id;
    missingId: {
      // Checks run as arrowIv, buttonLayout, contentLayout, indexTv, marginModeTv, okBtn; with
      // marginModeTv and okBtn both absent, the chain stops at marginModeTv and reports that id
      // alone.
      id = R.id.arrowIv;
      ImageView arrowIv = ViewBindings.findChildViewById(rootView, id);
      if (arrowIv == null) {
        break missingId;
      }

      id = R.id.buttonLayout;
      LinearLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      FrameLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.indexTv;
      TextView indexTv = ViewBindings.findChildViewById(rootView, id);
      if (indexTv == null) {
        break missingId;
      }

      id = R.id.marginModeTv;
      TextView marginModeTv = ViewBindings.findChildViewById(rootView, id);
      if (marginModeTv == null) {
        break missingId;
      }

      id = R.id.okBtn;
      MaterialButton okBtn = ViewBindings.findChildViewById(rootView, id);
      if (okBtn == null) {
        break missingId;
      }

      // Reached just when all six lookups returned non-null; a root that is not a RelativeLayout
      // still fails here with ClassCastException.
      return new GuideContractTradeMultiAssetsBinding((RelativeLayout) rootView, arrowIv,
          buttonLayout, contentLayout, indexTv, marginModeTv, okBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
