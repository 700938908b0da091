/*
 * Binds the activity_c2c_order_sell_create layout, whose LinearLayout root holds eleven required
 * children. These include a MaterialButton, a countdown text, order cards, a ScrollView and an
 * included steps block. inflate produces the view tree and calls bind, which resolves each child
 * by ID in a fixed order and passes them to the private constructor. The steps block is stored as
 * a nested LayoutC2cOrderSellStepsBinding built from its subtree during the same pass. The first
 * missing child aborts binding with an exception carrying that child's resource name.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.selnenor.app.R;
import com.selnenor.app.ui.c2c.im.IMEnterView;
import com.selnenor.app.ui.c2c.order.CountDownTextView;
import com.selnenor.app.ui.c2c.order.OrderFaqCard;
import com.selnenor.app.ui.c2c.order.OrderInfoCard;
import com.selnenor.app.ui.c2c.order.OrderTopCard;
import com.selnenor.app.ui.c2c.order.PayMethodCard;
import com.selnenor.app.ui.widget.CommonTopBar;

import androidx.viewbinding.ViewBindings;

public final class ActivityC2cOrderSellCreateBinding implements ViewBinding {
    /**
     * Private and typed as LinearLayout so that getRoot can return the concrete root type.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CountDownTextView appealCountdown;

    @NonNull
    public final LinearLayout bottomLayout;

    @NonNull
    public final MaterialButton btnBottom;

    @NonNull
    public final IMEnterView ivImview;

    /**
     * A nested binding, so the steps block's inner widgets are reached through its fields rather
     * than by looking them up again.
     */
    @NonNull
    public final LayoutC2cOrderSellStepsBinding layoutStepsPart;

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

    /**
     * Private, so an instance comes only from bind, after every child has been found.
     */
    private ActivityC2cOrderSellCreateBinding(@NonNull LinearLayout rootView,
            @NonNull CountDownTextView appealCountdown, @NonNull LinearLayout bottomLayout,
            @NonNull MaterialButton btnBottom, @NonNull IMEnterView ivImview,
            @NonNull LayoutC2cOrderSellStepsBinding layoutStepsPart,
            @NonNull OrderFaqCard orderFaqCard, @NonNull OrderInfoCard orderInfoCard,
            @NonNull PayMethodCard payMethodCard, @NonNull ScrollView scrollView,
            @NonNull OrderTopCard topCardView, @NonNull CommonTopBar topbar) {
        this.rootView = rootView;
        this.appealCountdown = appealCountdown;
        this.bottomLayout = bottomLayout;
        this.btnBottom = btnBottom;
        this.ivImview = ivImview;
        this.layoutStepsPart = layoutStepsPart;
        this.orderFaqCard = orderFaqCard;
        this.orderInfoCard = orderInfoCard;
        this.payMethodCard = payMethodCard;
        this.scrollView = scrollView;
        this.topCardView = topCardView;
        this.topbar = topbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityC2cOrderSellCreateBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, leaving the root detached and without container LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityC2cOrderSellCreateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is given to the inflater only to shape LayoutParams, and attachToRoot stays
        // false. The view is attached by hand below when attachToParent is true, so parent must
        // then be non-null.
        View root = inflater.inflate(R.layout.activity_c2c_order_sell_create, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityC2cOrderSellCreateBinding bind(@NonNull View rootView) {
        // Any missing child view breaks out to report its resource name.
        int id;
        // id is updated before every lookup so that, after a break, it names the first child found
        // missing; later children are not checked.
        missingId: {
            id = R.id.appeal_countdown;
            CountDownTextView appealCountdown = ViewBindings.findChildViewById(rootView, id);
            if (appealCountdown == null) {
                break missingId;
            }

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

            id = R.id.iv_imview;
            IMEnterView ivImview = ViewBindings.findChildViewById(rootView, id);
            if (ivImview == null) {
                break missingId;
            }

            id = R.id.layout_steps_part;
            // Retrieved as a plain View because the field type is a binding; the subtree is bound
            // on the next step.
            View layoutStepsPart = ViewBindings.findChildViewById(rootView, id);
            if (layoutStepsPart == null) {
                break missingId;
            }
            // The nested bind runs here, in the middle of the sequence, so anything it throws
            // surfaces before order_faq_card and the later lookups run.
            LayoutC2cOrderSellStepsBinding binding_layoutStepsPart = LayoutC2cOrderSellStepsBinding.bind(layoutStepsPart);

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

            // binding_layoutStepsPart is passed instead of the raw layoutStepsPart view, matching
            // the constructor's parameter type.
            return new ActivityC2cOrderSellCreateBinding((LinearLayout) rootView, appealCountdown,
                    bottomLayout, btnBottom, ivImview, binding_layoutStepsPart, orderFaqCard,
                    orderInfoCard, payMethodCard, scrollView, topCardView, topbar);
        }
        // For example, if btn_bottom is absent, id still holds R.id.btn_bottom, and the message
        // ends in id/btn_bottom.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
