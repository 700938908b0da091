/*
 * Inflates the account guide layout and finds its banner, indicator and three button views by ID,
 * keeping them beside the ConstraintLayout root. Both inflate overloads end in bind, which checks
 * each required view in order and, at the first one missing, throws NullPointerException naming
 * its resource.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnenor.app.R;
import com.selnenor.app.ui.main.tabhome.widget.HomeIndicator;
import com.youth.banner.Banner;

public final class ActivityAccountGuideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final HomeIndicator bannerIndicator;

  @NonNull
  public final TextView btnDepositBuy;

  @NonNull
  public final CardView createAccountBtn;

  @NonNull
  public final TextView loginBtn;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private ActivityAccountGuideBinding(@NonNull ConstraintLayout rootView, @NonNull Banner banner,
      @NonNull HomeIndicator bannerIndicator, @NonNull TextView btnDepositBuy,
      @NonNull CardView createAccountBtn, @NonNull TextView loginBtn) {
    this.rootView = rootView;
    this.banner = banner;
    this.bannerIndicator = bannerIndicator;
    this.btnDepositBuy = btnDepositBuy;
    this.createAccountBtn = createAccountBtn;
    this.loginBtn = loginBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout params written on the XML root are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build matching layout params while adding is
    // left to the next step; attachToParent true with a null parent fails at addView with
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_account_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountGuideBinding bind(@NonNull View rootView) {
    int id;
    // Any break skips the return and lands on the error path with id still holding the ID that was
    // not found.
    missingId: {
      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.banner_indicator;
      HomeIndicator bannerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (bannerIndicator == null) {
        break missingId;
      }

      id = R.id.btn_deposit_buy;
      TextView btnDepositBuy = ViewBindings.findChildViewById(rootView, id);
      if (btnDepositBuy == null) {
        break missingId;
      }

      id = R.id.createAccountBtn;
      CardView createAccountBtn = ViewBindings.findChildViewById(rootView, id);
      if (createAccountBtn == null) {
        break missingId;
      }

      id = R.id.loginBtn;
      TextView loginBtn = ViewBindings.findChildViewById(rootView, id);
      if (loginBtn == null) {
        break missingId;
      }

      // The root is cast, so binding a view whose root is not a ConstraintLayout throws
      // ClassCastException.
      return new ActivityAccountGuideBinding((ConstraintLayout) rootView, banner, bannerIndicator,
          btnDepositBuy, createAccountBtn, loginBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
