/*
 * Wraps the home KYC task card layout, a LinearLayout holding a verify button and a reward text,
 * so callers reach those views through typed fields. The inflate overloads build the view tree and
 * pass its root to bind. bind finds each required child by id and only then calls the private
 * constructor. getRoot hands back the same root that bind received.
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
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.selnenor.app.R;

public final class LayoutHomeCardKycTaskBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MaterialButton btnVerify;

    @NonNull
    public final TextView tvRewardInfo;

    private LayoutHomeCardKycTaskBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnVerify, @NonNull TextView tvRewardInfo) {
        this.rootView = rootView;
        this.btnVerify = btnVerify;
        this.tvRewardInfo = tvRewardInfo;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutHomeCardKycTaskBinding bind(@NonNull View rootView) {
        int id;
        // Labeled block: a failed lookup breaks out with id still set to that view's id, so the
        // code after the block names the first missing view, with btnVerify checked before
        // tvRewardInfo.
        missingId: {
            id = R.id.btnVerify;
            MaterialButton btnVerify = ViewBindings.findChildViewById(rootView, id);
            if (btnVerify == null) {
                break missingId;
            }

            id = R.id.tvRewardInfo;
            TextView tvRewardInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvRewardInfo == null) {
                break missingId;
            }

            // The cast throws ClassCastException if bind is given a root that is not a
            // LinearLayout.
            return new LayoutHomeCardKycTaskBinding((LinearLayout) rootView, btnVerify, tvRewardInfo);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static LayoutHomeCardKycTaskBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutHomeCardKycTaskBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build matching layout params, and
        // attaching is done by hand below. attachToParent true therefore requires a non-null
        // parent.
        View root = inflater.inflate(R.layout.layout_home_card_kyc_task, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
