/*
 * Wraps the footer layout in a typed holder: both inflate overloads create the view tree and pass
 * it to bind, which finds the one notes text view and builds the holder only if it exists. The
 * overloads differ only in whether the new root takes a parent's layout parameters and is added to
 * that parent.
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

import com.selnenor.app.R;

public final class LayoutWalletFiatFooterBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvNotesContent;

    private LayoutWalletFiatFooterBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tvNotesContent) {
        this.rootView = rootView;
        this.tvNotesContent = tvNotesContent;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutWalletFiatFooterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutWalletFiatFooterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed with attach set to false, so the inflater uses it only for the
        // root's layout parameters. Adding the root happens separately below, so parent must be
        // non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.layout_wallet_fiat_footer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutWalletFiatFooterBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one is reported by its resource name.
        int id;
        missingId: {
            id = R.id.tv_notes_content;
            TextView tvNotesContent = ViewBindings.findChildViewById(rootView, id);
            if (tvNotesContent == null) {
                break missingId;
            }

            // The unchecked cast throws ClassCastException if the layout root is not a
            // LinearLayout.
            return new LayoutWalletFiatFooterBinding((LinearLayout) rootView, tvNotesContent);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
