/*
 * Binds the activity_c2c_order_buy_create layout. The LinearLayout root holds a top bar, a scroll
 * view, top, order-info, pay-method and FAQ cards, advertise-terms text and its row, an IM entry
 * view, and a bottom area with cancel, appeal-cancel and make-payment buttons. inflate builds the
 * tree from the layout and passes it to bind. bind finds all fourteen required children by id in a
 * fixed order, then either builds the binding or throws naming the first absent id. Callers read
 * the public final fields to fill in and wire up the screen, and getRoot gives the view to
 * display.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
import com.selnenor.app.ui.c2c.order.OrderFaqCard;
import com.selnenor.app.ui.c2c.order.OrderInfoCard;
import com.selnenor.app.ui.c2c.order.OrderTopCard;
import com.selnenor.app.ui.c2c.order.PayMethodCard;
import com.selnenor.app.ui.widget.CommonTopBar;

public final class ActivityC2cOrderBuyCreateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * In this layout bottom_layout is a FrameLayout, while the buy-pay binding types the same id
   * name as a LinearLayout. The class comes from each layout, not from the id.
   */
  @NonNull
  public final FrameLayout bottomLayout;

  @NonNull
  public final MaterialButton btnAppealCancel;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnMakePayment;

  @NonNull
  public final IMEnterView ivImview;

  @NonNull
  public final LinearLayout layoutAdvertiseTerms;

  @NonNull
  public final LinearLayout layoutBtnNormal;

  @NonNull
  public final OrderFaqCard orderFaqCard;

  @NonNull
  public final OrderInfoCard orderInfoCard;

  @NonNull
  public final PayMethodCard payMethodCard;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final OrderTopCard topCardView;

  @NonNull
  public final CommonTopBar topbar;

  @NonNull
  public final TextView tvAdvertiseTerms;

  /**
   * Private, so instances come only from bind, which passes only non-null views.
   */
  private ActivityC2cOrderBuyCreateBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout bottomLayout, @NonNull MaterialButton btnAppealCancel,
      @NonNull MaterialButton btnCancel, @NonNull MaterialButton btnMakePayment,
      @NonNull IMEnterView ivImview, @NonNull LinearLayout layoutAdvertiseTerms,
      @NonNull LinearLayout layoutBtnNormal, @NonNull OrderFaqCard orderFaqCard,
      @NonNull OrderInfoCard orderInfoCard, @NonNull PayMethodCard payMethodCard,
      @NonNull ScrollView scrollView, @NonNull OrderTopCard topCardView,
      @NonNull CommonTopBar topbar, @NonNull TextView tvAdvertiseTerms) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.btnAppealCancel = btnAppealCancel;
    this.btnCancel = btnCancel;
    this.btnMakePayment = btnMakePayment;
    this.ivImview = ivImview;
    this.layoutAdvertiseTerms = layoutAdvertiseTerms;
    this.layoutBtnNormal = layoutBtnNormal;
    this.orderFaqCard = orderFaqCard;
    this.orderInfoCard = orderInfoCard;
    this.payMethodCard = payMethodCard;
    this.scrollView = scrollView;
    this.topCardView = topCardView;
    this.topbar = topbar;
    this.tvAdvertiseTerms = tvAdvertiseTerms;
  }

  /**
   * Returns the same LinearLayout that bind received, not a copy or a new view.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityC2cOrderBuyCreateBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityC2cOrderBuyCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, and a given parent only supplies layout parameters. The
    // explicit addView below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_c2c_order_buy_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityC2cOrderBuyCreateBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its id can be reported.
    int id;
    // Fourteen lookups run top to bottom and leave the block at the first miss. For example, if
    // scroll_view and topbar are both absent, id holds scroll_view's id when the block is left.
    // That name is reported, and topbar is never searched for.
    missingId: {
      id = R.id.bottom_layout;
      // findChildViewById is generic, so the target type comes from the variable. A view under
      // this id of an unrelated class fails the implicit cast with ClassCastException instead of
      // reaching the null check.
      FrameLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.btn_appeal_cancel;
      MaterialButton btnAppealCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnAppealCancel == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_make_payment;
      MaterialButton btnMakePayment = ViewBindings.findChildViewById(rootView, id);
      if (btnMakePayment == null) {
        break missingId;
      }

      id = R.id.iv_imview;
      IMEnterView ivImview = ViewBindings.findChildViewById(rootView, id);
      if (ivImview == null) {
        break missingId;
      }

      id = R.id.layout_advertise_terms;
      LinearLayout layoutAdvertiseTerms = ViewBindings.findChildViewById(rootView, id);
      if (layoutAdvertiseTerms == null) {
        break missingId;
      }

      id = R.id.layout_btn_normal;
      LinearLayout layoutBtnNormal = ViewBindings.findChildViewById(rootView, id);
      if (layoutBtnNormal == null) {
        break missingId;
      }

      id = R.id.order_faq_card;
      OrderFaqCard orderFaqCard = ViewBindings.findChildViewById(rootView, id);
      if (orderFaqCard == null) {
        break missingId;
      }

      id = R.id.order_info_card;
      OrderInfoCard orderInfoCard = ViewBindings.findChildViewById(rootView, id);
      if (orderInfoCard == null) {
        break missingId;
      }

      id = R.id.pay_method_card;
      PayMethodCard payMethodCard = ViewBindings.findChildViewById(rootView, id);
      if (payMethodCard == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.top_card_view;
      OrderTopCard topCardView = ViewBindings.findChildViewById(rootView, id);
      if (topCardView == null) {
        break missingId;
      }

      id = R.id.topbar;
      CommonTopBar topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      id = R.id.tv_advertise_terms;
      TextView tvAdvertiseTerms = ViewBindings.findChildViewById(rootView, id);
      if (tvAdvertiseTerms == null) {
        break missingId;
      }

      // All fourteen views are known non-null here, and the root is cast to LinearLayout.
      return new ActivityC2cOrderBuyCreateBinding((LinearLayout) rootView, bottomLayout,
          btnAppealCancel, btnCancel, btnMakePayment, ivImview, layoutAdvertiseTerms,
          layoutBtnNormal, orderFaqCard, orderInfoCard, payMethodCard, scrollView, topCardView,
          topbar, tvAdvertiseTerms);
    }
    // The numeric id is converted to its resource name only on this failure path, so successful
    // binds never touch Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
