/*
 * Binds the withdraw guide layout's header buttons, two rounded option cards with their icons,
 * arrows, titles and descriptions, and a tip banner to typed final fields. Callers get a binding
 * through either inflate overload, which inflates the layout and passes it to bind, or by calling
 * bind on a root they already have. bind looks up fifteen children in a fixed order and builds the
 * binding only if all are present, otherwise it throws naming the first missing id. The binding
 * stores no other state, and getRoot returns the root that bind received.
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

import com.selnenor.android.runtime.roundRect.RoundConstraintLayout;
import com.selnenor.android.runtime.roundRect.RoundLinearLayout;
import com.selnenor.app.R;

import com.selnenor.app.ui.widget.CommonTopBar;

public final class ActivityWithdrawGuideBinding implements ViewBinding {
  /**
   * The root handed to bind, held as a LinearLayout because bind casts it before construction.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnFaq;

  @NonNull
  public final ImageView btnHistory;

  @NonNull
  public final ImageView ivDepositArrow;

  @NonNull
  public final ImageView ivDepositIcon;

  @NonNull
  public final ImageView ivGoogleArrow;

  @NonNull
  public final ImageView ivGoogleIcon;

  /**
   * Both option cards use the same rounded container class, so each is found through its own id
   * rather than its type.
   */
  @NonNull
  public final RoundConstraintLayout layoutDeposit;

  @NonNull
  public final RoundConstraintLayout layoutGoogleAuth;

  @NonNull
  public final RoundLinearLayout layoutTipBanner;

  /**
   * A custom bar class; the layout must use this class, or a subclass, under the topBar id or bind
   * fails with ClassCastException.
   */
  @NonNull
  public final CommonTopBar topBar;

  @NonNull
  public final TextView tvDepositDesc;

  @NonNull
  public final TextView tvDepositTitle;

  @NonNull
  public final TextView tvGoogleDesc;

  @NonNull
  public final TextView tvGoogleTitle;

  @NonNull
  public final TextView tvTipBanner;

  /**
   * Private; bind is the sole caller and only after all fifteen lookups succeed, so every public
   * field is non-null.
   */
  private ActivityWithdrawGuideBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnFaq, @NonNull ImageView btnHistory, @NonNull ImageView ivDepositArrow,
      @NonNull ImageView ivDepositIcon, @NonNull ImageView ivGoogleArrow,
      @NonNull ImageView ivGoogleIcon, @NonNull RoundConstraintLayout layoutDeposit,
      @NonNull RoundConstraintLayout layoutGoogleAuth, @NonNull RoundLinearLayout layoutTipBanner,
      @NonNull CommonTopBar topBar, @NonNull TextView tvDepositDesc,
      @NonNull TextView tvDepositTitle, @NonNull TextView tvGoogleDesc,
      @NonNull TextView tvGoogleTitle, @NonNull TextView tvTipBanner) {
    this.rootView = rootView;
    this.btnFaq = btnFaq;
    this.btnHistory = btnHistory;
    this.ivDepositArrow = ivDepositArrow;
    this.ivDepositIcon = ivDepositIcon;
    this.ivGoogleArrow = ivGoogleArrow;
    this.ivGoogleIcon = ivGoogleIcon;
    this.layoutDeposit = layoutDeposit;
    this.layoutGoogleAuth = layoutGoogleAuth;
    this.layoutTipBanner = layoutTipBanner;
    this.topBar = topBar;
    this.tvDepositDesc = tvDepositDesc;
    this.tvDepositTitle = tvDepositTitle;
    this.tvGoogleDesc = tvGoogleDesc;
    this.tvGoogleTitle = tvGoogleTitle;
    this.tvTipBanner = tvTipBanner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWithdrawGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the returned root has no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWithdrawGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build layout params, while false defers attaching to
    // the addView below; that call needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_withdraw_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWithdrawGuideBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // The labelled block is the single failure exit: the first null breaks out with id left on
    // that view, so only one missing view is ever reported. For example, if btn_faq and
    // btn_history are found but iv_deposit_arrow is not, the message names iv_deposit_arrow and
    // the last twelve lookups never run.
    missingId: {
      id = R.id.btn_faq;
      ImageView btnFaq = ViewBindings.findChildViewById(rootView, id);
      if (btnFaq == null) {
        break missingId;
      }

      id = R.id.btn_history;
      ImageView btnHistory = ViewBindings.findChildViewById(rootView, id);
      if (btnHistory == null) {
        break missingId;
      }

      id = R.id.iv_deposit_arrow;
      ImageView ivDepositArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivDepositArrow == null) {
        break missingId;
      }

      id = R.id.iv_deposit_icon;
      ImageView ivDepositIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivDepositIcon == null) {
        break missingId;
      }

      id = R.id.iv_google_arrow;
      ImageView ivGoogleArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivGoogleArrow == null) {
        break missingId;
      }

      id = R.id.iv_google_icon;
      ImageView ivGoogleIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivGoogleIcon == null) {
        break missingId;
      }

      id = R.id.layout_deposit;
      RoundConstraintLayout layoutDeposit = ViewBindings.findChildViewById(rootView, id);
      if (layoutDeposit == null) {
        break missingId;
      }

      id = R.id.layout_google_auth;
      RoundConstraintLayout layoutGoogleAuth = ViewBindings.findChildViewById(rootView, id);
      if (layoutGoogleAuth == null) {
        break missingId;
      }

      id = R.id.layout_tip_banner;
      RoundLinearLayout layoutTipBanner = ViewBindings.findChildViewById(rootView, id);
      if (layoutTipBanner == null) {
        break missingId;
      }

      // This id is camelCase while its neighbours are snake_case; the lookup matches the layout's
      // id exactly, so renaming it in one place only makes bind throw.
      id = R.id.topBar;
      CommonTopBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_deposit_desc;
      TextView tvDepositDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDepositDesc == null) {
        break missingId;
      }

      id = R.id.tv_deposit_title;
      TextView tvDepositTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDepositTitle == null) {
        break missingId;
      }

      id = R.id.tv_google_desc;
      TextView tvGoogleDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvGoogleDesc == null) {
        break missingId;
      }

      id = R.id.tv_google_title;
      TextView tvGoogleTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGoogleTitle == null) {
        break missingId;
      }

      id = R.id.tv_tip_banner;
      TextView tvTipBanner = ViewBindings.findChildViewById(rootView, id);
      if (tvTipBanner == null) {
        break missingId;
      }

      // The unchecked cast means a root that is not a LinearLayout throws ClassCastException here,
      // after every child was found.
      return new ActivityWithdrawGuideBinding((LinearLayout) rootView, btnFaq, btnHistory,
          ivDepositArrow, ivDepositIcon, ivGoogleArrow, ivGoogleIcon, layoutDeposit,
          layoutGoogleAuth, layoutTipBanner, topBar, tvDepositDesc, tvDepositTitle, tvGoogleDesc,
          tvGoogleTitle, tvTipBanner);
    }
    // Only reached through a break; getResourceName converts the numeric id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
