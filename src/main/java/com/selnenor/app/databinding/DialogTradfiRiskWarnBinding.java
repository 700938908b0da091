/*
 * Binds the dialog_tradfi_risk_warn layout, a FrameLayout root holding a confirm MaterialButton, a
 * SelnenorCheckBox named checkShowAgain and the content TextView. inflate builds the tree and
 * delegates to bind, which finds the three children in order and fails on the first missing one.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.selnenor.android.runtime.widget.SelnenorCheckBox;
import com.selnenor.app.R;

public final class DialogTradfiRiskWarnBinding implements ViewBinding {
    @NonNull
    public final MaterialButton btnConfirm;
    @NonNull
    public final SelnenorCheckBox checkShowAgain;
    /**
     * A FrameLayout, unlike most sibling bindings here, so getRoot's return type is FrameLayout as
     * well.
     */
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final TextView tvContent;

    private DialogTradfiRiskWarnBinding(
            @NonNull FrameLayout rootView,
            @NonNull MaterialButton btnConfirm,
            @NonNull SelnenorCheckBox checkShowAgain,
            @NonNull TextView tvContent) {
        this.rootView = rootView;
        this.btnConfirm = btnConfirm;
        this.checkShowAgain = checkShowAgain;
        this.tvContent = tvContent;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static DialogTradfiRiskWarnBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static DialogTradfiRiskWarnBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View view = layoutInflater.inflate(R.layout.dialog_tradfi_risk_warn, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static DialogTradfiRiskWarnBinding bind(@NonNull View view) {
        // The checks run btnConfirm, then checkShowAgain, then tvContent, and i always names the
        // one that failed. A missing checkbox, for instance, yields a message naming
        // R.id.checkShowAgain.
        int i = R.id.btnConfirm;
        MaterialButton btnConfirm = (MaterialButton) ViewBindings.findChildViewById(view, i);
        if (btnConfirm != null) {
            i = R.id.checkShowAgain;
            // The view carrying checkShowAgain must be a SelnenorCheckBox, not the platform
            // CheckBox, or the cast throws ClassCastException.
            SelnenorCheckBox checkShowAgain = (SelnenorCheckBox) ViewBindings.findChildViewById(view, i);
            if (checkShowAgain != null) {
                i = R.id.tvContent;
                TextView tvContent = (TextView) ViewBindings.findChildViewById(view, i);
                if (tvContent != null) {
                    // The root must itself be a FrameLayout for this cast to succeed.
                    return new DialogTradfiRiskWarnBinding((FrameLayout) view, btnConfirm, checkShowAgain, tvContent);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
