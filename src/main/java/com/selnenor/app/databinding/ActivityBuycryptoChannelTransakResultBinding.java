/*
 * Binds a layout whose LinearLayout root holds a MaterialButton, an ImageView, a CommonTopBar and
 * a TextView. Both inflate overloads end in bind, which checks btn_history, top_img, topbar and
 * tv_result in that order. bind then either returns a binding holding all four or throws a
 * NullPointerException naming the first id it could not find.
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
import com.selnenor.app.R;
import com.selnenor.app.ui.widget.CommonTopBar;

import androidx.viewbinding.ViewBindings;

public final class ActivityBuycryptoChannelTransakResultBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MaterialButton btnHistory;

    @NonNull
    public final ImageView topImg;

    @NonNull
    public final CommonTopBar topbar;

    @NonNull
    public final TextView tvResult;

    private ActivityBuycryptoChannelTransakResultBinding(
        @NonNull LinearLayout rootView,
        @NonNull MaterialButton btnHistory,
        @NonNull ImageView topImg,
        @NonNull CommonTopBar topbar,
        @NonNull TextView tvResult) {
        this.rootView = rootView;
        this.btnHistory = btnHistory;
        this.topImg = topImg;
        this.topbar = topbar;
        this.tvResult = tvResult;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBuycryptoChannelTransakResultBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so nothing is attached and the root gets no parent-derived layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBuycryptoChannelTransakResultBinding inflate(@NonNull LayoutInflater inflater, 
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach stays false so the layout root, not parent, comes back for bind; parent only
        // informs the root's layout params.
        View root = inflater.inflate(R.layout.activity_buycrypto_channel_transak_result, parent, false);
        if (attachToParent) {
            // Only safe to reach with a non-null parent; a true flag with a null parent fails
            // here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBuycryptoChannelTransakResultBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its id.
        int id;
        // A null result from any lookup breaks out to the throw below with id left at the failing
        // id. Example: with top_img missing, id ends as R.id.top_img, and topbar and tv_result are
        // never looked up.
        missingId: {
            id = R.id.btn_history;
            MaterialButton btnHistory = ViewBindings.findChildViewById(rootView, id);
            if (btnHistory == null) {
                break missingId;
            }

            id = R.id.top_img;
            ImageView topImg = ViewBindings.findChildViewById(rootView, id);
            if (topImg == null) {
                break missingId;
            }

            id = R.id.topbar;
            CommonTopBar topbar = ViewBindings.findChildViewById(rootView, id);
            if (topbar == null) {
                break missingId;
            }

            id = R.id.tv_result;
            TextView tvResult = ViewBindings.findChildViewById(rootView, id);
            if (tvResult == null) {
                break missingId;
            }

            // Requires the layout root to be a LinearLayout; otherwise the cast throws
            // ClassCastException.
            return new ActivityBuycryptoChannelTransakResultBinding((LinearLayout) rootView, btnHistory, topImg,
                topbar, tvResult);
        }
        // The numeric id becomes its package:type/entry name so the exception message identifies
        // the missing view readably.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
