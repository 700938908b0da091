/*
 * Binds a layout whose LinearLayout root holds a TextView, a MaterialButton and a CommonTopBar,
 * exposing each as a public final field. The inflate overloads build the view tree and pass it to
 * bind. bind resolves the children in the order btn_cancel, btn_confirm, top_bar_title and
 * constructs the binding only when all three are found.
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

import com.google.android.material.button.MaterialButton;
import com.selnenor.app.R;
import com.selnenor.app.ui.widget.CommonTopBar;

import androidx.viewbinding.ViewBindings;

public final class ActivityBiometricGuideBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * bind assigns whatever sits under btn_cancel to a TextView, so the layout must declare a
     * TextView or a subclass of it there, or the assignment throws ClassCastException.
     */
    @NonNull
    public final TextView btnCancel;

    @NonNull
    public final MaterialButton btnConfirm;

    @NonNull
    public final CommonTopBar topBarTitle;

    private ActivityBiometricGuideBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCancel,
        @NonNull MaterialButton btnConfirm, @NonNull CommonTopBar topBarTitle) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnConfirm = btnConfirm;
        this.topBarTitle = topBarTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBiometricGuideBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBiometricGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent) {
        // Inflated unattached so the returned view is the layout root itself; parent only supplies
        // layout params, and attachment happens below.
        View root = inflater.inflate(R.layout.activity_biometric_guide, parent, false);
        if (attachToParent) {
            // Needs a non-null parent when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBiometricGuideBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its id.
        int id;
        missingId: {
            id = R.id.btn_cancel;
            TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btn_confirm;
            MaterialButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
            if (btnConfirm == null) {
                break missingId;
            }

            id = R.id.top_bar_title;
            CommonTopBar topBarTitle = ViewBindings.findChildViewById(rootView, id);
            if (topBarTitle == null) {
                break missingId;
            }

            // The root must be a LinearLayout for this cast to succeed.
            return new ActivityBiometricGuideBinding((LinearLayout) rootView, btnCancel, btnConfirm, topBarTitle);
        }
        // Reached only through a break; id names the first of the three children that could not be
        // found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
