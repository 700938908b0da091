/*
 * Wraps the layout_home_card_assets tree: a LinearLayout root with four child views, three
 * TextViews and one ImageView, each found by id. inflate builds the tree and calls bind, which
 * checks the children in a fixed order and throws on the first absent one. A returned holder
 * therefore has all four references set.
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
import androidx.viewbinding.ViewBindings;

import com.selnenor.app.R;

public final class LayoutHomeCardAssetsBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView btnDepositBuy;

    @NonNull
    public final ImageView eyeIv;

    @NonNull
    public final TextView tvAssetUnit;

    @NonNull
    public final TextView tvTotalAsset;

    private LayoutHomeCardAssetsBinding(@NonNull final LinearLayout rootView,
    @NonNull final TextView btnDepositBuy, @NonNull final ImageView eyeIv,
    @NonNull final TextView tvAssetUnit, @NonNull final TextView tvTotalAsset) {
        this.rootView = rootView;
        this.btnDepositBuy = btnDepositBuy;
        this.eyeIv = eyeIv;
        this.tvAssetUnit = tvAssetUnit;
        this.tvTotalAsset = tvTotalAsset;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutHomeCardAssetsBinding bind(@NonNull final View rootView) {
        int id;
        // The order of the checks decides which id is reported. If btn_deposit_buy and eyeIv were
        // both missing, the message names btn_deposit_buy, because the block breaks out at the
        // first null with id still holding that value.
        missingId: {
            id = R.id.btn_deposit_buy;
            TextView btnDepositBuy = ViewBindings.findChildViewById(rootView, id);
            if (btnDepositBuy == null) {
                break missingId;
            }

            id = R.id.eyeIv;
            ImageView eyeIv = ViewBindings.findChildViewById(rootView, id);
            if (eyeIv == null) {
                break missingId;
            }

            id = R.id.tv_asset_unit;
            // findChildViewById looks only below rootView, never at rootView itself, so an id
            // placed on the root would not be found here.
            TextView tvAssetUnit = ViewBindings.findChildViewById(rootView, id);
            if (tvAssetUnit == null) {
                break missingId;
            }

            id = R.id.tv_total_asset;
            TextView tvTotalAsset = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalAsset == null) {
                break missingId;
            }

            // The root cast happens only after all four lookups succeed; a top element other than
            // a LinearLayout gives ClassCastException here.
            return new LayoutHomeCardAssetsBinding((LinearLayout) rootView, btnDepositBuy, eyeIv,
                    tvAssetUnit, tvTotalAsset);
        }
        // getResourceName gives the full name, for example com.selnenor.app:id/eyeIv, rather than
        // the bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static LayoutHomeCardAssetsBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutHomeCardAssetsBinding inflate(@NonNull final LayoutInflater inflater,
    @Nullable final ViewGroup parent, final boolean attachToParent) {
        // parent is used only for layout parameters during inflation. addView attaches the view
        // afterwards when attachToParent is true, which requires a non-null parent.
        View root = inflater.inflate(R.layout.layout_home_card_assets, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
