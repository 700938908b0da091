/*
 * Binds the activity_c2c_order_detail layout, whose LinearLayout root holds twelve required
 * children. These range from a ScrollView and a TextView to order cards, a countdown text and two
 * evaluation blocks. inflate creates the view tree and passes it to bind, which finds each child
 * by ID in a fixed order and builds the instance through the private constructor. The two
 * evaluation blocks are stored not as views but as nested LayoutC2cOrderDetailEvaluationBinding
 * objects, each bound from its own subtree during the same pass. If a child is absent, binding
 * stops with an exception naming the first missing ID.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnenor.app.R;
import com.selnenor.app.ui.c2c.im.IMEnterView;
import com.selnenor.app.ui.c2c.order.CountDownTextView;
import com.selnenor.app.ui.c2c.order.OrderFaqCard;
import com.selnenor.app.ui.c2c.order.OrderInfoCard;
import com.selnenor.app.ui.c2c.order.OrderTopCard;
import com.selnenor.app.ui.c2c.order.PayMethodCard;
import com.selnenor.app.ui.widget.CommonTopBar;

import androidx.viewbinding.ViewBindings;

public final class ActivityC2cOrderDetailBinding implements ViewBinding {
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
    public final IMEnterView ivImview;

    /**
     * A nested binding rather than a View: the block's inner widgets are reached as its fields,
     * and the block's own view through its getRoot.
     */
    @NonNull
    public final LayoutC2cOrderDetailEvaluationBinding myEvaluation;

    @NonNull
    public final OrderFaqCard orderFaqCard;

    @NonNull
    public final OrderInfoCard orderInfoCard;

    /**
     * Same binding class as myEvaluation but bound to a different subtree, so both blocks must
     * contain whatever that class's bind looks up.
     */
    @NonNull
    public final LayoutC2cOrderDetailEvaluationBinding otherEvaluation;

    @NonNull
    public final PayMethodCard payMethodCard;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final OrderTopCard topCardView;

    @NonNull
    public final CommonTopBar topbar;

    @NonNull
    public final TextView tvAppeal;

    /**
     * Private, so bind is the only way to create an instance, and bind calls it only after every
     * lookup has succeeded.
     */
    private ActivityC2cOrderDetailBinding(@NonNull LinearLayout rootView,
            @NonNull CountDownTextView appealCountdown, @NonNull LinearLayout bottomLayout,
            @NonNull IMEnterView ivImview, @NonNull LayoutC2cOrderDetailEvaluationBinding myEvaluation,
            @NonNull OrderFaqCard orderFaqCard, @NonNull OrderInfoCard orderInfoCard,
            @NonNull LayoutC2cOrderDetailEvaluationBinding otherEvaluation,
            @NonNull PayMethodCard payMethodCard, @NonNull ScrollView scrollView,
            @NonNull OrderTopCard topCardView, @NonNull CommonTopBar topbar,
            @NonNull TextView tvAppeal) {
        this.rootView = rootView;
        this.appealCountdown = appealCountdown;
        this.bottomLayout = bottomLayout;
        this.ivImview = ivImview;
        this.myEvaluation = myEvaluation;
        this.orderFaqCard = orderFaqCard;
        this.orderInfoCard = orderInfoCard;
        this.otherEvaluation = otherEvaluation;
        this.payMethodCard = payMethodCard;
        this.scrollView = scrollView;
        this.topCardView = topCardView;
        this.topbar = topbar;
        this.tvAppeal = tvAppeal;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityC2cOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is created without container LayoutParams and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityC2cOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater receives parent only to derive LayoutParams and is told not to attach.
        // Attaching happens by hand below when attachToParent is true, which then requires a
        // non-null parent.
        View root = inflater.inflate(R.layout.activity_c2c_order_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityC2cOrderDetailBinding bind(@NonNull View rootView) {
        // Any missing child view breaks out to report its resource name.
        int id;
        // Each step stores the ID in id before searching, so a break leaves id pointing at the
        // first missing child in this order.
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

            id = R.id.iv_imview;
            IMEnterView ivImview = ViewBindings.findChildViewById(rootView, id);
            if (ivImview == null) {
                break missingId;
            }

            id = R.id.my_evaluation;
            // Fetched as a plain View because the field holds a binding, not a view; the subtree
            // is then handed to the nested class's bind.
            View myEvaluation = ViewBindings.findChildViewById(rootView, id);
            if (myEvaluation == null) {
                break missingId;
            }
            // Bound at once, before the remaining lookups, so if the nested bind throws, it does
            // so before the later children of this layout are checked.
            LayoutC2cOrderDetailEvaluationBinding binding_myEvaluation = LayoutC2cOrderDetailEvaluationBinding.bind(myEvaluation);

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

            id = R.id.other_evaluation;
            View otherEvaluation = ViewBindings.findChildViewById(rootView, id);
            if (otherEvaluation == null) {
                break missingId;
            }
            // A second, independent instance of the same binding class, built from the
            // other_evaluation subtree; it shares no state with binding_myEvaluation.
            LayoutC2cOrderDetailEvaluationBinding binding_otherEvaluation = LayoutC2cOrderDetailEvaluationBinding.bind(otherEvaluation);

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

            id = R.id.tv_appeal;
            TextView tvAppeal = ViewBindings.findChildViewById(rootView, id);
            if (tvAppeal == null) {
                break missingId;
            }

            // The two evaluation arguments are the nested bindings, not the raw views found above,
            // matching the constructor's parameter types.
            return new ActivityC2cOrderDetailBinding((LinearLayout) rootView, appealCountdown,
                    bottomLayout, ivImview, binding_myEvaluation, orderFaqCard, orderInfoCard,
                    binding_otherEvaluation, payMethodCard, scrollView, topCardView, topbar, tvAppeal
                    );
        }
        // For example, if pay_method_card is absent, id still holds R.id.pay_method_card, and the
        // thrown message ends in id/pay_method_card.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
