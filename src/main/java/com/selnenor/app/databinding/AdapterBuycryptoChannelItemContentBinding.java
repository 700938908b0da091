/*
 * Binds the layout of a list entry that holds a channel image, a name, a price, a unit, a
 * payment-support text, a selection marker and a more arrow. An inflate overload creates the
 * hierarchy and calls bind. bind checks each required child in a fixed order and builds the
 * binding only if every one is found; the first absent child ends in a NullPointerException that
 * carries its resource name. The item container is not looked up, because it is the root itself,
 * so getRoot and itemContent refer to the same FrameLayout.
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

public final class AdapterBuycryptoChannelItemContentBinding implements ViewBinding {

    /**
     * Only bind calls the private constructor, and it passes the same object for this field and
     * for itemContent.
     */
    private final FrameLayout rootView;

    public final ImageView imgArrowMore;
    public final ImageView imgChannel;
    public final ImageView imgSelected;
    public final FrameLayout itemContent;
    public final TextView tvName;
    public final TextView tvPrice;
    public final TextView tvSupportPay;
    public final TextView tvUnit;

    private AdapterBuycryptoChannelItemContentBinding(FrameLayout rootView,
                                                      ImageView imgArrowMore,
                                                      ImageView imgChannel,
                                                      ImageView imgSelected,
                                                      FrameLayout itemContent,
                                                      TextView tvName,
                                                      TextView tvPrice,
                                                      TextView tvSupportPay,
                                                      TextView tvUnit) {
        this.rootView = rootView;
        this.imgArrowMore = imgArrowMore;
        this.imgChannel = imgChannel;
        this.imgSelected = imgSelected;
        this.itemContent = itemContent;
        this.tvName = tvName;
        this.tvPrice = tvPrice;
        this.tvSupportPay = tvSupportPay;
        this.tvUnit = tvUnit;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static AdapterBuycryptoChannelItemContentBinding inflate(LayoutInflater inflater) {
        // Without a parent the root gets no parent-derived layout parameters and is left
        // unattached.
        return inflate(inflater, null, false);
    }

    public static AdapterBuycryptoChannelItemContentBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                                    boolean attachToParent) {
        // Passing false keeps inflate returning the inflated root rather than the parent, which is
        // what bind needs; attaching is done explicitly afterwards.
        View root = inflater.inflate(R.layout.adapter_buycrypto_channel_item_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static AdapterBuycryptoChannelItemContentBinding bind(View rootView) {
        int id;
        // The labeled block sends every failed lookup to a single error path, which sits after the
        // block. The lookup order is img_arrow_more, img_channel, img_selected, tv_name, tv_price,
        // tv_support_pay, tv_unit, and the error reports the first of these that comes back null.
        missingId:
        {
            id = R.id.img_arrow_more;
            ImageView imgArrowMore = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgArrowMore == null) {
                break missingId;
            }

            id = R.id.img_channel;
            ImageView imgChannel = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgChannel == null) {
                break missingId;
            }

            id = R.id.img_selected;
            ImageView imgSelected = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgSelected == null) {
                break missingId;
            }

            // the root view itself is the item container
            FrameLayout itemContent = (FrameLayout) rootView;

            // The root cast above runs after the three image lookups, so a root that is not a
            // FrameLayout fails with ClassCastException before any text view is checked.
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

            id = R.id.tv_support_pay;
            TextView tvSupportPay = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvSupportPay == null) {
                break missingId;
            }

            id = R.id.tv_unit;
            TextView tvUnit = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvUnit == null) {
                break missingId;
            }

            // itemContent is passed twice, once as the root and once as the item field, so both
            // fields end up holding one object.
            return new AdapterBuycryptoChannelItemContentBinding(itemContent, imgArrowMore, imgChannel,
                    imgSelected, itemContent, tvName, tvPrice, tvSupportPay, tvUnit);
        }
        // getResourceName turns the int ID into its full package:type/entry name, which makes the
        // message readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
