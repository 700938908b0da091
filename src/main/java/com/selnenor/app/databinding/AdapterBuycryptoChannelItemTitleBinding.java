/*
 * Binds a title row with a FrameLayout root and one required text child, tv_title. The inflate
 * overloads build the views and pass the root to bind. bind returns a binding or throws
 * NullPointerException naming the missing ID.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

public final class AdapterBuycryptoChannelItemTitleBinding implements ViewBinding {

    private final FrameLayout rootView;

    public final TextView tvTitle;

    private AdapterBuycryptoChannelItemTitleBinding(FrameLayout rootView,
                                                    TextView tvTitle) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static AdapterBuycryptoChannelItemTitleBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static AdapterBuycryptoChannelItemTitleBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                                  boolean attachToParent) {
        // The parent only supplies layout parameters here; addView performs any attach, so a null
        // parent combined with attachToParent true fails there.
        View root = inflater.inflate(R.layout.adapter_buycrypto_channel_item_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static AdapterBuycryptoChannelItemTitleBinding bind(View rootView) {
        int id;
        missingId:
        {
            // This is the only lookup, so a failure always names tv_title.
            id = R.id.tv_title;
            TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // A root that is not a FrameLayout makes this cast throw ClassCastException.
            return new AdapterBuycryptoChannelItemTitleBinding((FrameLayout) rootView, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
