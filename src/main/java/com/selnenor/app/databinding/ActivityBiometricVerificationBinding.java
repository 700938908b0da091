/*
 * Binds a layout whose LinearLayout root holds a MaterialButton, two TextViews and a nested
 * LinearLayout, each exposed as a public final field. bind looks them up in the order btn_unlock,
 * tv_email, tv_login_out, view_tap_unlock_area. The first child absent from the tree ends the
 * search and becomes the id named in the NullPointerException. So a layout missing both tv_email
 * and view_tap_unlock_area reports only tv_email.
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

import androidx.viewbinding.ViewBindings;

public final class ActivityBiometricVerificationBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MaterialButton btnUnlock;

    @NonNull
    public final TextView tvEmail;

    @NonNull
    public final TextView tvLoginOut;

    /**
     * Typed as LinearLayout, so the view under view_tap_unlock_area must be a LinearLayout or a
     * subclass of it.
     */
    @NonNull
    public final LinearLayout viewTapUnlockArea;

    private ActivityBiometricVerificationBinding(@NonNull LinearLayout rootView,
        @NonNull MaterialButton btnUnlock, @NonNull TextView tvEmail, @NonNull TextView tvLoginOut,
        @NonNull LinearLayout viewTapUnlockArea) {
        this.rootView = rootView;
        this.btnUnlock = btnUnlock;
        this.tvEmail = tvEmail;
        this.tvLoginOut = tvLoginOut;
        this.viewTapUnlockArea = viewTapUnlockArea;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBiometricVerificationBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attachment, so the caller must place getRoot() in a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBiometricVerificationBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false here so the inflater returns the layout root instead of parent; a
        // non-null parent still shapes the root's layout params.
        View root = inflater.inflate(R.layout.activity_biometric_verification, parent, false);
        if (attachToParent) {
            // A true attachToParent with a null parent fails on this call.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBiometricVerificationBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its id.
        int id;
        missingId: {
            id = R.id.btn_unlock;
            MaterialButton btnUnlock = ViewBindings.findChildViewById(rootView, id);
            if (btnUnlock == null) {
                break missingId;
            }

            id = R.id.tv_email;
            TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
            if (tvEmail == null) {
                break missingId;
            }

            id = R.id.tv_login_out;
            TextView tvLoginOut = ViewBindings.findChildViewById(rootView, id);
            if (tvLoginOut == null) {
                break missingId;
            }

            id = R.id.view_tap_unlock_area;
            LinearLayout viewTapUnlockArea = ViewBindings.findChildViewById(rootView, id);
            if (viewTapUnlockArea == null) {
                break missingId;
            }

            // Succeeds only when the layout root is a LinearLayout.
            return new ActivityBiometricVerificationBinding((LinearLayout) rootView, btnUnlock, tvEmail, tvLoginOut,
                viewTapUnlockArea);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
