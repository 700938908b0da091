/*
 * Binds a layout whose only exposed view is its own root, so bind does no child lookups and both
 * rootView and layoutKycGuide refer to the same LinearLayout. Inflation follows the same
 * parent-then-attach steps as the other bindings, and a root of any type other than LinearLayout
 * fails the cast in bind with ClassCastException.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnenor.app.R;

public final class LayoutWithdrawKycGuideBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout layoutKycGuide;

    private LayoutWithdrawKycGuideBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout layoutKycGuide) {
        this.rootView = rootView;
        this.layoutKycGuide = layoutKycGuide;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutWithdrawKycGuideBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutWithdrawKycGuideBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_withdraw_kyc_guide, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutWithdrawKycGuideBinding bind(@NonNull View rootView) {
        // A null root cannot be reported by resource id the way a missing child is, so the
        // exception carries only the parameter name.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // layoutKycGuide is the root itself, not a child, so a change made through either field
        // affects the same view.
        LinearLayout layoutKycGuide = (LinearLayout) rootView;

        return new LayoutWithdrawKycGuideBinding((LinearLayout) rootView, layoutKycGuide);
    }
}
