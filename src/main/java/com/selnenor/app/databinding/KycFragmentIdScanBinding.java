/*
 * Gives typed, non-null references to the views of the kyc_fragment_id_scan layout. Both inflate
 * overloads end in bind, and callers can also pass an already inflated root straight to bind. bind
 * looks up the eleven required children in field order and builds an instance only when every one
 * is found. The first absent id stops the lookup and is reported by resource name.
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

public final class KycFragmentIdScanBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type narrows the interface's View to
   * FrameLayout.
   */
  private final FrameLayout rootView;

  public final AppCompatImageView btnBack;

  public final AppCompatImageView btnHelp;

  public final AppCompatImageView btnShutter;

  public final AppCompatImageView btnSwitchCamera;

  /**
   * Guidelines are ConstraintLayout helpers, but they are required like any other child, so
   * dropping one from the layout makes bind throw.
   */
  public final Guideline chipGuideline;

  public final Guideline controlsGuidelineTop;

  public final AppCompatImageView ivCardAnimation;

  public final SelnenorLoadingView loadingView;

  public final IxrerexScanView scanView;

  public final AppCompatTextView tvProgressChip;

  public final AppCompatTextView tvScanTitle;

  /**
   * Private, so the only way to get an instance is through bind, after every argument has been
   * found in the tree.
   */
  private KycFragmentIdScanBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView btnBack, @NonNull AppCompatImageView btnHelp,
      @NonNull AppCompatImageView btnShutter, @NonNull AppCompatImageView btnSwitchCamera,
      @NonNull Guideline chipGuideline, @NonNull Guideline controlsGuidelineTop,
      @NonNull AppCompatImageView ivCardAnimation, @NonNull SelnenorLoadingView loadingView,
      @NonNull IxrerexScanView scanView, @NonNull AppCompatTextView tvProgressChip,
      @NonNull AppCompatTextView tvScanTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnHelp = btnHelp;
    this.btnShutter = btnShutter;
    this.btnSwitchCamera = btnSwitchCamera;
    this.chipGuideline = chipGuideline;
    this.controlsGuidelineTop = controlsGuidelineTop;
    this.ivCardAnimation = ivCardAnimation;
    this.loadingView = loadingView;
    this.scanView = scanView;
    this.tvProgressChip = tvProgressChip;
    this.tvScanTitle = tvScanTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KycFragmentIdScanBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build the root's layout parameters from,
    // and the view comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KycFragmentIdScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so inflate returns the layout root rather than the
    // parent. The parent is still used to build the root's layout parameters, and the attach
    // happens just below.
    View root = inflater.inflate(R.layout.kyc_fragment_id_scan, parent, false);
    // attachToParent set to true needs a non-null parent, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KycFragmentIdScanBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // Example: if btnBack and btnHelp resolve but btnShutter does not, the break leaves id equal
      // to R.id.btnShutter and the message ends in id/btnShutter. Only the first missing view is
      // reported.
      id = R.id.btnBack;
      // findChildViewById searches the root's children and their subtrees, not the root itself,
      // and returns null when the root is not a ViewGroup.
      AppCompatImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnHelp;
      AppCompatImageView btnHelp = ViewBindings.findChildViewById(rootView, id);
      if (btnHelp == null) {
        break missingId;
      }

      id = R.id.btnShutter;
      AppCompatImageView btnShutter = ViewBindings.findChildViewById(rootView, id);
      if (btnShutter == null) {
        break missingId;
      }

      id = R.id.btnSwitchCamera;
      AppCompatImageView btnSwitchCamera = ViewBindings.findChildViewById(rootView, id);
      if (btnSwitchCamera == null) {
        break missingId;
      }

      id = R.id.chipGuideline;
      Guideline chipGuideline = ViewBindings.findChildViewById(rootView, id);
      if (chipGuideline == null) {
        break missingId;
      }

      id = R.id.controlsGuidelineTop;
      Guideline controlsGuidelineTop = ViewBindings.findChildViewById(rootView, id);
      if (controlsGuidelineTop == null) {
        break missingId;
      }

      id = R.id.ivCardAnimation;
      AppCompatImageView ivCardAnimation = ViewBindings.findChildViewById(rootView, id);
      if (ivCardAnimation == null) {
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

      id = R.id.tvScanTitle;
      AppCompatTextView tvScanTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvScanTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout. Any other root type throws
      // ClassCastException here, after every lookup has passed.
      return new KycFragmentIdScanBinding((FrameLayout) rootView, btnBack, btnHelp, btnShutter,
          btnSwitchCamera, chipGuideline, controlsGuidelineTop, ivCardAnimation, loadingView,
          scanView, tvProgressChip, tvScanTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
