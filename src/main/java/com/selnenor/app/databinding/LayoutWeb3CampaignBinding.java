/*
 * Ties the layout R.layout.layout_web3_campaign to typed references for a LinearLayout and a
 * RecyclerView under a FrameLayout root. inflate builds the tree and calls bind, which requires
 * both child ids and then casts the root.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnenor.app.R;

public final class LayoutWeb3CampaignBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout campaignEmptyLayout;

  @NonNull
  public final RecyclerView campaignRecyclerView;

  private LayoutWeb3CampaignBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout campaignEmptyLayout, @NonNull RecyclerView campaignRecyclerView) {
    this.rootView = rootView;
    this.campaignEmptyLayout = campaignEmptyLayout;
    this.campaignRecyclerView = campaignRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWeb3CampaignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWeb3CampaignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout parameters during inflation; the view is added to
    // it separately, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_web3_campaign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWeb3CampaignBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    missingId: {
      id = R.id.campaignEmptyLayout;
      LinearLayout campaignEmptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (campaignEmptyLayout == null) {
        break missingId;
      }

      // Reached only after campaignEmptyLayout was found, so when both are missing the error names
      // campaignEmptyLayout.
      id = R.id.campaignRecyclerView;
      RecyclerView campaignRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (campaignRecyclerView == null) {
        break missingId;
      }

      // The root must be a FrameLayout; any other root class throws ClassCastException here, after
      // both children were found.
      return new LayoutWeb3CampaignBinding((FrameLayout) rootView, campaignEmptyLayout,
          campaignRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
