package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * View component for fin_earn_activity_position_item.xml
 */
public final class FinEarnActivityPositionItemBinding implements ViewBinding {
  /**
   * bind casts the passed view to RoundFrameLayout, so any other root type throws
   * ClassCastException.
   */
  @NonNull
  private final RoundFrameLayout rootView;

  @NonNull
  public final MaterialButton btnSubscribe;

  @NonNull
  public final EarnCountDownPromotionView countDownView;

  @NonNull
  public final RoundImageView ivCurrency;

  @NonNull
  public final HorizontalProgressBar progressBar;

  @NonNull
  public final TextView tvApyValue;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvCurrency;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvInterest;

  @NonNull
  public final TextView tvLockedDays;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final RoundTextView tvTag;

  private FinEarnActivityPositionItemBinding(@NonNull RoundFrameLayout rootView,
      @NonNull MaterialButton btnSubscribe, @NonNull EarnCountDownPromotionView countDownView,
      @NonNull RoundImageView ivCurrency, @NonNull HorizontalProgressBar progressBar,
      @NonNull TextView tvApyValue, @NonNull TextView tvBalance, @NonNull TextView tvCurrency,
      @NonNull TextView tvDuration, @NonNull TextView tvInterest, @NonNull TextView tvLockedDays,
      @NonNull TextView tvProgress, @NonNull RoundTextView tvTag) {
    this.rootView = rootView;
    this.btnSubscribe = btnSubscribe;
    this.countDownView = countDownView;
    this.ivCurrency = ivCurrency;
    this.progressBar = progressBar;
    this.tvApyValue = tvApyValue;
    this.tvBalance = tvBalance;
    this.tvCurrency = tvCurrency;
    this.tvDuration = tvDuration;
    this.tvInterest = tvInterest;
    this.tvLockedDays = tvLockedDays;
    this.tvProgress = tvProgress;
    this.tvTag = tvTag;
  }

  @NonNull
  @Override
  public RoundFrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates {@code R.layout.fin_earn_activity_position_item} and returns a new instance of classes implements {@link ViewBinding} bound to the result.
   * @param inflater Used to inflate the layout.
   * @return a new instance of {@code FinEarnActivityPositionItemBinding}.
   */
  @NonNull
  public static FinEarnActivityPositionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates {@code R.layout.fin_earn_activity_position_item} and returns a new instance of classes implements {@link ViewBinding} bound to the result.
   * @param inflater Used to inflate the layout.
   * @param parent If <code>attachToParent</code> is true, the parent to which the result of this method is added to.
   * @param attachToParent <code>true</code> if the inflated layout should be added to <code>parent</code>, <code>false</code> otherwise.
   * @return a new instance of {@code FinEarnActivityPositionItemBinding}.
   */
  @NonNull
  public static FinEarnActivityPositionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null when attachToParent is true, since addView is then called on it.
    // Attaching happens here rather than in the inflater, and the same root is bound either way.
    View root = inflater.inflate(R.layout.fin_earn_activity_position_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the provided {@code View} to a new instance of {@link ViewBinding}.
   * @param rootView The view to be bound.
   * @return a new instance of {@code FinEarnActivityPositionItemBinding}.
   * @throws RuntimeException if the view is missing a child view.
   * @throws NullPointerException if {@code rootView} is null.
   */
  @NonNull
  public static FinEarnActivityPositionItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by its resource name.
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the view that was
    // not found. Only the first missing view in this order is reported, even if several are
    // absent.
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

      id = R.id.tvBalance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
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

      id = R.id.tvInterest;
      TextView tvInterest = ViewBindings.findChildViewById(rootView, id);
      if (tvInterest == null) {
        break missingId;
      }

      id = R.id.tvLockedDays;
      TextView tvLockedDays = ViewBindings.findChildViewById(rootView, id);
      if (tvLockedDays == null) {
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

      // Reached only when all twelve lookups succeeded, so every field is non-null. The cast
      // throws ClassCastException if the root is not a RoundFrameLayout.
      return new FinEarnActivityPositionItemBinding((RoundFrameLayout) rootView, btnSubscribe,
          countDownView, ivCurrency, progressBar, tvApyValue, tvBalance, tvCurrency, tvDuration,
          tvInterest, tvLockedDays, tvProgress, tvTag);
    }
    // The numeric id is resolved to its package:type/name form so the message names the view.
    // NullPointerException is a RuntimeException, which matches the documented throw.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
