/*
 * Holds typed references to the face-scan screen, whose FrameLayout root contains a back image, a
 * chip guideline, a loading view, the scan view and a progress chip text. Either inflate overload
 * inflates the layout and calls bind. bind looks up each child by id in declaration order and
 * constructs the binding only when all five are found. A missing child ends the lookup, and the id
 * it was looking for goes into the error message.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrerex.sdk.views.IxrerexScanView;
import com.selnenor.android.runtime.widget.SelnenorLoadingView;
import com.selnenor.app.R;

/**
 * Typed references for R.layout.kyc_fragment_face_scan, including a IxrerexScanView and a Guideline.
 * Every field is non-null once bind returns.
 */
public final class KycFragmentFaceScanBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView btnBack;

  /**
   * Guideline is a View subclass, so the same id lookup finds it like any other child.
   */
  @NonNull
  public final Guideline chipGuideline;

  @NonNull
  public final SelnenorLoadingView loadingView;

  /**
   * The view found under R.id.scanView is assigned to the imported scan view type, so the layout
   * must use that type for this id or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final IxrerexScanView scanView;

  @NonNull
  public final AppCompatTextView tvProgressChip;

  private KycFragmentFaceScanBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView btnBack, @NonNull Guideline chipGuideline,
      @NonNull SelnenorLoadingView loadingView, @NonNull IxrerexScanView scanView,
      @NonNull AppCompatTextView tvProgressChip) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.chipGuideline = chipGuideline;
    this.loadingView = loadingView;
    this.scanView = scanView;
    this.tvProgressChip = tvProgressChip;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KycFragmentFaceScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KycFragmentFaceScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. Attaching is done explicitly below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.kyc_fragment_face_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KycFragmentFaceScanBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.btnBack;
      AppCompatImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.chipGuideline;
      Guideline chipGuideline = ViewBindings.findChildViewById(rootView, id);
      if (chipGuideline == null) {
        break missingId;
      }

      id = R.id.loadingView;
      SelnenorLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.scanView;
      IxrerexScanView scanView = ViewBindings.findChildViewById(rootView, id);
      if (scanView == null) {
        break missingId;
      }

      id = R.id.tvProgressChip;
      AppCompatTextView tvProgressChip = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressChip == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only at this point, after all five children are found, so
      // a different root type throws ClassCastException instead of the missing-view error.
      return new KycFragmentFaceScanBinding((FrameLayout) rootView, btnBack, chipGuideline,
          loadingView, scanView, tvProgressChip);
    }
    // getResourceName turns the numeric id into its full resource name, so a missing
    // tvProgressChip is reported by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
