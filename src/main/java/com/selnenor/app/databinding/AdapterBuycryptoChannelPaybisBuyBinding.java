/*
 * Binds an entry layout holding a fiat image, a selection marker, a more arrow, and texts for a
 * description, a name, a price and a unit. An inflate overload creates the hierarchy and calls
 * bind. bind resolves each child in order and constructs the binding only when all of them are
 * found. The item container is the root itself rather than a looked-up child, so getRoot and
 * itemContent return the same FrameLayout.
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

public final class AdapterBuycryptoChannelPaybisBuyBinding implements ViewBinding {

    /**
     * Holds the same object as itemContent whenever the binding comes from bind, which is the only
     * caller of the constructor.
     */
    private final FrameLayout rootView;

    public final ImageView imgArrowMore;
    public final ImageView imgFiat;
    public final ImageView imgSelected;
    public final FrameLayout itemContent;
    public final TextView tvDesc;
    public final TextView tvName;
    public final TextView tvPrice;
    public final TextView tvUnit;

    private AdapterBuycryptoChannelPaybisBuyBinding(FrameLayout rootView,
                                                    ImageView imgArrowMore,
                                                    ImageView imgFiat,
                                                    ImageView imgSelected,
                                                    FrameLayout itemContent,
                                                    TextView tvDesc,
                                                    TextView tvName,
                                                    TextView tvPrice,
                                                    TextView tvUnit) {
        this.rootView = rootView;
        this.imgArrowMore = imgArrowMore;
        this.imgFiat = imgFiat;
        this.imgSelected = imgSelected;
        this.itemContent = itemContent;
        this.tvDesc = tvDesc;
        this.tvName = tvName;
        this.tvPrice = tvPrice;
        this.tvUnit = tvUnit;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static AdapterBuycryptoChannelPaybisBuyBinding inflate(LayoutInflater inflater) {
        // Passes a null parent and no attach, so the returned root has no parent layout
        // parameters.
        return inflate(inflater, null, false);
    }

    public static AdapterBuycryptoChannelPaybisBuyBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                                  boolean attachToParent) {
        // attach stays false so that inflate returns the inflated root and not the parent;
        // attaching is done by addView below.
        View root = inflater.inflate(R.layout.adapter_buycrypto_channel_paybis_buy, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static AdapterBuycryptoChannelPaybisBuyBinding bind(View rootView) {
        int id;
        // Each lookup first stores its ID in id, so breaking out reports the first child that came
        // back null. The order is img_arrow_more, img_fiat, img_selected, tv_desc, tv_name,
        // tv_price, tv_unit; if only tv_price is absent, the message names tv_price.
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

            // The root cast above runs between the image and text lookups, so a non-FrameLayout
            // root throws ClassCastException before tv_desc is checked.
            id = R.id.tv_desc;
            TextView tvDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvDesc == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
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

            // itemContent fills both the root parameter and the item parameter.
            return new AdapterBuycryptoChannelPaybisBuyBinding(itemContent, imgArrowMore, imgFiat,
                    imgSelected, itemContent, tvDesc, tvName, tvPrice, tvUnit);
        }
        // The int ID is converted to its full resource name so the message identifies the missing
        // view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
