/*
 * Wraps an inflated layout whose root is a LinearLayout and keeps direct references to five child
 * views, one of them a DallaRixView. Both inflate overloads end in bind, which looks each view up
 * once, in a fixed order. bind either returns a fully populated instance or throws, naming the
 * first view it could not find. The fields are final, so the binding never looks views up again
 * after bind.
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

import com.selnenor.app.R;
import com.selnenor.app.ui.main.tabwallet.web3.DallaRixView;

import androidx.viewbinding.ViewBindings;

public final class LayoutWeb3DallaRixBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView assetTitleTv;

  @NonNull
  public final DallaRixView dallaRixView;

  @NonNull
  public final ImageView web3AssetEyeIv;

  @NonNull
  public final TextView web3AssetTv;

  @NonNull
  public final LinearLayout web3HistoryLayout;

  private LayoutWeb3DallaRixBinding(@NonNull LinearLayout rootView, @NonNull TextView assetTitleTv,
      @NonNull DallaRixView dallaRixView, @NonNull ImageView web3AssetEyeIv,
      @NonNull TextView web3AssetTv, @NonNull LinearLayout web3HistoryLayout) {
    this.rootView = rootView;
    this.assetTitleTv = assetTitleTv;
    this.dallaRixView = dallaRixView;
    this.web3AssetEyeIv = web3AssetEyeIv;
    this.web3AssetTv = web3AssetTv;
    this.web3HistoryLayout = web3HistoryLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the view that was passed to bind, which is the inflated layout's own top view rather
    // than one of the bound children.
    return rootView;
  }

  @NonNull
  public static LayoutWeb3DallaRixBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build LayoutParams from, so the root's layout_*
    // attributes are not applied and the view comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWeb3DallaRixBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the parent supply layout params without attaching the
    // view. When attachToParent is true, parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.layout_web3_soul_pass, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWeb3DallaRixBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      TextView assetTitleTv = (TextView) ViewBindings.findChildViewById(rootView, R.id.assetTitleTv);
      if (assetTitleTv == null) {
        id = R.id.assetTitleTv;
        break missingId;
      }

      // The id must be on a DallaRixView in the layout. Any other view class fails this cast with
      // ClassCastException rather than reporting it missing.
      DallaRixView dallaRixView = (DallaRixView) ViewBindings.findChildViewById(rootView, R.id.dallaRixView);
      if (dallaRixView == null) {
        id = R.id.dallaRixView;
        break missingId;
      }

      ImageView web3AssetEyeIv = (ImageView) ViewBindings.findChildViewById(rootView, R.id.web3_asset_eye_iv);
      if (web3AssetEyeIv == null) {
        id = R.id.web3_asset_eye_iv;
        break missingId;
      }

      TextView web3AssetTv = (TextView) ViewBindings.findChildViewById(rootView, R.id.web3_asset_tv);
      if (web3AssetTv == null) {
        id = R.id.web3_asset_tv;
        break missingId;
      }

      LinearLayout web3HistoryLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.web3_history_layout);
      if (web3HistoryLayout == null) {
        id = R.id.web3_history_layout;
        break missingId;
      }

      // This line is reached only when all five lookups succeed. The cast requires the given root
      // to be a LinearLayout; any other root throws ClassCastException.
      return new LayoutWeb3DallaRixBinding((LinearLayout) rootView, assetTitleTv, dallaRixView,
          web3AssetEyeIv, web3AssetTv, web3HistoryLayout);
    }
    // For example, a missing assetTitleTv yields a message ending in a name of the form
    // package:id/assetTitleTv. Only the first missing view is named, even when several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
