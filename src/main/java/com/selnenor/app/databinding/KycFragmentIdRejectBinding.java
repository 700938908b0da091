/*
 * Binds the kyc_fragment_id_reject screen, whose ConstraintLayout root holds a back image, a retry
 * button, a page indicator, a scroll view, two tips containers, two title texts and a view pager.
 * bind runs nine lookups by id in a fixed order and casts the root for rejectFragmentRootLayout
 * partway through. It builds the binding only when every lookup succeeds. The inflate overloads
 * inflate the layout and hand the root to bind, and the first id that is not found goes into the
 * error message.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.ixrerex.defaultui.view.IndicatorView;
import com.selnenor.app.R;

public final class KycFragmentIdRejectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnBack;

  @NonNull
  public final MaterialButton btnRetry;

  @NonNull
  public final IndicatorView indicatorView;

  /**
   * This is the same ConstraintLayout object as the private rootView that getRoot returns, because
   * bind casts the one root view for both.
   */
  @NonNull
  public final ConstraintLayout rejectFragmentRootLayout;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final ConstraintLayout tipsContainer;

  /**
   * Typed as LinearLayoutCompat, while tipsContainer is a ConstraintLayout; the view under
   * R.id.tipsItemContainer must match this type or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final LinearLayoutCompat tipsItemContainer;

  @NonNull
  public final AppCompatTextView tvRejectTitle;

  @NonNull
  public final AppCompatTextView tvTipsTitle;

  @NonNull
  public final ViewPager2 viewPager;

  private KycFragmentIdRejectBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnBack, @NonNull MaterialButton btnRetry,
      @NonNull IndicatorView indicatorView, @NonNull ConstraintLayout rejectFragmentRootLayout,
      @NonNull ScrollView scrollView, @NonNull ConstraintLayout tipsContainer,
      @NonNull LinearLayoutCompat tipsItemContainer, @NonNull AppCompatTextView tvRejectTitle,
      @NonNull AppCompatTextView tvTipsTitle, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnRetry = btnRetry;
    this.indicatorView = indicatorView;
    this.rejectFragmentRootLayout = rejectFragmentRootLayout;
    this.scrollView = scrollView;
    this.tipsContainer = tipsContainer;
    this.tipsItemContainer = tipsItemContainer;
    this.tvRejectTitle = tvRejectTitle;
    this.tvTipsTitle = tvTipsTitle;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KycFragmentIdRejectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KycFragmentIdRejectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root suitable layout params without attaching it. The
    // addView below does the attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.kyc_fragment_id_reject, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KycFragmentIdRejectBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.btnBack;
      AppCompatImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnRetry;
      MaterialButton btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      id = R.id.indicatorView;
      // IndicatorView comes from com.ixrerex.defaultui. The layout must declare exactly this type
      // under this id, or the assignment fails.
      IndicatorView indicatorView = ViewBindings.findChildViewById(rootView, id);
      if (indicatorView == null) {
        break missingId;
      }

      // The cast runs after the first three lookups succeed, so a root of another type throws
      // ClassCastException here, before scrollView is checked, rather than the missing-view error.
      ConstraintLayout rejectFragmentRootLayout = (ConstraintLayout) rootView;

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tipsContainer;
      ConstraintLayout tipsContainer = ViewBindings.findChildViewById(rootView, id);
      if (tipsContainer == null) {
        break missingId;
      }

      id = R.id.tipsItemContainer;
      LinearLayoutCompat tipsItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (tipsItemContainer == null) {
        break missingId;
      }

      id = R.id.tvRejectTitle;
      AppCompatTextView tvRejectTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRejectTitle == null) {
        break missingId;
      }

      id = R.id.tvTipsTitle;
      AppCompatTextView tvTipsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsTitle == null) {
        break missingId;
      }

      // viewPager is looked up last, so its absence is reported only after the other eight lookups
      // have passed.
      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new KycFragmentIdRejectBinding((ConstraintLayout) rootView, btnBack, btnRetry,
          indicatorView, rejectFragmentRootLayout, scrollView, tipsContainer, tipsItemContainer,
          tvRejectTitle, tvTipsTitle, viewPager);
    }
    // For example, if tipsContainer is found but tipsItemContainer is not, id still holds
    // R.id.tipsItemContainer and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
