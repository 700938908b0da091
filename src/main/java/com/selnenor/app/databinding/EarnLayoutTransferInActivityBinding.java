/*
 * Binds the transfer-in activity layout: a LinearLayout root holding an EarnCountDownView and
 * three TextViews with IDs tvApy, tvCountDownTitle and tvDays. inflate loads
 * R.layout.earn_layout_transfer_in_activity and hands the root to bind. bind finds all four
 * children in that order and only then constructs the binding. This binding only holds the
 * countdown view's reference; the countdown's behaviour lives in its own class.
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

public final class EarnLayoutTransferInActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Must be an EarnCountDownView or a subclass. Otherwise the assignment in bind fails with
   * ClassCastException rather than the missing-view exception.
   */
  @NonNull
  public final EarnCountDownView countDownView;

  @NonNull
  public final TextView tvApy;

  @NonNull
  public final TextView tvCountDownTitle;

  @NonNull
  public final TextView tvDays;

  private EarnLayoutTransferInActivityBinding(@NonNull LinearLayout rootView,
      @NonNull EarnCountDownView countDownView, @NonNull TextView tvApy,
      @NonNull TextView tvCountDownTitle, @NonNull TextView tvDays) {
    this.rootView = rootView;
    this.countDownView = countDownView;
    this.tvApy = tvApy;
    this.tvCountDownTitle = tvCountDownTitle;
    this.tvDays = tvDays;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EarnLayoutTransferInActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null whenever attachToParent is true. The view is inflated unattached so
   * the returned root is the layout itself.
   */
  @NonNull
  public static EarnLayoutTransferInActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.earn_layout_transfer_in_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EarnLayoutTransferInActivityBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // If countDownView and tvApy exist but tvCountDownTitle does not, id holds
    // R.id.tvCountDownTitle at the break. The message names it, and tvDays is never checked.
    missingId: {
      id = R.id.countDownView;
      EarnCountDownView countDownView = ViewBindings.findChildViewById(rootView, id);
      if (countDownView == null) {
        break missingId;
      }

      id = R.id.tvApy;
      TextView tvApy = ViewBindings.findChildViewById(rootView, id);
      if (tvApy == null) {
        break missingId;
      }

      id = R.id.tvCountDownTitle;
      TextView tvCountDownTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDownTitle == null) {
        break missingId;
      }

      id = R.id.tvDays;
      TextView tvDays = ViewBindings.findChildViewById(rootView, id);
      if (tvDays == null) {
        break missingId;
      }

      // Reached only when all four views exist. The cast requires the root to be a LinearLayout.
      return new EarnLayoutTransferInActivityBinding((LinearLayout) rootView, countDownView, tvApy,
          tvCountDownTitle, tvDays);
    }
    // Converts the failing numeric ID into its package:id/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
