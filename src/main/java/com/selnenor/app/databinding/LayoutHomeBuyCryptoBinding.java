/*
 * Wraps the layout_home_buy_crypto tree, a single LinearLayout that is both the root and
 * buyCryptoLayout. bind only checks for null and casts, so the two fields refer to the same view
 * and no child id is required.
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

public final class LayoutHomeBuyCryptoBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout buyCryptoLayout;

    private LayoutHomeBuyCryptoBinding(@NonNull final LinearLayout rootView,
    @NonNull final LinearLayout buyCryptoLayout) {
        this.rootView = rootView;
        this.buyCryptoLayout = buyCryptoLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutHomeBuyCryptoBinding bind(@NonNull final View rootView) {
        // Casting null succeeds in Java, so this explicit check is what prevents a holder with
        // null fields; the message names the parameter.
        if (rootView == null) {
            throw new NullPointerException(
                    "rootView"
                );
        }

        // A root of another type fails here with ClassCastException.
        LinearLayout buyCryptoLayout = (LinearLayout) rootView;

        return new LayoutHomeBuyCryptoBinding((LinearLayout) rootView, buyCryptoLayout);
    }

    @NonNull
    public static LayoutHomeBuyCryptoBinding inflate(@NonNull final LayoutInflater inflater) {
        // Delegates with no parent, so the view is created unattached and without layout
        // parameters from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutHomeBuyCryptoBinding inflate(@NonNull final LayoutInflater inflater,
    @Nullable final ViewGroup parent, final boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_home_buy_crypto, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
