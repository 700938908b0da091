/*
 * Wraps the inflated dialog_buycrypto_airdrops_config layout, keeping its LinearLayout root
 * private behind getRoot and exposing one nested LinearLayout, tableContainer. The inflate
 * overloads delegate to bind, which requires tableContainer to be present before building the
 * instance.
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

import androidx.viewbinding.ViewBindings;

// Binding for layout dialog_buycrypto_airdrops_config.

@SuppressWarnings("NullableProblems")
public final class DialogBuycryptoAirdropsConfigBinding implements ViewBinding {
    @NonNull private final LinearLayout rootView;
    /**
     * A child found by ID, distinct from the root; unlike the two member dialogs, the root here
     * has no public field of its own.
     */
    @NonNull public final LinearLayout tableContainer;

    private DialogBuycryptoAirdropsConfigBinding(
            @NonNull LinearLayout rootView,
            @NonNull LinearLayout tableContainer) {
        this.rootView = rootView;
        this.tableContainer = tableContainer;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogBuycryptoAirdropsConfigBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogBuycryptoAirdropsConfigBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the returned view is the layout root; a true attachToParent with
        // a null parent fails at addView.
        View root = inflater.inflate(R.layout.dialog_buycrypto_airdrops_config, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogBuycryptoAirdropsConfigBinding bind(@NonNull View rootView) {
        LinearLayout tableContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.table_container);
        if (tableContainer == null) {
            String name = rootView.getResources().getResourceName(R.id.table_container);
            throw new NullPointerException("Missing required view with ID: " + name);
        }
        // Casting the root to LinearLayout throws ClassCastException for any other root type.
        return new DialogBuycryptoAirdropsConfigBinding((LinearLayout) rootView, tableContainer);
    }
}
