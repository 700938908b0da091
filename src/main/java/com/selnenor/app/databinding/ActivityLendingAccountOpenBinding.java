/*
 * Binds the activity_lending_account_open layout: an agreement text, a back image, a
 * SelnenorCheckBox and an enable button, all under a LinearLayout root. inflate creates the tree
 * and passes the root to bind. bind finds the four children in order and either returns a fully
 * set binding or throws, naming the first missing child.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.selnenor.android.runtime.widget.SelnenorCheckBox;
import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityLendingAccountOpenBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView agreementTv;

    @NonNull
    public final ImageView backIv;

    @NonNull
    public final SelnenorCheckBox checkbox;

    @NonNull
    public final MaterialButton enableBtn;

    /**
     * The constructor is private and does no checks. bind is the only caller, and it has already
     * rejected null for every argument.
     */
    private ActivityLendingAccountOpenBinding(@NonNull LinearLayout rootView,
            @NonNull TextView agreementTv, @NonNull ImageView backIv,
            @NonNull SelnenorCheckBox checkbox, @NonNull MaterialButton enableBtn) {
        this.rootView = rootView;
        this.agreementTv = agreementTv;
        this.backIv = backIv;
        this.checkbox = checkbox;
        this.enableBtn = enableBtn;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLendingAccountOpenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLendingAccountOpenBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the method gets back the inflated layout itself. Adding it
        // to parent is done below, and fails with NullPointerException if parent is null while
        // attachToParent is true.
        View root = inflater.inflate(R.layout.activity_lending_account_open, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLendingAccountOpenBinding bind(@NonNull View rootView) {
        // Before every lookup, id is set to that lookup's ID. On failure it still identifies the
        // view that caused the break.
        int id;
        missingId: {
            id = R.id.agreementTv;
            TextView agreementTv = ViewBindings.findChildViewById(rootView, id);
            if (agreementTv == null) {
                break missingId;
            }

            id = R.id.backIv;
            ImageView backIv = ViewBindings.findChildViewById(rootView, id);
            if (backIv == null) {
                break missingId;
            }

            id = R.id.checkbox;
            // The variable's declared type sets the cast applied to the lookup result. A view with
            // this ID that is not a SelnenorCheckBox raises ClassCastException rather than the
            // missing-view error.
            SelnenorCheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
            if (checkbox == null) {
                break missingId;
            }

            id = R.id.enableBtn;
            MaterialButton enableBtn = ViewBindings.findChildViewById(rootView, id);
            if (enableBtn == null) {
                break missingId;
            }

            // Reached only when all four lookups succeed. The root is cast, and it must be a
            // LinearLayout.
            return new ActivityLendingAccountOpenBinding((LinearLayout) rootView, agreementTv,
                    backIv, checkbox, enableBtn);
        }
        // For example, if the layout lacked enableBtn but had the other three, id would be
        // R.id.enableBtn, and the message would give its name in package:id/enableBtn form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
