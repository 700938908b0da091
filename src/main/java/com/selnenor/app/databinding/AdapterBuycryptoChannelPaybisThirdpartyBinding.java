/*
 * Binds an entry layout holding a fiat image, a selection marker, a more arrow, and texts for a
 * name, payments, a price and a unit. An inflate overload inflates the layout and passes its root
 * to bind. bind looks up every required child in a fixed order and fails on the first absent one
 * with a NullPointerException carrying its resource name. No lookup is made for the item
 * container: it is the root, so getRoot and itemContent share one FrameLayout.
 */
package com.selnenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.selnenor.app.R;

import androidx.viewbinding.ViewBindings;

public final class AdapterBuycryptoChannelPaybisThirdpartyBinding implements ViewBinding {

    /**
     * Refers to the same object as itemContent, because bind passes the root cast once for both
     * parameters.
     */
    private final FrameLayout rootView;

    public final ImageView imgArrowMore;
    public final ImageView imgFiat;
    public final ImageView imgSelected;
    public final FrameLayout itemContent;
    public final TextView tvName;
    public final TextView tvPays;
    public final TextView tvPrice;
    public final TextView tvUnit;

    private AdapterBuycryptoChannelPaybisThirdpartyBinding(FrameLayout rootView,
                                                           ImageView imgArrowMore,
                                                           ImageView imgFiat,
                                                           ImageView imgSelected,
                                                           FrameLayout itemContent,
                                                           TextView tvName,
                                                           TextView tvPays,
                                                           TextView tvPrice,
                                                           TextView tvUnit) {
        this.rootView = rootView;
        this.imgArrowMore = imgArrowMore;
        this.imgFiat = imgFiat;
        this.imgSelected = imgSelected;
        this.itemContent = itemContent;
        this.tvName = tvName;
        this.tvPays = tvPays;
        this.tvPrice = tvPrice;
        this.tvUnit = tvUnit;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static AdapterBuycryptoChannelPaybisThirdpartyBinding inflate(LayoutInflater inflater) {
        // A null parent with no attach leaves the root detached and without parent layout
        // parameters.
        return inflate(inflater, null, false);
    }

    public static AdapterBuycryptoChannelPaybisThirdpartyBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                                         boolean attachToParent) {
        // attach is false so that inflate returns the new root for bind; the explicit addView
        // below attaches it when requested and requires a non-null parent.
        View root = inflater.inflate(R.layout.adapter_buycrypto_channel_paybis_thirdparty, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static AdapterBuycryptoChannelPaybisThirdpartyBinding bind(View rootView) {
        int id;
        // id is overwritten before each lookup, so when the block is left by break it holds the
        // failing view's ID. The order checked is img_arrow_more, img_fiat, img_selected, tv_name,
        // tv_pays, tv_price, tv_unit.
        missingId:
        {
            id = R.id.img_arrow_more;
            ImageView imgArrowMore = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgArrowMore == null) {
                break missingId;
            }

            id = R.id.img_fiat;
            ImageView imgFiat = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgFiat == null) {
                break missingId;
            }

            id = R.id.img_selected;
            ImageView imgSelected = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgSelected == null) {
                break missingId;
            }

            // the root view itself is the item container
            FrameLayout itemContent = (FrameLayout) rootView;

            // The root cast above runs after the image lookups, so a root of another type throws
            // ClassCastException before tv_name is reached.
            id = R.id.tv_name;
            TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_pays;
            TextView tvPays = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvPays == null) {
                break missingId;
            }

            id = R.id.tv_price;
            TextView tvPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvPrice == null) {
                break missingId;
            }

            id = R.id.tv_unit;
            TextView tvUnit = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvUnit == null) {
                break missingId;
            }

            // The same FrameLayout is supplied as both the root and itemContent.
            return new AdapterBuycryptoChannelPaybisThirdpartyBinding(itemContent, imgArrowMore, imgFiat,
                    imgSelected, itemContent, tvName, tvPays, tvPrice, tvUnit);
        }
        // Converts the numeric ID into its package:type/entry name for the error message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
