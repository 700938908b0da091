package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.selnenor.android.runtime.roundRect.RoundFrameLayout;
import com.selnenor.android.runtime.roundRect.RoundImageView;
import com.selnenor.android.runtime.roundRect.RoundTextView;
import com.selnenor.app.R;
import com.selnenor.app.ui.finance.view.EarnCountDownPromotionView;
import com.selnenor.app.ui.view.HorizontalProgressBar;

/**
 * View component for fin_earn_activity_product_item.xml
 */
public final class FinEarnActivityProductItemBinding implements ViewBinding {
  /**
   * The root must be a RoundFrameLayout, because bind casts to it. Any other root type throws
   * ClassCastException.
   */
  @NonNull
  private final RoundFrameLayout rootView;

  @NonNull
  public final MaterialButton btnSubscribe;

  @NonNull
  public final EarnCountDownPromotionView countDownView;

  @NonNull
  public final ImageView iv6thMark;

  @NonNull
  public final RoundImageView ivCurrency;

  @NonNull
  public final HorizontalProgressBar progressBar;

  @NonNull
  public final TextView tvApyValue;

  @NonNull
  public final TextView tvCurrency;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvLaunchTip;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final RoundTextView tvTag;

  private FinEarnActivityProductItemBinding(@NonNull RoundFrameLayout rootView,
      @NonNull MaterialButton btnSubscribe, @NonNull EarnCountDownPromotionView countDownView,
      @NonNull ImageView iv6thMark, @NonNull RoundImageView ivCurrency,
      @NonNull HorizontalProgressBar progressBar, @NonNull TextView tvApyValue,
      @NonNull TextView tvCurrency, @NonNull TextView tvDuration, @NonNull TextView tvLaunchTip,
      @NonNull TextView tvProgress, @NonNull RoundTextView tvTag) {
    this.rootView = rootView;
    this.btnSubscribe = btnSubscribe;
    this.countDownView = countDownView;
    this.iv6thMark = iv6thMark;
    this.ivCurrency = ivCurrency;
    this.progressBar = progressBar;
    this.tvApyValue = tvApyValue;
    this.tvCurrency = tvCurrency;
    this.tvDuration = tvDuration;
    this.tvLaunchTip = tvLaunchTip;
    this.tvProgress = tvProgress;
    this.tvTag = tvTag;
  }

  @NonNull
  @Override
  public RoundFrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates {@code R.layout.fin_earn_activity_product_item} and returns a new instance of classes implements {@link ViewBinding} bound to the result.
   * @param inflater Used to inflate the layout.
   * @return a new instance of {@code FinEarnActivityProductItemBinding}.
   */
  @NonNull
  public static FinEarnActivityProductItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates {@code R.layout.fin_earn_activity_product_item} and returns a new instance of classes implements {@link ViewBinding} bound to the result.
   * @param inflater Used to inflate the layout.
   * @param parent If <code>attachToParent</code> is true, the parent to which the result of this method is added to.
   * @param attachToParent <code>true</code> if the inflated layout should be added to <code>parent</code>, <code>false</code> otherwise.
   * @return a new instance of {@code FinEarnActivityProductItemBinding}.
   */
  @NonNull
  public static FinEarnActivityProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null, because addView is called on it. The
    // inflater never attaches by itself; the addView below does that, then the root is bound.
    View root = inflater.inflate(R.layout.fin_earn_activity_product_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the provided {@code View} to a new instance of {@link ViewBinding}.
   * @param rootView The view to be bound.
   * @return a new instance of {@code FinEarnActivityProductItemBinding}.
   * @throws RuntimeException if the view is missing a child view.
   * @throws NullPointerException if {@code rootView} is null.
   */
  @NonNull
  public static FinEarnActivityProductItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by its resource name.
    int id;
    // Each id is set before its lookup, so the first null breaks out with id naming the missing
    // view. Views later in the order are not checked once one is missing.
    missingId: {
      id = R.id.btnSubscribe;
      MaterialButton btnSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (btnSubscribe == null) {
        break missingId;
      }

      id = R.id.countDownView;
      EarnCountDownPromotionView countDownView = ViewBindings.findChildViewById(rootView, id);
      if (countDownView == null) {
        break missingId;
      }

      id = R.id.iv6thMark;
      ImageView iv6thMark = ViewBindings.findChildViewById(rootView, id);
      if (iv6thMark == null) {
        break missingId;
      }

      id = R.id.ivCurrency;
      RoundImageView ivCurrency = ViewBindings.findChildViewById(rootView, id);
      if (ivCurrency == null) {
        break missingId;
      }

      id = R.id.progressBar;
      HorizontalProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvApyValue;
      TextView tvApyValue = ViewBindings.findChildViewById(rootView, id);
      if (tvApyValue == null) {
        break missingId;
      }

      id = R.id.tvCurrency;
      TextView tvCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrency == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tvLaunchTip;
      TextView tvLaunchTip = ViewBindings.findChildViewById(rootView, id);
      if (tvLaunchTip == null) {
        break missingId;
      }

      id = R.id.tvProgress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tvTag;
      RoundTextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      // Reached only when all eleven lookups found their views, so no field is null.
      return new FinEarnActivityProductItemBinding((RoundFrameLayout) rootView, btnSubscribe,
          countDownView, iv6thMark, ivCurrency, progressBar, tvApyValue, tvCurrency, tvDuration,
          tvLaunchTip, tvProgress, tvTag);
    }
    // The resource name, in package:type/name form, replaces the bare number in the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
