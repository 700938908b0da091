/*
 * Binds the activity_c2c_order_sell_result layout under a LinearLayout root with five required
 * children: two EvaluationView widgets, an IMEnterView, a CommonTopBar and one TextView. It has
 * the same children as ActivityC2cOrderBuyResultBinding minus the crypto amount text. Both inflate
 * overloads hand the tree to bind, which resolves the children in order and builds the instance
 * only when all five are present.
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
import com.selnenor.app.ui.c2c.im.IMEnterView;
import com.selnenor.app.ui.c2c.widget.EvaluationView;
import com.selnenor.app.ui.widget.CommonTopBar;

import androidx.viewbinding.ViewBindings;

public final class ActivityC2cOrderSellResultBinding implements ViewBinding {
    /**
     * Private and typed as LinearLayout so that getRoot can return the concrete root type.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EvaluationView evaluationNegative;

    @NonNull
    public final EvaluationView evaluationPositive;

    @NonNull
    public final IMEnterView ivImview;

    @NonNull
    public final CommonTopBar topbar;

    @NonNull
    public final TextView tvAppeal;

    /**
     * Private, so bind is the only way to create an instance, and it does so only after every
     * lookup succeeds.
     */
    private ActivityC2cOrderSellResultBinding(@NonNull LinearLayout rootView,
            @NonNull EvaluationView evaluationNegative, @NonNull EvaluationView evaluationPositive,
            @NonNull IMEnterView ivImview, @NonNull CommonTopBar topbar,
            @NonNull TextView tvAppeal) {
        this.rootView = rootView;
        this.evaluationNegative = evaluationNegative;
        this.evaluationPositive = evaluationPositive;
        this.ivImview = ivImview;
        this.topbar = topbar;
        this.tvAppeal = tvAppeal;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityC2cOrderSellResultBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is neither attached nor given container LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityC2cOrderSellResultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only informs LayoutParams here; attaching happens below when attachToParent is
        // true, which requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_c2c_order_sell_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityC2cOrderSellResultBinding bind(@NonNull View rootView) {
        // Any missing child view breaks out to report its resource name.
        int id;
        // id is set before each search, so after a break it identifies the first missing child in
        // the listed order.
        missingId: {
            id = R.id.evaluation_negative;
            EvaluationView evaluationNegative = ViewBindings.findChildViewById(rootView, id);
            if (evaluationNegative == null) {
                break missingId;
            }

            id = R.id.evaluation_positive;
            EvaluationView evaluationPositive = ViewBindings.findChildViewById(rootView, id);
            if (evaluationPositive == null) {
                break missingId;
            }

            id = R.id.iv_imview;
            IMEnterView ivImview = ViewBindings.findChildViewById(rootView, id);
            if (ivImview == null) {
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

            return new ActivityC2cOrderSellResultBinding((LinearLayout) rootView,
                    evaluationNegative, evaluationPositive, ivImview, topbar, tvAppeal);
        }
        // For example, if evaluation_positive is absent, id still holds R.id.evaluation_positive,
        // and the message ends in id/evaluation_positive.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
