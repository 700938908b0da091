/*
 * Binds the root LinearLayout of layout_fin_activity_item and five child views by id. inflate
 * creates the view tree and passes its root to bind; bind can also be called on a tree inflated
 * elsewhere. bind checks each id in order and constructs the binding only when all five are
 * present, so every field is non-null; otherwise it throws NullPointerException naming the first
 * missing id.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnenor.app.R;

import com.selnenor.app.ui.finance.view.EarnCountDownView;

import androidx.viewbinding.ViewBindings;

public final class LayoutFinActivityItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as EarnCountDownView, so the view under cv_countdown must be that class or a subclass,
   * or bind throws ClassCastException at the assignment.
   */
  @NonNull
  public final EarnCountDownView cvCountdown;

  @NonNull
  public final TextView tvCountDown;

  @NonNull
  public final TextView tvEstimateApy;

  @NonNull
  public final TextView tvTerms;

  @NonNull
  public final TextView tvTermsDay;

  /**
   * Private; bind is the only caller and passes views it has already null-checked.
   */
  private LayoutFinActivityItemBinding(@NonNull LinearLayout rootView,
      @NonNull EarnCountDownView cvCountdown, @NonNull TextView tvCountDown,
      @NonNull TextView tvEstimateApy, @NonNull TextView tvTerms, @NonNull TextView tvTermsDay) {
    this.rootView = rootView;
    this.cvCountdown = cvCountdown;
    this.tvCountDown = tvCountDown;
    this.tvEstimateApy = tvEstimateApy;
    this.tvTerms = tvTerms;
    this.tvTermsDay = tvTermsDay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFinActivityItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no LayoutParams from its XML layout_ attributes
    // until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFinActivityItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's root, which bind casts;
    // attaching happens below, and a true attachToParent with null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.layout_fin_activity_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout root of this layout, or the cast in the return throws
   * ClassCastException.
   */
  @NonNull
  public static LayoutFinActivityItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's resource id.
    int id;
    // Lookups run cv_countdown first and tv_terms_day last, so when both are absent the error
    // names cv_countdown.
    missingId: {
      id = R.id.cv_countdown;
      EarnCountDownView cvCountdown = ViewBindings.findChildViewById(rootView, id);
      if (cvCountdown == null) {
        break missingId;
      }

      id = R.id.tv_count_down;
      TextView tvCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDown == null) {
        break missingId;
      }

      id = R.id.tv_estimate_apy;
      TextView tvEstimateApy = ViewBindings.findChildViewById(rootView, id);
      if (tvEstimateApy == null) {
        break missingId;
      }

      id = R.id.tv_terms;
      TextView tvTerms = ViewBindings.findChildViewById(rootView, id);
      if (tvTerms == null) {
        break missingId;
      }

      id = R.id.tv_terms_day;
      TextView tvTermsDay = ViewBindings.findChildViewById(rootView, id);
      if (tvTermsDay == null) {
        break missingId;
      }

      return new LayoutFinActivityItemBinding((LinearLayout) rootView, cvCountdown, tvCountDown,
          tvEstimateApy, tvTerms, tvTermsDay);
    }
    // The resource name, such as one ending in id/tv_terms, identifies which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
