/*
 * Wraps the views of the kyc_basic_activity_info layout so callers reach them through typed final
 * fields instead of repeated lookups. The inflate overloads build the view tree and hand it to
 * bind, and bind can also be called directly on a tree that already exists. bind looks up twelve
 * child views by id in a fixed order and, once all are found, passes them with the root to the
 * private constructor. The first child that is missing stops the process with an exception naming
 * that id, and nothing changes after construction.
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

import com.google.android.material.button.MaterialButton;
import com.selnenor.app.R;
import com.selnenor.app.ui.widget.CommonTopBar;

import androidx.viewbinding.ViewBindings;

public final class KycBasicActivityInfoBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; bind casts the given view to LinearLayout only
   * after every child has been found.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnVerify;

  @NonNull
  public final LinearLayout featureList;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final LinearLayout layoutAccountFeatures;

  @NonNull
  public final LinearLayout layoutKycStatus;

  @NonNull
  public final LinearLayout layoutPersonInfo;

  @NonNull
  public final LinearLayout layoutProvideInfo;

  @NonNull
  public final LinearLayout personnalInfoList;

  /**
   * The view with this id must be a CommonTopBar or a subclass, or the generic lookup in bind
   * fails at assignment with a ClassCastException.
   */
  @NonNull
  public final CommonTopBar topbar;

  @NonNull
  public final TextView tvEstimatedTime;

  @NonNull
  public final TextView tvStateDesc;

  @NonNull
  public final TextView tvStatus;

  /**
   * Private so that instances only come from bind, which has already checked every argument for
   * null; the constructor only stores the references.
   */
  private KycBasicActivityInfoBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnVerify, @NonNull LinearLayout featureList,
      @NonNull ImageView ivStatus, @NonNull LinearLayout layoutAccountFeatures,
      @NonNull LinearLayout layoutKycStatus, @NonNull LinearLayout layoutPersonInfo,
      @NonNull LinearLayout layoutProvideInfo, @NonNull LinearLayout personnalInfoList,
      @NonNull CommonTopBar topbar, @NonNull TextView tvEstimatedTime,
      @NonNull TextView tvStateDesc, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.btnVerify = btnVerify;
    this.featureList = featureList;
    this.ivStatus = ivStatus;
    this.layoutAccountFeatures = layoutAccountFeatures;
    this.layoutKycStatus = layoutKycStatus;
    this.layoutPersonInfo = layoutPersonInfo;
    this.layoutProvideInfo = layoutProvideInfo;
    this.personnalInfoList = personnalInfoList;
    this.topbar = topbar;
    this.tvEstimatedTime = tvEstimatedTime;
    this.tvStateDesc = tvStateDesc;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KycBasicActivityInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KycBasicActivityInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps attaching to the branch below, so a given parent only supplies
    // layout params for the root. If attachToParent is true, parent must be non-null, or addView
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.kyc_basic_activity_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KycBasicActivityInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    // The labelled block replaces a chain of nested ifs: each failed lookup breaks out with id
    // still set to the view it was looking for, and only full success returns from inside the
    // block.
    missingId: {
      id = R.id.btnVerify;
      MaterialButton btnVerify = ViewBindings.findChildViewById(rootView, id);
      if (btnVerify == null) {
        break missingId;
      }

      id = R.id.featureList;
      LinearLayout featureList = ViewBindings.findChildViewById(rootView, id);
      if (featureList == null) {
        break missingId;
      }

      id = R.id.ivStatus;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.layoutAccountFeatures;
      LinearLayout layoutAccountFeatures = ViewBindings.findChildViewById(rootView, id);
      if (layoutAccountFeatures == null) {
        break missingId;
      }

      id = R.id.layoutKycStatus;
      LinearLayout layoutKycStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutKycStatus == null) {
        break missingId;
      }

      id = R.id.layoutPersonInfo;
      LinearLayout layoutPersonInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutPersonInfo == null) {
        break missingId;
      }

      id = R.id.layoutProvideInfo;
      LinearLayout layoutProvideInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutProvideInfo == null) {
        break missingId;
      }

      id = R.id.personnalInfoList;
      LinearLayout personnalInfoList = ViewBindings.findChildViewById(rootView, id);
      if (personnalInfoList == null) {
        break missingId;
      }

      id = R.id.topbar;
      CommonTopBar topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      id = R.id.tvEstimatedTime;
      TextView tvEstimatedTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEstimatedTime == null) {
        break missingId;
      }

      id = R.id.tvStateDesc;
      TextView tvStateDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvStateDesc == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; a root that is not a LinearLayout fails
      // here with ClassCastException, after the children were found.
      return new KycBasicActivityInfoBinding((LinearLayout) rootView, btnVerify, featureList,
          ivStatus, layoutAccountFeatures, layoutKycStatus, layoutPersonInfo, layoutProvideInfo,
          personnalInfoList, topbar, tvEstimatedTime, tvStateDesc, tvStatus);
    }
    // Example: if btnVerify and featureList are found but ivStatus is not, id still holds
    // R.id.ivStatus, and the message ends with its full resource name of the form
    // package:id/ivStatus. The lookup order decides which id is reported when several are missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
