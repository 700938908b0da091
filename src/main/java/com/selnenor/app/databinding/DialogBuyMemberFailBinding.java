/*
 * Wraps the inflated dialog_buy_member_fail layout and exposes its LinearLayout root and its
 * try-again button as fields. Both inflate overloads lead into bind, which looks up the button
 * once and builds the instance, so callers reach the views without repeated lookups.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

// Binding for layout dialog_buy_member_fail.

@SuppressWarnings("NullableProblems")
public final class DialogBuyMemberFailBinding implements ViewBinding {
    @NonNull private final LinearLayout rootView_;
    /**
     * Holds the same LinearLayout object as rootView_, since bind passes the one root view for
     * both parameters.
     */
    @NonNull public final LinearLayout rootView;
    @NonNull public final MaterialButton btnTryAgain;

    private DialogBuyMemberFailBinding(
            @NonNull LinearLayout rootView_,
            @NonNull LinearLayout rootView,
            @NonNull MaterialButton btnTryAgain) {
        this.rootView_ = rootView_;
        this.rootView = rootView;
        this.btnTryAgain = btnTryAgain;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView_;
    }

    @NonNull
    public static DialogBuyMemberFailBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's own layout_ attributes have no container to be
        // applied against.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogBuyMemberFailBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate return the layout's root rather than parent, while parent
        // still supplies layout params; attaching is then done by hand, which needs a non-null
        // parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_buy_member_fail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogBuyMemberFailBinding bind(@NonNull View rootView) {
        MaterialButton btnTryAgain = (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.btn_try_again);
        // A missing btn_try_again fails at bind time with the resource's full name in the message
        // instead of leaving a null field.
        if (btnTryAgain == null) {
            String name = rootView.getResources().getResourceName(R.id.btn_try_again);
            throw new NullPointerException("Missing required view with ID: " + name);
        }
        return new DialogBuyMemberFailBinding(
                (LinearLayout) rootView,
                (LinearLayout) rootView,
                btnTryAgain);
    }
}
