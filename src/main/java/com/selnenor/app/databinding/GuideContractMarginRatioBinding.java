/*
 * Inflates or binds guide_contract_margin_ratio, holding its RelativeLayout root and five
 * children: an arrow ImageView, two LinearLayouts, an index TextView and a MaterialButton. bind
 * checks the five child ids in a fixed order and throws NullPointerException with the resource
 * name of the first one missing. It then reuses the root itself for rootGuideContractMarginRatio,
 * so getRoot() and that field return the same object.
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
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.selnenor.app.R;

public final class GuideContractMarginRatioBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView arrowIv;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final TextView indexTv;

  @NonNull
  public final MaterialButton okBtn;

  @NonNull
  public final LinearLayout ratioLayout;

  /**
   * Set from the same cast as rootView, so it is one object with getRoot(); changes made through
   * either reference show in both.
   */
  @NonNull
  public final RelativeLayout rootGuideContractMarginRatio;

  private GuideContractMarginRatioBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView arrowIv, @NonNull LinearLayout buttonLayout, @NonNull TextView indexTv,
      @NonNull MaterialButton okBtn, @NonNull LinearLayout ratioLayout,
      @NonNull RelativeLayout rootGuideContractMarginRatio) {
    this.rootView = rootView;
    this.arrowIv = arrowIv;
    this.buttonLayout = buttonLayout;
    this.indexTv = indexTv;
    this.okBtn = okBtn;
    this.ratioLayout = ratioLayout;
    this.rootGuideContractMarginRatio = rootGuideContractMarginRatio;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuideContractMarginRatioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuideContractMarginRatioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the root is added to parent before bind runs, so a missing-view
    // exception leaves it already attached.
    View root = inflater.inflate(R.layout.guide_contract_margin_ratio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuideContractMarginRatioBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error below.
    int id;
    missingId: {
      // Checks run in this order: arrowIv, buttonLayout, indexTv, okBtn, ratioLayout. If both
      // indexTv and ratioLayout were absent, the error would name indexTv, since the first null
      // breaks out.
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

      id = R.id.indexTv;
      TextView indexTv = ViewBindings.findChildViewById(rootView, id);
      if (indexTv == null) {
        break missingId;
      }

      id = R.id.okBtn;
      MaterialButton okBtn = ViewBindings.findChildViewById(rootView, id);
      if (okBtn == null) {
        break missingId;
      }

      id = R.id.ratioLayout;
      LinearLayout ratioLayout = ViewBindings.findChildViewById(rootView, id);
      if (ratioLayout == null) {
        break missingId;
      }

      // No lookup here: the root is taken directly, so it can never be the missing view reported
      // below.
      RelativeLayout rootGuideContractMarginRatio = (RelativeLayout) rootView;

      return new GuideContractMarginRatioBinding((RelativeLayout) rootView, arrowIv, buttonLayout,
          indexTv, okBtn, ratioLayout, rootGuideContractMarginRatio);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
