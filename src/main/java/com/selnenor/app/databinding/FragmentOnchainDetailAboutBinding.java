/*
 * Holds typed references to the eleven required children of the fragment_onchain_detail_about
 * layout: nine TextViews and two ImageViews under a ScrollView root. Callers inflate through
 * either inflate method or pass an existing root to bind, and the inflate methods also route
 * through bind. bind looks the children up by id in field order and throws on the first one
 * absent, so no binding is ever built with a missing view.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentOnchainDetailAboutBinding implements ViewBinding {
    /**
     * Returned by getRoot typed as ScrollView; it is the same view that was passed into bind.
     */
    @NonNull
    private final ScrollView rootView;

    /**
     * In this layout the ids match the field names exactly; for example, addressTv is found under
     * R.id.addressTv.
     */
    @NonNull
    public final TextView addressTv;

    @NonNull
    public final ImageView browserIv;

    @NonNull
    public final TextView createdTv;

    @NonNull
    public final TextView descTv;

    @NonNull
    public final TextView holdersTv;

    @NonNull
    public final TextView liquidityTv;

    @NonNull
    public final TextView marketCapTv;

    @NonNull
    public final TextView showMoreTv;

    @NonNull
    public final TextView supplyTv;

    @NonNull
    public final TextView volumeTv;

    @NonNull
    public final ImageView xIv;

    /**
     * Takes the root and eleven children in the order bind supplies them. The parameter order must
     * stay in step with that call.
     */
    private FragmentOnchainDetailAboutBinding(@NonNull ScrollView rootView,
            @NonNull TextView addressTv, @NonNull ImageView browserIv, @NonNull TextView createdTv,
            @NonNull TextView descTv, @NonNull TextView holdersTv, @NonNull TextView liquidityTv,
            @NonNull TextView marketCapTv, @NonNull TextView showMoreTv, @NonNull TextView supplyTv,
            @NonNull TextView volumeTv, @NonNull ImageView xIv) {
        this.rootView = rootView;
        this.addressTv = addressTv;
        this.browserIv = browserIv;
        this.createdTv = createdTv;
        this.descTv = descTv;
        this.holdersTv = holdersTv;
        this.liquidityTv = liquidityTv;
        this.marketCapTv = marketCapTv;
        this.showMoreTv = showMoreTv;
        this.supplyTv = supplyTv;
        this.volumeTv = volumeTv;
        this.xIv = xIv;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentOnchainDetailAboutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A true attachToParent requires a non-null parent, because addView is called on it. Inflation
     * itself never attaches, so root is the ScrollView.
     */
    @NonNull
    public static FragmentOnchainDetailAboutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_onchain_detail_about, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts any view inflated from this layout. A child of the wrong type causes
     * ClassCastException at its cast, not the missing-view error.
     */
    @NonNull
    public static FragmentOnchainDetailAboutBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        missingId: {
            // For example, if addressTv and xIv are both absent, the break happens here and only
            // addressTv appears in the message.
            id = R.id.addressTv;
            TextView addressTv = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (addressTv == null) {
                break missingId;
            }

            id = R.id.browserIv;
            ImageView browserIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (browserIv == null) {
                break missingId;
            }

            id = R.id.createdTv;
            TextView createdTv = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (createdTv == null) {
                break missingId;
            }

            id = R.id.descTv;
            TextView descTv = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (descTv == null) {
                break missingId;
            }

            id = R.id.holdersTv;
            TextView holdersTv = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (holdersTv == null) {
                break missingId;
            }

            id = R.id.liquidityTv;
            TextView liquidityTv = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (liquidityTv == null) {
                break missingId;
            }

            id = R.id.marketCapTv;
            TextView marketCapTv = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (marketCapTv == null) {
                break missingId;
            }

            id = R.id.showMoreTv;
            TextView showMoreTv = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (showMoreTv == null) {
                break missingId;
            }

            id = R.id.supplyTv;
            TextView supplyTv = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (supplyTv == null) {
                break missingId;
            }

            id = R.id.volumeTv;
            TextView volumeTv = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (volumeTv == null) {
                break missingId;
            }

            // Being the last lookup, xIv is reported only when all ten views before it were found.
            id = R.id.xIv;
            ImageView xIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (xIv == null) {
                break missingId;
            }

            // A root that is not a ScrollView fails this cast, after all eleven lookups succeed.
            return new FragmentOnchainDetailAboutBinding((ScrollView) rootView, addressTv,
                    browserIv, createdTv, descTv, holdersTv, liquidityTv, marketCapTv, showMoreTv,
                    supplyTv, volumeTv, xIv);
        }
        // Reached only by a break. id still holds the failed lookup's id, which getResourceName
        // turns into a readable name for the NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
