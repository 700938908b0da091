/*
 * Binds the layout_c2c_extend_pop layout, whose root is a FrameLayout, to typed references for
 * seven LinearLayout children so callers reach them without repeated lookups. Either inflate
 * overload builds the view tree and passes it to bind. bind resolves each child by ID and either
 * builds the binding or throws. All fields are final, so the references stay fixed for the
 * binding's lifetime.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

public final class LayoutC2cExtendPopBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout layoutFaq;

  @NonNull
  public final LinearLayout layoutMyAds;

  @NonNull
  public final LinearLayout layoutPostAd;

  @NonNull
  public final LinearLayout layoutSubmitRequest;

  @NonNull
  public final LinearLayout layoutUserCenter;

  @NonNull
  public final LinearLayout supportLayout;

  @NonNull
  public final LinearLayout videoLayout;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private LayoutC2cExtendPopBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout layoutFaq,
      @NonNull LinearLayout layoutMyAds, @NonNull LinearLayout layoutPostAd,
      @NonNull LinearLayout layoutSubmitRequest, @NonNull LinearLayout layoutUserCenter,
      @NonNull LinearLayout supportLayout, @NonNull LinearLayout videoLayout) {
    this.rootView = rootView;
    this.layoutFaq = layoutFaq;
    this.layoutMyAds = layoutMyAds;
    this.layoutPostAd = layoutPostAd;
    this.layoutSubmitRequest = layoutSubmitRequest;
    this.layoutUserCenter = layoutUserCenter;
    this.supportLayout = supportLayout;
    this.videoLayout = videoLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutC2cExtendPopBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout parameters are not resolved against any container, and
    // the view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutC2cExtendPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false and attaches by hand below, so a given parent is only used to resolve layout
    // parameters; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_c2c_extend_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutC2cExtendPopBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its ID.
    int id;
    missingId: {
      // id is assigned before each lookup so that, after a break, it still holds the ID whose
      // lookup returned null.
      id = R.id.layout_faq;
      LinearLayout layoutFaq = ViewBindings.findChildViewById(rootView, id);
      if (layoutFaq == null) {
        break missingId;
      }

      id = R.id.layout_my_ads;
      LinearLayout layoutMyAds = ViewBindings.findChildViewById(rootView, id);
      if (layoutMyAds == null) {
        break missingId;
      }

      id = R.id.layout_post_ad;
      LinearLayout layoutPostAd = ViewBindings.findChildViewById(rootView, id);
      if (layoutPostAd == null) {
        break missingId;
      }

      id = R.id.layout_submit_request;
      LinearLayout layoutSubmitRequest = ViewBindings.findChildViewById(rootView, id);
      if (layoutSubmitRequest == null) {
        break missingId;
      }

      id = R.id.layout_user_center;
      LinearLayout layoutUserCenter = ViewBindings.findChildViewById(rootView, id);
      if (layoutUserCenter == null) {
        break missingId;
      }

      id = R.id.supportLayout;
      LinearLayout supportLayout = ViewBindings.findChildViewById(rootView, id);
      if (supportLayout == null) {
        break missingId;
      }

      id = R.id.videoLayout;
      LinearLayout videoLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoLayout == null) {
        break missingId;
      }

      // The root passed in must be a FrameLayout; any other type throws ClassCastException here
      // even when every child was found.
      return new LayoutC2cExtendPopBinding((FrameLayout) rootView, layoutFaq, layoutMyAds,
          layoutPostAd, layoutSubmitRequest, layoutUserCenter, supportLayout, videoLayout);
    }
    // Reached only through a break; getResourceName turns the numeric ID into a readable name of
    // the form package:id/name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
