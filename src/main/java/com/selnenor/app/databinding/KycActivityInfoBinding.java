/*
 * Gives typed access to the eighteen named child views of the kyc_activity_info layout plus its
 * LinearLayout root. These include a verify button, a top bar, state and status icons and texts,
 * and several LinearLayout sections and lists. Callers either inflate through an inflate overload
 * or pass an existing tree to bind, and both paths end in bind. bind resolves each child by id in
 * declaration order and builds the binding only when every one is present. A missing view aborts
 * the whole bind with a NullPointerException naming that view.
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
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.selnenor.app.R;
import com.selnenor.app.ui.widget.CommonTopBar;

public final class KycActivityInfoBinding implements ViewBinding {
  /**
   * Held privately and exposed only through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnVerify;

  @NonNull
  public final LinearLayout featureList;

  @NonNull
  public final ImageView ivStateIcon;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final LinearLayout layoutAccountFeatures;

  @NonNull
  public final LinearLayout layoutBuyEntry;

  @NonNull
  public final LinearLayout layoutDepositEntry;

  @NonNull
  public final LinearLayout layoutKycStatus;

  @NonNull
  public final LinearLayout layoutPersonInfo;

  @NonNull
  public final LinearLayout layoutProvideInfo;

  @NonNull
  public final LinearLayout personnalInfoList;

  @NonNull
  public final LinearLayout provideInfoList;

  @NonNull
  public final CommonTopBar topbar;

  @NonNull
  public final TextView tvEncryptNotice;

  @NonNull
  public final TextView tvEstimatedTime;

  @NonNull
  public final TextView tvStateDesc;

  @NonNull
  public final TextView tvStateTitle;

  @NonNull
  public final TextView tvStatus;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null
   * before calling it.
   */
  private KycActivityInfoBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnVerify, @NonNull LinearLayout featureList,
      @NonNull ImageView ivStateIcon, @NonNull ImageView ivStatus,
      @NonNull LinearLayout layoutAccountFeatures, @NonNull LinearLayout layoutBuyEntry,
      @NonNull LinearLayout layoutDepositEntry, @NonNull LinearLayout layoutKycStatus,
      @NonNull LinearLayout layoutPersonInfo, @NonNull LinearLayout layoutProvideInfo,
      @NonNull LinearLayout personnalInfoList, @NonNull LinearLayout provideInfoList,
      @NonNull CommonTopBar topbar, @NonNull TextView tvEncryptNotice,
      @NonNull TextView tvEstimatedTime, @NonNull TextView tvStateDesc,
      @NonNull TextView tvStateTitle, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.btnVerify = btnVerify;
    this.featureList = featureList;
    this.ivStateIcon = ivStateIcon;
    this.ivStatus = ivStatus;
    this.layoutAccountFeatures = layoutAccountFeatures;
    this.layoutBuyEntry = layoutBuyEntry;
    this.layoutDepositEntry = layoutDepositEntry;
    this.layoutKycStatus = layoutKycStatus;
    this.layoutPersonInfo = layoutPersonInfo;
    this.layoutProvideInfo = layoutProvideInfo;
    this.personnalInfoList = personnalInfoList;
    this.provideInfoList = provideInfoList;
    this.topbar = topbar;
    this.tvEncryptNotice = tvEncryptNotice;
    this.tvEstimatedTime = tvEstimatedTime;
    this.tvStateDesc = tvStateDesc;
    this.tvStateTitle = tvStateTitle;
    this.tvStatus = tvStatus;
  }

  /**
   * Returns the same root instance that bind received.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KycActivityInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so the root gets no parent layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KycActivityInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params here. When attachToParent is true, parent
    // must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.kyc_activity_info, parent, false);
    if (attachToParent) {
      // Attaching happens before bind, so if bind throws for a missing view, the inflated tree
      // stays in the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KycActivityInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each step sets id before its lookup so that, on a break, id identifies exactly the view
      // that was missing.
      id = R.id.btnVerify;
      MaterialButton btnVerify = ViewBindings.findChildViewById(rootView, id);
      if (btnVerify == null) {
        break missingId;
      }

      id = R.id.featureList;
      // If featureList is missing, the btnVerify already found is discarded and the exception
      // names featureList.
      LinearLayout featureList = ViewBindings.findChildViewById(rootView, id);
      if (featureList == null) {
        break missingId;
      }

      id = R.id.ivStateIcon;
      ImageView ivStateIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivStateIcon == null) {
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

      id = R.id.layoutBuyEntry;
      LinearLayout layoutBuyEntry = ViewBindings.findChildViewById(rootView, id);
      if (layoutBuyEntry == null) {
        break missingId;
      }

      id = R.id.layoutDepositEntry;
      LinearLayout layoutDepositEntry = ViewBindings.findChildViewById(rootView, id);
      if (layoutDepositEntry == null) {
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

      id = R.id.provideInfoList;
      LinearLayout provideInfoList = ViewBindings.findChildViewById(rootView, id);
      if (provideInfoList == null) {
        break missingId;
      }

      id = R.id.topbar;
      // A view at this id that is not a CommonTopBar fails with ClassCastException rather than the
      // missing-view error.
      CommonTopBar topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      id = R.id.tvEncryptNotice;
      TextView tvEncryptNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvEncryptNotice == null) {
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

      id = R.id.tvStateTitle;
      TextView tvStateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStateTitle == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups return non-null. The root cast requires a
      // LinearLayout.
      return new KycActivityInfoBinding((LinearLayout) rootView, btnVerify, featureList,
          ivStateIcon, ivStatus, layoutAccountFeatures, layoutBuyEntry, layoutDepositEntry,
          layoutKycStatus, layoutPersonInfo, layoutProvideInfo, personnalInfoList, provideInfoList,
          topbar, tvEncryptNotice, tvEstimatedTime, tvStateDesc, tvStateTitle, tvStatus);
    }
    // Translates the last assigned id to its resource name. For example, if only tvStatus is
    // absent, the seventeen earlier lookups succeed and the message names tvStatus.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
