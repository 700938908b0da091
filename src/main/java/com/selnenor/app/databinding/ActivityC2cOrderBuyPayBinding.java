/*
 * Binds the activity_c2c_order_buy_pay layout. The LinearLayout root holds a top bar, a scroll
 * view, a countdown text, a fiat amount with a copy icon, a timeout warning row with message and
 * arrow, an IM entry view, a bottom bar with button and tip, and an included steps section.
 * inflate builds the tree and calls bind, which finds thirteen required children by id in a fixed
 * order. The steps section is found as a plain View and wrapped in LayoutC2cOrderBuyStepsBinding,
 * so its inner views are reached through that nested binding. A missing id stops bind with a
 * NullPointerException that names it.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.selnenor.app.R;
import com.selnenor.app.ui.c2c.im.IMEnterView;
import com.selnenor.app.ui.c2c.order.CountDownTextView;
import com.selnenor.app.ui.widget.CommonTopBar;

public final class ActivityC2cOrderBuyPayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed LinearLayout here, while the buy-create binding types bottom_layout as a FrameLayout.
   * Each layout decides the class behind the same id name.
   */
  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final MaterialButton btnBottom;

  @NonNull
  public final CountDownTextView countDownView;

  @NonNull
  public final ImageView imgCopyFiat;

  @NonNull
  public final ImageView imgWarnArrow;

  @NonNull
  public final IMEnterView ivImview;

  /**
   * Holds a binding, not a view. Its getRoot from ViewBinding gives the included steps view.
   */
  @NonNull
  public final LayoutC2cOrderBuyStepsBinding layoutStepsPart;

  @NonNull
  public final LinearLayout layoutWarnTimeout;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final CommonTopBar topbar;

  @NonNull
  public final TextView tvBottomTip;

  @NonNull
  public final TextView tvFiatAmount;

  @NonNull
  public final TextView tvWarnMsg;

  private ActivityC2cOrderBuyPayBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomLayout, @NonNull MaterialButton btnBottom,
      @NonNull CountDownTextView countDownView, @NonNull ImageView imgCopyFiat,
      @NonNull ImageView imgWarnArrow, @NonNull IMEnterView ivImview,
      @NonNull LayoutC2cOrderBuyStepsBinding layoutStepsPart,
      @NonNull LinearLayout layoutWarnTimeout, @NonNull ScrollView scrollView,
      @NonNull CommonTopBar topbar, @NonNull TextView tvBottomTip, @NonNull TextView tvFiatAmount,
      @NonNull TextView tvWarnMsg) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.btnBottom = btnBottom;
    this.countDownView = countDownView;
    this.imgCopyFiat = imgCopyFiat;
    this.imgWarnArrow = imgWarnArrow;
    this.ivImview = ivImview;
    this.layoutStepsPart = layoutStepsPart;
    this.layoutWarnTimeout = layoutWarnTimeout;
    this.scrollView = scrollView;
    this.topbar = topbar;
    this.tvBottomTip = tvBottomTip;
    this.tvFiatAmount = tvFiatAmount;
    this.tvWarnMsg = tvWarnMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityC2cOrderBuyPayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout parameters until it is
    // placed in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityC2cOrderBuyPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is attached only through the explicit addView below, which requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_c2c_order_buy_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityC2cOrderBuyPayBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its id can be reported.
    int id;
    // The same first-miss rule as the other bindings applies: id ends up naming the first absent
    // view in this order, and later ids are not checked.
    missingId: {
      id = R.id.bottom_layout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.btn_bottom;
      MaterialButton btnBottom = ViewBindings.findChildViewById(rootView, id);
      if (btnBottom == null) {
        break missingId;
      }

      id = R.id.count_down_view;
      CountDownTextView countDownView = ViewBindings.findChildViewById(rootView, id);
      if (countDownView == null) {
        break missingId;
      }

      id = R.id.img_copy_fiat;
      ImageView imgCopyFiat = ViewBindings.findChildViewById(rootView, id);
      if (imgCopyFiat == null) {
        break missingId;
      }

      id = R.id.img_warn_arrow;
      ImageView imgWarnArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgWarnArrow == null) {
        break missingId;
      }

      id = R.id.iv_imview;
      IMEnterView ivImview = ViewBindings.findChildViewById(rootView, id);
      if (ivImview == null) {
        break missingId;
      }

      id = R.id.layout_steps_part;
      // Fetched as a plain View because only its presence is checked here. Typed access comes from
      // the nested bind call below.
      View layoutStepsPart = ViewBindings.findChildViewById(rootView, id);
      if (layoutStepsPart == null) {
        break missingId;
      }
      // Runs before layout_warn_timeout is looked up, so the nested binding is built while later
      // ids are still unchecked. If a later lookup fails, this nested binding is discarded along
      // with everything else.
      LayoutC2cOrderBuyStepsBinding bindingLayoutStepsPart = LayoutC2cOrderBuyStepsBinding.bind(layoutStepsPart);

      id = R.id.layout_warn_timeout;
      LinearLayout layoutWarnTimeout = ViewBindings.findChildViewById(rootView, id);
      if (layoutWarnTimeout == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.topbar;
      CommonTopBar topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      id = R.id.tv_bottom_tip;
      TextView tvBottomTip = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomTip == null) {
        break missingId;
      }

      id = R.id.tv_fiat_amount;
      TextView tvFiatAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvFiatAmount == null) {
        break missingId;
      }

      id = R.id.tv_warn_msg;
      TextView tvWarnMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvWarnMsg == null) {
        break missingId;
      }

      // Receives the nested binding rather than the raw view found at layout_steps_part. The root
      // is cast to LinearLayout.
      return new ActivityC2cOrderBuyPayBinding((LinearLayout) rootView, bottomLayout, btnBottom,
          countDownView, imgCopyFiat, imgWarnArrow, ivImview, bindingLayoutStepsPart,
          layoutWarnTimeout, scrollView, topbar, tvBottomTip, tvFiatAmount, tvWarnMsg);
    }
    // Converts the id of the failed lookup to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
