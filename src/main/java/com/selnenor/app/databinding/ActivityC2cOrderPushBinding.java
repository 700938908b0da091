/*
 * Binds the activity_c2c_order_push layout, exposing only its LinearLayout root because no child
 * views are looked up or stored. Both inflate overloads end in bind, which checks that the root is
 * non-null and casts it.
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

public final class ActivityC2cOrderPushBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Private, so bind is the only way to create an instance.
     */
    private ActivityC2cOrderPushBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityC2cOrderPushBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityC2cOrderPushBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used only for LayoutParams; attaching is done separately and needs a non-null
        // parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_c2c_order_push, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityC2cOrderPushBinding bind(@NonNull View rootView) {
        // With no child lookups to fail, this is the only null check. Without it, a null root
        // would pass through the cast unchanged and leave the @NonNull root field holding null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the root view is not a LinearLayout.
        return new ActivityC2cOrderPushBinding((LinearLayout) rootView);
    }
}
