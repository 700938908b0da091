/*
 * Binds a dialog layout with a LinearLayout root holding two FrameLayout views, a nested
 * LinearLayout, three TextView views and one MaterialButton. Both inflate overloads funnel into
 * bind, which looks up all seven ids under the root in a fixed order and returns the binding only
 * if every one resolves. The first id that fails is turned into a resource name and thrown as a
 * NullPointerException, so a layout missing a view fails at binding time rather than later.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.selnenor.app.R;

public final class DialogContractMarginModeBinding implements ViewBinding {
  /**
   * Typed as LinearLayout so getRoot can return it without a cast; it is the same view that was
   * given to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView multiAssetTipTv;

  @NonNull
  public final FrameLayout multiAssetsModeLayout;

  @NonNull
  public final LinearLayout multiAssetsRulesLayout;

  @NonNull
  public final FrameLayout singleAssetModeLayout;

  @NonNull
  public final TextView singleAssetTipTv;

  @NonNull
  public final MaterialButton switchBtn;

  @NonNull
  public final TextView tvBottomTip;

  private DialogContractMarginModeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView multiAssetTipTv, @NonNull FrameLayout multiAssetsModeLayout,
      @NonNull LinearLayout multiAssetsRulesLayout,
      @NonNull FrameLayout singleAssetModeLayout, @NonNull TextView singleAssetTipTv,
      @NonNull MaterialButton switchBtn, @NonNull TextView tvBottomTip) {
    this.rootView = rootView;
    this.multiAssetTipTv = multiAssetTipTv;
    this.multiAssetsModeLayout = multiAssetsModeLayout;
    this.multiAssetsRulesLayout = multiAssetsRulesLayout;
    this.singleAssetModeLayout = singleAssetModeLayout;
    this.singleAssetTipTv = singleAssetTipTv;
    this.switchBtn = switchBtn;
    this.tvBottomTip = tvBottomTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogContractMarginModeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching; the caller adds the returned root to a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogContractMarginModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attachToParent is true, so the call returns the layout root, not
    // parent; parent only lends layout params, and addView below does the attaching.
    View root = inflater.inflate(R.layout.dialog_contract_margin_mode, parent, false);
    // Requires a non-null parent when true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogContractMarginModeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    // Seven ids are checked from multiAssetTipTv to tvBottomTip; if the first three resolve but
    // singleAssetModeLayout does not, id holds R.id.singleAssetModeLayout when the break runs and
    // the last three are never looked up.
    missingId: {
      id = R.id.multiAssetTipTv;
      TextView multiAssetTipTv = ViewBindings.findChildViewById(rootView, id);
      if (multiAssetTipTv == null) {
        break missingId;
      }

      id = R.id.multiAssetsModeLayout;
      FrameLayout multiAssetsModeLayout = ViewBindings.findChildViewById(rootView, id);
      if (multiAssetsModeLayout == null) {
        break missingId;
      }

      id = R.id.multiAssetsRulesLayout;
      LinearLayout multiAssetsRulesLayout = ViewBindings.findChildViewById(rootView, id);
      if (multiAssetsRulesLayout == null) {
        break missingId;
      }

      id = R.id.singleAssetModeLayout;
      FrameLayout singleAssetModeLayout = ViewBindings.findChildViewById(rootView, id);
      if (singleAssetModeLayout == null) {
        break missingId;
      }

      id = R.id.singleAssetTipTv;
      TextView singleAssetTipTv = ViewBindings.findChildViewById(rootView, id);
      if (singleAssetTipTv == null) {
        break missingId;
      }

      id = R.id.switchBtn;
      MaterialButton switchBtn = ViewBindings.findChildViewById(rootView, id);
      if (switchBtn == null) {
        break missingId;
      }

      id = R.id.tvBottomTip;
      TextView tvBottomTip = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomTip == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; the root cast throws ClassCastException if
      // the view is not a LinearLayout.
      return new DialogContractMarginModeBinding((LinearLayout) rootView, multiAssetTipTv,
          multiAssetsModeLayout, multiAssetsRulesLayout, singleAssetModeLayout, singleAssetTipTv,
          switchBtn, tvBottomTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
