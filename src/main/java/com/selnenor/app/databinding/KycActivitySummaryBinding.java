/*
 * Gives typed access to the fifteen named child views of the kyc_activity_summary layout. They
 * form two parallel groups, basic and advanced, plus a shared top bar. Each group has a text view
 * with a btn prefix, a status icon, two container layouts, and description, detail and status
 * texts. Both inflate overloads funnel into bind. bind looks up every child by id in declaration
 * order and returns a binding only when all are found, otherwise throwing with the name of the
 * first missing id.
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

import com.selnenor.app.R;
import com.selnenor.app.ui.widget.CommonTopBar;

public final class KycActivitySummaryBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, which returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as TextView, not a button class, so any TextView at this id binds.
   */
  @NonNull
  public final TextView btnAdvanceKyc;

  @NonNull
  public final TextView btnBasicKyc;

  @NonNull
  public final ImageView ivAdvanceKycStatus;

  @NonNull
  public final ImageView ivBasicKycStatus;

  @NonNull
  public final LinearLayout layoutAdvanceKyc;

  @NonNull
  public final LinearLayout layoutAdvanceKycStatus;

  @NonNull
  public final LinearLayout layoutBasicKyc;

  @NonNull
  public final LinearLayout layoutBasicKycStatus;

  @NonNull
  public final CommonTopBar topbar;

  @NonNull
  public final TextView tvAdvanceKycDesc;

  @NonNull
  public final TextView tvAdvanceKycDetail;

  @NonNull
  public final TextView tvAdvanceKycStatus;

  @NonNull
  public final TextView tvBasicKycDesc;

  @NonNull
  public final TextView tvBasicKycDetail;

  @NonNull
  public final TextView tvBasicKycStatus;

  private KycActivitySummaryBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnAdvanceKyc, @NonNull TextView btnBasicKyc,
      @NonNull ImageView ivAdvanceKycStatus, @NonNull ImageView ivBasicKycStatus,
      @NonNull LinearLayout layoutAdvanceKyc, @NonNull LinearLayout layoutAdvanceKycStatus,
      @NonNull LinearLayout layoutBasicKyc, @NonNull LinearLayout layoutBasicKycStatus,
      @NonNull CommonTopBar topbar, @NonNull TextView tvAdvanceKycDesc,
      @NonNull TextView tvAdvanceKycDetail, @NonNull TextView tvAdvanceKycStatus,
      @NonNull TextView tvBasicKycDesc, @NonNull TextView tvBasicKycDetail,
      @NonNull TextView tvBasicKycStatus) {
    this.rootView = rootView;
    this.btnAdvanceKyc = btnAdvanceKyc;
    this.btnBasicKyc = btnBasicKyc;
    this.ivAdvanceKycStatus = ivAdvanceKycStatus;
    this.ivBasicKycStatus = ivBasicKycStatus;
    this.layoutAdvanceKyc = layoutAdvanceKyc;
    this.layoutAdvanceKycStatus = layoutAdvanceKycStatus;
    this.layoutBasicKyc = layoutBasicKyc;
    this.layoutBasicKycStatus = layoutBasicKycStatus;
    this.topbar = topbar;
    this.tvAdvanceKycDesc = tvAdvanceKycDesc;
    this.tvAdvanceKycDetail = tvAdvanceKycDetail;
    this.tvAdvanceKycStatus = tvAdvanceKycStatus;
    this.tvBasicKycDesc = tvBasicKycDesc;
    this.tvBasicKycDetail = tvBasicKycDetail;
    this.tvBasicKycStatus = tvBasicKycStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same root instance that bind received and cast.
    return rootView;
  }

  @NonNull
  public static KycActivitySummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a null parent without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KycActivitySummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. A true attachToParent with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.kyc_activity_summary, parent, false);
    if (attachToParent) {
      // The view is attached before bind runs, so if bind then throws, the parent keeps the
      // unbound view.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KycActivitySummaryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btnAdvanceKyc;
      TextView btnAdvanceKyc = ViewBindings.findChildViewById(rootView, id);
      if (btnAdvanceKyc == null) {
        break missingId;
      }

      // The assigned id is what the failure path reports. With btnAdvanceKyc present and
      // btnBasicKyc absent, the break happens on this second step and the message names
      // btnBasicKyc.
      id = R.id.btnBasicKyc;
      TextView btnBasicKyc = ViewBindings.findChildViewById(rootView, id);
      if (btnBasicKyc == null) {
        break missingId;
      }

      id = R.id.ivAdvanceKycStatus;
      ImageView ivAdvanceKycStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivAdvanceKycStatus == null) {
        break missingId;
      }

      id = R.id.ivBasicKycStatus;
      ImageView ivBasicKycStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivBasicKycStatus == null) {
        break missingId;
      }

      // Each container layout has its own id and is checked on its own, so the status layout being
      // present does not cover this one.
      id = R.id.layoutAdvanceKyc;
      LinearLayout layoutAdvanceKyc = ViewBindings.findChildViewById(rootView, id);
      if (layoutAdvanceKyc == null) {
        break missingId;
      }

      id = R.id.layoutAdvanceKycStatus;
      LinearLayout layoutAdvanceKycStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutAdvanceKycStatus == null) {
        break missingId;
      }

      id = R.id.layoutBasicKyc;
      LinearLayout layoutBasicKyc = ViewBindings.findChildViewById(rootView, id);
      if (layoutBasicKyc == null) {
        break missingId;
      }

      id = R.id.layoutBasicKycStatus;
      LinearLayout layoutBasicKycStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutBasicKycStatus == null) {
        break missingId;
      }

      id = R.id.topbar;
      // A view at this id of another type throws ClassCastException, not the missing-view error.
      CommonTopBar topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      id = R.id.tvAdvanceKycDesc;
      TextView tvAdvanceKycDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvAdvanceKycDesc == null) {
        break missingId;
      }

      id = R.id.tvAdvanceKycDetail;
      TextView tvAdvanceKycDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvAdvanceKycDetail == null) {
        break missingId;
      }

      id = R.id.tvAdvanceKycStatus;
      TextView tvAdvanceKycStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvAdvanceKycStatus == null) {
        break missingId;
      }

      id = R.id.tvBasicKycDesc;
      TextView tvBasicKycDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvBasicKycDesc == null) {
        break missingId;
      }

      id = R.id.tvBasicKycDetail;
      TextView tvBasicKycDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvBasicKycDetail == null) {
        break missingId;
      }

      id = R.id.tvBasicKycStatus;
      // Last lookup: if only this view is missing, fourteen views are found and then discarded.
      TextView tvBasicKycStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvBasicKycStatus == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeed. The root must be a LinearLayout.
      return new KycActivitySummaryBinding((LinearLayout) rootView, btnAdvanceKyc, btnBasicKyc,
          ivAdvanceKycStatus, ivBasicKycStatus, layoutAdvanceKyc, layoutAdvanceKycStatus,
          layoutBasicKyc, layoutBasicKycStatus, topbar, tvAdvanceKycDesc, tvAdvanceKycDetail,
          tvAdvanceKycStatus, tvBasicKycDesc, tvBasicKycDetail, tvBasicKycStatus);
    }
    // Uses the id from the step that broke out; any views found before it are dropped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
