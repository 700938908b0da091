/*
 * Binds a coin row whose LinearLayout root contains an image, coinIv, and a name text, coinNameTv.
 * The inflate overloads create the hierarchy and call bind. bind finds both children by ID and
 * passes them with the root to the private constructor, throwing NullPointerException with the
 * resource name of whichever child is missing first.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

public final class AdapterBuycryptoCoinSelectBinding implements ViewBinding {

    private final LinearLayout rootView;

    public final ImageView coinIv;
    public final TextView coinNameTv;

    private AdapterBuycryptoCoinSelectBinding(LinearLayout rootView,
                                              ImageView coinIv,
                                              TextView coinNameTv) {
        this.rootView = rootView;
        this.coinIv = coinIv;
        this.coinNameTv = coinNameTv;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static AdapterBuycryptoCoinSelectBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static AdapterBuycryptoCoinSelectBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                            boolean attachToParent) {
        // Attach is left false so the returned view is the root itself; addView performs any
        // requested attach and needs a non-null parent.
        View root = inflater.inflate(R.layout.adapter_buycrypto_coin_select, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static AdapterBuycryptoCoinSelectBinding bind(View rootView) {
        int id;
        // coinIv is checked before coinNameTv, so if both are absent the error names coinIv.
        missingId:
        {
            id = R.id.coinIv;
            ImageView coinIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (coinIv == null) {
                break missingId;
            }

            id = R.id.coinNameTv;
            TextView coinNameTv = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (coinNameTv == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or the cast throws ClassCastException after both
            // lookups have succeeded.
            return new AdapterBuycryptoCoinSelectBinding((LinearLayout) rootView, coinIv, coinNameTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
